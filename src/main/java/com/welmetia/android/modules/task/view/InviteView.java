/*
 * Extends BaseView with one callback that receives a GetInviteResponse of InviteModel entries.
 */
package com.welmetia.android.modules.task.view;

import com.welmetia.android.modules.task.response.GetInviteResponse;
import com.lib.base.BaseView;

public interface InviteView extends BaseView {
    void onSuccessInvite(GetInviteResponse response);
}
