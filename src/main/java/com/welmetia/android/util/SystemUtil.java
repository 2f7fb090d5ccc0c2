package com.welmetia.android.util;

import android.os.Build;

/**
 * Device facts sent as the device name ("brand:model") when signing in.
 */
public final class SystemUtil {
    private SystemUtil() {
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
