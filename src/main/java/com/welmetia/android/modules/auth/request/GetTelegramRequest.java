/*
 * Creates a request that holds only a context and adds no parameters of its own; getRequestMap
 * returns the base request map unchanged, so whatever AppBaseRequest supplies is the whole map.
 */
package com.welmetia.android.modules.auth.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetTelegramRequest extends AppBaseRequest {

    private GetTelegramRequest(Builder builder) {
        this.context = builder.context;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The context is optional here too, because build does not check it.
         */
        public GetTelegramRequest build() {
            return new GetTelegramRequest(this);
        }
    }
}
