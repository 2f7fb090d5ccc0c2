// Stand-in for Stripe's Stripe client: no source is ever created; each request ends in onError on the main thread.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

public class Stripe {
    public Stripe(Context context, String publishableKey) {
    }

    public void createSource(SourceParams params, ApiResultCallback<Source> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(new IllegalStateException("Payments are not available")));
    }
}
