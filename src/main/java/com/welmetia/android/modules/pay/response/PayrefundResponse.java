/*
 * Declares no fields, so deserializing a reply into it keeps none of the JSON content.
 */
package com.welmetia.android.modules.pay.response;

public class PayrefundResponse {
}
