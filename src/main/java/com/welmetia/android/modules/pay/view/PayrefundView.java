package com.welmetia.android.modules.pay.view;

import com.welmetia.android.modules.pay.response.PayrefundResponse;
import com.lib.base.BaseView;

/**
 * Interface of PayrefundView.
 */
public interface PayrefundView extends BaseView {

   /**
    * On success payrefund.
    * @param response the PayrefundResponse
    */
   void onSuccessPayrefund(PayrefundResponse response);

}
