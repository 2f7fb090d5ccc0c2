/*
 * Pulls one value out of a JSON object string as text. Unparseable input gives "", and a missing
 * key also gives "" because optString returns that.
 */
package com.welmetia.android.modules.pay.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    public static String getParam(String jsonString, String key) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            return jsonObject.optString(key);
        } else {
            return "";
        }
    }
}
