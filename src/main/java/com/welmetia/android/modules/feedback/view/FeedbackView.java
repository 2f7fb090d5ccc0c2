/*
 * Callback interface for a feedback screen; it adds to BaseView one success callback that carries
 * a FeedbackResponse.
 */
package com.welmetia.android.modules.feedback.view;

import com.welmetia.android.modules.feedback.response.FeedbackResponse;
import com.lib.base.BaseView;

/**
 * activity view for feedback.
 */
public interface FeedbackView extends BaseView {

    void onSuccessFeedback(FeedbackResponse response);
}
