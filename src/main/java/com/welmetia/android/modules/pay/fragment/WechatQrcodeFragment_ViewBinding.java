/*
 * Binds the views of an inflated layout into fields of the fragment and attaches a debounced click
 * handler to the close area, which forwards each click to the fragment's onViewClicked. Each
 * lookup goes through Butter Knife's required-view helpers, which throw if an id is missing from
 * the layout or the view has the wrong type. So the constructor must run after the layout exists.
 * unbind reverses the constructor: it clears each field the constructor set and detaches the
 * listener. It may run only once, because a second call throws.
 */
package com.welmetia.android.modules.pay.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class WechatQrcodeFragment_ViewBinding implements Unbinder {
  private WechatQrcodeFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other views are reached through the
   * target's own fields.
   */
  private View relativeLayoutClose;

  public WechatQrcodeFragment_ViewBinding(WechatQrcodeFragment target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", RegularFontTextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'textViewPrice'", RegularFontTextView.class);
    target.imageViewQrCode = Utils.findRequiredViewAsType(source, R.id.image_view_qr_code, "field 'imageViewQrCode'", AppCompatImageView.class);
    target.textViewPackage = Utils.findRequiredViewAsType(source, R.id.text_view_package, "field 'textViewPackage'", RegularFontTextView.class);
    target.textViewOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_view_order_number, "field 'textViewOrderNumber'", RegularFontTextView.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.text_view_product_name, "field 'textViewProductName'", RegularFontTextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'textViewAmount'", RegularFontTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutClose = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WechatQrcodeFragment target = this.target;
    // The nulled target doubles as the "already unbound" marker, so repeated unbind calls fail
    // loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewPrice = null;
    target.imageViewQrCode = null;
    target.textViewPackage = null;
    target.textViewOrderNumber = null;
    target.textViewProductName = null;
    target.textViewAmount = null;

    // Removing the listener releases the anonymous class, which captures the target, so the view
    // no longer keeps the fragment reachable after unbinding.
    relativeLayoutClose.setOnClickListener(null);
    relativeLayoutClose = null;
  }
}
