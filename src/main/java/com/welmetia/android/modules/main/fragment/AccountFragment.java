/*
 * onSetupView sets the layout, and onBindData creates a BaseManager and copies the name, e-mail,
 * phone and two validity dates from it into views bound by AccountFragment_ViewBinding.
 * onViewClicked maps seven clickable ids to navigation. Close goes back, the phone row opens
 * BindActivity, and the other five swap in a fragment through switchFragment.
 */
package com.welmetia.android.modules.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.fragment.LoginlistFragment;
import com.welmetia.android.modules.bind.activity.BindActivity;
import com.welmetia.android.modules.bind.fragment.BindEmailFragment;
import com.welmetia.android.modules.password.fragment.ExchangePasswordFragment;
import com.welmetia.android.modules.pay.fragment.PayHistoryFragment;
import com.welmetia.android.modules.social.fragment.SocialFragment;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.utils.DateUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

import java.util.Date;

/**
 * Account details from the stored session, with the rows that lead to the password, e-mail, phone,
 * device, social and payment-history screens.
 */
public class AccountFragment extends AppBaseFragment {

    @BindView(R.id.text_view_name)
    RegularFontTextView textViewName;
    @BindView(R.id.text_view_email)
    RegularFontTextView textViewEmail;
    @BindView(R.id.text_view_phone_number)
    RegularFontTextView textViewPhoneNumber;
    @BindView(R.id.text_view_change_password)
    RegularFontTextView textViewChangePassword;
    @BindView(R.id.linear_layout_vip_date)
    LinearLayout linearLayoutVipDate;
    @BindView(R.id.text_view_expire_date)
    RegularFontTextView textViewExpireDate;
    @BindView(R.id.linear_layout_free_date)
    LinearLayout linearLayoutFreeDate;
    @BindView(R.id.text_view_free_expire_date)
    RegularFontTextView textViewFreeExpireDate;

    /**
     * Empty arguments; nothing here reads them.
     */
    public static AccountFragment newInstance() {
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_account);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // A new BaseManager for this Context replaces the inherited field on every onBindData
        // call, before any of the reads below.
        baseManager = new BaseManager<>(getContext());
        textViewChangePassword.setText(R.string.__t_settings_change_password);
        textViewName.setText(baseManager.getUserName());
        textViewEmail.setText(baseManager.getUserEmail());
        // Code and number are joined with one space; a null part shows as "null" through string
        // concatenation.
        textViewPhoneNumber.setText(baseManager.getUserMobileCode() + " " + baseManager.getUserMobile());
        // VIP and free validity each control their own row, so either can be hidden while the
        // other shows.
        showDate(linearLayoutVipDate, textViewExpireDate, baseManager.getValidate());
        showDate(linearLayoutFreeDate, textViewFreeExpireDate, baseManager.getFreeValidate());
    }

    /** Validity times are stored in seconds; an empty or zero one (never held) hides its row. */
    public static void showDate(View row, RegularFontTextView text, String seconds) {
        // The empty check comes first, so parseLong never sees an empty string; the same parse
        // runs again below for the value shown.
        boolean none = ValidUtil.isEmpty(seconds) || ParseUtil.parseLong(seconds) == 0;
        row.setVisibility(none ? View.GONE : View.VISIBLE);
        if (!none) {
            // Seconds times 1000 gives the milliseconds Date expects; for example "90" becomes
            // 90000.
            text.setText(DateUtil.getDateStringShortDate(new Date(ParseUtil.parseLong(seconds) * 1000L)));
        }
    }

    @OnClick({R.id.relative_layout_close, R.id.text_view_change_password, R.id.relative_layout_email,
            R.id.relative_layout_phone_number, R.id.relative_layout_device_login, R.id.relative_layout_social,
            R.id.text_view_history})
    public void onViewClicked(View view) {
        // There is no default branch; only the seven ids listed in @OnClick reach here.
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.text_view_change_password:
                // Opened with three empty strings and "normal" in the third place;
                // ExchangePasswordFragment decides what they mean.
                switchFragment(ExchangePasswordFragment.newInstance("", "", "normal", ""));
                break;
            case R.id.relative_layout_email:
                switchFragment(BindEmailFragment.newInstance("bind", false));
                break;
            case R.id.relative_layout_phone_number:
                // The phone row is the only one that leaves for a separate activity instead of
                // switching fragments.
                startActivity(new Intent(getContext(), BindActivity.class));
                break;
            case R.id.relative_layout_device_login:
                switchFragment(LoginlistFragment.newInstance());
                break;
            case R.id.relative_layout_social:
                switchFragment(SocialFragment.newInstance());
                break;
            case R.id.text_view_history:
                switchFragment(PayHistoryFragment.newInstance());
                break;
        }
    }
}
