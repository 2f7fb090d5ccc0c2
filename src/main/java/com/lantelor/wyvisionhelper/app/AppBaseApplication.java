/*
 * Sets up shared state once per process at startup: one Gson instance, the regular typeface loaded
 * from assets, and the API base URL through ApiUrl.init.
 */
package com.lantelor.wyvisionhelper.app;

import android.app.Application;
import android.graphics.Typeface;

import com.google.gson.Gson;
import com.lantelor.wyvisionhelper.api.ApiUrl;

public class AppBaseApplication extends Application {

    public static Gson gson;
    /** The regular face from assets/fonts, shared by the pickers. */
    public static Typeface fontRidleyGroteskRegularTypeface;

    @Override
    public void onCreate() {
        super.onCreate();
        gson = new Gson();
        fontRidleyGroteskRegularTypeface = Typeface.createFromAsset(getAssets(), "fonts/RidleyGrotesk-Regular.ttf");
        ApiUrl.init(this);
    }
}
