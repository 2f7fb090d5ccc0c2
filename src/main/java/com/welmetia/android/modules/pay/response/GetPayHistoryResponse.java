/*
 * Gson maps the reply's "data" array to a list of PayHistoryModel, and the getter hands back that
 * same list, which is null when "data" is missing.
 */
package com.welmetia.android.modules.pay.response;

import com.welmetia.android.modules.pay.model.PayHistoryModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPayHistoryResponse {

    @SerializedName("data")
    private List<PayHistoryModel> payHistoryModelList;

    public List<PayHistoryModel> getPayHistoryModelList() {
        return payHistoryModelList;
    }
}
