/*
 * Callbacks for successful bind and unbind results, added to BaseView; neither response type
 * carries any data.
 */
package com.welmetia.android.modules.social.view;

import com.welmetia.android.modules.social.response.BindSocialResponse;
import com.welmetia.android.modules.social.response.UnBindResponse;
import com.lib.base.BaseView;

public interface UpdateSocialStatusView extends BaseView {
    void onSuccessBind(BindSocialResponse response);

    void onSuccessUnBind(UnBindResponse response);
}
