// Stand-in for the Twitter kit's TwitterAuthClient: every authorization fails, posted to the main thread.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        // Fails at once; Twitter kit opens the Twitter app or web sign-in.
        new Handler(Looper.getMainLooper()).post(() -> callback.failure(new TwitterException("Twitter sign-in is not available")));
    }

    public void cancelAuthorize() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
