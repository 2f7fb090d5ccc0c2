/*
 * Carries token, type, id and email for a social binding call. It is created only through Builder,
 * whose build copies the collected values into final fields. getRequestMap adds the four values as
 * entries through putRequestMap, inherited from AppBaseRequest, and then returns the map that the
 * parent class provides.
 */
package com.welmetia.android.modules.social.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class BindSocialRequest extends AppBaseRequest {
    private final String token;
    private final String type;
    private final String id;
    private final String email;

    /**
     * The context goes into the inherited field, and any value the builder never received stays
     * null here.
     */
    private BindSocialRequest(BindSocialRequest.Builder builder) {
        context = builder.context;
        token = builder.token;
        type = builder.type;
        id = builder.id;
        email = builder.email;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // The keys "token", "type", "id" and "email" are the parameter names this call sends;
        // UnBindSocialRequest uses the same four.
        putRequestMap("token", token);
        putRequestMap("type", type);
        putRequestMap("id", id);
        putRequestMap("email", email);

        return super.getRequestMap();
    }

    /**
     * Each setter returns the builder so calls can be chained, and none of them validates its
     * input.
     */
    public static final class Builder {
        private Context context;
        private String token;
        private String type;
        private String id;
        private String email;

        public Builder() {
        }

        public BindSocialRequest.Builder context(Context context) {
            this.context = context;
            return this;
        }

        public BindSocialRequest.Builder token(String token) {
            this.token = token;
            return this;
        }

        public BindSocialRequest.Builder type(String type) {
            this.type = type;
            return this;
        }

        public BindSocialRequest.Builder id(String id) {
            this.id = id;
            return this;
        }

        public BindSocialRequest.Builder email(String email) {
            this.email = email;
            return this;
        }

        /**
         * Each build takes a snapshot of the builder's current values, so a later setter call does
         * not change requests already built.
         */
        public BindSocialRequest build() {
            return new BindSocialRequest(this);
        }
    }
}
