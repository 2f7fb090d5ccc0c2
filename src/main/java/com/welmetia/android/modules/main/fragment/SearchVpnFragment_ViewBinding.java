/*
 * Connects a SearchVpnFragment to its inflated layout. The constructor fills the search field,
 * list and results container fields and sends clicks on the close icon to onViewClicked. unbind
 * clears all of these and throws if called twice.
 */
package com.welmetia.android.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;

public class SearchVpnFragment_ViewBinding implements Unbinder {
  private SearchVpnFragment target;

  /**
   * Holds the close icon so that unbind can remove its listener.
   */
  private View view7f090253;

  @UiThread
  public SearchVpnFragment_ViewBinding(final SearchVpnFragment target, View source) {
    this.target = target;

    View view;
    target.linearLayoutSearch = Utils.findRequiredViewAsType(source, R.id.linear_layout_search, "field 'linearLayoutSearch'", LinearLayout.class);
    target.recyclerViewAll = Utils.findRequiredViewAsType(source, R.id.recycler_view_all_list, "field 'recyclerViewAll'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVpnFragment target = this.target;
    // A second unbind throws instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutSearch = null;
    target.recyclerViewAll = null;
    target.etSearch = null;

    // Removing the listener drops the icon's reference to the fragment.
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
  }
}
