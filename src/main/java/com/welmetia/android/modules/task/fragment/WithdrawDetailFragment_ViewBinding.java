/*
 * Connects WithdrawDetailFragment's annotated fields and click handler to views found inside
 * source, and undoes it in unbind. The constructor assigns the five view fields, then routes
 * clicks on three views to onViewClicked through DebouncingOnClickListener. Those three views are
 * kept in fields only so unbind can detach their listeners. unbind may run once per instance; a
 * second call throws.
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

public class WithdrawDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses it to detect a repeated call.
   */
  private WithdrawDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the next two fields serve
   * the same purpose.
   */
  private View view2131296851;

  private View view2131297552;

  private View view2131296957;

  @UiThread
  public WithdrawDetailFragment_ViewBinding(final WithdrawDetailFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewList'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.textViewMybalance = Utils.findRequiredViewAsType(source, R.id.text_view_mybalance, "field 'textViewMybalance'", AppCompatTextView.class);
    target.textViewTotalAmount = Utils.findRequiredViewAsType(source, R.id.text_view_total_amount, "field 'textViewTotalAmount'", AppCompatTextView.class);
    target.textViewWithdraw = Utils.findRequiredViewAsType(source, R.id.text_view_withdraw, "field 'textViewWithdraw'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
    view2131296851 = view;
    // Debouncing drops a click that arrives right after another, so one tap cannot open a screen
    // or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_withdraw, "method 'onViewClicked'");
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_info, "method 'onViewClicked'");
    view2131296957 = view;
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
    WithdrawDetailFragment target = this.target;
    // Guards against a second unbind, which would otherwise clear views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewList = null;
    target.pullRefreshLayout = null;
    target.textViewMybalance = null;
    target.textViewTotalAmount = null;
    target.textViewWithdraw = null;

    // Removing listeners stops the views from holding a reference to the fragment after unbinding.
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
  }
}
