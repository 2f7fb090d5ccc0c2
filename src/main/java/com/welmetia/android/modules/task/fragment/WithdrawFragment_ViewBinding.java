/*
 * Binds WithdrawFragment's @BindView fields to its layout and routes the withdraw button and close
 * icon to onViewClicked, the two ids named in its @OnClick. unbind nulls those fields and removes
 * both listeners, and it throws if called a second time.
 */
package com.welmetia.android.modules.task.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class WithdrawFragment_ViewBinding implements Unbinder {
  private WithdrawFragment target;

  /**
   * Kept so unbind can detach the listeners; the close icon has no fragment field, so this is the
   * only reference to it.
   */
  private View buttonWithdrawView;
  private View imageViewCloseView;

  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the field, so the
    // layout must contain every id looked up here.
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.edit_text_amount, "field 'editTextAmount'", AppCompatEditText.class);
    target.editTextAccountName = Utils.findRequiredViewAsType(source, R.id.edit_text_account_name, "field 'editTextAccountName'", AppCompatEditText.class);
    target.editTextAccountNo = Utils.findRequiredViewAsType(source, R.id.edit_text_account_no, "field 'editTextAccountNo'", AppCompatEditText.class);
    target.editTextBankName = Utils.findRequiredViewAsType(source, R.id.edit_text_bank_name, "field 'editTextBankName'", AppCompatEditText.class);
    target.textViewErrorWithdraw = Utils.findRequiredViewAsType(source, R.id.text_view_error_withdraw, "field 'textViewErrorWithdraw'", RegularFontTextView.class);
    // The button is both a field and a click source, so it is looked up once, then cast for the
    // field and kept as a plain View for unbind.
    view = Utils.findRequiredView(source, R.id.button_withdraw, "field 'buttonWithdraw' and method 'onViewClicked'");
    target.buttonWithdraw = Utils.castView(view, R.id.button_withdraw, "field 'buttonWithdraw'", AppCompatButton.class);
    buttonWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes a repeated unbind fail with the exception above.
    this.target = null;

    target.editTextAmount = null;
    target.editTextAccountName = null;
    target.editTextAccountNo = null;
    target.editTextBankName = null;
    target.textViewErrorWithdraw = null;
    target.buttonWithdraw = null;

    // The listeners hold the fragment, so clearing them drops the views' references to it.
    buttonWithdrawView.setOnClickListener(null);
    buttonWithdrawView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
  }
}
