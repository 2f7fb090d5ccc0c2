/*
 * Builds the parameter set for a feedback submission. A Builder collects a Context and eight
 * strings. build hands the Builder to the private constructor, which copies each value into final
 * fields. getRequestMap writes those values under same-named keys through putRequestMap, then
 * returns the map held by AppBaseRequest. Values are copied once at build time, so later Builder
 * changes do not reach a built request.
 */
package com.welmetia.android.modules.feedback.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

@SuppressWarnings("unused")
public class FeedbackRequest extends AppBaseRequest {
    private final String token;
    private final String country;
    private final String node;
    private final String internet;
    private final String system;
    private final String content;
    private final String email;
    private final String username;

    /**
     * Reachable only through Builder.build; the context goes into the field inherited from
     * AppBaseRequest, and the strings go into this class's own fields.
     */
    private FeedbackRequest(Builder builder) {
        context = builder.context;
        token = builder.token;
        country = builder.country;
        node = builder.node;
        internet = builder.internet;
        system = builder.system;
        content = builder.content;
        email = builder.email;
        username = builder.username;
    }

    /**
     * Each call puts all eight entries again before returning super.getRequestMap(), so the base
     * map holds these keys beside whatever the base class adds; a Builder setter left uncalled
     * passes null as its value.
     */
    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", token);
        putRequestMap("country", country);
        putRequestMap("email", email);
        putRequestMap("username", username);
        putRequestMap("node", node);
        putRequestMap("internet", internet);
        putRequestMap("system", system);
        putRequestMap("content", content);
        return super.getRequestMap();
    }

    @SuppressWarnings("unused")
    public static final class Builder {
        private Context context;
        private String token;
        private String country;
        private String node;
        private String internet;
        private String system;
        private String content;
        private String email;
        private String username;

        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder username(String val) {
            username = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }

        public Builder country(String val) {
            country = val;
            return this;
        }

        public Builder node(String val) {
            node = val;
            return this;
        }

        public Builder internet(String val) {
            internet = val;
            return this;
        }

        public Builder system(String val) {
            system = val;
            return this;
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        /**
         * May be called more than once; each call yields a separate request holding the Builder's
         * values at that moment.
         */
        public FeedbackRequest build() {
            return new FeedbackRequest(this);
        }
    }
}
