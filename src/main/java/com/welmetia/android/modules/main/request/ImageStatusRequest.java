/*
 * Sends a channel together with the base class's public-key entries, the same map shape as
 * GetAppVersionRequest. The Builder takes the context and channel, build() copies them, and
 * getRequestMap() puts the channel and then calls putRequestPublicKey.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class ImageStatusRequest extends AppBaseRequest {

    private final String channel;

    private ImageStatusRequest(Builder builder) {
        super.context = builder.context;
        this.channel = builder.channel;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        super.putRequestMap("channel", channel);
        // This runs only after the channel is already in the map.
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

        public ImageStatusRequest build() {
            return new ImageStatusRequest(this);
        }
    }
}
