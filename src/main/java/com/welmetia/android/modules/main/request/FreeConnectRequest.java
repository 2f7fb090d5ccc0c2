/*
 * Sends a node alone, with no token or user id. The Builder keeps the context and node, build()
 * copies them into the request, and getRequestMap() puts the node in the base class map and
 * returns it.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class FreeConnectRequest extends AppBaseRequest {

    private final String node;

    private FreeConnectRequest(Builder builder) {
        super.context = builder.context;
        // The field is final, so the node chosen at build time cannot change for this request.
        this.node = builder.node;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        super.putRequestMap("node", node);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String node;

        public Builder() {

        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder node(String node) {
            this.node = node;
            return this;
        }

        public FreeConnectRequest build() {
            return new FreeConnectRequest(this);
        }
    }
}
