/*
 * Carries only a token. The Builder stores it with the context, build() copies both into a new
 * request, and getRequestMap() puts the token under "token" and returns the map held by the base
 * class.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class DnsWebUrlRequest extends AppBaseRequest {

    private final String token;

    /**
     * The context goes into the inherited field, not into a field of this class.
     */
    private DnsWebUrlRequest(Builder builder) {
        super.context = builder.context;
        this.token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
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

        public DnsWebUrlRequest build() {
            return new DnsWebUrlRequest(this);
        }
    }
}
