/*
 * Settings screen for the app language, clearing cached data and opening a DNS page supplied by
 * the server. onBindData creates a BaseManager with this fragment as its DnsWebUrlView, so server
 * replies come back through the onSuccess and onErrorResponse callbacks. reloadInfo then shows the
 * stored language and builds the picker. A language change is refused while the VPN is connected.
 * Clearing the cache asks for confirmation first, then also stops an active VPN connection.
 */
package com.welmetia.android.modules.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.welmetia.android.Application;
import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.app.AppUtil;
import com.wireguard.android.backend.Tunnel;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.model.ObjTunnel;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.request.DnsWebUrlRequest;
import com.welmetia.android.modules.main.response.DnsWebUrlResponse;
import com.welmetia.android.modules.main.response.GetUerResponse;
import com.welmetia.android.modules.main.response.LogoutResponse;
import com.welmetia.android.modules.main.view.DnsWebUrlView;
import com.welmetia.android.modules.message.response.GetWebLoginUrlResponse;
import com.welmetia.android.widget.RegularFontTextView;
import com.welmetia.ss.core.LocalVpnService;
import com.welmetia.util.DataCleanManager;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class VpnSettingFragment extends AppBaseFragment implements DnsWebUrlView {
    @BindView(R.id.text_view_language)
    RegularFontTextView textViewLanguage;


    /**
     * Built once in initLanguage; showLanguageOption assumes it exists, so reloadInfo must have
     * run first.
     */
    private OptionsPickerView languageOptionsPickerView;
    private List<String> optionLanguageList;
    /**
     * Index into getLanguageList's order. -1 means no stored code matched, and the picker then
     * opens at index 0.
     */
    private int selectedLanguagePosition = -1;
    private boolean isToPaymentList;

    public static VpnSettingFragment newInstance() {
        return new VpnSettingFragment();
    }

    @Override
    public void onSetupToolbar() {
        super.onSetupToolbar();
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_vpnsetting);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Passing this fragment registers it as the view that receives the server replies handled
        // below.
        baseManager = new BaseManager<>(getAppContext(), this);
        reloadInfo();
    }

    @OnClick({R.id.relative_layout_language,
            R.id.relative_layout_reinstall
            , R.id.relative_layout_dns, R.id.image_view_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                onBackPressed();
                break;
            case R.id.relative_layout_language:
                // Changing language while connected only shows a notice dialog; the picker does
                // not open.
                if (!vpnIsConnect()) {
                    showLanguageOption();
                } else {
                    showOneButtonsDialog(getString(R.string.__t_notice_change_language));
                }
                break;
            case R.id.relative_layout_reinstall:
                deleteCache();
                break;
            case R.id.relative_layout_dns:
                getDnsWeburl();
                break;
        }
    }



    @Override
    public void onSuccessDnsUrl(DnsWebUrlResponse response) {
        // Progress is hidden before the URL is checked; an empty URL ends the flow with no further
        // feedback.
        hideProgress();
        if (!ValidUtil.isEmpty(response.getUrl()))
            openWebView(response.getUrl());
    }

    /**
     * A logout reply clears stored state and returns the user to AuthActivity.
     */
    @Override
    public void onSuccessLogout(LogoutResponse response) {
        hideProgress();
        logout();

    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        // Any failed request ends the progress and shows the error message in a dialog.
        hideProgress();
        showOneButtonsDialog(error.getMessage());
    }

    @Override
    public void onSuccessGetUserInfo(GetUerResponse getUerResponse) {

    }

    @Override
    public void onSuccessGetWebLoginUrl(GetWebLoginUrlResponse response) {

    }

    /**
     * Progress stays on screen until onSuccessDnsUrl or onErrorResponse hides it.
     */
    private void getDnsWeburl() {
        showProgress();
        baseManager.dnsweburl(new DnsWebUrlRequest.Builder()
                .context(getAppContext()).token(baseManager.getLoginToken()).build());
    }

    /**
     * The list comes first, then the saved position, then the picker. Selecting an entry stores
     * its code, applies it through changeLanguage and updates the label.
     */
    private void initLanguage() {
        optionLanguageList = getLanguageList();
        checkSelectedLanguage();
        languageOptionsPickerView = AppUtil.generateOptionsPickerView(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes optionLanguageList, so the two must stay in the same order.
                selectedLanguagePosition = options1;

                String languageCode = getLanguageCode(optionLanguageList.get(options1));
                LogUtil.logInfo("SplashActivity", "language code local-" + optionLanguageList.get(options1));
                LogUtil.logInfo("SplashActivity", "language code local-" + languageCode);
                baseManager.setLanguageCode(languageCode);
                changeLanguage(languageCode);
                textViewLanguage.setText(optionLanguageList.get(options1));
            }
        });

        languageOptionsPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });

        languageOptionsPickerView.setPicker(optionLanguageList);
    }


    private void showLanguageOption() {
        hideKeyboard();
        // A negative position falls back to the first entry, English.
        languageOptionsPickerView.setSelectOptions(selectedLanguagePosition < 0 ? 0 : selectedLanguagePosition);
        languageOptionsPickerView.show();
    }

    /**
     * Maps a display name back to its code by comparing against localized strings, e.g. picking
     * the Persian entry gives "fa". An unknown name gives "".
     */
    private String getLanguageCode(String language) {
        if (!ValidUtil.isEmpty(language)) {
            if (language.equalsIgnoreCase(getString(R.string.__t_settings_english))) {
                return "en";
            } else if (language.equalsIgnoreCase(getString(R.string.__t_settings_chines_simplified))) {
                return "cn";
            } else if (language.equalsIgnoreCase(getString(R.string.__t_settings_chines_traditional))) {
                return "tw";
            } else if (language.equalsIgnoreCase(getString(R.string.__t_settings_persian))) {
                return "fa";
            }
        }
        return "";
    }

    /**
     * Reverse of getLanguageCode. A stored "cn" still shows the simplified Chinese label, but that
     * entry is not in the picker list, so checkSelectedLanguage leaves the position at -1 and the
     * picker opens on English.
     */
    private String getLanguage(String code) {
        if (!ValidUtil.isEmpty(code)) {
            if (code.equalsIgnoreCase("en")) {
                return getString(R.string.__t_settings_english);
            } else if (code.equalsIgnoreCase("cn")) {
                return getString(R.string.__t_settings_chines_simplified);
            } else if (code.equalsIgnoreCase("tw")) {
                return getString(R.string.__t_settings_chines_traditional);
            } else if (code.equalsIgnoreCase("fa")) {
                return getString(R.string.__t_settings_persian);
            }
        }
        return "";
    }

    /**
     * These indices must match getLanguageList: en 0, tw 1, fa 2. Any other code leaves the
     * position unchanged.
     */
    private void checkSelectedLanguage() {
        String languageCode = baseManager.getLanguageCode();
        if (!ValidUtil.isEmpty(languageCode)) {
            if (languageCode.equalsIgnoreCase("en")) {
                selectedLanguagePosition = 0;
            } else if (languageCode.equalsIgnoreCase("tw")) {
                selectedLanguagePosition = 1;
            } else if (languageCode.equalsIgnoreCase("fa")) {
                selectedLanguagePosition = 2;
            }
        }
    }

    private List<String> getLanguageList() {
        List<String> languageList = new ArrayList<>();
        languageList.add(getString(R.string.__t_settings_english));
        languageList.add(getString(R.string.__t_settings_chines_traditional));
        languageList.add(getString(R.string.__t_settings_persian));
        return languageList;
    }

    /**
     * The label is set from the stored code before the picker is built.
     */
    private void reloadInfo() {
        textViewLanguage.setText(getLanguage(baseManager.getLanguageCode()));
        initLanguage();
    }

    /**
     * Parsing with URI_INTENT_SCHEME also accepts intent: URIs. Adding CATEGORY_BROWSABLE and
     * clearing component and selector means only activities that accept browser links can open it,
     * and the URL cannot name an explicit target. On a parse error nothing is started.
     */
    public void openWebView(String url) {
        Intent mIntent = null;
        try {
            mIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            mIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            mIntent.setComponent(null);
            mIntent.setSelector(null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            mIntent = null;
        }
        if (mIntent != null) {
            startActivity(mIntent);
        }
    }

    /**
     * Only the confirm button clears the cache and checks the VPN; cancel just closes the dialog.
     */
    public void deleteCache() {
        showTwoButtonsDialog("", getString(R.string.__t_change_setting_cache), getString(R.string.__t_change_setting_cache_delete)
                , getString(R.string.__t_change_setting_cache_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissTwoButtonsDialog();
                        DataCleanManager.clearAllCache(getContext());
                        vpnChecking();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissTwoButtonsDialog();
                    }
                });


    }

    /**
     * Runs only while connected. If LocalVpnService reports running, clearing its flag and showing
     * the success toast is the whole action. Otherwise the tunnel is brought down through
     * disconnectVPN.
     */
    private void vpnChecking() {
        if (vpnIsConnect()) {
            if (LocalVpnService.IsRunning) {
                LocalVpnService.IsRunning = false;
                displayToast(getString(R.string.__t_change_setting_cache_success));
            } else
                disconnectVPN();
        }
    }

    /**
     * Subscriptions are dropped before prefs are cleared, and CLEAR_TOP with NEW_TASK starts the
     * auth screen before this activity is finished.
     */
    private void logout() {
        if (baseManager != null) {
            baseManager.unregisterAllSubscriptions();
            baseManager.clearSharedPref();
        }
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, AuthActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            activity.finish();
        }
    }

    private void disconnectVPN() {
        showProgress();
        final ObjTunnel objTunnel = Application.getCurrentObjTunnel();
        NationalChildVPNModel vpnConnectModel = baseManager.getVpnConnectModel();
        // The tunnel call is made only when both a current tunnel and a stored connect model
        // exist; otherwise progress is hidden at once.
        if (objTunnel != null && vpnConnectModel != null) {
            setTunnelStateWithPermissionsResult(objTunnel, false);
        } else {
            hideProgress();
        }
    }


    /**
     * Tunnel.State.of(false) asks for the tunnel to go down. whenComplete runs on success and on
     * failure alike, so progress is hidden and the success toast shows in both cases.
     */
    private void setTunnelStateWithPermissionsResult(final ObjTunnel objTunnel, final boolean isChecked) {
        objTunnel.setState(Tunnel.State.of(isChecked)).whenComplete((state, throwable) -> {
            hideProgress();
            displayToast(getString(R.string.__t_change_setting_cache_success));
        });
    }


}
