package com.welmetia.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lantelor.wyvisionhelper.app.AppBaseApplication;

/**
 * TextView in the app's regular typeface (kept as the layout's when the app has none loaded).
 */
public class RegularFontTextView extends AppCompatTextView {

    public RegularFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (AppBaseApplication.fontRidleyGroteskRegularTypeface != null) {
            setTypeface(AppBaseApplication.fontRidleyGroteskRegularTypeface);
        }
    }
}
