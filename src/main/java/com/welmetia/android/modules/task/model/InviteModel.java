package com.welmetia.android.modules.task.model;

import com.google.gson.annotations.SerializedName;

public class InviteModel {

    @SerializedName("name")
    private String name;

    @SerializedName("insert_time")
    private String inserTime;

    @SerializedName("time_add")
    private String timeAdd;

    public String getName() {
        return name;
    }

    public String getInserTime() {
        return inserTime;
    }

    public String getTimeAdd() {
        return timeAdd;
    }
}
