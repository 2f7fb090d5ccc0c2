/*
 * Runs the launch screen: it sets the UI language, checks a stored update notice, asks for the
 * phone-state permission, then works through a chain of requests before handing off to the home or
 * auth screen. Control moves by callbacks. A granted phone-state permission leads to init, which
 * either sends a matching deep link straight to HomeActivity or starts the gateway request and
 * picks the API base URL. Next come the first-open call (until baseManager records a first login),
 * a token refresh (for a logged-in user only) and the app-version call, each success triggering
 * the next step. A running VPN makes refreshToken skip straight to navigation. baseManager is the
 * shared state that every step reads and writes, and errorDialog is shared by the network-error
 * dialog and the notice dialog.
 */
package com.welmetia.android.modules.main.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.welmetia.android.Application;
import com.welmetia.android.R;
import com.welmetia.android.app.App;
import com.welmetia.android.app.AppBaseActivity;
import com.wireguard.android.backend.Tunnel;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.model.ObjTunnel;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.baseurl.httpconnect.HttpConnect;
import com.welmetia.android.modules.baseurl.response.GetDomainListResponse;
import com.welmetia.android.modules.favorite.response.UpdateVpnFavoriteResponse;
import com.welmetia.android.modules.main.model.AndroidUpdate;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.request.FirstTimeOpenRequest;
import com.welmetia.android.modules.main.request.GetAppVersionRequest;
import com.welmetia.android.modules.main.request.RefreshTokenRequest;
import com.welmetia.android.modules.main.response.FirstTimeOpenResponse;
import com.welmetia.android.modules.main.response.GetAppVersionResponse;
import com.welmetia.android.modules.main.response.GetBackupUrlResponse;
import com.welmetia.android.modules.main.response.RefreshTokenResponse;
import com.welmetia.android.modules.main.response.UpdateBusyResponse;
import com.welmetia.android.modules.main.view.GetAppVersionView;
import com.welmetia.android.modules.service.UpdateAppService;
import com.welmetia.android.widget.KerningTextView;
import com.welmetia.android.widget.RegularFontTextView;
import com.welmetia.ss.core.LocalVpnService;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.SettingsUtil;
import com.lib.utils.ValidUtil;
import com.lib.utils.ViewUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.lantelor.wyvisionhelper.api.ApiUrl;
import com.lantelor.wyvisionhelper.app.AppConstants;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppBaseActivity implements GetAppVersionView {
    private final int SPLASH_DURATION = 2000;
    private final boolean isSkipSplash = false;
    private final boolean isSkipmain = false;
    /**
     * Client for the gateway request; its listener is built in checkApiError during onBindData and
     * reused for the single retry in onError.
     */
    private HttpConnect httpDomainConnect;
    /**
     * Set once the no-connection dialog has been shown, so initIpAddress never stacks a second
     * one.
     */
    private boolean isNetworkDown;
    /**
     * Limits the gateway request to one retry after its first failure.
     */
    private boolean isDomainRetried;
    /**
     * Holds whichever dialog is showing, so its click listeners can dismiss it.
     */
    private AlertDialog errorDialog;
    @BindView(R.id.loading_indicator_view)
    AVLoadingIndicatorView progressBar;
    @BindView(R.id.text_view_info1)
    KerningTextView textViewInfo1;
    @BindView(R.id.text_view_info2)
    RegularFontTextView textViewInfo2;
    @BindView(R.id.text_view_info)
    RegularFontTextView textViewInfo;
    @BindView(R.id.text_view_app_name)
    RegularFontTextView textViewAppName;

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_splash);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        statusBarControl(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Sends the launch intent through the same onNewIntent path that later intents take.
        onNewIntent(getIntent());
    }

    @Override
    public void onSetupToolbar() {
        super.onSetupToolbar();
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Stores the device IMEI in AppConstants before baseManager or any request exists.
        performPreApiCall();
        baseManager = new BaseManager(getAppContext(), this);
        baseManager.setShowNotification(true);
        baseManager.setShowAdv(true);
        Locale current;
        // Locale lists exist only from API 24 (N); older releases expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = App.getAppContext().getResources().getConfiguration().getLocales().get(0);
        } else {
            current = App.getAppContext().getResources().getConfiguration().locale;
        }

        String def = current.getLanguage();
        LogUtil.logInfo(SplashActivity.class.getSimpleName(), "language code default-" + def);
        LogUtil.logInfo(SplashActivity.class.getSimpleName(), "language code local-" + baseManager.getLanguageCode());
        LogUtil.logInfo(SplashActivity.class.getSimpleName(), "language code local222-" + current.getDisplayCountry());
        // A stored language code always wins. Only when none is stored is one derived from the
        // system locale: en and fa are kept, and anything else, such as de, becomes tw.
        if (ValidUtil.isEmpty(baseManager.getLanguageCode())) {
            if (!ValidUtil.isEmpty(def) && def.equals("en")) {
                LogUtil.logInfo(SplashActivity.class.getSimpleName(), "language code default-11111");
                baseManager.setLanguageCode("en");
            } else if (!ValidUtil.isEmpty(def) && def.equals("fa")) {
                LogUtil.logInfo(SplashActivity.class.getSimpleName(), "language code default-33333");
                baseManager.setLanguageCode("fa");
            } else {
                LogUtil.logInfo(SplashActivity.class.getSimpleName(), "language code default-22222");
                baseManager.setLanguageCode("tw");
            }

        }
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        // Applies the chosen code to this activity's resources, so the getString calls below
        // resolve in that language; tw is used as given, through new Locale("tw").
        conf.setLocale(new Locale(baseManager.getLanguageCode().toLowerCase()));
        res.updateConfiguration(conf, dm);

        textViewAppName.setText(getAppContext().getString(R.string.__t_appname));
        textViewInfo1.setText(getAppContext().getString(R.string.__t_splash_info));
        textViewInfo2.setText(getAppContext().getString(R.string.__t_splash_info_2));
        textViewInfo.setText(getAppContext().getString(R.string.__t_splash_info_extract));
        progressBar.setVisibility(View.VISIBLE);
        fixOppoAssetManager();


        // Only builds the gateway listener here; the request itself is sent later from loadUrl.
        checkApiError();

        // When isForce shows the notice dialog, no permission is requested and the launch chain
        // never starts; the dialog's buttons are the only way out.
        if (!isForce()) {
            checkPermission2();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clipboard is read one second after each resume, on the main thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                try {
                    // An empty clipboard makes this chain throw, and the catch below swallows it,
                    // so nothing happens.
                    CharSequence paste = clipboardManager.getPrimaryClip().getItemAt(0).getText();

                    if (!ValidUtil.isEmpty(paste) && paste.toString().contains("share_code=")) {
                        LogUtil.logInfo("cccccccqweqweqweqweqwe", "aaaaaaaa=" + paste);
                        // Takes the last six characters as the invite code; text ending in
                        // share_code=AB12CD yields AB12CD. The text is at least eleven characters
                        // long because it contains share_code=, so the start index is never
                        // negative.
                        String code = paste.toString().substring(paste.length() - 6);
                        baseManager.setInviteCode(code);
                        // Overwrites the clipboard with an empty string so the same code is not
                        // picked up on the next resume.
                        ViewUtil.copyToClipboard(SplashActivity.this, "");
                    } else {
                        LogUtil.logInfo("ccccccc", "aaaaaaaa=" + paste);
                    }
                } catch (Exception e) {

                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPermissionsGrantedFailed(String[] deniedPermissions) {
        // Any denied permission, phone state or storage, closes the splash screen.
        finish();
    }

    @Override
    public void downApkCheckPermission() {
        checkPermission();
    }

    @Override
    public void onAllPermissionsGranted(String[] permissions) {
        // The first permission tells which request was answered: phone state continues startup
        // through init, and the storage pair from checkPermission starts the download. An empty
        // array does nothing.
        if (!ValidUtil.isEmpty(permissions)) {
            if (permissions[0].equalsIgnoreCase("android.permission.READ_PHONE_STATE")) {
                init();
            } else {
                download();
            }
        }
    }

    private void download() {
        // Hands the version URL stored in onGetAppVersion to UpdateAppService under the extra key
        // downLoadUrl.
        String downLoadUrl = baseManager.getVersionUrl();
        Intent intent = new Intent(this, UpdateAppService.class);
        intent.putExtra("downLoadUrl", downLoadUrl);
        startService(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void navigateToMainScreen(boolean alipay) {
        navigateToMainScreen(alipay, "");
    }

    /**
     * With alipay true the user goes straight to HomeActivity, carrying the testing flag and
     * status. Otherwise the target is HomeActivity or AuthActivity, depending on isSkipAuthPage,
     * with ARG_GO_LOGIN_PAGE set.
     */
    private void navigateToMainScreen(boolean alipay, String status) {
        Intent intent;
        Class<?> clazz = baseManager.isSkipAuthPage() ? HomeActivity.class : AuthActivity.class;
        // Marks the hand-off before startActivity, so the flag is already set when the next screen
        // starts.
        baseManager.setIsFromSplash(true);
        if (alipay) {

            intent = new Intent(SplashActivity.this, HomeActivity.class);
            intent.putExtra("testing", alipay);
            intent.putExtra("status", status);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_GO_LOGIN_PAGE", true);
            intent = new Intent(SplashActivity.this, clazz);
            intent.putExtras(bundle);
        }

        // finish() after starting removes the splash from the back stack, so Back on the next
        // screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void performPreApiCall() {
        AppConstants.DEVICE_IMEI = SettingsUtil.getDeviceImei(this);
    }

    @Override
    public void onSuccessFirstTimeOpen(FirstTimeOpenResponse response) {
        // Records the first open so later launches skip firstTimeOpenApp in checkIfFirstTimeOpen,
        // then continues with the token step.
        firebaseLogEvent("CHT_OPEN");
        baseManager.setFirstTimeLogin(true);
        refreshToken();
    }

    @Override
    public void onSuccessRefreshToken(RefreshTokenResponse response) {
        // Skips the version call if the activity is already closing.
        if (!isFinishing()) {
            getNewVersion();
        }
    }

    @Override
    public void onGetDomainList(GetDomainListResponse response) {

    }

    @Override
    public void onGetAppVersion(GetAppVersionResponse response) {
        // Stores the update data before deciding; download() later reads the version URL saved
        // here.
        baseManager.setAppVersion(response.getVersion());
        baseManager.setVersionUrl(response.getVersionUrl());
        baseManager.setForceUpdate(response.isVersionForceUpdate());
        baseManager.setStripeKey1(response.getStripeKey1());
        baseManager.setStripeKey2(response.getStripeKey2());
        // The required-update dialog appears only when the stored Android version model has a
        // positive constraint value and hasNewVersion() is true; every other case moves on to
        // navigation.
        if (baseManager.getAndroidVersionModel().getIsConstraint() <= 0) {
            if (!isFinishing()) {
                navigateToMainScreen(false);
            }
        } else {
            if (baseManager.hasNewVersion()) {
                initUpdateRequiredDialog();
                showUpdateRequiredDialog();
            } else {
                if (!isFinishing()) {
                    navigateToMainScreen(false);
                }
            }
        }
    }

    @Override
    public void onErrorVpnFavorite(RetrofitError error, NationalChildVPNModel model, int position) {

    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        // Clears the local domain on every error. A failure of the channel call or the version
        // call stops startup with the network dialog; an error from any other URL lets the user go
        // on to the next screen.
        baseManager.setLocalDomain("");
        if (!isFinishing()) {
            if (error.getUrl().equalsIgnoreCase("/down/calchannel")) {
                if (ApiUrl.BASE_URL_LIVE.equalsIgnoreCase(AppConstants.baseUrl.api_cn_server_individual)) {
                    showNetworkError(getString(R.string.error_network_connection));
                } else {
                    showNetworkError(getString(R.string.error_network_connection));
                }

            } else if (error.getUrl().equalsIgnoreCase("/other/version")) {
                if (ApiUrl.BASE_URL_LIVE.equalsIgnoreCase(AppConstants.baseUrl.api_cn_server_individual)) {
                    showNetworkError(getString(R.string.error_network_connection));
                } else {
                    showNetworkError(getString(R.string.error_network_connection));
                }


            } else {
                navigateToMainScreen(false);
            }
        }
    }

    @Override
    public void onSuccessUpdateVpnFavorite(UpdateVpnFavoriteResponse response, NationalChildVPNModel node, int position) {

    }

    @Override
    public void onSuccessUpdateBusy(UpdateBusyResponse response) {

    }

    @Override
    public void onGetBackUrlList(GetBackupUrlResponse response) {

    }

    private void showNetworkError(String message) {
        // Builds a dialog that cannot be cancelled: Back and outside taps are ignored, and its
        // only button closes the splash screen.
        if (!isFinishing()) {
            baseManager.setLocalDomain("");


            errorDialog = createOneButtonDialog(
                    getString(R.string.__t_global_text_network_connection_error),
                    message,
                    getString(R.string.__t_global_text_ok),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            errorDialog.dismiss();
                            finish();
                        }
                    });
            errorDialog.setCancelable(false);
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.show();

        }

    }

    public void refreshToken() {
        // With a VPN up, the remaining network steps are skipped. A logged-in user refreshes the
        // token first, and its success leads to getNewVersion; a guest goes straight to the
        // version call.
        if (!vpnIsConnect()) {
            if (baseManager.isUserLogin()) {
                baseManager.refreshToken(new RefreshTokenRequest.Builder()
                        .refreshToken(baseManager.getRefreshToken())
                        .context(this)
                        .build());
            } else {
                getNewVersion();
            }
        } else {
            navigateToMainScreen(false);
        }
    }

    private void getNewVersion() {
        // A successful result arrives in onGetAppVersion, which makes the final navigation
        // decision.
        baseManager.getAppVersion(new GetAppVersionRequest.Builder()
                .context(getAppContext())
                .channel(App.SYSTEM_STATUS)
                .build());
    }

    private boolean isConnection() {
        // A running VPN counts as connected. Otherwise the active network must report connected,
        // and no active network means false.
        if (vpnIsConnect()) {
            return true;
        }


        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnected()) {
                return true;
            }
        }
        return false;
    }

    private boolean isFirstTimeLogin() {
        return baseManager.isFirstTimeLogin();

    }


    private void checkIfFirstTimeOpen() {
        // Points the local domain at the base URL just set in useCnApi. The first-open call
        // follows only until a first open has been recorded; after that it goes straight to
        // refreshToken.
        baseManager.setLocalDomain(ApiUrl.BASE_URL_LIVE);
        if (!isFirstTimeLogin()) {
            baseManager.firstTimeOpenApp(new FirstTimeOpenRequest.Builder()
                    .context(getAppContext())
                    .channel(App.SYSTEM_STATUS)
                    .build());
        } else {
            refreshToken();
        }
    }

    public void checkPermission() {
        // Storage pair used before downloading an update; its grant goes to download() because the
        // first entry is not phone state.
        this.checkPermissions(new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        });
    }

    public void checkPermission2() {
        // Phone state is requested alone, so permissions[0] in onAllPermissionsGranted identifies
        // its grant.
        this.checkPermissions(new String[]{
                "android.permission.READ_PHONE_STATE",

        });
    }

    private void init() {
        Intent intent = getIntent();
        // Deep links come first. A data URI with the expected scheme and one of five known hosts
        // goes straight to HomeActivity. The first host passes an empty status; the other four
        // pass their status query parameter, so host threedpay with ?status=ok gives status ok.
        // Any other intent starts the normal network chain through loadUrl.
        if (intent != null && intent.getData() != null && intent.getData().getHost().equals("alipay") && intent.getData().getScheme().equals("welmetia")) {
            navigateToMainScreen(true);
        } else if (intent != null && intent.getData() != null && intent.getData().getHost().equals("threedpay") && intent.getData().getScheme().equals("welmetia")) {
            String status = intent.getData().getQueryParameter("status");
            String token = intent.getData().getQueryParameter("token");
            // Only whether a token is present is logged, never its value.
            LogUtil.logError("aaaaxaxax", "tok----" + (ValidUtil.isEmpty(token) ? "none" : "***"));
            navigateToMainScreen(true, status);
        } else if (intent != null && intent.getData() != null && intent.getData().getHost().equals("bitpaygemini") && intent.getData().getScheme().equals("welmetia")) {
            String status = intent.getData().getQueryParameter("status");
            navigateToMainScreen(true, status);
        } else if (intent != null && intent.getData() != null && intent.getData().getHost().equals("paypalgemini") && intent.getData().getScheme().equals("welmetia")) {
            String status = intent.getData().getQueryParameter("status");
            navigateToMainScreen(true, status);
        } else if (intent != null && intent.getData() != null && intent.getData().getHost().equals("coinbasegemini") && intent.getData().getScheme().equals("welmetia")) {
            String status = intent.getData().getQueryParameter("status");
            navigateToMainScreen(true, status);
        } else {
            loadUrl();
        }
    }

    private void fixOppoAssetManager() {
        // Uses reflection to fetch the runtime's hidden finalizer watchdog daemon instance (static
        // INSTANCE field) and invokes the stop method declared on its superclass. If these hidden
        // members are missing or access is refused, the Throwable is caught and logged and startup
        // continues.
        LogUtil.logError("OPPOP-", "");
        try {
            Class clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

            Method method = clazz.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);

            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);

            method.invoke(field.get(null));

        } catch (Throwable e) {
            LogUtil.logError("OPPOP-", e.toString());
            e.printStackTrace();
        }
    }

    private void initIpAddress() {
        // The API base comes from the stored AndroidUpdate when its API value is not empty, and
        // otherwise from the default individual server. With no connection, the network dialog is
        // shown once.
        if (isConnection()) {
            AndroidUpdate model = baseManager.getAndroidForceModel();
            if (ValidUtil.isEmpty(model) || ValidUtil.isEmpty(model.getApi())) {
                useCnApi(AppConstants.baseUrl.api_cn_server_individual);
            } else {
                useCnApi(model.getApi());
            }
        } else {
            if (!isNetworkDown) {
                isNetworkDown = true;
                showNetworkError(getString(R.string.__t_global_network_connection_error));
            }
        }
    }

    private void useCnApi(String url) {
        // Sets the shared static base URL before checkIfFirstTimeOpen copies it into the local
        // domain.
        ApiUrl.BASE_URL_LIVE = url;
        checkIfFirstTimeOpen();
    }

    private void checkApiError() {
        httpDomainConnect = new HttpConnect(new HttpConnect.HttpConnectionListener() {
            @Override
            public void onLoading() {
                showProgress();

            }

            @Override
            public void onSuccess(String requestUrl, String content, boolean isCache) {
                hideProgress();
                LogUtil.logError("logDomain", "domain-" + content);
                try {
                    // Expects a data object with status, msg, url, android_code and API strings.
                    // Any missing key throws JSONException, and then nothing is stored.
                    JSONObject feedObj = new JSONObject(content);
                    feedObj = feedObj.getJSONObject("data");
                    AndroidUpdate model = new AndroidUpdate();
                    model.setStatus(feedObj.getString("status"));
                    model.setMsg(feedObj.getString("msg"));
                    model.setUrl(feedObj.getString("url"));
                    model.setAndroid_code(feedObj.getString("android_code"));
                    model.setApi(feedObj.getString("API"));
                    baseManager.setAndroidForceModel(model);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(String requestUrl, String content, boolean isCache) {
                hideProgress();
                LogUtil.logError("logDomain", "domain error-" + content);
                // Retries once only, and not at all once the activity is closing.
                if (!isFinishing() && !isDomainRetried) {
                    isDomainRetried = true;
                    httpDomainConnect.connection(ApiUrl.getGatewayUrl(SplashActivity.this));
                }

            }
        });
    }

    private void loadUrl() {
        // The gateway request is skipped while a VPN is up. Either way, initIpAddress runs right
        // after and reads whatever AndroidUpdate is stored at that moment.
        if (!vpnIsConnect()) {
            httpDomainConnect.connection(ApiUrl.getGatewayUrl(this));
        }
        initIpAddress();
    }

    public boolean vpnIsConnect() {
        // Either the local VPN service flag or a current tunnel in state UP counts as connected.
        if (LocalVpnService.IsRunning) {
            return LocalVpnService.IsRunning;
        }
        ObjTunnel objTunnel = Application.getCurrentObjTunnel();

        if (objTunnel != null && objTunnel.getState() == Tunnel.State.UP) {
            return true;
        }
        return false;
    }

    private boolean isForce() {
        // Reads the AndroidUpdate held by baseManager before this run has sent its own gateway
        // request. Returns true only after showing a two-button notice: copy puts the URL on the
        // clipboard and closes the splash screen, while the website button opens the URL and
        // leaves the activity open.
        AndroidUpdate androidUpdate = baseManager.getAndroidForceModel();
        if (!ValidUtil.isEmpty(androidUpdate)) {
            // The notice is only shown for an android_code of 22 or above with status "1"
            if (22 > ParseUtil.parseInt(androidUpdate.getAndroid_code()) || !androidUpdate.getStatus().equalsIgnoreCase("1")) {
                return false;
            } else {
                errorDialog = createOneButtonDialog(
                        getString(R.string.__t_application_alert_what_new_title),
                        androidUpdate.getMsg() + "\n" + androidUpdate.getUrl(),
                        getString(R.string.__t_application_alert_force_copy),
                        getString(R.string.__t_application_alert_force_to_website),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                errorDialog.dismiss();
                                ViewUtil.copyToClipboard(SplashActivity.this, androidUpdate.getUrl());
                                finish();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                errorDialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(androidUpdate.getUrl()));
                                startActivity(intent);
                            }
                        });
                errorDialog.setCancelable(false);
                errorDialog.setCanceledOnTouchOutside(false);
                errorDialog.show();
                return true;
            }
        }
        return false;
    }


}
