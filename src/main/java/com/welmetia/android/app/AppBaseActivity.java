package com.welmetia.android.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welmetia.android.R;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.main.activity.HomeActivity;
import com.welmetia.android.modules.main.model.AndroidModel;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.modules.main.response.GetAppVersionResponse;
import com.welmetia.android.modules.pay.activity.PayActivity;
import com.lib.base.FragmentStack;
import com.lib.base.ScreenFrame;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Base of every activity. onCreate runs onInitData (no views yet), onSetupView (which calls
 * setLayoutView to show and bind the layout inside a ScreenFrame, and setFrameLayoutView to name
 * the fragment container), onSetupToolbar and onBindData. Fragments in the container form a stack
 * (see FragmentStack): back pops one and, on the last, calls onLastFragmentBackPressed.
 */
public abstract class AppBaseActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 0x3e2;
    private static final long EXIT_INTERVAL_MS = 2000;

    protected BaseManager<?> baseManager;
    private ScreenFrame screenFrame;
    private int frameLayoutId;
    private String[] requestedPermissions;
    private long lastBackPressTime;
    private AlertDialog updateRequiredDialog, messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenFrame = new ScreenFrame(this, v -> onClickButtonRetry(v.getTag()));
        onInitData();
        onSetupView();
        onSetupToolbar();
        onBindData();
    }

    public void onInitData() {
    }

    public void onSetupView() {
    }

    public void onSetupToolbar() {
    }

    public void onBindData() {
    }

    public void onLastFragmentBackPressed() {
        finish();
    }

    public void onAllPermissionsGranted(String[] permissions) {
    }

    public void onPermissionsGrantedFailed(String[] deniedPermissions) {
    }

    public void onClickButtonRetry(Object tag) {
        hideExceptionLayout();
    }

    /**
     * The download button of the update dialog; screens that can download override it.
     */
    public void downApkCheckPermission() {
    }

    public void setLayoutView(@LayoutRes int layoutRes) {
        screenFrame.setContent(getLayoutInflater().inflate(layoutRes, screenFrame, false));
        setContentView(screenFrame);
        ButterKnife.bind(this);
    }

    public void setFrameLayoutView(@IdRes int frameLayoutId) {
        this.frameLayoutId = frameLayoutId;
    }

    public void setEnabledSlideFragmentTransition(boolean enabled) {
        FragmentStack.setSlide(getSupportFragmentManager(), enabled);
    }

    public void switchFragment(Fragment fragment) {
        FragmentStack.show(getSupportFragmentManager(), frameLayoutId, fragment, false);
    }

    /**
     * Shows the fragment as the container's new root; everything stacked before is dropped.
     */
    public void switchFragmentAsRoot(Fragment fragment) {
        FragmentStack.show(getSupportFragmentManager(), frameLayoutId, fragment, true);
    }

    public void clearFragmentStack(Bundle data, Class<? extends Fragment> target) {
        FragmentStack.clear(getSupportFragmentManager(), frameLayoutId, target, data);
    }

    @Override
    public void onBackPressed() {
        onBackPressed(null);
    }

    /**
     * Pops the top fragment and hands data (when not null) to the one uncovered.
     */
    public void onBackPressed(Bundle data) {
        if (!FragmentStack.back(getSupportFragmentManager(), frameLayoutId, data)) {
            onLastFragmentBackPressed();
        }
    }

    /**
     * A screen that a fragment starts through its activity (sign-in, Telegram) answers here; the
     * fragment shown gets it. A fragment's own startActivityForResult (codes above 16 bits) is
     * answered through the result registry in super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getCurrentFragment();
        if (fragment != null && (requestCode & 0xffff0000) == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public Fragment getCurrentFragment() {
        return frameLayoutId != 0 ? getSupportFragmentManager().findFragmentById(frameLayoutId) : null;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    private BaseManager<?> manager() {
        if (baseManager == null) {
            baseManager = new BaseManager<>(this);
        }
        return baseManager;
    }

    /**
     * A dialog in the app's confirm box with one button; not shown yet.
     */
    public AlertDialog createOneButtonDialog(String title, String message, String buttonText, View.OnClickListener listener) {
        return createOneButtonDialog(title, message, buttonText, null, listener, null);
    }

    /**
     * Two-button form: button one gets firstText and firstListener, button two secondText and
     * secondListener. A button or title without text is hidden.
     */
    public AlertDialog createOneButtonDialog(String title, String message, String firstText, String secondText,
                                             View.OnClickListener firstListener, View.OnClickListener secondListener) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_box, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setView(dialogView);
        setDialogText(dialogView, R.id.text_view_title, title, null);
        setDialogText(dialogView, R.id.text_view_message, message, null);
        setDialogText(dialogView, R.id.text_view_button_one, firstText, firstListener);
        setDialogText(dialogView, R.id.text_view_button_two, secondText, secondListener);
        return dialog;
    }

    private static void setDialogText(View dialogView, int id, String text, View.OnClickListener listener) {
        TextView textView = dialogView.findViewById(id);
        textView.setText(text);
        textView.setVisibility(ValidUtil.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setOnClickListener(listener);
    }

    private void showMessage(String title, String message, View.OnClickListener onOk) {
        if (isFinishing() || (messageDialog != null && messageDialog.isShowing())) {
            return;
        }
        messageDialog = createOneButtonDialog(title, message, getString(R.string.__t_global_text_ok), v -> {
            messageDialog.dismiss();
            if (onOk != null) {
                onOk.onClick(v);
            }
        });
        messageDialog.show();
    }

    /**
     * From the stored version model; a forced update has no cancel button and can't be dismissed.
     */
    public void initUpdateRequiredDialog() {
        AndroidModel model = manager().getAndroidVersionModel();
        final boolean force = manager().isForceUpdate();
        updateRequiredDialog = createOneButtonDialog(model != null ? model.getTitle() : "",
                model != null && !ValidUtil.isEmpty(model.getContent()) ? model.getContent() : manager().getVersionUrl(),
                getString(R.string.__t_global_text_ok), force ? "" : getString(R.string.__t_global_text_cancel),
                v -> {
                    if (!force) {
                        updateRequiredDialog.dismiss();
                    }
                    downApkCheckPermission();
                },
                v -> updateRequiredDialog.dismiss());
        updateRequiredDialog.setCancelable(!force);
        updateRequiredDialog.setCanceledOnTouchOutside(!force);
    }

    public void showUpdateRequiredDialog() {
        if (updateRequiredDialog == null) {
            initUpdateRequiredDialog();
        }
        if (!isFinishing() && !updateRequiredDialog.isShowing()) {
            updateRequiredDialog.show();
        }
    }

    /**
     * The notes (content) of the stored version model; nothing is shown without them.
     */
    public void showWhatNewDialog() {
        AndroidModel model = manager().getAndroidVersionModel();
        if (model != null && !ValidUtil.isEmpty(model.getContent())) {
            showMessage(getString(R.string.__t_application_alert_what_new_title), model.getContent(), null);
        }
    }

    public void showProgress() {
        screenFrame.showProgress();
    }

    public void hideProgress() {
        screenFrame.hideProgress();
    }

    /**
     * The message with a retry button, which calls onClickButtonRetry.
     */
    public void showExceptionLayout(String message) {
        screenFrame.showException(0, message, true);
    }

    public void hideExceptionLayout() {
        screenFrame.hideException();
    }

    public void hideKeyboard() {
        ScreenFrame.hideKeyboard(this);
    }

    /**
     * All granted already: onAllPermissionsGranted at once. Otherwise the missing ones are asked for
     * and the answer goes to onAllPermissionsGranted (with the permissions first asked) or to
     * onPermissionsGrantedFailed (with the refused ones).
     */
    public void checkPermissions(String[] permissions) {
        String[] missing = ScreenFrame.denied(this, permissions, null);
        if (missing.length == 0) {
            onAllPermissionsGranted(permissions);
        } else {
            requestedPermissions = permissions;
            requestPermissions(missing, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        String[] refused = ScreenFrame.denied(this, permissions, grantResults);
        if (grantResults.length > 0 && refused.length == 0) {
            onAllPermissionsGranted(requestedPermissions);
        } else {
            onPermissionsGrantedFailed(refused.length > 0 ? refused : permissions);
        }
    }

    /**
     * After a fragment's request was refused: names the refused permissions (by their system
     * labels) and offers the app's system settings page.
     */
    public void showRequestPermissionDialog(Fragment fragment, String[] permissions) {
        StringBuilder names = new StringBuilder();
        PackageManager packageManager = getPackageManager();
        for (String permission : permissions) {
            CharSequence label;
            try {
                label = packageManager.getPermissionInfo(permission, 0).loadLabel(packageManager);
            } catch (PackageManager.NameNotFoundException e) {
                label = permission;
            }
            names.append(names.length() > 0 ? "\n" : "").append(label);
        }
        showMessage("", names.toString(), v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null))));
    }

    /**
     * Transparent status bar with this activity's layout drawn under it (true), or the normal bar.
     */
    public void statusBarControl(boolean transparent) {
        if (transparent) {
            fullScreen(this);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public void fullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * The second back press within two seconds finishes the activity.
     */
    public void doublePressToExit(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        if (lastBackPressTime != 0 && now - lastBackPressTime < EXIT_INTERVAL_MS) {
            activity.finish();
        } else {
            lastBackPressTime = now;
        }
    }

    public void switchToPayFragment(Activity activity) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Returns the chosen node to the screen that asked for it and closes this one.
     */
    public void backToHome(NationalVPNModel nationalVPNModel, NationalChildVPNModel nationalChildVPNModel) {
        Intent intent = new Intent();
        intent.putExtra("ARG_NATION_MODEL", nationalVPNModel);
        intent.putExtra("ARG_CHILDREN_MODEL", nationalChildVPNModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Stores the code, applies its locale as the launch screen does, and restarts at the home screen.
     */
    public void changeLanguage(String languageCode) {
        manager().setLanguageCode(languageCode);
        Locale locale = new Locale(languageCode.toLowerCase());
        for (Resources resources : new Resources[]{getApplicationContext().getResources(), getResources()}) {
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void trackPageName(String pageName) {
        LogUtil.logInfo("trackPageName", pageName);
    }

    public void firebaseLogEvent(String eventName) {
        LogUtil.logInfo("firebaseLogEvent", eventName);
    }

    /**
     * A colour resource id (for ContextCompat.getColor).
     */
    public int getCurrentThemeColor() {
        return R.color.color_app_main;
    }

    /**
     * Each of these means the session can't go on: it is cleared and the log-in screen opens, as
     * the settings screen's log-out does.
     */
    public void onErrorSessionExpired() {
        logout();
    }

    public void onErrorForceLogout() {
        logout();
    }

    public void onErrorAccountSuspended() {
        logout();
    }

    public void onErrorEmailReported() {
        logout();
    }

    public void onErrorEmailUpdated() {
        logout();
    }

    private void logout() {
        if (isFinishing()) {
            return;
        }
        manager().unregisterAllSubscriptions();
        manager().clearSharedPref();
        Intent intent = new Intent(this, AuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The server's message; its OK starts the download when an update URL is known.
     */
    public void onErrorAppVersionUpdate(String message) {
        showMessage("", message, v -> {
            if (!ValidUtil.isEmpty(manager().getVersionUrl())) {
                downApkCheckPermission();
            }
        });
    }

    public void onSuccessAppVersionUpdate(GetAppVersionResponse response) {
        if (response == null || response.getAndroidModel() == null) {
            return;
        }
        manager().setAppVersion(response.getVersion());
        manager().setVersionUrl(response.getVersionUrl());
        manager().setForceUpdate(response.isVersionForceUpdate());
        if (manager().hasNewVersion()) {
            initUpdateRequiredDialog();
            showUpdateRequiredDialog();
        }
    }
}
