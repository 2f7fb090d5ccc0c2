/*
 * Holds the string Gson reads from the JSON key "url"; there is no setter.
 */
package com.welmetia.android.modules.pay.response;

import com.google.gson.annotations.SerializedName;

public class CcPayResponse {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
