/*
 * Gson fills domainUrl from the reply's "url" key; it stays null if that key is absent.
 */
package com.welmetia.android.modules.help.response;

import com.google.gson.annotations.SerializedName;

public class GetHelpDomainResponse {

    @SerializedName("url")
    private String domainUrl;

    public String getDomainUrl() {
        return domainUrl;
    }
}
