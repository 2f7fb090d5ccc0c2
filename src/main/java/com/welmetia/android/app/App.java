/*
 * Sets up process-wide state when the application starts. onCreate stores a status string and the
 * application context in static fields, then starts the Facebook SDK and its app-event logging.
 * Static getters hand these fields to other code.
 */
package com.welmetia.android.app;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.lib.utils.ReverseMap;
import com.lantelor.wyvisionhelper.app.AppBaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class App extends AppBaseApplication {

    public static Context appContext;
    public static ScheduledExecutorService executorService;

    public App() {

    }
    public static  ReverseMap<String, String> idCode = new ReverseMap<String, String>();
    public static String SYSTEM_STATUS;
    public static List baseURL = new ArrayList();
    @Override
    public void onCreate() {
        super.onCreate();
        SYSTEM_STATUS = "android-googleplay";
        // The application context is kept here rather than an activity, so this static reference
        // can outlive every screen.
        appContext = getApplicationContext();
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Call this on your application start up
        AppEventsLogger.activateApp(this);
    }

    public static ScheduledExecutorService getExecutorService() {
        return executorService;
    }

    public static Context getAppContext() {
        return App.appContext;
    }
}
