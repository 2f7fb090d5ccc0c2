/*
 * Holds no fields, so any JSON body mapped to it is ignored.
 */
package com.welmetia.android.modules.auth.response;

public class EmailCodeLoginResponse {
}
