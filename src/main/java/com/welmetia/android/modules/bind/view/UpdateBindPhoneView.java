/*
 * Declares the single callback through which a screen receives the reply to a phone-number update.
 */
package com.welmetia.android.modules.bind.view;

import com.welmetia.android.modules.bind.response.UpdateBindPhoneResponse;
import com.lib.base.BaseView;

/**
 * 用于定义与此页面所有相关的View相关动作
 */
public interface UpdateBindPhoneView extends BaseView {
    void onSuccessUpdatePhone(UpdateBindPhoneResponse response);
}
