/*
 * Extends BaseView with three success callbacks: one for the task status list, one for a
 * completion reply and one for the calendar reply, whose date_list suits SignDate.setDataList.
 */
package com.welmetia.android.modules.task.view;

import com.welmetia.android.modules.task.response.CompleteResponse;
import com.welmetia.android.modules.task.response.GetCalendarResponse;
import com.welmetia.android.modules.task.response.GetStatusResponse;
import com.lib.base.BaseView;

public interface TaskView extends BaseView {
    void onSuccessStatus(GetStatusResponse response);
    void onSuccessComplete(CompleteResponse response);
    void onSuccessCalendar(GetCalendarResponse response);
}
