// Stand-in for Play services' GoogleSignInClient: the sign-in intent opens nothing that signs anyone in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> revokeAccess() {
        return new Task<>(null, null);
    }
}
