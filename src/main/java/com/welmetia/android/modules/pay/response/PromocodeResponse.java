/*
 * Holds the JSON "real_cost" value as a plain, unparsed string; turning it into a number is left
 * to whoever reads it.
 */
package com.welmetia.android.modules.pay.response;

import com.google.gson.annotations.SerializedName;

public class PromocodeResponse {

    @SerializedName("real_cost")
    private String realCost;

    public String getRealCost() {
        return realCost;
    }

    public void setRealCost(String realCost) {
        this.realCost = realCost;
    }
}
