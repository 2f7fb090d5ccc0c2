package com.lantelor.wyvisionhelper.app;

public class AppConstants {

    /**
     * Name of the preference store that clearSharedPref leaves alone.
     */
    public static final String SP_LANGUAGE = "sp_language";

    public static String DEVICE_IMEI;

    public static class baseUrl {
        /**
         * The API base URL setting, filled by ApiUrl.init.
         */
        public static String api_cn_server_individual;
    }
}
