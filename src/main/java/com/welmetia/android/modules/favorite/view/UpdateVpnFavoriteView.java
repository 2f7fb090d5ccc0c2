/*
 * Callbacks for a favorite change on a node. Success and error both carry a NationalChildVPNModel
 * and an int position beside the result, so the implementer knows which item the outcome belongs
 * to.
 */
package com.welmetia.android.modules.favorite.view;

import com.lib.retrofit.RetrofitError;
import com.welmetia.android.modules.favorite.response.UpdateVpnFavoriteResponse;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.lib.base.BaseView;

public interface UpdateVpnFavoriteView extends BaseView {
    void onSuccessUpdateVpnFavorite(UpdateVpnFavoriteResponse response, NationalChildVPNModel nationalChildVPNModel, int pos);
    void onErrorVpnFavorite(RetrofitError error, NationalChildVPNModel nationalChildVPNModel, int pos);
}
