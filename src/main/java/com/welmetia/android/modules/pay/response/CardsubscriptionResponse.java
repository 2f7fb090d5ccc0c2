/*
 * Has the same fields as SubmitPaymentMethodResponse, under a separate type name.
 */
package com.welmetia.android.modules.pay.response;

public class CardsubscriptionResponse extends SubmitPaymentMethodResponse {
}
