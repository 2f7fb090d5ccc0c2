/*
 * Gson-mapped row of a task status list, filled from the keys task_id, title, total, limit,
 * time_add_content and status; GetStatusResponse carries these under list.
 */
package com.welmetia.android.modules.task.model;

import com.google.gson.annotations.SerializedName;

public class StatusModel {

    @SerializedName("task_id")
    private String taskId;

    @SerializedName("title")
    private String title;

    /**
     * Counts such as total and limit stay raw JSON strings, so comparing them as numbers means
     * parsing them first.
     */
    @SerializedName("total")
    private String total;

    @SerializedName("limit")
    private String limit;

    @SerializedName("time_add_content")
    private String time_add_content;

    @SerializedName("status")
    private String status;

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public String getLimit() {
        return limit;
    }

    public String getTime_add_content() {
        return time_add_content;
    }

    public String getStatus() {
        return status;
    }
}
