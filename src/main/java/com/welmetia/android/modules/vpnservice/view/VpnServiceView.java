/*
 * Extends BaseView with one callback that receives VpnServiceResponse, a type that carries no
 * fields.
 */
package com.welmetia.android.modules.vpnservice.view;

import com.welmetia.android.modules.vpnservice.response.VpnServiceResponse;
import com.lib.base.BaseView;

public interface VpnServiceView extends BaseView {
    void onSuccessVpnServiceList(VpnServiceResponse response);
}
