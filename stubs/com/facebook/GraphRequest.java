// Stand-in for the Facebook SDK's GraphRequest: without a signed-in user every request completes with an error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    private final Callback callback;
    private Bundle parameters;

    private GraphRequest(Callback callback) {
        this.callback = callback;
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new GraphResponse(new FacebookException("No Facebook session"))));
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
