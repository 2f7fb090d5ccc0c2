/*
 * Screen for the task list. onSetupView applies the activity_task layout, makes frame_layout_task
 * the fragment container and enables slide transitions; onBindData then shows a new TaskFragment
 * through switchFragment.
 */
package com.welmetia.android.modules.task.activity;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.modules.task.fragment.TaskFragment;

/**
 * Hosts {@link TaskFragment}.
 */
@SuppressWarnings({"unused","RedundantSuppression"})
public class TaskActivity extends AppBaseActivity {

  @Override
  public void onSetupView() {
    super.onSetupView();

    setLayoutView(R.layout.activity_task);
    setFrameLayoutView(R.id.frame_layout_task);
    setEnabledSlideFragmentTransition(true);
  }

  @Override
  public void onBindData() {
    super.onBindData();

    switchFragment(TaskFragment.newInstance());
  }
}
