/*
 * Has no parameters of its own. The Builder only takes a context, which build() hands to the new
 * request.
 */
package com.welmetia.android.modules.main.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class GetAnnouncementRequest extends AppBaseRequest {

    private GetAnnouncementRequest(Builder builder) {
        super.context = builder.context;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // Adds nothing, so the returned map holds only what the base class has put into it.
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

        public GetAnnouncementRequest build() {
            return new GetAnnouncementRequest(this);
        }
    }
}
