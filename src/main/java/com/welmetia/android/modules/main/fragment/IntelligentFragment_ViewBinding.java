/*
 * Connects IntelligentFragment to its inflated layout. The constructor looks up the three views
 * into the fragment's fields and routes taps on the storage text and the close area to
 * onViewClicked. unbind reverses both steps. Each required lookup throws if the id is missing or
 * the view has the wrong type, and the message names the field or method involved.
 */
package com.welmetia.android.modules.main.fragment;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class IntelligentFragment_ViewBinding implements Unbinder {
  private IntelligentFragment target;

  /**
   * Kept so unbind can remove the click listener even after the fragment's own field has been
   * cleared.
   */
  private View viewTextViewStorage;

  private View viewRelativeLayoutClose;

  public IntelligentFragment_ViewBinding(final IntelligentFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerAppList = Utils.findRequiredViewAsType(source, R.id.recycler_app_list, "field 'recyclerAppList'", RecyclerView.class);
    target.checkBoxSelectAll = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all, "field 'checkBoxSelectAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text_view_storage, "field 'textViewStorage' and method 'onViewClicked'");
    target.textViewStorage = Utils.castView(view, R.id.text_view_storage, "field 'textViewStorage'", RegularFontTextView.class);
    viewTextViewStorage = view;
    // DebouncingOnClickListener drops taps that follow another too closely, so a double tap does
    // not save or close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    viewRelativeLayoutClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntelligentFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAppList = null;
    target.checkBoxSelectAll = null;
    target.textViewStorage = null;

    viewTextViewStorage.setOnClickListener(null);
    viewTextViewStorage = null;
    viewRelativeLayoutClose.setOnClickListener(null);
    viewRelativeLayoutClose = null;
  }
}
