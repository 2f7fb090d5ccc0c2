/*
 * Carries a token into a request parameter map: callers fill a Builder, build() copies its context
 * and token into the immutable request, and getRequestMap() adds the token plus a fixed "system"
 * value of 1 before returning the base class's map.
 */
package com.welmetia.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class CardChecksubscriptionRequest extends AppBaseRequest {

    // Required parameters
    private final String token;

    /**
     * Reached only through Builder.build(); a builder field that was never set arrives here as
     * null, and context goes into the field inherited from AppBaseRequest.
     */
    private CardChecksubscriptionRequest(Builder builder) {
        context = builder.context;

        token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("system",1);
        return super.getRequestMap();
    }

    public static final class Builder{

        // Required parameters
        private Context context;
        private String token;

        public Builder() {
        }

        public Builder context(Context context){
            this.context=context;
            return this;
        }

        public Builder token(String token){
            this.token=token;
            return this;
        }

        public CardChecksubscriptionRequest build() {
            return new CardChecksubscriptionRequest(this);
        }

    }
}
