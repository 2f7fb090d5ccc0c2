// Stand-in for the Twitter kit's TwitterSession (never produced: nobody signs in).
package com.twitter.sdk.android.core;

public class TwitterSession {
}
