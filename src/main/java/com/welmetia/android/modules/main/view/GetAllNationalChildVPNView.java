/*
 * Callbacks for the national child VPN list and for busy-state updates.
 */
package com.welmetia.android.modules.main.view;

import com.welmetia.android.modules.main.response.GetAllNationalChildVPNResponse;
import com.welmetia.android.modules.main.response.UpdateBusyResponse;
import com.lib.base.BaseView;

public interface GetAllNationalChildVPNView extends BaseView {
  void onSuccessGetAllNationalChildVPN(GetAllNationalChildVPNResponse response);
  /**
   * Matches RefreshTokenView.onSuccessUpdateBusy exactly, so a class implementing both interfaces
   * serves both with one method.
   */
  void onSuccessUpdateBusy(UpdateBusyResponse response);
}
