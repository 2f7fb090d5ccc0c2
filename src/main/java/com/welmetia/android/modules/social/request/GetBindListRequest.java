/*
 * Carries the login token for fetching the list of bound social accounts, built through Builder
 * like the other requests here. getRequestMap adds "token" and returns the parent's map.
 */
package com.welmetia.android.modules.social.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetBindListRequest extends AppBaseRequest {
    private final String token;


    private GetBindListRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // When the builder never received a token, null is what gets passed in.
        putRequestMap("token", token);
        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;

        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public GetBindListRequest build() {
            return new GetBindListRequest(this);
        }
    }
}
