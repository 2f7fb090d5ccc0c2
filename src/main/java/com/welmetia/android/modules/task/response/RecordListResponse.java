/*
 * Reply whose list key maps to RecordModel entries; RecordView.onSuccessRecordList receives it.
 */
package com.welmetia.android.modules.task.response;

import com.google.gson.annotations.SerializedName;
import com.welmetia.android.modules.task.model.RecordModel;

import java.util.List;

public class RecordListResponse {

    @SerializedName("list")
    private List<RecordModel> recordModels;

    public List<RecordModel> getRecordModels() {
        return recordModels;
    }
}
