/*
 * Presents a package checkout screen that asks the server which payment methods are enabled, lets
 * the user pick one of them, optionally applies a promo code, and then starts the chosen payment
 * flow. The selection lives in eleven boolean flags plus the integer paymentType, which
 * reloadCheckBox keeps in step with the checkboxes and which the pay button maps to a flow. Most
 * flows send a request through baseManager and continue in a SubmitPaymentAlipayWechatView
 * callback such as onSuccessPaymentAlipayWechat or onErrorResponse. Other flows leave through an
 * external activity or the browser and return through onActivityResult. A successful payment ends
 * by clearing the fragment stack back to a screen chosen by the type of the host activity, and
 * googlePayInit must run before any Google Pay readiness check or launcher use.
 */
package com.welmetia.android.modules.pay.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allpayx.sdk.AllPayEngine;
import com.allpayx.sdk.util.HttpUtil;
import com.welmetia.android.R;
import com.welmetia.android.app.App;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.activity.HomeActivity;
import com.welmetia.android.modules.main.fragment.PersonInfoFragment;
import com.welmetia.android.modules.member.activity.MemberActivity;
import com.welmetia.android.modules.member.fragment.MemberFragment;
import com.welmetia.android.modules.pay.activity.AlipayActivity;
import com.welmetia.android.modules.pay.activity.PayActivity;
import com.welmetia.android.modules.pay.model.PackageModel;
import com.welmetia.android.modules.pay.request.CardsubscriptionRequest;
import com.welmetia.android.modules.pay.request.CcPayRequest;
import com.welmetia.android.modules.pay.request.PayPalSubmitInvoiceRequest;
import com.welmetia.android.modules.pay.request.PayPalSubsRequest;
import com.welmetia.android.modules.pay.request.PaymenttypeRequest;
import com.welmetia.android.modules.pay.request.PromocodeRequest;
import com.welmetia.android.modules.pay.request.SubmitPaymentAlipayWechatRequest;
import com.welmetia.android.modules.pay.request.SubmitPaymentRequest;
import com.welmetia.android.modules.pay.response.CardsubscriptionResponse;
import com.welmetia.android.modules.pay.response.CcPayResponse;
import com.welmetia.android.modules.pay.response.PayPalSubsResponse;
import com.welmetia.android.modules.pay.response.PaymenttypeResponse;
import com.welmetia.android.modules.pay.response.PromocodeResponse;
import com.welmetia.android.modules.pay.response.SubmitPaymentAlipayWechatResponse;
import com.welmetia.android.modules.pay.response.SubmitPaymentMethodResponse;
import com.welmetia.android.modules.pay.utils.Base64;
import com.welmetia.android.modules.pay.utils.JsonUtil;
import com.welmetia.android.modules.pay.utils.PayUtil;
import com.welmetia.android.modules.pay.view.SubmitPaymentAlipayWechatView;
import com.welmetia.android.widget.RegularFontTextView;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.FormatterUtil;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.GooglePayConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SubmitPaymentAlipayWechatView so that baseManager, which onBindData creates with this
 * fragment as its view, can deliver every server response to the on... callbacks below.
 */
public class PayFragment extends AppBaseFragment implements SubmitPaymentAlipayWechatView {

