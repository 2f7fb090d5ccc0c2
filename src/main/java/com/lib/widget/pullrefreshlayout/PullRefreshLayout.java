/*
 * Intercepts a downward drag once it passes the touch slop while the list sits at its top. It then
 * moves a spinner with the finger at half speed, and on release fires the listener when that
 * half-distance reaches the threshold. Interception and touch handling share downY and dragging.
 * While refreshing is true, interception is off. onRefresh runs after the spinner is hidden, so a
 * listener must call setRefreshing(true) to keep it showing.
 */
package com.lib.widget.pullrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh around a list: dragging down while the list (setRecyclerView) is at its top and
 * releasing past the threshold calls onRefresh. setRefreshing shows or hides the spinner at the top.
 */
public class PullRefreshLayout extends FrameLayout {
    private final ProgressBar spinner;
    private final int touchSlop;
    private final int threshold;
    private RecyclerView recyclerView;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64dp in pixels, e.g. 192 at density 3; the finger must move twice this, because the
        // pulled distance is halved.
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Places the spinner a third of its 36dp size below the top edge.
        params.topMargin = size / 3;
        addView(spinner, params);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Keeps the spinner drawn above children added later, such as inflated content.
        if (child != spinner) {
            bringChildToFront(spinner);
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private boolean childAtTop() {
        // With no list set, the layout always counts as at its top.
        return recyclerView == null || !recyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing or disabled, touches go straight to the children.
        if (refreshing || !isEnabled()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && childAtTop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float pulled = Math.max(0, ev.getY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Reached when no child took the down; claiming it at the top lets the later moves
                // arrive here.
                return childAtTop();
            case MotionEvent.ACTION_MOVE:
                spinner.setVisibility(VISIBLE);
                // With threshold 192, the spinner sits at -96 for no pull, at 4 for a 200-pixel
                // pull, and at 96 from a 384-pixel pull onward.
                spinner.setTranslationY(Math.min(pulled / 2, threshold) - threshold / 2f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                spinner.setTranslationY(0);
                spinner.setVisibility(refreshing ? VISIBLE : GONE);
                // Only a release refreshes, not a cancel; at threshold 192, the finger must have
                // moved at least 384 pixels.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled / 2 >= threshold && onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
