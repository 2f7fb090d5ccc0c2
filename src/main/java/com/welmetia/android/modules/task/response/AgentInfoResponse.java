/*
 * Reply to the agent info request, adding agent_url, total_inv, total_commission and
 * current_commission to the fields inherited from RefreshTokenResponse; AgentInfoView receives it
 * through onSuccessAgentInfo.
 */
package com.welmetia.android.modules.task.response;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.welmetia.android.R;
import com.welmetia.android.modules.main.response.RefreshTokenResponse;

public class AgentInfoResponse extends RefreshTokenResponse {

    @SerializedName("agent_url")
    private String agentUrl;

    @SerializedName("total_inv")
    private String totalInv;

    @SerializedName("total_commission")
    private String totalCommission;

    @SerializedName("current_commission")
    private String currentCommission;

    public String getAgentUrl() {
        return agentUrl;
    }

    public String getTotalInv() {
        return totalInv;
    }

    /**
     * Reads the pricing code from the app's string resources, so it needs a Context and follows
     * the app's resources rather than the reply.
     */
    public String getCostDisplayCode(Context context) {
        return context.getString(R.string.__t_app_pricing_code);
    }

    public String getTotalCommission(String lang) {
        return totalCommission;
    }

    public String getCurrentCommission(String lang) {
        return currentCommission;
    }
}
