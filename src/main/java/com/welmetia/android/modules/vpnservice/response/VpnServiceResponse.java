/*
 * Empty reply type received by VpnServiceView.onSuccessVpnServiceList; it holds no fields.
 */
package com.welmetia.android.modules.vpnservice.response;

public class VpnServiceResponse {
}
