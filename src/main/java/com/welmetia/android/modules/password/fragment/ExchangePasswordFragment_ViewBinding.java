/*
 * Connects ExchangePasswordFragment's fields and click handler to its inflated layout. The
 * constructor looks up each id in source, casts the view and assigns it to the matching fragment
 * field. For clickable ids it also keeps the view and installs a DebouncingOnClickListener that
 * calls target.onViewClicked. unbind reverses this: it nulls the fragment's fields, removes each
 * listener and drops the kept views, and it may run only once per binding.
 */
package com.welmetia.android.modules.password.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.widget.EditTextDrawable;

public class ExchangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ExchangePasswordFragment target;

  /**
   * Views that got a click listener, kept only so unbind can remove it; views bound purely as
   * fields are not kept here.
   */
  private View editTextViewOldPasswordView;

  private View textViewErrorOldPasswordView;

  private View textViewOldPasswordLabelView;

  private View editTextViewNewPasswordView;

  private View textViewErrorNewPasswordView;

  private View textViewNewPasswordLabelView;

  private View editTextViewConfirmPasswordView;

  private View textViewErrorConfirmPasswordView;

  private View textViewConfirmPasswordLabelView;

  private View buttonChangePasswordView;

  /**
   * No fragment field matches this view; it is bound only for its click.
   */
  private View relativeLayoutCloseView;

  /**
   * Every lookup is independent of the others; a missing id throws at that lookup, and the views
   * after it are left unbound.
   */
  public ExchangePasswordFragment_ViewBinding(final ExchangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // The close icon gets no listener; closing is wired through relative_layout_close below.
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    // The description string names the field and the method and appears in the exception if the id
    // is absent from source.
    view = Utils.findRequiredView(source, R.id.edit_text_view_old_password, "field 'editTextViewOldPassword' and method 'onViewClicked'");
    // castView checks the found view against EditTextDrawable, so a layout with a different widget
    // type fails here rather than later.
    target.editTextViewOldPassword = Utils.castView(view, R.id.edit_text_view_old_password, "field 'editTextViewOldPassword'", EditTextDrawable.class);
    editTextViewOldPasswordView = view;
    // The anonymous listener captures target, so it has to be removed in unbind or the view keeps
    // holding the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps on the old-password error text go to onViewClicked, which focuses the old-password
    // input.
    view = Utils.findRequiredView(source, R.id.text_view_error_old_password, "field 'textViewErrorOldPassword' and method 'onViewClicked'");
    target.textViewErrorOldPassword = Utils.castView(view, R.id.text_view_error_old_password, "field 'textViewErrorOldPassword'", RegularFontTextView.class);
    textViewErrorOldPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label is clickable for the same focus behaviour.
    view = Utils.findRequiredView(source, R.id.text_view_old_password_label, "field 'textViewOldPasswordLabel' and method 'onViewClicked'");
    target.textViewOldPasswordLabel = Utils.castView(view, R.id.text_view_old_password_label, "field 'textViewOldPasswordLabel'", RegularFontTextView.class);
    textViewOldPasswordLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // New-password input: a tap refocuses it and reopens the keyboard through onViewClicked.
    view = Utils.findRequiredView(source, R.id.edit_text_view_new_password, "field 'editTextViewNewPassword' and method 'onViewClicked'");
    target.editTextViewNewPassword = Utils.castView(view, R.id.edit_text_view_new_password, "field 'editTextViewNewPassword'", EditTextDrawable.class);
    editTextViewNewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error text for the new password goes to the same focus case as its input.
    view = Utils.findRequiredView(source, R.id.text_view_error_new_password, "field 'textViewErrorNewPassword' and method 'onViewClicked'");
    target.textViewErrorNewPassword = Utils.castView(view, R.id.text_view_error_new_password, "field 'textViewErrorNewPassword'", RegularFontTextView.class);
    textViewErrorNewPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_new_password_label, "field 'textViewNewPasswordLabel' and method 'onViewClicked'");
    target.textViewNewPasswordLabel = Utils.castView(view, R.id.text_view_new_password_label, "field 'textViewNewPasswordLabel'", RegularFontTextView.class);
    textViewNewPasswordLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm-password input, error text and label follow the same three-view pattern as the
    // other two fields.
    view = Utils.findRequiredView(source, R.id.edit_text_view_confirm_password, "field 'editTextViewConfirmPassword' and method 'onViewClicked'");
    target.editTextViewConfirmPassword = Utils.castView(view, R.id.edit_text_view_confirm_password, "field 'editTextViewConfirmPassword'", EditTextDrawable.class);
    editTextViewConfirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_error_confirm_password, "field 'textViewErrorConfirmPassword' and method 'onViewClicked'");
    target.textViewErrorConfirmPassword = Utils.castView(view, R.id.text_view_error_confirm_password, "field 'textViewErrorConfirmPassword'", RegularFontTextView.class);
    textViewErrorConfirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_confirm_password_label, "field 'textViewConfirmPasswordLabel' and method 'onViewClicked'");
    target.textViewConfirmPasswordLabel = Utils.castView(view, R.id.text_view_confirm_password_label, "field 'textViewConfirmPasswordLabel'", RegularFontTextView.class);
    textViewConfirmPasswordLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here, since taps on this hint are not handled.
    target.textViewCannotSameOld = Utils.findRequiredViewAsType(source, R.id.text_view_cannot_same_old, "field 'textViewCannotSameOld'", RegularFontTextView.class);
    // The button's click reaches changePwd through onViewClicked; debouncing filters out quick
    // repeat taps.
    view = Utils.findRequiredView(source, R.id.button_change_password, "field 'buttonChangePassword' and method 'onViewClicked'");
    target.buttonChangePassword = Utils.castView(view, R.id.button_change_password, "field 'buttonChangePassword'", AppCompatButton.class);
    buttonChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings for views whose visibility or text onBindData changes.
    target.relativeLayoutOldPassword = Utils.findRequiredViewAsType(source, R.id.relative_layout_old_password, "field 'relativeLayoutOldPassword'", RelativeLayout.class);
    // findRequiredView is used without a cast because the field is a plain View.
    target.viewOld = Utils.findRequiredView(source, R.id.view_old, "field 'viewOld'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", RegularFontTextView.class);
    // Looked up only for its click, so the description mentions just the method; onViewClicked
    // calls onBackPressed for it.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangePasswordFragment target = this.target;
    // A second unbind throws instead of failing later on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later call.
    this.target = null;

    // Nulls each field the constructor set, so the fragment holds no views once its layout is
    // gone.
    target.imageViewClose = null;
    target.editTextViewOldPassword = null;
    target.textViewErrorOldPassword = null;
    target.textViewOldPasswordLabel = null;
    target.editTextViewNewPassword = null;
    target.textViewErrorNewPassword = null;
    target.textViewNewPasswordLabel = null;
    target.editTextViewConfirmPassword = null;
    target.textViewErrorConfirmPassword = null;
    target.textViewConfirmPasswordLabel = null;
    target.textViewCannotSameOld = null;
    target.buttonChangePassword = null;
    target.relativeLayoutOldPassword = null;
    target.viewOld = null;
    target.textViewTitle = null;

    // Each listener is detached before the kept reference is dropped, which breaks the link from
    // the view to the fragment through the listener.
    editTextViewOldPasswordView.setOnClickListener(null);
    editTextViewOldPasswordView = null;
    textViewErrorOldPasswordView.setOnClickListener(null);
    textViewErrorOldPasswordView = null;
    textViewOldPasswordLabelView.setOnClickListener(null);
    textViewOldPasswordLabelView = null;
    editTextViewNewPasswordView.setOnClickListener(null);
    editTextViewNewPasswordView = null;
    textViewErrorNewPasswordView.setOnClickListener(null);
    textViewErrorNewPasswordView = null;
    textViewNewPasswordLabelView.setOnClickListener(null);
    textViewNewPasswordLabelView = null;
    editTextViewConfirmPasswordView.setOnClickListener(null);
    editTextViewConfirmPasswordView = null;
    textViewErrorConfirmPasswordView.setOnClickListener(null);
    textViewErrorConfirmPasswordView = null;
    textViewConfirmPasswordLabelView.setOnClickListener(null);
    textViewConfirmPasswordLabelView = null;
    buttonChangePasswordView.setOnClickListener(null);
    buttonChangePasswordView = null;
    // The close view has no fragment field, so this pair is its only cleanup.
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
  }
}
