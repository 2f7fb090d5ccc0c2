/*
 * Declares the callback a view receives when an app version check succeeds.
 */
package com.welmetia.android.app;

import com.welmetia.android.modules.main.response.GetAppVersionResponse;
import com.lib.base.BaseView;

public interface CheckAppVersionView extends BaseView {

    void onSuccessAppVersionUpdate(GetAppVersionResponse response);
}
