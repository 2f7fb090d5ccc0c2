/*
 * Connects the device-list screen's layout to a `LoginlistFragment`. Four views are written into
 * fragment fields, and one close layout gets a debounced click listener that calls
 * `onViewClicked`. `unbind` clears those fields and that listener, and a second `unbind` call
 * throws.
 */
package com.welmetia.android.modules.auth.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class LoginlistFragment_ViewBinding implements Unbinder {
  private LoginlistFragment target;

  private View relativeLayoutCloseView;

  public LoginlistFragment_ViewBinding(final LoginlistFragment target, View source) {
    this.target = target;

    View view;
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    target.recyclerLoginList = Utils.findRequiredViewAsType(source, R.id.recycler_login_list, "field 'recyclerLoginList'", RecyclerView.class);
    target.textViewNote = Utils.findRequiredViewAsType(source, R.id.text_view_note, "field 'textViewNote'", RegularFontTextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    // Click only: the close layout has no fragment field, so it is kept here solely for `unbind`
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginlistFragment target = this.target;
    // A null `target` means `unbind` already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.recyclerLoginList = null;
    target.textViewNote = null;
    target.relativeLayout = null;

    // Removing the listener drops the view's reference back to the fragment through the anonymous
    // listener.
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
  }
}
