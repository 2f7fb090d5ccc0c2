// Stand-in for the proxy-mode engine's per-app list: it only keeps the package names that the
// proxy would leave out; LocalVpnService (a stand-in too) moves no packets.
package com.welmetia.ss.core;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class AppProxyManager {
    public static boolean isLollipopOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public final List<String> proxyAppInfo = new ArrayList<>();

    public AppProxyManager(Context context) {
    }

    public void addProxyApp(List<String> packageNames) {
        proxyAppInfo.addAll(packageNames);
    }
}
