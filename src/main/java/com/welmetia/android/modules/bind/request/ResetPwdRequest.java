/*
 * Packs a login token and an email into an immutable request made by the nested Builder.
 * getRequestMap writes them under the same two keys that BindEmailRequest uses and returns the
 * base class's map.
 */
package com.welmetia.android.modules.bind.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class ResetPwdRequest extends AppBaseRequest {
    private final String loginToken;
    private final String email;

    public String getLoginToken() {
        return loginToken;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Only Builder.build reaches this constructor; it copies the builder's context into the field
     * inherited from AppBaseRequest.
     */
    private ResetPwdRequest(Builder builder) {
        this.context = builder.context;
        this.loginToken = builder.loginToken;
        this.email = builder.email;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // loginToken goes out under "token", not under its own field name.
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
         * No field is required here; anything left unset is null when getRequestMap runs.
         */
        public ResetPwdRequest build() {
            return new ResetPwdRequest(this);
        }
    }
}
