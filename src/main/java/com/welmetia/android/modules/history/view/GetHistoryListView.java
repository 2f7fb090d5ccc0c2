/*
 * Callbacks a history-list screen implements on top of BaseView: one for the loaded history and
 * one for an UpdateBusyResponse result.
 */
package com.welmetia.android.modules.history.view;

import com.welmetia.android.modules.history.response.GetHistoryListResponse;
import com.welmetia.android.modules.main.response.UpdateBusyResponse;
import com.lib.base.BaseView;

public interface GetHistoryListView extends BaseView {
    void onSuccessGetHistoryList(GetHistoryListResponse response);
    void onSuccessUpdateBusy(UpdateBusyResponse response);
}
