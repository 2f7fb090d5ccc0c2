package com.lantelor.wyvisionhelper.app;

import android.app.Application;
import android.graphics.Typeface;

import com.google.gson.Gson;
import com.lantelor.wyvisionhelper.api.ApiUrl;

public class AppBaseApplication extends Application {

    public static Gson gson;
    /**
     * The app ships no font file, so this is the system's regular face.
     */
    public static Typeface fontRidleyGroteskRegularTypeface;

    @Override
    public void onCreate() {
        super.onCreate();
        gson = new Gson();
        fontRidleyGroteskRegularTypeface = Typeface.DEFAULT;
        ApiUrl.init(this);
    }
}
