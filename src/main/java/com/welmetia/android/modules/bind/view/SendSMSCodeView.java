package com.welmetia.android.modules.bind.view;

import com.welmetia.android.modules.bind.response.SendSMSCodeResponse;
import com.lib.base.BaseView;

/**
 * 用于定义与此页面所有相关的View相关动作
 */
public interface SendSMSCodeView extends BaseView {
    /**
     * 发送验证码回调
     */
    void onSuccessSendSMSCode(SendSMSCodeResponse response, String phone, String phoneCode);
}
