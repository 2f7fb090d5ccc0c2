/*
 * Callbacks a screen implements to receive the bind-list result and a Telegram response, in
 * addition to the BaseView contract.
 */
package com.welmetia.android.modules.social.view;

import com.welmetia.android.modules.auth.response.GetTelegramResponse;
import com.welmetia.android.modules.social.response.GetBindListResponse;
import com.lib.base.BaseView;

public interface GetSocialListView extends BaseView {
    void onSuccessGetSocial(GetBindListResponse response);

    void onSuccessGetTelegram(GetTelegramResponse response);
}
