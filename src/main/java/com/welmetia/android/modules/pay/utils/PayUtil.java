/*
 * Builds a request signature by sorting the parameters by key, joining them as key=value pairs
 * with '&', appending the end string, and passing the result with sk to EncoderUtil.Encrypt.
 */
package com.welmetia.android.modules.pay.utils;

import android.util.Log;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class PayUtil {

    public static String getSign(Map<String, String> waitStrings, String end, String sk) {
        // The map must be non-empty, because sortMapByKey returns null for null or empty input,
        // which this loop cannot iterate. For example, {b=2, a=1} with end "X" becomes "a=1&b=2X".
        Map<String, String> linkedMap = sortMapByKey(waitStrings);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : linkedMap.entrySet()) {
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            sb.append('&');
        }
        sb.deleteCharAt(sb.lastIndexOf("&"));

        sb.append(end);
        String sign = EncoderUtil.Encrypt(sb.toString(), sk);
        Log.i("opp", sign);
        return sign;
    }

    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    //比较map
    static class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {
            // Plain String ordering by UTF-16 code units, so uppercase keys sort before lowercase
            // ones.
            return str1.compareTo(str2);
        }
    }
}
