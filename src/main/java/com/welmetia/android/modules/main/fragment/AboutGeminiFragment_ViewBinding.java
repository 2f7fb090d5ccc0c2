/*
 * Connects AboutGeminiFragment to its layout. The constructor looks up views in source, stores
 * three in the fragment's fields and puts a debouncing click listener on three, all calling
 * onViewClicked. unbind undoes both and works once: a second call throws.
 */
package com.welmetia.android.modules.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class AboutGeminiFragment_ViewBinding implements Unbinder {
  private AboutGeminiFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these same views.
   */
  private View textViewUserAgreementView;
  private View textViewPrivacyPolicyView;
  private View relativeLayoutCloseView;

  public AboutGeminiFragment_ViewBinding(final AboutGeminiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // RegularFontTextView, naming the field in the message.
    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.text_view_version, "field 'textViewVersion'", RegularFontTextView.class);
    // One lookup serves both the field and the listener; the description names both, so a missing
    // view's error says what needed it.
    view = Utils.findRequiredView(source, R.id.text_view_user_agreement, "field 'textViewUserAgreement' and method 'onViewClicked'");
    target.textViewUserAgreement = Utils.castView(view, R.id.text_view_user_agreement, "field 'textViewUserAgreement'", RegularFontTextView.class);
    textViewUserAgreementView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // starts one WebViewActivity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_privacy_policy, "field 'textViewPrivacyPolicy' and method 'onViewClicked'");
    target.textViewPrivacyPolicy = Utils.castView(view, R.id.text_view_privacy_policy, "field 'textViewPrivacyPolicy'", RegularFontTextView.class);
    textViewPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Close has no field on the fragment, only a listener, so only this reference is kept.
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
    AboutGeminiFragment target = this.target;
    // A second unbind finds target null and throws instead of touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewVersion = null;
    target.textViewUserAgreement = null;
    target.textViewPrivacyPolicy = null;

    // The listeners capture the fragment, so removing them stops these views from reaching it.
    textViewUserAgreementView.setOnClickListener(null);
    textViewUserAgreementView = null;
    textViewPrivacyPolicyView.setOnClickListener(null);
    textViewPrivacyPolicyView = null;
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
  }
}
