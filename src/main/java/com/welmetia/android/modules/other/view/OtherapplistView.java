/*
 * Callbacks that report a parsed app-list response or a download response, in addition to those
 * inherited from BaseView.
 */
package com.welmetia.android.modules.other.view;

import com.welmetia.android.modules.other.response.DownloadResponse;
import com.welmetia.android.modules.other.response.OtherapplistResponse;
import com.lib.base.BaseView;

public interface OtherapplistView extends BaseView {
    void onSuccessOtherapplist(OtherapplistResponse response);
    void onSuccessGeturl(DownloadResponse response);
}
