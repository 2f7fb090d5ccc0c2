package com.welmetia.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Regular-font text with wider letter spacing, unless the layout sets android:letterSpacing.
 */
public class KerningTextView extends RegularFontTextView {
    private static final float DEFAULT_SPACING_EM = 0.1f;

    public KerningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLetterSpacing() == 0f) {
            setLetterSpacing(DEFAULT_SPACING_EM);
        }
    }
}
