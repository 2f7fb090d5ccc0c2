/*
 * Builds the request for setting a new password from a phone number and a phone code. Builder
 * setters collect a context, the phone, the code and the new password twice; build() copies them
 * through the private constructor into final fields. getRequestMap() puts them into the parent's
 * map and returns it.
 */
package com.welmetia.android.modules.password.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class UpdatePasswordRequest extends AppBaseRequest {

    private final String phone, phoneCode, password, repassword;

    private UpdatePasswordRequest(Builder builder) {
        this.context = builder.context;
        this.phone = builder.phone;
        this.phoneCode = builder.phoneCode;
        this.password = builder.password;
        this.repassword = builder.repassword;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("phone", phone);
        // The key is "phone_code", not the field name phoneCode, so renaming the field does not
        // change what is sent.
        putRequestMap("phone_code", phoneCode);
        putRequestMap("password", password);
        putRequestMap("repassword", repassword);
        // The puts must come first, since the returned map is the parent's map that they fill.
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String phone, phoneCode, password, repassword;

        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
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

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder repassword(String repassword) {
            this.repassword = repassword;
            return this;
        }
        /**
         * Values are not checked, so unset builder fields reach putRequestMap as null.
         */
        public UpdatePasswordRequest build() {
            return new UpdatePasswordRequest(this);
        }
    }
}
