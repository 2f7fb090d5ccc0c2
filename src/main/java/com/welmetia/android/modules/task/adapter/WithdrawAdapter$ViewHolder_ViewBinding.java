/*
 * Binds the four text views of a WithdrawAdapter history row holder to views found by id in the
 * row, and releases them on unbind. Lookups throw when an id is missing or the view is not an
 * AppCompatTextView, so the layout must contain all four ids.
 */
package com.welmetia.android.modules.task.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;

public class WithdrawAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawAdapter.ViewHolder target;

  public WithdrawAdapter$ViewHolder_ViewBinding(WithdrawAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.text_view_payment_method, "field 'textViewPaymentMethod'", AppCompatTextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", AppCompatTextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'textViewAmount'", AppCompatTextView.class);
    target.textViewPaymentStatus = Utils.findRequiredViewAsType(source, R.id.text_view_payment_status, "field 'textViewPaymentStatus'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    WithdrawAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPaymentMethod = null;
    target.textViewDate = null;
    target.textViewAmount = null;
    target.textViewPaymentStatus = null;
  }
}
