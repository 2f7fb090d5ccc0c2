/*
 * Adds nothing to RefreshTokenResponse and only gives the phone-update reply its own type.
 */
package com.welmetia.android.modules.bind.response;

import com.welmetia.android.modules.main.response.RefreshTokenResponse;

public class UpdateBindPhoneResponse extends RefreshTokenResponse {
}
