/*
 * Adds nothing to RefreshTokenResponse; member results are read as that type.
 */
package com.welmetia.android.modules.member.response;

import com.welmetia.android.modules.main.response.RefreshTokenResponse;

public class MemberResponse extends RefreshTokenResponse {
}
