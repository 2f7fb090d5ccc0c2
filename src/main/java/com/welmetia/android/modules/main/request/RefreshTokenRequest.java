/*
 * Sends a single refresh token under the key "refresh_token". The Builder's refreshToken setter
 * takes the value, build() copies it with the context into a new request, and getRequestMap() puts
 * it into the base class map.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class RefreshTokenRequest extends AppBaseRequest {

    private final String refreshToken;

    private RefreshTokenRequest(Builder builder) {
        super.context = builder.context;
        this.refreshToken = builder.refreshToken;
    }

    public static final class Builder {

        private Context context;
        private String refreshToken;

        public Builder() {

        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The parameter is named token, but it fills refreshToken and is sent as "refresh_token",
         * not under "token".
         */
        public Builder refreshToken(String token) {
            this.refreshToken = token;
            return this;
        }

        public RefreshTokenRequest build() {
            return new RefreshTokenRequest(this);
        }
    }

    @Override
    public Map<String, Object> getRequestMap() {
        super.putRequestMap("refresh_token", refreshToken);
        return super.getRequestMap();
    }
}
