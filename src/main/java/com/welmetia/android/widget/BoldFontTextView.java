package com.welmetia.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lantelor.wyvisionhelper.app.AppBaseApplication;

/**
 * TextView in the bold style of the app's typeface.
 */
public class BoldFontTextView extends AppCompatTextView {

    public BoldFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface face = AppBaseApplication.fontRidleyGroteskRegularTypeface;
        setTypeface(face != null ? face : getTypeface(), Typeface.BOLD);
    }
}
