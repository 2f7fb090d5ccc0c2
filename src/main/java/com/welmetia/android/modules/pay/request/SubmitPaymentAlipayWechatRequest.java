package com.welmetia.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * Gathers a token, pid, source, type and coupon into request parameters: a Builder collects each
 * value, build() passes it to the private constructor that copies them into final fields, and
 * getRequestMap() writes all five under their own names plus a constant "system" of 1 before
 * returning the base class map.
 */
public class SubmitPaymentAlipayWechatRequest extends AppBaseRequest {

    // Required parameters
    private final String token;

    private final String pid;

    private final String source;

    private final String type;

    private final String coupon;


    /**
     * Every value is copied once here and the request keeps no link to the builder, so reusing the
     * builder for another build() leaves this object unchanged.
     */
    private SubmitPaymentAlipayWechatRequest(Builder builder) {
        context = builder.context;

        token = builder.token;
        pid = builder.pid;
        source = builder.source;
        type = builder.type;
        coupon = builder.coupon;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("pid",pid);
        putRequestMap("source",source);
        putRequestMap("type",type);
        putRequestMap("coupon",coupon);
        putRequestMap("system",1);
        return super.getRequestMap();
    }

    public static final class Builder{

        // Required parameters
        private Context context;
        private String token;

        private String pid;

        private String source;

        private String type;

        private String coupon;

        /**
         * The builder has no required-field checks, so build() succeeds whichever setters were
         * called.
         */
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
        public Builder source(String source){
            this.source=source;
            return this;
        }
        public Builder type(String type){
            this.type=type;
            return this;
        }

        public Builder coupon(String coupon){
            this.coupon=coupon;
            return this;
        }

        public SubmitPaymentAlipayWechatRequest build() {
            return new SubmitPaymentAlipayWechatRequest(this);
        }

    }
}
