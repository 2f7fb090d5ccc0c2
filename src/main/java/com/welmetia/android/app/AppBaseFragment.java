/*
 * Gives the app's fragments shared behaviour: theming of progress and error views, analytics,
 * dialogs, navigation to other screens and a VPN status check. Most actions only forward to the
 * host activity when it is an AppBaseActivity, and the session and version callbacks also require
 * the fragment to be visible, so on any other host they do nothing. Subclasses provide
 * baseManager, which onDestroyView releases and the VIP dialog queries, while onInitData fills
 * gson. Two dialog fields hold at most one confirm dialog and one VIP dialog at a time, and a show
 * call made while one is up is ignored.
 */
package com.welmetia.android.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.welmetia.android.Application;
import com.welmetia.android.R;
import com.wireguard.android.backend.Tunnel;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.model.ObjTunnel;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.main.activity.IntelligentActivity;
import com.welmetia.android.modules.main.response.GetAppVersionResponse;
import com.welmetia.android.modules.member.activity.MemberActivity;
import com.welmetia.android.modules.pay.activity.PayActivity;
import com.welmetia.android.widget.RegularFontTextView;
import com.welmetia.ss.core.LocalVpnService;
import com.google.gson.Gson;
import com.lib.base.BaseFragment;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.errorlabellayout.ErrorLabelLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.lantelor.wyvisionhelper.app.AppBaseApplication;

public class AppBaseFragment extends BaseFragment {

    /**
     * Set by subclasses. onDestroyView unsubscribes and detaches it, and the VIP dialog's member
     * button asks it whether a user is logged in.
     */
    protected BaseManager baseManager;
    /**
     * Filled in onInitData from the shared application instance, or with a fresh instance when
     * that is null, so it is usable only after onInitData has run.
     */
    protected Gson gson;

    protected boolean isLoading;

    /**
     * Holds the last confirm dialog built, so a second show call can be dropped while it is still
     * on screen and dismissTwoButtonsDialog can find it.
     */
    protected AlertDialog twoButtonsDialog;

    @Override
    public void onSetupView() {

    }

    @Override
    public void onSetupToolbar() {

    }

    @Override
    public void onCreateToolbar(Toolbar toolbar) {
        super.onCreateToolbar(toolbar);
    }

    @Override
    public void onClickToolbarNavigation() {
        // The toolbar's navigation icon behaves exactly like the back key.
        onBackPressed();
    }

    protected Drawable getBackIconDrawable() {
        return getIconDrawable(R.layout.view_menu_back);
    }

    /**
     * Returns true only when the toolbar's tag reads "toolbar_transparent". A null toolbar or tag
     * throws inside the try, and that case is reported as false.
     */
    private boolean isToolbarTransparentType(Toolbar toolbar) {
        try {
            String tag = toolbar.getTag().toString();
            return tag.equals("toolbar_transparent");

        } catch (Exception e) {
            // do nothing
        }
        return false;
    }

    @Override
    public void onCreateProgressbar(ProgressBar progressBar, AVLoadingIndicatorView avLoadingIndicatorView) {
        super.onCreateProgressbar(progressBar, avLoadingIndicatorView);

        // The theme color is a color resource id, so it is resolved through ContextCompat before
        // being applied to either widget.
        int themeColor = getCurrentThemeColor();

        // update ProgressBar theme
        if (progressBar != null) {
            // SRC_IN keeps the spinner's shape and replaces its pixels with the theme color.
            progressBar.getIndeterminateDrawable()
                    .setColorFilter(ContextCompat.getColor(getContext(), themeColor), PorterDuff.Mode.SRC_IN);
        }

        // update AVLoadingIndicatorView theme
        if (avLoadingIndicatorView != null) {
            avLoadingIndicatorView.setIndicatorColor(ContextCompat.getColor(getContext(), themeColor));
        }
    }

