package com.welmetia.android.manager;

import android.content.Context;

/**
 * The app's local database access; BaseManager creates one and makes no call on it.
 */
public class DbManager {

    public DbManager(Context context) {
    }
}
