/*
 * Connects the four view fields of a NationalVpnAdapter row holder to views in the inflated row,
 * and clears them again on unbind so the holder no longer refers to those views. The constructor
 * does the lookups, and unbind may follow only once.
 */
package com.welmetia.android.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.widget.imageview.CircleImageView;

public class NationalVpnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NationalVpnAdapter.ViewHolder target;

  public NationalVpnAdapter$ViewHolder_ViewBinding(NationalVpnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view has
    // another type, so the layout and the field types must agree.
    target.imageViewVpn = Utils.findRequiredViewAsType(source, R.id.image_view_vpn, "field 'imageViewVpn'", CircleImageView.class);
    target.textViewVpnName = Utils.findRequiredViewAsType(source, R.id.text_view_vpn_name, "field 'textViewVpnName'", RegularFontTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.recyclerViewVpnList = Utils.findRequiredViewAsType(source, R.id.recycler_view_child, "field 'recyclerViewVpnList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NationalVpnAdapter.ViewHolder target = this.target;
    // A second unbind is refused instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewVpn = null;
    target.textViewVpnName = null;
    target.linearLayout = null;
    target.recyclerViewVpnList = null;
  }
}
