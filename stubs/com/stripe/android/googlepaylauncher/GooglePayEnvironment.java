// Stand-in for Stripe's GooglePayEnvironment.
package com.stripe.android.googlepaylauncher;

public enum GooglePayEnvironment {
    Production
}
