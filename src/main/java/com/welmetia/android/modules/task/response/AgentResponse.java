/*
 * Reply holding one url string on top of RefreshTokenResponse's fields; AgentView receives it
 * through onSuccessAgent and onSuccessAgent2.
 */
package com.welmetia.android.modules.task.response;

import com.google.gson.annotations.SerializedName;
import com.welmetia.android.modules.main.response.RefreshTokenResponse;

public class AgentResponse extends RefreshTokenResponse {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
