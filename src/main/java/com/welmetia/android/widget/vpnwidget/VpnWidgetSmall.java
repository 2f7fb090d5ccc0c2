/*
 * Provides the small home-screen VPN widget. When enabled, it starts UpdateService and, if the
 * saved state is connected on the CMCC path, redraws through LocalVpnService.reloadWidgetSmall. On
 * each update it builds RemoteViews from the vpn_widget_small layout for every widget id.
 */
package com.welmetia.android.widget.vpnwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.welmetia.android.Application;
import com.welmetia.android.R;
import com.welmetia.android.backend.GoBackend;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.model.ObjTunnel;
import com.welmetia.ss.core.LocalVpnService;

public class VpnWidgetSmall extends AppWidgetProvider {
    private static final int mCounter = 0;
    private static final String ACTION_SIMPLEAPPWIDGET = "ACTION_BROADCASTWIDGETSAMPLE";
    BaseManager baseManager;
    Context context;
    private ObjTunnel objTunnel;
    private PendingIntent service;

    @Override
    public void onEnabled(final Context context) {
        this.context = context;
        final Intent intent = new Intent(context, UpdateService.class);
        // Starting UpdateService registers the receiver that handles widget click broadcasts.
        context.startService(intent);
        baseManager = new BaseManager(context);
        if(baseManager.isConnect()){
            if(baseManager.isCmcc()) {
                // The small redraw takes only the running flag, with no progress, ping or nation
                // text.
                LocalVpnService.reloadWidgetSmall(context,true);
            } else {
                // On the tunnel path the backend is fetched but nothing is redrawn.
                GoBackend backend = (GoBackend) Application.getBackend();
            }
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        // Each id is handled separately; an empty array does nothing.
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onDeleted(final Context context, final int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    public void updateAppWidget(final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId) {
        final RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.vpn_widget_small);
    }

    @Override
    public void onDisabled(final Context context) {
    }
}
