/*
 * Connects RecordListFragment to its inflated layout. The constructor finds the list and the
 * refresh layout, writes them into the fragment and routes clicks on the close icon to
 * onViewClicked; unbind clears both fields and the listener.
 */
package com.welmetia.android.modules.task.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class RecordListFragment_ViewBinding implements Unbinder {
    private RecordListFragment target;

    /**
     * Holds the close icon so unbind can remove its click listener.
     */
    private View view7f090253;

    @UiThread
    public RecordListFragment_ViewBinding(final RecordListFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has a different type; the quoted text names the
        // field in the error.
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewList'", RecyclerView.class);
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'pullRefreshLayout'", PullRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
      view7f090253 = view;
      // The debouncing listener ignores rapid repeat taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordListFragment target = this.target;
        // Calling unbind twice throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewList = null;
        target.pullRefreshLayout = null;


      // Detaching the listener stops the close icon from holding a reference to the fragment.
      view7f090253.setOnClickListener(null);
      view7f090253 = null;
    }
}
