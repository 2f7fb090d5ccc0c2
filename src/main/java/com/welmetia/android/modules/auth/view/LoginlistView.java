/*
 * Success callbacks for a view that lists log-ins: one for the list reply, one for a force log-out
 * reply that also carries a position.
 */
package com.welmetia.android.modules.auth.view;

import com.welmetia.android.modules.auth.response.ForcelogoutResponse;
import com.welmetia.android.modules.auth.response.LoginlistResponse;
import com.lib.base.BaseView;

public interface LoginlistView extends BaseView {
    void onSuccessLoginlist(LoginlistResponse response);
    void onSuccessForceLogout(ForcelogoutResponse response, int pos);
}
