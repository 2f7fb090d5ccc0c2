/*
 * Reply with only RefreshTokenResponse's fields, delivered through TaskView.onSuccessComplete.
 */
package com.welmetia.android.modules.task.response;

import com.welmetia.android.modules.main.response.RefreshTokenResponse;

public class CompleteResponse extends RefreshTokenResponse {
}
