/*
 * Connects RedeemFragment to its inflated layout. The constructor finds each required view in
 * source, stores it in the fragment's fields and attaches debounced click listeners that forward
 * to onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.welmetia.android.modules.redeem.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class RedeemFragment_ViewBinding implements Unbinder {
  private RedeemFragment target;

  /**
   * Kept only so unbind can detach the redeem button's listener.
   */
  private View view2131296503;

  private View view2131296851;

  public RedeemFragment_ViewBinding(final RedeemFragment target, View source) {
    this.target = target;

    View view;
    // This throws if the view with this id is missing or has another type, and it names the field
    // in the message.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.button_redeem, "field 'buttonRedeem' and method 'onViewClicked'");
    target.buttonRedeem = Utils.castView(view, R.id.button_redeem, "field 'buttonRedeem'", AppCompatButton.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewErrorRedeem = Utils.findRequiredViewAsType(source, R.id.text_view_error_redeem, "field 'textViewErrorRedeem'", RegularFontTextView.class);
    // The close icon gets a listener but no fragment field, so only its view is stored here.
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RedeemFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.buttonRedeem = null;
    target.textViewErrorRedeem = null;

    // Listeners are removed so the views stop holding the anonymous classes that capture the
    // fragment.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
  }
}
