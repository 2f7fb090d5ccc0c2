/*
 * Draws a full faint ring, then a green arc whose sweep is the clamped percentage. Stroke width
 * and bounds are recomputed from the current size on each draw.
 */
package com.welmetia.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a percentage (0-100) as an arc clockwise from the top over a faint full ring.
 */
public class RingProgressView extends View {
    private static final int TRACK_COLOR = 0x33888888, PROGRESS_COLOR = 0xFF00C853;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int currentProgress;

    public RingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Round caps give the progress arc rounded ends.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Values outside 0-100 are clamped.
     */
    public void setCurrentProgress(int percent) {
        currentProgress = Math.max(0, Math.min(100, percent));
        // Schedules a redraw so the new value shows.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is one eighth of the smaller side, at least 2px: a 160x120 view gets 15px.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 8f);
        paint.setStrokeWidth(stroke);
        // Insets by half the stroke so the thick line stays inside the padding.
        bounds.set(getPaddingLeft() + stroke / 2, getPaddingTop() + stroke / 2,
                getWidth() - getPaddingRight() - stroke / 2, getHeight() - getPaddingBottom() - stroke / 2);
        paint.setColor(TRACK_COLOR);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(PROGRESS_COLOR);
        // Starting at -90 degrees puts the start at the top; 25 percent sweeps 90 degrees
        // clockwise.
        canvas.drawArc(bounds, -90, 360f * currentProgress / 100, false, paint);
    }
}
