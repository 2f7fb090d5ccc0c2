/*
 * Extends BaseView with one callback delivering a GetWithdrawListResponse, which holds commission
 * totals and WithdrawModel rows.
 */
package com.welmetia.android.modules.task.view;

import com.welmetia.android.modules.task.response.GetWithdrawListResponse;
import com.lib.base.BaseView;

public interface GetWithdrawListView extends BaseView {
    void onSuccessGetWithdrawList(GetWithdrawListResponse response);
}
