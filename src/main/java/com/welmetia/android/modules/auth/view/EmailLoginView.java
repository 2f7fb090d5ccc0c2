/*
 * Success callbacks for an email log-in view, one for each reply type, on top of the members it
 * inherits from BaseView.
 */
package com.welmetia.android.modules.auth.view;

import com.welmetia.android.modules.auth.response.EmailCodeLoginResponse;
import com.welmetia.android.modules.auth.response.LoginResponse;
import com.lib.base.BaseView;

public interface EmailLoginView extends BaseView {
    void onSuccessLogin(LoginResponse response);
    void onSuccessEmailCodeLogin(EmailCodeLoginResponse response);
}
