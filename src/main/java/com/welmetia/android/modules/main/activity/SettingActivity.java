/*
 * Shows either the package-buy fragment or the person info fragment in the setting frame,
 * depending on the ARG_IS_TO_PAYMENT_LIST intent extra. It can also restart HomeActivity after
 * recording a bind-phone code.
 */
package com.welmetia.android.modules.main.activity;

import android.content.Intent;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.fragment.PersonInfoFragment;
import com.welmetia.android.modules.pay.fragment.PackageBuyFragment;
import com.lib.utils.ValidUtil;

/**
 * 个人信息
 */
public class SettingActivity extends AppBaseActivity {

    /**
     * Read from the intent in onBindData; it is false when the extra is absent.
     */
    boolean isToPaymentList;

    @Override
    public void onSetupView() {
        super.onSetupView();

        setLayoutView(R.layout.activity_setting);
        setFrameLayoutView(R.id.frame_layout_setting);

        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();

        isToPaymentList = getIntent().getBooleanExtra("ARG_IS_TO_PAYMENT_LIST", false);
        if (isToPaymentList) {
            switchFragment(PackageBuyFragment.newInstance());
        } else {
            // isToPaymentList is always false on this branch, so PersonInfoFragment always
            // receives false.
            switchFragment(PersonInfoFragment.newInstance(isToPaymentList));
        }

        // baseManager is created only here, so reloadMainActivity needs onBindData to have run
        // first.
        baseManager = new BaseManager<>(this);
    }

    public void reloadMainActivity() {
        // Stores 6 when a user mobile is on record and 5 otherwise; the codes are passed as they
        // are.
        if (!ValidUtil.isEmpty(baseManager.getUserMobile())) {
            baseManager.setBindPhoneNumber(6);
        } else {
            baseManager.setBindPhoneNumber(5);
        }

        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes any activities above an existing HomeActivity, and finish then closes
        // this one as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    public boolean isToPaymentList() {
        return isToPaymentList;
    }
}
