package com.welmetia.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * Sends a token and a pid: a Builder collects them, build() fixes them in final fields, and
 * getRequestMap() writes both keys and then the public key entry before returning the base class
 * map.
 */
public class PayPalSubsRequest extends AppBaseRequest {

    //paypal subscription
    private final String token;

    private final String pid;

    /**
     * Context is copied into the inherited field so the base class has it; token and pid are null
     * if their setters were never called.
     */
    private PayPalSubsRequest(Builder builder) {
        context = builder.context;

        token = builder.token;
        pid = builder.pid;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("pid",pid);
        putRequestPublicKey();
        return super.getRequestMap();
    }

    public static final class Builder{

        // Required parameters
        private Context context;
        private String token;
        private String pid;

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

        public Builder pid(String pid){
            this.pid=pid;
            return this;
        }

        public PayPalSubsRequest build() {
            return new PayPalSubsRequest(this);
        }

    }
}
