/*
 * Connects CardPayFragment's annotated fields and its click method to the views of the layout. The
 * constructor finds and casts each view, then sets the click listeners. unbind undoes all of it,
 * and can run only once.
 */
package com.welmetia.android.modules.pay.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class CardPayFragment_ViewBinding implements Unbinder {
  private CardPayFragment target;

  /**
   * Kept only so unbind can remove their click listeners. The close view has no field in the
   * fragment, so this is its only reference.
   */
  private View buttonPaynowView;
  private View relativeLayoutCloseView;

  public CardPayFragment_ViewBinding(final CardPayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the view is missing
    // or of another type, so a layout mismatch shows up at bind time.
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", RegularFontTextView.class);
    target.editTextCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_card_number, "field 'editTextCardNumber'", AppCompatEditText.class);
    target.editTextCardExpiry = Utils.findRequiredViewAsType(source, R.id.edit_text_card_expiry, "field 'editTextCardExpiry'", AppCompatEditText.class);
    target.editTextCardCvc = Utils.findRequiredViewAsType(source, R.id.edit_text_card_cvc, "field 'editTextCardCvc'", AppCompatEditText.class);
    target.editTextCardName = Utils.findRequiredViewAsType(source, R.id.edit_text_card_name, "field 'editTextCardName'", AppCompatEditText.class);
    target.editTextCardEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_card_email, "field 'editTextCardEmail'", AppCompatEditText.class);
    target.textViewErrorCard = Utils.findRequiredViewAsType(source, R.id.text_view_error_card, "field 'textViewErrorCard'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.button_paynow, "field 'buttonPaynow' and method 'onViewClicked'");
    target.buttonPaynow = Utils.castView(view, R.id.button_paynow, "field 'buttonPaynow'", AppCompatButton.class);
    buttonPaynowView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // first one. A double tap on Pay now therefore does not start two Stripe calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close view is bound only for the click method, so both buttons share onViewClicked,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardPayFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPrice = null;
    target.editTextCardNumber = null;
    target.editTextCardExpiry = null;
    target.editTextCardCvc = null;
    target.editTextCardName = null;
    target.editTextCardEmail = null;
    target.textViewErrorCard = null;
    target.buttonPaynow = null;

    // Removing the listeners stops the views from holding on to the fragment after unbinding.
    buttonPaynowView.setOnClickListener(null);
    buttonPaynowView = null;
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
  }
}
