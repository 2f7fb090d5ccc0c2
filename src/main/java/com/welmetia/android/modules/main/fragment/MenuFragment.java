package com.welmetia.android.modules.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.fragment.LoginlistFragment;
import com.welmetia.android.modules.bind.activity.BindActivity;
import com.welmetia.android.modules.bind.fragment.BindEmailFragment;
import com.welmetia.android.modules.dns.fragment.DnsFragment;
import com.welmetia.android.modules.help.activity.WebViewActivity;
import com.welmetia.android.modules.password.fragment.ExchangePasswordFragment;
import com.welmetia.android.modules.pay.fragment.PayHistoryFragment;
import com.welmetia.android.modules.redeem.fragment.RedeemFragment;
import com.welmetia.android.modules.support.fragment.ContactSupportFragment;
import com.welmetia.android.modules.task.fragment.AgentDetailFragment;
import com.welmetia.android.modules.task.fragment.TaskFragment;
import com.welmetia.android.widget.RegularFontEditText;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.DateUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.util.Date;

/**
 * The all-in-one menu bound by MenuFragment_ViewBinding. Each row opens the screen that already
 * does its job; rows with no such screen do nothing.
 */
public class MenuFragment extends AppBaseFragment {

    @BindView(R.id.text_view_name) RegularFontTextView textViewName;
    @BindView(R.id.text_view_log_status) RegularFontTextView textViewLogStatus;
    @BindView(R.id.relative_layout_name) RelativeLayout relativeLayoutName;
    @BindView(R.id.text_view_password) AppCompatEditText textViewPassword;
    @BindView(R.id.text_view_change_password) RegularFontTextView textViewChangePassword;
    @BindView(R.id.relative_layout_password) RelativeLayout relativeLayoutPassword;
    @BindView(R.id.text_view_email) AppCompatEditText textViewEmail;
    @BindView(R.id.text_view_email_bind) RegularFontTextView textViewEmailBind;
    @BindView(R.id.relative_layout_email) RelativeLayout relativeLayoutEmail;
    @BindView(R.id.text_view_phone_number_code) RegularFontTextView textViewPhoneNumberCode;
    @BindView(R.id.text_view_phone_number) RegularFontEditText textViewPhoneNumber;
    @BindView(R.id.text_view_phone_number_bind) RegularFontTextView textViewPhoneNumberBind;
    @BindView(R.id.relative_layout_phone_number) RelativeLayout relativeLayoutPhoneNumber;
    @BindView(R.id.text_view_expire_date) RegularFontTextView textViewExpireDate;
    @BindView(R.id.linear_layout_subscript) LinearLayout linearLayoutSubscript;
    @BindView(R.id.linear_layout_vip_date) LinearLayout linearLayoutVipDate;
    @BindView(R.id.relative_layout_redeem) RelativeLayout relativeLayoutRedeem;
    @BindView(R.id.toggle_switch) Switch toggleSwitch;
    @BindView(R.id.image_view_language_arrow) AppCompatImageView imageViewLanguageArrow;
    @BindView(R.id.relative_layout_language) RelativeLayout relativeLayoutLanguage;
    @BindView(R.id.relative_layout_customer_service) RelativeLayout relativeLayoutCustomerService;
    @BindView(R.id.linear_layout_login_device) LinearLayout linearLayoutLoginDevice;
    @BindView(R.id.text_view_history) RegularFontTextView textViewHistory;
    @BindView(R.id.text_view_user_agreement) RegularFontTextView textViewUserAgreement;
    @BindView(R.id.text_view_privacy_policy) RegularFontTextView textViewPrivacyPolicy;
    @BindView(R.id.text_view_store_rating) RegularFontTextView textViewStoreRating;
    @BindView(R.id.text_view_version) RegularFontTextView textViewVersion;
    @BindView(R.id.text_view_language) RegularFontTextView textViewLanguage;
    @BindView(R.id.linear_layout_skip_login) LinearLayout linearLayoutSkipLogin;
    @BindView(R.id.linear_layout_login_info) LinearLayout linearLayoutLoginInfo;
    @BindView(R.id.relative_layout_automatic_protect_skip_login) RelativeLayout relativeLayoutAutomaticProtectSkipLogin;
    @BindView(R.id.relative_layout_automatic_protect_login) RelativeLayout relativeLayoutAutomaticProtectLogin;
    @BindView(R.id.relative_layout_dns_set) RelativeLayout relativeLayoutDnsSet;
    @BindView(R.id.text_view_game_expire_date) RegularFontTextView textViewGameExpireDate;
    @BindView(R.id.linear_layout_game_date) LinearLayout linearLayoutGameDate;
    @BindView(R.id.text_view_free_expire_date) RegularFontTextView textViewFreeExpireDate;
    @BindView(R.id.linear_layout_free_date) LinearLayout linearLayoutFreeDate;
    @BindView(R.id.text_view_ip) RegularFontTextView textViewIp;
    @BindView(R.id.view_other_app) View viewOtherApp;
    @BindView(R.id.relative_layout_other_app) RelativeLayout relativeLayoutOtherApp;

