/*
 * Shows a withdrawal form, fetches withdrawal info when its data is bound, and sends a withdrawal
 * request once the form passes its checks. onBindData creates baseManager with this fragment as
 * its view. The WithdrawView callbacks below each hide the progress indicator shown before a
 * request. The close icon and the withdraw button share onViewClicked, which tells them apart by
 * view id.
 */
package com.welmetia.android.modules.task.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.task.request.WithdrawInfoRequest;
import com.welmetia.android.modules.task.request.WithdrawRequest;
import com.welmetia.android.modules.task.response.WithdrawInfoResponse;
import com.welmetia.android.modules.task.response.WithdrawResponse;
import com.welmetia.android.modules.task.view.WithdrawView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;

/**
 * Withdrawal form opened from WithdrawDetailFragment: amount (at least 50, as there) and the bank
 * account to pay into. A sent request returns to the withdrawal list.
 */
public class WithdrawFragment extends AppBaseFragment implements WithdrawView {

    @BindView(R.id.edit_text_amount)
    AppCompatEditText editTextAmount;
    @BindView(R.id.edit_text_account_name)
    AppCompatEditText editTextAccountName;
    @BindView(R.id.edit_text_account_no)
    AppCompatEditText editTextAccountNo;
    @BindView(R.id.edit_text_bank_name)
    AppCompatEditText editTextBankName;
    @BindView(R.id.text_view_error_withdraw)
    RegularFontTextView textViewErrorWithdraw;
    @BindView(R.id.button_withdraw)
    AppCompatButton buttonWithdraw;

    /**
     * Starts with an empty arguments Bundle; the form takes no input from its caller.
     */
    public static WithdrawFragment newInstance() {
        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_withdraw);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // baseManager must exist before checking() runs, because the withdraw button uses it; it
        // is created again on each data bind.
        baseManager = new BaseManager<>(getContext(), this);
        // INVISIBLE rather than GONE keeps the error line's space, so showing it later does not
        // shift the form.
        textViewErrorWithdraw.setVisibility(View.INVISIBLE);
        showProgress();
        baseManager.getWithdrawInfo(new WithdrawInfoRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build());
    }

    @OnClick({R.id.image_view_close, R.id.button_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                backToPreviousFragment();
                break;
            case R.id.button_withdraw:
                checking();
                break;
        }
    }

    private void checking() {
        String amount = editTextAmount.getText().toString().trim();
        String name = editTextAccountName.getText().toString().trim();
        String accountNo = editTextAccountNo.getText().toString().trim();
        String bank = editTextBankName.getText().toString().trim();
        // Amount checks come first and report through dialogs, while missing account details only
        // reveal the inline error. For example, "30" passes this first test but fails the minimum,
        // and "0" fails here.
        if (ValidUtil.isEmpty(amount) || ParseUtil.parseDouble(amount) <= 0) {
            showOneButtonsDialog(getString(R.string.__t_agent_withdraw_amount_invalid));
        } else if (ParseUtil.parseDouble(amount) < 50.0) {
            showOneButtonsDialog(getString(R.string.__t_agent_withdraw_min_amount, "50"));
        } else if (ValidUtil.isEmpty(name) || ValidUtil.isEmpty(accountNo) || ValidUtil.isEmpty(bank)) {
            textViewErrorWithdraw.setVisibility(View.VISIBLE);
        } else {
            textViewErrorWithdraw.setVisibility(View.INVISIBLE);
            hideKeyboard();
            showProgress();
            // The trimmed amount text is sent as typed, not the parsed number, so "50.00" goes out
            // as "50.00".
            baseManager.getWithdraw(new WithdrawRequest.Builder()
                    .context(getContext())
                    .token(baseManager.getLoginToken())
                    .withdraw_ammount(amount)
                    .account_name(name)
                    .account_no(accountNo)
                    .bank_name(bank)
                    .build());
        }
    }

    @Override
    public void onSuccessWithdrawinfo(WithdrawInfoResponse response) {
        // The info response is not read; it only ends the progress indicator started in
        // onBindData.
        hideProgress();
    }

    @Override
    public void onSuccessWithdraw(WithdrawResponse response) {
        // backToPreviousFragment runs in the same call right after the success dialog is
        // requested.
        hideProgress();
        showOneButtonsDialog(getString(R.string.__t_agent_withdraw_success));
        backToPreviousFragment();
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        // Both requests share this handler, so an error shown here may come from either the info
        // fetch or the withdrawal.
        hideProgress();
        showOneButtonsDialog(error.getMessage());
    }
}
