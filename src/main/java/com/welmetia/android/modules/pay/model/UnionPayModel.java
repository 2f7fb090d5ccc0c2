/*
 * Carries the merID, secretKey, api_url and callback_url values that Gson reads from JSON. They
 * are exposed only through getters, with no setters.
 */
package com.welmetia.android.modules.pay.model;

import com.google.gson.annotations.SerializedName;

public class UnionPayModel {

    @SerializedName("merID")
    private String merid;

    @SerializedName("secretKey")
    private String secretkey;

    @SerializedName("api_url")
    private String apiurl;

    @SerializedName("callback_url")
    private String callbackurl;

    public String getMerid() {
        return merid;
    }

    public String getSecretkey() {
        return secretkey;
    }

    public String getApiurl() {
        return apiurl;
    }

    public String getCallbackurl() {
        return callbackurl;
    }
}
