/*
 * Carries a token and an order id: the Builder collects them, build() copies them into final
 * fields, and getRequestMap() writes "token" and "order_id" and then adds the public key entry
 * before returning the base class map.
 */
package com.welmetia.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class PayrefundRequest extends AppBaseRequest {

    // Required parameters
    private final String token;

    /**
     * The field, the builder setter and the map key all share the snake_case name order_id.
     */
    private final String order_id;


    /**
     * A builder that was never given an order id yields null here.
     */
    private PayrefundRequest(Builder builder) {
        context = builder.context;

        token = builder.token;
        order_id = builder.order_id;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("order_id",order_id);
        putRequestPublicKey();
        return super.getRequestMap();
    }

    public static final class Builder{

        // Required parameters
        private Context context;
        private String token;
        private String order_id;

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

        public Builder order_id(String order_id){
            this.order_id=order_id;
            return this;
        }

        public PayrefundRequest build() {
            return new PayrefundRequest(this);
        }

    }
}
