package com.welmetia.android.widget.carbon.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * FrameLayout that can clip itself to rounded top corners with square bottom corners.
 */
public class FrameLayout extends android.widget.FrameLayout {

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The outline is a rounded rectangle that reaches one radius below the view, so only the top
     * corners show as rounded.
     */
    public void setCornerRadiusWithHideBottom(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
            }
        });
        setClipToOutline(true);
        invalidateOutline();
    }
}
