/*
 * Callbacks for user info, logout and web login URL results. GetAllNationalVPNView and
 * DnsWebUrlView extend it, so their implementers must handle these too.
 */
package com.welmetia.android.modules.main.view;

import com.welmetia.android.modules.main.response.GetUerResponse;
import com.welmetia.android.modules.main.response.LogoutResponse;
import com.welmetia.android.modules.message.response.GetWebLoginUrlResponse;
import com.lib.base.BaseView;

public interface GetUserInfoView extends BaseView {
  void onSuccessGetUserInfo(GetUerResponse response);

  void onSuccessLogout(LogoutResponse response);

  void onSuccessGetWebLoginUrl(GetWebLoginUrlResponse response);
}
