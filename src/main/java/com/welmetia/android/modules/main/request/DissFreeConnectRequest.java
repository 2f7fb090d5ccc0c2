/*
 * Builds a connect request keyed by user_id and node rather than by a token. The Builder gathers
 * the context and both strings, build() copies them into final fields, and getRequestMap() writes
 * them into the base class map under the same names.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class DissFreeConnectRequest extends AppBaseRequest {

    private final String user_id;
    private final String node;

    private DissFreeConnectRequest(Builder builder) {
        super.context = builder.context;
        this.user_id = builder.user_id;
        this.node = builder.node;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        super.putRequestMap("user_id", user_id);
        super.putRequestMap("node", node);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String user_id;
        private String node;

        public Builder() {

        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder node(String node) {
            this.node = node;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so setters called
         * afterwards do not change requests that were already built.
         */
        public DissFreeConnectRequest build() {
            return new DissFreeConnectRequest(this);
        }
    }
}
