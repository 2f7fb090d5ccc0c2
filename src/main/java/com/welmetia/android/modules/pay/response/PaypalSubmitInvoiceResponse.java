/*
 * Declares no members, so it parses and behaves exactly like RefreshTokenResponse under a distinct
 * type name.
 */
package com.welmetia.android.modules.pay.response;

import com.welmetia.android.modules.main.response.RefreshTokenResponse;

public class PaypalSubmitInvoiceResponse extends RefreshTokenResponse {
}
