/*
 * Sends a pid and a coupon, with no token: the Builder collects them, build() copies them into
 * final fields, and getRequestMap() writes pid, a constant "system" of 1 and coupon before
 * returning the base class map.
 */
package com.welmetia.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * promocode
 */
public class PromocodeRequest extends AppBaseRequest {

    // Required parameters
    private final String pid;

    private final String coupon;

    /**
     * This is the only public getter among these request classes; it returns the coupon exactly as
     * given to the builder, so a caller can read back which code was sent.
     */
    public String getCoupon() {
        return coupon;
    }
    private PromocodeRequest(Builder builder) {
        context = builder.context;

        pid = builder.pid;
        coupon = builder.coupon;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("pid",pid);
        putRequestMap("system",1);
        putRequestMap("coupon",coupon);

        return super.getRequestMap();
    }

    public static final class Builder{

        // Required parameters
        private Context context;
        private String pid;
        private String coupon;

        public Builder() {
        }

        public Builder context(Context context){
            this.context=context;
            return this;
        }

        public Builder pid(String pid){
            this.pid=pid;
            return this;
        }

        public Builder coupon(String coupon){
            this.coupon=coupon;
            return this;
        }

        public PromocodeRequest build() {
            return new PromocodeRequest(this);
        }

    }
}
