package com.welmetia.android.modules.pay.view;

import com.welmetia.android.modules.pay.response.GetPayHistoryResponse;
import com.lib.base.BaseView;

/**
 * Interface of GetPayHistoryView.
 */
public interface GetPayHistoryView extends BaseView {

   /**
    * On successfully get pay history.
    * @param response the GetPayHistoryResponse
    * @param page the int
    */
   void onSuccessGetPayHistory(GetPayHistoryResponse response, int page);

}
