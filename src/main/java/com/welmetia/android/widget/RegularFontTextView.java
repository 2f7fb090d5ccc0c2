package com.welmetia.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the app's regular font (the layout's typeface when the font is missing).
 */
public class RegularFontTextView extends AppCompatTextView {

    public RegularFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = AppFonts.get(context, AppFonts.REGULAR);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
