/*
 * Carries a single email address for an email-code login call: the Builder stores the context and
 * email, and getRequestMap adds the email to the base request map under the key email.
 */
package com.welmetia.android.modules.auth.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class EmailCodeLoginRequest extends AppBaseRequest {

    private final String email;


    private EmailCodeLoginRequest(Builder builder) {
        this.context = builder.context;
        this.email = builder.email;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("email", email);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        private String email;


        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        /**
         * The email is not checked; a value that was never set reaches getRequestMap as null.
         */
        public EmailCodeLoginRequest build() {
            return new EmailCodeLoginRequest(this);
        }
    }
}
