/*
 * Shows the account screen: a version label, a set of rows that open other screens, and the
 * sign-out flow. onBindData builds a BaseManager with this fragment as its GetUserInfoView, so
 * user-info, logout and web-login-url results come back through the onSuccess and onErrorResponse
 * callbacks here. The version label is set 300 ms after binding and again after each successful
 * user-info fetch. A fetch runs on resume while this fragment is current, and on updates that
 * carry the reload or payment flag. Sign-out runs confirm dialog, then vpnChecking, then an
 * optional tunnel shutdown, then callLogout, which clears local state and restarts at AuthActivity
 * before it sends the logout request.
 */
package com.welmetia.android.modules.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.Application;
import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.wireguard.android.backend.Tunnel;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.model.ObjTunnel;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.auth.fragment.LoginMainFragment;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.request.GetUserInfoRequest;
import com.welmetia.android.modules.main.request.LogoutRequest;
import com.welmetia.android.modules.main.response.GetUerResponse;
import com.welmetia.android.modules.main.response.LogoutResponse;
import com.welmetia.android.modules.main.view.GetUserInfoView;
import com.welmetia.android.modules.message.response.GetWebLoginUrlResponse;
import com.welmetia.android.modules.pay.fragment.PackageBuyFragment;
import com.welmetia.android.modules.redeem.fragment.RedeemFragment;
import com.welmetia.android.modules.support.fragment.ContactSupportFragment;
import com.welmetia.android.modules.task.activity.TaskActivity;
import com.welmetia.android.modules.task.fragment.AgentDetailFragment;
import com.welmetia.android.modules.task.fragment.TaskFragment;
import com.welmetia.android.widget.RegularFontTextView;
import com.welmetia.ss.core.LocalVpnService;
import com.lib.retrofit.RetrofitError;

public class PersonInfoFragment extends AppBaseFragment implements GetUserInfoView {
    /**
     * Bundle key for the payment-list flag; newInstance writes it and onGetBundleData reads it
     * back.
     */
    private static final String ARG_IS_TO_PAYMENT_LIST = "ARG_IS_TO_PAYMENT_LIST";

    /**
     * Created in onBindData; onDestroyView calls removeCallbacks on it, so binding has to run
     * before the view is destroyed.
     */
    Handler handler;

    @BindView(R.id.text_view_version)
    RegularFontTextView textViewVersion;

    /**
     * Filled from the fragment arguments in onGetBundleData, and false when the key is absent.
     */
    private boolean isToPaymentList;

    /**
     * Kept as one field so that the instance posted in onBindData is the same one that
     * removeCallbacks matches and cancels.
     */
    final Runnable reloadInfoRunnable = new Runnable() {
        public void run() {
            reloadInfo();
        }
    };

    /**
     * The flag goes into the arguments Bundle rather than a field, so the platform can restore it
     * when it recreates the fragment.
     */
    public static PersonInfoFragment newInstance(boolean isToPaymentList) {
        PersonInfoFragment fragment = new PersonInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_TO_PAYMENT_LIST, isToPaymentList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupToolbar() {
        super.onSetupToolbar();
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        // A missing key falls back to false, so a fragment built without newInstance behaves as if
        // no payment list was requested.
        isToPaymentList = bundle.getBoolean(ARG_IS_TO_PAYMENT_LIST, false);
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_personinfo);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Passing this as the view makes the manager deliver its request results to the callbacks
        // of this fragment.
        baseManager = new BaseManager<>(getContext(), this);
        handler = new Handler();
        // The label fill is delayed by 300 ms on the Looper of the calling thread and is cancelled
        // in onDestroyView if still pending.
        handler.postDelayed(reloadInfoRunnable, 300);
    }

    @Override
    public void onDestroyView() {
        // The pending version label must not run once the views are unbound.
        handler.removeCallbacks(reloadInfoRunnable);
        super.onDestroyView();
    }

