/*
 * Prepares a request with a username and an IMEI and device to log out. Builder values pass
 * through the private constructor into final fields, and getRequestMap writes them under username,
 * logout_imei and logout_device.
 */
package com.welmetia.android.modules.auth.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class ForcelogoutRequest extends AppBaseRequest {

    private final String username;

    private final String logout_imei;

    private final String logout_device;


    private ForcelogoutRequest(Builder builder) {
        this.context = builder.context;
        this.username = builder.username;
        this.logout_imei = builder.logout_imei;
        this.logout_device = builder.logout_device;
    }

    /**
     * The three keys are put on every call before the base map is returned, so repeated calls
     * write the same values again.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("username", username);
        putRequestMap("logout_imei", logout_imei);
        putRequestMap("logout_device", logout_device);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        private String username;

        private String logout_imei;

        private String logout_device;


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

        public Builder logout_imei(String logout_imei) {
            this.logout_imei = logout_imei;
            return this;
        }

        public Builder logout_device(String logout_device) {
            this.logout_device = logout_device;
            return this;
        }

        /**
         * Builds without validation; any field left unset stays null.
         */
        public ForcelogoutRequest build() {
            return new ForcelogoutRequest(this);
        }
    }
}
