// Stand-in for Stripe's SourceParams: keeps the token id (or the card's params).
package com.stripe.android.model;

public final class SourceParams {
    final String token;

    private SourceParams(String token) {
        this.token = token;
    }

    public static SourceParams createCardParams(CardParams card) {
        return new SourceParams(null);
    }

    public static SourceParams createSourceFromTokenParams(String tokenId) {
        return new SourceParams(tokenId);
    }
}
