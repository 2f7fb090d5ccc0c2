/*
 * Adds to BaseView the callback that receives a successful member response.
 */
package com.welmetia.android.modules.member.view;

import com.welmetia.android.modules.member.response.MemberResponse;
import com.lib.base.BaseView;

public interface MemberView extends BaseView {
    void onSuccessMember(MemberResponse response);
}
