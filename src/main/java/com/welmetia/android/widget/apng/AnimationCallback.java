package com.welmetia.android.widget.apng;

/**
 * Told when an APngDrawable starts and when it stops (by stop() or after its last play).
 */
public interface AnimationCallback {
    void animationStart();

    void animationEnd();
}
