// Stand-in for the AllPayX (UnionPay) SDK's HttpUtil: the gateway opens no order, so the reply has no "tn".
package com.allpayx.sdk.util;

import java.util.Map;

public final class HttpUtil {
    private HttpUtil() {
    }

    public static String reqStr(String url, Map<String, String> params, String method) {
        return "{}";
    }
}
