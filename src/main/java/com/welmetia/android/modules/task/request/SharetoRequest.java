/*
 * Builds a request with a token and a shareto value: the Builder gathers them with a Context, the
 * constructor copies them into final fields, and getRequestMap adds both under keys matching the
 * field names before returning the base map.
 */
package com.welmetia.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class SharetoRequest extends AppBaseRequest {
    private final String token;
    private final String shareto;
    private SharetoRequest(SharetoRequest.Builder builder) {
        super();
        this.context = builder.context;
        this.token = builder.token;
        this.shareto = builder.shareto;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", this.token);
        // The shareto value is passed as given; nothing here limits it to a set of targets or
        // rejects null.
        putRequestMap("shareto", this.shareto);
        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;
        private String shareto;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }
        public SharetoRequest.Builder token(String val) {
            token = val;
            return this;
        }
        public SharetoRequest.Builder shareto(String val) {
            shareto = val;
            return this;
        }

        public SharetoRequest build() {
            return new SharetoRequest(this);
        }
    }
}
