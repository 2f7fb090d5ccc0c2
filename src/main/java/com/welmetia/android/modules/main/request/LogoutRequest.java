/*
 * Carries only a token. The Builder keeps the context and token, build() copies them into a new
 * request, and getRequestMap() puts the token and returns the base class map.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class LogoutRequest extends AppBaseRequest {

    /**
     * The field is final and set once from the builder, so a built request always sends the same
     * token.
     */
    private final String token;

    private LogoutRequest(Builder builder) {
        super.context = builder.context;
        this.token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        super.putRequestMap("token", token);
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

        public LogoutRequest build() {
            return new LogoutRequest(this);
        }
    }
}
