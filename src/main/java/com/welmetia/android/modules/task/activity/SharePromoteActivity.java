/*
 * Screen for sharing and promotion. onSetupView applies the activity_share_promote layout, makes
 * frame_layout_share the fragment container and enables slide transitions; onBindData then places
 * a new SharePromoteFragment in that container through switchFragment.
 */
package com.welmetia.android.modules.task.activity;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.modules.task.fragment.SharePromoteFragment;

/**
 * Hosts {@link SharePromoteFragment}.
 */
@SuppressWarnings({"unused","RedundantSuppression"})
public class SharePromoteActivity extends AppBaseActivity {

  @Override
  public void onSetupView() {
    super.onSetupView();

    setLayoutView(R.layout.activity_share_promote);
    setFrameLayoutView(R.id.frame_layout_share);
    setEnabledSlideFragmentTransition(true);
  }

  @Override
  public void onBindData() {
    super.onBindData();

    switchFragment(SharePromoteFragment.newInstance());
  }
}
