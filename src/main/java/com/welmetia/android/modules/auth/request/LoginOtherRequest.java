/*
 * Collects the parameters of a login request identified by a type and an id, along with a
 * username, email, invite code and device name. The Builder takes each value and build passes them
 * to the private constructor. getRequestMap writes all six into the base request map.
 */
package com.welmetia.android.modules.auth.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class LoginOtherRequest extends AppBaseRequest {

    private final String username;

    private final String type;

    private final String id;

    private final String email;

    private final String inviteCode;

    private final String device_name;

    /**
     * Copies each builder value once, so the builder can be reused without changing this request.
     */
    private LoginOtherRequest(Builder builder) {
        this.context = builder.context;
        this.username = builder.username;
        this.type = builder.type;
        this.id = builder.id;
        this.email = builder.email;
        this.inviteCode = builder.inviteCode;
        this.device_name = builder.device_name;
    }

    /**
     * The put order differs from the field order, but each key is written once per call.
     * inviteCode goes out as invite_code, and device_name keeps its underscore name. Fields never
     * set on the builder are passed as null.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("username", username);
        putRequestMap("email", email);
        putRequestMap("id", id);
        putRequestMap("type", type);
        putRequestMap("invite_code", inviteCode);
        putRequestMap("device_name", device_name);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        private String username;

        private String type;

        private String id;

        private String email;

        private String inviteCode;

        private String device_name;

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

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder device_name(String device_name) {
            this.device_name = device_name;
            return this;
        }

        /**
         * Nothing is validated, so matching a type with the right id is left to the caller.
         */
        public LoginOtherRequest build() {
            return new LoginOtherRequest(this);
        }
    }
}
