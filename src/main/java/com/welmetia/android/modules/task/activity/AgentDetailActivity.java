/*
 * Screen for agent details. onSetupView applies the activity_agent_detail layout, makes
 * frame_layout_agent_detail the fragment container and enables slide transitions; onBindData then
 * places a new AgentDetailFragment in that container through switchFragment.
 */
package com.welmetia.android.modules.task.activity;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.modules.task.fragment.AgentDetailFragment;

/**
 * Hosts {@link AgentDetailFragment}.
 */
@SuppressWarnings({"unused","RedundantSuppression"})
public class AgentDetailActivity extends AppBaseActivity {

  @Override
  public void onSetupView() {
    super.onSetupView();

    setLayoutView(R.layout.activity_agent_detail);
    setFrameLayoutView(R.id.frame_layout_agent_detail);
    setEnabledSlideFragmentTransition(true);
  }

  @Override
  public void onBindData() {
    super.onBindData();

    switchFragment(AgentDetailFragment.newInstance());
  }
}
