/*
 * Gson-mapped entry of an agent list, holding the JSON keys username, cost and time as strings
 * behind read-only getters; GetAgentListResponse holds a list of these.
 */
package com.welmetia.android.modules.task.model;

import com.google.gson.annotations.SerializedName;

public class AgentModel {

    @SerializedName("username")
    private String username;

    @SerializedName("cost")
    private String cost;

    @SerializedName("time")
    private String time;

    public String getUsername() {
        return username;
    }

    public String getCost() {
        return cost;
    }

    public String getTime() {
        return time;
    }
}
