/*
 * Hosts a single WebViewBaseFragment in frame_layout_web and picks its page from the ARG_WEB_TYPE
 * intent extra. onSetupView sets the layout, the frame and the slide transition. onBindData then
 * compares the extra, ignoring case, with two type strings and passes the matching relative path
 * and localized title to the fragment.
 */
package com.welmetia.android.modules.help.activity;

import android.os.Bundle;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.modules.help.fragment.WebViewBaseFragment;
import com.lib.utils.ValidUtil;

/**
 * Load the webView from the custom URL string
 */
public class WebViewActivity extends AppBaseActivity {
    private String type;

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.activity_web_view);
        setFrameLayoutView(R.id.frame_layout_web);

        // set the transition effect
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();

        // With no extras, or with a type that matches neither string, no fragment is switched in
        // and the frame stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("ARG_WEB_TYPE");
        }

        // Switch to WebView fragment
        if (!ValidUtil.isEmpty(type) && type.equalsIgnoreCase("ARG_WEB_TYPE_AFREEMENT"))
            switchFragment(WebViewBaseFragment.newInstance("/law/ge-policy.html",
                    getString(R.string.__t_settings_user_agreement)));
        else if (!ValidUtil.isEmpty(type) && type.equalsIgnoreCase("ARG_WEB_TYPE_POLITY"))
            switchFragment(WebViewBaseFragment.newInstance("/law/ge-private.html",
                    getString(R.string.__t_settings_privacy_policy)));
    }

}
