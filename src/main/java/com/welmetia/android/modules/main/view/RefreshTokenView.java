/*
 * Callbacks for token refresh, busy-state updates and favorite changes on a VPN node.
 */
package com.welmetia.android.modules.main.view;

import com.welmetia.android.modules.favorite.response.UpdateVpnFavoriteResponse;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.response.RefreshTokenResponse;
import com.welmetia.android.modules.main.response.UpdateBusyResponse;
import com.lib.base.BaseView;
import com.lib.retrofit.RetrofitError;

public interface RefreshTokenView extends BaseView {
  void onSuccessRefreshToken(RefreshTokenResponse response);
  void onSuccessUpdateBusy(UpdateBusyResponse response);
  /**
   * The NationalChildVPNModel and pos come back with both favorite outcomes, so the implementer
   * can tell which item the request was for.
   */
  void onErrorVpnFavorite(RetrofitError error, NationalChildVPNModel nationalChildVPNModel, int pos);
  void onSuccessUpdateVpnFavorite(UpdateVpnFavoriteResponse response, NationalChildVPNModel nationalChildVPNModel, int pos);
}
