package com.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field whose compound drawables come from the layout; callers use it as a plain EditText.
 */
public class EditTextDrawable extends AppCompatEditText {

    public EditTextDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
