/*
 * Callback interface extending BaseView with one success method each for exchanging, setting and
 * updating a password; the first two both receive ExchangePwdResponse.
 */
package com.welmetia.android.modules.password.view;

import com.welmetia.android.modules.password.response.ExchangePwdResponse;
import com.welmetia.android.modules.password.response.UpdatePasswordResponse;
import com.lib.base.BaseView;

public interface ExchangePwdView extends BaseView {

    void onSuccessExchangePwd(ExchangePwdResponse response);

    void onSuccessSetPwd(ExchangePwdResponse response);

    void onSuccessUpdate(UpdatePasswordResponse response);
}
