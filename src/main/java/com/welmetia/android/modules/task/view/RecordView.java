/*
 * Extends BaseView with a single callback that receives the RecordListResponse and its RecordModel
 * entries.
 */
package com.welmetia.android.modules.task.view;

import com.welmetia.android.modules.task.response.RecordListResponse;
import com.lib.base.BaseView;

public interface RecordView extends BaseView {
    void onSuccessRecordList(RecordListResponse response);
}
