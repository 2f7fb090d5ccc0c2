/*
 * Carries only a token. The Builder stores it with the context, build() makes a request holding
 * both, and getRequestMap() adds the token under "token" before returning the base class map.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetAllNationalVPNRequest extends AppBaseRequest {

    private final String token;

    private GetAllNationalVPNRequest(Builder builder) {
        // Sets the inherited context field directly, without the super. prefix.
        context = builder.context;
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

        public GetAllNationalVPNRequest build() {
            return new GetAllNationalVPNRequest(this);
        }
    }
}
