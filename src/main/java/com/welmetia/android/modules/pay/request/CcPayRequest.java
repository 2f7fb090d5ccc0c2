package com.welmetia.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * Builds request parameters from a token, a pid and a channel: the Builder gathers them, build()
 * freezes them in final fields, and getRequestMap() writes the three keys and then calls
 * putRequestPublicKey() before returning the base class map.
 */
public class CcPayRequest extends AppBaseRequest {

    // Required parameters
    private final String token;

    private final String pid;

    private final String channel;

    private CcPayRequest(Builder builder) {
        context = builder.context;

        token = builder.token;
        pid = builder.pid;
        channel = builder.channel;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("pid",pid);
        putRequestMap("channel",channel);
        // Where other requests send a fixed "system" value, this one adds the public key entry
        // instead; it runs after the three fields are put and before the base map is returned.
        putRequestPublicKey();
        return super.getRequestMap();
    }

    public static final class Builder{

        // Required parameters
        private Context context;
        private String token;
        private String pid;
        private String channel;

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

        public Builder channel(String channel){
            this.channel=channel;
            return this;
        }

        public CcPayRequest build() {
            return new CcPayRequest(this);
        }

    }
}
