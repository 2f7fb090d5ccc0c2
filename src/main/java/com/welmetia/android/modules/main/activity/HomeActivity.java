/*
 * Runs the home screen of a VPN client. It fetches the node list, pings the recommended nodes to
 * pick the fastest, and connects either through a WireGuard tunnel (ObjTunnel on the Go backend)
 * or, for nodes whose country code is "CMCC", through the local proxy service LocalVpnService.
 * Server requests go through baseManager, and their replies return through the
 * GetAllNationalVPNView callbacks (onSuccess… and onErrorResponse), which pass work on to the next
 * step. A normal connect runs showGifLoading, then nationalChildClick or getDefaultPort,
 * requestKeyFromServer, onSuccessConnect, connectVPN, setTunnelStateWithPermissionsResult and
 * finally setVpnStatus. The fields vpnConnectNModel, mainNationalVPNModel and isCMCCConnect carry
 * that state between the steps.
 */
package com.welmetia.android.modules.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.Application;
import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.model.ObjTunnel;
import com.welmetia.android.model.TunnelManager;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.baseurl.request.GetDomainListRequest;
import com.welmetia.android.modules.bind.activity.BindActivity;
import com.welmetia.android.modules.main.fragment.PersonInfoFragment;
import com.welmetia.android.modules.main.model.AnnouncementModel;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.modules.main.request.ConnectRequest;
import com.welmetia.android.modules.main.request.DefaultServiceRequest;
import com.welmetia.android.modules.main.request.GetAllNationalVPNRequest;
import com.welmetia.android.modules.main.response.ConnectResponse;
import com.welmetia.android.modules.main.response.DefaultNodeResponse;
import com.welmetia.android.modules.main.response.GetAllNationalVPNResponse;
import com.welmetia.android.modules.main.response.GetAnnouncementResponse;
import com.welmetia.android.modules.main.response.GetRecommendVPNResponse;
import com.welmetia.android.modules.main.response.GetUerResponse;
import com.welmetia.android.modules.main.response.ImageStatusResponse;
import com.welmetia.android.modules.main.response.LogoutResponse;
import com.welmetia.android.modules.main.view.ConnectivityReceiverListener;
import com.welmetia.android.modules.main.view.GetAllNationalVPNView;
import com.welmetia.android.modules.member.activity.MemberActivity;
import com.welmetia.android.modules.message.activity.MessageActivity;
import com.welmetia.android.modules.message.response.GetWebLoginUrlResponse;
import com.welmetia.android.modules.service.NetworkService;
import com.welmetia.android.modules.service.UpdateAppService;
import com.welmetia.android.modules.task.activity.AgentDetailActivity;
import com.welmetia.android.modules.task.fragment.AgentDetailFragment;
import com.welmetia.android.modules.task.fragment.SharePromoteFragment;
import com.welmetia.android.modules.task.fragment.TaskFragment;
import com.welmetia.android.util.AppValidUtil;
import com.welmetia.android.viewmodel.Interfacelocal;
import com.welmetia.android.viewmodel.Peerlocal;
import com.welmetia.android.widget.BoldFontTextView;
import com.welmetia.android.widget.RegularFontTextView;
import com.welmetia.android.widget.apng.APngDrawable;
import com.welmetia.android.widget.apng.AnimationCallback;
import com.welmetia.android.widget.carbon.widget.FrameLayout;
import com.welmetia.android.widget.ping.PingRunnable;
import com.welmetia.android.widget.vpnwidget.UpdateService;
import com.wireguard.config.Config;
import com.wireguard.config.Peer;
import com.welmetia.ss.core.AppProxyManager;
import com.welmetia.ss.core.LocalVpnService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.MediaUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.SettingsUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.SmoothNestedScrollView;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class HomeActivity extends AppBaseActivity implements GetAllNationalVPNView, LocalVpnService.onStatusChangedListener {
    private final Handler handler = new Handler();
    /**
     * Request code for the node picker VPNLocationActivity; its OK result carries the chosen child
     * node and its parent country, and connecting starts from them.
     */
    private final int VPN_CODE_SUCCESS = 1008;
    /**
     * Request code for the system VPN consent screen on the tunnel path; an OK result brings
     * pendingObjTunnel up.
     */
    private static final int REQUEST_CODE_VPN_PERMISSION = 23491;
    /**
     * Request code for the consent screen on the proxy path; an OK result runs startVPNService and
     * any other result clears isChecked.
     */
    private static final int START_VPN_SERVICE_REQUEST_CODE = 1985;
    /**
     * Static, so it outlives this activity instance. It holds the public key from the last tunnel
     * connect reply, and checkNetwork passes it to NetworkService.
     */
    static String ppKey = "";
    /**
     * The node being connected or last connected. Many steps read it after an asynchronous reply,
     * so it must be set before the request whose reply uses it.
     */
    private NationalChildVPNModel vpnConnectNModel;
    /**
     * The node shown as the current selection. It is set from the picker, the reconnect button, or
     * the ping round.
     */
    private NationalChildVPNModel vpnSelectedNModel;
    /**
     * The first entry of the local history, kept by loadRecentData. After a ping round it wins
     * over the fastest node.
     */
    private NationalChildVPNModel vpnrecentNModel;
    /**
     * The parent country group of the node being connected. It supplies the flag and the
     * "Country-Node" label, and addHistory reads its name and icon.
     */
    private NationalVPNModel mainNationalVPNModel;
    private MsgReceiver msgReceiver;
    /**
     * Each dialog field is reassigned whenever a dialog of that kind is created, so the click
     * listeners dismiss the most recent instance.
     */
    private AlertDialog successDialog, announcementDialog, imageDialog, ffDialog, gameDialog, firstImageDialog, busyDialog, taskDialog;

    @BindView(R.id.radio_vpn)
    RadioButton radioVpn;
    @BindView(R.id.radio_my)
    RadioButton radioMy;
    @BindView(R.id.radio_share)
    RadioButton radioShare;

    @BindView(R.id.text_view_connectstatus)
    AppCompatTextView textViewConnectstatus;
    @BindView(R.id.linear_layout_ping)
    LinearLayout linearLayoutPing;

    /**
     * Holds a built tunnel only while the consent screen is open. connectVPN sets it and a
     * successful onActivityResult consumes it and clears it.
     */
    public ObjTunnel pendingObjTunnel;
    APngDrawable aPngDrawable;
    /**
     * Static pool of two threads shared by every instance; the APNG loading animation decodes its
     * frames on it.
     */
    private static final ExecutorService apngExecutor = Executors.newFixedThreadPool(2);


    @BindView(R.id.text_view_ping)
    AppCompatTextView textViewPing;

    @BindView(R.id.linear_layout_success)
    LinearLayout linearLayoutSuccess;

    @BindView(R.id.image_view_vpn)
    AppCompatImageView imageViewVpn;
    @BindView(R.id.text_view_selected)
    BoldFontTextView textViewSelected;
    @BindView(R.id.text_view_vpn_status)
    RegularFontTextView textViewVpnStatus;
    @BindView(R.id.text_view_band_width)
    AppCompatTextView textViewBandWidth;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.relative_layout_bg_click)
    RelativeLayout relativeLayoutBgClick;

    @BindView(R.id.imageview_disconnect)
    AppCompatImageView imageviewDisconnect;
    @BindView(R.id.text_view_timer)
    AppCompatTextView textViewTimer;

    @BindView(R.id.text_view_circle)
    RegularFontTextView textViewCircle;
    private BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.nested_scroll_view)
    SmoothNestedScrollView nestedScrollView;

    private AlertDialog displayDialog;
    public AlertDialog vipLevelDialog;
    private AlertDialog errorDialog;
    private AlertDialog cmccDialog;

    /**
     * The best round trip in milliseconds and its node for the current ping round. Both are reset
     * before each round, so 1000 ms is the bar a node must beat.
     */
    int goodPing = 1000;
    NationalChildVPNModel goodChild = null;

    ///////////shadow sock////////////////////////////
    AppProxyManager appProxyManager;
    /**
     * A node whose country code equals this value, ignoring case, is connected through the proxy
     * path instead of the tunnel.
     */
    private final String cmccKey = "CMCC";
    /**
     * Set to true on every connectShadowSock call and by a proxy start that passes URL validation.
     * It is cleared by a cancelled consent or an invalid URL.
     */
    private boolean isChecked = true;
    /**
     * Changed only in onStatusChanged. It decides whether disconnect and widget refresh go through
     * the proxy or the tunnel backend.
     */
    private boolean isCMCCConnect = false;
    /**
     * Result of the SIM check made once in onBindData; only is4G reads it.
     */
    private boolean isCMCC;

    /**
     * Proxy address taken from the node's public key field. startVPNService reads it after
     * consent, because consent may be granted only in a later activity result.
     */
    private String shadowSockUrl = "";

    @Override
    public void onSetupView() {
        super.onSetupView();
        // The layout and fragment container are set here, before onBindData runs, because the
        // bound views and fragment switching depend on them.
        setLayoutView(R.layout.activity_home);
        setFrameLayoutView(R.id.frame_layout_main);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        fullScreen(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The manager receives this activity as both context and view, so every request it sends
        // reports back through this class's onSuccess and onErrorResponse methods.
        baseManager = new BaseManager<>(this, this);

        // The receiver is registered once per instance and unregistered in onDestroy. It takes
        // broadcasts with the action "com.welmetia.android" that carry a node name or a ping.
        if (msgReceiver == null) {
            msgReceiver = new MsgReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.welmetia.android");
            registerReceiver(msgReceiver, filter);
        }

        // Order matters. initShadowSock registers the proxy status listener and creates
        // appProxyManager before any connect can start, and initViewVpn creates
        // bottomSheetBehavior, which the click and back handlers use.
        initShadowSock();
        initView();
        initViewVpn();

        whatNew();
        firstTimeDisplay();
        Intent intent = getIntent();
        // A true "testing" extra marks a return from card payment. A status of "fail", ignoring
        // case, shows the failure dialog; any other status, including a missing one, shows
        // success. Announcements are fetched only when the activity was not opened from a payment.
        boolean whetherPayment = intent.getBooleanExtra("testing", false);
        String status = intent.getStringExtra("status");
        if (whetherPayment) {
            if (!ValidUtil.isEmpty(status) && status.equalsIgnoreCase("fail")) {
                successDialog = createOneButtonDialog("", getString(R.string.__t_credit_card_payment_fail), getString(R.string.__t_global_text_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        successDialog.dismiss();
                    }
                });
                successDialog.show();
            } else {
                successDialog = createOneButtonDialog("", getString(R.string.__t_credit_card_payment_success), getString(R.string.__t_global_text_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        successDialog.dismiss();
                    }
                });
                successDialog.show();
            }
        } else {
            getAnnouncement();
        }

        // The update dialog is shown on every bind while baseManager reports a newer version.
        if (baseManager.hasNewVersion()) {
            showUpdateRequiredDialog();
        }

        // When the VPN is already up this only repaints the connected status; otherwise it fetches
        // the node list, and that reply drives the ping round.
        getAllNationalVPN();

        // When the network is lost the VPN is marked down and torn down on the thread that reports
        // the loss. When it returns, the connected label is restored on the UI thread from the
        // stored node, and nothing happens if no node is stored.
        Application.getInstance().setConnectivityListener(isLost -> {
            if (isLost) {
                LogUtil.logError("aaaaacac", "ccccceeeeee");
                baseManager.setIsConnect(false);
                disconnectService();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baseManager.setIsConnect(true);
                        NationalChildVPNModel nationalModel = baseManager.getVpnConnectModel();
                        if (!ValidUtil.isEmpty(nationalModel)) {
                            setVpnStatus(nationalModel.getNationName());
                        }
                    }
                });
            }
        });

        textViewVpnStatus.setSelected(true);

        // The SIM check runs once per bind and its result is cached in isCMCC.
        isCMCC = isCmCC();
        // UpdateService is started on every bind.
        Intent service = new Intent(HomeActivity.this, UpdateService.class);
        startService(service);
    }

    @OnClick({R.id.image_view_setting, R.id.image_view_share,
            R.id.radio_my, R.id.radio_share, R.id.radio_vpn, R.id.relative_layout_selected, R.id.relative_layout_bg_click, R.id.imageview_disconnect})
    public void onViewClicked(View view) {
        // The "my" and "share" tabs expand the bottom sheet and put their fragment at the root.
        // The radio is unchecked at once, so the tab works like a button; hiding the sheet checks
        // radioVpn again in the sheet callback.
        switch (view.getId()) {
            case R.id.radio_my:
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                radioMy.setChecked(false);
                switchFragmentAsRoot(PersonInfoFragment.newInstance(false));
                break;
            case R.id.radio_share:
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                radioShare.setChecked(false);
                switchFragmentAsRoot(AgentDetailFragment.newInstance());
                break;
            case R.id.image_view_share:
                switchToAgentDetailFragment();
                break;
            case R.id.image_view_setting:
                switchToMenuFragment(false);
                break;
            case R.id.relative_layout_selected:
                switchToVpnActivity();
                break;
            case R.id.relative_layout_bg_click:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            // The round button toggles. When connected it tears down whichever VPN is up and stops
            // the timer, which also resets the stored pause time to 0. When disconnected it
            // reconnects the last stored node after the entitlement check, or asks the server for
            // a default node if none is stored.
            case R.id.imageview_disconnect:
                if (vpnIsConnect()) {
                    hideGifLoading();
                    disconnectService();
                    stopTimer();
                } else {
                    vpnSelectedNModel = baseManager.getVpnConnectModel();
                    if (!ValidUtil.isEmpty(vpnSelectedNModel)) {
                        vpnConnect(vpnSelectedNModel);
                    } else {
                        getDefaultPort();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Timer callbacks are removed and the elapsed time is saved, so the next startTimer
        // resumes from that value. The receiver and the proxy status listener are released so
        // neither outlives this instance.
        handler.removeCallbacks(runnable);
        if (customHandler != null) {
            customHandler.removeCallbacks(updateTimerThread);
        }
        baseManager.setPauseTime(updatedTime);
        if (msgReceiver != null) {
            unregisterReceiver(msgReceiver);
        }
        LocalVpnService.removeOnStatusChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the shown connection time; startTimer reads it back as the starting offset.
        baseManager.setPauseTime(updatedTime);
    }

    @Override
    public void onBackPressed() {
        // With the profile or agent fragment on screen, back only hides the bottom sheet and never
        // leaves. From SharePromoteFragment the stack is cleared down to TaskFragment, with
        // ARG_TASK_GET_STATUS set to true.
        if (getCurrentFragment() instanceof PersonInfoFragment || getCurrentFragment() instanceof AgentDetailFragment) {
            if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            return;
        }
        if (getCurrentFragment() instanceof SharePromoteFragment) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_TASK_GET_STATUS", true);
            clearFragmentStack(bundle, TaskFragment.class);
        } else {
            super.onBackPressed(null);
        }
    }

    @Override
    public void onLastFragmentBackPressed() {
        // Leaving from the last fragment needs a second back press.
        doublePressToExit(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Consent for the tunnel path. An OK result with a stashed tunnel brings it up; a denial
        // or a missing tunnel shows the failure dialog.
        if (requestCode == REQUEST_CODE_VPN_PERMISSION) {
            if (resultCode == RESULT_OK && pendingObjTunnel != null) {
                setTunnelStateWithPermissionsResult(pendingObjTunnel, true);
                pendingObjTunnel = null;
            } else {
                showVpnFailConnect();
            }
        }
        if (requestCode == START_VPN_SERVICE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                startVPNService();
            } else {
                // A cancelled consent screen clears isChecked; the next connectShadowSock call sets
                // it again.
                isChecked = false;
                onLogReceived("canceled.");
            }
        }

        // Result of the node picker. The extras hold the chosen child node and its parent, and
        // checkSelectedNational passes them through scaleSmall and showGifLoading to
        // nationalChildClick, which starts the switch.
        if (requestCode == VPN_CODE_SUCCESS) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                vpnSelectedNModel = bundle.getParcelable("ARG_CHILDREN_MODEL");
                NationalVPNModel mother = bundle.getParcelable("ARG_NATION_MODEL");

                setSelectedModel(vpnSelectedNModel, mother);
                checkSelectedNational(mother, vpnSelectedNModel);
            }
        }
    }

    @Override
    public void onAllPermissionsGranted(String[] permissions) {
        // The APK download starts only after every requested permission is granted.
        download();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onSuccessDefaultService(DefaultNodeResponse response) {
        hideProgress();
        if (!ValidUtil.isEmpty(response)) {
            NationalChildVPNModel defaultModel = response.getDefaultnode();
            NationalChildVPNModel history = response.getHistory();
            int vipLevel = baseManager.getUserMemberVip();

            if (ValidUtil.isEmpty(history) || ValidUtil.isEmpty(history.getNationKey())) {
                vpnConnectNModel = defaultModel;
            } else {
                if (vipLevel >= ParseUtil.parseInt(history.getVlevel())) {
                    vpnConnectNModel = history;
                } else {
                    vpnConnectNModel = defaultModel;
                }
            }

            // Finds the parent country by country code in the cached node list. The loop stops at
            // the first match, and with no match mainNationalVPNModel keeps its earlier value.
            for (NationalVPNModel model : baseManager.getAllNationalVPNResponse().getNationalVPNModelList()) {
                if (vpnConnectNModel.getCountryCode().equalsIgnoreCase(model.getCountryCode())) {
                    mainNationalVPNModel = model;
                    break;
                }
            }

            // The chosen node is stored before the request. A proxy node connects straight away,
            // using its public key field as the proxy address; a tunnel node first requests keys,
            // and the reply arrives at onSuccessConnect.
            if (!ValidUtil.isEmpty(vpnConnectNModel) && !ValidUtil.isEmpty(vpnConnectNModel.getNationKey())) {
                baseManager.setVpnConnectModel(vpnConnectNModel);
                if (vpnConnectNModel.getCountryCode().equalsIgnoreCase(cmccKey)) {
                    connectShadowSock(vpnConnectNModel.getPublic_key());
                } else {
                    requestKeyFromServer(vpnConnectNModel.getNationKey(), false);
                }
            }
        }
    }

    /**
     * Acts as a disconnect when a VPN is up. Otherwise it shows progress and requests a default
     * node, and the reply arrives at onSuccessDefaultService.
     */
    public void getDefaultPort() {
        if (vpnIsConnect()) {
            if (isCMCCConnected()) {
                disconnectCMCC();
                disconnectCallApi();
            } else {
                disconnectService();
            }
        } else {
            showProgress();
            baseManager.getDefaultService(new DefaultServiceRequest.Builder().token(baseManager.getLoginToken()).context(this).build());
        }
    }

    @Override
    public void onSuccessConnect(ConnectResponse response, boolean isFromDisconnect) {
        baseManager.setPauseTime(0);
        addHistory(vpnConnectNModel, mainNationalVPNModel);
        if (response != null && !ValidUtil.isEmpty(vpnConnectNModel)) {
            if (vpnConnectNModel.getCountryCode().equalsIgnoreCase(cmccKey)) {
                connectShadowSock(vpnConnectNModel.getPublic_key());
            } else {
                response.setEnd_point(vpnConnectNModel.getNationIpAddress() + ":" + response.getEnd_point());
                response.setAllow_ips("0.0.0.0/0");
                response.setDns(baseManager.getDnsServer());
                connectVPN(response, vpnConnectNModel.getNationName(), isFromDisconnect);
            }
        }
    }

    public void connectService(NationalChildVPNModel vpnConnectNModel) {
        // A connect not caused by a node switch, so no second reconnect follows once the tunnel is
        // up.
        connectService(vpnConnectNModel, false);
    }

    /**
     * When a VPN is up this only takes it down and starts no new connection. When it is down, the
     * node becomes both connected and selected, is stored, and its keys are requested.
     * isFromDisconnect travels with the request and comes back in onSuccessConnect.
     */
    public void connectService(NationalChildVPNModel nationalModel, boolean isFromDisconnect) {
        if (vpnIsConnect()) {
            if (isCMCCConnected()) {
                disconnectCMCC();
            } else {
                setTunnelStateWithPermissionsResult(Application.getCurrentObjTunnel(), false);
            }
        } else {
            vpnConnectNModel = nationalModel;
            vpnSelectedNModel = nationalModel;
            setSelectedModel(vpnConnectNModel, mainNationalVPNModel);
            baseManager.setVpnConnectModel(vpnConnectNModel);
            requestKeyFromServer(nationalModel.getNationKey(), isFromDisconnect);
        }
    }

    /**
     * The request carries the login token, the node key and the device IMEI. Its reply is handled
     * by onSuccessConnect, or by onErrorResponse under the connect path.
     */
    public void requestKeyFromServer(String nationKey, boolean isFromDisconnect) {
        baseManager.connectService(new ConnectRequest.Builder()
                .token(baseManager.getLoginToken())
                .node(nationKey)
                .connect_imei(SettingsUtil.getDeviceImei(this.getAppContext()))
                .context(HomeActivity.this).build(), isFromDisconnect);
    }

    /**
     * Same request through getConnectBusy. It is used when the user chooses to continue after the
     * busy (3006) error dialog.
     */
    public void requestKeyFromServerBusy(String nationKey) {
        baseManager.getConnectBusy(new ConnectRequest.Builder()
                .token(baseManager.getLoginToken())
                .node(nationKey)
                .connect_imei(SettingsUtil.getDeviceImei(this.getAppContext()))
                .context(HomeActivity.this).build());
    }

    @Override
    public void onSuccessDisConnect(ConnectResponse response) {
        hideProgress();
    }

    /**
     * NetworkService is stopped first. Proxy mode calls the disconnect API right away. In tunnel
     * mode progress is hidden when setTunnelDisconnect completes.
     */
    public void disconnectService() {
        stopNetwork();
        if (isCMCCConnected()) {
            disconnectCMCC();
            disconnectCallApi();
        } else {
            showProgress();
            ObjTunnel tunnel = Application.getCurrentObjTunnel();
            if (!ValidUtil.isEmpty(tunnel)) {
                LogUtil.logInfo("dis_tunnel", tunnel.getName());
                // Taking the tunnel down and telling the server run side by side;
                // setTunnelDisconnect resets the UI when its state change completes.
                setTunnelDisconnect(tunnel, false);
                disconnectCallApi();
            }
        }
    }

    /**
     * Tells the server to release the node stored in baseManager. Nothing is sent if no node is
     * stored.
     */
    public void disconnectCallApi() {
        NationalChildVPNModel nationalChildVPNModel = baseManager.getVpnConnectModel();
        if (!ValidUtil.isEmpty(nationalChildVPNModel)) {
            baseManager.disconnectService(new ConnectRequest.Builder()
                    .token(baseManager.getLoginToken())
                    .node(nationalChildVPNModel.getNationKey())
                    .context(HomeActivity.this).build());
        }
    }

    @Override
    public void onSuccessGetAnnouncement(GetAnnouncementResponse response) {
        if (!ValidUtil.isEmpty(response)) {
            checkAnnouncement(response, 0);
        }
    }

    @Override
    public void onSuccessGetAllNationalVPN(GetAllNationalVPNResponse response) {
        if (vpnIsConnect()) {
            if (baseManager.isConnect()) {
                vpnConnectNModel = baseManager.getVpnConnectModel();
                for (NationalVPNModel model : response.getNationalVPNModelList()) {
                    if (vpnConnectNModel.getCountryCode().equalsIgnoreCase(model.getCountryCode())) {
                        mainNationalVPNModel = model;
                        break;
                    }
                }
                setSelectedModel(vpnConnectNModel, mainNationalVPNModel);

                if (vpnConnectNModel.getCountryCode().equalsIgnoreCase(cmccKey)) {
                    if (LocalVpnService.IsRunning) {
                        onStatusChanged("", true);
                    } else {
                        connectShadowSock(vpnConnectNModel.getPublic_key());
                    }
                } else {
                    ObjTunnel tunnel = Application.getCurrentObjTunnel();
                    if (tunnel != null && vpnConnectNModel != null) {
                        setTunnelStateWithPermissionsResult(tunnel, true);
                    } else {
                        connectService(vpnConnectNModel);
                    }
                }
            } else {
                setVpnStatus("");
            }
        } else {
            if (baseManager.isConnect()) {
                baseManager.setIsConnect(false);
            }
            setVpnStatus("");
        }

        hideExceptionLayout();
        hideProgress();
        // An empty node list shows the no-result layout. Otherwise the list is cached for the
        // other lookups, the recent node is reloaded, and the recommended nodes are pinged.
        if (!ValidUtil.isEmpty(response.getNationalVPNModelList())) {
            baseManager.setAllNationalVPNResponse(response);
            loadRecentData();
            if (!ValidUtil.isEmpty(response.getNationalRecommendList())) {
                final List<NationalVPNModel> nList = response.getNationalRecommendList();
                final List<NationalChildVPNModel> list = new ArrayList<>();
                // All child nodes of every recommended country are flattened into one list to
                // ping.
                for (int j = 0; j < nList.size(); j++) {
                    list.addAll(nList.get(j).getNationalChildVPNModel());
                }
                goodPing = 1000;
                goodChild = null;
                // A one-element array lets the inner classes count replies. It changes only on the
                // UI thread, inside runOnUiThread.
                final int[] replies = {0};
                for (int i = 0; i < list.size(); i++) {
                    final int finalIndex = i;
                    // Each ping runs on the AsyncTask thread pool, and its result is passed back
                    // to the UI thread below.
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(new PingRunnable(list.get(i).getNationIpAddress(), HomeActivity.this, list.size(), new PingRunnable.OnPingListener() {
                        @Override
                        public void onPingSuccess(long ping) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // goodPing is reset to 1000 for each fetch, so only a node
                                    // answering in under 1000 ms can become goodChild. These
                                    // updates run on the UI thread, so two replies never update
                                    // the pair at the same time.
                                    if ((int) ping < goodPing) {
                                        goodPing = (int) ping;
                                        goodChild = list.get(finalIndex);
                                    }
                                    // The closing step runs once every node has replied; a failed
                                    // ping counts as a reply that never wins. If no node answered
                                    // under 1000 ms, goodChild is null and the smart list is
                                    // emptied.
                                    if (++replies[0] >= list.size()) {
                                        LogUtil.logError("check ping goodping=", String.valueOf(goodPing));
                                        List<NationalChildVPNModel> newList = new ArrayList<>();
                                        if (goodChild != null) newList.add(goodChild);
                                        baseManager.setSmartList(newList);
                                        // A node from recent history is preferred over the fastest
                                        // one. Passing null as the parent makes setSelectedModel
                                        // look the country up by country code.
                                        if (!ValidUtil.isEmpty(vpnrecentNModel)) {
                                            vpnSelectedNModel = vpnrecentNModel;
                                            setSelectedModel(vpnrecentNModel, null);
                                        } else {
                                            vpnSelectedNModel = goodChild;
                                            setSelectedModel(goodChild, null);
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onPingError(long pingErr) {
                            // A failed ping is fed in as Integer.MAX_VALUE, which stays the same
                            // after the int cast and is never below goodPing, so it counts toward
                            // the reply total without winning.
                            onPingSuccess(Integer.MAX_VALUE);
                        }
                    }));
                }
            }
        } else {
            showExceptionLayout(getString(R.string.__t_global_text_no_result_shows));
        }
    }

    private void setTunnelStateWithPermissionsResult(ObjTunnel tunnel, boolean checked) {
        // Used where the state change is not part of a node switch, so no reconnect follows a
        // DOWN.
        setTunnelStateWithPermissionsResult(tunnel, checked, false);
    }

    private void setTunnelDisconnect(ObjTunnel tunnel, boolean checked) {
        // Tunnel.State.of(false) asks for DOWN. The completion handler runs whether or not the
        // change failed, and it hides progress and resets the UI to disconnected.
        tunnel.setState(Tunnel.State.of(checked)).whenComplete((state, throwable) -> {
            hideProgress();
            baseManager.setIsConnect(false);
            setVpnStatus("");
        });
    }

    /**
     * Brings the tunnel up or down and updates the UI when the state change completes. With
     * checked false and isFromDisconnect true this is the first half of a node switch: once the
     * tunnel is down it calls connectService again, which asks for a new key for vpnConnectNModel,
     * and the reply comes back through onSuccessConnect with isFromDisconnect still true. A failed
     * state change in either direction resets the UI to disconnected and shows the failure dialog.
     */
    private void setTunnelStateWithPermissionsResult(ObjTunnel tunnel, boolean checked, boolean isFromDisconnect) {
        tunnel.setState(Tunnel.State.of(checked)).whenComplete((state, throwable) -> {
            if (throwable == null) {
                if (checked) {
                    baseManager.setIsConnect(true);
                    // vpnConnectNModel must be set by the time the tunnel comes up.
                    if (!ValidUtil.isEmpty(vpnConnectNModel.getNationName())) {
                        setVpnStatus(vpnConnectNModel.getNationName(), isFromDisconnect);
                    }
                } else {
                    baseManager.setIsConnect(false);
                    setVpnStatus("", isFromDisconnect);
                    if (isFromDisconnect) {
                        connectService(vpnConnectNModel, true);
                    }
                }
            } else {
                setVpnStatus("");
                showVpnFailConnect();
            }
        });
    }

    private void onToggleFinished(Tunnel.State state, Throwable throwable) {
    }

    @Override
    public void onSuccessGetRecommendVPN(GetRecommendVPNResponse response) {
        // The recommend reply only hides progress; the recommended nodes come from the node list
        // reply.
        hideProgress();
    }


    @Override
    public void onSuccessDisFreeConnect(ConnectResponse response) {
        hideProgress();
    }

    @Override
    public void onSuccessFreeConnect(ConnectResponse response) {

    }

    @Override
    public void onSuccessGetWebLoginUrl(GetWebLoginUrlResponse response) {

    }

    @Override
    public void onSuccessGetUserInfo(GetUerResponse response) {

    }

    @Override
    public void onSuccessImageStatus(ImageStatusResponse response) {

    }

    @Override
    public void onSuccessLogout(LogoutResponse response) {

    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();
        if (isFinishing()) {
            return;
        }
        // A node list error with code 1003 offers only OK. Any other code offers retry, which
        // fetches the list again.
        if (retrofitError.getUrl().equalsIgnoreCase("/index/nodealllist")) {
            if (retrofitError.getStatusCode().equals("1003")) {
                errorDialog = createOneButtonDialog("", retrofitError.getMessage(), getString(R.string.__t_global_text_ok), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDialog.dismiss();
                    }
                });
                errorDialog.show();
            } else {
                errorDialog = createOneButtonDialog("", retrofitError.getMessage(), getString(R.string.__t_global_text_retry), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDialog.dismiss();
                        getAllNationalVPN();
                    }
                });
                errorDialog.show();
            }
        } else if (retrofitError.getUrl().equalsIgnoreCase("/vpn/disconnect")) {

        } else if (retrofitError.getUrl().equalsIgnoreCase("/vpn/connect")) {
            // Code 3006 on connect offers cancel or continue. Continue goes through scaleSmall
            // with isBusyConnect true, which sends requestKeyFromServerBusy for the stored node.
            // Other connect errors show the message and reset the round button to idle.
            if (retrofitError.getStatusCode().equalsIgnoreCase("3006")) {
                hideGifLoading();
                busyDialog = createOneButtonDialog("", retrofitError.getMessage(), getString(R.string.__t_home_cancel_logout), getString(R.string.__t_home_continue_connect),
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                busyDialog.dismiss();
                            }
                        }, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                busyDialog.dismiss();
                                NationalChildVPNModel nationalChildVPNModel = baseManager.getVpnConnectModel();
                                scaleSmall(mainNationalVPNModel, nationalChildVPNModel, false, true);
                            }
                        });
                busyDialog.show();
            } else {
                hideGifLoading();
                errorDialog = createOneButtonDialog("", retrofitError.getMessage(), getString(R.string.__t_global_text_ok), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDialog.dismiss();
                        hideProgress();
                    }
                });
                errorDialog.show();
            }

        } else if (retrofitError.getUrl().equalsIgnoreCase("/index/defaultnode")) {
            hideGifLoading();
            errorDialog = createOneButtonDialog("", retrofitError.getMessage(), getString(R.string.__t_global_text_ok), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorDialog.dismiss();
                }
            });
            errorDialog.show();

        } else if (retrofitError.getUrl().equalsIgnoreCase("/vpn/connectbypassbusy")) {
            hideGifLoading();
            errorDialog = createOneButtonDialog("", retrofitError.getMessage(), getString(R.string.__t_global_text_ok), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorDialog.dismiss();
                    hideProgress();
                }
            });
            errorDialog.show();

        } else if (retrofitError.getUrl().equalsIgnoreCase("/vpn/free_connect")) {
            hideGifLoading();
            errorDialog = createOneButtonDialog("", retrofitError.getMessage(), getString(R.string.__t_global_text_ok), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorDialog.dismiss();
                    hideProgress();
                }
            });
            errorDialog.show();
        }
    }

    @Override
    public void onClickButtonRetry(Object tag) {
        // The retry button of the exception layout fetches the node list again.
        super.onClickButtonRetry(tag);
        getAllNationalVPN();
    }

    @Override
    public void downApkCheckPermission() {
        // The APK download is gated by the permission check; download runs from
        // onAllPermissionsGranted.
        checkPermission();
    }

    public void connectVPN(ConnectResponse response, String name, boolean isFromDisconnect) {
        // Builds a WireGuard config from the reply. The peer gets a keepalive of 15 s, the server
        // public key, the endpoint and the allowed IPs; the interface gets the private key,
        // address and DNS. Apps the user deselected are excluded from the tunnel. Any exception
        // while building is only logged, and no tunnel is started.
        baseManager.setVpnInfo(response);
        try {
            LogUtil.logError("MainFragment", "tuner connect -");
            ppKey = response.getPublic_key();
            Peerlocal peerlocal = new Peerlocal();
            peerlocal.setPersistentKeepalive("15");
            peerlocal.setPublicKey(response.getPublic_key());
            peerlocal.setEndpoint(response.getEnd_point());
            peerlocal.setAllowedIps(response.getAllow_ips());
            Collection<Peer> peerlist = new ArrayList<>();
            peerlist.add(peerlocal.resolve());

            Interfacelocal interfacelocal = new Interfacelocal();
            interfacelocal.setPrivateKey(response.getPrivate_key());
            interfacelocal.setAddresses(response.getIp());
            interfacelocal.setDnsServers(response.getDns());

            List<String> unallowedList = baseManager.getUnSelectedApp();
            if (!ValidUtil.isEmpty(unallowedList)) {
                interfacelocal.setExcludedApplications(unallowedList);
            }

            Config confN = new Config.Builder().setInterface(interfacelocal.resolve()).addPeers(peerlist).build();
            TunnelManager tunnelManager = Application.getTunnelManager();
            // The tunnel is created DOWN and raised only after VPN consent is confirmed.
            final ObjTunnel tunnel = new ObjTunnel(tunnelManager, confN, name, Tunnel.State.DOWN);
            // Runs once the backend is ready. VpnService.prepare returns null when consent was
            // already granted; otherwise the tunnel is stashed and the consent screen opens, and
            // onActivityResult finishes the connect.
            Application.getBackendAsync().thenAccept(backend -> {
                if (backend instanceof GoBackend) {
                    Intent intent = GoBackend.VpnService.prepare(HomeActivity.this);
                    if (intent != null) {
                        pendingObjTunnel = tunnel;
                        startActivityForResult(intent, REQUEST_CODE_VPN_PERMISSION);
                        return;
                    }
                }
                setTunnelStateWithPermissionsResult(tunnel, true, isFromDisconnect);
            });
        } catch (Exception e) {
            LogUtil.logError("MainFragment", "tuner error -" + e);
        }
    }

    public void getAllNationalVPN() {
        // The node list is fetched only while no VPN is up. While connected, only the status is
        // repainted from the stored node.
        if (!vpnIsConnect()) {
            showProgress();
            baseManager.getNationalList(new GetAllNationalVPNRequest.Builder().token(baseManager.getLoginToken()).context(getAppContext()).build());
        } else {
            NationalChildVPNModel nationalChildVPNModel = baseManager.getVpnConnectModel();
            if (!ValidUtil.isEmpty(nationalChildVPNModel)) {
                setVpnStatus(nationalChildVPNModel.getNationName());
            }
        }
    }

    public void setVpnStatus(String strNation) {
        setVpnStatus(strNation, false);
    }


    /**
     * Failure dialog. It cannot be cancelled or dismissed by an outside touch, so only its OK
     * button closes it, and that also resets the round button to idle.
     */
    private void showVpnFailConnect() {
        errorDialog = createOneButtonDialog("", getString(R.string.__t_global_text_error_disconnect_vpn), getString(R.string.__t_global_text_ok), new OnClickListener() {
            @Override
            public void onClick(View v) {
                errorDialog.dismiss();
                hideGifLoading();
            }
        });

        errorDialog.show();
        errorDialog.setCancelable(false);
        errorDialog.setCanceledOnTouchOutside(false);
    }

    public void setVpnStatus(String strNation, boolean isFromDisconnect) {
        // A non-empty node name switches the UI to connected: label, green dot, selection, load
        // figure, timer and NetworkService. An empty name switches it to disconnected:
        // NetworkService stopped, red dot, stored figures cleared and widgets reset.
        if (!ValidUtil.isEmpty(strNation)) {
            showSuccessConnect();
            textViewVpnStatus.setText(getString(R.string.__t_home_connect));
            textViewVpnStatus.setSelected(true);
            textViewCircle.setBackgroundResource(R.drawable.shape_circle_green);

            // Falls back to the node stored in baseManager when this instance has none, which
            // happens for example after the activity is recreated while connected.
            if (ValidUtil.isEmpty(vpnConnectNModel)) {
                vpnConnectNModel = baseManager.getVpnConnectModel();
            }
            setSelectedModel(vpnConnectNModel, mainNationalVPNModel);

            // A busy value of zero or below is replaced by a random whole number from 0 to 24.
            // getBusybusy drops the decimals, so "37.6" shows as "37%". The same text
            // is stored with setProgress and shown later on the widget.
            double busy = ParseUtil.parseDouble(vpnConnectNModel.getBusybusy());
            DecimalFormat df = new DecimalFormat("#");
            String per = df.format(busy <= 0 ? new Random().nextInt(25) : busy);
            textViewBandWidth.setText(per + "%");
            baseManager.setProgress(per);
            baseManager.setNationName(strNation);

            startTimer();
            checkNetwork();
        } else {
            stopNetwork();
            hideGifLoading();
            textViewCircle.setBackgroundResource(R.drawable.shape_circle_red);
            removeAllConnected();
            textViewVpnStatus.setText(getString(R.string.__t_home_vpn_inconnect));
            baseManager.setProgress("");
            baseManager.setPing("");
            baseManager.setNationName("");
            // The widgets are reset through the proxy service or the tunnel backend, depending on
            // which one isCMCCConnect names.
            if (isCMCCConnect) {
                LocalVpnService.reloadWidget(this, false, "/", "/", "");
                LocalVpnService.reloadWidgetSmall(this.getAppContext(), false);
            } else {
                GoBackend backend = (GoBackend) Application.getBackend();
                backend.reloadWidget(this, false, "/", "/", "");
                backend.reloadWidgetSmall(this.getAppContext(), false);
            }
        }
    }

    public void switchToRegisterFragment(Activity activity) {
        // Opens the login screen with ARG_FROM_MAIN set to true, clears the activities above it,
        // and finishes the given activity.
        Intent intentLogin = new Intent(activity, AuthActivity.class);
        intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundleLogin = new Bundle();
        bundleLogin.putBoolean("ARG_FROM_MAIN", true);
        intentLogin.putExtras(bundleLogin);
        startActivity(intentLogin);
        activity.finish();
    }

    public void checkPermission() {
        // Storage and phone state permissions are requested together; the download runs only if
        // all are granted.
        String[] strings = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};
        checkPermissions(strings);
    }

    private void download() {
        // The download URL stored in baseManager is handed to UpdateAppService, which runs the
        // download.
        String downLoadUrl = baseManager.getVersionUrl();
        Intent intent = new Intent(this, UpdateAppService.class);
        intent.putExtra("downLoadUrl", downLoadUrl);
        startService(intent);
    }


    /**
     * True when the SIM code starts with "460" or "204". On API 29 and above this is the MCC of
     * the first active subscription; below that it is the subscriber id. Any exception, such as a
     * SecurityException when phone permission is missing, gives false.
     */
    private boolean isCmCC() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SubscriptionManager manager = SubscriptionManager.from(HomeActivity.this);
                List<SubscriptionInfo> subscriptionInfos = manager.getActiveSubscriptionInfoList();
                if (!ValidUtil.isEmpty(subscriptionInfos)) {
                    String subscriberId = subscriptionInfos.get(0).getMccString();
                    LogUtil.logError("CheckCC", "mcc subscriberId ==" + subscriberId);
                    if (ValidUtil.isEmpty(subscriberId))
                        return false;
                    if (subscriberId.startsWith("460") || subscriberId.startsWith("204")) {
                        return true;
                    }
                }
                return false;
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                // IMSI（International Mobile Subscriber Identity）
                String subscriberId = telephonyManager.getSubscriberId();
                // These extra values are only logged; the result depends on the subscriber id
                // alone.
                String simOperatorName = telephonyManager.getSimOperatorName();
                String networkCountryIso = telephonyManager.getNetworkCountryIso();
                String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

                @SuppressLint("MissingPermission") String appSubscriberId = ((TelephonyManager) getAppContext().getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
                LogUtil.logError("CheckCC", "isCmcc subscriberId -" + subscriberId);
                LogUtil.logError("CheckCC", "isCmcc name -" + simOperatorName);
                LogUtil.logError("CheckCC", "isCmcc country -" + networkCountryIso);
                LogUtil.logError("CheckCC", "isCmcc aaa -" + androidId);
                LogUtil.logError("CheckCC", "isCmcc aaa2 -" + appSubscriberId);

                if (ValidUtil.isEmpty(subscriberId))
                    return false;
                if (subscriberId.startsWith("460") || subscriberId.startsWith("204")) {
                    return true;
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only when the mobile network is connected and the cached SIM check passed.
     */
    private boolean is4G() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); //获取系统的连接服务
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info != null && info.getState() != null) {
            if (info.getState() == NetworkInfo.State.CONNECTED && isCMCC) {
                return true;
            }
        }
        return false;
    }

    private void initShadowSock() {
        // The status listener added here is removed in onDestroy. appProxyManager is created only
        // on Lollipop and above.
        LocalVpnService.addOnStatusChangedListener(this);
        if (AppProxyManager.isLollipopOrAbove) {
            appProxyManager = new AppProxyManager(this);
        }
    }

    public void connectShadowSock(String url) {
        // Rebuilds the app list of the proxy from the apps the user deselected, so a previous
        // connect leaves no stale entries.
        List<String> unallowedList = baseManager.getUnSelectedApp();
        appProxyManager.proxyAppInfo.clear();
        if (!ValidUtil.isEmpty(unallowedList)) {
            appProxyManager.addProxyApp(unallowedList);
        }

        // Sets the service's static country label to "Parent - Child" for each parent that matches
        // the node's country code, so the last match wins.
        List<NationalVPNModel> modelList = baseManager.getAllNationalVPNResponse().getNationalVPNModelList();
        for (int i = 0; i < modelList.size(); i++) {
            if (!ValidUtil.isEmpty(modelList.get(i).getCountryCode()) && modelList.get(i).getCountryCode().equalsIgnoreCase(vpnConnectNModel.getCountryCode())) {
                LocalVpnService.country = modelList.get(i).getNationName() + " - " + vpnConnectNModel.getNationName();
            }
        }

        shadowSockUrl = url;
        // Each call asks for the proxy, so an idle service is started. A call made while the
        // service is already running clears IsRunning instead, which is the same flag
        // disconnectCMCC clears.
        isChecked = true;
        if (LocalVpnService.IsRunning != isChecked) {
            if (isChecked) {
                // A null intent means VPN consent is already granted, so the service starts now.
                // Otherwise the consent screen opens and its result arrives at onActivityResult.
                Intent intent = LocalVpnService.prepare(HomeActivity.this);
                if (intent == null) {
                    startVPNService();
                } else {
                    startActivityForResult(intent, START_VPN_SERVICE_REQUEST_CODE);
                }
            } else {
                LocalVpnService.IsRunning = false;
            }
        } else {
            LocalVpnService.IsRunning = false;
        }
    }

    /**
     * Starts the proxy only when the stored address passes AppValidUtil.isValidUrl. The static
     * ProxyUrl is set before startService is called.
     */
    private void startVPNService() {
        // An invalid URL leaves isChecked false until the next connectShadowSock call.
        if (!AppValidUtil.isValidUrl(shadowSockUrl)) {
            isChecked = false;
            return;
        }
        isChecked = true;
        onLogReceived("starting...");
        LocalVpnService.ProxyUrl = shadowSockUrl;
        startService(new Intent(this, LocalVpnService.class));
    }


    /**
     * Acts only while the proxy is reported running, and then clears the static IsRunning flag.
     * The disconnected UI follows when onStatusChanged reports false.
     */
    public void disconnectCMCC() {
        if (isCMCCConnected()) {
            LocalVpnService.IsRunning = false;
            hideProgress();
        }
    }

    public boolean isCMCCConnected() {
        return isCMCCConnect;
    }


    @Override
    public void onStatusChanged(String status, Boolean isRunning) {
        if (isRunning) {
            isCMCCConnect = true;
            baseManager.setIsConnect(true);
            NationalChildVPNModel nationalModel = baseManager.getVpnConnectModel();
            if (!ValidUtil.isEmpty(nationalModel)) {
                setVpnStatus(nationalModel.getNationName());
            }
        } else {
            hideProgress();
            isCMCCConnect = false;
            baseManager.setIsConnect(false);
            setVpnStatus("");
        }
    }

    @Override
    public void onLogReceived(String logString) {
        LogUtil.logError("SS", "ss-" + logString);
    }

    /**
     * Shows the what's-new dialog once for each raise of the constant. A stored version of 21
     * stores 22 and shows the dialog; a stored 22 shows nothing.
     */
    private void whatNew() {
        int localVersion = baseManager.getLocalVersion();
        int serviceVersion = 22;
        LogUtil.logError("aaaa", "aaaa-" + serviceVersion);
        LogUtil.logError("aaaa", "aaaa-" + localVersion);
        if (localVersion < serviceVersion) {
            baseManager.setLocalVersion(serviceVersion);
            showWhatNewDialog();
        }
    }

    /**
     * Toggles the favourite flag of child c in country m in the cached list only: 1 becomes 0 and
     * any other value becomes 1. Both indexes must be within range. The list is saved back even
     * when it is empty.
     */
    public void uploadLocalFavorite(int m, int c) {
        GetAllNationalVPNResponse response = baseManager.getAllNationalVPNResponse();

        if (!ValidUtil.isEmpty(response)) {
            List<NationalVPNModel> mList = response.getNationalVPNModelList();
            if (!ValidUtil.isEmpty(mList)) {
                int type = mList.get(m).getNationalChildVPNModel().get(c).getFavorite();
                mList.get(m).getNationalChildVPNModel().get(c).setFavorite(type == 1 ? 0 : 1);
            }
            baseManager.setAllNationalVPNResponse(response);
        }
    }

    private void initView() {
        // The ping row stays hidden until a connect starts.
        linearLayoutPing.setVisibility(View.INVISIBLE);
    }

    /**
     * True when the proxy flag is set or the current tunnel is UP. The proxy is checked first, so
     * a node switch that clears IsRunning makes this return false for the proxy path.
     */
    public boolean vpnIsConnect() {
        if (LocalVpnService.IsRunning) {
            return LocalVpnService.IsRunning;
        }
        ObjTunnel tunnel = Application.getCurrentObjTunnel();
        return tunnel != null && tunnel.getState() == Tunnel.State.UP;
    }


    public void getAnnouncement() {
        // The flag is cleared before the request, so announcements are fetched only once each time
        // the flag is set.
        if (baseManager.getShowAdv()) {
            baseManager.setShowAdv(false);
            baseManager.getAnnouncement(new GetDomainListRequest.Builder().context(HomeActivity.this).token(baseManager.getLoginToken()).build());
        }
    }

    /**
     * Shows the entry at the given index. Types "3", "6" and "7" open an image dialog and the rest
     * a text dialog. Each dialog's dismiss handler calls this again with the next index, so the
     * chain ends once the index reaches the list size.
     */
    private void checkAnnouncement(GetAnnouncementResponse response, int index) {
        if (!ValidUtil.isEmpty(response)) {
            List<AnnouncementModel> list = response.getAnnouncementModelList();
            if (index < list.size()) {
                if (list.get(index).getType().equalsIgnoreCase("3")
                        || list.get(index).getType().equalsIgnoreCase("6")
                        || list.get(index).getType().equalsIgnoreCase("7")) {
                    showAnnouncementImage(response, list.get(index).getContent(), index, list.get(index).getType());
                } else {
                    showAnnouncement(response, list.get(index).getTitle(), list.get(index).getContent(), index);
                }
            }
        }
    }

    private void showAnnouncement(GetAnnouncementResponse getAnnouncementResponse, String title, String content, int index) {
        if (isFinishing()) {
            return;
        }
        // Pre-increment, so the dismiss handler moves on to the next entry.
        final int finalIndex = ++index;
        try {
            announcementDialog = createOneButtonDialog(title, content, getString(R.string.__t_global_text_ok), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            announcementDialog.dismiss();
                        }
                    }
            );

            announcementDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    checkAnnouncement(getAnnouncementResponse, finalIndex);
                }
            });
            announcementDialog.show();
        } catch (Exception e) {
        }
    }

    private void showAnnouncementImage(GetAnnouncementResponse getAnnouncementResponse, String url, int index, String type) {
        if (isFinishing()) {
            return;
        }
        final int finalIndex = ++index;
        try {
            imageDialog = createImageDialog(url, type);
            imageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    imageDialog.dismiss();
                    checkAnnouncement(getAnnouncementResponse, finalIndex);
                }
            });
            imageDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * A tap on the image closes the dialog. A logged-in user is routed by type: 3 opens agent
     * detail, 6 opens membership, 7 opens settings on the payment list. A logged-out user is sent
     * to login. Both listeners dismiss the imageDialog field, which showAnnouncementImage sets to
     * the returned dialog.
     */
    public AlertDialog createImageDialog(String url, String type) {
        LayoutInflater inflater = LayoutInflater.from(HomeActivity.this);
        View layout = inflater.inflate(R.layout.dialog_advertisement, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(HomeActivity.this, R.style.MyAlertDialogTheme);
        AlertDialog alertDialog = dialogBuilder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.setView(layout);
        AppCompatImageView imageView = layout.findViewById(R.id.image_view);
        RelativeLayout relativeLayoutClose = layout.findViewById(R.id.relative_layout_close);
        MediaUtil.loadPicassoImg(getAppContext(), url, imageView);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDialog.dismiss();
                if (baseManager.isUserLogin()) {
                    if (type.equalsIgnoreCase("3")) {
                        switchToAgentDetailFragment();
                    } else if (type.equalsIgnoreCase("6")) {
                        switchToMemberFragment();
                    } else if (type.equalsIgnoreCase("7")) {
                        switchToMenuFragment(true);
                    }
                } else {
                    switchToRegisterFragment(HomeActivity.this);
                }
            }
        });

        relativeLayoutClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDialog.dismiss();
            }
        });
        return alertDialog;
    }


    /**
     * A broadcast with a node name shows the connected state. Without a name the ping extra is
     * used, with 0 when it is missing: a value of 0 or less shows "connecting" and a positive one
     * the disconnect label. For example, 85 shows "85ms".
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ValidUtil.isEmpty(intent) && intent.getAction().equals("com.welmetia.android")) {
                String nationalName = intent.getStringExtra("nationalname");
                int ping = intent.getIntExtra("ARG_NOTIFICATION_PING", 0);
                if (!ValidUtil.isEmpty(nationalName)) {
                    setVpnStatus(nationalName);
                    LogUtil.logError("MsgReceiver==", nationalName);
                } else {
                    boolean isSelectedConnect = ping <= 0;
                    showNotification(isSelectedConnect);
                    reloadPing(ping);
                }
            }
        }
    }


    /**
     * Negative values are shown as 0. The ping is stored and the home screen widgets are refreshed
     * with the stored load, ping and node name, through the proxy service or the tunnel backend
     * depending on isCMCCConnect.
     */
    public void reloadPing(long ping) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int nPing = (int) ping;
                if (nPing < 0)
                    nPing = 0;
                textViewPing.setText(nPing + "ms");
                baseManager.setPing("" + nPing);
                if (isCMCCConnect) {
                    baseManager.setIsCmcc(true);
                    LocalVpnService.reloadWidget(HomeActivity.this.getAppContext(), true, baseManager.getProgress() + "%", nPing + "ms", baseManager.getNationName());
                    LocalVpnService.reloadWidgetSmall(HomeActivity.this.getAppContext(), true);
                } else {
                    baseManager.setIsCmcc(false);
                    GoBackend backend = (GoBackend) Application.getBackend();
                    backend.reloadWidget(HomeActivity.this.getAppContext(), true, baseManager.getProgress() + "%", nPing + "ms", baseManager.getNationName());
                    backend.reloadWidgetSmall(HomeActivity.this.getAppContext(), true);
                }
            }
        });
    }

    private void showNotification(boolean isSelectedConnect) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSelectedConnect) {
                    textViewConnectstatus.setText(getString(R.string.__t_home_connecting));
                } else {
                    textViewConnectstatus.setText(getString(R.string.__t_home_disconnect));
                }
            }
        });
    }

    /**
     * Stores 6 when the user has a mobile number and 5 otherwise, then starts this activity again
     * with the activities above it cleared and finishes this instance.
     */
    public void reloadMainActivity() {
        if (!ValidUtil.isEmpty(baseManager.getUserMobile())) {
            baseManager.setBindPhoneNumber(6);
        } else {
            baseManager.setBindPhoneNumber(5);
        }
        Intent intentLogin = new Intent(HomeActivity.this, HomeActivity.class);
        intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentLogin);
        finish();
    }

    public void switchToMenuFragment(boolean isToPaymentList) {
        // isToPaymentList tells SettingActivity whether to open on its payment list; announcement
        // image type 7 passes true.
        Intent intentMember = new Intent(HomeActivity.this, SettingActivity.class);
        intentMember.putExtra("ARG_IS_TO_PAYMENT_LIST", isToPaymentList);
        startActivity(intentMember);
    }

    private final Handler handlerToBindPhone = new Handler();

    /**
     * Removed from handler in onDestroy; when run it opens the phone binding screen.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            switchOtherActivity();
        }
    };

    public void switchOtherActivity() {
        startActivity(new Intent(this, BindActivity.class));
    }

    public void switchToMessageFragment() {
        // The notification flag is cleared before the message list opens.
        baseManager.setShowNotification(false);
        startActivity(new Intent(this, MessageActivity.class));
    }

    public void switchToMemberFragment() {
        Intent intentMember = new Intent(HomeActivity.this, MemberActivity.class);
        intentMember.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentMember);
    }

    public void switchToAgentDetailFragment() {
        Intent intentMember = new Intent(HomeActivity.this, AgentDetailActivity.class);
        intentMember.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentMember);
    }

    public void switchToVpnActivity() {
        Intent intentMember = new Intent(HomeActivity.this, VPNLocationActivity.class);
        // The picked node comes back through onActivityResult under VPN_CODE_SUCCESS.
        startActivityForResult(intentMember, VPN_CODE_SUCCESS);
    }

    /**
     * With no parent given, the country is looked up by the child's country code, and the last
     * match wins. The connect is then started through scaleSmall.
     */
    public void checkSelectedNational(NationalVPNModel model, NationalChildVPNModel nationalChildVPNModel) {
        if (ValidUtil.isEmpty(model)) {
            NationalVPNModel nationalModel = null;
            for (NationalVPNModel model1 : baseManager.getAllNationalVPNResponse().getNationalVPNModelList()) {
                if (nationalChildVPNModel.getCountryCode().equalsIgnoreCase(model1.getCountryCode())) {
                    nationalModel = model1;
                }
            }
            model = nationalModel;
        }
        scaleSmall(model, nationalChildVPNModel);
    }

    /**
     * Switches to the given node. A running proxy is stopped first, which clears the proxy flag so
     * connectService finds no VPN up and requests keys. A running tunnel is taken down with
     * isFromDisconnect true, and its completion reconnects to this node. With nothing up, it
     * connects directly.
     */
    private void nationalChildClick(NationalChildVPNModel vpnConnectNModel) {
        this.vpnConnectNModel = vpnConnectNModel;
        baseManager.setVpnConnectModel(this.vpnConnectNModel);
        if (vpnIsConnect()) {
            if (isCMCCConnected()) {
                disconnectCMCC();
                connectService(this.vpnConnectNModel);
            } else {
                setTunnelStateWithPermissionsResult(Application.getCurrentObjTunnel(), false, true);
            }
        } else {
            connectService(this.vpnConnectNModel);
        }
    }


    //only display once
    private void firstTimeDisplay() {
        if (baseManager.isUserLogin()) {
            if (baseManager.isFirstTimeDisplay()) {
                try {
                    firstImageDialog = createFirstImageDialog();
                    firstImageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            firstImageDialog.dismiss();
                            baseManager.setFirstTimeDisplay(false);
                        }
                    });
                    firstImageDialog.show();
                } catch (Exception e) {
                }
            }
        }
    }

    public void removeAllSelected() {

    }

    public void removeAllConnected() {

    }

    public void scaleSmall(NationalVPNModel model, NationalChildVPNModel nationalChildVPNModel) {
        // These overloads fill in false for fromGetPort and isBusyConnect, and all of them end in
        // showGifLoading.
        scaleSmall(model, nationalChildVPNModel, false);
    }

    public void scaleSmall(NationalVPNModel model, NationalChildVPNModel nationalChildVPNModel, boolean fromGetPort) {
        scaleSmall(model, nationalChildVPNModel, fromGetPort, false);
    }


    public void scaleSmall(NationalVPNModel model, NationalChildVPNModel nationalChildVPNModel, boolean fromGetPort, boolean isBusyConnect) {
        showGifLoading(model, nationalChildVPNModel, fromGetPort, isBusyConnect);
    }

    /**
     * Stores the parent country and starts the connecting animation, then takes one of three
     * paths: fromGetPort requests a default node, isBusyConnect sends the busy key request, and
     * otherwise the node switch runs.
     */
    private void showGifLoading(NationalVPNModel mm, NationalChildVPNModel nationalChildVPNModel, boolean fromGetPort, boolean isBusyConnect) {
        mainNationalVPNModel = mm;
        setDrawable("connecting.png");
        textViewConnectstatus.setText(getString(R.string.__t_home_connecting));
        textViewTimer.setVisibility(View.INVISIBLE);
        linearLayoutPing.setVisibility(View.VISIBLE);

        if (fromGetPort) {
            getDefaultPort();
        } else {
            if (isBusyConnect) {
                requestKeyFromServerBusy(nationalChildVPNModel.getNationKey());
            } else {
                nationalChildClick(nationalChildVPNModel);
            }
        }
    }

    /**
     * Resets the round button to its idle look, with no timer and no ping row.
     */
    private void hideGifLoading() {
        imageviewDisconnect.setImageDrawable(getDrawable(R.drawable.ic_unlinked));
        textViewConnectstatus.setText(getString(R.string.__t_home_tap));
        textViewTimer.setVisibility(View.INVISIBLE);
        linearLayoutPing.setVisibility(View.INVISIBLE);
    }

    private void showSuccessConnect() {
        // Stops the connecting animation before the linked icon replaces it.
        if (aPngDrawable != null && aPngDrawable.isRunning()) {
            aPngDrawable.stop();
        }
        imageviewDisconnect.setImageDrawable(getDrawable(R.drawable.ic_linked));
        textViewConnectstatus.setText(getString(R.string.__t_home_disconnect));

        textViewTimer.setVisibility(View.VISIBLE);
        linearLayoutPing.setVisibility(View.VISIBLE);
    }

    //Time
    private final Handler customHandler = new Handler();
    /**
     * timeSwapBuff is the offset read at start, and updatedTime is the shown elapsed time in
     * milliseconds, saved on pause and destroy.
     */
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    private long startTime = 0L;
    private final long pauseTime = 0L;

    /**
     * Starts counting from the stored pause time. onSuccessConnect resets it to 0, so a new
     * connection starts at 00:00:00, while a repaint of an existing connection resumes from the
     * saved time.
     */
    private void startTimer() {
        startTime = SystemClock.uptimeMillis();
        timeSwapBuff = baseManager.getPauseTime();
        customHandler.postDelayed(updateTimerThread, 0);
    }

    /**
     * The stored pause time is reset to 0, so the next start counts from zero.
     */
    private void stopTimer() {
        if (customHandler != null) {
            customHandler.removeCallbacks(updateTimerThread);
        }
        baseManager.setPauseTime(0);
    }

    /**
     * Shown time = the pause time read by startTimer + time since startTime. For example,
     * 3,725,000 ms shows as "01:02:05". Whole days are dropped from the hours field: 90,000,000
     * ms is 25 h and shows as "01:00:00".
     */
    private final Runnable updateTimerThread = new Runnable() {
        public void run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            @SuppressLint("DefaultLocale") String timerString = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(updatedTime) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(updatedTime)),
                    TimeUnit.MILLISECONDS.toMinutes(updatedTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(updatedTime)),
                    TimeUnit.MILLISECONDS.toSeconds(updatedTime)
                            - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(updatedTime)));
            textViewTimer.setText(timerString);
            // Reposts itself each second until removeCallbacks stops it.
            customHandler.postDelayed(this, 1000);
        }
    };

    /**
     * The back button only closes the dialog. The other button opens membership for a logged-in
     * user, or a login prompt otherwise.
     */
    public void displayVipDialog() {
        showTVipLevelDialog(getString(R.string.__t_member_alart_title), getString(R.string.__t_member_alart_message),
                getString(R.string.__t_member_back), getString(R.string.__t_member_view_memeber), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissViplevelButtonsDialog();
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissViplevelButtonsDialog();

                        if (baseManager.isUserLogin()) {
                            switchToMemberFragment();
                        } else {
                            displayDialog = createOneButtonDialog("", HomeActivity.this.getString(R.string._t_task_please_login), getString(R.string.__t_global_text_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    displayDialog.dismiss();
                                }
                            });
                            displayDialog.show();
                        }
                    }
                }, true);
    }


    /**
     * Does nothing while a VIP dialog is already showing. Button two is hidden when its title is
     * empty, and the title view is hidden when the title is empty.
     */
    public void showTVipLevelDialog(String title, String message, String buttonTwoTitle, String buttonOneTitle, View.OnClickListener buttonTwoListener, View.OnClickListener buttonOneListener, boolean cancelable) {
        if (vipLevelDialog != null && vipLevelDialog.isShowing())
            return;
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_viplevel_box, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        vipLevelDialog = dialogBuilder.create();
        if (vipLevelDialog.getWindow() != null) {
            vipLevelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        vipLevelDialog.setView(layout);

        RegularFontTextView textViewTitle = layout.findViewById(R.id.text_view_title);
        RegularFontTextView textViewMessage = layout.findViewById(R.id.text_view_message);
        RegularFontTextView textViewButtonOne = layout.findViewById(R.id.text_view_button_one);
        RegularFontTextView textViewButtonTwo = layout.findViewById(R.id.text_view_button_two);

        textViewTitle.setText(title);
        textViewMessage.setText(message);
        textViewButtonOne.setText(buttonOneTitle);

        textViewButtonOne.setOnClickListener(buttonOneListener);

        if (!ValidUtil.isEmpty(buttonTwoTitle)) {
            textViewButtonTwo.setVisibility(View.VISIBLE);
            textViewButtonTwo.setText(buttonTwoTitle);
            textViewButtonTwo.setOnClickListener(buttonTwoListener);
        } else {
            textViewButtonTwo.setVisibility(View.GONE);
        }

        if (ValidUtil.isEmpty(title)) {
            textViewTitle.setVisibility(View.GONE);
        } else {
            textViewTitle.setVisibility(View.VISIBLE);
        }

        vipLevelDialog.show();
        vipLevelDialog.setCancelable(cancelable);
        vipLevelDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void dismissViplevelButtonsDialog() {
        if (vipLevelDialog != null && vipLevelDialog.isShowing())
            vipLevelDialog.dismiss();
    }

    /**
     * Uses free_img_en when the language code is "en", and free_img_ch for any other code or none.
     * The close button dismisses the firstImageDialog field, which firstTimeDisplay sets to the
     * returned dialog.
     */
    public AlertDialog createFirstImageDialog() {
        LayoutInflater inflater = LayoutInflater.from(HomeActivity.this);
        View layout = inflater.inflate(R.layout.dialog_advertisement, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(HomeActivity.this, R.style.MyAlertDialogTheme);
        AlertDialog alertDialog = dialogBuilder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.setView(layout);
        AppCompatImageView imageView = layout.findViewById(R.id.image_view);
        RelativeLayout relativeLayoutClose = layout.findViewById(R.id.relative_layout_close);
        if (!ValidUtil.isEmpty(baseManager.getLanguageCode()) && baseManager.getLanguageCode().equals("en")) {
            imageView.setImageDrawable(getDrawable(R.drawable.free_img_en));
        } else {
            imageView.setImageDrawable(getDrawable(R.drawable.free_img_ch));
        }

        relativeLayoutClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                firstImageDialog.dismiss();
            }
        });

        return alertDialog;
    }


    /**
     * Does nothing for a null node. With no parent given, the parent is looked up by country code
     * in the cached list, and the last match wins. When a parent is found the label reads
     * "Parent-Child" with the parent's flag; otherwise only the child's name is shown. The child
     * name is always stored.
     */
    public void setSelectedModel(NationalChildVPNModel nationalChildVPNModel, NationalVPNModel nationalModel) {
        if (!ValidUtil.isEmpty(nationalChildVPNModel)) {
            if (ValidUtil.isEmpty(nationalModel)) {
                nationalModel = null;
                GetAllNationalVPNResponse getAllNationalVPNResponse = baseManager.getAllNationalVPNResponse();
                if (!ValidUtil.isEmpty(getAllNationalVPNResponse) && !ValidUtil.isEmpty(getAllNationalVPNResponse.getNationalVPNModelList())) {
                    for (NationalVPNModel mm : getAllNationalVPNResponse.getNationalVPNModelList()) {
                        if (nationalChildVPNModel.getCountryCode().equalsIgnoreCase(mm.getCountryCode())) {
                            nationalModel = mm;
                        }
                    }
                }
            }

            if (!ValidUtil.isEmpty(nationalModel)) {
                MediaUtil.loadPicassoImg(getAppContext(), nationalModel.getNationIcon(), imageViewVpn);
                textViewSelected.setText(nationalModel.getNationName() + "-" + nationalChildVPNModel.getNationName());
                baseManager.setSelectNationName(nationalModel.getNationName());
            } else {
                textViewSelected.setText(nationalChildVPNModel.getNationName());
            }
            baseManager.setSelectChildName(nationalChildVPNModel.getNationName());
        }
    }

    /**
     * Copies the parent's name and icon onto the child, drops a matching nation id (compared
     * ignoring case), puts the child at index 0 and saves the history. It then reloads
     * vpnrecentNModel. The parent must not be null.
     */
    public void addHistory(NationalChildVPNModel nationalChildVPNModel, NationalVPNModel nationalModel) {
        nationalChildVPNModel.setMotherName(nationalModel.getNationName());
        nationalChildVPNModel.setRoundIcon(nationalModel.getNationIcon());
        nationalChildVPNModel.setNationIcon(nationalModel.getNationIcon());
        List<NationalChildVPNModel> localHistory = baseManager.getLocalHistory();
        if (ValidUtil.isEmpty(localHistory)) {
            localHistory = new ArrayList<>();
        }

        for (int i = 0; i < localHistory.size(); i++) {
            if (localHistory.get(i).getNationId().equalsIgnoreCase(nationalChildVPNModel.getNationId())) {
                localHistory.remove(i);
            }
        }
        localHistory.add(0, nationalChildVPNModel);
        baseManager.setLocalHistory(localHistory);
        loadRecentData();
    }

    /**
     * An empty history leaves the previous recent node in place.
     */
    private void loadRecentData() {
        if (!ValidUtil.isEmpty(baseManager.getLocalHistory())) {
            vpnrecentNModel = baseManager.getLocalHistory().get(0);
        }
    }

    /**
     * Any one of the four entitlement checks allows the connect, and a null node then does
     * nothing. Without entitlement the pay screen opens instead.
     */
    public void vpnConnect(NationalChildVPNModel model) {
        if (baseManager.getFreeValidateWithChecking() || baseManager.getValidateWithChecking()
                || baseManager.IsfreeService() || baseManager.getGameValidateWithChecking()) {

            if (!ValidUtil.isEmpty(model)) {
                checkSelectedNational(null, model);
            }

        } else {
            switchToPayFragment(HomeActivity.this);
            return;
        }

    }

    /**
     * Frames are read from the named asset file and decoded on the shared pool. If the asset
     * cannot be opened, the stream supplier returns null. The drawable is started before it is set
     * on the button.
     */
    private void setDrawable(String res) {
        aPngDrawable = new APngDrawable(() -> {
            InputStream in = null;
            try {
                in = getAssets().open(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return in;

        }, apngExecutor);

        aPngDrawable.setAnimationCallback(new AnimationCallback() {
            @Override
            public void animationStart() {
                Log.d("callback", "animationStart ");
            }

            @Override
            public void animationEnd() {
                Log.d("callback", "animationEnd ");
            }
        });
        aPngDrawable.start();
        imageviewDisconnect.setImageDrawable(aPngDrawable);
    }

    /**
     * The sheet starts hidden and can be hidden by the user. While it is visible the background
     * catcher is shown, and tapping it hides the sheet. Once hidden, radioVpn is checked again and
     * the catcher is removed.
     */
    private void initViewVpn() {
        frameLayout.setCornerRadiusWithHideBottom(getResources().getDimensionPixelSize(R.dimen._6sdp));
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        bottomSheetBehavior.setHideable(true);//支持手动滑动隐藏
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            /**
             * 可根据newState当前状态回调，以控制handle view的行为
             */
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    radioVpn.setChecked(true);
                    relativeLayoutBgClick.setVisibility(View.GONE);
                } else {
                    relativeLayoutBgClick.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Passes the proxy flag and the last tunnel public key to NetworkService. stopNetwork stops it
     * on disconnect and in the disconnected branch of setVpnStatus.
     */
    private void checkNetwork() {
        Intent intent = new Intent(this, NetworkService.class);
        intent.putExtra("ARG_NOTIFICATION_ISCMCC", isCMCCConnect);
        intent.putExtra("ARG_NOTIFICATION_PPKEY", ppKey);
        startService(intent);
    }

    private void stopNetwork() {
        stopService(new Intent(this, NetworkService.class));
    }
}
