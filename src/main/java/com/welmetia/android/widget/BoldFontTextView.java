package com.welmetia.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the app's bold font (the layout's typeface in bold when the font is missing).
 */
public class BoldFontTextView extends AppCompatTextView {

    public BoldFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = AppFonts.get(context, AppFonts.BOLD);
        if (typeface != null) {
            setTypeface(typeface);
        } else {
            setTypeface(getTypeface(), Typeface.BOLD);
        }
    }
}
