/*
 * Success callbacks for the main log-in view, one each for the log-in, Telegram and
 * account-creation replies, each taking its response object, on top of BaseView's members.
 */
package com.welmetia.android.modules.auth.view;

import com.welmetia.android.modules.auth.response.CreateAccountResponse;
import com.welmetia.android.modules.auth.response.GetTelegramResponse;
import com.welmetia.android.modules.auth.response.LoginResponse;
import com.lib.base.BaseView;

public interface LoginMainView extends BaseView {
    void onSuccessLogin(LoginResponse response);
    void onSuccessGetTelegram(GetTelegramResponse response);
    void onSuccessCreateAccount(CreateAccountResponse response);
}
