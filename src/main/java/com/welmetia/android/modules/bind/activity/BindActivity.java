/*
 * Activity for binding a phone number. onSetupView shows the layout and names the bind container,
 * with slide transitions, for fragments. onBindData builds the manager, finds the form views and
 * wires the close and send buttons. Sending checks both fields, shows progress and asks the
 * manager for an SMS code. The reply comes back through onSuccessSendSMSCode, which hides the form
 * and pushes the code screen, or through onErrorResponse, which shows the error in a dialog.
 */
package com.welmetia.android.modules.bind.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.bind.fragment.EnterCodeFragment;
import com.welmetia.android.modules.bind.request.SendSMSCodeRequest;
import com.welmetia.android.modules.bind.response.SendSMSCodeResponse;
import com.welmetia.android.modules.bind.view.SendSMSCodeView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

/**
 * Phone binding: the user types the country code and number, an SMS code is sent ("bind"), and
 * EnterCodeFragment takes the code; it finishes this activity once the number is bound.
 */
public class BindActivity extends AppBaseActivity implements SendSMSCodeView {

    private AppCompatEditText editTextPhoneCode;
    private AppCompatEditText editTextPhone;
    private RegularFontTextView textViewErrorMobile;
    private AlertDialog errorDialog;

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_bind);
        setFrameLayoutView(R.id.frame_layout_bind);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Set here instead of relying on the base class's lazy manager(), so it is built with this
        // activity also passed as the view; sendSMSCode reads this field directly and depends on
        // this assignment.
        baseManager = new BaseManager<>(this, this);
        editTextPhoneCode = findViewById(R.id.edit_text_phone_code);
        editTextPhone = findViewById(R.id.edit_text_phone);
        textViewErrorMobile = findViewById(R.id.text_view_error_mobile);
        // INVISIBLE rather than GONE keeps the error's space in the layout, so the form does not
        // shift when the error appears.
        textViewErrorMobile.setVisibility(View.INVISIBLE);
        findViewById(R.id.relative_layout_close).setOnClickListener(v -> finish());
        AppCompatButton buttonSend = findViewById(R.id.button_send);
        buttonSend.setText(R.string.__t_forget_password_send);
        buttonSend.setOnClickListener(v -> sendSMSCode());
        // The phone form hides while EnterCodeFragment is shown above it, and comes back when it is
        // closed.
        final View form = findViewById(R.id.linear_layout_phone);
        getSupportFragmentManager().addOnBackStackChangedListener(() -> form.setVisibility(
                getSupportFragmentManager().findFragmentById(R.id.frame_layout_bind) == null ? View.VISIBLE : View.INVISIBLE));
    }

    private void sendSMSCode() {
        String phoneCode = editTextPhoneCode.getText().toString().trim();
        String phone = editTextPhone.getText().toString().trim();
        // Both values were trimmed, so input of only spaces counts as empty and shows the error
        // without sending a request.
        if (ValidUtil.isEmpty(phoneCode) || ValidUtil.isEmpty(phone)) {
            textViewErrorMobile.setVisibility(View.VISIBLE);
            return;
        }
        textViewErrorMobile.setVisibility(View.INVISIBLE);
        hideKeyboard();
        showProgress();
        baseManager.sendSMSCode(new SendSMSCodeRequest.Builder()
                .context(this)
                .phoneCode(phoneCode)
                .phone(phone)
                .type("bind")
                .loginToken(baseManager.getLoginToken())
                .username(baseManager.getUserName())
                .build());
    }

    @Override
    public void onSuccessSendSMSCode(SendSMSCodeResponse response, String phone, String phoneCode) {
        // The spinner started in sendSMSCode is removed before the next screen appears.
        hideProgress();
        // Hidden here at once, without waiting for the back-stack listener set in onBindData,
        // before the code screen is shown in the bind container.
        findViewById(R.id.linear_layout_phone).setVisibility(View.INVISIBLE);
        switchFragment(EnterCodeFragment.newInstance(phoneCode, phone, "bind", ""));
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        // Hidden first so the spinner from sendSMSCode does not remain behind the dialog.
        hideProgress();
        errorDialog = createOneButtonDialog("", error.getMessage(), getString(R.string.__t_global_text_ok), v -> errorDialog.dismiss());
        errorDialog.show();
    }
}
