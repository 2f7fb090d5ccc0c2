// Stand-in for the proxy-mode ("CMCC") VPN engine, a whole packet-forwarding proxy that can't run
// here: it takes ProxyUrl, sets IsRunning, tells the listeners, and stops when IsRunning is
// cleared. No packets move. Its widget statics fill the vpn_widget / vpn_widget_small widgets.
package com.welmetia.ss.core;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.welmetia.android.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalVpnService extends android.net.VpnService implements Runnable {
    public static volatile boolean IsRunning = false;
    public static String ProxyUrl;
    public static String country;

    private static final List<onStatusChangedListener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private Thread vpnThread;

    public interface onStatusChangedListener {
        void onStatusChanged(String status, Boolean isRunning);

        void onLogReceived(String logString);
    }

    public static void addOnStatusChangedListener(onStatusChangedListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public static void removeOnStatusChangedListener(onStatusChangedListener listener) {
        listeners.remove(listener);
    }

    private static void onStatusChanged(final String status, final boolean isRunning) {
        handler.post(() -> {
            for (onStatusChangedListener listener : listeners)
                listener.onStatusChanged(status, isRunning);
        });
    }

    private static void writeLog(final String log) {
        handler.post(() -> {
            for (onStatusChangedListener listener : listeners)
                listener.onLogReceived(log);
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (vpnThread == null || !vpnThread.isAlive()) {
            IsRunning = true;
            vpnThread = new Thread(this, "LocalVpnService");
            vpnThread.start();
        }
        return START_STICKY;
    }

    @Override
    public void run() {
        writeLog("proxy " + ProxyUrl + " (" + country + ")");
        onStatusChanged("connected", true);
        try {
            while (IsRunning)
                Thread.sleep(100);
        } catch (InterruptedException e) {
            IsRunning = false;
        }
        onStatusChanged("disconnected", false);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        IsRunning = false;
        if (vpnThread != null)
            vpnThread.interrupt();
        super.onDestroy();
    }

    public static void reloadWidget(Context context, boolean connected, String progress, String ping, String nationName) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.vpn_widget);
        views.setImageViewResource(R.id.image_view_widget_status, connected ? android.R.drawable.presence_online : android.R.drawable.presence_offline);
        views.setTextViewText(R.id.text_view_widget_nation, nationName);
        views.setTextViewText(R.id.text_view_widget_progress, progress);
        views.setTextViewText(R.id.text_view_widget_ping, ping);
        // a full update replaces the tap that VpnWidget set, so it is set again
        Intent open = new Intent().setClassName(context, "com.welmetia.android.modules.main.activity.SplashActivity");
        views.setOnClickPendingIntent(R.id.relative_layout_widget, PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        update(context, "VpnWidget", views);
    }

    /**
     * A tap on the small widget asks UpdateService to connect or disconnect.
     */
    public static void reloadWidgetSmall(Context context, boolean connected) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.vpn_widget_small);
        views.setImageViewResource(R.id.image_view_widget_status, connected ? android.R.drawable.presence_online : android.R.drawable.presence_offline);
        Intent click = new Intent("android.VpnMyWidget.ACTION_ON_CLICK").setPackage(context.getPackageName());
        views.setOnClickPendingIntent(R.id.relative_layout_widget_small, PendingIntent.getBroadcast(context, 0, click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        update(context, "VpnWidgetSmall", views);
    }

    private static void update(Context context, String provider, RemoteViews views) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ComponentName name = new ComponentName(context, "com.welmetia.android.widget.vpnwidget." + provider);
        manager.updateAppWidget(manager.getAppWidgetIds(name), views);
    }
}
