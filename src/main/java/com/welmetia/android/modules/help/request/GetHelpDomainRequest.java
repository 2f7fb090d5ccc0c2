/*
 * Builds the request for the help domain. It carries only the Context set through the Builder and
 * adds no parameters of its own, so getRequestMap returns the AppBaseRequest map unchanged.
 */
package com.welmetia.android.modules.help.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetHelpDomainRequest extends AppBaseRequest {

    private GetHelpDomainRequest(Builder builder) {
        // Uses this.context where the sibling requests write super.context; both name the same
        // inherited field.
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

        public GetHelpDomainRequest build() {
            return new GetHelpDomainRequest(this);
        }
    }
}
