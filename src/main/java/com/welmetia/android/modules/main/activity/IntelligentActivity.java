/*
 * Shows IntelligentFragment in the shared setting layout's frame, with slide fragment transitions
 * enabled. The layout and container are set in onSetupView, and onBindData switches to a new
 * fragment instance.
 */
package com.welmetia.android.modules.main.activity;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.modules.main.fragment.IntelligentFragment;

public class IntelligentActivity extends AppBaseActivity {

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
        switchFragment(IntelligentFragment.newInstance());
    }
}
