/*
 * Reads the JSON key "pay_url" into the field named url, which getUrl returns unchanged.
 */
package com.welmetia.android.modules.pay.response;

import com.google.gson.annotations.SerializedName;

public class PayPalSubsResponse {

    @SerializedName("pay_url")
    private String url;

    public String getUrl() {
        return url;
    }
}
