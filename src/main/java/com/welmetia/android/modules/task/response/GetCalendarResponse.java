package com.welmetia.android.modules.task.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCalendarResponse {

    @SerializedName("date_list")
    private List<String> datelList;

    @SerializedName("totalday")
    private String totalday;

    public List<String> getDatelList() {
        return datelList;
    }

    public String getTotalday() {
        return totalday;
    }
}
