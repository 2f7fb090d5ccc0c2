/*
 * Callbacks a favorite-list screen implements on top of BaseView: one for the loaded list and one
 * for an UpdateBusyResponse result.
 */
package com.welmetia.android.modules.favorite.view;

import com.welmetia.android.modules.favorite.response.GetFavoriteListResponse;
import com.welmetia.android.modules.main.response.UpdateBusyResponse;
import com.lib.base.BaseView;

public interface GetFavoriteListView extends BaseView {
    void onSuccessGetFavoriteList(GetFavoriteListResponse response);
    void onSuccessUpdateBusy(UpdateBusyResponse response);
}
