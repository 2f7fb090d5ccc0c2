/*
 * Started service that watches connectivity while a VPN is up. A start command with extras records
 * the flags, and if the tunnel is up or the CMCC flag is set, it schedules runTask every 2
 * seconds. Each run pings baidu.com when the model's country code is CN, otherwise google.com. The
 * ping callbacks share disconnectCount and isConnected and broadcast each result. They show a
 * notification after repeated failures, and again when a ping succeeds after the service was
 * marked disconnected.
 */
package com.welmetia.android.modules.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.welmetia.android.Application;
import com.welmetia.android.app.App;
import com.wireguard.android.backend.Tunnel;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.model.ObjTunnel;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.util.AppNotificationManagerUtil;
import com.welmetia.android.widget.ping.PingRunnable;
import com.welmetia.ss.core.LocalVpnService;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NetworkService extends Service {

    BaseManager baseManager;
    String ppKey;

    private AppNotificationManagerUtil mNotificationManager;
    public ScheduledExecutorService executorService;

    /**
     * One intent is reused for every broadcast, and each ping overwrites its ARG_NOTIFICATION_PING
     * extra.
     */
    Intent intent = new Intent("com.welmetia.android");
    boolean isConnected;
    boolean isCMCCConnect;
    /**
     * Counts consecutive failed pings; any successful ping resets it to 0.
     */
    int disconnectCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without extras schedules nothing.
        if (intent!= null && intent.getExtras()!=null) {
            LogUtil.logError("service","onStartCommand ===ture");
            isCMCCConnect = intent.getExtras().getBoolean("ARG_NOTIFICATION_ISCMCC");
            ppKey = intent.getExtras().getString("ARG_NOTIFICATION_PPKEY");
            checkNetwork();
        } else{
            LogUtil.logError("service","onStartCommand ===false");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseManager = new BaseManager(this);
        executorService = App.getExecutorService();
        mNotificationManager = new AppNotificationManagerUtil(this);
    }
    /**
     * Event when Service ends
     */
    @Override
    public void onDestroy() {
        // With this set to true, a success callback that arrives after destruction does not show
        // the reconnect notification.
        isConnected = true;
        super.onDestroy();
        LogUtil.logError("service","onDestroy");
        if (null != executorService) {
            executorService.shutdown();
        }
    }

    /**
     * Starts pinging every 2 seconds while the VPN is up.
     */
    private void checkNetwork() {
        disconnectCount = 0;
        ObjTunnel objTunnel = Application.getCurrentObjTunnel();
        // && binds tighter than ||, so the CMCC flag alone is enough; otherwise a non-null tunnel
        // must be UP.
        isConnected = isCMCCConnect || objTunnel != null && objTunnel.getState() == Tunnel.State.UP;
        if (isConnected) {

                if (executorService == null) {
                    executorService = Executors.newSingleThreadScheduledExecutor();
                }
                // Each start with extras that finds a connection adds another repeating task to
                // the same executor, and earlier tasks are not cancelled here.
                executorService.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        runTask();
                    }
                },0,2, TimeUnit.SECONDS);

        }
    }

    public void runTask() {
        final NationalChildVPNModel countryInfo = baseManager.getVpnConnectModel();
        // The comparison ignores case, so "cn" also selects the China host, and an empty code
        // gives false.
        boolean isChina = !ValidUtil.isEmpty(countryInfo.getCountryCode())? countryInfo.getCountryCode().equalsIgnoreCase("CN") : false;
        String ipAddress =  isChina ?"baidu.com" : "google.com";
        LogUtil.logError("ccaaa","==="+countryInfo.getCountryCode()+"____"+isChina+"____" + ipAddress);
        // Pings go through the serial executor, so they run one at a time in queue order.
        AsyncTask.SERIAL_EXECUTOR.execute(new PingRunnable(ipAddress, Application.getAppContext(), true, 1000, new PingRunnable.OnPingListener() {
            @Override
            public void onPingSuccess(long result) {
                LogUtil.logError("ccccc","check speed result tx+"+result);
                int value = (int) result;
                // Non-positive results count as failures. The check comes before the increment, so
                // the sixth consecutive failure (count 5) shows the notification. At count 21 the
                // next failure resets it to 0 and then 1, so the notification fires again on
                // failures 27, 48 and so on.
                if (value <=0) {
                    if (disconnectCount == 5) {
                        isConnected = false;
                        showNotification(true);
                    }
                    if (disconnectCount > 20) {
                        disconnectCount = 0;
                    }
                    disconnectCount ++;
                    LogUtil.logError("service","show count ="+disconnectCount);
                } else {

                    LogUtil.logError("service","show notification ="+isConnected);
                    disconnectCount = 0;
                    // The restored notification appears only on the change from disconnected to
                    // connected, not on every success.
                    if (!isConnected) {
                        isConnected = true;
                        showNotification(false);
                    }
                }
                intent.putExtra("ARG_NOTIFICATION_PING",value);
                sendBroadcast(intent);
            }

            @Override
            public void onPingError(long result) {
                // Any ping error marks the service disconnected at once, so the next success shows
                // the restored notification even before six failures.
                isConnected = false;
                if (disconnectCount == 5) {
                    isConnected = false;
                    showNotification(true);
                }
                // This path resets at count 31 instead of 21, but it shares the counter with the
                // success path.
                if (disconnectCount > 30) {
                    disconnectCount = 0;
                }
                disconnectCount ++;
                LogUtil.logError("service","show count ="+disconnectCount);
                // A failed ping is broadcast as -1.
                intent.putExtra("ARG_NOTIFICATION_PING",-1);
                sendBroadcast(intent);
            }
        }));
    }

    /**
     * A running LocalVpnService is enough; otherwise the current tunnel must exist and be UP.
     */
    public boolean vpnIsConnect() {
        if (LocalVpnService.IsRunning) {
            return LocalVpnService.IsRunning;
        } else {
            ObjTunnel objTunnel = Application.getCurrentObjTunnel();
            if (objTunnel != null && objTunnel.getState() == Tunnel.State.UP) {
                return true;
            }
        }
        return false;
    }

    private void showNotification(boolean isClearALL) {
        // Receives true after repeated failures and false on recovery.
        mNotificationManager.showDetailsNotificationWithAllAction(isClearALL);
    }

}
