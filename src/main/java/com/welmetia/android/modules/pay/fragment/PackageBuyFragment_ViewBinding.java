/*
 * Wires PackageBuyFragment's views from an inflated layout. The constructor fills the fragment's
 * three view fields and hooks two clickable views to its onViewClicked, keeping those two views in
 * private fields. unbind reverses this and works only once per instance.
 */
package com.welmetia.android.modules.pay.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class PackageBuyFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private PackageBuyFragment target;

  /**
   * Kept only so unbind can detach the listener, because the fragment has no field for the close
   * or history views.
   */
  private View relativeLayoutCloseView;
  private View textViewHistoryView;

  public PackageBuyFragment_ViewBinding(final PackageBuyFragment target, View source) {
    this.target = target;

    View view;
    target.linearLayoutVipDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_vip_date, "field 'linearLayoutVipDate'", LinearLayout.class);
    target.textViewExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_expire_date, "field 'textViewExpireDate'", RegularFontTextView.class);
    target.linearLayoutPackageList = Utils.findRequiredViewAsType(source, R.id.linear_layout_package_list, "field 'linearLayoutPackageList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    // The debouncing listener drops a tap that arrives before clicks are re-enabled, so a quick
    // double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_history, "method 'onViewClicked'");
    textViewHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PackageBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutVipDate = null;
    target.textViewExpireDate = null;
    target.linearLayoutPackageList = null;

    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
    textViewHistoryView.setOnClickListener(null);
    textViewHistoryView = null;
  }
}
