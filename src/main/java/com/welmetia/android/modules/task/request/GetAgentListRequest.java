/*
 * Builds a paged request with a token: the Builder setters may be called in any order, build
 * passes the builder to the private constructor, and getRequestMap adds token and page before
 * returning the base class's map.
 */
package com.welmetia.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetAgentListRequest  extends AppBaseRequest {
    /**
     * Page is kept as a String and handed to putRequestMap as given; nothing here parses it or
     * checks that it is a number.
     */
    private final String page;
    private final String token;
    private GetAgentListRequest(GetAgentListRequest.Builder builder) {
        super();
        this.context = builder.context;
        this.page = builder.page;
        this.token = builder.token;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", this.token);
        putRequestMap("page", this.page);
        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String page;
        private String token;

        public GetAgentListRequest.Builder page(String val) {
            page = val;
            return this;
        }
        public GetAgentListRequest.Builder token(String val) {
            token = val;
            return this;
        }
        public GetAgentListRequest.Builder context(Context context) {
            this.context = context;
            return this;
        }
        public GetAgentListRequest build() {
            return new GetAgentListRequest(this);
        }
    }
}
