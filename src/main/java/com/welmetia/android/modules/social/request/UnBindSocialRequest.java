package com.welmetia.android.modules.social.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * Carries token, email, id and type for unbinding a social account and sends the same four keys as
 * BindSocialRequest. Builder collects the values and build copies them into final fields.
 * getRequestMap puts the four entries through the inherited putRequestMap and returns the map that
 * AppBaseRequest provides.
 */
public class UnBindSocialRequest extends AppBaseRequest {
    private final String token;
    private final String email;
    private final String id;
    private final String type;

    /**
     * The inherited context field is set from the builder, and any missing value stays null.
     */
    private UnBindSocialRequest(UnBindSocialRequest.Builder builder) {
        context = builder.context;
        token = builder.token;
        email = builder.email;
        id = builder.id;
        type = builder.type;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // The put order differs from BindSocialRequest, but the keys are the same four.
        putRequestMap("token", token);
        putRequestMap("email", email);
        putRequestMap("id", id);
        putRequestMap("type", type);

        return super.getRequestMap();
    }

    /**
     * Chainable setters with no validation; a caller that skips one sends that parameter as null.
     */
    public static final class Builder {
        private Context context;
        private String token;
        private String email;
        private String id;
        private String type;

        public Builder() {
        }

        public UnBindSocialRequest.Builder context(Context context) {
            this.context = context;
            return this;
        }

        public UnBindSocialRequest.Builder token(String token) {
            this.token = token;
            return this;
        }

        public UnBindSocialRequest.Builder email(String email) {
            this.email = email;
            return this;
        }

        public UnBindSocialRequest.Builder id(String id) {
            this.id = id;
            return this;
        }

        public UnBindSocialRequest.Builder type(String type) {
            this.type = type;
            return this;
        }

        /**
         * Each build creates a new request from the builder's current values.
         */
        public UnBindSocialRequest build() {
            return new UnBindSocialRequest(this);
        }
    }
}
