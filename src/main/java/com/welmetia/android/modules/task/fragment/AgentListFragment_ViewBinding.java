/*
 * Connects AgentListFragment to its inflated layout. The constructor finds the required views,
 * writes them into the fragment's package-private fields and routes clicks on the close icon to
 * onViewClicked; unbind undoes all three.
 */
package com.welmetia.android.modules.task.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.lib.widget.pullrefreshlayout.PullRefreshLayout;

public class AgentListFragment_ViewBinding implements Unbinder {
    private AgentListFragment target;

    /**
     * Holds the close icon so unbind can remove its click listener.
     */
    private View view7f090253;

    @UiThread
    public AgentListFragment_ViewBinding(final AgentListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewList'", RecyclerView.class);
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'pullRefreshLayout'", PullRefreshLayout.class);
        target.textViewTotalAgent = Utils.findRequiredViewAsType(source, R.id.text_view_total_agent, "field 'textViewTotalAgent'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
      view7f090253 = view;
      // The debouncing listener drops clicks that arrive in quick succession, so one tap triggers
      // onViewClicked only once.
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
        AgentListFragment target = this.target;
        // Calling unbind a second time throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewList = null;
        target.pullRefreshLayout = null;
        target.textViewTotalAgent = null;


      // Removing the listener stops the close icon from keeping a reference to the fragment after
      // unbind.
      view7f090253.setOnClickListener(null);
      view7f090253 = null;
    }
}
