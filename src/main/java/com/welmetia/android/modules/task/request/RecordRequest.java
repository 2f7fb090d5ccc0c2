/*
 * Carries a token and page text to the base request; instances come only from Builder.build, and
 * getRequestMap puts both entries before returning the base class's map.
 */
package com.welmetia.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class RecordRequest extends AppBaseRequest {
    private final String token;
    private final String page;
    /**
     * The final fields are filled once from the builder, so a request keeps its token and page
     * even if the builder is later changed and reused.
     */
    private RecordRequest(RecordRequest.Builder builder) {
        super();
        this.context = builder.context;
        this.token = builder.token;
        this.page = builder.page;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", this.token);
        putRequestMap("page", this.page);
        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;
        private String page;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }
        public RecordRequest.Builder token(String val) {
            token = val;
            return this;
        }
        public RecordRequest.Builder page(String val) {
            page = val;
            return this;
        }

        public RecordRequest build() {
            return new RecordRequest(this);
        }
    }
}
