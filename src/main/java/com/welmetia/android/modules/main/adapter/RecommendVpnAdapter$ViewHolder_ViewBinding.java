/*
 * Attaches the flag image, country name, clickable container and right arrow fields of a
 * RecommendVpnAdapter.ViewHolder to child views of one recommendation row, and detaches them in
 * unbind.
 */
package com.welmetia.android.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class RecommendVpnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendVpnAdapter.ViewHolder target;

  public RecommendVpnAdapter$ViewHolder_ViewBinding(RecommendVpnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageViewVpn = Utils.findRequiredViewAsType(source, R.id.image_view_vpn, "field 'imageViewVpn'", AppCompatImageView.class);
    target.textViewCountryName = Utils.findRequiredViewAsType(source, R.id.text_view_country_name, "field 'textViewCountryName'", RegularFontTextView.class);
    // The linearLayout field maps to the linear_layout_recommend_item id, not to an id that
    // matches the field's name.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_recommend_item, "field 'linearLayout'", LinearLayout.class);
    target.imageViewRight = Utils.findRequiredViewAsType(source, R.id.imageview_right, "field 'imageViewRight'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    RecommendVpnAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; once target is null, any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewVpn = null;
    target.textViewCountryName = null;
    target.linearLayout = null;
    target.imageViewRight = null;
  }
}
