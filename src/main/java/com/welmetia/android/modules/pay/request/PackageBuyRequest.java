/*
 * Sends only a token: the Builder takes a context and a token, build() copies them into the
 * request, and getRequestMap() adds the token and a constant "system" value of 1 before returning
 * the base class map.
 */
package com.welmetia.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 套餐购买
 */
public class PackageBuyRequest extends AppBaseRequest {

    // Required parameters
    private final String token;

    /**
     * Its parameter map matches CardChecksubscriptionRequest's key for key; only the class
     * differs.
     */
    private PackageBuyRequest(Builder builder) {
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

        public PackageBuyRequest build() {
            return new PackageBuyRequest(this);
        }

    }
}
