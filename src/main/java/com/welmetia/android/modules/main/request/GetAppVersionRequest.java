/*
 * Sends the builder's channel along with the base class's public-key entries. build() copies the
 * context and channel into a new request, and getRequestMap() puts the channel first and then
 * calls putRequestPublicKey before returning the map.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetAppVersionRequest extends AppBaseRequest {

    private final String channel;

    private GetAppVersionRequest(Builder builder) {
        super.context = builder.context;
        this.channel = builder.channel;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        super.putRequestMap("channel", channel);
        // Unlike FirstTimeOpenRequest, no "system" entry is added before this call.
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

        public GetAppVersionRequest build() {
            return new GetAppVersionRequest(this);
        }
    }
}
