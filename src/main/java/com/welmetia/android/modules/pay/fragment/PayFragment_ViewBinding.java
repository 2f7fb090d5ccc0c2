/*
 * Connects PayFragment's fields to the views of its inflated layout. Clicks on each payment row,
 * its checkbox, the promo-code box, the apply text, the pay button and the close area all go to
 * one handler. The constructor looks up each required view by id and casts it to the field's type.
 * For clickable views it also keeps the plain View in a private field. unbind clears the
 * fragment's fields, then removes each listener through those kept views, so it can run only once.
 */
package com.welmetia.android.modules.pay.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

/**
 * Binds the payment-method rows of PayFragment; every click goes to PayFragment.onViewClicked.
 */
public class PayFragment_ViewBinding implements Unbinder {
  /**
   * The anonymous listeners capture the constructor's parameter, not this field. Nulling this
   * field in unbind therefore does not silence them; only removing the listeners does.
   */
  private PayFragment target;

  /**
   * One entry per view that gets a listener, 26 in all. Only the close area has no matching
   * fragment field. unbind needs every entry to detach its listener.
   */
  private View linearLayoutAliPayView;
  private View checkboxAlipayView;
  private View linearLayoutWechatPayView;
  private View checkboxWechatpayView;
  private View editTextPromocodeView;
  private View textViewApplyView;
  private View buttonPaynowView;
  private View linearLayoutVisaView;
  private View checkboxVisapayView;
  private View linearLayoutGoogleView;
  private View checkboxGooglePayView;
  private View linearLayoutAliPayCcPayView;
  private View checkboxAlipayCcPayView;
  private View checkboxPaypalView;
  private View linearLayoutPaypalView;
  private View linearLayoutUSDTView;
  private View checkboxUsdtView;
  private View linearLayoutCoinbaseView;
  private View checkboxCoinbaseView;
  private View linearLayoutBitpayView;
  private View checkboxBitpayView;
  private View linearLayoutUnionPayView;
  private View checkboxUnionpayView;
  private View linearLayoutCustomView;
  private View checkboxCustomView;
  private View relativeLayoutCloseView;

