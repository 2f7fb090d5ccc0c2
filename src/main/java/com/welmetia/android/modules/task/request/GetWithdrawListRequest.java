/*
 * Builds a paged list request: the Builder takes token, page and Context in any order, the private
 * constructor copies them into final fields, and getRequestMap adds token, then page, before
 * handing back the base class's map.
 */
package com.welmetia.android.modules.task.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetWithdrawListRequest extends AppBaseRequest {
    private final String token;
    private final String page;

    private GetWithdrawListRequest(GetWithdrawListRequest.Builder builder) {
        super();
        this.context = builder.context;
        this.token = builder.token;
        this.page = builder.page;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        putRequestMap("token", this.token);
        // Page stays a String and is passed as given; nothing here parses it, so a value such as
        // "2" goes through as text.
        putRequestMap("page", this.page);
        return super.getRequestMap();
    }

    public static final class Builder {
        private Context context;
        private String token;
        private String page;

        public GetWithdrawListRequest.Builder token(String val) {
            token = val;
            return this;
        }
        public GetWithdrawListRequest.Builder page(String val) {
            page = val;
            return this;
        }
        public GetWithdrawListRequest.Builder context(Context context) {
            this.context = context;
            return this;
        }
        public GetWithdrawListRequest build() {
            return new GetWithdrawListRequest(this);
        }
    }
}
