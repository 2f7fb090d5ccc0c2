/*
 * Lets the user type a support message and send it, or close the screen. onSetupView sets the
 * layout, and onBindData creates baseManager with this fragment as its callback, which has to
 * happen before the button is tapped. If the text is empty, tapping the button shows the error
 * label. Otherwise it shows progress and sends a ContactSupportRequest holding the login token and
 * the text. The result comes back through onSuccessContact or onErrorResponse, and both hide
 * progress and show a one-button dialog.
 */
package com.welmetia.android.modules.support.fragment;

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
import com.welmetia.android.modules.support.request.ContactSupportRequest;
import com.welmetia.android.modules.support.response.ContactSupportResponse;
import com.welmetia.android.modules.support.view.ContactSupportView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ValidUtil;

public class ContactSupportFragment extends AppBaseFragment implements ContactSupportView {
    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.edit_text_content)
    AppCompatEditText editTextContent;
    @BindView(R.id.button_contact)
    AppCompatButton buttonContact;
    @BindView(R.id.text_view_error_customer_support)
    RegularFontTextView textViewErrorCustomerSupport;

    public ContactSupportFragment() {
    }

    /**
     * Attaches an empty Bundle, so the fragment reads no arguments.
     */
    public static ContactSupportFragment newInstance() {
        ContactSupportFragment fragment = new ContactSupportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();

        setLayoutView(R.layout.fragment_contact_support);
    }

    @Override
    public void onBindData() {
        super.onBindData();

        // Passing this registers the fragment as the receiver for onSuccessContact and
        // onErrorResponse.
        baseManager = new BaseManager<>(getContext(), this);
    }

    /**
     * Closing is bound to relative_layout_close, not to image_view_close, so the icon itself has
     * no click handler here.
     */
    @OnClick({R.id.relative_layout_close, R.id.button_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
            case R.id.button_contact:
                checking();
                break;
        }
    }

    private void checking() {
        // What counts as empty is decided by ValidUtil.isEmpty on the current text.
        if (!ValidUtil.isEmpty(editTextContent.getText().toString())) {
            showProgress();
            // Hides any error left from an earlier empty attempt before the request goes out.
            textViewErrorCustomerSupport.setVisibility(View.INVISIBLE);

            // The typed message is passed to the builder's code setter.
            baseManager.submitCustomerSupport(new ContactSupportRequest.Builder()
                    .context(getContext())
                    .token(baseManager.getLoginToken())
                    .code(editTextContent.getText().toString())
                    .build());
        } else {
            textViewErrorCustomerSupport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessContact(ContactSupportResponse response) {
        hideProgress();

        // The dialog is shown and the fragment navigates back immediately, without waiting for the
        // dialog to be dismissed.
        showOneButtonsDialog(getContext().getString(R.string.__t_contact_support_success));
        backToPreviousFragment();
    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();

        // Shows the RetrofitError's message, and the typed text stays in place for another
        // attempt.
        showOneButtonsDialog(retrofitError.getMessage());
    }
}
