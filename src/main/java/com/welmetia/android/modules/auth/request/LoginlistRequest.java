/*
 * Holds a username and a token for a request and exposes them through getRequestMap under the keys
 * username and token, on top of the base request map; instances come only from the Builder.
 */
package com.welmetia.android.modules.auth.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class LoginlistRequest extends AppBaseRequest {


    private final String username;

    private final String token;

    private LoginlistRequest(Builder builder) {
        this.context = builder.context;
        this.username = builder.username;
        this.token = builder.token;
    }

    /**
     * Both keys are put on each call; a field not set on the builder is passed as null.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("username", username);
        putRequestMap("token", token);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        private String username;

        private String token;

        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * build does not require any field.
         */
        public LoginlistRequest build() {
            return new LoginlistRequest(this);
        }
    }
}
