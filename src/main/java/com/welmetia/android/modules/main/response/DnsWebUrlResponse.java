/*
 * Gson target holding the single "url" string, which stays null if the key is absent.
 */
package com.welmetia.android.modules.main.response;

import com.google.gson.annotations.SerializedName;

public class DnsWebUrlResponse {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

}
