package com.welmetia.android.modules.redeem.view;

import com.welmetia.android.modules.redeem.response.RedeemResponse;
import com.lib.base.BaseView;

/**
 * Interface of RedeemView.
 */
public interface RedeemView extends BaseView {

   /**
    * On success redeem response.
    * @param response RedeemResponse
    */
   void onSuccessPay(RedeemResponse response);
}
