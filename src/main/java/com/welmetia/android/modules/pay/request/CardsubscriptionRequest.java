package com.welmetia.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * Bundles a token, a pid, a Stripe token and an email into request parameters: a Builder collects
 * the values, build() hands itself to the private constructor that copies them into final fields,
 * and getRequestMap() writes them under fixed keys, along with "system" set to 1, before returning
 * the base class map.
 */
public class CardsubscriptionRequest extends AppBaseRequest {

    // Required parameters
    private final String token;
    private final String pid;
    private final String stripeToken;
    private final String email;


    /**
     * Every builder value is copied at construction, so later changes to the same Builder do not
     * affect this request; context goes into the field inherited from AppBaseRequest.
     */
    private CardsubscriptionRequest(Builder builder) {
        context = builder.context;

        token = builder.token;
        pid = builder.pid;
        stripeToken = builder.stripeToken;
        email = builder.email;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("system",1);
        putRequestMap("pid",pid);
        putRequestMap("stripeToken",stripeToken);
        putRequestMap("email",email);
        return super.getRequestMap();
    }

    /**
     * Each setter returns the builder itself so calls can be chained, and none of them validates
     * its argument.
     */
    public static final class Builder{

        // Required parameters
        private Context context;
        private String token;
        private String pid;
        private String stripeToken;
        private String email;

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

        public Builder stripeToken(String stripeToken){
            this.stripeToken=stripeToken;
            return this;
        }

        public Builder email(String email){
            this.email=email;
            return this;
        }

        public CardsubscriptionRequest build() {
            return new CardsubscriptionRequest(this);
        }

    }
}
