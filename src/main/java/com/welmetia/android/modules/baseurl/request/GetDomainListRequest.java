/*
 * A request built only through its Builder from a context and a token. getRequestMap puts the
 * token under the key "token" into the base request's map and returns that map.
 */
package com.welmetia.android.modules.baseurl.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetDomainListRequest extends AppBaseRequest {

    private final String token;

    /**
     * Only Builder.build reaches this; a token never set on the builder stays null here.
     */
    private GetDomainListRequest(Builder builder) {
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

        public GetDomainListRequest build() {
            return new GetDomainListRequest(this);
        }
    }
}
