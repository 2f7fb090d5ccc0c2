/*
 * Gson-mapped invite entry where name, insert_time and time_add are read as strings and exposed
 * only through getters; GetInviteResponse carries a list of them under date_list.
 */
package com.welmetia.android.modules.task.model;

import com.google.gson.annotations.SerializedName;

public class InviteModel {

    @SerializedName("name")
    private String name;

    @SerializedName("insert_time")
    private String insertTime;

    @SerializedName("time_add")
    private String timeAdd;

    public String getName() {
        return name;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getTimeAdd() {
        return timeAdd;
    }
}
