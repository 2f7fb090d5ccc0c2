/*
 * Gson-mapped record entry read from the JSON keys title, insert_time and time_add_content;
 * RecordListResponse holds a list of these.
 */
package com.welmetia.android.modules.task.model;

import com.google.gson.annotations.SerializedName;

public class RecordModel {

    @SerializedName("title")
    private String title;

    @SerializedName("insert_time")
    private String insert_time;

    @SerializedName("time_add_content")
    private String time_add_content;

    public String getTitle() {
        return title;
    }

    /**
     * Getter names keep the JSON key spelling, so callers use getinsert_time and
     * gettime_add_content.
     */
    public String getinsert_time() {
        return insert_time;
    }

    public String gettime_add_content() {
        return time_add_content;
    }
}
