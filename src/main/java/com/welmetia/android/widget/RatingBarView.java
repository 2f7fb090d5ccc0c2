/*
 * Builds five star ImageViews in the constructor, each with a click handler that knows its own
 * 1-based rating. setRating stores the value and switches each star between the platform's on and
 * off star drawables; the constructor calls it with 0, so all stars start empty. Clicks do nothing
 * until setStarsClickable(true). The listener and bind object are read at click time, so they can
 * be set or changed later.
 */
package com.welmetia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars. When clickable (setStarsClickable), tapping star n sets the rating to n, fills
 * stars 1..n and reports (bindObject, n) to the listener.
 */
public class RatingBarView extends LinearLayout {
    private static final int STARS = 5;
    private boolean starsClickable;
    private Object bindObject;
    private OnRatingListener onRatingListener;
    private int rating;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            // The lambda needs an effectively final copy; star i reports i + 1.
            final int starRating = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(v -> {
                if (starsClickable) {
                    setRating(starRating);
                    if (onRatingListener != null) {
                        // Reports the field just set, which equals starRating.
                        onRatingListener.onRating(bindObject, rating);
                    }
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setRating(0);
    }

    private void setRating(int rating) {
        this.rating = rating;
        // Stars whose index is below the rating are filled: rating 3 fills indexes 0-2 and empties
        // 3-4.
        for (int i = 0; i < STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public void setStarsClickable(boolean clickable) {
        starsClickable = clickable;
    }

    public void setBindObject(Object bindObject) {
        this.bindObject = bindObject;
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public interface OnRatingListener {
        void onRating(Object bindObject, int rating);
    }
}
