/*
 * onSetupView picks the layout and onBindData fills the version and link texts.
 * AboutGeminiFragment_ViewBinding sets the @BindView fields and sends clicks on close, the
 * agreement and the policy to onViewClicked, which either goes back or opens WebViewActivity.
 */
package com.welmetia.android.modules.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.modules.help.activity.WebViewActivity;
import com.welmetia.android.widget.RegularFontTextView;

/**
 * The app's version, with links to the user agreement and the privacy policy.
 */
public class AboutGeminiFragment extends AppBaseFragment {

    @BindView(R.id.text_view_version)
    RegularFontTextView textViewVersion;
    @BindView(R.id.text_view_user_agreement)
    RegularFontTextView textViewUserAgreement;
    @BindView(R.id.text_view_privacy_policy)
    RegularFontTextView textViewPrivacyPolicy;

    /**
     * Arguments are an empty Bundle; nothing in this fragment reads them.
     */
    public static AboutGeminiFragment newInstance() {
        AboutGeminiFragment fragment = new AboutGeminiFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_about);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The version string resource takes two format arguments, the version name then the
        // version code, both from inherited helpers.
        textViewVersion.setText(getString(R.string.__t_settings_version, getVersionName(), getVersionCode()));
        textViewUserAgreement.setText(R.string.__t_settings_user_agreement);
        textViewPrivacyPolicy.setText(R.string.__t_settings_privacy_policy);
    }

    @OnClick({R.id.relative_layout_close, R.id.text_view_user_agreement, R.id.text_view_privacy_policy})
    public void onViewClicked(View view) {
        // Close leaves through onBackPressed and returns early, so no web page opens.
        if (view.getId() == R.id.relative_layout_close) {
            onBackPressed();
            return;
        }
        // WebViewActivity picks the page from this type.
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // Any id other than the user agreement can here only be the privacy policy, so it selects
        // the policy page.
        intent.putExtra("ARG_WEB_TYPE", view.getId() == R.id.text_view_user_agreement
                ? "ARG_WEB_TYPE_AFREEMENT" : "ARG_WEB_TYPE_POLITY");
        startActivity(intent);
    }
}
