/*
 * Drives one password screen in three modes picked from its arguments: a phone-based reset when
 * type is "forget", a set-password mode when baseManager.isPasswordEmail() is true, and otherwise
 * a change that needs the old password. newInstance stores phone code, number, type and task in
 * the arguments; onGetBundleData reads them back, and onBindData creates the BaseManager and shows
 * or hides the old-password row for the mode. The button runs changePwd, which validates the
 * fields and sends one request through baseManager. The ExchangePwdView callbacks then close the
 * progress indicator, show a dialog and navigate.
 */
package com.welmetia.android.modules.password.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.fragment.PersonInfoFragment;
import com.welmetia.android.modules.password.request.ExchangePwdRequest;
import com.welmetia.android.modules.password.request.UpdatePasswordRequest;
import com.welmetia.android.modules.password.response.ExchangePwdResponse;
import com.welmetia.android.modules.password.response.UpdatePasswordResponse;
import com.welmetia.android.modules.password.view.ExchangePwdView;
import com.welmetia.android.modules.task.fragment.TaskFragment;
import com.welmetia.android.util.AppValidUtil;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;
import com.lib.widget.EditTextDrawable;

public class ExchangePasswordFragment extends AppBaseFragment implements ExchangePwdView {

    /**
     * Argument keys written by newInstance and read by onGetBundleData; both sides must use the
     * same constant.
     */
    private static final String ARG_PHONE_CODE = "ARG_PHONE_CODE";
    private static final String ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER";
    private static final String ARG_BIND_PHONE_TYPE = "ARG_BIND_PHONE_TYPE";
    private static final String ARG_TASK_TYPE = "ARG_TASK_TYPE";

    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.edit_text_view_old_password)
    EditTextDrawable editTextViewOldPassword;
    @BindView(R.id.text_view_error_old_password)
    RegularFontTextView textViewErrorOldPassword;
    @BindView(R.id.text_view_old_password_label)
    RegularFontTextView textViewOldPasswordLabel;
    @BindView(R.id.edit_text_view_new_password)
    EditTextDrawable editTextViewNewPassword;
    @BindView(R.id.text_view_error_new_password)
    RegularFontTextView textViewErrorNewPassword;
    @BindView(R.id.text_view_new_password_label)
    RegularFontTextView textViewNewPasswordLabel;
    @BindView(R.id.edit_text_view_confirm_password)
    EditTextDrawable editTextViewConfirmPassword;
    @BindView(R.id.text_view_error_confirm_password)
    RegularFontTextView textViewErrorConfirmPassword;
    @BindView(R.id.text_view_confirm_password_label)
    RegularFontTextView textViewConfirmPasswordLabel;
    /**
     * Shown only when the new password equals the old one, by isPasswordOldValidation.
     */
    @BindView(R.id.text_view_cannot_same_old)
    RegularFontTextView textViewCannotSameOld;
    @BindView(R.id.button_change_password)
    AppCompatButton buttonChangePassword;
    /**
     * Hidden together with viewOld in forget mode and in set-password mode, so the old password
     * can't be entered there.
     */
    @BindView(R.id.relative_layout_old_password)
    RelativeLayout relativeLayoutOldPassword;
    @BindView(R.id.view_old)
    View viewOld;
    @BindView(R.id.text_view_title)
    RegularFontTextView textViewTitle;

    private String phoneCode;
    private String phoneNumber;
    /**
     * "forget" in any letter case selects the phone reset; any other value, including the empty
     * default, falls through to the isPasswordEmail check.
     */
    private String type;
    /**
     * Only the exact value "task" sends a successful exchange back to TaskFragment; anything else
     * returns to the previous fragment.
     */
    private String task;

    /**
     * Packs the four strings into the arguments bundle under the ARG_ keys; nothing is validated
     * here.
     */
    public static ExchangePasswordFragment newInstance(String phoneCode, String phoneNumber, String type, String task) {
        ExchangePasswordFragment fragment = new ExchangePasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE_CODE, phoneCode);
        args.putString(ARG_PHONE_NUMBER, phoneNumber);
        args.putString(ARG_BIND_PHONE_TYPE, type);
        args.putString(ARG_TASK_TYPE, task);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupToolbar() {
        super.onSetupToolbar();
    }


    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        // The "" defaults also cover keys mapped to null, which keeps the equalsIgnoreCase and
        // equals calls on type and task from hitting null.
        phoneCode = bundle.getString(ARG_PHONE_CODE, "");
        phoneNumber = bundle.getString(ARG_PHONE_NUMBER, "");
        type = bundle.getString(ARG_BIND_PHONE_TYPE, "");
        task = bundle.getString(ARG_TASK_TYPE, "");
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_exchange_password);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Must be set before the isPasswordEmail() check below and before changePwd runs, since
        // both call it.
        baseManager = new BaseManager<>(getContext(), this);
        // Example: type "Forget" also matches here; type "" skips to the isPasswordEmail branch.
        if (type.equalsIgnoreCase("forget")) {
            relativeLayoutOldPassword.setVisibility(View.GONE);
            viewOld.setVisibility(View.GONE);
        } else {
            // Set-password mode: the title and button use the set texts and the old-password row
            // is hidden; otherwise the change texts are used and the row is shown.
            if (baseManager.isPasswordEmail()) {
                textViewTitle.setText(getString(R.string.__t_change_password_set_password));
                buttonChangePassword.setText(getString(R.string.__t_change_password_confirm_set));
                relativeLayoutOldPassword.setVisibility(View.GONE);
                viewOld.setVisibility(View.GONE);
            } else {
                textViewTitle.setText(getString(R.string.__t_settings_change_password));
                buttonChangePassword.setText(getString(R.string.__t_change_password_confirmchange));
                relativeLayoutOldPassword.setVisibility(View.VISIBLE);
                viewOld.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.text_view_old_password_label, R.id.text_view_new_password_label, R.id.text_view_confirm_password_label,
            R.id.relative_layout_close, R.id.edit_text_view_new_password, R.id.edit_text_view_old_password,
            R.id.edit_text_view_confirm_password, R.id.text_view_error_old_password, R.id.text_view_error_new_password,
            R.id.text_view_error_confirm_password, R.id.button_change_password})
    public void onViewClicked(View view) {
        // Each field's label, input and error text all focus that input and open the keyboard, so
        // a tap anywhere on a row edits it.
        switch (view.getId()) {
            case R.id.text_view_old_password_label:
            case R.id.edit_text_view_old_password:
            case R.id.text_view_error_old_password:
                editTextViewOldPassword.requestFocus();
                showKeyboard();
                break;
            case R.id.text_view_new_password_label:
            case R.id.edit_text_view_new_password:
            case R.id.text_view_error_new_password:
                editTextViewNewPassword.requestFocus();
                showKeyboard();
                break;
            case R.id.text_view_confirm_password_label:
            case R.id.edit_text_view_confirm_password:
            case R.id.text_view_error_confirm_password:
                editTextViewConfirmPassword.requestFocus();
                showKeyboard();
                break;
            case R.id.button_change_password:
                changePwd();
                break;
            case R.id.relative_layout_close:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onSuccessExchangePwd(ExchangePwdResponse response) {
        // The progress indicator shown in changePwd is dismissed first, both here and in
        // onErrorResponse.
        hideProgress();
        showOneButtonsDialog(getContext().getString(R.string.__t_change_password_changesuccess));
        // Example: task "" or "home" goes back one fragment; task "task" clears the stack down to
        // TaskFragment with ARG_TASK_GET_STATUS set to true.
        if (ValidUtil.isEmpty(task) || !task.equals("task")) {
            backToPreviousFragment();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_TASK_GET_STATUS", true);
            clearFragmentStack(TaskFragment.class, bundle);
        }
    }

    @Override
    public void onSuccessUpdate(UpdatePasswordResponse response) {
        hideProgress();
        showOneButtonsDialog(getContext().getString(R.string.__t_change_password_changesuccess));
        // Clears the whole fragment stack rather than going back one step.
        clearFragmentStack();
    }

    @Override
    public void onSuccessSetPwd(ExchangePwdResponse response) {
        hideProgress();
        showOneButtonsDialog(getContext().getString(R.string.__t_change_password_changesuccess));
        // Clears the stack down to PersonInfoFragment, passing ARG_DONE_PAYMENT true in the
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_DONE_PAYMENT", true);
        clearFragmentStack(PersonInfoFragment.class, bundle);
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // The error's message is shown as is in a one-button dialog.
        showOneButtonsDialog(error.getMessage());
    }

    /**
     * Reads all three inputs, then validates and sends a request for the current mode. Each check
     * returns true on an error, so the negated && chain sends only when all of them pass. The
     * chain stops at the first failing check, so the error labels of later fields keep their
     * earlier state.
     */
    public void changePwd() {
        String oldpassword = editTextViewOldPassword.getText().toString();
        String newpassword = editTextViewNewPassword.getText().toString();
        String confirmpassword = editTextViewConfirmPassword.getText().toString();
        // Forget mode sends an UpdatePasswordRequest keyed by phone number and code, with no token
        // and no old password.
        if (type.equalsIgnoreCase("forget")) {
            // The old-password input is hidden in this mode, yet its text is still compared with
            // the new password.
            if (!isPasswordValidation(newpassword) && !isConfirmPasswordValidation(confirmpassword, newpassword) &&
                    !isPasswordOldValidation(oldpassword, newpassword)) {
                hideKeyboard();
                showProgress();
                baseManager.updatePassword(
                        new UpdatePasswordRequest.Builder()
                                .password(newpassword)
                                .repassword(confirmpassword)
                                .phone(phoneNumber)
                                .phoneCode(phoneCode)
                                .context(getContext())
                                .build()
                );
            }
        } else {
            // Set-password mode sends the login token with the new password and its confirmation,
            // without an old password.
            if (baseManager.isPasswordEmail()) {
                if (!isPasswordValidation(newpassword) && !isConfirmPasswordValidation(confirmpassword, newpassword)) {
                    hideKeyboard();
                    showProgress();
                    baseManager.setPassword(
                            new ExchangePwdRequest.Builder()
                                    .token(baseManager.getLoginToken())
                                    .password(newpassword)
                                    .repassword(confirmpassword)
                                    .context(getContext())
                                    .build()
                    );
                }
            } else {
                // Change mode checks four things in order: the old password's format, the new
                // password's format, that the confirmation matches, and that the new password
                // differs from the old.
                if (!isOldPasswordValidation(oldpassword) && !isPasswordValidation(newpassword) && !isConfirmPasswordValidation(confirmpassword, newpassword) &&
                        !isPasswordOldValidation(oldpassword, newpassword)) {
                    hideKeyboard();
                    showProgress();
                    // Same request type as setPassword plus oldpassword, but sent through
                    // resetPassword.
                    baseManager.resetPassword(
                            new ExchangePwdRequest.Builder()
                                    .token(baseManager.getLoginToken())
                                    .oldpassword(oldpassword)
                                    .password(newpassword)
                                    .repassword(confirmpassword)
                                    .context(getContext())
                                    .build()
                    );
                }
            }
        }

    }

    /**
     * Returns true when the old password fails AppValidUtil's check, which signals failure with a
     * non-empty message; only the error view is shown, not the message itself.
     */
    private boolean isOldPasswordValidation(String oldPassword) {
        String message = AppValidUtil.isValidPassword(getContext(), oldPassword);
        if (!ValidUtil.isEmpty(message)) {
            textViewErrorOldPassword.setVisibility(View.VISIBLE);
            editTextViewOldPassword.requestFocus();
            return true;
        } else {
            // INVISIBLE rather than GONE keeps the error row's space, so the layout doesn't shift
            // as errors appear and clear.
            textViewErrorOldPassword.setVisibility(View.INVISIBLE);
            return false;
        }
    }

    /**
     * Same contract as isOldPasswordValidation, for the new-password field: true means invalid,
     * and focus moves to that field.
     */
    private boolean isPasswordValidation(String newPassword) {
        String message = AppValidUtil.isValidPassword(getContext(), newPassword);
        if (!ValidUtil.isEmpty(message)) {
            textViewErrorNewPassword.setVisibility(View.VISIBLE);
            editTextViewNewPassword.requestFocus();
            return true;
        } else {
            textViewErrorNewPassword.setVisibility(View.INVISIBLE);
            return false;
        }
    }

    /**
     * Case-sensitive comparison, so "Abc123" and "aBC123" are different passwords.
     */
    private boolean isPasswordOldValidation(String oldpassword, String password) {
        // On a match the hint is shown and focus goes to the new-password field, not the old one.
        if (oldpassword.equals(password)) {
            textViewCannotSameOld.setVisibility(View.VISIBLE);
            editTextViewNewPassword.requestFocus();
            return true;
        } else {
            textViewCannotSameOld.setVisibility(View.INVISIBLE);
            return false;
        }
    }

    /**
     * Passes password before confirmPassword to AppValidUtil, the reverse of this method's own
     * parameter order; true means the pair was rejected.
     */
    private boolean isConfirmPasswordValidation(String confirmPassword, String password) {
        String message = AppValidUtil.isValidConfirmPassword(getContext(), password, confirmPassword);
        if (!ValidUtil.isEmpty(message)) {
            textViewErrorConfirmPassword.setVisibility(View.VISIBLE);
            editTextViewConfirmPassword.requestFocus();
            return true;
        } else {
            textViewErrorConfirmPassword.setVisibility(View.INVISIBLE);
            return false;
        }
    }

}
