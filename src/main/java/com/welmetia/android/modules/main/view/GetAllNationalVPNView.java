/*
 * Callbacks a screen implements to receive the national VPN list, recommended nodes, the default
 * service, announcements, image status, and connect or disconnect results. It also inherits the
 * user-info and logout callbacks of GetUserInfoView.
 */
package com.welmetia.android.modules.main.view;

import com.welmetia.android.modules.main.response.ConnectResponse;
import com.welmetia.android.modules.main.response.DefaultNodeResponse;
import com.welmetia.android.modules.main.response.GetAllNationalVPNResponse;
import com.welmetia.android.modules.main.response.GetAnnouncementResponse;
import com.welmetia.android.modules.main.response.GetRecommendVPNResponse;
import com.welmetia.android.modules.main.response.ImageStatusResponse;

public interface GetAllNationalVPNView extends GetUserInfoView {
  void onSuccessGetAllNationalVPN(GetAllNationalVPNResponse response);

  void onSuccessGetRecommendVPN(GetRecommendVPNResponse response);

  void onSuccessDefaultService(DefaultNodeResponse response);

  void onSuccessGetAnnouncement(GetAnnouncementResponse response);

  void onSuccessImageStatus(ImageStatusResponse response);

  /**
   * isFromDisconnect travels with the result so the implementer can tell which kind of connect
   * request this answers. Free connects report through onSuccessFreeConnect instead.
   */
  void onSuccessConnect(ConnectResponse connectResponse, boolean isFromDisconnect);

  /**
   * Free connects and their disconnects report through their own pair of methods. The implementer
   * learns which path answered from the method called, not from the ConnectResponse.
   */
  void onSuccessFreeConnect(ConnectResponse connectResponse);

  void onSuccessDisConnect(ConnectResponse connectResponse);

  void onSuccessDisFreeConnect(ConnectResponse connectResponse);
}
