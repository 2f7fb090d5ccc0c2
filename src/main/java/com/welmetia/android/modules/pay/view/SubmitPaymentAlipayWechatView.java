/*
 * Callback contract that a payment screen implements to receive results. Each method is handed the
 * parsed response of one payment, subscription, promo-code or payment-type call, and the interface
 * extends BaseView.
 */
package com.welmetia.android.modules.pay.view;

import com.welmetia.android.modules.pay.model.PackageModel;
import com.welmetia.android.modules.pay.response.CardsubscriptionResponse;
import com.welmetia.android.modules.pay.response.CcPayResponse;
import com.welmetia.android.modules.pay.response.PayPalSubsResponse;
import com.welmetia.android.modules.pay.response.PaymenttypeResponse;
import com.welmetia.android.modules.pay.response.PromocodeResponse;
import com.welmetia.android.modules.pay.response.SubmitPaymentAlipayWechatResponse;
import com.welmetia.android.modules.pay.response.SubmitPaymentMethodResponse;
import com.lib.base.BaseView;

/**
 * Interface of SubmitPaymentAlipayWechatView.
 */
public interface SubmitPaymentAlipayWechatView extends BaseView {

   /**
    * Passes a token string back along with the response.
    */
   void onSuccessPaymentAlipayWechat(SubmitPaymentAlipayWechatResponse response, String token);

   void onSuccessPaymentGooglePay(SubmitPaymentMethodResponse response);

   void onSuccessSubscription(CardsubscriptionResponse response);

   void onSuccessCcPaymentType(CcPayResponse response);

   void onSuccessPromoCode(PromocodeResponse response, String token);

   void onSuccessPaymenttype(PaymenttypeResponse response);


   /**
    * Carries a PackageModel alongside the response, unlike the other success callbacks.
    */
   void onSuccessPaymentPaypal(SubmitPaymentAlipayWechatResponse response, PackageModel packageModel);

   void onSuccessPaypalSubscription(PayPalSubsResponse response);

   /**
    * Takes no arguments, so the implementer learns only that the call succeeded.
    */
   void onSuccessPaypalInvoiceId();
}
