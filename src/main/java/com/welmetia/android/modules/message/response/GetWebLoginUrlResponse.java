/*
 * Holds one string, the value of the body's "url" key, read through Gson.
 */
package com.welmetia.android.modules.message.response;

import com.google.gson.annotations.SerializedName;

public class GetWebLoginUrlResponse {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
