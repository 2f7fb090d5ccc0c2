/*
 * Builds the request for changing a password with a token and the old password. The Builder
 * collects a context, a token, the old password and the new password twice, and build() passes
 * itself to the private constructor, which copies each value into a final field. getRequestMap()
 * then writes the four values under fixed keys into the parent's map and returns that map.
 */
package com.welmetia.android.modules.password.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class ExchangePwdRequest extends AppBaseRequest {

    private final String token, oldpassword, password, repassword;

    private ExchangePwdRequest(Builder builder) {
        // context is the field inherited from AppBaseRequest, so it is set here from the builder
        // rather than declared in this class.
        this.context = builder.context;
        this.token = builder.token;
        this.oldpassword = builder.oldpassword;
        this.password = builder.password;
        this.repassword = builder.repassword;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        putRequestMap("oldpassword", oldpassword);
        putRequestMap("password", password);
        putRequestMap("repassword", repassword);
        // The four puts must happen before this call, because the map returned is the parent's
        // map, not a new one.
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String token, oldpassword, password, repassword;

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

        public Builder oldpassword(String oldpassword) {
            this.oldpassword = oldpassword;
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
        /**
         * No value is checked, so any setter that was never called leaves null, and that null is
         * passed on to putRequestMap.
         */
        public ExchangePwdRequest build() {
            return new ExchangePwdRequest(this);
        }
    }
}
