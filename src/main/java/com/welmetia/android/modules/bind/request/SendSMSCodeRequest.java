/*
 * Describes a request carrying a login token, username, phone number, phone code and type, fixed
 * once Builder.build creates it. getRequestMap copies all five into AppBaseRequest's parameter map
 * and returns it. Only phone, phoneCode and type have getters, so loginToken and username leave
 * the object only through that map.
 */
package com.welmetia.android.modules.bind.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class SendSMSCodeRequest extends AppBaseRequest {
    private final String loginToken;
    private final String username;
    private final String phone;
    private final String phoneCode;
    private final String type;

    public String getPhone() {
        return phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getType() {
        return type;
    }

    /**
     * Reached only from Builder.build; it copies every builder value, plus the context field that
     * AppBaseRequest declares.
     */
    private SendSMSCodeRequest(Builder builder) {
        this.context = builder.context;
        this.username = builder.username;
        this.loginToken = builder.loginToken;
        this.phone = builder.phone;
        this.phoneCode = builder.phoneCode;
        this.type = builder.type;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // Two keys differ from their fields: loginToken becomes "token" and phoneCode becomes
        // "phone_code"; username, phone and type keep their names.
        putRequestMap("token", loginToken);
        putRequestMap("phone", phone);
        putRequestMap("phone_code", phoneCode);
        putRequestMap("username", username);
        putRequestMap("type", type);

        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String loginToken;
        private String phone;
        private String phoneCode;
        private String type;
        private String username;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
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

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        /**
         * Nothing is validated, so any setter that was never called leaves its value null in the
         * map call.
         */
        public SendSMSCodeRequest build() {
            return new SendSMSCodeRequest(this);
        }
    }
}
