/*
 * Declares the two success callbacks a screen implements to receive the email-binding and
 * password-reset replies, on top of BaseView.
 */
package com.welmetia.android.modules.bind.view;

import com.welmetia.android.modules.bind.response.BindemailResponse;
import com.welmetia.android.modules.bind.response.ResetPwdResponse;
import com.lib.base.BaseView;

/**
 * 用于定义与此页面所有相关的View相关动作
 */
public interface BindEmailView extends BaseView {
    void onSuccessBindEmail(BindemailResponse response);
    void onSuccessResetPwd(ResetPwdResponse response);
}
