/*
 * Builds the parameter map for an account-creation call. The Builder collects a context and six
 * string fields, and build hands them to the private constructor. getRequestMap then writes each
 * field under its wire key and returns the map held by AppBaseRequest.
 */
package com.welmetia.android.modules.auth.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class CreateAccountRequest extends AppBaseRequest {

    private final String username;

    private final String password;

    private final String repassword;

    private final String device_name;

    private final String inviteCode;

    private final String email;


    /**
     * This is the only way to get an instance; it copies the builder's values once, so later
     * builder changes do not affect this request.
     */
    private CreateAccountRequest(Builder builder) {
        this.context = builder.context;
        this.username = builder.username;
        this.password = builder.password;
        this.repassword = builder.repassword;
        this.device_name = builder.device_name;
        this.inviteCode = builder.inviteCode;
        this.email = builder.email;
    }

    /**
     * Each call puts all six keys again and then returns whatever the base class holds; inviteCode
     * goes out under the key invite_code. Builder fields that were never set arrive here as null,
     * and AppBaseRequest decides what putRequestMap does with them.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("username", username);
        putRequestMap("password", password);
        putRequestMap("repassword", repassword);
        putRequestMap("device_name", device_name);
        putRequestMap("invite_code", inviteCode);
        putRequestMap("email", email);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        private String username;

        private String password;

        private String repassword;

        private String device_name;

        private String inviteCode;

        private String email;

        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder inviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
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

        public Builder repassword(String repassword) {
            this.repassword = repassword;
            return this;
        }

        public Builder device_name(String device_name) {
            this.device_name = device_name;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        /**
         * No field is checked, so a request can be built with any of them unset.
         */
        public CreateAccountRequest build() {
            return new CreateAccountRequest(this);
        }
    }
}
