package com.welmetia.android.modules.redeem.request;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppBaseRequest;

import java.util.Map;

/**
 * RedeemRequest class.
 */
public class RedeemRequest extends AppBaseRequest {

    private final String token;
    private final String code;

    private RedeemRequest(final Builder builder) {
        // context is inherited from AppBaseRequest, so it is assigned without this.
        context = builder.context;
        this.token = builder.token;
        this.code = builder.code;
    }


    @Override
    public Map<String, Object> getRequestMap() {
        // Both entries are put on every call, before the base map is returned.
        putRequestMap("token", token);
        putRequestMap("code", code);
        return super.getRequestMap();
    }


    /**
     * Builder for RedeemRequest.
     */
    public static final class Builder {

        private Context context;
        private String token;
        private String code;

        /**
         * Set context to the builder.
         *
         * @param context context
         * @return this builder
         */
        public Builder context(final Context context) {
            this.context = context;
            return this;
        }

        /**
         * @param token login token
         * @return this builder
         */
        public Builder token(final String token) {
            this.token = token;
            return this;
        }

        /**
         * @param code redeem code
         * @return this builder
         */
        public Builder code(final String code) {
            this.code = code;
            return this;
        }

        /**
         * Factory method to build a object of RedeemRequest.

         * @return object of RedeemRequest
         */
        public RedeemRequest build() {
            // No field is checked here; a token or code never set stays null.
            return new RedeemRequest(this);
        }

    }
}
