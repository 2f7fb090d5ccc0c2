/*
 * Packs a token into a request object that can be built only through the nested Builder; the
 * constructor copies the Context into the inherited context field, and getRequestMap adds the
 * token entry before returning the base map.
 */
package com.welmetia.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class AgentRequest extends AppBaseRequest {
    private final String token;
    private AgentRequest(AgentRequest.Builder builder) {
        super();
        this.context = builder.context;
        this.token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", this.token);
        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }
        public AgentRequest.Builder token(String val) {
            token = val;
            return this;
        }

        /**
         * Each call creates a new request, so one builder can produce several requests, each
         * keeping the values the builder held at that moment.
         */
        public AgentRequest build() {
            return new AgentRequest(this);
        }
    }
}
