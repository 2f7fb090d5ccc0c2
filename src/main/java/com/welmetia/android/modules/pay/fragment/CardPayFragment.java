/*
 * Runs one purchase in a fixed order. Pay now validates the fields, Stripe creates the source, and
 * its id is kept in source for every request built after that. The 3D Secure check goes first, and
 * the charge follows only when the check does not send the user to a bank page. A successful
 * charge clears the stack back to the package list and passes a flag that asks it to reload the
 * user info.
 */
package com.welmetia.android.modules.pay.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.member.activity.MemberActivity;
import com.welmetia.android.modules.member.fragment.MemberFragment;
import com.welmetia.android.modules.pay.model.PackageModel;
import com.welmetia.android.modules.pay.request.SubmitPaymentRequest;
import com.welmetia.android.modules.pay.response.CardsubscriptionResponse;
import com.welmetia.android.modules.pay.response.SubmitPaymentMethodResponse;
import com.welmetia.android.modules.pay.utils.CreditCardExpiryTextWatcher;
import com.welmetia.android.modules.pay.utils.CreditCardUtils;
import com.welmetia.android.modules.pay.view.SubmitPaymentView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.FormatterUtil;
import com.lib.utils.ValidUtil;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

/**
 * Card payment (payment type 1 of PayFragment). Stripe turns the card into a source; the server is
 * asked whether it needs 3D Secure (/pay/threedsecure), which opens the bank's page, and otherwise
 * charges it (/pay/paypackage).
 */
public class CardPayFragment extends AppBaseFragment implements SubmitPaymentView {

    @BindView(R.id.textView_price)
    RegularFontTextView textViewPrice;
    @BindView(R.id.edit_text_card_number)
    AppCompatEditText editTextCardNumber;
    @BindView(R.id.edit_text_card_expiry)
    AppCompatEditText editTextCardExpiry;
    @BindView(R.id.edit_text_card_cvc)
    AppCompatEditText editTextCardCvc;
    @BindView(R.id.edit_text_card_name)
    AppCompatEditText editTextCardName;
    @BindView(R.id.edit_text_card_email)
    AppCompatEditText editTextCardEmail;
    @BindView(R.id.text_view_error_card)
    RegularFontTextView textViewErrorCard;
    @BindView(R.id.button_paynow)
    AppCompatButton buttonPaynow;

    /**
     * Read from the arguments in onGetBundleData. It supplies the price shown and the package id
     * and coupon sent.
     */
    private PackageModel packageModel;
    /**
     * The Stripe source id, set in the Stripe success callback. buildRequest must only run after
     * that callback has set it.
     */
    private String source;

    public static CardPayFragment newInstance(PackageModel packageModel, int paymentType) {
        CardPayFragment fragment = new CardPayFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_PAY_MODEL", packageModel);
        args.putInt("ARG_PAYMENT_TYPE", paymentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        packageModel = bundle.getParcelable("ARG_PAY_MODEL");
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_card_pay);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager<>(getContext(), this);
        // INVISIBLE rather than GONE keeps the error line's space, so showing it later does not
        // shift the form.
        textViewErrorCard.setVisibility(View.INVISIBLE);
        editTextCardExpiry.setHint(R.string.__t_credit_card_validity_sample);
        editTextCardExpiry.addTextChangedListener(new CreditCardExpiryTextWatcher(getContext(), editTextCardExpiry));
        if (!ValidUtil.isEmpty(packageModel)) {
            // The price is the package's display currency code, a space, and its display cost for
            // the current language code formatted by getDecimalFormatWithCommas.
            textViewPrice.setText(packageModel.getCostDisplayCode(getContext()) + " " + FormatterUtil
                    .getDecimalFormatWithCommas(packageModel.getRealDisplayCost(baseManager.getLanguageCode())));
        }
    }

    @OnClick({R.id.relative_layout_close, R.id.button_paynow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                backToPreviousFragment();
                break;
            case R.id.button_paynow:
                checking();
                break;
        }
    }

