/*
 * Slides a view in from below its own position with the platform's short animation duration.
 */
package com.lib.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * Shows the view and slides it up into place.
     */
    public static void slideInBottom(Context context, View view) {
        // A Y start of 1 relative to self puts the view one full height below its place, ending at
        // 0 (its normal place); X stays put.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
        // Made visible first so the slide can be seen.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}
