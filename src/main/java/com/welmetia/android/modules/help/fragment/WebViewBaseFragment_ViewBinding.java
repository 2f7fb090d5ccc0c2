/*
 * Connects WebViewBaseFragment's annotated fields and click handler to the inflated view. The
 * constructor looks up the web view and title by id, with Utils failing when a required view is
 * missing. It also routes clicks on the close view through a DebouncingOnClickListener to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listener, and it may
 * run only once.
 */
package com.welmetia.android.modules.help.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class WebViewBaseFragment_ViewBinding implements Unbinder {
    private WebViewBaseFragment target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View relativeLayoutCloseView;

    public WebViewBaseFragment_ViewBinding(WebViewBaseFragment target, View view) {
        this.target = target;

        target.webViewHelpContent = Utils.findRequiredViewAsType(view, R.id.web_view_help_content, "field 'webViewHelpContent'", WebView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(view, R.id.text_view_title, "field 'textViewTitle'", RegularFontTextView.class);
        relativeLayoutCloseView = Utils.findRequiredView(view, R.id.relative_layout_close, "method 'onViewClicked'");
        relativeLayoutCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewBaseFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewHelpContent = null;
        target.textViewTitle = null;

        relativeLayoutCloseView.setOnClickListener(null);
        relativeLayoutCloseView = null;
    }
}
