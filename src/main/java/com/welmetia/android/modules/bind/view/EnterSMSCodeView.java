package com.welmetia.android.modules.bind.view;

import com.welmetia.android.modules.bind.response.UpdateBindPhoneResponse;

/**
 * 用于定义与此页面所有相关的View相关动作
 */
public interface EnterSMSCodeView extends SendSMSCodeView {
    /**
     * 输入验证码回调
     */
    void onSuccessEnterSMSCode(UpdateBindPhoneResponse response);
}
