package com.lib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class SettingsUtil {

    /**
     * Apps can no longer read the IMEI, so the device id is ANDROID_ID ("unknown" when there is none).
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceImei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return ValidUtil.isEmpty(id) ? "unknown" : id;
    }
}
