/*
 * Shows one screen that either binds an email address to the signed-in account or, when the type
 * argument is "forget", asks the server to reset the password for an email. newInstance packs the
 * type and a task flag into the arguments, onGetBundleData reads them back, and onBindData builds
 * the BaseManager and picks the texts and controls from the type and from any email the manager
 * already holds. Tapping confirm runs checkData, which strips spaces, rejects empty input and
 * sends one of two requests through the manager. The manager answers through the BindEmailView
 * callbacks, which end the progress indicator and show a one-button dialog.
 */
package com.welmetia.android.modules.bind.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.bind.request.BindEmailRequest;
import com.welmetia.android.modules.bind.request.ResetPwdRequest;
import com.welmetia.android.modules.bind.response.BindemailResponse;
import com.welmetia.android.modules.bind.response.ResetPwdResponse;
import com.welmetia.android.modules.bind.view.BindEmailView;
import com.welmetia.android.modules.task.fragment.TaskFragment;
import com.welmetia.android.widget.BoldFontTextView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

public class BindEmailFragment extends AppBaseFragment implements BindEmailView {

    /**
     * isTask must not be null, because putBoolean unboxes it; type chooses between the reset path
     * ("forget" in any case) and the bind path.
     */
    public static BindEmailFragment newInstance(String type, Boolean isTask) {

        BindEmailFragment fragment = new BindEmailFragment();
        Bundle args = new Bundle();
        args.putString("ARG_BIND_PHONE_TYPE", type);
        args.putBoolean("ARG_BIND_EMAIL_ISTASK", isTask);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.edit_text_view_email)
    AppCompatEditText editTextViewEmail;
    @BindView(R.id.text_view_error_email)
    RegularFontTextView textViewErrorEmail;
    @BindView(R.id.button_confirm)
    AppCompatButton buttonConfirm;
    @BindView(R.id.text_view_skip)
    RegularFontTextView textViewSkip;
    @BindView(R.id.text_view_display)
    BoldFontTextView textViewDisplay;
    @BindView(R.id.text_view_content)
    RegularFontTextView textViewContent;
    @BindView(R.id.text_view_des)
    RegularFontTextView textViewDes;

    private String type;
    private Boolean isTask;

    @Override
    public void onGetBundleData(Bundle data) {
        super.onGetBundleData(data);
        // Bundle.getString with a default gives "" for a missing or null entry, so the
        // equalsIgnoreCase calls below never meet null.
        type = data.getString("ARG_BIND_PHONE_TYPE", "");
        isTask = data.getBoolean("ARG_BIND_EMAIL_ISTASK", false);
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_bind_email);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The manager goes into the inherited baseManager field, which the stored-email reads here
        // and the requests in checkData rely on.
        baseManager = new BaseManager<BindEmailView>(getContext(), this);
        // Reset mode: skip is hidden but keeps its space, the reset-password strings replace the
        // titles, and any stored email is ignored.
        if (type.equalsIgnoreCase("forget")) {
            textViewSkip.setVisibility(View.INVISIBLE);
            textViewDisplay.setText(getString(R.string.__t_auth_sign_in_reset_password));
            textViewContent.setText(getString(R.string.__t_bind_register_email_pwd_info));
        } else {
            // Bind mode with an email already stored: the field shows it read-only, and confirm,
            // skip, description and error leave the layout, so no request can be sent from this
            // state.
            if (!ValidUtil.isEmpty(baseManager.getUserEmail())) {
                buttonConfirm.setVisibility(View.GONE);
                textViewSkip.setVisibility(View.GONE);
                textViewDes.setVisibility(View.GONE);
                textViewErrorEmail.setVisibility(View.GONE);
                editTextViewEmail.setEnabled(false);
                editTextViewEmail.setClickable(false);
                editTextViewEmail.setText(baseManager.getUserEmail());
            } else {
                // Bind mode with no stored email: confirm and description show, skip stays hidden,
                // and the bind titles are set.
                buttonConfirm.setVisibility(View.VISIBLE);
                textViewSkip.setVisibility(View.INVISIBLE);
                textViewDes.setVisibility(View.VISIBLE);
                textViewDisplay.setText(getString(R.string.__t_bind_register_bind_email));
                textViewContent.setText(getString(R.string.__t_bind_register_email_info));
            }
        }
    }

    @Override
    public void onSuccessBindEmail(BindemailResponse response) {
        hideProgress();
        // After a bind started from a task, only the exact type "bind" returns to TaskFragment
        // with ARG_TASK_GET_STATUS true; any other type leaves the stack as it is, and a non-task
        // bind clears the whole stack.
        showOneButtonsDialog(getString(R.string.__t_bind_email_success),
                v -> {
                    dismissTwoButtonsDialog();
                    if (isTask) {
                        if (!ValidUtil.isEmpty(type) && type.equals("bind")) {
                            Bundle data = new Bundle();
                            data.putBoolean("ARG_TASK_GET_STATUS", true);
                            clearFragmentStack(TaskFragment.class, data);
                        }
                    } else {
                        clearFragmentStack();
                    }
                }, false);
    }

    @Override
    public void onSuccessResetPwd(ResetPwdResponse response) {
        hideProgress();
        showOneButtonsDialog(getString(R.string.__t_bind_email_success),
                v -> {
                    dismissTwoButtonsDialog();
                    clearFragmentStack();
                }, false);
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        // The typed email is left in place, so the user can correct it and confirm again.
        showOneButtonsDialog(error.getMessage());
    }

    @OnClick({R.id.edit_text_view_email, R.id.button_confirm, R.id.relative_layout_close, R.id.text_view_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_text_view_email:
                editTextViewEmail.requestFocus();
                showKeyboard();
                break;
            case R.id.relative_layout_close:
            case R.id.text_view_skip:
                backToPreviousFragment();
                break;
            case R.id.button_confirm:
                checkData();
                break;
        }
    }

    private void checkData() {
        String email = editTextViewEmail.getText().toString().replaceAll(" ", "");
        if (!emailEmpty(email)) {
            hideKeyboard();
            showProgress();
            // "forget" in any case sends a reset request without a login token; every other type
            // binds the email using the manager's login token.
            if (type.equalsIgnoreCase("forget")) {
                baseManager.resetPwd(new ResetPwdRequest.Builder()
                        .context(getContext())
                        .email(email)
                        .build());
            } else {
                baseManager.bindEmail(new BindEmailRequest.Builder()
                        .context(getContext())
                        .email(email)
                        .loginToken(baseManager.getLoginToken())
                        .build());
            }
        }
    }

    /**
     * Returns true and shows the empty-email message for empty input; otherwise it removes the
     * message from the layout and returns false.
     */
    private boolean emailEmpty(String email) {
        if (ValidUtil.isEmpty(email)) {
            textViewErrorEmail.setVisibility(View.VISIBLE);
            textViewErrorEmail.setText(getString(R.string.__t_bind_register_bind_empty));
            return true;
        }
        textViewErrorEmail.setVisibility(View.GONE);
        return false;
    }


}
