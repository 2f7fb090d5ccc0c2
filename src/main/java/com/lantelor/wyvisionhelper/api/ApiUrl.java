package com.lantelor.wyvisionhelper.api;

import android.content.Context;

import com.lantelor.wyvisionhelper.app.AppConstants;
import com.welmetia.android.R;

public class ApiUrl {

    /**
     * System property that, when set, replaces R.string.api_base_url as the base URL.
     */
    public static final String PROPERTY_BASE_URL = "welmetia.api.url";

    /**
     * System property that, when set, replaces R.string.gateway_url as the gateway address SplashActivity asks.
     */
    public static final String PROPERTY_GATEWAY_URL = "welmetia.gateway.url";

    /**
     * Base URL of every request; init sets it, SplashActivity may replace it.
     */
    public static String BASE_URL_LIVE;

    /**
     * Reads the base URL setting into BASE_URL_LIVE and AppConstants.baseUrl.api_cn_server_individual.
     */
    public static void init(Context context) {
        BASE_URL_LIVE = AppConstants.baseUrl.api_cn_server_individual = System.getProperty(PROPERTY_BASE_URL, context.getString(R.string.api_base_url));
    }

    public static String getGatewayUrl(Context context) {
        return System.getProperty(PROPERTY_GATEWAY_URL, context.getString(R.string.gateway_url));
    }

    public static String getCurrentBaseUrl(int apiLink) {
        return BASE_URL_LIVE;
    }
}
