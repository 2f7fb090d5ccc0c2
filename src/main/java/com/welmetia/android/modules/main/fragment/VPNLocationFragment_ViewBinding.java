/*
 * Binder that connects VPNLocationFragment's annotated fields and click handler to the inflated
 * layout. The constructor looks up each view by id in source, writes it into the fragment's
 * package-private fields, and attaches debouncing listeners to four clickable views that all call
 * onViewClicked. unbind undoes this: it nulls the fragment fields and detaches the listeners. It
 * may be called only once per binding.
 */
package com.welmetia.android.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class VPNLocationFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; while non-null it marks the binding as live.
     */
    private VPNLocationFragment target;

    /**
     * These four are kept only so unbind can detach their click listeners.
     */
    private View viewTextViewAll;
    private View viewTextViewRecommend;
    private View viewTextViewDone;
    private View viewRelativeLayoutSearch;

    public VPNLocationFragment_ViewBinding(final VPNLocationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the description string when the id
        // is missing or the view has another type.
        target.linearLayoutRecommend = Utils.findRequiredViewAsType(source, R.id.linear_layout_recommend, "field 'linearLayoutRecommend'", LinearLayout.class);
        target.linearLayoutAll = Utils.findRequiredViewAsType(source, R.id.linear_layout_all, "field 'linearLayoutAll'", LinearLayout.class);
        target.recyclerViewSmart = Utils.findRequiredViewAsType(source, R.id.recycler_view_smart_vpn_list, "field 'recyclerViewSmart'", RecyclerView.class);
        target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_history_vpn_list, "field 'recyclerViewHistory'", RecyclerView.class);
        target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend_list, "field 'recyclerViewRecommend'", RecyclerView.class);
        target.recyclerViewAll = Utils.findRequiredViewAsType(source, R.id.recycler_view_all_list, "field 'recyclerViewAll'", RecyclerView.class);
        viewTextViewRecommend = Utils.findRequiredView(source, R.id.textview_recommend, "field 'textViewRecommend' and method 'onViewClicked'");
        target.textViewRecommend = Utils.castView(viewTextViewRecommend, R.id.textview_recommend, "field 'textViewRecommend'", RegularFontTextView.class);
        // The debouncing listener drops rapid repeat taps, so onViewClicked is not called twice
        // for one quick double tap.
        viewTextViewRecommend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.onViewClicked(p0);
            }
        });
        viewTextViewAll = Utils.findRequiredView(source, R.id.textview_all, "field 'textViewAll' and method 'onViewClicked'");
        target.textViewAll = Utils.castView(viewTextViewAll, R.id.textview_all, "field 'textViewAll'", RegularFontTextView.class);
        viewTextViewAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.onViewClicked(p0);
            }
        });
        target.linearLayoutHistory = Utils.findRequiredViewAsType(source, R.id.linear_layout_history, "field 'linearLayoutHistory'", LinearLayout.class);
        // viewLine is a plain View, so no cast step is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");

        // Done and search have no field in the fragment, only the click binding, so they are
        // looked up and wired but not stored on the target.
        viewTextViewDone = Utils.findRequiredView(source, R.id.text_view_done, "method 'onViewClicked'");
        viewTextViewDone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewRelativeLayoutSearch = Utils.findRequiredView(source, R.id.relative_layout_search, "method 'onViewClicked'");
        viewRelativeLayoutSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VPNLocationFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayoutRecommend = null;
        target.linearLayoutAll = null;
        target.recyclerViewSmart = null;
        target.recyclerViewHistory = null;
        target.recyclerViewRecommend = null;
        target.recyclerViewAll = null;
        target.textViewRecommend = null;
        target.textViewAll = null;
        target.linearLayoutHistory = null;
        target.viewLine = null;

        // Removing the listeners drops the views' references to the fragment's click handler.
        viewTextViewRecommend.setOnClickListener(null);
        viewTextViewRecommend = null;
        viewTextViewAll.setOnClickListener(null);
        viewTextViewAll = null;
        viewTextViewDone.setOnClickListener(null);
        viewTextViewDone = null;
        viewRelativeLayoutSearch.setOnClickListener(null);
        viewRelativeLayoutSearch = null;
    }
}
