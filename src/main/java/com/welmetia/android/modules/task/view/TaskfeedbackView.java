/*
 * Extends BaseView with one callback that receives TaskfeedbackResponse, a reply type with no
 * fields.
 */
package com.welmetia.android.modules.task.view;

import com.welmetia.android.modules.task.response.TaskfeedbackResponse;
import com.lib.base.BaseView;

public interface TaskfeedbackView extends BaseView {
    void onSuccessFeedback(TaskfeedbackResponse response);
}
