/*
 * Builds the parameter map for a login call that can carry a username and password, an email, a
 * vertify_code and a device name. Builder values go through the private constructor into final
 * fields, and getRequestMap adds them to the base map.
 */
package com.welmetia.android.modules.auth.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class LoginRequest extends AppBaseRequest {

    private final String username;

    private final String password;

    private final String device_name;

    private final String email;

    private final String vertify_code;


    /**
     * Copies builder values into final fields, so the request does not change after build.
     */
    private LoginRequest(Builder builder) {
        this.context = builder.context;
        this.username = builder.username;
        this.password = builder.password;
        this.device_name = builder.device_name;
        this.email = builder.email;
        this.vertify_code = builder.vertify_code;
    }

    /**
     * All five keys are put every time, whichever combination the caller filled in; vertify_code
     * keeps that exact spelling as its key.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("username", username);
        putRequestMap("password", password);
        putRequestMap("device_name", device_name);
        putRequestMap("email", email);
        putRequestMap("vertify_code", vertify_code);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        private String username;

        private String password;

        private String device_name;

        private String email;

        private String vertify_code;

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

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder device_name(String device_name) {
            this.device_name = device_name;
            return this;
        }

        public Builder vertify_code(String vertify_code) {
            this.vertify_code = vertify_code;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        /**
         * Builds without checking which fields were set; any that were not set stay null.
         */
        public LoginRequest build() {
            return new LoginRequest(this);
        }
    }
}
