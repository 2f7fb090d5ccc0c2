/*
 * Builds the parameter map for a connect call that carries a token, a node and a device
 * identifier. A Builder collects the context and the three strings, and build() copies them into a
 * new request whose fields are final. getRequestMap() then writes them into the base class map and
 * returns it.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class ConnectRequest extends AppBaseRequest {

    private final String token;
    private final String node;
    /**
     * getRequestMap sends this value twice, under both "connect_imei" and "imei".
     */
    private final String connect_imei;

    private ConnectRequest(Builder builder) {
        super.context = builder.context;
        this.token = builder.token;
        this.node = builder.node;
        this.connect_imei = builder.connect_imei;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        super.putRequestMap("token", token);
        super.putRequestMap("node", node);
        super.putRequestMap("connect_imei", connect_imei);
        // The same connect_imei value goes out under a second key, so the builder only has to be
        // given it once.
        super.putRequestMap("imei", connect_imei);
        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;
        private String node;
        private String connect_imei;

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

        public Builder node(String node) {
            this.node = node;
            return this;
        }

        public Builder connect_imei(String connect_imei) {
            this.connect_imei = connect_imei;
            return this;
        }

        public ConnectRequest build() {
            return new ConnectRequest(this);
        }
    }
}
