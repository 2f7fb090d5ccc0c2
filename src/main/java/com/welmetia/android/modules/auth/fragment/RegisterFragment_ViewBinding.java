/*
 * Connects the registration screen's layout to a `RegisterFragment`. The constructor finds every
 * required view under the root view. It writes ten of them into fragment fields and attaches a
 * debounced click listener to twelve, each forwarding to the fragment's `onViewClicked`. It also
 * copies three strings from the root view's resources into the fragment. `unbind` clears the view
 * fields and listeners but leaves the strings, and it throws if called a second time.
 */
package com.welmetia.android.modules.auth.fragment;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

/**
 * Used once per inflated view: `unbind` must be called before the fragment's views are released,
 * and only once.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Each stored `View` exists so `unbind` can detach the listener set on it. Views bound only as
   * fields are not kept.
   */
  private View editTextViewSignUsernameView;

  private View editTextViewSignPasswordView;

  private View editTextViewSignConfirmPasswordView;

  private View buttonRegisterView;

  private View imageViewCloseView;

  private View editTextViewInviteCodeView;

  private View imageAnquanView;

  private View relativeLayoutLoginView;

  private View imageFacebookView;

  private View imageGoogleView;

  private View imageTwiterView;

  private View imageTelegramView;

  /**
   * Each required lookup throws when its id is absent under `source`. The layout must define every
   * id below, and each cast field must match its widget class.
   */
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // The username, password, confirm-password, register, close, invite-code and Anquan views are
    // bound both as fields and as click sources.
    view = Utils.findRequiredView(source, R.id.edit_text_view_sign_username, "field 'editTextViewSignUsername' and method 'onViewClicked'");
    target.editTextViewSignUsername = Utils.castView(view, R.id.edit_text_view_sign_username, "field 'editTextViewSignUsername'", AppCompatEditText.class);
    editTextViewSignUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The email field gets no listener, so clicks on it never reach `onViewClicked`.
    target.editTextViewSignEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_view_sign_email, "field 'editTextViewSignEmail'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_text_view_sign_password, "field 'editTextViewSignPassword' and method 'onViewClicked'");
    target.editTextViewSignPassword = Utils.castView(view, R.id.edit_text_view_sign_password, "field 'editTextViewSignPassword'", AppCompatEditText.class);
    editTextViewSignPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_view_sign_confirm_password, "field 'editTextViewSignConfirmPassword' and method 'onViewClicked'");
    target.editTextViewSignConfirmPassword = Utils.castView(view, R.id.edit_text_view_sign_confirm_password, "field 'editTextViewSignConfirmPassword'", AppCompatEditText.class);
    editTextViewSignConfirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_register, "field 'buttonRegister' and method 'onViewClicked'");
    target.buttonRegister = Utils.castView(view, R.id.button_register, "field 'buttonRegister'", AppCompatButton.class);
    buttonRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_close, "field 'imageViewClose' and method 'onViewClicked'");
    target.imageViewClose = Utils.castView(view, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_view_invite_code, "field 'editTextViewInviteCode' and method 'onViewClicked'");
    target.editTextViewInviteCode = Utils.castView(view, R.id.edit_text_view_invite_code, "field 'editTextViewInviteCode'", AppCompatEditText.class);
    editTextViewInviteCodeView = view;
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
    // The code and terms views are field only, with no listener, so they have no stored view here.
    target.editTextViewCode = Utils.findRequiredViewAsType(source, R.id.edit_text_view_code, "field 'editTextViewCode'", AppCompatEditText.class);
    target.textViewTnc = Utils.findRequiredViewAsType(source, R.id.text_view_tnc, "field 'textViewTnc'", RegularFontTextView.class);
    // From here the views are click only: none is written into a fragment field, and the stored
    // reference is their only handle for `unbind`.
    view = Utils.findRequiredView(source, R.id.relative_layout_login, "method 'onViewClicked'");
    relativeLayoutLoginView = view;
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
    // The last click source. All twelve listeners call the same handler, so the fragment
    // distinguishes them by the view it is passed.
    view = Utils.findRequiredView(source, R.id.image_telegram, "method 'onViewClicked'");
    imageTelegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The strings are resolved from the root view's context once, at bind time. A later
    // configuration change does not update them unless the fragment is bound again.
    Resources res = source.getContext().getResources();
    target.strPrivacyPolicy = res.getString(R.string.__t_register_privacy_policy);
    target.strUserAgreement = res.getString(R.string.__t_register_user_agreement);
    target.strOptional = res.getString(R.string.__t_auth_sign_in_email_option);
  }

  @Override
  public void unbind() {
    // `target` is read into a local and then cleared, so the double-call check holds for any later
    // call.
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The ten fragment view fields are nulled. The three string fields set in the constructor are
    // left as they are.
    target.editTextViewSignUsername = null;
    target.editTextViewSignEmail = null;
    target.editTextViewSignPassword = null;
    target.editTextViewSignConfirmPassword = null;
    target.buttonRegister = null;
    target.imageViewClose = null;
    target.editTextViewInviteCode = null;
    target.imageAnquan = null;
    target.editTextViewCode = null;
    target.textViewTnc = null;

    // Each listener is detached before its reference is dropped, breaking every view-to-fragment
    // link that the constructor created.
    editTextViewSignUsernameView.setOnClickListener(null);
    editTextViewSignUsernameView = null;
    editTextViewSignPasswordView.setOnClickListener(null);
    editTextViewSignPasswordView = null;
    editTextViewSignConfirmPasswordView.setOnClickListener(null);
    editTextViewSignConfirmPasswordView = null;
    buttonRegisterView.setOnClickListener(null);
    buttonRegisterView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
    editTextViewInviteCodeView.setOnClickListener(null);
    editTextViewInviteCodeView = null;
    imageAnquanView.setOnClickListener(null);
    imageAnquanView = null;
    relativeLayoutLoginView.setOnClickListener(null);
    relativeLayoutLoginView = null;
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
