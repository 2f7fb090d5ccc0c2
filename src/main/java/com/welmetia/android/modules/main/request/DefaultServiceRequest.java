/*
 * Wraps a single token into a request map. The Builder holds the context and token, build() fixes
 * them into the request, and getRequestMap() adds the token before returning the base class map.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class DefaultServiceRequest extends AppBaseRequest {

    private final String token;

    private DefaultServiceRequest(Builder builder) {
        super.context = builder.context;
        this.token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // If token() was never called on the builder, the field is null and null is passed to
        // putRequestMap.
        super.putRequestMap("token", token);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String token;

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

        public DefaultServiceRequest build() {
            return new DefaultServiceRequest(this);
        }
    }
}
