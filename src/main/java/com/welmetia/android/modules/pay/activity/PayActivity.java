/*
 * Hosts the package purchase flow: it sets the pay layout, makes frame_layout_pay the fragment
 * container with slide transitions enabled, then shows a new PackageBuyFragment on bind.
 */
package com.welmetia.android.modules.pay.activity;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.modules.pay.fragment.PackageBuyFragment;

public class PayActivity extends AppBaseActivity {

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_pay);
        setFrameLayoutView(R.id.frame_layout_pay);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        switchFragment(PackageBuyFragment.newInstance());
    }
}
