/*
 * Carries a token and a mission_id to the base request: the Builder collects both with a Context,
 * the private constructor copies them into final fields, and getRequestMap puts them under "token"
 * and "mission_id" before returning the base class's map.
 */
package com.welmetia.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class CompleteRequest extends AppBaseRequest {
    private final String token;
    private final String mission_id;
    private CompleteRequest(CompleteRequest.Builder builder) {
        super();
        this.context = builder.context;
        this.token = builder.token;
        this.mission_id = builder.mission_id;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", this.token);
        // The key matches the field name; a mission_id never set on the builder is passed here as
        // null.
        putRequestMap("mission_id", this.mission_id);
        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;
        private String mission_id;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }
        public CompleteRequest.Builder token(String val) {
            token = val;
            return this;
        }
        public CompleteRequest.Builder mission_id(String val) {
            mission_id = val;
            return this;
        }

        public CompleteRequest build() {
            return new CompleteRequest(this);
        }
    }
}
