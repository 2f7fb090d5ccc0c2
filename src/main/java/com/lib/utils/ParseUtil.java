/*
 * Integer and long parsing first try exact parsing, then fall back to parseDouble and truncate
 * toward zero, so "12.9" gives 12 and "-3.7" gives -3.
 */
package com.lib.utils;

/**
 * Lenient parsing: null, blank or malformed text gives 0.
 */
public class ParseUtil {

    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            // Under the cast, out-of-range text such as "1e20" saturates to Integer.MAX_VALUE.
            return (int) parseDouble(text);
        }
    }

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return (long) parseDouble(text);
        }
    }

    public static float parseFloat(String text) {
        return (float) parseDouble(text);
    }

    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
