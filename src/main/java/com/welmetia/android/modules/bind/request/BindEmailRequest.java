/*
 * Holds a login token and an email address as an immutable request, built through the nested
 * Builder. getRequestMap adds both values to the parameter map kept by AppBaseRequest and returns
 * that map.
 */
package com.welmetia.android.modules.bind.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class BindEmailRequest extends AppBaseRequest {
    private final String loginToken;
    private final String email;

    public String getLoginToken() {
        return loginToken;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Private, so instances come only from Builder.build; it also fills the context field
     * inherited from AppBaseRequest.
     */
    private BindEmailRequest(Builder builder) {
        this.context = builder.context;
        this.loginToken = builder.loginToken;
        this.email = builder.email;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // The loginToken field is sent under the key "token".
        putRequestMap("token", loginToken);
        putRequestMap("email", email);

        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String loginToken;
        private String email;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder loginToken(String loginToken) {
            this.loginToken = loginToken;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        /**
         * build performs no checks, so a value never set stays null and is still passed to
         * putRequestMap.
         */
        public BindEmailRequest build() {
            return new BindEmailRequest(this);
        }
    }
}
