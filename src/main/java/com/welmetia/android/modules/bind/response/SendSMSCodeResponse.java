/*
 * Empty response type handed to the SMS-code send callback.
 */
package com.welmetia.android.modules.bind.response;

public class SendSMSCodeResponse {
}
