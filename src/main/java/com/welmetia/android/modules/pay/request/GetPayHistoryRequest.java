package com.welmetia.android.modules.pay.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * Packs a token, a status and a page into request parameters: a Builder collects them, build()
 * copies them into final fields, and getRequestMap() writes them under their own names and adds
 * the public key entry before returning the base class map.
 */
public class GetPayHistoryRequest extends AppBaseRequest {

    // Required parameters
    private final String token;

    private final String status;

    /**
     * The page is held as a String, so a caller with a numeric page must convert it before calling
     * Builder.page; it is passed on unchanged.
     */
    private final String page;

    /**
     * Unset builder values arrive here as null.
     */
    private GetPayHistoryRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
        status = builder.status;
        page = builder.page;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token",token);
        putRequestMap("status",status);
        putRequestMap("page",page);
        putRequestPublicKey();
        return super.getRequestMap();
    }

    public static final class Builder{

        // Required parameters
        private Context context;
        private String token;
        private String status;
        private String page;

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

        public Builder status(String status){
            this.status=status;
            return this;
        }

        public Builder page(String page){
            this.page=page;
            return this;
        }

        public GetPayHistoryRequest build() {
            return new GetPayHistoryRequest(this);
        }

    }
}
