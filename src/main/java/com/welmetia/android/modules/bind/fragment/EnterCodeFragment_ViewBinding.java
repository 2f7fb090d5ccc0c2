/*
 * Connects EnterCodeFragment's view fields to the views of its layout and routes their clicks. The
 * constructor looks up each view by id in source, checks its type and stores it on the fragment.
 * Five views (the code field, confirm, countdown, resend and close) get a debouncing click
 * listener that passes the clicked view on. unbind reverses all of this and may run only once per
 * binding.
 */
package com.welmetia.android.modules.bind.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

/**
 * Binds the SMS-code form of EnterCodeFragment; every click goes to EnterCodeFragment.onViewClicked.
 */
public class EnterCodeFragment_ViewBinding implements Unbinder {
  private EnterCodeFragment target;

  /**
   * The click-bound views are kept here as well, because unbind must remove their listeners and
   * the close view has no field on the fragment.
   */
  private View editTextViewCodeView;
  private View buttonConfirmView;
  private View textViewCountdownView;
  private View relativeLayoutResendView;
  private View relativeLayoutCloseView;

  public EnterCodeFragment_ViewBinding(final EnterCodeFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, naming the field, when the id is absent from source, so a layout
    // missing one of these views fails at bind time rather than at first use.
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_view_code, "field 'editTextViewCode' and method 'onViewClicked'");
    target.editTextViewCode = Utils.castView(view, R.id.edit_text_view_code, "field 'editTextViewCode'", AppCompatEditText.class);
    editTextViewCodeView = view;
    // A debouncing listener ignores further clicks on any view using it until the main thread has
    // run its posted re-enable, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewErrorMobileCode = Utils.findRequiredViewAsType(source, R.id.text_view_error_mobile_code, "field 'textViewErrorMobileCode'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", AppCompatButton.class);
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_countdown, "field 'textViewCountdown' and method 'onViewClicked'");
    target.textViewCountdown = Utils.castView(view, R.id.text_view_countdown, "field 'textViewCountdown'", RegularFontTextView.class);
    textViewCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewSentTo = Utils.findRequiredViewAsType(source, R.id.text_view_sent_to, "field 'textViewSentTo'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_resend, "field 'relativeLayoutResend' and method 'onViewClicked'");
    target.relativeLayoutResend = Utils.castView(view, R.id.relative_layout_resend, "field 'relativeLayoutResend'", RelativeLayout.class);
    relativeLayoutResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close view only gets a listener; the fragment keeps no field for it, so unbind clears no
    // fragment field for it either.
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
    EnterCodeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views of the layout it no longer uses.
    target.imageViewClose = null;
    target.editTextViewCode = null;
    target.textViewErrorMobileCode = null;
    target.buttonConfirm = null;
    target.textViewCountdown = null;
    target.textViewSentTo = null;
    target.relativeLayoutResend = null;

    // Each listener holds the fragment, so it is removed; a view that stays alive would otherwise
    // keep the fragment reachable.
    editTextViewCodeView.setOnClickListener(null);
    editTextViewCodeView = null;
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
    textViewCountdownView.setOnClickListener(null);
    textViewCountdownView = null;
    relativeLayoutResendView.setOnClickListener(null);
    relativeLayoutResendView = null;
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
  }
}