  /**
   * Expects source to be the root of PayFragment's inflated layout. A missing id or a view of
   * another type throws IllegalStateException naming the field from the description string, so a
   * renamed layout id fails here at bind time rather than at first use.
   */
  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; each block copies it into its own field before the next
    // lookup overwrites it.
    View view;
    // Display-only views are fetched and cast in one call and get no listener, so they need no
    // private View field.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", RegularFontTextView.class);
    // imageViewClose is bound only as a field; the close listener is attached to
    // relative_layout_close further down, not to this image.
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    target.linearLayoutLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_layout, "field 'linearLayoutLayout'", LinearLayout.class);
    // Clickable views are looked up once as a plain View and then cast. The same object serves
    // both the typed fragment field and the listener bookkeeping, and the description names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.linear_layout_ali_pay, "field 'linearLayoutAliPay' and method 'onViewClicked'");
    target.linearLayoutAliPay = Utils.castView(view, R.id.linear_layout_ali_pay, "field 'linearLayoutAliPay'", LinearLayout.class);
    linearLayoutAliPayView = view;
    // Every listener forwards the tapped view unchanged, so onViewClicked can tell the row, its
    // checkbox and the other sources apart only by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each payment method binds its row and its checkbox separately, both to the same handler, so
    // a tap on either calls onViewClicked. A checkbox tap toggles its checked state before the
    // listener runs.
    view = Utils.findRequiredView(source, R.id.checkbox_alipay, "field 'checkboxAlipay' and method 'onViewClicked'");
    target.checkboxAlipay = Utils.castView(view, R.id.checkbox_alipay, "field 'checkboxAlipay'", AppCompatCheckBox.class);
    checkboxAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A row that is missing from the layout throws at bind time, so a payment method that is not
    // offered still needs its row and checkbox present in the layout.
    view = Utils.findRequiredView(source, R.id.linear_layout_wechat_pay, "field 'linearLayoutWechatPay' and method 'onViewClicked'");
    target.linearLayoutWechatPay = Utils.castView(view, R.id.linear_layout_wechat_pay, "field 'linearLayoutWechatPay'", LinearLayout.class);
    linearLayoutWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Nothing here links the checkboxes to each other, so keeping a single method checked is left
    // to onViewClicked or other fragment code.
    view = Utils.findRequiredView(source, R.id.checkbox_wechatpay, "field 'checkboxWechatpay' and method 'onViewClicked'");
    target.checkboxWechatpay = Utils.castView(view, R.id.checkbox_wechatpay, "field 'checkboxWechatpay'", AppCompatCheckBox.class);
    checkboxWechatpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The payment-type error text is only fetched here; showing or hiding it is up to the
    // fragment.
    target.textViewErrorPaymentType = Utils.findRequiredViewAsType(source, R.id.text_view_error_payment_type, "field 'textViewErrorPaymentType'", RegularFontTextView.class);
    // The promo-code box gets a click listener too. Only clicks are hooked, so text typed into it
    // reaches no handler from this class.
    view = Utils.findRequiredView(source, R.id.editText_promocode, "field 'editTextPromocode' and method 'onViewClicked'");
    target.editTextPromocode = Utils.castView(view, R.id.editText_promocode, "field 'editTextPromocode'", AppCompatEditText.class);
    editTextPromocodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The apply text is clickable and forwards to the same handler as the payment rows, so the
    // handler must tell it apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.text_view_apply, "field 'textViewApply' and method 'onViewClicked'");
    target.textViewApply = Utils.castView(view, R.id.text_view_apply, "field 'textViewApply'", RegularFontTextView.class);
    textViewApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The promo-code error text, like the price and code below, is a plain field without a
    // listener.
    target.textViewErrorPromocode = Utils.findRequiredViewAsType(source, R.id.text_view_error_promocode, "field 'textViewErrorPromocode'", RegularFontTextView.class);
    // The pay button's click goes through the same debounced path, so a fast second tap before
    // clicks are re-enabled is dropped rather than delivered twice.
    view = Utils.findRequiredView(source, R.id.button_paynow, "field 'buttonPaynow' and method 'onViewClicked'");
    target.buttonPaynow = Utils.castView(view, R.id.button_paynow, "field 'buttonPaynow'", AppCompatButton.class);
    buttonPaynowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The Visa row and checkbox follow the same pattern: one lookup, a cast for the field, the
    // View kept for unbind, and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.linear_layout_visa, "field 'linearLayoutVisa' and method 'onViewClicked'");
    target.linearLayoutVisa = Utils.castView(view, R.id.linear_layout_visa, "field 'linearLayoutVisa'", LinearLayout.class);
    linearLayoutVisaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_visapay, "field 'checkboxVisapay' and method 'onViewClicked'");
    target.checkboxVisapay = Utils.castView(view, R.id.checkbox_visapay, "field 'checkboxVisapay'", AppCompatCheckBox.class);
    checkboxVisapayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup is independent of the others. Their order only decides which missing id is
    // reported first when several are absent.
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", RegularFontTextView.class);
    target.textViewCode = Utils.findRequiredViewAsType(source, R.id.text_view_code, "field 'textViewCode'", RegularFontTextView.class);
    // The Google row is bound like the others; its listener also receives the row view itself, not
    // the checkbox inside it.
    view = Utils.findRequiredView(source, R.id.linear_layout_google, "field 'linearLayoutGoogle' and method 'onViewClicked'");
    target.linearLayoutGoogle = Utils.castView(view, R.id.linear_layout_google, "field 'linearLayoutGoogle'", LinearLayout.class);
    linearLayoutGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Ids do not always mirror field names (checkbox_googlepay for checkboxGooglePay). Only this
    // code pairs them, so renaming either side means changing the lookup, the cast and the
    // description together.
    view = Utils.findRequiredView(source, R.id.checkbox_googlepay, "field 'checkboxGooglePay' and method 'onViewClicked'");
    target.checkboxGooglePay = Utils.castView(view, R.id.checkbox_googlepay, "field 'checkboxGooglePay'", AppCompatCheckBox.class);
    checkboxGooglePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ccpay row and checkbox map to the AliPayCcPay fields and are kept apart from the plain
    // Alipay pair above.
    view = Utils.findRequiredView(source, R.id.linear_layout_ali_pay_ccpay, "field 'linearLayoutAliPayCcPay' and method 'onViewClicked'");
    target.linearLayoutAliPayCcPay = Utils.castView(view, R.id.linear_layout_ali_pay_ccpay, "field 'linearLayoutAliPayCcPay'", LinearLayout.class);
    linearLayoutAliPayCcPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_alipay_ccpay, "field 'checkboxAlipayCcPay' and method 'onViewClicked'");
    target.checkboxAlipayCcPay = Utils.castView(view, R.id.checkbox_alipay_ccpay, "field 'checkboxAlipayCcPay'", AppCompatCheckBox.class);
    checkboxAlipayCcPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This pair binds the checkbox before its row, unlike the others; since the lookups are
    // independent, the order has no effect on the result.
    view = Utils.findRequiredView(source, R.id.checkbox_paypal, "field 'checkboxPaypal' and method 'onViewClicked'");
    target.checkboxPaypal = Utils.castView(view, R.id.checkbox_paypal, "field 'checkboxPaypal'", AppCompatCheckBox.class);
    checkboxPaypalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_paypal, "field 'linearLayoutPaypal' and method 'onViewClicked'");
    target.linearLayoutPaypal = Utils.castView(view, R.id.linear_layout_paypal, "field 'linearLayoutPaypal'", LinearLayout.class);
    linearLayoutPaypalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name uses upper-case USDT while the id is lower case; the two are matched only
    // here.
    view = Utils.findRequiredView(source, R.id.linear_layout_usdt, "field 'linearLayoutUSDT' and method 'onViewClicked'");
    target.linearLayoutUSDT = Utils.castView(view, R.id.linear_layout_usdt, "field 'linearLayoutUSDT'", LinearLayout.class);
    linearLayoutUSDTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_usdt, "field 'checkboxUsdt' and method 'onViewClicked'");
    target.checkboxUsdt = Utils.castView(view, R.id.checkbox_usdt, "field 'checkboxUsdt'", AppCompatCheckBox.class);
    checkboxUsdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_coinbase, "field 'linearLayoutCoinbase' and method 'onViewClicked'");
    target.linearLayoutCoinbase = Utils.castView(view, R.id.linear_layout_coinbase, "field 'linearLayoutCoinbase'", LinearLayout.class);
    linearLayoutCoinbaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_coinbase, "field 'checkboxCoinbase' and method 'onViewClicked'");
    target.checkboxCoinbase = Utils.castView(view, R.id.checkbox_coinbase, "field 'checkboxCoinbase'", AppCompatCheckBox.class);
    checkboxCoinbaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_bitpay, "field 'linearLayoutBitpay' and method 'onViewClicked'");
    target.linearLayoutBitpay = Utils.castView(view, R.id.linear_layout_bitpay, "field 'linearLayoutBitpay'", LinearLayout.class);
    linearLayoutBitpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_bitpay, "field 'checkboxBitpay' and method 'onViewClicked'");
    target.checkboxBitpay = Utils.castView(view, R.id.checkbox_bitpay, "field 'checkboxBitpay'", AppCompatCheckBox.class);
    checkboxBitpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The UnionPay row and checkbox each get their own listener, so a tap on either one reaches
    // onViewClicked separately.
    view = Utils.findRequiredView(source, R.id.linear_layout_unionpay, "field 'linearLayoutUnionPay' and method 'onViewClicked'");
    target.linearLayoutUnionPay = Utils.castView(view, R.id.linear_layout_unionpay, "field 'linearLayoutUnionPay'", LinearLayout.class);
    linearLayoutUnionPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_unionpay, "field 'checkboxUnionpay' and method 'onViewClicked'");
    target.checkboxUnionpay = Utils.castView(view, R.id.checkbox_unionpay, "field 'checkboxUnionpay'", AppCompatCheckBox.class);
    checkboxUnionpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The custom row and its checkbox close the list of payment methods; each new method needs its
    // own fragment field, private View field, lookup here and clearing in unbind.
    view = Utils.findRequiredView(source, R.id.linear_layout_custom, "field 'linearLayoutCustom' and method 'onViewClicked'");
    target.linearLayoutCustom = Utils.castView(view, R.id.linear_layout_custom, "field 'linearLayoutCustom'", LinearLayout.class);
    linearLayoutCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_custom, "field 'checkboxCustom' and method 'onViewClicked'");
    target.checkboxCustom = Utils.castView(view, R.id.checkbox_custom, "field 'checkboxCustom'", AppCompatCheckBox.class);
    checkboxCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close area is the only view bound by listener alone; its View is kept solely so unbind
    // can detach that listener.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must follow the constructor and may run only once; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    PayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later call fail fast, while the local copy lets the rest
    // of the method null the fragment's fields.
    this.target = null;

    // Nulls every fragment field the constructor set, so fragment code that touches these views
    // after unbind gets a NullPointerException instead of a stale view.
    target.textViewTitle = null;
    target.imageViewClose = null;
    target.linearLayoutLayout = null;
    target.linearLayoutAliPay = null;
    target.checkboxAlipay = null;
    target.linearLayoutWechatPay = null;
    target.checkboxWechatpay = null;
    target.textViewErrorPaymentType = null;
    target.editTextPromocode = null;
    target.textViewApply = null;
    target.textViewErrorPromocode = null;
    target.buttonPaynow = null;
    target.linearLayoutVisa = null;
    target.checkboxVisapay = null;
    target.textViewPrice = null;
    target.textViewCode = null;
    target.linearLayoutGoogle = null;
    target.checkboxGooglePay = null;
    target.linearLayoutAliPayCcPay = null;
    target.checkboxAlipayCcPay = null;
    target.checkboxPaypal = null;
    target.linearLayoutPaypal = null;
    target.linearLayoutUSDT = null;
    target.checkboxUsdt = null;
    target.linearLayoutCoinbase = null;
    target.checkboxCoinbase = null;
    target.linearLayoutBitpay = null;
    target.checkboxBitpay = null;
    target.linearLayoutUnionPay = null;
    target.checkboxUnionpay = null;
    target.linearLayoutCustom = null;
    target.checkboxCustom = null;

    // Each listener holds the fragment, so removing it drops the view's reference to the fragment.
    // The kept View field is then nulled as well.
    linearLayoutAliPayView.setOnClickListener(null);
    linearLayoutAliPayView = null;
    checkboxAlipayView.setOnClickListener(null);
    checkboxAlipayView = null;
    linearLayoutWechatPayView.setOnClickListener(null);
    linearLayoutWechatPayView = null;
    checkboxWechatpayView.setOnClickListener(null);
    checkboxWechatpayView = null;
    editTextPromocodeView.setOnClickListener(null);
    editTextPromocodeView = null;
    textViewApplyView.setOnClickListener(null);
    textViewApplyView = null;
    buttonPaynowView.setOnClickListener(null);
    buttonPaynowView = null;
    linearLayoutVisaView.setOnClickListener(null);
    linearLayoutVisaView = null;
    checkboxVisapayView.setOnClickListener(null);
    checkboxVisapayView = null;
    linearLayoutGoogleView.setOnClickListener(null);
    linearLayoutGoogleView = null;
    checkboxGooglePayView.setOnClickListener(null);
    checkboxGooglePayView = null;
    linearLayoutAliPayCcPayView.setOnClickListener(null);
    linearLayoutAliPayCcPayView = null;
    checkboxAlipayCcPayView.setOnClickListener(null);
    checkboxAlipayCcPayView = null;
    checkboxPaypalView.setOnClickListener(null);
    checkboxPaypalView = null;
    linearLayoutPaypalView.setOnClickListener(null);
    linearLayoutPaypalView = null;
    linearLayoutUSDTView.setOnClickListener(null);
    linearLayoutUSDTView = null;
    checkboxUsdtView.setOnClickListener(null);
    checkboxUsdtView = null;
    linearLayoutCoinbaseView.setOnClickListener(null);
    linearLayoutCoinbaseView = null;
    checkboxCoinbaseView.setOnClickListener(null);
    checkboxCoinbaseView = null;
    linearLayoutBitpayView.setOnClickListener(null);
    linearLayoutBitpayView = null;
    checkboxBitpayView.setOnClickListener(null);
    checkboxBitpayView = null;
    linearLayoutUnionPayView.setOnClickListener(null);
    linearLayoutUnionPayView = null;
    checkboxUnionpayView.setOnClickListener(null);
    checkboxUnionpayView = null;
    linearLayoutCustomView.setOnClickListener(null);
    linearLayoutCustomView = null;
    checkboxCustomView.setOnClickListener(null);
    checkboxCustomView = null;
    // The close area is detached last; it has no fragment field to clear above.
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
  }
}
