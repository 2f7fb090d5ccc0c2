/*
 * Binds the four views of HistoryChildVpnAdapter.ViewHolder to its fields by resource ID, and
 * clears them again on unbind.
 */
package com.welmetia.android.modules.main.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class HistoryChildVpnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryChildVpnAdapter.ViewHolder target;

  public HistoryChildVpnAdapter$ViewHolder_ViewBinding(HistoryChildVpnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its view is missing from the item layout or has another type, and the
    // message names the field it was meant for.
    target.linearLayoutHistoryItem = Utils.findRequiredViewAsType(source, R.id.linear_layout_history_item, "field 'linearLayoutHistoryItem'", LinearLayout.class);
    target.imageViewVpn = Utils.findRequiredViewAsType(source, R.id.image_view_vpn, "field 'imageViewVpn'", AppCompatImageView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'textViewDescription'", RegularFontTextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    HistoryChildVpnAdapter.ViewHolder target = this.target;
    // A second unbind throws. The first one nulls the target and all four view fields, so the
    // holder keeps no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutHistoryItem = null;
    target.imageViewVpn = null;
    target.textViewDescription = null;
    target.textViewTitle = null;
  }
}
