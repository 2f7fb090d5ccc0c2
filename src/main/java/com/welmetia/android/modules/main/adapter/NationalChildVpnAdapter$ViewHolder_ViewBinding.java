/*
 * Connects the five view fields of a NationalChildVpnAdapter.ViewHolder (server name, ping label,
 * clickable container, ring progress and percentage text) to child views of one server row, and
 * releases them in unbind.
 */
package com.welmetia.android.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;
import com.welmetia.android.widget.RingProgressView;

public class NationalChildVpnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NationalChildVpnAdapter.ViewHolder target;

  public NationalChildVpnAdapter$ViewHolder_ViewBinding(NationalChildVpnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewVpnName = Utils.findRequiredViewAsType(source, R.id.text_view_vpn_name, "field 'textViewVpnName'", RegularFontTextView.class);
    target.textViewVpnPing = Utils.findRequiredViewAsType(source, R.id.text_view_vpn_ping, "field 'textViewVpnPing'", RegularFontTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    // The progress_bar view must be a RingProgressView; if it is not, the class check fails and
    // the message names progressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RingProgressView.class);
    target.textViewNum = Utils.findRequiredViewAsType(source, R.id.text_view_num, "field 'textViewNum'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    NationalChildVpnAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are, so a repeated unbind throws instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewVpnName = null;
    target.textViewVpnPing = null;
    target.linearLayout = null;
    target.progressBar = null;
    target.textViewNum = null;
  }
}
