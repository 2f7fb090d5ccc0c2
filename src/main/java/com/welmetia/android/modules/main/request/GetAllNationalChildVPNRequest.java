/*
 * Builds a paged request for entries under one nid. The Builder takes context, token, nid and page
 * in any order, build() copies them into final fields, and getRequestMap() writes nid, page and
 * token into the base class map.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetAllNationalChildVPNRequest extends AppBaseRequest {

    private final String token;
    private final String nid;
    /**
     * Kept as a String, so the caller formats the page number itself, for example page("2").
     */
    private final String page;

    private GetAllNationalChildVPNRequest(Builder builder) {
        // Assigns the inherited context field, with the same effect as the super.context form used
        // by the other requests in this package.
        context = builder.context;
        this.token = builder.token;
        this.nid = builder.nid;
        this.page = builder.page;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        super.putRequestMap("nid", nid);
        super.putRequestMap("page", page);
        super.putRequestMap("token", token);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String token;
        private String nid;
        private String page;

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

        public Builder page(String page) {
            this.page = page;
            return this;
        }

        public Builder nid(String nid) {
            this.nid = nid;
            return this;
        }

        public GetAllNationalChildVPNRequest build() {
            return new GetAllNationalChildVPNRequest(this);
        }
    }
}
