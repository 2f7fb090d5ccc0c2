/*
 * Logcat wrappers; String.valueOf turns a null message into the text "null".
 */
package com.lib.utils;

import android.util.Log;

public class LogUtil {

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
