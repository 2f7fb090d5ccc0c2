/*
 * Reads a single url string from the JSON key "url" and exposes it read-only.
 */
package com.welmetia.android.modules.auth.response;

import com.google.gson.annotations.SerializedName;

public class GetTelegramResponse {


     @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
