/*
 * Agent list reply holding total as a string and the list key mapped to AgentModel entries;
 * GetAgentListView receives it. Unlike the agent replies, it does not extend RefreshTokenResponse.
 */
package com.welmetia.android.modules.task.response;

import com.google.gson.annotations.SerializedName;
import com.welmetia.android.modules.task.model.AgentModel;

import java.util.List;

public class GetAgentListResponse {

    @SerializedName("total")
    private String total;

    @SerializedName("list")
    private List<AgentModel> agentModelList;

    public String getTotal() {
        return total;
    }

    public List<AgentModel> getAgentModelList() {
        return agentModelList;
    }
}