    /**
     * ButterKnife fills these views from fragment_pay. Each payment method has a row LinearLayout
     * and a checkbox, and onViewClicked routes both ids of a method to the same reloadCheckBox
     * case, so tapping anywhere on the row behaves like tapping its box.
     */
    @BindView(R.id.text_view_title)
    RegularFontTextView textViewTitle;
    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.linear_layout_layout)
    LinearLayout linearLayoutLayout;
    @BindView(R.id.linear_layout_ali_pay)
    LinearLayout linearLayoutAliPay;
    @BindView(R.id.checkbox_alipay)
    AppCompatCheckBox checkboxAlipay;
    @BindView(R.id.linear_layout_wechat_pay)
    LinearLayout linearLayoutWechatPay;
    @BindView(R.id.checkbox_wechatpay)
    AppCompatCheckBox checkboxWechatpay;
    @BindView(R.id.text_view_error_payment_type)
    RegularFontTextView textViewErrorPaymentType;
    @BindView(R.id.editText_promocode)
    AppCompatEditText editTextPromocode;
    @BindView(R.id.text_view_apply)
    RegularFontTextView textViewApply;
    @BindView(R.id.text_view_error_promocode)
    RegularFontTextView textViewErrorPromocode;
    @BindView(R.id.button_paynow)
    AppCompatButton buttonPaynow;
    @BindView(R.id.linear_layout_visa)
    LinearLayout linearLayoutVisa;
    @BindView(R.id.checkbox_visapay)
    AppCompatCheckBox checkboxVisapay;
    @BindView(R.id.textView_price)
    RegularFontTextView textViewPrice;
    @BindView(R.id.text_view_code)
    RegularFontTextView textViewCode;
    @BindView(R.id.linear_layout_google)
    LinearLayout linearLayoutGoogle;
    @BindView(R.id.checkbox_googlepay)
    AppCompatCheckBox checkboxGooglePay;
    @BindView(R.id.linear_layout_ali_pay_ccpay)
    LinearLayout linearLayoutAliPayCcPay;
    @BindView(R.id.checkbox_alipay_ccpay)
    AppCompatCheckBox checkboxAlipayCcPay;
    @BindView(R.id.checkbox_paypal)
    AppCompatCheckBox checkboxPaypal;
    @BindView(R.id.linear_layout_paypal)
    LinearLayout linearLayoutPaypal;
    @BindView(R.id.linear_layout_usdt)
    LinearLayout linearLayoutUSDT;
    @BindView(R.id.checkbox_usdt)
    AppCompatCheckBox checkboxUsdt;
    @BindView(R.id.linear_layout_coinbase)
    LinearLayout linearLayoutCoinbase;
    @BindView(R.id.checkbox_coinbase)
    AppCompatCheckBox checkboxCoinbase;
    @BindView(R.id.linear_layout_bitpay)
    LinearLayout linearLayoutBitpay;
    @BindView(R.id.checkbox_bitpay)
    AppCompatCheckBox checkboxBitpay;
    @BindView(R.id.linear_layout_unionpay)
    LinearLayout linearLayoutUnionPay;
    @BindView(R.id.checkbox_unionpay)
    AppCompatCheckBox checkboxUnionpay;
    @BindView(R.id.linear_layout_custom)
    LinearLayout linearLayoutCustom;
    @BindView(R.id.checkbox_custom)
    AppCompatCheckBox checkboxCustom;
    /**
     * Google Pay client for the production environment, created in googlePayInit and used by
     * isReadyToPay and payWithGoogle; it is null until googlePayInit has run.
     */
    private PaymentsClient mPaymentsClient;
    /**
     * Package being bought, read from the arguments. Its id, coupon and cost feed every request,
     * and onSuccessPromoCode overwrites its real cost and coupon in place.
     */
    private PackageModel packageModel;
    /**
     * Blocking dialog shown by initUnionPay while the unified order request runs on its worker
     * thread, and dismissed once that request returns.
     */
    private ProgressDialog progressDialog;
    /**
     * Selected method code: -1 before any tap, 0 after the selected box is tapped again, otherwise
     * 1 card, 2 unionpay, 3 wechat, 4 alipay, 5 Google Pay, 6 alipay ccpay, 7 paypal, 8 usdt, 9
     * bitpay, 10 coinbase, 11 custom. These codes come from reloadCheckBox and are read by the pay
     * button.
     */
    private int paymentType = -1;
    /**
     * Request code passed to startActivityForResult for AlipayActivity and matched again in
     * onActivityResult.
     */
    private final int ALIPAY_PAYMENT_SUCCESS = 1009;
    /**
     * Request code that onActivityResult treats as a PayPal result carrying ARG_PAYPAL_PAYID and
     * ARG_PAYPAL_INVOICE extras.
     */
    private final int PAYPAL_SUCCESS = 1010;
    /**
     * Invoice number and pay id copied from the PayPal result extras before they are sent on in
     * paypalSubmitInvoice.
     */
    private String invoiceNo;
    private String payId;
    /**
     * Final and null, and passed as-is to the email field of the Google Pay submit request.
     */
    private final String email = null;

    /**
     * Stores the model under "ARG_PAY_MODEL". onGetBundleData reads the same key back, so the two
     * strings must stay identical.
     */
    public static PayFragment newInstance(PackageModel mPackageModel) {

        PayFragment fragment = new PayFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_PAY_MODEL", mPackageModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_pay);
    }

    /**
     * Reads the model stored by newInstance. If the key is absent the model stays null, and
     * onBindData then leaves the price, title and currency code unset.
     */
    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        packageModel = bundle.getParcelable("ARG_PAY_MODEL");
    }

    /**
     * Sets up the screen in a fixed order: hide the method container, create baseManager, fill in
     * the price, initialise Google Pay, hide every method row, and then fire the two asynchronous
     * checks that decide which rows reappear.
     */
    @Override
    public void onBindData() {
        super.onBindData();
        // The whole method container stays hidden until onSuccessPaymenttype or onErrorResponse
        // shows it, so no method can be tapped before the server has answered.
        linearLayoutLayout.setVisibility(View.GONE);
        showProgress();
        // Must be created before googlePayInit and before any request builder, because those read
        // the Stripe key, the login token and the language code from it.
        baseManager = new BaseManager<>(getAppContext(), this);
        if (!ValidUtil.isEmpty(packageModel)) {
            // Shows the cost for the current language code, formatted with thousands separators.
            textViewPrice.setText(FormatterUtil.getDecimalFormatWithCommas(packageModel.getRealDisplayCost(baseManager.getLanguageCode())));
            textViewTitle.setText(packageModel.getName());
            textViewCode.setText(packageModel.getCostDisplayCode(getContext()));
        }

        textViewErrorPaymentType.setVisibility(View.INVISIBLE);
        // Runs before isReadyToPay because it creates mPaymentsClient, which isReadyToPay uses
        // right away.
        googlePayInit();
        // Every method row starts hidden. onSuccessPaymenttype reveals the rows the server
        // enables, and the readiness task sets the Google row, which onSuccessPaymenttype may hide
        // again when the custom method is on.
        linearLayoutAliPay.setVisibility(View.GONE);
        linearLayoutWechatPay.setVisibility(View.GONE);
        linearLayoutVisa.setVisibility(View.GONE);
        linearLayoutGoogle.setVisibility(View.GONE);
        linearLayoutAliPayCcPay.setVisibility(View.GONE);
        linearLayoutUSDT.setVisibility(View.GONE);
        linearLayoutBitpay.setVisibility(View.GONE);
        linearLayoutCoinbase.setVisibility(View.GONE);
        linearLayoutUnionPay.setVisibility(View.GONE);
        linearLayoutCustom.setVisibility(View.GONE);
        // Both calls are asynchronous: the payment type list returns through onSuccessPaymenttype
        // or onErrorResponse, and the readiness check returns through its task listener. Either
        // one may finish first.
        getPaymenttype();
        isReadyToPay();
    }

    /**
     * Central click handler. Android checkboxes toggle their own checked state before the click is
     * delivered, but reloadCheckBox then sets each box from its flag, so the flags are what decide
     * what the user sees.
     */
    @OnClick({R.id.linear_layout_custom, R.id.checkbox_custom, R.id.checkbox_alipay, R.id.checkbox_wechatpay, R.id.relative_layout_close, R.id.linear_layout_wechat_pay, R.id.linear_layout_ali_pay, R.id.editText_promocode, R.id.text_view_apply, R.id.button_paynow, R.id.linear_layout_visa, R.id.checkbox_visapay, R.id.linear_layout_google, R.id.checkbox_googlepay, R.id.linear_layout_ali_pay_ccpay, R.id.checkbox_alipay_ccpay, R.id.linear_layout_paypal, R.id.checkbox_paypal, R.id.linear_layout_usdt, R.id.checkbox_usdt, R.id.linear_layout_coinbase, R.id.checkbox_coinbase, R.id.linear_layout_bitpay, R.id.checkbox_bitpay, R.id.linear_layout_unionpay, R.id.checkbox_unionpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_layout_custom:
            case R.id.checkbox_custom:
                reloadCheckBox(checkboxCustom);
                break;
            case R.id.checkbox_alipay:
            case R.id.linear_layout_ali_pay:
                reloadCheckBox(checkboxAlipay);
                break;
            case R.id.checkbox_wechatpay:
            case R.id.linear_layout_wechat_pay:
                reloadCheckBox(checkboxWechatpay);
                break;
            case R.id.relative_layout_close:
                backToPreviousFragment();
                break;
            // Tapping the promo field gives it focus and opens the keyboard.
            case R.id.editText_promocode:
                editTextPromocode.requestFocus();
                showKeyboard();
                break;
            case R.id.text_view_apply:
                // The code is trimmed first, so an entry of only spaces counts as empty: it shows
                // the promo error and sends no request.
                String promocode = editTextPromocode.getText().toString().trim();
                if (!TextUtils.isEmpty(promocode)) {
                    textViewErrorPromocode.setVisibility(View.INVISIBLE);
                    // The progress indicator shown here is hidden again by onSuccessPromoCode or
                    // onErrorResponse.
                    showProgress();
                    hideKeyboard();
                    getPromocode(promocode);
                } else {
                    textViewErrorPromocode.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.linear_layout_visa:
            case R.id.checkbox_visapay:
                reloadCheckBox(checkboxVisapay);
                break;
            case R.id.checkbox_googlepay:
            case R.id.linear_layout_google:
                reloadCheckBox(checkboxGooglePay);
                break;
            case R.id.checkbox_alipay_ccpay:
            case R.id.linear_layout_ali_pay_ccpay:
                reloadCheckBox(checkboxAlipayCcPay);
                break;
            case R.id.checkbox_paypal:
            case R.id.linear_layout_paypal:
                reloadCheckBox(checkboxPaypal);
                break;
            case R.id.checkbox_usdt:
            case R.id.linear_layout_usdt:
                reloadCheckBox(checkboxUsdt);
                break;
            case R.id.checkbox_bitpay:
            case R.id.linear_layout_bitpay:
                reloadCheckBox(checkboxBitpay);
                break;
            case R.id.checkbox_coinbase:
            case R.id.linear_layout_coinbase:
                reloadCheckBox(checkboxCoinbase);
                break;
            case R.id.checkbox_unionpay:
            case R.id.linear_layout_unionpay:
                reloadCheckBox(checkboxUnionpay);
                break;
            case R.id.button_paynow:
                // Connectivity is checked before the selection, so an offline user sees the
                // network dialog even when no method is chosen.
                if (isConnection()) {
                    // The test <= 0 covers both the initial -1 and the 0 set by deselecting a box,
                    // and shows the "choose a method" error in both cases.
                    if (paymentType <= 0) {
                        textViewErrorPaymentType.setVisibility(View.VISIBLE);
                        return;
                    }
                    textViewErrorPaymentType.setVisibility(View.INVISIBLE);
                    if (paymentType == 1) {
                        // Card payment continues in its own fragment, which receives the model and
                        // type code 1.
                        switchFragment(CardPayFragment.newInstance(packageModel, paymentType));
                    } else if (paymentType == 4) {
                        // The model goes into the Intent as a Serializable extra, so the cast
                        // needs PackageModel to implement Serializable as well as Parcelable. The
                        // outcome comes back in onActivityResult under ALIPAY_PAYMENT_SUCCESS.
                        Intent intent = new Intent(getActivity(), AlipayActivity.class);
                        intent.putExtra("ARG_PAYMENT_MODEL", (Serializable) packageModel);
                        startActivityForResult(intent, ALIPAY_PAYMENT_SUCCESS);
                    } else if (paymentType == 5) {
                        // Type 5, the Google Pay checkbox, first asks the server for a
                        // subscription client secret. onSuccessSubscription then presents the
                        // Stripe Google Pay sheet, and its outcome arrives in onGooglePayResult.
                        submitCardsubscriptionMethod();
                    } else if (paymentType == 6) {
                        // Type 6 asks the server for a payment URL, which onSuccessCcPaymentType
                        // opens in a browser.
                        ccAlipay();
                    } else if (paymentType == 3) {
                        // Types 3, 8, 9, 10, 2 and 11 all share one request and differ only by
                        // this type string. The string comes back in onSuccessPaymentAlipayWechat
                        // and decides the follow-up step there.
                        wechatPaymentMethod("wechat");
                    } else if (paymentType == 7) {
                        // PayPal first asks whether to pay once or subscribe, and each choice
                        // starts a different request.
                        displayPaypalDialog();
                    } else if (paymentType == 8) {
                        wechatPaymentMethod("usdt");
                    } else if (paymentType == 9) {
                        wechatPaymentMethod("bitpay");
                    } else if (paymentType == 10) {
                        wechatPaymentMethod("coinbase");
                    } else if (paymentType == 2) {
                        wechatPaymentMethod("unionpay");
                    } else if (paymentType == 11) {
                        wechatPaymentMethod("custom");
                    }

                } else {
                    // offline
                    showOneButtonsDialog(getString(R.string.__t_global_text_network_connection_error));
                }
                break;
        }
    }

    /**
     * Handles four request codes: the Alipay activity, the Google Pay data code 53, PayPal, and
     * 100 with result code 200. Any other code only reaches the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALIPAY_PAYMENT_SUCCESS) {
            // payment success
            if (resultCode == Activity.RESULT_OK) {
                // The analytics event is logged before navigation, and only for a RESULT_OK Alipay
                // return.
                firebaseLogEvent("CHT_PAY_ALIPAY");
                // The success route depends on the host. HomeActivity clears the stack at once
                // with ARG_DONE_PAYMENT. PayActivity and MemberActivity clear it only when the
                // dialog button is pressed, with ARG_RELOAD_USER_INFO.
                if (getActivity() instanceof HomeActivity) {
                    showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success));
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ARG_DONE_PAYMENT", true);
                    clearFragmentStack(PersonInfoFragment.class, bundle);
                } else if (getActivity() instanceof PayActivity) {
                    showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissTwoButtonsDialog();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                            clearFragmentStack(PackageBuyFragment.class, bundle);
                        }
                    }, false);
                } else if (getActivity() instanceof MemberActivity) {
                    showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissTwoButtonsDialog();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                            clearFragmentStack(MemberFragment.class, bundle);
                        }
                    }, false);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // payment fail
                showOneButtonsDialog(getContext().getString(R.string.__t_topup_alipay_cancel));
            }
        } else if (requestCode == LOAD_PAYMENT_GOOGLE_PAY_CODE) {
            // Google Pay sheet result: OK hands the token to Stripe, while cancel and error both
            // hide progress and show the cancel text.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // paymentData.toJson() returns the payment data as a JSON string in the Google
                    // Pay API format, which the lines below walk through.
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    String json = paymentData.toJson();

                    if (json != null) {
                        try {
                            JSONObject object = new JSONObject(json);
                            JSONObject paymentMethodData = (JSONObject) object.get("paymentMethodData");
                            JSONObject tokenizationData = (JSONObject) paymentMethodData.get("tokenizationData");
                            // The tokenizationData "token" value is itself a JSON string, so it is
                            // parsed a second time. Its "id" field is the Stripe token id that the
                            // Source is built from.
                            JSONObject sourceIdJSON  = new JSONObject(tokenizationData.getString("token"));

                            SourceParams sourceParams = SourceParams.createSourceFromTokenParams(sourceIdJSON.getString("id"));
                            // Source creation is asynchronous. On success the source id is sent
                            // with submitGooglePayMethod, and the server's reply comes back in
                            // onSuccessPaymentGooglePay. On error the progress indicator is
                            // hidden.
                            mStripe.createSource(sourceParams, new ApiResultCallback<Source>() {
                                @Override
                                public void onSuccess(@NonNull Source source) {
                                    LogUtil.logInfo("stripeCardChecking", "on success -" + source.getId());
                                    submitGooglePayMethod(source.getId());
                                }

                                @Override
                                public void onError(@NonNull Exception e) {
                                    hideProgress();
                                    showOneButtonsDialog(getContext().getString(R.string.__t_topup_alipay_cancel));
                                    LogUtil.logInfo("stripeCardChecking", "on error");
                                }
                            });

                        } catch (JSONException e) {
                            // A malformed token chain ends here with the same cancel dialog that a
                            // user cancel shows.
                            hideProgress();
                            showOneButtonsDialog(getContext().getString(R.string.__t_topup_alipay_cancel));
                            e.printStackTrace();
                        }
                    }
                    break;
                // The user closed the sheet without paying.
                case Activity.RESULT_CANCELED:
                    hideProgress();
                    showOneButtonsDialog(getContext().getString(R.string.__t_topup_alipay_cancel));
                    LogUtil.logError("eeee", "payment-cancel ");
                    break;
                // AutoResolveHelper reports an API failure here, and its Status is read from the
                // Intent only for logging.
                case AutoResolveHelper.RESULT_ERROR:
                    hideProgress();
                    Status status = AutoResolveHelper.getStatusFromIntent(data);
                    showOneButtonsDialog(getContext().getString(R.string.__t_topup_alipay_cancel));
                    LogUtil.logError("eeee", "payment-error " + status);
                    break;
            }

        } else if (requestCode == PAYPAL_SUCCESS) {
            // Both extras are kept in fields and then submitted, with the PayPal pay id sent as
            // the sourceId. Success is reported through onSuccessPaypalInvoiceId.
            if (resultCode == Activity.RESULT_OK) {
                payId = data.getStringExtra("ARG_PAYPAL_PAYID");
                invoiceNo = data.getStringExtra("ARG_PAYPAL_INVOICE");
                paypalSubmitInvoice(invoiceNo, payId);
            } else {
                hideProgress();
                // payment fail
                showOneButtonsDialog(getContext().getString(R.string.__t_topup_alipay_cancel));
            }
        }else if (requestCode == 100) {

            // Only result code 200 is handled, and only when the host is HomeActivity. Every other
            // host ignores this result.
            if (resultCode == 200) {
                if (getActivity() instanceof HomeActivity) {
                    Bundle bundle = data.getExtras();
                    // "pay_result" holds a JSON string, and JsonUtil pulls the "state" and
                    // "errorDetail" fields out of it.
                    String result = bundle.getString("pay_result");
                    //Parse the return data
                    String state = JsonUtil.getParam(result, "state");
                    String errorDetail = JsonUtil.getParam(result, "errorDetail");
                    // "success" is compared case-insensitively. Any other state shows the server's
                    // errorDetail, or the generic cancel text when errorDetail is empty.
                    if (!ValidUtil.isEmpty(state) && state.equalsIgnoreCase("success")) {
                        showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success));
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("ARG_DONE_PAYMENT", true);
                        clearFragmentStack(PersonInfoFragment.class, bundle1);
                    }else {
                        showOneButtonsDialog(ValidUtil.isEmpty(errorDetail)?getContext().getString(R.string.__t_topup_alipay_cancel):errorDetail);
                    }
                    LogUtil.logInfo("unionpay", result);
                }
            }
        }
    }

    /**
     * The type is the string given to wechatPaymentMethod, passed back by baseManager and compared
     * case-insensitively. An unknown type only hides the progress indicator.
     */
    @Override
    public void onSuccessPaymentAlipayWechat(SubmitPaymentAlipayWechatResponse submitPaymentAlipayWechatResponse, String type) {
        hideProgress();
        // WeChat needs a non-empty QR URL. Without one nothing further happens after progress is
        // hidden.
        if (type.equalsIgnoreCase("wechat")) {
            if (!ValidUtil.isEmpty(submitPaymentAlipayWechatResponse.getQrCodeUrl())) {
                switchFragment(WechatQrcodeFragment.newInstance(packageModel, submitPaymentAlipayWechatResponse));
            }
        } else if (type.equalsIgnoreCase("usdt")) {
            // USDT opens its fragment with the response's models, QR URL and word, and does not
            // check whether any of them is empty.
            switchFragment(UsdtFragment.newInstance(submitPaymentAlipayWechatResponse.getUsdtModels(), submitPaymentAlipayWechatResponse.getQrCodeUrl(), submitPaymentAlipayWechatResponse.getWord()));
        } else if (type.equalsIgnoreCase("bitpay")) {
            if (!ValidUtil.isEmpty(submitPaymentAlipayWechatResponse.getQrCodeUrl())) {
                // For bitpay and coinbase the "QR code URL" field is opened as a link through
                // openWebView rather than shown as a code.
                openWebView(submitPaymentAlipayWechatResponse.getQrCodeUrl());
            }
        } else if (type.equalsIgnoreCase("coinbase")) {
            if (!ValidUtil.isEmpty(submitPaymentAlipayWechatResponse.getQrCodeUrl())) {
                openWebView(submitPaymentAlipayWechatResponse.getQrCodeUrl());
            }
        } else if (type.equalsIgnoreCase("custom")) {
            // Custom payments use pay_url instead of the QR URL field.
            if (!ValidUtil.isEmpty(submitPaymentAlipayWechatResponse.getPay_url())) {
                openWebView(submitPaymentAlipayWechatResponse.getPay_url());
            }
        } else if (type.equalsIgnoreCase("unionpay")) {
            // UnionPay builds, signs and posts a unified order from the response's UnionPay
            // settings.
            if (!ValidUtil.isEmpty(submitPaymentAlipayWechatResponse)) {
                initUnionPay(submitPaymentAlipayWechatResponse);
            }
        }

    }

    /**
     * Reached after paypalPaymentMethod. The response's QR URL field holds the PayPal link, which
     * is opened in the browser.
     */
    @Override
    public void onSuccessPaymentPaypal(SubmitPaymentAlipayWechatResponse submitPaymentAlipayWechatResponse, PackageModel packageModel) {
        hideProgress();
        if (!ValidUtil.isEmpty(submitPaymentAlipayWechatResponse.getQrCodeUrl())) {
            openWebView(submitPaymentAlipayWechatResponse.getQrCodeUrl());
        }
    }

    /**
     * PayPal invoice confirmed. Unlike the Alipay branch, the HomeActivity route here passes
     * ARG_RELOAD_USER_INFO and not ARG_DONE_PAYMENT.
     */
    @Override
    public void onSuccessPaypalInvoiceId() {
        hideProgress();
        firebaseLogEvent("CHT_PAY_PL");
        if (getActivity() instanceof HomeActivity) {
            showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success));
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
            clearFragmentStack(PersonInfoFragment.class, bundle);
        } else if (getActivity() instanceof PayActivity) {
            showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissTwoButtonsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                    clearFragmentStack(PackageBuyFragment.class, bundle);
                }
            }, false);
        } else if (getActivity() instanceof MemberActivity) {
            showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissTwoButtonsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                    clearFragmentStack(MemberFragment.class, bundle);
                }
            }, false);
        }
    }

    /**
     * Reached after submitGooglePayMethod on the Stripe Source path. It logs its own analytics
     * event and then follows the same host-dependent navigation.
     */
    @Override
    public void onSuccessPaymentGooglePay(SubmitPaymentMethodResponse submitPaymentMethodResponse) {
        hideProgress();
        firebaseLogEvent("CHT_PAY_GP");
        if (getActivity() instanceof HomeActivity) {
            showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success));
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
            clearFragmentStack(PersonInfoFragment.class, bundle);
        } else if (getActivity() instanceof PayActivity) {
            showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissTwoButtonsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                    clearFragmentStack(PackageBuyFragment.class, bundle);
                }
            }, false);
        } else if (getActivity() instanceof MemberActivity) {
            showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissTwoButtonsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                    clearFragmentStack(MemberFragment.class, bundle);
                }
            }, false);
        }
    }

    /**
     * Each server flag is compared with "1", ignoring case. Any other value hides the row. A null
     * or empty response leaves every row as onBindData left it.
     */
    @Override
    public void onSuccessPaymenttype(PaymenttypeResponse paymenttypeResponse) {
        hideProgress();
        if (!ValidUtil.isEmpty(paymenttypeResponse)) {
            // getAlipayint drives the row that selects type 4 (AlipayActivity), while getAlipay
            // further down drives the ccpay row that selects type 6.
            if (paymenttypeResponse.getAlipayint().equalsIgnoreCase("1")) {
                linearLayoutAliPay.setVisibility(View.VISIBLE);
            } else {
                linearLayoutAliPay.setVisibility(View.GONE);
            }

            if (paymenttypeResponse.getWechat().equalsIgnoreCase("1")) {
                linearLayoutWechatPay.setVisibility(View.VISIBLE);
            } else {
                linearLayoutWechatPay.setVisibility(View.GONE);
            }

            if (paymenttypeResponse.getCard().equalsIgnoreCase("1")) {
                linearLayoutVisa.setVisibility(View.VISIBLE);
            } else {
                linearLayoutVisa.setVisibility(View.GONE);
            }

            if (paymenttypeResponse.getAlipay().equalsIgnoreCase("1")) {
                linearLayoutAliPayCcPay.setVisibility(View.VISIBLE);
            } else {
                linearLayoutAliPayCcPay.setVisibility(View.GONE);
            }

            if (paymenttypeResponse.getPaypal().equalsIgnoreCase("1")) {
                linearLayoutPaypal.setVisibility(View.VISIBLE);
            } else {
                linearLayoutPaypal.setVisibility(View.GONE);
            }

            if (paymenttypeResponse.getUsdt().equalsIgnoreCase("1")) {
                linearLayoutUSDT.setVisibility(View.VISIBLE);
            } else {
                linearLayoutUSDT.setVisibility(View.GONE);
            }
            if (paymenttypeResponse.getBitpay().equalsIgnoreCase("1")) {
                linearLayoutBitpay.setVisibility(View.VISIBLE);
            } else {
                linearLayoutBitpay.setVisibility(View.GONE);
            }
            if (paymenttypeResponse.getCoinbase().equalsIgnoreCase("1")) {
                linearLayoutCoinbase.setVisibility(View.VISIBLE);
            } else {
                linearLayoutCoinbase.setVisibility(View.GONE);
            }
            if (paymenttypeResponse.getUnionpay().equalsIgnoreCase("1")) {
                linearLayoutUnionPay.setVisibility(View.VISIBLE);
            } else {
                linearLayoutUnionPay.setVisibility(View.GONE);
            }

            // When the custom method is on, the Google row is hidden as well, which overrides a
            // readiness result that arrived earlier.
            if (paymenttypeResponse.getCustom().equalsIgnoreCase("1")) {
                linearLayoutCustom.setVisibility(View.VISIBLE);
                linearLayoutGoogle.setVisibility(View.GONE);
            } else {
                linearLayoutCustom.setVisibility(View.GONE);
            }
        }
        // The container is shown even when the response was empty, so the screen never stays blank
        // after this callback.
        linearLayoutLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Stores the discounted cost and the coupon on the model. Later requests from
     * wechatPaymentMethod, paypalPaymentMethod and submitGooglePayMethod read the coupon from
     * there, while ccAlipay, paypalSubs and submitCardsubscriptionMethod send none.
     */
    @Override
    public void onSuccessPromoCode(PromocodeResponse promocodeResponse, String couponcode) {
        hideProgress();
        if (!ValidUtil.isEmpty(promocodeResponse)) {
            packageModel.setRealCost(promocodeResponse.getRealCost());
            LogUtil.logInfo("CODE", couponcode);
            packageModel.setCoupon(couponcode);
            textViewPrice.setText(FormatterUtil.getDecimalFormatWithCommas(packageModel.getRealDisplayCost(baseManager.getLanguageCode())));
        }
    }

    /**
     * The URL goes straight into an ACTION_VIEW Intent, without the intent-scheme parsing and
     * restrictions that openWebView applies.
     */
    @Override
    public void onSuccessCcPaymentType(CcPayResponse ccPayResponse) {
        hideProgress();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(ccPayResponse.getUrl()));
        startActivity(intent);
    }

    /**
     * The client secret starts Stripe's Google Pay sheet for that PaymentIntent, and the outcome
     * goes to onGooglePayResult. An empty secret ends here with only the progress hidden, and a
     * launch exception shows the Google Pay error text.
     */
    @Override
    public void onSuccessSubscription(CardsubscriptionResponse cardsubscriptionRequest) {
        hideProgress();
        if (!ValidUtil.isEmpty(cardsubscriptionRequest.getClientSecret())) {
            try {
                googlePayLauncher.presentForPaymentIntent(cardsubscriptionRequest.getClientSecret());
            } catch (Exception e) {
                LogUtil.logInfo("error", e.toString());
                showOneButtonsDialog(getContext().getString(R.string.__t_topup_google_pay_error));
            }

        }
    }

    /**
     * Opens the PayPal subscription link returned by the server. An empty URL does nothing.
     */
    @Override
    public void onSuccessPaypalSubscription(PayPalSubsResponse payPalSubsResponse) {
        hideProgress();
        if (!ValidUtil.isEmpty(payPalSubsResponse.getUrl())) {
            openWebView(payPalSubsResponse.getUrl());
        }
    }

    /**
     * Shared failure handler for every baseManager request, told apart by the failed request's URL
     * path.
     */
    @Override
    public void onErrorResponse(RetrofitError error) {
        // Shows the container here too, so a failed payment type request does not leave the screen
        // hidden.
        linearLayoutLayout.setVisibility(View.VISIBLE);
        hideProgress();
        // The payment type failure shows the server message. "/pay/prePaypaypal" fails silently,
        // "/subs/subscribe" shows the fixed Google Pay error, and every other path shows the
        // server message.
        if (error.getUrl().equalsIgnoreCase("/pay/getpaymenttype")) {
            showOneButtonsDialog(error.getMessage());
        } else if (error.getUrl().equalsIgnoreCase("/pay/prePaypaypal")) {
            // no dialog for this request
        } else if (error.getUrl().equalsIgnoreCase("/subs/subscribe")) {
            showOneButtonsDialog(getContext().getString(R.string.__t_topup_google_pay_error));
        } else {
            showOneButtonsDialog(error.getMessage());
        }
    }

    /**
     * Readiness callback required by the GooglePayLauncher constructor. The Google row's
     * visibility is set by isReadyToPay instead.
     */
    private void onGooglePayReady(boolean isReady) {}

    /**
     * Receives the outcome of presentForPaymentIntent. Completed follows the shared host-dependent
     * success route, while Canceled and Failed show the cancel text, and Failed also logs the
     * error.
     */
    private void onGooglePayResult(@NonNull final GooglePayLauncher.Result result) {
        hideProgress();
        if (result instanceof GooglePayLauncher.Result.Completed) {
            // Payment details successfully captured.
            if (getActivity() instanceof HomeActivity) {
                showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success));
                Bundle bundle = new Bundle();
                bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                clearFragmentStack(PersonInfoFragment.class, bundle);
            } else if (getActivity() instanceof PayActivity) {
                showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissTwoButtonsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                        clearFragmentStack(PackageBuyFragment.class, bundle);
                    }
                }, false);
            } else if (getActivity() instanceof MemberActivity) {
                showOneButtonsDialog(getContext().getString(R.string.__t_credit_card_payment_success), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissTwoButtonsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
                        clearFragmentStack(MemberFragment.class, bundle);
                    }
                }, false);
            }
        } else if (result instanceof GooglePayLauncher.Result.Canceled) {
            // User cancelled the Google Pay sheet
            hideProgress();
            showOneButtonsDialog(getContext().getString(R.string.__t_topup_alipay_cancel));
        } else if (result instanceof GooglePayLauncher.Result.Failed) {
            hideProgress();
            // Error encountered, check the `result.getError()`
            showOneButtonsDialog(getContext().getString(R.string.__t_topup_alipay_cancel));
            LogUtil.logError("eeee", "payment-error " + ((GooglePayLauncher.Result.Failed) result).getError());

        }
    }

    /**
     * Submits a Stripe Source id with type "card_googlepay", the package id, the coupon and the
     * login token. The reply arrives in onSuccessPaymentGooglePay or onErrorResponse.
     */
    private void submitGooglePayMethod(String id) {
        showProgress();
        SubmitPaymentRequest submitPaymentRequest = new SubmitPaymentRequest.Builder()
                .context(getContext())
                .source(id)
                .pid(packageModel.getId())
                .type("card_googlepay")
                .coupon(packageModel.getCoupon())
                .email(email)
                .token(baseManager.getLoginToken())
                .build();
        baseManager.submitPaymentMethod(submitPaymentRequest);
    }

    /**
     * One request builder for several methods: the type string both selects the method on the
     * server and is passed back to onSuccessPaymentAlipayWechat to choose the next step.
     */
    private void wechatPaymentMethod(String type) {
        showProgress();
        SubmitPaymentAlipayWechatRequest submitPaymentAlipayWechatRequest = new SubmitPaymentAlipayWechatRequest.Builder()
                .context(getAppContext())
                .pid(packageModel.getId())
                .type(type)
                .coupon(packageModel.getCoupon())
                .token(baseManager.getLoginToken())
                .build();
        baseManager.submitPaymentAliPay(submitPaymentAlipayWechatRequest, type);
    }

    /**
     * One-off PayPal: the same request shape with type "paypal", answered through
     * onSuccessPaymentPaypal, which receives the model as well.
     */
    private void paypalPaymentMethod() {
        showProgress();
        SubmitPaymentAlipayWechatRequest submitPaymentAlipayWechatRequest = new SubmitPaymentAlipayWechatRequest.Builder()
                .context(getAppContext())
                .pid(packageModel.getId())
                .type("paypal")
                .coupon(packageModel.getCoupon())
                .token(baseManager.getLoginToken())
                .build();
        baseManager.submitPaymentPayPal(submitPaymentAlipayWechatRequest, packageModel);
    }

    /**
     * Confirms a PayPal payment with the invoice number and pay id from the PayPal activity
     * result, answered through onSuccessPaypalInvoiceId.
     */
    private void paypalSubmitInvoice(String invoiceNo, String sourceId) {
        showProgress();
        PayPalSubmitInvoiceRequest payPalSubmitInvoiceRequest = new PayPalSubmitInvoiceRequest.Builder()
                .context(getAppContext())
                .invoiceNo(invoiceNo)
                .sourceId(sourceId)
                .token(baseManager.getLoginToken())
                .build();
        baseManager.submitPaypalInvoice(payPalSubmitInvoiceRequest);
    }

    /**
     * PayPal subscription request with only the package id and token, so no coupon is sent. The
     * link comes back in onSuccessPaypalSubscription.
     */
    private void paypalSubs() {
        showProgress();
        PayPalSubsRequest payPalSubsRequest = new PayPalSubsRequest.Builder()
                .context(getAppContext())
                .pid(packageModel.getId())
                .token(baseManager.getLoginToken())
                .build();
        baseManager.submitPaypalSubs(payPalSubsRequest);
    }

    /**
     * Asks which methods are enabled for the App.SYSTEM_STATUS channel. This request carries no
     * package id, and it also shows progress a second time after onBindData.
     */
    private void getPaymenttype() {
        showProgress();
        PaymenttypeRequest paymenttypeRequest = new PaymenttypeRequest.Builder()
                .context(getAppContext())
                .channel(App.SYSTEM_STATUS)
                .token(baseManager.getLoginToken())
                .build();
        baseManager.getPaymenttype(paymenttypeRequest);

    }

    /**
     * Requests a payment URL for the package on the same channel, answered through
     * onSuccessCcPaymentType.
     */
    private void ccAlipay() {
        showProgress();
        CcPayRequest ccPayRequest = new CcPayRequest.Builder()
                .context(getAppContext())
                .channel(App.SYSTEM_STATUS)
                .pid(packageModel.getId())
                .token(baseManager.getLoginToken())
                .build();
        baseManager.getCcPaymentType(ccPayRequest);

    }

    /**
     * Validates a coupon for this package. The builder sets no login token, and the reply arrives
     * in onSuccessPromoCode.
     */
    private void getPromocode(String code) {
        showProgress();
        PromocodeRequest promocodeRequest = new PromocodeRequest.Builder()
                .context(getAppContext())
                .pid(packageModel.getId())
                .coupon(code)
                .build();
        baseManager.getPromoCode(promocodeRequest);
    }

    /**
     * Requests a subscription whose client secret drives the Google Pay sheet in
     * onSuccessSubscription. Failures arrive in onErrorResponse, where the "/subs/subscribe" path
     * shows a fixed message.
     */
    private void submitCardsubscriptionMethod() {
        showProgress();
        CardsubscriptionRequest cardsubscriptionRequest = new CardsubscriptionRequest.Builder()
                .context(getContext())
                .pid(packageModel.getId())
                .token(baseManager.getLoginToken())

                .build();
        baseManager.getCardsubscription(cardsubscriptionRequest);
    }

    /**
     * Keeps one selection at most: every case clears all eleven flags except its own, toggles its
     * own, mirrors the flags onto every checkbox and sets paymentType. Example: with Alipay chosen
     * (type 4), tapping WeChat clears isAlipay, sets wechat and gives type 3. Tapping WeChat again
     * clears wechat and gives type 0.
     */
    private void reloadCheckBox(AppCompatCheckBox checkbox) {
        switch (checkbox.getId()) {
            case R.id.checkbox_alipay:
                isUsdt = false;
                isPaypal = false;
                isAlipay = !isAlipay;
                isAliCcPay = false;
                wechat = false;
                card = false;
                isGoogle = false;
                isBitpay = false;
                isCoinbase = false;
                isUnionPay = false;
                isCustomPay = false;
                checkboxWechatpay.setChecked(false);
                checkboxVisapay.setChecked(false);
                checkboxAlipayCcPay.setChecked(false);
                checkboxAlipay.setChecked(isAlipay);
                checkboxPaypal.setChecked(false);
                checkboxGooglePay.setChecked(false);
                checkboxUsdt.setChecked(false);
                checkboxBitpay.setChecked(false);
                checkboxCoinbase.setChecked(false);
                checkboxUnionpay.setChecked(false);
                checkboxCustom.setChecked(false);
                if (isAlipay) {
                    paymentType = 4;
                } else {
                    paymentType = 0;
                }
                break;
            case R.id.checkbox_wechatpay:
                isUsdt = false;
                wechat = !wechat;
                isPaypal = false;
                isAliCcPay = false;
                isAlipay = false;
                card = false;
                isGoogle = false;
                isBitpay = false;
                isCoinbase = false;
                isUnionPay = false;
                isCustomPay = false;
                checkboxWechatpay.setChecked(wechat);
                checkboxAlipayCcPay.setChecked(false);
                checkboxVisapay.setChecked(false);
                checkboxAlipay.setChecked(false);
                checkboxPaypal.setChecked(false);
                checkboxGooglePay.setChecked(false);
                checkboxUsdt.setChecked(false);
                checkboxBitpay.setChecked(false);
                checkboxCoinbase.setChecked(false);
                checkboxUnionpay.setChecked(false);
                checkboxCustom.setChecked(false);
                if (wechat) {
                    paymentType = 3;
                } else {
                    paymentType = 0;
                }
                break;
            case R.id.checkbox_visapay:
                isUsdt = false;
                card = !card;
                wechat = false;
                isPaypal = false;
                isAliCcPay = false;
                isAlipay = false;
                isGoogle = false;
                isBitpay = false;
                isCoinbase = false;
                isUnionPay = false;
                isCustomPay = false;
                checkboxWechatpay.setChecked(false);
                checkboxAlipayCcPay.setChecked(false);
                checkboxPaypal.setChecked(false);
                checkboxVisapay.setChecked(card);
                checkboxAlipay.setChecked(false);
                checkboxGooglePay.setChecked(false);
                checkboxUsdt.setChecked(false);
                checkboxBitpay.setChecked(false);
                checkboxCoinbase.setChecked(false);
                checkboxUnionpay.setChecked(false);
                checkboxCustom.setChecked(false);
                if (card) {
                    paymentType = 1;
                } else {
                    paymentType = 0;
                }
                break;
            case R.id.checkbox_googlepay:
                isUsdt = false;
                card = false;
                wechat = false;
                isAlipay = false;
                isPaypal = false;
                isAliCcPay = false;
                isGoogle = !isGoogle;
                isBitpay = false;
                isCoinbase = false;
                isUnionPay = false;
                isCustomPay = false;
                checkboxAlipayCcPay.setChecked(false);
                checkboxWechatpay.setChecked(false);
                checkboxPaypal.setChecked(false);
                checkboxVisapay.setChecked(false);
                checkboxAlipay.setChecked(false);
                checkboxGooglePay.setChecked(isGoogle);
                checkboxUsdt.setChecked(false);
                checkboxBitpay.setChecked(false);
                checkboxCoinbase.setChecked(false);
                checkboxUnionpay.setChecked(false);
                checkboxCustom.setChecked(false);
                if (isGoogle) {
                    paymentType = 5;
                } else {
                    paymentType = 0;
                }
                break;
            case R.id.checkbox_alipay_ccpay:
                isUsdt = false;
                isAliCcPay = !isAliCcPay;
                isPaypal = false;
                isAlipay = false;
                wechat = false;
                card = false;
                isGoogle = false;
                isBitpay = false;
                isCoinbase = false;
                isUnionPay = false;
                isCustomPay = false;
                checkboxWechatpay.setChecked(false);
                checkboxAlipayCcPay.setChecked(isAliCcPay);
                checkboxVisapay.setChecked(false);
                checkboxPaypal.setChecked(false);
                checkboxAlipay.setChecked(false);
                checkboxGooglePay.setChecked(false);
                checkboxUsdt.setChecked(false);
                checkboxBitpay.setChecked(false);
                checkboxCoinbase.setChecked(false);
                checkboxUnionpay.setChecked(false);
                checkboxCustom.setChecked(false);
                if (isAliCcPay) {
                    paymentType = 6;
                } else {
                    paymentType = 0;
                }
                break;
            case R.id.checkbox_paypal:
                isUsdt = false;
                isPaypal = !isPaypal;
                isAlipay = false;
                isAliCcPay = false;
                wechat = false;
                card = false;
                isGoogle = false;
                isBitpay = false;
                isCoinbase = false;
                isUnionPay = false;
                isCustomPay = false;
                checkboxPaypal.setChecked(isPaypal);
                checkboxWechatpay.setChecked(false);
                checkboxVisapay.setChecked(false);
                checkboxAlipayCcPay.setChecked(false);
                checkboxAlipay.setChecked(false);
                checkboxGooglePay.setChecked(false);
                checkboxUsdt.setChecked(false);
                checkboxBitpay.setChecked(false);
                checkboxCoinbase.setChecked(false);
                checkboxUnionpay.setChecked(false);
                checkboxCustom.setChecked(false);
                if (isPaypal) {
                    paymentType = 7;
                } else {
                    paymentType = 0;
                }
                break;
            case R.id.checkbox_usdt:
                isUsdt = !isUsdt;
                card = false;
                wechat = false;
                isPaypal = false;
                isAliCcPay = false;
                isAlipay = false;
                isGoogle = false;
                isBitpay = false;
                isCoinbase = false;
                isUnionPay = false;
                isCustomPay = false;
                checkboxWechatpay.setChecked(false);
                checkboxAlipayCcPay.setChecked(false);
                checkboxPaypal.setChecked(false);
                checkboxVisapay.setChecked(false);
                checkboxAlipay.setChecked(false);
                checkboxGooglePay.setChecked(false);
                checkboxUsdt.setChecked(isUsdt);
                checkboxBitpay.setChecked(false);
                checkboxCoinbase.setChecked(false);
                checkboxUnionpay.setChecked(false);
                checkboxCustom.setChecked(false);
                if (isUsdt) {
                    paymentType = 8;
                } else {
                    paymentType = 0;
                }
                break;
            case R.id.checkbox_bitpay:
                isUsdt = false;
                card = false;
                wechat = false;
                isPaypal = false;
                isAliCcPay = false;
                isAlipay = false;
                isGoogle = false;
                isBitpay = !isBitpay;
                isCoinbase = false;
                isUnionPay = false;
                isCustomPay = false;
                checkboxWechatpay.setChecked(false);
                checkboxAlipayCcPay.setChecked(false);
                checkboxPaypal.setChecked(false);
                checkboxVisapay.setChecked(false);
                checkboxAlipay.setChecked(false);
                checkboxGooglePay.setChecked(false);
                checkboxUsdt.setChecked(false);
                checkboxBitpay.setChecked(isBitpay);
                checkboxCoinbase.setChecked(false);
                checkboxUnionpay.setChecked(false);
                checkboxCustom.setChecked(false);
                if (isBitpay) {
                    paymentType = 9;
                } else {
                    paymentType = 0;
                }
                break;
            case R.id.checkbox_coinbase:
                isUsdt = false;
                card = false;
                wechat = false;
                isPaypal = false;
                isAliCcPay = false;
                isAlipay = false;
                isGoogle = false;
                isBitpay = false;
                isCoinbase = !isCoinbase;
                isUnionPay = false;
                isCustomPay = false;
                checkboxWechatpay.setChecked(false);
                checkboxAlipayCcPay.setChecked(false);
                checkboxPaypal.setChecked(false);
                checkboxVisapay.setChecked(false);
                checkboxAlipay.setChecked(false);
                checkboxGooglePay.setChecked(false);
                checkboxUsdt.setChecked(false);
                checkboxBitpay.setChecked(false);
                checkboxCoinbase.setChecked(isCoinbase);
                checkboxUnionpay.setChecked(false);
                checkboxCustom.setChecked(false);
                if (isCoinbase) {
                    paymentType = 10;
                } else {
                    paymentType = 0;
                }
                break;
            case R.id.checkbox_unionpay:
                isUsdt = false;
                wechat = false;
                isPaypal = false;
                isAliCcPay = false;
                isAlipay = false;
                card = false;
                isGoogle = false;
                isBitpay = false;
                isCoinbase = false;
                isUnionPay = !isUnionPay;
                isCustomPay = false;
                checkboxUnionpay.setChecked(isUnionPay);
                checkboxWechatpay.setChecked(false);
                checkboxAlipayCcPay.setChecked(false);
                checkboxVisapay.setChecked(false);
                checkboxAlipay.setChecked(false);
                checkboxPaypal.setChecked(false);
                checkboxGooglePay.setChecked(false);
                checkboxUsdt.setChecked(false);
                checkboxBitpay.setChecked(false);
                checkboxCoinbase.setChecked(false);
                checkboxCustom.setChecked(false);
                if (isUnionPay) {
                    paymentType = 2;
                } else {
                    paymentType = 0;
                }
                break;

            case R.id.checkbox_custom:
                isUsdt = false;
                isPaypal = false;
                isAlipay = false;
                isAliCcPay = false;
                wechat = false;
                card = false;
                isGoogle = false;
                isBitpay = false;
                isCoinbase = false;
                isUnionPay = false;
                isCustomPay = !isCustomPay;
                checkboxCustom.setChecked(isCustomPay);
                checkboxPaypal.setChecked(false);
                checkboxWechatpay.setChecked(false);
                checkboxVisapay.setChecked(false);
                checkboxAlipayCcPay.setChecked(false);
                checkboxAlipay.setChecked(false);
                checkboxGooglePay.setChecked(false);
                checkboxUsdt.setChecked(false);
                checkboxBitpay.setChecked(false);
                checkboxCoinbase.setChecked(false);
                checkboxUnionpay.setChecked(false);
                if (isCustomPay) {
                    paymentType = 11;
                } else {
                    paymentType = 0;
                }
                break;

        }

    }

    /**
     * Order matters here: the Stripe configuration is set before the launcher and before
     * GooglePayConfig is used, and the payments client must exist before isReadyToPay runs. Both
     * Stripe objects use the publishable key from baseManager.getStripeKey2.
     */
    private void googlePayInit() {
        PaymentConfiguration.init(getContext(), baseManager.getStripeKey2());
        googlePayLauncher = new GooglePayLauncher(this,
                new GooglePayLauncher.Config(GooglePayEnvironment.Production, "US", "Widget Store"),
                this::onGooglePayReady, this::onGooglePayResult);
        mStripe = new Stripe(getContext(), baseManager.getStripeKey2());
        mPaymentsClient = Wallet.getPaymentsClient(getActivity(),
                new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build());
    }

    /**
     * Shows the Google row when the readiness task completes successfully and hides it otherwise.
     * A JSONException while building the request also hides it.
     */
    private void isReadyToPay() {
        try {
            IsReadyToPayRequest request = createIsReadyToPayRequest();
            Task<Boolean> task = mPaymentsClient.isReadyToPay(request);
            task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    // Only task completion is tested here. The Boolean result the task carries is
                    // not read.
                    if (task.isSuccessful()) {
                        linearLayoutGoogle.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutGoogle.setVisibility(View.GONE);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            linearLayoutGoogle.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a Google Pay API 2.0 readiness request for cards with PAN_ONLY and CRYPTOGRAM_3DS
     * authentication on AMEX, DISCOVER, MASTERCARD and VISA. JCB is accepted by the payment
     * request below but is not part of this check.
     */
    private IsReadyToPayRequest createIsReadyToPayRequest() throws JSONException {
        final JSONArray allowedAuthMethods = new JSONArray();
        allowedAuthMethods.put("PAN_ONLY");
        allowedAuthMethods.put("CRYPTOGRAM_3DS");

        final JSONArray allowedCardNetworks = new JSONArray();
        allowedCardNetworks.put("AMEX");
        allowedCardNetworks.put("DISCOVER");
        allowedCardNetworks.put("MASTERCARD");
        allowedCardNetworks.put("VISA");

        final JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", allowedAuthMethods);
        parameters.put("allowedCardNetworks", allowedCardNetworks);

        final JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");
        cardPaymentMethod.put("parameters", parameters);

        final JSONArray allowedPaymentMethods = new JSONArray();
        allowedPaymentMethods.put(cardPaymentMethod);

        final JSONObject isReadyToPayRequestJson = new JSONObject();
        isReadyToPayRequestJson.put("apiVersion", 2);
        isReadyToPayRequestJson.put("apiVersionMinor", 0);
        isReadyToPayRequestJson.put("allowedPaymentMethods", allowedPaymentMethods);

        return IsReadyToPayRequest.fromJson(isReadyToPayRequestJson.toString());
    }

    /**
     * Builds the full Google Pay payment request. The card method also requires a billing address
     * in MIN format and a phone number, and the request asks for an email address too.
     */
    private PaymentDataRequest createPaymentDataRequest(){
        String paymentInfo = null;
        try {
            // The Stripe tokenization spec comes from GooglePayConfig, which relies on the
            // PaymentConfiguration set up in googlePayInit.
            JSONObject tokenizationSpec = new GooglePayConfig(getContext()).getTokenizationSpecification();

            JSONObject cardPaymentMethod = new JSONObject()
                    .put("type", "CARD")
                    .put(
                            "parameters",
                            new JSONObject()
                                    .put(
                                            "allowedAuthMethods",
                                            new JSONArray()
                                                    .put("PAN_ONLY")
                                                    .put("CRYPTOGRAM_3DS")
                                    )
                                    .put(
                                            "allowedCardNetworks",
                                            new JSONArray()
                                                    .put("AMEX")
                                                    .put("DISCOVER")
                                                    .put("JCB")
                                                    .put("MASTERCARD")
                                                    .put("VISA")
                                    )
                                    // require billing address
                                    .put("billingAddressRequired", true)
                                    .put(
                                            "billingAddressParameters",
                                            new JSONObject()
                                                    .put("format", "MIN")
                                                    // require phone number
                                                    .put("phoneNumberRequired", true)
                                    )
                    )
                    .put("tokenizationSpecification", tokenizationSpec);

            // The price is marked FINAL and uses the model's real cost together with the model's
            // own currency code, so a promo code applied earlier changes the amount charged.
            JSONObject paymentDataRequest = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod))
                    .put("transactionInfo", new JSONObject()
                            .put("totalPrice", packageModel.getRealCostSgd())
                            .put("totalPriceStatus", "FINAL")
                            .put("currencyCode",packageModel.getRealCostCode())
                    )
                    .put("merchantInfo", new JSONObject()
                            .put("merchantName", "stripe"))
                    .put("emailRequired",true)
                    ;
            // If any put above throws, the exception is printed and paymentInfo keeps its initial
            // null.
            paymentInfo =paymentDataRequest.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return PaymentDataRequest.fromJson(paymentInfo);
    }

    /**
     * AutoResolveHelper shows the Google Pay sheet from the host activity and returns the result
     * with request code 53.
     */
    private void payWithGoogle() {
        AutoResolveHelper.resolveTask(
                mPaymentsClient.loadPaymentData(createPaymentDataRequest()),
                getActivity(),
                LOAD_PAYMENT_GOOGLE_PAY_CODE);
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    private boolean isConnection() {
        final ConnectivityManager manager = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Parsing with URI_INTENT_SCHEME accepts both plain web URLs and "intent:" URIs. The BROWSABLE
     * category together with the cleared component and selector leaves the system to resolve only
     * browsable targets instead of a component named inside the URI.
     */
    public void openWebView(String url) {
        Intent intent = null;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }

    /**
     * The button labelled with the "normal" text starts paypalPaymentMethod, and the button
     * labelled with the "sub" text starts paypalSubs. Each listener dismisses the dialog before
     * sending its request.
     */
    public void displayPaypalDialog() {
        showTVipLevelDialog(getString(R.string.__t_paypal_pay_title), getString(R.string.__t_paypal_pay_sub), getString(R.string.__t_paypal_pay_normal), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissViplevelButtonsDialog();
                paypalSubs();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissViplevelButtonsDialog();
                paypalPaymentMethod();
            }
        }, true);
    }

    /**
     * Shows the two-choice PayPal dialog inflated from dialog_paypal_box.
     */
    public void showTVipLevelDialog(String title, String subTitle, String titleButtonOne, View.OnClickListener buttonOneOnclick, View.OnClickListener buttonTwoOnclick, boolean cancel) {
        // Does nothing while the dialog is already showing, so repeated taps on pay do not stack
        // dialogs.
        if (this.vipLevelDialog != null && this.vipLevelDialog.isShowing()) {
            return;
        }
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_paypal_box, null);
        // The window background is made transparent, so only the inflated layout's own background
        // is visible.
        this.vipLevelDialog = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme).create();
        if (this.vipLevelDialog.getWindow() != null) {
            this.vipLevelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.vipLevelDialog.setView(dialogView);
        final RegularFontTextView textViewTitle = dialogView.findViewById(R.id.text_view_title);
        final RegularFontTextView textViewButtonOne = dialogView.findViewById(R.id.text_view_button_one);
        final RegularFontTextView textViewButtonTwo = dialogView.findViewById(R.id.text_view_button_two);

        textViewTitle.setText(title);
        textViewButtonOne.setText(titleButtonOne);
        // the button with titleButtonOne uses the second listener, the subTitle button the first
        textViewButtonOne.setOnClickListener(buttonTwoOnclick);
        // An empty subtitle hides the second button entirely, which leaves buttonOneOnclick
        // unused.
        if (!ValidUtil.isEmpty(subTitle)) {
            textViewButtonTwo.setVisibility(View.VISIBLE);
            textViewButtonTwo.setText(subTitle);
            textViewButtonTwo.setOnClickListener(buttonOneOnclick);
        } else {
            textViewButtonTwo.setVisibility(View.GONE);
        }

        // An empty title hides the title view instead of leaving a blank line.
        if (ValidUtil.isEmpty(title)) {
            textViewTitle.setVisibility(View.GONE);
        } else {
            textViewTitle.setVisibility(View.VISIBLE);
        }

        // Cancel behaviour is applied after show(); both back-press and outside-touch cancelling
        // follow the same flag.
        this.vipLevelDialog.show();
        this.vipLevelDialog.setCancelable(cancel);
        this.vipLevelDialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Safe to call whether or not the dialog exists, because it only dismisses a dialog that is
     * currently showing.
     */
    @Override
    public void dismissViplevelButtonsDialog() {
        if (this.vipLevelDialog != null && this.vipLevelDialog.isShowing()) {
            this.vipLevelDialog.dismiss();
        }
    }

    /**
     * Current PayPal choice dialog, kept so that showTVipLevelDialog can detect one already on
     * screen and dismissViplevelButtonsDialog can close it.
     */
    public AlertDialog vipLevelDialog;
    /**
     * One flag per payment method. Because each reloadCheckBox case writes all eleven, at most one
     * of them is true at a time.
     */
    boolean isAlipay = false;
    boolean isAliCcPay = false;
    boolean wechat = false;
    boolean card = false;
    boolean isGoogle = false;
    boolean isPaypal = false;
    boolean isUsdt = false;
    boolean isBitpay = false;
    boolean isCoinbase = false;
    boolean isUnionPay = false;
    boolean isCustomPay = false;
    /**
     * Request code for the Google Pay sheet, used by payWithGoogle and matched in
     * onActivityResult.
     */
    private final int LOAD_PAYMENT_GOOGLE_PAY_CODE = 53;
    /**
     * UnionPay request parameters, kept as a field and reused. A repeated call overwrites the same
     * keys, and the old signature is removed before signing again.
     */
    Map<String, String> params = new HashMap<String, String>();
    /**
     * Stripe Google Pay launcher built in googlePayInit and used by onSuccessSubscription.
     */
    private GooglePayLauncher googlePayLauncher;
    /**
     * Stripe client that turns the Google Pay token id into a Source in onActivityResult.
     */
    Stripe mStripe;

    /**
     * Fills the fixed and per-order fields, signs them and posts a unified order on a worker
     * thread. A non-empty "tn" in the reply is handed to AllPayEngine.pay.
     */
    public void initUnionPay(SubmitPaymentAlipayWechatResponse submitPaymentAlipayWechatResponse) {
        //post param
        params.put("version", "VER000000005");
        params.put("charSet", "UTF-8");
        params.put("transType", "PURC");
        // 商户订单号
        params.put("orderNum", submitPaymentAlipayWechatResponse.getOrderId());
        // The amount comes from the model's SGD cost, and the currency is fixed to "SGD" to match.
        params.put("orderAmount", packageModel.getRealCostSgd());
        params.put("orderCurrency", "SGD");//SGD
        params.put("frontURL", "nil");
        params.put("merReserve", packageModel.getDescription());
        params.put("acqID", "99020344");
        // The callback URL, merchant id, secret key and API URL all come from the server's
        // UnionPay settings in the payment response.
        params.put("backURL", submitPaymentAlipayWechatResponse.getUnionPayModel().getCallbackurl());
        params.put("merID", submitPaymentAlipayWechatResponse.getUnionPayModel().getMerid());
        params.put("paymentSchema", "UP");
        params.put("goodsInfo", packageModel.getDescription());
        // The local time when the order is built, formatted by getTransTime.
        params.put("transTime", getTransTime());
        params.put("signType", "MD5");
        params.put("tradeFrom", "APP");
        // The goods detail is a fixed JSON array, Base64-encoded from its UTF-8 bytes. If encoding
        // throws, the unencoded JSON is sent.
        String detailInfo = "[{\"goods_name\":\"套餐购买\",\"quantity\":1}]";
        try {
            detailInfo = Base64.encodeBytes(detailInfo.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("detailInfo", detailInfo);
        // Shown on the calling thread before the worker starts, and dismissed inside the worker
        // once the HTTP call returns.
        progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.__t_union_pay));
        // HttpUtil.reqStr returns the reply as a String, so it blocks until the call finishes. It
        // therefore runs off the main thread, where Android does not allow network I/O.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The old signature is removed first, so that a value left in the reused map by an
                // earlier call is not part of the signed input.
                params.remove("signature");
                params.put("signature", PayUtil.getSign(params, submitPaymentAlipayWechatResponse.getUnionPayModel().getSecretkey(), "MD5"));

                String result = HttpUtil.reqStr(submitPaymentAlipayWechatResponse.getUnionPayModel().getApiurl() + "/unifiedorder", params, "POST");
                progressDialog.dismiss();
                LogUtil.logInfo("result=", "result=" + result);
                // The payment's "tn" is read from the JSON reply. An empty or missing value skips
                // the payment step, and no message is shown.
                String tn = JsonUtil.getParam(result, "tn");
                if (!TextUtils.isEmpty(tn))
                    AllPayEngine.pay(getActivity(), tn, true);
            }
        }).start();
    }

    /**
     * Formats the current local time as fourteen digits: four for the year, then two each for
     * month, day, hour on a 24-hour clock, minute and second.
     */
    private String getTransTime() {
        Date dt = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sf.format(dt);
    }
}
