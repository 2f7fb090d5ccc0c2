/*
 * Extends BaseView with two success callbacks, one for the withdraw info reply and one for the
 * withdraw reply; both types have no fields.
 */
package com.welmetia.android.modules.task.view;

import com.welmetia.android.modules.task.response.WithdrawInfoResponse;
import com.welmetia.android.modules.task.response.WithdrawResponse;
import com.lib.base.BaseView;

public interface WithdrawView extends BaseView {
    void onSuccessWithdrawinfo(WithdrawInfoResponse response);
    void onSuccessWithdraw(WithdrawResponse response);
}
