/*
 * Withdrawal list reply holding the withdraw rule text, the current commission in rmb and sgd, the
 * total commission and withdrawn amount in sgd, and WithdrawModel rows under list;
 * GetWithdrawListView receives it.
 */
package com.welmetia.android.modules.task.response;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.welmetia.android.R;
import com.welmetia.android.modules.task.model.WithdrawModel;

import java.util.List;

public class GetWithdrawListResponse {

    @SerializedName("withdraw_rule")
    private String withdrawRule;

    /**
     * All amounts are kept as the strings sent, with no parsing or rounding.
     */
    @SerializedName("current_commission_rmb")
    private String currentCommissionRmb;

    @SerializedName("current_commission_sgd")
    private String currentCommissionSgd;

    @SerializedName("total_commission_sgd")
    private String totalCommissionSgd;

    @SerializedName("withdraw_sgd")
    private String withdrawSgd;

    @SerializedName("list")
    private List<WithdrawModel> withdrawModels;

    public String getWithdrawRule() {
        return withdrawRule;
    }

    public String getCurrentCommissionRmb() {
        return currentCommissionRmb;
    }

    public List<WithdrawModel> getWithdrawModels() {
        return withdrawModels;
    }

    /**
     * The pricing code comes from the app's string resources through the Context, not from the
     * reply.
     */
    public String getCostDisplayCode(Context context) {
        return context.getString(R.string.__t_app_pricing_code);
    }

    /**
     * Returns the current_commission_sgd string exactly as Gson filled it.
     */
    public String getCurrentCommissionSgd(String lang) {
        return currentCommissionSgd;
    }

    public String getTotalCommissionSgd(String lang) {
        return totalCommissionSgd;
    }

    public String getWithdrawSgd(String lang) {
        return withdrawSgd;
    }
}
