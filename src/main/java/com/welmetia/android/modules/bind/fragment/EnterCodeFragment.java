/*
 * Shows the screen where the user types the SMS code sent to a phone number, either to bind that
 * number to the account or, for any other type, to go through the forgotten-password request.
 * newInstance stores the dialling code, number, type and task marker; onBindData creates the
 * BaseManager, starts a ten-minute resend countdown and shows where the code was sent. Confirm
 * sends the typed code through bindPhoneNumber when the type is "bind" in any case and through
 * forgetPhoneNumber otherwise. The resend controls call sendSMSCode, and a successful send
 * restarts the countdown at twenty minutes. The shared resendTimer is cancelled before each
 * restart and when the view is destroyed.
 */
package com.welmetia.android.modules.bind.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.auth.request.ForgetPasswordRequest;
import com.welmetia.android.modules.bind.activity.BindActivity;
import com.welmetia.android.modules.bind.request.SendSMSCodeRequest;
import com.welmetia.android.modules.bind.request.UpdateBindPhoneRequest;
import com.welmetia.android.modules.bind.response.SendSMSCodeResponse;
import com.welmetia.android.modules.bind.response.UpdateBindPhoneResponse;
import com.welmetia.android.modules.bind.view.EnterSMSCodeView;
import com.welmetia.android.modules.main.activity.SettingActivity;
import com.welmetia.android.modules.main.fragment.PersonInfoFragment;
import com.welmetia.android.modules.password.fragment.ExchangePasswordFragment;
import com.welmetia.android.modules.task.activity.TaskActivity;
import com.welmetia.android.modules.task.fragment.TaskFragment;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class EnterCodeFragment extends AppBaseFragment implements EnterSMSCodeView {

    /**
     * Only one countdown runs at a time: setupResendTimer cancels the old one before starting
     * another, and onDestroyView cancels the last.
     */
    private CountDownTimer resendTimer;
    /**
     * 10 * 60 * 1000 = 600000 ms, ten minutes, used by the first countdown; each successful resend
     * uses twice this, 1200000 ms, and it grows no further.
     */
    private final long RESEND_DURATION = 10 * 60 * 1000;

    /**
     * phoneCode and phoneNumber are only displayed and sent with requests; type picks the confirm
     * request and the path after success, and task matters only when the host is TaskActivity.
     */
    public static EnterCodeFragment newInstance(String phoneCode, String phoneNumber, String type, String task) {

        EnterCodeFragment fragment = new EnterCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_PHONE_CODE", phoneCode);
        bundle.putString("ARG_PHONE_NUMBER", phoneNumber);
        bundle.putString("ARG_BIND_PHONE_TYPE", type);
        bundle.putString("ARG_TASK_TYPE", task);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.edit_text_view_code)
    AppCompatEditText editTextViewCode;
    @BindView(R.id.text_view_error_mobile_code)
    RegularFontTextView textViewErrorMobileCode;
    @BindView(R.id.button_confirm)
    AppCompatButton buttonConfirm;
    @BindView(R.id.text_view_countdown)
    RegularFontTextView textViewCountdown;
    @BindView(R.id.text_view_sent_to)
    RegularFontTextView textViewSentTo;
    @BindView(R.id.relative_layout_resend)
    RelativeLayout relativeLayoutResend;

    private String phoneCode;
    private String phoneNumber;
    private String type;
    private String task;

    @Override
    public void onGetBundleData(Bundle data) {
        super.onGetBundleData(data);
        // Missing entries become empty strings, so comparisons never meet null, but an empty type
        // still takes every non-bind branch.
        phoneCode = data.getString("ARG_PHONE_CODE", "");
        phoneNumber = data.getString("ARG_PHONE_NUMBER", "");
        type = data.getString("ARG_BIND_PHONE_TYPE", "");
        task = data.getString("ARG_TASK_TYPE", "");
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_enter_code);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager<EnterSMSCodeView>(getContext(), this);
        setupResendTimer(RESEND_DURATION);

        // The dialling code and number are joined by one space and passed as the format argument
        // of the sent-to string.
        String sentTo = phoneCode + " " + phoneNumber;
        textViewSentTo.setText(getContext().getString(R.string.__t_forget_password_sent_to, sentTo));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // resendTimer is still null only if onBindData never ran.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    @Override
    public void onSuccessEnterSMSCode(UpdateBindPhoneResponse response) {
        hideProgress();
        // The verified number and dialling code are stored in the manager before any navigation,
        // whatever the type.
        baseManager.setUserMobile(phoneNumber);
        baseManager.setUserMobileCode(phoneCode);
        // Forget path: inside AuthActivity the user goes on to ExchangePasswordFragment with the
        // same number to set a new password; in any other activity the stack is cleared at once,
        // with no dialog.
        if (type.equalsIgnoreCase("forget")) {
            if (getActivity() instanceof AuthActivity) {
                switchFragment(ExchangePasswordFragment.newInstance(phoneCode, phoneNumber, type, ""));
            } else {
                clearFragmentStack();
            }
        } else {
            // Bind path: after the dialog, SettingActivity returns to PersonInfoFragment with
            // ARG_BIND_PHONE_NUMBER true, BindActivity finishes, TaskActivity returns to
            // TaskFragment only when task is exactly "task" and otherwise stays, and any other
            // host clears the stack.
            showOneButtonsDialog(getString(R.string.__t_bind_success),
                    v -> {
                        dismissTwoButtonsDialog();
                        if (getActivity() instanceof SettingActivity) {
                            Bundle data = new Bundle();
                            data.putBoolean("ARG_BIND_PHONE_NUMBER", true);
                            clearFragmentStack(PersonInfoFragment.class, data);
                        } else if (getActivity() instanceof BindActivity) {
                            getActivity().finish();
                        } else if (getActivity() instanceof TaskActivity) {
                            if (!ValidUtil.isEmpty(task) && task.equals("task")) {
                                Bundle data = new Bundle();
                                data.putBoolean("ARG_TASK_GET_STATUS", true);
                                clearFragmentStack(TaskFragment.class, data);
                            }
                        } else {
                            clearFragmentStack();
                        }
                    }, false);
        }
    }

    @Override
    public void onSuccessSendSMSCode(SendSMSCodeResponse response, String phoneCode, String phoneNumber) {
        hideProgress();
        // A successful resend replaces the running countdown; a failed one reaches onErrorResponse
        // and leaves the current countdown running.
        setupResendTimer(2 * RESEND_DURATION);
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // Failures of all three requests land here; the typed code stays in the field.
        showOneButtonsDialog(error.getMessage());
    }

    @OnClick({R.id.relative_layout_close, R.id.edit_text_view_code, R.id.text_view_countdown, R.id.relative_layout_resend, R.id.button_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                backToPreviousFragment();
                break;
            case R.id.edit_text_view_code:
                editTextViewCode.requestFocus();
                showKeyboard();
                break;
            // Both resend targets send a code on every tap they receive; only the clickable state
            // set in onTick holds back early resends.
            case R.id.text_view_countdown:
            case R.id.relative_layout_resend:
                sendSMSCode();
                break;
            case R.id.button_confirm:
                // Only "bind" in any case goes to the bind request; every other type, an empty one
                // included, uses the forgotten-password request.
                if (type.equalsIgnoreCase("bind")) {
                    bindPhoneNumber();
                } else {
                    forgetPhoneNumber();
                }
                break;
        }
    }

    private void setupResendTimer(long time) {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                // Ticks while the fragment is hidden change nothing, so the text and clickable
                // state refresh only while it is visible.
                if (!isVisible()) return;
                // Minutes and the remaining seconds, e.g. 125000 ms gives 2 minutes and 125 - 120
                // = 5 seconds, shown as "2:05".
                String text = String.format(Locale.getDefault(), "%d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );

                if (isVisible()) {
                    textViewCountdown.setText(getContext().getString(R.string.__t_forget_password_second, text));
                    // While counting, neither the countdown text nor the resend area is clickable
                    // and the area is grey. onFinish restores them.
                    textViewCountdown.setClickable(false);
                    relativeLayoutResend.setClickable(false);
                    relativeLayoutResend.setBackgroundResource(R.drawable.ripple_bg_rounded_gray);
                }
            }

            public void onFinish() {
                // If the fragment is not visible when the timer ends, the views keep their last
                // countdown state, but the resend area takes taps again.
                relativeLayoutResend.setClickable(true);
                if (isVisible()) {
                    textViewCountdown.setText(getContext().getString(R.string.__t_forget_password_send));
                    textViewCountdown.setClickable(true);
                    relativeLayoutResend.setBackgroundResource(R.drawable.ripple_bg_rounded_blue_dark);
                }
            }
        }.start();
    }

    private void bindPhoneNumber() {
        // This local phoneCode holds the typed SMS code and shadows the field; this.phoneCode is
        // the dialling code sent with it.
        String phoneCode = editTextViewCode.getText().toString();
        // An empty code only shows the error and sends nothing; a non-empty one hides the error,
        // keeping its space, and is sent untrimmed.
        if (!ValidUtil.isEmpty(phoneCode)) {
            textViewErrorMobileCode.setVisibility(View.INVISIBLE);
            hideKeyboard();
            showProgress();
            baseManager.bindPhoneNumber(new UpdateBindPhoneRequest.Builder()
                    .phoneCode(this.phoneCode)
                    .phone(this.phoneNumber)
                    .context(getContext())
                    .token(baseManager.getLoginToken())
                    .code(phoneCode).build());
        } else {
            textViewErrorMobileCode.setVisibility(View.VISIBLE);
        }
    }

    private void forgetPhoneNumber() {
        // Same input checks as bindPhoneNumber, but the forgotten-password request carries no
        // login token.
        String phoneCode = editTextViewCode.getText().toString();
        if (!ValidUtil.isEmpty(phoneCode)) {
            textViewErrorMobileCode.setVisibility(View.INVISIBLE);
            hideKeyboard();
            showProgress();
            baseManager.forgetPassword(new ForgetPasswordRequest.Builder()
                    .phoneCode(this.phoneCode)
                    .phone(this.phoneNumber)
                    .context(getContext())
                    .code(phoneCode).build());
        } else {
            textViewErrorMobileCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for a new code for the same number, sending the type, login token and user name from
     * the manager; the countdown restarts only when onSuccessSendSMSCode is called.
     */
    private void sendSMSCode() {
        hideKeyboard();
        showProgress();
        baseManager.sendSMSCode(new SendSMSCodeRequest.Builder()
                .context(getContext())
                .phoneCode(this.phoneCode)
                .phone(this.phoneNumber)
                .type(type)
                .loginToken(baseManager.getLoginToken())
                .username(baseManager.getUserName())
                .build());
    }
}
