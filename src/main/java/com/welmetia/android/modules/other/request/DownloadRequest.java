/*
 * Request whose parameter map carries an app_id as well as whatever AppBaseRequest adds; Builder
 * collects the context and app_id, and build() passes both to the private constructor.
 */
package com.welmetia.android.modules.other.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

public class DownloadRequest extends AppBaseRequest {

    private final String app_id;

    private DownloadRequest(Builder builder) {
        // context is inherited from AppBaseRequest and is assigned here directly.
        this.context = builder.context;
        this.app_id = builder.app_id;
    }

    @Override
    public Map<String, Object> getRequestMap() {
        // Put before super.getRequestMap() is called, so the entry is added before the base map is
        // returned.
        putRequestMap("app_id", app_id);
        return super.getRequestMap();
    }

    public static final class Builder {

        private Context context;
        private String app_id;

        public Builder context(Context value) {
            this.context = value;
            return this;
        }

        public Builder app_id(String value) {
            this.app_id = value;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }

    }

}
