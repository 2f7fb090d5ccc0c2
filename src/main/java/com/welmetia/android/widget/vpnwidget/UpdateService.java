/*
 * Runs the widget's VPN toggle as a started service, working over two connection paths: a proxy
 * path through LocalVpnService and a WireGuard path through ObjTunnel. onCreate registers the
 * click receiver, creates BaseManager and subscribes to LocalVpnService status; onDestroy undoes
 * the receiver and the subscription. A click does one of three things: it stops a running proxy,
 * toggles an existing tunnel, or reconnects from the model and connection data saved in
 * BaseManager, taking the proxy path when the country code is "CMCC". Each result is saved with
 * setIsConnect and broadcast on one shared intent as a "nationalname" extra, where an empty name
 * means disconnected.
 */
package com.welmetia.android.widget.vpnwidget;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.widget.Toast;

import com.welmetia.android.Application;
import com.welmetia.android.R;
import com.wireguard.android.backend.Tunnel;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.model.ObjTunnel;
import com.welmetia.android.model.TunnelManager;
import com.welmetia.android.modules.main.activity.SplashActivity;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.modules.main.response.ConnectResponse;
import com.welmetia.android.util.AppValidUtil;
import com.welmetia.android.util.ExceptionLoggers;
import com.welmetia.android.viewmodel.Interfacelocal;
import com.welmetia.android.viewmodel.Peerlocal;
import com.wireguard.config.Config;
import com.wireguard.config.Peer;
import com.welmetia.ss.core.AppProxyManager;
import com.welmetia.ss.core.LocalVpnService;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UpdateService extends Service implements LocalVpnService.onStatusChangedListener {

    /**
     * Only broadcasts carrying exactly this action reach onClick through broadcastReceiver.
     */
    public static final String ACTION_ON_CLICK = "android.VpnMyWidget.ACTION_ON_CLICK";
    /**
     * Shared by every instance and filled once by the static block, so it already holds the click
     * action when onCreate registers the receiver.
     */
    private static final IntentFilter intentFilter = new IntentFilter();

    private static final int START_VPN_SERVICE_REQUEST_CODE = 1985;
    /**
     * Country code that selects the LocalVpnService path in onClick instead of building a tunnel.
     */
    private final String cmccKey = "CMCC";
    /**
     * One intent is reused for every status broadcast, and each putExtra overwrites
     * "nationalname", so each broadcast carries only the latest name.
     */
    private final Intent intent = new Intent("com.welmetia.android");

    static {
        intentFilter.addAction(ACTION_ON_CLICK);
    }

    private BaseManager baseManager;
    /**
     * Requested on-state for the proxy path; startVPNService clears it when the URL fails
     * validation.
     */
    private boolean isChecked = true;
    /**
     * Set by connectShadowSock and copied into LocalVpnService.ProxyUrl just before that service
     * is started.
     */
    private String shadowSockUrl = "";

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(broadcastReceiver, intentFilter);
        baseManager = new BaseManager<>(this);
        // Subscribes to proxy status and creates appProxyManager, which connectShadowSock needs
        // before it can run.
        initShadowSock();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations are undone here so no click or status callback reaches a destroyed
        // service.
        unregisterReceiver(broadcastReceiver);
        LocalVpnService.removeOnStatusChangedListener(this);
    }

    public void onClick(final Context context) {
        ObjTunnel objTunnel = Application.getCurrentObjTunnel();
        if (LocalVpnService.IsRunning) {
            // Clearing the shared IsRunning flag is how the proxy path is asked to stop; no
            // broadcast is sent here.
            LocalVpnService.IsRunning = false;
            return;
        } else if (vpnIsConnect() && objTunnel != null) {
            objTunnel.setState(Tunnel.State.TOGGLE).whenComplete(this::onToggleFinished);
            return;
        } else if (isProcessExist(context, android.os.Process.myPid())) {
                NationalChildVPNModel model = baseManager.getVpnConnectModel();
                ConnectResponse connectResponse = baseManager.getVpnInfo();
                // Both the saved model and the saved response must be non-empty; otherwise the
                // click does nothing.
                if (!ValidUtil.isEmpty(model) && !ValidUtil.isEmpty(connectResponse)) {
                    // The match ignores case, so "cmcc" also takes the proxy path, and the model's
                    // public key is passed in as the proxy URL.
                    if (model.getCountryCode().equalsIgnoreCase(cmccKey)) {
                        connectShadowSock(model.getPublic_key(), model);
                    } else {
                        connectVPN(connectResponse, model);
                    }
                }
                return;
            } else {
                final Intent intent = new Intent(context, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
    }

    /**
     * A successful toggle is silent; a failure is logged and shown as a toast, using the
     * toggle_error text with the unwrapped exception message.
     */
    private void onToggleFinished(final Tunnel.State newState, final Throwable throwable) {
        if (throwable == null)
            return;

        String message = getString(R.string.toggle_error, ExceptionLoggers.unwrapMessage(throwable));
        LogUtil.logError("UpdateService",message + throwable);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The proxy flag wins when set; otherwise the result is true only for a non-null current
     * tunnel in state UP.
     */
    public boolean vpnIsConnect() {
        if (LocalVpnService.IsRunning) {
            return LocalVpnService.IsRunning;
        } else {
            ObjTunnel objTunnel = Application.getCurrentObjTunnel();
            return objTunnel != null && objTunnel.getState() == Tunnel.State.UP;
        }
    }

    /**
     * Saves the response, then builds a WireGuard config from it: one peer (keepalive 15 seconds,
     * public key, endpoint, allowed IPs) and an interface (private key, addresses, DNS). It then
     * asks for a new DOWN tunnel, named after the nation, to go up. Any exception while building
     * or resolving is shown as a toast and broadcast as an empty name.
     */
    public void connectVPN(ConnectResponse connectResponse, NationalChildVPNModel model) {
        baseManager.setVpnInfo(connectResponse);
        try {
            LogUtil.logError("MainFragment", "tuner connect -");
            Peerlocal peerlocal = new Peerlocal();
            peerlocal.setPersistentKeepalive("15");
            peerlocal.setPublicKey(connectResponse.getPublic_key());
            peerlocal.setEndpoint(connectResponse.getEnd_point());
            peerlocal.setAllowedIps(connectResponse.getAllow_ips());
            final Collection<Peer> peers = new ArrayList<>();
            peers.add(peerlocal.resolve());
            Interfacelocal interfacelocal = new Interfacelocal();
            interfacelocal.setPrivateKey(connectResponse.getPrivate_key());
            interfacelocal.setAddresses(connectResponse.getIp());
            interfacelocal.setDnsServers(connectResponse.getDns());
            final List<String> appList = baseManager.getUnSelectedApp();
            // Unselected apps are excluded from the tunnel; with an empty list, no app is
            // excluded.
            if (!ValidUtil.isEmpty(appList))
                interfacelocal.setExcludedApplications(appList);
            Config config = new Config.Builder()
                    .setInterface(interfacelocal.resolve())
                    .addPeers(peers)
                    .build();
            TunnelManager tunnelManager = Application.getTunnelManager();
            ObjTunnel objTunnel = new ObjTunnel(tunnelManager, config, model.getNationName(), Tunnel.State.DOWN);
            setTunnelStateWithPermissionsResult(objTunnel, true, model);
        } catch (Exception e) {
            LogUtil.logError("update service","tuner error -" + e);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            intent.putExtra("nationalname", "");
            sendBroadcast(intent);
        }
    }

    /**
     * Tunnel.State.of maps true to UP and false to DOWN. On success, bringing the tunnel up marks
     * it connected and broadcasts the nation name only if that name is non-empty, while bringing
     * it down marks it disconnected. On failure the code shows a toast and broadcasts an empty
     * name, but leaves the saved connect flag unchanged.
     */
    private void setTunnelStateWithPermissionsResult(final ObjTunnel tunnel, final boolean state, NationalChildVPNModel model) {
        tunnel.setState(Tunnel.State.of(state)).whenComplete((newState, throwable) -> {
            if (throwable == null) {
                if (state) {
                    baseManager.setIsConnect(true);
                    if (!ValidUtil.isEmpty(model.getNationName())) {
                        intent.putExtra("nationalname", model.getNationName());
                        sendBroadcast(intent);
                    }
                } else {
                    baseManager.setIsConnect(false);
                    intent.putExtra("nationalname", "");
                    sendBroadcast(intent);
                    return;
                }
            } else {
                Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_LONG).show();
                intent.putExtra("nationalname", "");
                sendBroadcast(intent);
                return;

            }
        });
    }

    /**
     * appProxyManager is created only on Lollipop or above; the listener added here is removed in
     * onDestroy.
     */
    private void initShadowSock() {
        LocalVpnService.addOnStatusChangedListener(this);
        /* Check platform support
         */
        if (AppProxyManager.isLollipopOrAbove)
            appProxyManager = new AppProxyManager(this);
    }

    public void connectShadowSock(String url, NationalChildVPNModel model) {
        final List<String> appList = baseManager.getUnSelectedApp();
        // The proxy app list is cleared first, so only the current unselected apps are passed to
        // addProxyApp.
        appProxyManager.proxyAppInfo.clear();
        if (!ValidUtil.isEmpty(appList))
            appProxyManager.addProxyApp(appList);

        List<NationalVPNModel> temp = baseManager.getAllNationalVPNResponse().getNationalVPNModelList();
        // The loop does not break, so the last entry with a matching code sets the label, for
        // example parent "Japan" and child "Tokyo" give "Japan - Tokyo".
        for (int i = 0; i < temp.size(); i++) {
            if (!ValidUtil.isEmpty(temp.get(i).getCountryCode()) && temp.get(i).getCountryCode().equalsIgnoreCase(model.getCountryCode())) {
                LocalVpnService.country = temp.get(i).getNationName() + " - " + model.getNationName();
            }
        }
        shadowSockUrl = url;
        isChecked = true;
        // isChecked is true here, so a stopped proxy is started and a running one is stopped by
        // clearing IsRunning.
        if (LocalVpnService.IsRunning != isChecked) {
            if (isChecked) {
                startVPNService();
            } else {
                LocalVpnService.IsRunning = false;
            }
        } else {
            LocalVpnService.IsRunning = false;
        }
    }

    private void startVPNService() {
        // An invalid URL clears isChecked and starts nothing.
        if (!AppValidUtil.isValidUrl(shadowSockUrl)) {
            isChecked = false;
            return;
        }
        isChecked = true;
        // The static URL is set before startService, so it is already in place when
        // LocalVpnService is started.
        LocalVpnService.ProxyUrl = shadowSockUrl;
        startService(new Intent(this, LocalVpnService.class));
    }

    @Override
    public void onStatusChanged(String status, Boolean isRunning) {
        if(isRunning){
            baseManager.setIsConnect(true);
            NationalChildVPNModel model = baseManager.getVpnConnectModel();
            if (!ValidUtil.isEmpty(model)) {
                intent.putExtra("nationalname", model.getNationName());
                sendBroadcast(intent);
            }
        } else {
            baseManager.setIsConnect(false);
            intent.putExtra("nationalname", "");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onLogReceived(String logString) {
    }

    /**
     * Scans the running app processes for the given pid; the result is false when ActivityManager
     * is null or no entry matches.
     */
    public static boolean isProcessExist(Context context, int pid) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Service.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid)
                    return true;
            }
        }
        return false;
    }

    /**
     * Forwards only ACTION_ON_CLICK broadcasts to onClick; it is registered in onCreate and
     * unregistered in onDestroy.
     */
    public final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_ON_CLICK))
                onClick(context);
        }
    };

    /**
     * Holds the apps passed to the proxy; it is set in initShadowSock and used by
     * connectShadowSock.
     */
    AppProxyManager appProxyManager;
}
