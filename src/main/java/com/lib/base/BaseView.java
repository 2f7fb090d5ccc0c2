package com.lib.base;

import com.lib.retrofit.RetrofitError;

/**
 * Callbacks every screen's view gets from AppBasePresenter. The session hooks do nothing unless a
 * screen base (AppBaseFragment, AppBaseActivity) overrides them.
 */
public interface BaseView {

    void onErrorResponse(RetrofitError error);

    default void onErrorSessionExpired() {
    }

    default void onErrorForceLogout() {
    }

    default void onErrorAccountSuspended() {
    }

    default void onErrorEmailReported() {
    }

    default void onErrorEmailUpdated() {
    }

    default void onErrorAppVersionUpdate(String message) {
    }
}
