/*
 * Assembles a request carrying a phone number, a phone code and a code. Values set on the Builder
 * are copied by the private constructor into final fields. getRequestMap then puts them into the
 * base request map under phone, phone_code and code.
 */
package com.welmetia.android.modules.auth.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class ForgetPasswordRequest extends AppBaseRequest {

    private final String loginToken;

    private final String phone;

    private final String phoneCode;

    private final String code;

    private ForgetPasswordRequest(Builder builder) {
        this.context = builder.context;
        this.loginToken = builder.loginToken;
        this.phone = builder.phone;
        this.phoneCode = builder.phoneCode;
        this.code = builder.code;
    }

    /**
     * phoneCode is sent under the key phone_code; the map returned is the one AppBaseRequest
     * keeps, with these three entries put through putRequestMap.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("phone", phone);
        putRequestMap("phone_code", phoneCode);
        putRequestMap("code", code);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        private String loginToken;

        private String phone;

        private String phoneCode;

        private String code;

        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder loginToken(String loginToken) {
            this.loginToken = loginToken;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder phoneCode(String phoneCode) {
            this.phoneCode = phoneCode;
            return this;
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        /**
         * No required field is enforced, so values that were never set stay null.
         */
        public ForgetPasswordRequest build() {
            return new ForgetPasswordRequest(this);
        }
    }
}