    @Override
    public void onUpdateFragment(Bundle data) {
        super.onUpdateFragment(data);

        data.getBoolean("ARG_BIND_PHONE_NUMBER", false);
        // Either flag triggers a fetch; for example, a bundle with ARG_DONE_PAYMENT true and no
        // reload flag still calls getUserInfo.
        boolean isReloadUserInfo = data.getBoolean("ARG_RELOAD_USER_INFO", false);
        boolean isDonePayment = data.getBoolean("ARG_DONE_PAYMENT", false);

        if (isReloadUserInfo || isDonePayment) {
            getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when getCurrentFragment reports this fragment type, so resuming beneath
        // another screen sends no request.
        if (getCurrentFragment() instanceof PersonInfoFragment) {
            getUserInfo();
        }
    }

    @OnClick({R.id.relative_layout_account, R.id.relative_layout_contact,
            R.id.relative_layout_gemini, R.id.relative_layout_purchase,
            R.id.relative_layout_redeem, R.id.relative_layout_setting,
            R.id.relative_layout_share, R.id.relative_layout_signout,
            R.id.relative_layout_vip, R.id.relative_layout_web})
    public void onViewClicked(View view) {
        // Each row id maps to one destination. The sign-out row depends on login state, and the
        // share row acts only for a logged-in user for whom IsfreeForever returns true; otherwise
        // the click does nothing.
        switch (view.getId()) {
            case R.id.relative_layout_account:
                switchFragment(AccountFragment.newInstance());
                break;
            case R.id.relative_layout_contact:
                switchFragment(ContactSupportFragment.newInstance());
                break;
            case R.id.relative_layout_gemini:
                switchFragment(AboutGeminiFragment.newInstance());
                break;
            case R.id.relative_layout_purchase:
                switchFragment(PackageBuyFragment.newInstance());
                break;
            case R.id.relative_layout_redeem:
                switchFragment(RedeemFragment.newInstance());
                break;
            case R.id.relative_layout_setting:
                switchFragment(VpnSettingFragment.newInstance());
                break;
            case R.id.relative_layout_signout:
                // When logged in the row asks for confirmation before signing out; when logged out
                // the same row opens the login screen instead.
                if (baseManager.isUserLogin()) {
                    logoutMethod();
                } else {
                    switchFragment(LoginMainFragment.newInstance(false));
                }
                break;
            case R.id.relative_layout_web:
                // Opens whatever address getWebUrl returns, with no web-login-url request.
                openBrowser(baseManager.getWebUrl());
                break;
            case R.id.relative_layout_vip:
                switchFragment(TaskFragment.newInstance());
                break;
            case R.id.relative_layout_share:
                if (baseManager.isUserLogin()) {
                    if ((baseManager.IsfreeForever())) {
                        switchFragment(AgentDetailFragment.newInstance());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessGetUserInfo(GetUerResponse response) {
        hideProgress();
        // Each successful user-info fetch rewrites the version label.
        reloadInfo();
    }

    @Override
    public void onSuccessLogout(LogoutResponse response) {
        // Navigation has already happened in callLogout before this request was sent, so success
        // only clears the progress indicator.
        hideProgress();
    }

    @Override
    public void onSuccessGetWebLoginUrl(GetWebLoginUrlResponse response) {
        hideProgress();
        openBrowser(response.getUrl());
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        // Only the logout and loginurl paths show the server message in a dialog, compared without
        // regard to case; errors from any other request, such as user info, show nothing.
        if (error.getUrl().equalsIgnoreCase("/user/logout")) {
            showOneButtonsDialog(error.getMessage());
        } else if (error.getUrl().equalsIgnoreCase("/other/loginurl")) {
            showOneButtonsDialog(error.getMessage());
        }
    }

    private void getUserInfo() {
        // A logged-out user sends no request, so no token is needed and no callback follows.
        if (baseManager.isUserLogin()) {
            GetUserInfoRequest request = new GetUserInfoRequest.Builder()
                    .token(baseManager.getLoginToken())
                    .context(getContext())
                    .build();
            baseManager.getUserInfo(request);
        }
    }

    private void logoutMethod() {
        // Confirming dismisses the dialog and starts vpnChecking; cancelling only dismisses it.
        showTwoButtonsDialog(getString(R.string.__t_home_logout),
                getString(R.string.__t_home_confirm_logout),
                getString(R.string.__t_home_logout),
                getString(R.string.__t_home_cancel_logout),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissTwoButtonsDialog();
                        vpnChecking();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissTwoButtonsDialog();
                    }
                });
    }

    private void callLogout() {
        // The request takes the token before the local session is torn down and the auth screen
        // started; it is sent after that.
        LogoutRequest request = new LogoutRequest.Builder()
                .token(baseManager.getLoginToken())
                .context(getContext())
                .build();
        logout();
        baseManager.logout(request);

    }


    private void vpnChecking() {
        // With an active connection the IsRunning flag is cleared and the tunnel is shut down
        // before logout; otherwise logout proceeds at once.
        if (baseManager.isConnect()) {
            if (LocalVpnService.IsRunning) {
                LocalVpnService.IsRunning = false;
            }
            disconnectVPN();
        } else {
            callLogout();
        }
    }

    private void logout() {
        if (baseManager != null) {
            // Clears the manager's subscriptions and stored preferences before the screen is left.
            baseManager.unregisterAllSubscriptions();
            baseManager.clearSharedPref();
        }

        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, AuthActivity.class);
            // CLEAR_TOP with NEW_TASK, followed by finishing the current activity, leaves the auth
            // screen in front.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            activity.finish();
        }
    }

    private void disconnectVPN() {
        // The progress indicator shown here is hidden in the tunnel-state completion callback.
        showProgress();
        ObjTunnel objTunnel = Application.getCurrentObjTunnel();
        NationalChildVPNModel connectedChildVPN = baseManager.getVpnConnectModel();
        // The tunnel is shut down only when both a current tunnel and a stored connection model
        // exist; if either is null the flow skips straight to logout.
        if (objTunnel != null && connectedChildVPN != null) {
            setTunnelStateWithPermissionsResult(objTunnel, false);
        } else {
            callLogout();
        }

    }

    private void setTunnelStateWithPermissionsResult(ObjTunnel tunnel, boolean isEnabled) {
        // whenComplete runs on success and on failure alike, so logout still goes ahead when
        // disabling the tunnel fails.
        tunnel.setState(Tunnel.State.of(isEnabled)).whenComplete((state, throwable) -> {
            hideProgress();
            callLogout();
        });
    }

    private void reloadInfo() {
        // Fills the version format string with the version name and version code.
        textViewVersion.setText(getString(R.string.__t_settings_version, getVersionName(), getVersionCode()));
    }

    public void openBrowser(String url) {
        // Opens the URL with ACTION_VIEW, so a handler chosen by the system, such as a browser,
        // shows it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    public void switchToTaskFragment(){
        // Starts TaskActivity in a new task with CLEAR_TOP, leaving the current activity running.
        Intent intent = new Intent(getContext(), TaskActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
