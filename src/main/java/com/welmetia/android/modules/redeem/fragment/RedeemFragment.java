/*
 * Screen for entering a redeem code. A click on the redeem button trims the input and shows an
 * inline error if it is empty; otherwise it shows progress, hides the keyboard and sends a
 * RedeemRequest carrying the login token through BaseManager. The manager is built with this
 * fragment as its view, so the outcome comes back through onSuccessPay or onErrorResponse, and
 * both hide the progress first. onBindData must run before any click, since it creates the
 * manager.
 */
package com.welmetia.android.modules.redeem.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.redeem.request.RedeemRequest;
import com.welmetia.android.modules.redeem.response.RedeemResponse;
import com.welmetia.android.modules.redeem.view.RedeemView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;

/**
 * RedeemFragment class.
 */
public class RedeemFragment extends AppBaseFragment implements RedeemView {

    /**
     * RedeemFragment_ViewBinding fills these from the inflated layout, and unbind sets them back
     * to null.
     */
    @BindView(R.id.et_content) AppCompatEditText etContent;
    @BindView(R.id.button_redeem) AppCompatButton buttonRedeem;
    @BindView(R.id.text_view_error_redeem) RegularFontTextView textViewErrorRedeem;

    /**
     * Creates a fragment.
     *
     * @return Fragment
     */
    public static RedeemFragment newInstance() {
        final RedeemFragment fragment = new RedeemFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_redeem);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The error starts hidden but keeps its layout space, because it uses INVISIBLE rather
        // than GONE.
        textViewErrorRedeem.setVisibility(View.INVISIBLE);
        baseManager = new BaseManager(getContext(), this);
    }

    @Override
    public void onSuccessPay(RedeemResponse response) {
        hideProgress();
        // The success dialog is shown, and then the screen leaves at once.
        showOneButtonsDialog(getContext().getString(R.string.__t_redeem_success));
        backToPreviousFragment();
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        showOneButtonsDialog(error.getMessage());
    }


    @OnClick({R.id.button_redeem, R.id.image_view_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_redeem:
                // Trimming makes whitespace-only input count as empty, so "   " shows the error
                // instead of being sent.
                String code = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    textViewErrorRedeem.setVisibility(View.INVISIBLE);
                    showProgress();
                    hideKeyboard();
                    // The token is read from the same manager that sends the request.
                    baseManager.EnterRedeemCode(new RedeemRequest.Builder().token(baseManager.getLoginToken())
                            .code(code).context(getContext()).build());
                } else {
                    textViewErrorRedeem.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.image_view_close:
                // The close icon behaves like the back action.
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
