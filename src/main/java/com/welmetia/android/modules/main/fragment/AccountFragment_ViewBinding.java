/*
 * Connects AccountFragment to its layout. The constructor fills the eight @BindView fields from
 * source and puts debouncing click listeners on seven views, all calling onViewClicked. unbind
 * clears those fields, removes the listeners and drops its references, after which a second unbind
 * throws.
 */
package com.welmetia.android.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as released.
   */
  private AccountFragment target;

  /**
   * One reference per clickable view, held only so unbind can detach its listener; six of them
   * have no matching field on the fragment.
   */
  private View textViewChangePasswordView;
  private View relativeLayoutCloseView;
  private View relativeLayoutEmailView;
  private View relativeLayoutPhoneNumberView;
  private View relativeLayoutDeviceLoginView;
  private View relativeLayoutSocialView;
  private View textViewHistoryView;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if its id is missing or the view has another type, so a
    // layout change fails here rather than on first use.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", RegularFontTextView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.text_view_email, "field 'textViewEmail'", RegularFontTextView.class);
    target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_view_phone_number, "field 'textViewPhoneNumber'", RegularFontTextView.class);
    // textViewChangePassword is both a field and a click target, so it is found once, cast, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.text_view_change_password, "field 'textViewChangePassword' and method 'onViewClicked'");
    target.textViewChangePassword = Utils.castView(view, R.id.text_view_change_password, "field 'textViewChangePassword'", RegularFontTextView.class);
    textViewChangePasswordView = view;
    // Each listener is a DebouncingOnClickListener, which ignores clicks that come too soon after
    // the last one, so a quick double tap switches fragments once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two date rows and their texts get no listeners; showDate only toggles and fills them.
    target.linearLayoutVipDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_vip_date, "field 'linearLayoutVipDate'", LinearLayout.class);
    target.textViewExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_expire_date, "field 'textViewExpireDate'", RegularFontTextView.class);
    target.linearLayoutFreeDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_free_date, "field 'linearLayoutFreeDate'", LinearLayout.class);
    target.textViewFreeExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_free_expire_date, "field 'textViewFreeExpireDate'", RegularFontTextView.class);
    // From here on the views are click targets only, with no fragment field, so only the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_email, "method 'onViewClicked'");
    relativeLayoutEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_phone_number, "method 'onViewClicked'");
    relativeLayoutPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_device_login, "method 'onViewClicked'");
    relativeLayoutDeviceLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_social, "method 'onViewClicked'");
    relativeLayoutSocialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_history, "method 'onViewClicked'");
    textViewHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // Checked before anything is cleared, so a second call fails without touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer reaches these views through them.
    target.textViewName = null;
    target.textViewEmail = null;
    target.textViewPhoneNumber = null;
    target.textViewChangePassword = null;
    target.linearLayoutVipDate = null;
    target.textViewExpireDate = null;
    target.linearLayoutFreeDate = null;
    target.textViewFreeExpireDate = null;

    // Each listener is removed before its reference is dropped; a listener left set would keep
    // referring to the fragment through onViewClicked.
    textViewChangePasswordView.setOnClickListener(null);
    textViewChangePasswordView = null;
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
    relativeLayoutEmailView.setOnClickListener(null);
    relativeLayoutEmailView = null;
    relativeLayoutPhoneNumberView.setOnClickListener(null);
    relativeLayoutPhoneNumberView = null;
    relativeLayoutDeviceLoginView.setOnClickListener(null);
    relativeLayoutDeviceLoginView = null;
    relativeLayoutSocialView.setOnClickListener(null);
    relativeLayoutSocialView = null;
    textViewHistoryView.setOnClickListener(null);
    textViewHistoryView = null;
  }
}
