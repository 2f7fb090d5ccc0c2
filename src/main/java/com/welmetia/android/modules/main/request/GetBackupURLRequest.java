/*
 * Builds a request from two free-form strings, param and user, with no token. The Builder takes
 * them in any order along with the context, build() copies them into final fields, and
 * getRequestMap() puts param and then user into the base class map.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetBackupURLRequest extends AppBaseRequest {

    private final String param;
    private final String user;

    /**
     * Each value is copied by name, so the Builder declaring user before param has no effect on
     * which field gets which value.
     */
    private GetBackupURLRequest(Builder builder) {
        super.context = builder.context;
        this.param = builder.param;
        this.user = builder.user;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        super.putRequestMap("param", param);
        super.putRequestMap("user", user);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String user;
        private String param;

        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder param(String param) {
            this.param = param;
            return this;
        }

        public Builder user(String user) {
            this.user = user;
            return this;
        }

        public GetBackupURLRequest build() {
            return new GetBackupURLRequest(this);
        }
    }
}
