/*
 * Gson-mapped withdrawal row where account, settle_date, commission_rmb and status are read as
 * strings and exposed through getters; GetWithdrawListResponse holds them under list.
 */
package com.welmetia.android.modules.task.model;

import com.google.gson.annotations.SerializedName;

public class WithdrawModel {

    @SerializedName("account")
    private String account;

    @SerializedName("settle_date")
    private String settle_date;

    /**
     * The amount stays the string as sent, and its getter returns it unparsed.
     */
    @SerializedName("commission_rmb")
    private String commission_rmb;

    @SerializedName("status")
    private String status;

    public String getAccount() {
        return account;
    }

    public String getSettle_date() {
        return settle_date;
    }

    public String getCommission_rmb() {
        return commission_rmb;
    }

    public String getStatus() {
        return status;
    }
}
