/*
 * Requests with a token and a channel: the Builder collects both, build() copies them into final
 * fields, and getRequestMap() writes token, channel and a constant "system" of 1 before returning
 * the base class map.
 */
package com.welmetia.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * 获取支持的付款方式
 */
public class PaymenttypeRequest extends AppBaseRequest {

    // Required parameters
    private final String token;

    private final String channel;

    /**
     * Channel is copied before token here; the order has no effect because each assignment is
     * independent.
     */
    private PaymenttypeRequest(Builder builder) {
        context = builder.context;

        channel = builder.channel;
        token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("channel",channel);
        // This uses the fixed "system" value rather than putRequestPublicKey(), as the other
        // requests that send "system" do.
        putRequestMap("system",1);
        return super.getRequestMap();
    }

    public static final class Builder{

        // Required parameters
        private Context context;
        private String channel;
        private String token;

        public Builder() {
        }

        public Builder context(Context context){
            this.context=context;
            return this;
        }

        public Builder channel(String channel){
            this.channel=channel;
            return this;
        }

        public Builder token(String token){
            this.token=token;
            return this;
        }

        public PaymenttypeRequest build() {
            return new PaymenttypeRequest(this);
        }

    }
}
