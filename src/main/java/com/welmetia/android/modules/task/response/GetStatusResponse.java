/*
 * Status reply whose list key is mapped to StatusModel rows; TaskView.onSuccessStatus receives it.
 */
package com.welmetia.android.modules.task.response;

import com.google.gson.annotations.SerializedName;
import com.welmetia.android.modules.task.model.StatusModel;

import java.util.List;

public class GetStatusResponse {

    @SerializedName("list")
    private List<StatusModel> statusModelList;

    public List<StatusModel> getStatusModelList() {
        return statusModelList;
    }
}
