/*
 * Reply carrying totalinv and limit as strings on top of RefreshTokenResponse's fields; AgentView
 * receives it through onSuccessAgentLimit.
 */
package com.welmetia.android.modules.task.response;

import com.google.gson.annotations.SerializedName;
import com.welmetia.android.modules.main.response.RefreshTokenResponse;

public class AgentLimitResponse extends RefreshTokenResponse {

    @SerializedName("totalinv")
    private String totalinv;

    @SerializedName("limit")
    private String limit;

    public String getTotalinv() {
        return totalinv;
    }

    public String getLimit() {
        return limit;
    }
}
