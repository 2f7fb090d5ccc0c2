/*
 * Carries the session token for the message-list call. The builder gathers a context and a token,
 * and getRequestMap adds the token as "token" to AppBaseRequest's map before returning it.
 */
package com.welmetia.android.modules.message.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class MessageRequest extends AppBaseRequest {

    private final String token;

    private MessageRequest(Builder builder) {
        // The context is written to AppBaseRequest's field; the token stays final here once built.
        super.context = builder.context;
        this.token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        super.putRequestMap("token", token);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String token;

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

        public MessageRequest build() {
            return new MessageRequest(this);
        }
    }
}
