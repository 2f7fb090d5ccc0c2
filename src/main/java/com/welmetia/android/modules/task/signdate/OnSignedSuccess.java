package com.welmetia.android.modules.task.signdate;

/**
 * Told by SignDate when the days it is given include today.
 */
public interface OnSignedSuccess {
    void onSignedSuccess();
}
