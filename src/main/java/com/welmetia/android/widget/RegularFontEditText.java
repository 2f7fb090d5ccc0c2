package com.welmetia.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lantelor.wyvisionhelper.app.AppBaseApplication;

/**
 * EditText in the app's regular typeface.
 */
public class RegularFontEditText extends AppCompatEditText {

    public RegularFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (AppBaseApplication.fontRidleyGroteskRegularTypeface != null) {
            setTypeface(AppBaseApplication.fontRidleyGroteskRegularTypeface);
        }
    }
}
