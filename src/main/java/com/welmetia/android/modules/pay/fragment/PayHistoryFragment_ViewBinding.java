/*
 * Binds PayHistoryFragment's fields to views from the inflated layout and routes clicks on the
 * three tabs and the close layout to onViewClicked. The constructor does the lookups and wiring.
 * unbind undoes them once: it nulls the fragment's view fields, detaches each click listener and
 * drops the stored views.
 */
package com.welmetia.android.modules.pay.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class PayHistoryFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private PayHistoryFragment target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View view7f0904a1;
    private View view7f0904fb;
    private View view7f0904e7;
    private View view7f0903b2;

    public PayHistoryFragment_ViewBinding(final PayHistoryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method in this description
        // if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.text_view_completed, "field 'textViewCompleted' and method 'onViewClicked'");
        target.textViewCompleted = Utils.castView(view, R.id.text_view_completed, "field 'textViewCompleted'", RegularFontTextView.class);
        view7f0904a1 = view;
        // The debouncing listener ignores further clicks that arrive before the current one has
        // been handled, so a double tap does not fetch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_to_processed, "field 'textViewProcessed' and method 'onViewClicked'");
        target.textViewProcessed = Utils.castView(view, R.id.text_view_to_processed, "field 'textViewProcessed'", RegularFontTextView.class);
        view7f0904fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_refund_status, "field 'textViewRefundstatus' and method 'onViewClicked'");
        target.textViewRefundstatus = Utils.castView(view, R.id.text_view_refund_status, "field 'textViewRefundstatus'", RegularFontTextView.class);
        view7f0904e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are only looked up and cast.
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'pullRefreshLayout'", PullRefreshLayout.class);
        target.linearLayoutTop = Utils.findRequiredViewAsType(source, R.id.linear_layout_top, "field 'linearLayoutTop'", LinearLayout.class);
        // The close layout has a click handler but no field, so it is stored only for unbinding.
        view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
        view7f0903b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayHistoryFragment target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewCompleted = null;
        target.textViewProcessed = null;
        target.textViewRefundstatus = null;
        target.recyclerViewList = null;
        target.pullRefreshLayout = null;
        target.linearLayoutTop = null;

        // Removing listeners stops the views from keeping the fragment reachable through the
        // anonymous listeners.
        view7f0904a1.setOnClickListener(null);
        view7f0904a1 = null;
        view7f0904fb.setOnClickListener(null);
        view7f0904fb = null;
        view7f0904e7.setOnClickListener(null);
        view7f0904e7 = null;
        view7f0903b2.setOnClickListener(null);
        view7f0903b2 = null;
    }
}
