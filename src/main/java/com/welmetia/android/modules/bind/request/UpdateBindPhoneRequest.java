/*
 * Carries a token, phone number, phone code and code in an immutable request made through the
 * nested Builder. getRequestMap adds the four values to the parameter map from AppBaseRequest and
 * returns it; the class exposes no getters, so the map is the only way out.
 */
package com.welmetia.android.modules.bind.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class UpdateBindPhoneRequest extends AppBaseRequest {
    private final String token;
    private final String phone;
    private final String phoneCode;
    private final String code;

    /**
     * Private, so Builder.build is the only way to create one; it also copies the context field
     * that AppBaseRequest declares.
     */
    private UpdateBindPhoneRequest(Builder builder) {
        this.context = builder.context;
        this.token = builder.token;
        this.phone = builder.phone;
        this.phoneCode = builder.phoneCode;
        this.code = builder.code;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // phoneCode is sent as "phone_code"; the other three keys match their field names.
        putRequestMap("token", token);
        putRequestMap("phone", phone);
        putRequestMap("phone_code", phoneCode);
        putRequestMap("code", code);

        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;
        private String phone;
        private String phoneCode;
        private String code;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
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
         * build checks nothing, so a field never set is still passed on as null.
         */
        public UpdateBindPhoneRequest build() {
            return new UpdateBindPhoneRequest(this);
        }
    }
}
