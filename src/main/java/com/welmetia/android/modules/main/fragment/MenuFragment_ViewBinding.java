/*
 * Connects a MenuFragment to the views of its inflated layout. The constructor looks up each view
 * by resource id under the given source view, stores typed references in the fragment's fields,
 * and attaches click listeners that all forward to the fragment's single onViewClicked method.
 * Every lookup is required, so a missing id or a view of the wrong class throws inside the
 * constructor and no binding object is returned. Views that get a listener are also kept in this
 * object's own fields. unbind later uses them to detach those listeners after it clears every
 * reference it set on the fragment; unbind works once and a second call throws.
 */
package com.welmetia.android.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontEditText;
import com.welmetia.android.widget.RegularFontTextView;

/**
 * Implements ButterKnife's Unbinder, so a caller can keep this object as an Unbinder and release
 * all bindings through a single unbind call.
 */
public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this object fills. unbind sets it to null, and a null value is how
   * unbind recognises that the bindings were already cleared.
   */
  private MenuFragment target;

  /**
   * Each View field of this kind holds one view that received a click listener, including views
   * the fragment has no field for. They exist so unbind can remove the listener without searching
   * the hierarchy again.
   */
  private View textViewNameView;

  private View textViewLogStatusView;

  private View textViewChangePasswordView;

  private View relativeLayoutEmailView;

  private View relativeLayoutPhoneNumberView;

  private View linearLayoutSubscriptView;

  private View relativeLayoutRedeemView;

  private View toggleSwitchView;

  private View relativeLayoutLanguageView;

  private View relativeLayoutCustomerServiceView;

  private View textViewHistoryView;

  private View textViewUserAgreementView;

  private View textViewPrivacyPolicyView;

  private View textViewStoreRatingView;

  private View relativeLayoutDnsSetView;

  private View relativeLayoutOtherAppView;

  private View relativeLayoutCloseView;

  private View relativeLayoutLiveChatView;

  private View relativeLayoutFeedbackView;

  private View relativeLayoutCreateAccountView;

  private View relativeLayoutLoginView;

  private View relativeLayoutDeviceLoginView;

  private View imageViewFacebookView;

  private View imageViewIgView;

  private View imageViewYoutubeView;

  private View imageViewTwitterView;

  private View imageViewTumblrView;

  private View relativeLayoutRefundView;

  private View relativeLayoutInvitationView;

  private View relativeLayoutTelegramChView;

  private View relativeLayoutTelegramEnView;

  private View relativeLayoutIntelligentModelView;

  private View linearLayoutNewLineView;

  private View linearLayoutTaskView;

  private View relativeLayoutSubView;

  private View relativeLayoutContactUsView;

  private View relativeLayoutEmailAddressView;

  /**
   * source is the root whose descendants are searched by id. target is final, so every anonymous
   * listener below captures and calls it directly rather than reading the field.
   */
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    // Reused for every lookup of a clickable view. Each value is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException if no descendant of source has this id. The
    // description string becomes part of that message and names the field and method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.text_view_name, "field 'textViewName' and method 'onViewClicked'");
    // castView checks the found view against RegularFontTextView and throws IllegalStateException
    // on a mismatch. The layout element at this id must therefore be that class or a subclass.
    target.textViewName = Utils.castView(view, R.id.text_view_name, "field 'textViewName'", RegularFontTextView.class);
    // Kept here as well as in the fragment field, so unbind can still reach the view after it has
    // nulled the fragment's reference.
    textViewNameView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A click turns
    // the flag off and posts its re-enabling to the view, so a second tap on this or any other
    // debounced view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same onViewClicked, so that method
        // has to tell the sources apart using the View argument it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_log_status, "field 'textViewLogStatus' and method 'onViewClicked'");
    target.textViewLogStatus = Utils.castView(view, R.id.text_view_log_status, "field 'textViewLogStatus'", RegularFontTextView.class);
    // This View is also stored in the fragment's textViewLogStatus field. unbind clears both
    // references, the fragment's first and this one later.
    textViewLogStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType performs the lookup and the cast in one call. It is used where the
    // fragment needs a reference but no click handling, so unbind only nulls these fields.
    target.relativeLayoutName = Utils.findRequiredViewAsType(source, R.id.relative_layout_name, "field 'relativeLayoutName'", RelativeLayout.class);
    // The field receives an AppCompatEditText despite its textView prefix. A plain TextView at
    // this id would fail the cast and throw.
    target.textViewPassword = Utils.findRequiredViewAsType(source, R.id.text_view_password, "field 'textViewPassword'", AppCompatEditText.class);
    // Bound both ways: the change-password text is a fragment field, and taps on it reach
    // onViewClicked with this view as the argument.
    view = Utils.findRequiredView(source, R.id.text_view_change_password, "field 'textViewChangePassword' and method 'onViewClicked'");
    target.textViewChangePassword = Utils.castView(view, R.id.text_view_change_password, "field 'textViewChangePassword'", RegularFontTextView.class);
    textViewChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relativeLayoutPassword = Utils.findRequiredViewAsType(source, R.id.relative_layout_password, "field 'relativeLayoutPassword'", RelativeLayout.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.text_view_email, "field 'textViewEmail'", AppCompatEditText.class);
    target.textViewEmailBind = Utils.findRequiredViewAsType(source, R.id.text_view_email_bind, "field 'textViewEmailBind'", RegularFontTextView.class);
    // Here the whole RelativeLayout row is the click target and also a fragment field. The two
    // email views bound just above get no listener of their own.
    view = Utils.findRequiredView(source, R.id.relative_layout_email, "field 'relativeLayoutEmail' and method 'onViewClicked'");
    target.relativeLayoutEmail = Utils.castView(view, R.id.relative_layout_email, "field 'relativeLayoutEmail'", RelativeLayout.class);
    relativeLayoutEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewPhoneNumberCode = Utils.findRequiredViewAsType(source, R.id.text_view_phone_number_code, "field 'textViewPhoneNumberCode'", RegularFontTextView.class);
    // Typed as RegularFontEditText, unlike the neighbouring phone code and bind views, which are
    // RegularFontTextView. Each id must match its own class or castView throws.
    target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_view_phone_number, "field 'textViewPhoneNumber'", RegularFontEditText.class);
    target.textViewPhoneNumberBind = Utils.findRequiredViewAsType(source, R.id.text_view_phone_number_bind, "field 'textViewPhoneNumberBind'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_phone_number, "field 'relativeLayoutPhoneNumber' and method 'onViewClicked'");
    target.relativeLayoutPhoneNumber = Utils.castView(view, R.id.relative_layout_phone_number, "field 'relativeLayoutPhoneNumber'", RelativeLayout.class);
    relativeLayoutPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_expire_date, "field 'textViewExpireDate'", RegularFontTextView.class);
    // A LinearLayout that is both a field and a click source. The cast to LinearLayout means a
    // different container class at this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.linear_layout_subscript, "field 'linearLayoutSubscript' and method 'onViewClicked'");
    target.linearLayoutSubscript = Utils.castView(view, R.id.linear_layout_subscript, "field 'linearLayoutSubscript'", LinearLayout.class);
    linearLayoutSubscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearLayoutVipDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_vip_date, "field 'linearLayoutVipDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_redeem, "field 'relativeLayoutRedeem' and method 'onViewClicked'");
    target.relativeLayoutRedeem = Utils.castView(view, R.id.relative_layout_redeem, "field 'relativeLayoutRedeem'", RelativeLayout.class);
    relativeLayoutRedeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The listener sits on a Switch. A CompoundButton toggles its checked state inside
    // performClick before it invokes the listener, so onViewClicked sees the state after the tap:
    // a switch that was unchecked reads as checked in the handler.
    view = Utils.findRequiredView(source, R.id.toggle_switch, "field 'toggleSwitch' and method 'onViewClicked'");
    target.toggleSwitch = Utils.castView(view, R.id.toggle_switch, "field 'toggleSwitch'", Switch.class);
    toggleSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The arrow image is kept as a field but gets no listener; the language row bound next carries
    // the click.
    target.imageViewLanguageArrow = Utils.findRequiredViewAsType(source, R.id.image_view_language_arrow, "field 'imageViewLanguageArrow'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_language, "field 'relativeLayoutLanguage' and method 'onViewClicked'");
    target.relativeLayoutLanguage = Utils.castView(view, R.id.relative_layout_language, "field 'relativeLayoutLanguage'", RelativeLayout.class);
    relativeLayoutLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Customer service row, bound both as a RelativeLayout field and as a click source with the
    // same shared handler.
    view = Utils.findRequiredView(source, R.id.relative_layout_customer_service, "field 'relativeLayoutCustomerService' and method 'onViewClicked'");
    target.relativeLayoutCustomerService = Utils.castView(view, R.id.relative_layout_customer_service, "field 'relativeLayoutCustomerService'", RelativeLayout.class);
    relativeLayoutCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so the fragment can only change this container, for example its
    // visibility or children, and taps on it reach no handler here.
    target.linearLayoutLoginDevice = Utils.findRequiredViewAsType(source, R.id.linear_layout_login_device, "field 'linearLayoutLoginDevice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_view_history, "field 'textViewHistory' and method 'onViewClicked'");
    target.textViewHistory = Utils.castView(view, R.id.text_view_history, "field 'textViewHistory'", RegularFontTextView.class);
    textViewHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The user agreement, privacy policy and store rating texts follow the same pattern: a typed
    // field plus a debounced listener that passes the tapped view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.text_view_user_agreement, "field 'textViewUserAgreement' and method 'onViewClicked'");
    target.textViewUserAgreement = Utils.castView(view, R.id.text_view_user_agreement, "field 'textViewUserAgreement'", RegularFontTextView.class);
    textViewUserAgreementView = view;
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
    view = Utils.findRequiredView(source, R.id.text_view_store_rating, "field 'textViewStoreRating' and method 'onViewClicked'");
    target.textViewStoreRating = Utils.castView(view, R.id.text_view_store_rating, "field 'textViewStoreRating'", RegularFontTextView.class);
    textViewStoreRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six lookups from here to relativeLayoutAutomaticProtectLogin bind display-only views: no
    // listener, no entry in this object, and only a fragment field to clear.
    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.text_view_version, "field 'textViewVersion'", RegularFontTextView.class);
    target.textViewLanguage = Utils.findRequiredViewAsType(source, R.id.text_view_language, "field 'textViewLanguage'", RegularFontTextView.class);
    target.linearLayoutSkipLogin = Utils.findRequiredViewAsType(source, R.id.linear_layout_skip_login, "field 'linearLayoutSkipLogin'", LinearLayout.class);
    target.linearLayoutLoginInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_login_info, "field 'linearLayoutLoginInfo'", LinearLayout.class);
    target.relativeLayoutAutomaticProtectSkipLogin = Utils.findRequiredViewAsType(source, R.id.relative_layout_automatic_protect_skip_login, "field 'relativeLayoutAutomaticProtectSkipLogin'", RelativeLayout.class);
    target.relativeLayoutAutomaticProtectLogin = Utils.findRequiredViewAsType(source, R.id.relative_layout_automatic_protect_login, "field 'relativeLayoutAutomaticProtectLogin'", RelativeLayout.class);
    // Bound both ways: the fragment gets the RelativeLayout, and a tap calls onViewClicked with
    // this row as the argument.
    view = Utils.findRequiredView(source, R.id.relative_layout_dns_set, "field 'relativeLayoutDnsSet' and method 'onViewClicked'");
    target.relativeLayoutDnsSet = Utils.castView(view, R.id.relative_layout_dns_set, "field 'relativeLayoutDnsSet'", RelativeLayout.class);
    relativeLayoutDnsSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The game and free expiry pairs each bind a text view and its containing LinearLayout as
    // separate fields, with no listeners.
    target.textViewGameExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_game_expire_date, "field 'textViewGameExpireDate'", RegularFontTextView.class);
    target.linearLayoutGameDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_game_date, "field 'linearLayoutGameDate'", LinearLayout.class);
    target.textViewFreeExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_free_expire_date, "field 'textViewFreeExpireDate'", RegularFontTextView.class);
    target.linearLayoutFreeDate = Utils.findRequiredViewAsType(source, R.id.linear_layout_free_date, "field 'linearLayoutFreeDate'", LinearLayout.class);
    target.textViewIp = Utils.findRequiredViewAsType(source, R.id.text_view_ip, "field 'textViewIp'", RegularFontTextView.class);
    // Bound with findRequiredView and no cast, so viewOtherApp is a plain View and any view class
    // is accepted at this id.
    target.viewOtherApp = Utils.findRequiredView(source, R.id.view_other_app, "field 'viewOtherApp'");
    view = Utils.findRequiredView(source, R.id.relative_layout_other_app, "field 'relativeLayoutOtherApp' and method 'onViewClicked'");
    target.relativeLayoutOtherApp = Utils.castView(view, R.id.relative_layout_other_app, "field 'relativeLayoutOtherApp'", RelativeLayout.class);
    relativeLayoutOtherAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the description names only the method. These views get a listener but no
    // fragment field, so their only stored reference lives in this object, and unbind is the one
    // place that detaches them.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_live_chat, "method 'onViewClicked'");
    relativeLayoutLiveChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_feedback, "method 'onViewClicked'");
    relativeLayoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_create_account, "method 'onViewClicked'");
    relativeLayoutCreateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_login, "method 'onViewClicked'");
    relativeLayoutLoginView = view;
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
    // The image views for the social links are click-only. No cast happens, so any View subclass
    // is accepted at these ids.
    view = Utils.findRequiredView(source, R.id.image_view_facebook, "method 'onViewClicked'");
    imageViewFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_ig, "method 'onViewClicked'");
    imageViewIgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_youtube, "method 'onViewClicked'");
    imageViewYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_twitter, "method 'onViewClicked'");
    imageViewTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_tumblr, "method 'onViewClicked'");
    imageViewTumblrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_refund, "method 'onViewClicked'");
    relativeLayoutRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_invitation, "method 'onViewClicked'");
    relativeLayoutInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_telegram_ch, "method 'onViewClicked'");
    relativeLayoutTelegramChView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_telegram_en, "method 'onViewClicked'");
    relativeLayoutTelegramEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resource id keeps its mixed-case name, relative_layout_Intelligent_model, and it must
    // match the layout and R class exactly.
    view = Utils.findRequiredView(source, R.id.relative_layout_Intelligent_model, "method 'onViewClicked'");
    relativeLayoutIntelligentModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A LinearLayout id bound as click-only. Since no cast happens, the layout class at this id
    // can change without touching this code.
    view = Utils.findRequiredView(source, R.id.linear_layout_new_line, "method 'onViewClicked'");
    linearLayoutNewLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_task, "method 'onViewClicked'");
    linearLayoutTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_sub, "method 'onViewClicked'");
    relativeLayoutSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_contact_us, "method 'onViewClicked'");
    relativeLayoutContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup. If any lookup in the constructor throws, the listeners already attached stay on
    // their views and still reach the fragment, because no Unbinder is returned to clear them.
    view = Utils.findRequiredView(source, R.id.relative_layout_email_address, "method 'onViewClicked'");
    relativeLayoutEmailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor in two passes. It first nulls every fragment field the constructor
   * assigned, then removes the listener from each view held here and drops that reference.
   */
  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the rest of the method can still write
    // the fragment's fields.
    MenuFragment target = this.target;
    // A null target means unbind already ran. The check makes a second call fail with this message
    // instead of reaching setOnClickListener on the nulled view fields below, which would throw
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step throws, another unbind call still reports
    // the bindings as cleared.
    this.target = null;

    // Only fields the constructor assigned are cleared. Click-only views such as
    // relative_layout_close never had a fragment field.
    target.textViewName = null;
    target.textViewLogStatus = null;
    target.relativeLayoutName = null;
    target.textViewPassword = null;
    target.textViewChangePassword = null;
    target.relativeLayoutPassword = null;
    target.textViewEmail = null;
    target.textViewEmailBind = null;
    target.relativeLayoutEmail = null;
    target.textViewPhoneNumberCode = null;
    target.textViewPhoneNumber = null;
    target.textViewPhoneNumberBind = null;
    target.relativeLayoutPhoneNumber = null;
    target.textViewExpireDate = null;
    target.linearLayoutSubscript = null;
    target.linearLayoutVipDate = null;
    target.relativeLayoutRedeem = null;
    target.toggleSwitch = null;
    target.imageViewLanguageArrow = null;
    target.relativeLayoutLanguage = null;
    target.relativeLayoutCustomerService = null;
    target.linearLayoutLoginDevice = null;
    target.textViewHistory = null;
    target.textViewUserAgreement = null;
    target.textViewPrivacyPolicy = null;
    target.textViewStoreRating = null;
    target.textViewVersion = null;
    target.textViewLanguage = null;
    target.linearLayoutSkipLogin = null;
    target.linearLayoutLoginInfo = null;
    target.relativeLayoutAutomaticProtectSkipLogin = null;
    target.relativeLayoutAutomaticProtectLogin = null;
    target.relativeLayoutDnsSet = null;
    target.textViewGameExpireDate = null;
    target.linearLayoutGameDate = null;
    target.textViewFreeExpireDate = null;
    target.linearLayoutFreeDate = null;
    target.textViewIp = null;
    // viewOtherApp was stored as a plain View, so clearing it needs no type knowledge; it and
    // relativeLayoutOtherApp end the list in the same order as their constructor assignments.
    target.viewOtherApp = null;
    target.relativeLayoutOtherApp = null;

    // Listeners are removed because each anonymous DebouncingOnClickListener captured the fragment
    // directly. Nulling this.target alone would leave every view holding the fragment through its
    // listener.
    textViewNameView.setOnClickListener(null);
    textViewNameView = null;
    textViewLogStatusView.setOnClickListener(null);
    textViewLogStatusView = null;
    textViewChangePasswordView.setOnClickListener(null);
    textViewChangePasswordView = null;
    relativeLayoutEmailView.setOnClickListener(null);
    relativeLayoutEmailView = null;
    relativeLayoutPhoneNumberView.setOnClickListener(null);
    relativeLayoutPhoneNumberView = null;
    linearLayoutSubscriptView.setOnClickListener(null);
    linearLayoutSubscriptView = null;
    relativeLayoutRedeemView.setOnClickListener(null);
    relativeLayoutRedeemView = null;
    // Removing the Switch's click listener does not change its checked state; only the callback
    // into the fragment goes away.
    toggleSwitchView.setOnClickListener(null);
    toggleSwitchView = null;
    relativeLayoutLanguageView.setOnClickListener(null);
    relativeLayoutLanguageView = null;
    relativeLayoutCustomerServiceView.setOnClickListener(null);
    relativeLayoutCustomerServiceView = null;
    textViewHistoryView.setOnClickListener(null);
    textViewHistoryView = null;
    textViewUserAgreementView.setOnClickListener(null);
    textViewUserAgreementView = null;
    textViewPrivacyPolicyView.setOnClickListener(null);
    textViewPrivacyPolicyView = null;
    textViewStoreRatingView.setOnClickListener(null);
    textViewStoreRatingView = null;
    relativeLayoutDnsSetView.setOnClickListener(null);
    relativeLayoutDnsSetView = null;
    relativeLayoutOtherAppView.setOnClickListener(null);
    relativeLayoutOtherAppView = null;
    // The click-only views start here. Listener removal is the only cleanup they need, since the
    // fragment holds no field for them.
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
    relativeLayoutLiveChatView.setOnClickListener(null);
    relativeLayoutLiveChatView = null;
    relativeLayoutFeedbackView.setOnClickListener(null);
    relativeLayoutFeedbackView = null;
    relativeLayoutCreateAccountView.setOnClickListener(null);
    relativeLayoutCreateAccountView = null;
    relativeLayoutLoginView.setOnClickListener(null);
    relativeLayoutLoginView = null;
    relativeLayoutDeviceLoginView.setOnClickListener(null);
    relativeLayoutDeviceLoginView = null;
    imageViewFacebookView.setOnClickListener(null);
    imageViewFacebookView = null;
    imageViewIgView.setOnClickListener(null);
    imageViewIgView = null;
    imageViewYoutubeView.setOnClickListener(null);
    imageViewYoutubeView = null;
    imageViewTwitterView.setOnClickListener(null);
    imageViewTwitterView = null;
    imageViewTumblrView.setOnClickListener(null);
    imageViewTumblrView = null;
    relativeLayoutRefundView.setOnClickListener(null);
    relativeLayoutRefundView = null;
    relativeLayoutInvitationView.setOnClickListener(null);
    relativeLayoutInvitationView = null;
    relativeLayoutTelegramChView.setOnClickListener(null);
    relativeLayoutTelegramChView = null;
    relativeLayoutTelegramEnView.setOnClickListener(null);
    relativeLayoutTelegramEnView = null;
    relativeLayoutIntelligentModelView.setOnClickListener(null);
    relativeLayoutIntelligentModelView = null;
    linearLayoutNewLineView.setOnClickListener(null);
    linearLayoutNewLineView = null;
    linearLayoutTaskView.setOnClickListener(null);
    linearLayoutTaskView = null;
    relativeLayoutSubView.setOnClickListener(null);
    relativeLayoutSubView = null;
    relativeLayoutContactUsView.setOnClickListener(null);
    relativeLayoutContactUsView = null;
    // Last listener cleared. After this the object holds no views and no fragment, and any further
    // unbind call throws at the null check.
    relativeLayoutEmailAddressView.setOnClickListener(null);
    relativeLayoutEmailAddressView = null;
  }
}
