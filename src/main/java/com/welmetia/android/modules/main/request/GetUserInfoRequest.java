/*
 * Sends a token in the request map. The Builder stores the context and token, build() copies them
 * into a new request, and getRequestMap() puts the token under "token" before returning the map
 * from the base class.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 获取用户信息
 */
public class GetUserInfoRequest extends AppBaseRequest {

    private final String token;

    private GetUserInfoRequest(Builder builder) {
        super.context = builder.context;
        this.token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // If token() was never called on the builder, null is passed here as the value.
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

        public GetUserInfoRequest build() {
            return new GetUserInfoRequest(this);
        }
    }
}
