/*
 * EditText that switches to the regular font from AppFonts at construction; when that font can't
 * be loaded, the layout's typeface stays.
 */
package com.welmetia.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText in the app's regular font.
 */
public class RegularFontEditText extends AppCompatEditText {

    public RegularFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = AppFonts.get(context, AppFonts.REGULAR);
        // A null from AppFonts means the font asset could not be loaded.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
