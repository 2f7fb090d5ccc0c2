package com.welmetia.android.modules.pay.view;

import com.welmetia.android.modules.pay.response.CardsubscriptionResponse;
import com.welmetia.android.modules.pay.response.SubmitPaymentMethodResponse;
import com.lib.base.BaseView;

/**
 * Interface of SubmitPaymentView.
 */
public interface SubmitPaymentView extends BaseView {

   /**
    * On success subscription.
    * @param response the CardsubscriptionResponse
    */
   void onSuccessSubscription(CardsubscriptionResponse response);

   /**
    * On success payment.
    * @param response the SubmitPaymentMethodResponse
    */
   void onSuccessPayment(SubmitPaymentMethodResponse response);


   /**
    * On success 3D payment.
    * @param response the SubmitPaymentMethodResponse
    */
   void onSuccess3DPayment(SubmitPaymentMethodResponse response);



}
