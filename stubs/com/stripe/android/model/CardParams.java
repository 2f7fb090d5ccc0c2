// Stand-in for Stripe's CardParams: the card the user typed, handed to SourceParams.
package com.stripe.android.model;

public final class CardParams {
    public CardParams(String number, int expMonth, int expYear, String cvc) {
    }
}
