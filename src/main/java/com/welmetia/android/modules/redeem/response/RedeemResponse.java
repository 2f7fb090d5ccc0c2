/*
 * Reuses RefreshTokenResponse unchanged under a separate type name.
 */
package com.welmetia.android.modules.redeem.response;

import com.welmetia.android.modules.main.response.RefreshTokenResponse;

public class RedeemResponse extends RefreshTokenResponse {
}
