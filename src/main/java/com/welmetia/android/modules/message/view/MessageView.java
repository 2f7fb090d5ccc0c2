/*
 * Adds to BaseView the callback that receives the parsed system-message list.
 */
package com.welmetia.android.modules.message.view;

import com.welmetia.android.modules.message.response.MessageResponse;
import com.lib.base.BaseView;

public interface MessageView extends BaseView {
    void onSuccessMessage(MessageResponse response);
}
