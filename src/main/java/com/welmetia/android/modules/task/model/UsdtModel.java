/*
 * Gson-mapped usdt value plus a click flag that setClick writes and isClick reads.
 */
package com.welmetia.android.modules.task.model;

import com.google.gson.annotations.SerializedName;

public class UsdtModel {

    @SerializedName("usdt")
    private String usdt;

    /**
     * Has no SerializedName; it starts false and changes through setClick.
     */
    private boolean click;

    public String getUsdt() {
        return usdt;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isClick() {
        return click;
    }
}
