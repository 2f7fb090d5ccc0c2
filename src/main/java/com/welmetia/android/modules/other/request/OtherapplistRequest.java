/*
 * Request with no parameters of its own: Builder sets only the inherited context, and
 * getRequestMap returns the base class's map unchanged.
 */
package com.welmetia.android.modules.other.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class OtherapplistRequest extends AppBaseRequest {

    private OtherapplistRequest(Builder builder) {
        // The only state copied from the builder; a context never set stays null.
        this.context = builder.context;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;

        public Builder context(Context value) {
            this.context = value;
            return this;
        }

        public OtherapplistRequest build() {
            return new OtherapplistRequest(this);
        }

    }

}
