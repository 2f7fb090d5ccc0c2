/*
 * Binds a UsdtListAdapter row holder's text view and background layout to views found by id in the
 * row, and clears them on unbind. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.welmetia.android.modules.task.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;

public class UsdtListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsdtListAdapter.ViewHolder target;

  public UsdtListAdapter$ViewHolder_ViewBinding(UsdtListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewUsdt = Utils.findRequiredViewAsType(source, R.id.text_view_usdt, "field 'textViewUsdt'", AppCompatTextView.class);
    target.relativeLayoutBg = Utils.findRequiredViewAsType(source, R.id.relative_layout_bg, "field 'relativeLayoutBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UsdtListAdapter.ViewHolder target = this.target;
    // unbind may run only once; because the target was nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewUsdt = null;
    target.relativeLayoutBg = null;
  }
}
