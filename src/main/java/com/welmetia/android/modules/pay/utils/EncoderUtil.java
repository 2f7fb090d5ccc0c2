package com.welmetia.android.modules.pay.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class EncoderUtil {

    /**
     * Lower-case hex digest of the UTF-8 text with the named algorithm (e.g. "MD5"); "" when the
     * algorithm is unknown.
     */
    public static String Encrypt(String text, String algorithm) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
