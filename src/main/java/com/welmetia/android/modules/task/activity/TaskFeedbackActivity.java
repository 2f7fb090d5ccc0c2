/*
 * Screen for task feedback. onSetupView sets the activity_task_feedback layout, its
 * frame_layout_taskfeedback container and slide transitions. onBindData reads the
 * ARG_TASK_FEEDBACK extra and passes it to a new TaskFeedbackFragment.
 */
package com.welmetia.android.modules.task.activity;

import android.os.Bundle;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.modules.task.fragment.TaskFeedbackFragment;

/**
 * Hosts {@link TaskFeedbackFragment}.
 */
@SuppressWarnings({"unused","RedundantSuppression"})
public class TaskFeedbackActivity extends AppBaseActivity {

  private boolean isFeedback;
  @Override
  public void onSetupView() {
    super.onSetupView();

    setLayoutView(R.layout.activity_task_feedback);
    setFrameLayoutView(R.id.frame_layout_taskfeedback);
    setEnabledSlideFragmentTransition(true);
  }

  @Override
  public void onBindData() {
    super.onBindData();
    Bundle arguments = getIntent().getExtras();
    // Without extras, or without that key, isFeedback keeps its default of false and the fragment
    // is created with false.
    if (arguments != null) {
      isFeedback = arguments.getBoolean("ARG_TASK_FEEDBACK", false);
    }
    switchFragment(TaskFeedbackFragment.newInstance(isFeedback));
  }
}
