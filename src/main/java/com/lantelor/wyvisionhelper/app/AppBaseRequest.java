package com.lantelor.wyvisionhelper.app;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Form fields of a request. A null value is left out, because a form field can't carry null.
 */
public class AppBaseRequest {

    /**
     * Field that putRequestPublicKey adds, and the client key it carries.
     */
    private static final String PUBLIC_KEY = "public_key", PUBLIC_KEY_VALUE = "welmetia-android";

    protected Context context;
    private final Map<String, Object> requestMap = new HashMap<>();

    public AppBaseRequest() {
    }

    public Map<String, Object> getRequestMap() {
        return requestMap;
    }

    public void putRequestMap(String key, Object value) {
        if (value == null) {
            requestMap.remove(key);
        } else {
            requestMap.put(key, value);
        }
    }

    public void putRequestPublicKey() {
        putRequestMap(PUBLIC_KEY, PUBLIC_KEY_VALUE);
    }
}
