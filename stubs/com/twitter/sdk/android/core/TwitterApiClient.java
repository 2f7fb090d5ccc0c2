// Stand-in for the Twitter kit's TwitterApiClient.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

public class TwitterApiClient {
    /**
     * Ignores the session; calls fail.
     */
    public TwitterApiClient(TwitterSession session) {
    }

    public AccountService getAccountService() {
        return new AccountService();
    }
}
