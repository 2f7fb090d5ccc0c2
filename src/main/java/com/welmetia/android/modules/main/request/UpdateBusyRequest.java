/*
 * Sends a token together with an nid. The Builder collects the context and both strings, build()
 * copies them into final fields, and getRequestMap() puts the token and then the nid into the base
 * class map and returns it.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class UpdateBusyRequest extends AppBaseRequest {

    private final String token;
    /**
     * Sent under the key "nid", the same key GetAllNationalChildVPNRequest uses.
     */
    private final String nid;

    private UpdateBusyRequest(Builder builder) {
        super.context = builder.context;
        this.token = builder.token;
        this.nid = builder.nid;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        super.putRequestMap("token", token);
        super.putRequestMap("nid", nid);
        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;
        private String nid;

        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder nid(String nid) {
            this.nid = nid;
            return this;
        }

        /**
         * Setters may be chained in any order before this call, and any field that was never set
         * stays null.
         */
        public UpdateBusyRequest build() {
            return new UpdateBusyRequest(this);
        }
    }
}
