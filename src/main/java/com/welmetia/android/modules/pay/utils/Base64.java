/*
 * Encodes bytes as Base64 on a single line, with no line breaks inserted.
 */
package com.welmetia.android.modules.pay.utils;

public class Base64 {

    public static String encodeBytes(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }
}
