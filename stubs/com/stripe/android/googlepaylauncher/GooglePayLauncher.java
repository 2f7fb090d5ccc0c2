// Stand-in for Stripe's GooglePayLauncher: reports ready, and every payment attempt fails unpaid (posted to the main thread).
package com.stripe.android.googlepaylauncher;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public class GooglePayLauncher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ResultCallback resultCallback;

    public GooglePayLauncher(Fragment fragment, Config config, ReadyCallback readyCallback, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        // Always reports ready; Stripe's launcher first asks Google Pay whether the device can
        // pay.
        handler.post(() -> readyCallback.onReady(true));
    }

    public void presentForPaymentIntent(String clientSecret) {
        // Fails without showing any sheet; Stripe's launcher opens Google Pay.
        handler.post(() -> resultCallback.onResult(new Result.Failed(new IllegalStateException("No payment was made"))));
    }

    public static final class Config {
        public Config(GooglePayEnvironment environment, String merchantCountryCode, String merchantName) {
        }
    }

    public interface ReadyCallback {
        void onReady(boolean isReady);
    }

    public interface ResultCallback {
        void onResult(Result result);
    }

    public abstract static class Result {
        public static final class Completed extends Result {
        }

        public static final class Canceled extends Result {
        }

        public static final class Failed extends Result {
            private final Throwable error;

            public Failed(Throwable error) {
                this.error = error;
            }

            public Throwable getError() {
                return error;
            }
        }
    }
}
