// Stand-in for the AllPayX (UnionPay) SDK's AllPayEngine: opens no payment screen, so nothing is paid.
package com.allpayx.sdk;

import android.app.Activity;

public final class AllPayEngine {
    private AllPayEngine() {
    }

    public static void pay(Activity activity, String tn, boolean production) {
    }
}
