// Stand-in for Play services' GoogleSignInAccount (never produced: nobody signs in).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private String id;
    private String email;
    private String displayName;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
