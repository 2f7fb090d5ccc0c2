/*
 * Builds a channel-based request that needs no token. getRequestMap() adds the builder's channel,
 * a fixed integer under "system" and then the base class's public-key entries, in that order,
 * before returning the map.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class FirstTimeOpenRequest extends AppBaseRequest {

    private final String channel;

    private FirstTimeOpenRequest(Builder builder) {
        super.context = builder.context;
        this.channel = builder.channel;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        super.putRequestMap("channel", channel);
        // This is put as the Integer 1, unlike the String channel value beside it.
        super.putRequestMap("system", 1);
        super.putRequestPublicKey();
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String channel;

        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public FirstTimeOpenRequest build() {
            return new FirstTimeOpenRequest(this);
        }
    }
}