    public static MenuFragment newInstance() {
        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_menu);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager<>(getContext());
        boolean login = baseManager.isUserLogin();
        linearLayoutLoginInfo.setVisibility(login ? View.VISIBLE : View.GONE);
        linearLayoutSkipLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        textViewName.setText(baseManager.getUserName());
        textViewEmail.setText(baseManager.getUserEmail());
        textViewPhoneNumberCode.setText(baseManager.getUserMobileCode());
        textViewPhoneNumber.setText(baseManager.getUserMobile());
        showDate(linearLayoutVipDate, textViewExpireDate, baseManager.getValidate());
        showDate(linearLayoutFreeDate, textViewFreeExpireDate, baseManager.getFreeValidate());
        showDate(linearLayoutGameDate, textViewGameExpireDate, baseManager.getGameValidate());
        textViewIp.setText(baseManager.getIpAddress());
        textViewVersion.setText(getString(R.string.__t_settings_version, getVersionName(), getVersionCode()));
    }

    /** Validity times are stored in seconds; an empty or zero one (never held) hides its row. */
    public static void showDate(View row, RegularFontTextView text, String seconds) {
        boolean none = ValidUtil.isEmpty(seconds) || ParseUtil.parseLong(seconds) == 0;
        row.setVisibility(none ? View.GONE : View.VISIBLE);
        if (!none) {
            text.setText(DateUtil.getDateStringShortDate(new Date(ParseUtil.parseLong(seconds) * 1000L)));
        }
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.text_view_name:
            case R.id.text_view_log_status:
            case R.id.relative_layout_login:
                if (!baseManager.isUserLogin()) switchToLoginFragment(getActivity());
                break;
            case R.id.relative_layout_create_account:
                switchToRegisterFragment(getActivity());
                break;
            case R.id.text_view_change_password:
                switchFragment(ExchangePasswordFragment.newInstance("", "", "normal", ""));
                break;
            case R.id.relative_layout_email:
                switchFragment(BindEmailFragment.newInstance("bind", false));
                break;
            case R.id.relative_layout_phone_number:
                startActivity(new Intent(getContext(), BindActivity.class));
                break;
            case R.id.linear_layout_subscript:
            case R.id.relative_layout_sub:
                switchToPayFragment();
                break;
            case R.id.relative_layout_redeem:
                switchFragment(RedeemFragment.newInstance());
                break;
            case R.id.relative_layout_language:
                switchFragment(VpnSettingFragment.newInstance());
                break;
            case R.id.relative_layout_customer_service:
            case R.id.relative_layout_contact_us:
                switchFragment(ContactSupportFragment.newInstance());
                break;
            case R.id.text_view_history:
                switchFragment(PayHistoryFragment.newInstance());
                break;
            case R.id.text_view_user_agreement:
                openWeb("ARG_WEB_TYPE_AFREEMENT");
                break;
            case R.id.text_view_privacy_policy:
                openWeb("ARG_WEB_TYPE_POLITY");
                break;
            case R.id.text_view_store_rating:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
                break;
            case R.id.relative_layout_dns_set:
                switchFragment(DnsFragment.newInstance());
                break;
            case R.id.relative_layout_Intelligent_model:
                switchToProxyFragment();
                break;
            case R.id.relative_layout_device_login:
                switchFragment(LoginlistFragment.newInstance());
                break;
            case R.id.linear_layout_task:
                switchFragment(TaskFragment.newInstance());
                break;
            case R.id.relative_layout_invitation:
                if (baseManager.isUserLogin()) switchFragment(AgentDetailFragment.newInstance());
                break;
            default:
                break;
        }
    }

    private void openWeb(String type) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("ARG_WEB_TYPE", type);
        startActivity(intent);
    }
}
