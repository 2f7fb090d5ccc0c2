// Stand-in for the Twitter kit's DefaultLogger.
package com.twitter.sdk.android.core;

public class DefaultLogger {
    public DefaultLogger(int logLevel) {
    }
}
