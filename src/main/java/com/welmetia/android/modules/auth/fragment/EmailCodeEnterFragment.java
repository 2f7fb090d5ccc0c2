/*
 * Runs the second step of email-code sign-in. It shows the address passed in through newInstance,
 * signs in as soon as the code input is complete, and lets the user resend the code behind a
 * two-minute countdown. The address travels through the arguments bundle into email, and
 * onBindData creates baseManager, which both the sign-in and resend paths call. Results come back
 * through the EmailLoginView callbacks: a successful login hands over to AuthActivity, a
 * successful resend starts the countdown, and one specific error opens the login list.
 */
package com.welmetia.android.modules.auth.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.auth.request.EmailCodeLoginRequest;
import com.welmetia.android.modules.auth.request.LoginRequest;
import com.welmetia.android.modules.auth.response.EmailCodeLoginResponse;
import com.welmetia.android.modules.auth.response.LoginResponse;
import com.welmetia.android.modules.auth.view.EmailLoginView;
import com.welmetia.android.util.AppValidUtil;
import com.welmetia.android.util.SystemUtil;
import com.welmetia.android.widget.BoldFontTextView;
import com.welmetia.android.widget.otp.VerificationCodeInputView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class EmailCodeEnterFragment extends AppBaseFragment implements EmailLoginView {

    @BindView(R.id.vciv_code1)
    VerificationCodeInputView verificationCodeInputView;
    @BindView(R.id.text_view_send_again)
    BoldFontTextView textViewSendAgain;
    @BindView(R.id.edit_text_view_email_address)
    AppCompatEditText editTextViewEmailAddress;
    /**
     * Set only from the arguments in onGetBundleData. Sign-in and resend use this value, not
     * whatever the edit text shows at that moment.
     */
    private String email;
    private final String pwd = "";
    private CountDownTimer resendTimer;
    /**
     * Countdown length in milliseconds: 120 * 1000 = 120000, so the label starts near 2:00 S.
     */
    private final long RESEND_DURATION = 120 * 1000;

    public static EmailCodeEnterFragment newInstance(String email) {
        EmailCodeEnterFragment fragment = new EmailCodeEnterFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onGetBundleData.
        bundle.putString("ARG_EMAIL_LOGIN", email);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_emailcode_enter);
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        email = bundle.getString("ARG_EMAIL_LOGIN");
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // baseManager has to exist before initSignIn or resendEmail runs. This fragment is passed
        // in as the EmailLoginView whose callbacks are implemented below.
        baseManager = new BaseManager<>(getContext(), this);
        editTextViewEmailAddress.setText(email);

        verificationCodeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {

            @Override
            public void onInput() {

            }

            @Override
            public void onComplete(String code) {
                // A complete code starts sign-in at once, with no confirm button; onInput does
                // nothing.
                initSignIn(code);
            }
        });
    }

    @OnClick({R.id.relative_layout_other_account, R.id.image_view_close, R.id.relative_layout_pwdlogin, R.id.relative_layout_send_again, R.id.edit_text_view_email_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_text_view_email_address:
                editTextViewEmailAddress.requestFocus();
                showKeyboard();
                break;
            case R.id.relative_layout_pwdlogin:
                switchFragment(LoginMainFragment.newInstance(false));
                break;
            case R.id.image_view_close:
                hideKeyboard();
                // Close reaches onBackPressed only when the host is an AuthActivity; otherwise the
                // tap just hides the keyboard.
                if (getActivity() instanceof AuthActivity) {
                    ((AuthActivity) getActivity()).onBackPressed();
                }
                break;
            case R.id.relative_layout_other_account:
                switchFragment(EmailCodeFragment.newInstance());
                break;
            case R.id.relative_layout_send_again:
                // Resending is open until a first successful resend starts the countdown, because
                // no timer runs when the fragment opens.
                resendEmail();
                break;

        }
    }

    @Override
    public void onSuccessLogin(LoginResponse response) {
        hideProgress();
        firebaseLogEvent("CHT_LOGIN");
        if (getActivity() instanceof AuthActivity) {
            ((AuthActivity) getActivity()).switchToMainActivity();
        }
    }

    @Override
    public void onSuccessEmailCodeLogin(EmailCodeLoginResponse response) {
        hideProgress();
        displayToast(getString(R.string.__t_auth_send_success));
        // A new countdown replaces any one still running; see setupResendTimer.
        setupResendTimer(RESEND_DURATION);
    }


    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();

        // Only this one url and status pair gets a dialog whose button leads to LoginlistFragment.
        // Any other error shows its message in a plain one-button dialog.
        if (error.getUrl().equalsIgnoreCase("/user/login_other") && error.getStatusCode().equalsIgnoreCase("3002")) {
            showOneButtonsDialog(error.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissTwoButtonsDialog();
                    switchFragment(LoginlistFragment.newInstance());
                }
            });
        } else {
            showOneButtonsDialog(error.getMessage());
        }
    }

    private void initSignIn(String code) {
        // isEmailValidation returns true for a rejected address, so the login request goes out
        // only when it returns false.
        boolean isEmailInvalid = isEmailValidation(email);

        if (!isEmailInvalid) {
            hideKeyboard();
            showProgress();
            // device_name is the brand and the model joined by a colon; for example, brand X and
            // model Y give "X:Y".
            baseManager.login(new LoginRequest.Builder().vertify_code(code).email(email).context(getContext())
                    .device_name(SystemUtil.getDeviceBrand() + ":" + SystemUtil.getSystemModel()).build());
        }
    }

    private void resendEmail() {

        boolean isEmailInvalid = isEmailValidation(email);
        if (!isEmailInvalid) {
            showProgress();
            hideKeyboard();

            // Success for this request comes back in onSuccessEmailCodeLogin, which starts the
            // countdown.
            baseManager.emailCodeLogin(new EmailCodeLoginRequest.Builder().context(getContext()).email(email).build());
        }
    }

    /**
     * A non-empty message from AppValidUtil means the address was rejected. The message is shown
     * as a toast and true is returned; an empty message returns false.
     */
    private boolean isEmailValidation(String email) {
        String validEmail = AppValidUtil.isValidEmail(getContext(), email);
        if (!ValidUtil.isEmpty(validEmail)) {
            displayToast(validEmail);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops later ticks from touching the label after the views are released.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }


    private String getMaskedEmail() {
        int atIndex = email.indexOf("@");
        StringBuilder stringBuilder = new StringBuilder(email);

        for (int i = 0; i < atIndex; i++) {
            stringBuilder.setCharAt(i, '*');
        }

        return String.valueOf(stringBuilder);
    }

    private void setupResendTimer(long duration) {
        // The old timer is cancelled first, so two countdowns never write the label at the same
        // time.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // Ticks every 1000 ms. For example, with 75000 ms left, toMinutes gives 1 and 75 % 60
        // gives 15, so the label reads "1:15 S".
        resendTimer = new CountDownTimer(duration, 1000) {
            public void onTick(long millisUntilFinished) {
                // A tick that comes while the fragment is hidden changes nothing; the next visible
                // tick updates the label.
                if (isVisible()) {
                    String ms = String.format(Locale.getDefault(), "%d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                    if (isVisible()) {
                        textViewSendAgain.setText(ms + " S");
                        textViewSendAgain.setClickable(false);
                        // The send-again row around it takes the taps, so it is switched off too.
                        ((View) textViewSendAgain.getParent()).setClickable(false);
                    }
                }
            }

            // Resending is enabled again only when the countdown ends, even while the fragment is hidden.
            public void onFinish() {
                ((View) textViewSendAgain.getParent()).setClickable(true);
                if (isVisible()) {
                    textViewSendAgain.setText(getContext().getString(R.string.__t_auth_seng_again));
                    textViewSendAgain.setClickable(true);
                }
            }
        }.start();
    }
}
