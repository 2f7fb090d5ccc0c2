/*
 * Shows a titled web page whose host comes from a help-domain API call. newInstance stores a
 * relative path and a title as arguments. onGetBundleData turns the path into path plus a lang
 * query, and onBindData shows the title and requests the domain. onSuccessGetHelpDomain then
 * prefixes the returned domain, configures the WebView and loads it. isCalledApi steers the retry
 * button either to a new domain request or to a plain reload, while the WebViewClient callbacks
 * switch between progress, page and error layout.
 */
package com.welmetia.android.modules.help.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.help.request.GetHelpDomainRequest;
import com.welmetia.android.modules.help.response.GetHelpDomainResponse;
import com.welmetia.android.modules.help.view.GetHelpDomainView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

@SuppressWarnings("unused")
public class WebViewBaseFragment extends AppBaseFragment implements GetHelpDomainView {
    @BindView(R.id.web_view_help_content) WebView webViewHelpContent;
    @BindView(R.id.text_view_title) RegularFontTextView textViewTitle;

    /**
     * Starts as path plus lang query, set by setHelpContentUrl, and becomes the full URL once the
     * domain response is prepended.
     */
    private String helpContentUrl;
    private String helpTitle;
    /**
     * Set only when a domain response arrives; it decides what onClickButtonRetry does.
     */
    private boolean isCalledApi;
    /**
     * Raised by onReceivedError and cleared by onPageStarted, so onPageFinished can tell a failed
     * load from a good one.
     */
    private boolean isPageError;

    public static WebViewBaseFragment newInstance(String url, String title) {
        WebViewBaseFragment webViewBaseFragment = new WebViewBaseFragment();
        Bundle bundle = new Bundle();
        // This key, space included, must match the one read in onGetBundleData, or the path falls
        // back to an empty string.
        bundle.putString("ARG_WEB VIEW_URL", url);
        bundle.putString("ARG_WEB_VIEW_TITLE", title);
        webViewBaseFragment.setArguments(bundle);
        return webViewBaseFragment;
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        // A manager must exist before setHelpContentUrl, which reads the language code from it;
        // onBindData later replaces it with one that reports back to this fragment.
        baseManager = new BaseManager<>(getContext());
        setHelpContentUrl(bundle.getString("ARG_WEB VIEW_URL", ""));
        helpTitle = bundle.getString("ARG_WEB_VIEW_TITLE", "");
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_web_view);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        baseManager = new BaseManager<>(getContext(), this);

        textViewTitle.setText(helpTitle);

        getHelpDomain();
    }

    @Override
    public void onSuccessGetHelpDomain(GetHelpDomainResponse response) {
        isCalledApi = true;
        hideProgress();

        // The domain is joined as returned, with no separator added, so a domain D and the path
        // /law/ge-policy.html?lang=en give D/law/ge-policy.html?lang=en.
        helpContentUrl = response.getDomainUrl() + helpContentUrl;

        loadWebView();
    }

    @Override
    public void onErrorResponse(RetrofitError error) {
        // A failed domain call leaves isCalledApi false, so the next retry requests the domain
        // again.
        hideProgress();
        showEmptyLayout(error.getMessage());
    }

    @OnClick(R.id.relative_layout_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_close:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onClickButtonRetry(Object view) {
        super.onClickButtonRetry(view);

        if (!isCalledApi) {
            getHelpDomain();
        } else {
            loadHelpContent();
        }
    }

    private void getHelpDomain() {
        showProgress();
        baseManager.getHelpDomain(new GetHelpDomainRequest.Builder()
                .context(getContext())
                .build());
    }

    private void loadWebView() {
        webViewHelpContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webViewHelpContent.getSettings().setJavaScriptEnabled(true);
        webViewHelpContent.setVerticalScrollBarEnabled(false);
        webViewHelpContent.setHorizontalScrollBarEnabled(false);
        webViewHelpContent.setLongClickable(false);
        // A color value of 0 is fully transparent, so the layout behind the WebView shows through.
        webViewHelpContent.setBackgroundColor(0);

        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        webViewHelpContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webViewHelpContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cleared at each start, so a retry after a failure can end in the page state
                // instead of the error layout.
                isPageError = false;
                setHelpContentVisibility(true, false, false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A page that failed still reports finished; the error layout then stays.
                setHelpContentVisibility(false, isPageError, !isPageError);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                isPageError = true;
                setHelpContentVisibility(false, true, false);
            }
        });

        loadHelpContent();
    }

    protected void setHelpContentUrl(String showTypeContentUrl) {
        // For example, "/law/ge-private.html" with language code "tw" yields
        // "/law/ge-private.html?lang=zh-tw".
        this.helpContentUrl = showTypeContentUrl + "?lang=" + getLanguage(baseManager.getLanguageCode());
        LogUtil.logInfo("AppLogUrl", helpContentUrl);
    }

    private void loadHelpContent() {
        // Shows progress and the WebView and hides any exception layout before loading, so a retry
        // starts from the loading state.
        setHelpContentVisibility(true, false, false);

        webViewHelpContent.loadUrl(helpContentUrl);
    }

    /**
     * Maps "cn" to "zh-cn" and "tw" to "zh-tw", ignoring case; an empty code or any other value
     * falls back to "en".
     */
    private static String getLanguage(String languageCode){
        if (!ValidUtil.isEmpty(languageCode)) {
            if (languageCode.equalsIgnoreCase("cn")) {
                return "zh-cn";
            } else if (languageCode.equalsIgnoreCase("tw")) {
                return "zh-tw";
            }
        }
        return "en";
    }

    /**
     * The first flag shows or hides progress. The second flag chooses between hiding the WebView
     * behind the exception layout with a general error message, and showing the WebView with the
     * exception layout hidden.
     */
    private void setHelpContentVisibility(boolean isLoadingStart, boolean isError, boolean isLoadingEnd) {
        if (isLoadingStart) showProgress();
        else hideProgress();
        if (isError) {
            webViewHelpContent.setVisibility(View.GONE);
            showExceptionLayout(getContext().getString(R.string.__t_application_alert_api_error_general_message));
        } else {
            webViewHelpContent.setVisibility(View.VISIBLE);

            hideExceptionLayout();
        }
    }
}
