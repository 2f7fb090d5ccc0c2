/*
 * Runs the first step of email-code sign-in. The user types an address, and get code checks it and
 * asks baseManager to email a code. On success, EmailCodeEnterFragment opens with that address.
 * initSignIn reads the address from the edit text into email, and onSuccessEmailCodeLogin passes
 * that stored value on. Other taps focus the field, switch to password login or registration, or
 * close through AuthActivity.
 */
package com.welmetia.android.modules.auth.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.auth.request.EmailCodeLoginRequest;
import com.welmetia.android.modules.auth.response.EmailCodeLoginResponse;
import com.welmetia.android.modules.auth.response.LoginResponse;
import com.welmetia.android.modules.auth.view.EmailLoginView;
import com.welmetia.android.util.AppValidUtil;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

public class EmailCodeFragment extends AppBaseFragment implements EmailLoginView {

    @BindView(R.id.edit_text_view_email_address)
    AppCompatEditText editTextViewEmailAddress;
    /**
     * Holds the address of the last request. It is read before the request is sent, so the success
     * callback forwards the address that was actually sent.
     */
    String email;

    public static EmailCodeFragment newInstance() {
        return new EmailCodeFragment();
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_emailcode);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Created here so initSignIn can send through it. This fragment is passed in as the
        // EmailLoginView for the results.
        baseManager = new BaseManager<>(getContext(), this);
    }

    @OnClick({R.id.relative_layout_pwdlogin, R.id.image_view_close, R.id.button_get_code, R.id.relative_layout_register, R.id.edit_text_view_email_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_text_view_email_address:
                editTextViewEmailAddress.requestFocus();
                showKeyboard();
                break;
            case R.id.relative_layout_pwdlogin:
                hideKeyboard();
                switchFragment(LoginMainFragment.newInstance(false));
                break;
            case R.id.image_view_close:
                hideKeyboard();
                if (getActivity() instanceof AuthActivity) {
                    ((AuthActivity) getActivity()).onBackPressed();
                }
                break;
            case R.id.button_get_code:
                hideKeyboard();
                initSignIn();
                break;
            case R.id.relative_layout_register:
                hideKeyboard();
                switchFragment(RegisterFragment.newInstance(false));
                break;
        }
    }

    @Override
    public void onSuccessLogin(LoginResponse response) {

    }

    @Override
    public void onSuccessEmailCodeLogin(EmailCodeLoginResponse response) {
        hideProgress();
        // The entered address moves to the next step through the newInstance arguments.
        switchFragment(EmailCodeEnterFragment.newInstance(email));
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // After an error, the address is read from the field again before the server's message is
        // shown.
        email = editTextViewEmailAddress.getText().toString();
        showOneButtonsDialog(error.getMessage());
    }

    private void initSignIn() {

        email = editTextViewEmailAddress.getText().toString();
        hideKeyboard();
        // isEmailValidation returns true for a rejected address; only a false result sends the
        // request.
        boolean isEmailInvalid = isEmailValidation(email);

        if (!isEmailInvalid) {
            showProgress();
            hideKeyboard();

            baseManager.emailCodeLogin(new EmailCodeLoginRequest.Builder().context(getContext()).email(email).build());
        }
    }

    /**
     * A non-empty message from AppValidUtil is shown as a toast and returns true; an empty message
     * returns false.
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

}
