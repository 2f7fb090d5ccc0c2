package com.welmetia.android.modules.pay.view;

import com.welmetia.android.modules.message.response.GetWebLoginUrlResponse;
import com.welmetia.android.modules.pay.response.CardChecksubscriptionResponse;
import com.lib.base.BaseView;

/**
 * Interface of CheckSubscribeView.
 */
public interface CheckSubscribeView extends BaseView {

   /**
    * On successfully card check subscribe.
    * @param response the CardChecksubscriptionResponse
    */
   void onSuccessCheckSubscribe(CardChecksubscriptionResponse response);


   /**
    * On successfully get web login url.
    * @param response the GetWebLoginUrlResponse
    */
   void onSuccessGetWebLoginUrl(GetWebLoginUrlResponse response);


}
