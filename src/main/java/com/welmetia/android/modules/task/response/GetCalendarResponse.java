/*
 * Calendar reply holding the date_list strings and totalday; TaskView.onSuccessCalendar receives
 * it, and date_list has the List<String> shape that SignDate.setDataList takes.
 */
package com.welmetia.android.modules.task.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCalendarResponse {

    @SerializedName("date_list")
    private List<String> dateList;

    @SerializedName("totalday")
    private String totalday;

    public List<String> getDateList() {
        return dateList;
    }

    public String getTotalday() {
        return totalday;
    }
}
