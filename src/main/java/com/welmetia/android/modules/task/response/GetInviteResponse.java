/*
 * Invite reply holding the totalinv count as a string and date_list mapped to InviteModel entries,
 * the same key that holds plain strings in GetCalendarResponse; InviteView receives it.
 */
package com.welmetia.android.modules.task.response;

import com.google.gson.annotations.SerializedName;
import com.welmetia.android.modules.task.model.InviteModel;

import java.util.List;

public class GetInviteResponse {

    @SerializedName("totalinv")
    private String totalinv;

    @SerializedName("date_list")
    private List<InviteModel> dateList;

    public String getTotalinv() {
        return totalinv;
    }

    public List<InviteModel> getDateList() {
        return dateList;
    }
}
