/*
 * Sets up the membership screen. Setup inflates activity_member and makes frame_layout_member the
 * container that fragment switches use, with slide transitions. Binding then switches a new
 * MemberFragment into that container.
 */
package com.welmetia.android.modules.member.activity;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.modules.member.fragment.MemberFragment;

/**
 * frame_layout_member holds MemberFragment; PayFragment returns to it after a payment.
 */
public class MemberActivity extends AppBaseActivity {

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_member);
        setFrameLayoutView(R.id.frame_layout_member);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        switchFragment(MemberFragment.newInstance());
    }
}