    private void checking() {
        String number = text(editTextCardNumber).replace(" ", "");
        String expiry = text(editTextCardExpiry);
        String cvc = text(editTextCardCvc);
        // Any failing check only shows the error line and stops. The number with spaces removed
        // must pass CreditCardUtils.isValid, the expiry must pass isValidDate, and the CVC needs
        // at least three characters.
        if (!CreditCardUtils.isValid(number) || !CreditCardUtils.isValidDate(expiry) || cvc.length() < 3) {
            textViewErrorCard.setVisibility(View.VISIBLE);
            return;
        }
        textViewErrorCard.setVisibility(View.INVISIBLE);
        hideKeyboard();
        showProgress();
        // expiry is "MM/YY"
        CardParams cardParams = new CardParams(number, Integer.parseInt(expiry.substring(0, 2)),
                2000 + Integer.parseInt(expiry.substring(3, 5)), cvc);
        // Characters 0–1 of the expiry give the month, and characters 3–4 give a two-digit year YY
        // that is added to 2000 to make 20YY. The progress shown above stays up until Stripe fails
        // or a server callback hides it.
        new Stripe(getContext(), baseManager.getStripeKey1()).createSource(SourceParams.createCardParams(cardParams),
                new ApiResultCallback<Source>() {
                    @Override
                    public void onSuccess(@NonNull Source result) {
                        // The id must be stored before buildRequest reads it. The first server
                        // call is the 3D Secure check, not the charge.
                        source = result.getId();
                        baseManager.submitPayment3DPayment(buildRequest());
                    }

                    @Override
                    public void onError(@NonNull Exception e) {
                        // A Stripe failure ends the flow here with a generic failure dialog, and
                        // the server is never contacted.
                        hideProgress();
                        showOneButtonsDialog(getString(R.string.__t_credit_card_payment_fail));
                    }
                });
    }

    /**
     * The name and email fields are read on each call, so the charge request carries whatever the
     * fields hold when it is rebuilt.
     */
    private SubmitPaymentRequest buildRequest() {
        return new SubmitPaymentRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .pid(packageModel.getId())
                .source(source)
                .type("card")
                .coupon(packageModel.getCoupon())
                .email(text(editTextCardEmail))
                .name(text(editTextCardName))
                .build();
    }

    private static String text(AppCompatEditText editText) {
        // An edit text with a null Editable counts as empty; otherwise leading and trailing spaces
        // are trimmed.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    @Override
    public void onSuccess3DPayment(SubmitPaymentMethodResponse response) {
        // "1" means the bank asks for 3D Secure: its page is at qr_code_url (getId()).
        if ("1".equals(response.getDsecure()) && !ValidUtil.isEmpty(response.getId())) {
            // Progress is hidden because the next step happens on the page the VIEW intent opens.
            hideProgress();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getId())));
        } else {
            // When no 3D Secure page is required, or no URL came back, the request is rebuilt and
            // sent as the actual charge, with progress still shown.
            baseManager.submitPaymentMethod(buildRequest());
        }
    }

    @Override
    public void onSuccessPayment(SubmitPaymentMethodResponse response) {
        hideProgress();
        firebaseLogEvent("CHT_PAY_CARD");
        // Back to the package list the purchase started from.
        Bundle bundle = new Bundle();
        // Both possible targets inherit PackageBuyFragment.onUpdateFragment, which reads this flag
        // and, for a logged-in user, fetches the user info again.
        bundle.putBoolean("ARG_RELOAD_USER_INFO", true);
        showOneButtonsDialog(getString(R.string.__t_credit_card_payment_success), v -> {
            dismissTwoButtonsDialog();
            // The host decides the target: inside MemberActivity the stack is cleared back to
            // MemberFragment, anywhere else back to PackageBuyFragment.
            clearFragmentStack(getActivity() instanceof MemberActivity ? MemberFragment.class : PackageBuyFragment.class, bundle);
        }, false);
    }

    @Override
    public void onSuccessSubscription(CardsubscriptionResponse response) {
        // This flow makes no subscription request; the callback only ends the spinner.
        hideProgress();
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        // A server error from either step ends the flow, with its message shown in a dialog.
        hideProgress();
        showOneButtonsDialog(error.getMessage());
    }
}
