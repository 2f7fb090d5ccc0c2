package com.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView with smooth scrolling on, used as the content of the bottom sheets.
 */
public class SmoothNestedScrollView extends NestedScrollView {

    public SmoothNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSmoothScrollingEnabled(true);
    }
}
