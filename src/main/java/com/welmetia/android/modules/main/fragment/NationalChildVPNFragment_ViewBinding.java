/*
 * Connects NationalChildVPNFragment to its inflated layout. The constructor fills the node list
 * and title fields and routes taps on both the close icon and the done text to onViewClicked,
 * which closes the screen for either one. unbind clears the fields and detaches the listeners. The
 * constructor throws if a view id is missing or the view has the wrong type, naming the field or
 * method involved.
 */
package com.welmetia.android.modules.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class NationalChildVPNFragment_ViewBinding implements Unbinder {
  private NationalChildVPNFragment target;

  /**
   * Held so unbind can detach the close listener, since the fragment has no field of its own for
   * the close icon.
   */
  private View viewImageViewClose;

  private View viewTextViewDone;

  public NationalChildVPNFragment_ViewBinding(final NationalChildVPNFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewVpnList = Utils.findRequiredViewAsType(source, R.id.recycler_view_vpn_list, "field 'recyclerViewVpnList'", RecyclerView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
    viewImageViewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_done, "method 'onViewClicked'");
    viewTextViewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NationalChildVPNFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewVpnList = null;
    target.textViewTitle = null;

    viewImageViewClose.setOnClickListener(null);
    viewImageViewClose = null;
    viewTextViewDone.setOnClickListener(null);
    viewTextViewDone = null;
  }
}
