package com.welmetia.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * Collects a token, pid, source, type, coupon, email, name and address: the Builder gathers each
 * one, build() copies them through the private constructor into final fields, and getRequestMap()
 * writes all eight under keys equal to their names plus a constant "system" of 1 before returning
 * the base class map.
 */
public class SubmitPaymentRequest extends AppBaseRequest {

    // Required parameters
    private final String token;

    private final String pid;

    private final String source;

    private final String type;

    private final String coupon;

    private final String email;

    private final String name;

    private final String address;

    /**
     * Takes the same first five values as SubmitPaymentAlipayWechatRequest, followed by email,
     * name and address.
     */
    private SubmitPaymentRequest(Builder builder) {
        context = builder.context;

        token = builder.token;
        pid = builder.pid;
        source = builder.source;
        type = builder.type;
        coupon = builder.coupon;

        email = builder.email;
        name = builder.name;
        address = builder.address;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("pid",pid);
        putRequestMap("source",source);
        putRequestMap("type",type);
        putRequestMap("coupon",coupon);

        // The three extra keys go after coupon and before "system", making nine putRequestMap
        // calls for each getRequestMap() call.
        putRequestMap("email",email);
        putRequestMap("name",name);
        putRequestMap("address",address);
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

        private String email;

        private String name;

        private String address;

        /**
         * Setters can be called in any order and repeated; the last value set for a field wins.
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

        public Builder email(String email){
            this.email=email;
            return this;
        }
        public Builder name(String name){
            this.name=name;
            return this;
        }

        public Builder address(String address){
            this.address=address;
            return this;
        }

        /**
         * No field is checked before construction, so a missing value only shows up as a null
         * passed to putRequestMap.
         */
        public SubmitPaymentRequest build() {
            return new SubmitPaymentRequest(this);
        }

    }
}
