/*
 * Connects the login screen's layout to a `LoginMainFragment`. The constructor finds each required
 * view under the root view, writes eight of them into the fragment's fields, and attaches a click
 * listener to twelve of them. Every listener forwards to the fragment's single `onViewClicked`
 * method. The clickable views are also kept in this object's own fields so that `unbind` can
 * detach their listeners. After `unbind` has cleared the fragment's fields and those listeners, a
 * second `unbind` call throws.
 */
package com.welmetia.android.modules.auth.fragment;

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
 * Created with a fragment and its inflated root view. It must be released through `unbind` only
 * once.
 */
public class LoginMainFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first `unbind`. `unbind` uses a null here to detect
   * that the bindings were already cleared.
   */
  private LoginMainFragment target;

  /**
   * This and the other `View` fields are held only so `unbind` can remove the click listener from
   * each view it was set on.
   */
  private View editTextViewSignUsernameView;

  private View editTextViewSignPasswordView;

  private View buttonSignInView;

  private View relativeLayoutForgetPasswordView;

  private View relativeLayoutRegisterView;

  private View imageAnquanView;

  private View imageViewCloseView;

  private View buttonEmailInView;

  private View imageFacebookView;

  private View imageGoogleView;

  private View imageTwiterView;

  private View imageTelegramView;

  /**
   * Each lookup runs under `source`, and a missing id throws at once. The inflated layout must
   * therefore contain every id used below, or the fragment cannot be bound.
   */
  public LoginMainFragment_ViewBinding(final LoginMainFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the error message when the id is not found in
    // `source`.
    view = Utils.findRequiredView(source, R.id.edit_text_view_sign_username, "field 'editTextViewSignUsername' and method 'onViewClicked'");
    // Casts the view found above to the field's type, so a layout that uses a different widget
    // class for this id fails here rather than later.
    target.editTextViewSignUsername = Utils.castView(view, R.id.edit_text_view_sign_username, "field 'editTextViewSignUsername'", AppCompatEditText.class);
    editTextViewSignUsernameView = view;
    // The debouncing listener suppresses rapid repeat clicks. Because one handler serves all
    // twelve views, the fragment must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_view_sign_password, "field 'editTextViewSignPassword' and method 'onViewClicked'");
    target.editTextViewSignPassword = Utils.castView(view, R.id.edit_text_view_sign_password, "field 'editTextViewSignPassword'", AppCompatEditText.class);
    editTextViewSignPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_in, "field 'buttonSignIn' and method 'onViewClicked'");
    target.buttonSignIn = Utils.castView(view, R.id.button_sign_in, "field 'buttonSignIn'", AppCompatButton.class);
    buttonSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field only, with no listener, so no view is kept for it and `unbind` just clears the
    // fragment's field.
    target.textViewForgetPassword = Utils.findRequiredViewAsType(source, R.id.text_view_forget_password, "field 'textViewForgetPassword'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_forget_password, "field 'relativeLayoutForgetPassword' and method 'onViewClicked'");
    target.relativeLayoutForgetPassword = Utils.castView(view, R.id.relative_layout_forget_password, "field 'relativeLayoutForgetPassword'", RelativeLayout.class);
    relativeLayoutForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_register, "field 'relativeLayoutRegister' and method 'onViewClicked'");
    target.relativeLayoutRegister = Utils.castView(view, R.id.relative_layout_register, "field 'relativeLayoutRegister'", RelativeLayout.class);
    relativeLayoutRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_anquan, "field 'imageAnquan' and method 'onViewClicked'");
    target.imageAnquan = Utils.castView(view, R.id.image_anquan, "field 'imageAnquan'", AppCompatImageView.class);
    imageAnquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as above: bound as a field and never given a click listener.
    target.editTextViewCode = Utils.findRequiredViewAsType(source, R.id.edit_text_view_code, "field 'editTextViewCode'", AppCompatEditText.class);
    // Click only: this view is not written into any fragment field. The local reference below is
    // the sole handle `unbind` has to detach its listener.
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The email, Facebook, Google, Twiter and Telegram views follow the same click-only pattern as
    // the close view.
    view = Utils.findRequiredView(source, R.id.button_email_in, "method 'onViewClicked'");
    buttonEmailInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_facebook, "method 'onViewClicked'");
    imageFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_google, "method 'onViewClicked'");
    imageGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_twiter, "method 'onViewClicked'");
    imageTwiterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_telegram, "method 'onViewClicked'");
    imageTelegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and detaches all twelve listeners so the fragment can
   * be collected after its views are gone.
   */
  @Override
  public void unbind() {
    LoginMainFragment target = this.target;
    // A second call finds `target` already null and throws instead of clearing the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the double-call check above holds even if a later step
    // throws.
    this.target = null;

    // Only the eight fields written in the constructor are nulled here. Click-only views never had
    // a fragment field.
    target.editTextViewSignUsername = null;
    target.editTextViewSignPassword = null;
    target.buttonSignIn = null;
    target.textViewForgetPassword = null;
    target.relativeLayoutForgetPassword = null;
    target.relativeLayoutRegister = null;
    target.imageAnquan = null;
    target.editTextViewCode = null;

    // Each kept view has its listener removed before its reference is dropped. Removing the
    // listener also breaks the link from the view back to the fragment through the listener.
    editTextViewSignUsernameView.setOnClickListener(null);
    editTextViewSignUsernameView = null;
    editTextViewSignPasswordView.setOnClickListener(null);
    editTextViewSignPasswordView = null;
    buttonSignInView.setOnClickListener(null);
    buttonSignInView = null;
    relativeLayoutForgetPasswordView.setOnClickListener(null);
    relativeLayoutForgetPasswordView = null;
    relativeLayoutRegisterView.setOnClickListener(null);
    relativeLayoutRegisterView = null;
    imageAnquanView.setOnClickListener(null);
    imageAnquanView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
    buttonEmailInView.setOnClickListener(null);
    buttonEmailInView = null;
    imageFacebookView.setOnClickListener(null);
    imageFacebookView = null;
    imageGoogleView.setOnClickListener(null);
    imageGoogleView = null;
    imageTwiterView.setOnClickListener(null);
    imageTwiterView = null;
    imageTelegramView.setOnClickListener(null);
    imageTelegramView = null;
  }
}