    @Override
    public void onCreateExceptionLayout(ImageView infoIconImageView, TextView infoTextView, TextView errorNetworkButton) {
        super.onCreateExceptionLayout(infoIconImageView, infoTextView, errorNetworkButton);

        if (errorNetworkButton != null) {
            errorNetworkButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ripple_btn_white));
        }
    }

    @Override
    public void onBindData() {
        LogUtil.logError("MyFragment",getCurrentFragment().getClass().getName());
        // The simple class name, without the package, is the page name sent to analytics, while
        // the log line above records the full name.
        trackPageName(getCurrentFragment().getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Subscriptions are dropped first and the manager's view reference second, each step
        // guarded on its own so a fragment that never set baseManager skips both.
        if (baseManager != null) {
            baseManager.unregisterAllSubscriptions();
        }

        if (baseManager != null) {
            baseManager.removeView();
        }

    }

    @Override
    public void onInitData() {
        super.onInitData();

        gson = AppBaseApplication.gson != null ? AppBaseApplication.gson : new Gson();
    }

    @Override
    public void onPermissionsGrantedFailed(final String[] permissions) {
        super.onPermissionsGrantedFailed(permissions);

        // Only an AppBaseActivity can show the permission explanation dialog; under any other host
        // the denial ends after the base handling.
        if (getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            activity.showRequestPermissionDialog(this, permissions);
        }
    }

    public void trackPageName(String pageName) {
        // Analytics calls are forwarded to the host activity and silently dropped for any other
        // host.
        if (getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            activity.trackPageName(pageName);
        }
    }

    public void firebaseLogEvent(String eventName) {
        if (getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            activity.firebaseLogEvent(eventName);
        }
    }

    /**
     * Returns a color resource id, not a resolved ARGB value, so callers must pass it through
     * ContextCompat.getColor.
     */
    protected int getCurrentThemeColor() {
        if (getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            return activity.getCurrentThemeColor();
        }

        // Any other host gets the app's main color, the one AppBaseActivity gives.
        return R.color.color_app_main;
    }

    protected String getVersionCode() {
        // Version code and name are fixed literals rather than values read from the installed
        // package, so they change only when these lines are edited.
        return String.valueOf(22);
    }

    protected String getVersionName() {

        return "1.22.1";
    }

    public void onErrorSessionExpired() {
        // This and the following error and version callbacks act only while isVisible() is true
        // and the host is an AppBaseActivity. Otherwise the event is dropped, not queued for
        // later.
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            activity.onErrorSessionExpired();
        }
    }

    public void onErrorForceLogout() {
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            activity.onErrorForceLogout();
        }
    }

    public void onErrorAccountSuspended() {
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            activity.onErrorAccountSuspended();
        }
    }

    public void onErrorEmailReported() {
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            activity.onErrorEmailReported();
        }
    }

    public void onErrorEmailUpdated() {
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            activity.onErrorEmailUpdated();
        }
    }

    public void onErrorAppVersionUpdate(String message) {
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            activity.onErrorAppVersionUpdate(message);
        }
    }

    public void onSuccessAppVersionUpdate(GetAppVersionResponse response) {
        if (isVisible() && getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            activity.onSuccessAppVersionUpdate(response);
        }
    }

    protected void showErrorField(EditText editText, ErrorLabelLayout errorFieldLabel, String message) {
        // Focus and the keyboard move to the field only when it can take focus; the error text is
        // shown on the label either way.
        if (editText.isFocusable()) {
            showKeyboard();
            editText.requestFocus();
        }
        errorFieldLabel.setError(message);
    }

    /**
     * Builds a new dialog from dialog_confirm_box on each call. Listeners are attached as given,
     * so a button whose listener does not call dismissTwoButtonsDialog leaves the dialog open.
     */
    protected void showTwoButtonsDialog(String title, String message, String twoButtonText, String oneButtonText, View.OnClickListener listener, View.OnClickListener oneListener, boolean isCancelable) {

        // A dialog already on screen wins: the new request is discarded, and its text and
        // listeners never appear.
        if (twoButtonsDialog != null && twoButtonsDialog.isShowing()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_confirm_box, null);

        twoButtonsDialog = new AlertDialog.Builder(getContext(),R.style.MyAlertDialogTheme).create();

        if (twoButtonsDialog.getWindow() != null) {
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            twoButtonsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        twoButtonsDialog.setView(dialogView);

        RegularFontTextView titleTextView = dialogView.findViewById(R.id.text_view_title);
        RegularFontTextView messageTextView = dialogView.findViewById(R.id.text_view_message);

        RegularFontTextView oneButton = dialogView.findViewById(R.id.text_view_button_one);
        RegularFontTextView twoButton = dialogView.findViewById(R.id.text_view_button_two);


        titleTextView.setText(title);
        messageTextView.setText(message);

        oneButton.setText(oneButtonText);
        oneButton.setOnClickListener(oneListener);

        // An empty second label hides that button, which is how the one-button variants get a
        // single OK button.
        if (!ValidUtil.isEmpty(twoButtonText)) {
            twoButton.setVisibility(View.VISIBLE);
            twoButton.setText(twoButtonText);
            twoButton.setOnClickListener(listener);

        } else {
            twoButton.setVisibility(View.GONE);
        }

        // An empty title collapses the title view with GONE, so no blank space is left above the
        // message.
        if (ValidUtil.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);

        } else {
            titleTextView.setVisibility(View.VISIBLE);
        }

        twoButtonsDialog.show();
        // Both cancel settings take the same flag, so the back key and an outside tap either both
        // close the dialog or neither does.
        twoButtonsDialog.setCancelable(isCancelable);
        twoButtonsDialog.setCanceledOnTouchOutside(isCancelable);
    }

    public void showTwoButtonsDialog(String title, String message, String twoButtonText, String oneButtonText, View.OnClickListener listener, View.OnClickListener oneListener) {
        // Defaults to a dialog that the back key or an outside tap can close.
        showTwoButtonsDialog(title, message, twoButtonText, oneButtonText, listener, oneListener, true);
    }

    public void showOneButtonsDialog(String message) {
        // Example: showOneButtonsDialog("Saved") gives an untitled dialog with only an OK button,
        // and that button's listener dismisses it.
        showTwoButtonsDialog("", message, "", getString(R.string.__t_global_text_ok), null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissTwoButtonsDialog();
            }
        });
    }

    public void showOneButtonsDialog(String message, View.OnClickListener okListener) {
        // The caller's listener replaces the dismissing one, so it must close the dialog itself if
        // that is wanted.
        showTwoButtonsDialog("", message, "", getString(R.string.__t_global_text_ok), null, okListener);
    }

    public void showOneButtonsDialog(String message, View.OnClickListener okListener, boolean isCancelable) {
        showTwoButtonsDialog("", message, "", getString(R.string.__t_global_text_ok), null, okListener, isCancelable);
    }

    protected void dismissTwoButtonsDialog() {
        if (twoButtonsDialog != null && twoButtonsDialog.isShowing()) {
            twoButtonsDialog.dismiss();
        }
    }

    public void changeLanguage(String language) {
        if (getActivity() instanceof AppBaseActivity) {
            AppBaseActivity activity = (AppBaseActivity) getActivity();
            activity.changeLanguage(language);
        }
    }

    public void switchToRegisterFragment(Activity activity) {

        // create intent
        Intent newIntent = new Intent(activity, AuthActivity.class);
        // CLEAR_TOP removes any activities stacked above an existing AuthActivity, and the given
        // activity is finished after the start.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        // add bundle value
        Bundle bundle = new Bundle();
        // Setting ARG_FROM_MAIN without ARG_GO_LOGIN_PAGE is what sets this path apart from
        // switchToLoginFragment.
        bundle.putBoolean("ARG_FROM_MAIN", true);
        newIntent.putExtras(bundle);

        // move to register fragment
        startActivity(newIntent);

        // finish current activity
        activity.finish();
    }




    public void switchToLoginFragment(Activity activity) {

        // create intent
        Intent  newIntent = new Intent(activity, AuthActivity.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        // add bundle value
        Bundle bundle = new Bundle();
        // The added ARG_GO_LOGIN_PAGE flag is the only difference from the register path's extras.
        bundle.putBoolean("ARG_GO_LOGIN_PAGE", true);
        bundle.putBoolean("ARG_FROM_MAIN", true);
        newIntent.putExtras(bundle);

        // move to login fragment
        startActivity(newIntent);

        // finish current activity
        activity.finish();
    }

    /**
     * Unlike the auth switches, these three leave the current activity running and only start the
     * target with the clear-top and new-task flags.
     */
    public void switchToPayFragment() {
        Intent intent = new Intent(getContext(), PayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void switchToProxyFragment() {
        Intent intent = new Intent(getContext(), IntelligentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void switchToMemberFragment() {
        Intent intent = new Intent(getContext(), MemberActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Held apart from twoButtonsDialog, so each show guard checks only its own kind of dialog.
     */
    public AlertDialog vipLevelDialog;
    /**
     * Button two, labelled as back, only dismisses. Button one dismisses and then opens
     * MemberActivity for a logged-in user, or otherwise shows the one-button login prompt. The
     * dialog is cancelable.
     */
    public void displayVipDialog(){

        showTVipLevelDialog(getString(R.string.__t_member_alart_title)
                , getString(R.string.__t_member_alart_message)
                , getString(R.string.__t_member_back)
                , getString(R.string.__t_member_view_memeber),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissViplevelButtonsDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissViplevelButtonsDialog();
                        // baseManager must already be set by the subclass when this button is
                        // tapped.
                        if(baseManager.isUserLogin()){
                            switchToMemberFragment();
                        }else{
                            showOneButtonsDialog(getString(R.string._t_task_please_login));
                        }

                    }
                }, true);

    }

    /**
     * Built the same way as showTwoButtonsDialog but from dialog_viplevel_box, with the same rules
     * for an empty title, an empty second label and a dialog already showing.
     */
    public void showTVipLevelDialog(String title, String message, String twoButtonText, String oneButtonText, View.OnClickListener listener, View.OnClickListener oneListener, boolean isCancelable) {
        if (vipLevelDialog != null && vipLevelDialog.isShowing()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_viplevel_box, null);
        vipLevelDialog = new AlertDialog.Builder(getContext(),R.style.MyAlertDialogTheme).create();
        if (vipLevelDialog.getWindow() != null) {
            vipLevelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        vipLevelDialog.setView(dialogView);

        RegularFontTextView titleTextView = dialogView.findViewById(R.id.text_view_title);
        RegularFontTextView messageTextView = dialogView.findViewById(R.id.text_view_message);

        RegularFontTextView oneButton = dialogView.findViewById(R.id.text_view_button_one);
        RegularFontTextView twoButton = dialogView.findViewById(R.id.text_view_button_two);


        titleTextView.setText(title);
        messageTextView.setText(message);

        oneButton.setText(oneButtonText);
        oneButton.setOnClickListener(oneListener);

        if (!ValidUtil.isEmpty(twoButtonText)) {
            twoButton.setVisibility(View.VISIBLE);
            twoButton.setText(twoButtonText);
            twoButton.setOnClickListener(listener);

        } else {
            twoButton.setVisibility(View.GONE);
        }

        if (ValidUtil.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);

        } else {
            titleTextView.setVisibility(View.VISIBLE);
        }

        vipLevelDialog.show();
        vipLevelDialog.setCancelable(isCancelable);
        vipLevelDialog.setCanceledOnTouchOutside(isCancelable);
    }

    /**
     * Dismisses only a VIP dialog that is still showing, so calling it twice or before any dialog
     * exists does nothing.
     */
    public void dismissViplevelButtonsDialog() {
        if (vipLevelDialog != null && vipLevelDialog.isShowing()) {
            vipLevelDialog.dismiss();
        }
    }


    /**
     * Reports connected when either engine is active: the LocalVpnService flag is checked first,
     * then the current WireGuard tunnel. A missing tunnel, or any tunnel state other than UP,
     * counts as not connected.
     */
    public boolean vpnIsConnect() {
        if (LocalVpnService.IsRunning) {
            return true;
        }
        ObjTunnel tunnel = Application.getCurrentObjTunnel();
        if (tunnel != null && tunnel.getState() == Tunnel.State.UP) {
            return true;
        }
        return false;
    }
}
