/*
 * Carries the reply to submitting a payment method: Gson fills id from "qr_code_url", along with
 * client_secret and dsecure, beside what RefreshTokenResponse holds.
 */
package com.welmetia.android.modules.pay.response;

import com.welmetia.android.modules.main.response.RefreshTokenResponse;
import com.google.gson.annotations.SerializedName;

public class SubmitPaymentMethodResponse extends RefreshTokenResponse {

    @SerializedName("qr_code_url")
    private String id;

    @SerializedName("client_secret")
    private String clientSecret;

    @SerializedName("dsecure")
    private String dsecure;

    public String getDsecure() {
        return dsecure;
    }

    /**
     * Overrides the parent's getId, so code calling getId on this type gets the "qr_code_url"
     * value.
     */
    @Override
    public String getId() {
        return id;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
