/*
 * Binds the four views of AllVpnAdapter.ViewHolder to its fields by resource ID, and clears them
 * again on unbind.
 */
package com.welmetia.android.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class AllVpnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllVpnAdapter.ViewHolder target;

  public AllVpnAdapter$ViewHolder_ViewBinding(AllVpnAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing from the item layout or has another type, and the
    // message names the field.
    target.imageViewVpn = Utils.findRequiredViewAsType(source, R.id.image_view_vpn, "field 'imageViewVpn'", AppCompatImageView.class);
    target.textViewCountryName = Utils.findRequiredViewAsType(source, R.id.text_view_country_name, "field 'textViewCountryName'", RegularFontTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_all_item, "field 'linearLayout'", LinearLayout.class);
    target.imageViewRight = Utils.findRequiredViewAsType(source, R.id.imageview_right, "field 'imageViewRight'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AllVpnAdapter.ViewHolder target = this.target;
    // A second unbind throws. The first one nulls the target and every view field, so the holder
    // keeps no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewVpn = null;
    target.textViewCountryName = null;
    target.linearLayout = null;
    target.imageViewRight = null;
  }
}
