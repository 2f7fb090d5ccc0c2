/*
 * Wires a VpnSettingFragment to its inflated layout. The constructor looks up the language text
 * view and four clickable views in source; it stores the text view on the fragment and keeps the
 * clickable views here. All four clicks go to the fragment's single onViewClicked, which has to
 * tell them apart by the clicked view. unbind detaches every listener and drops every reference,
 * so neither the binding nor the views keep the fragment reachable afterwards.
 */
package com.welmetia.android.modules.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class VpnSettingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private VpnSettingFragment target;

    private View imageViewClose;
    private View relativeLayoutDns;
    private View relativeLayoutLanguage;
    private View relativeLayoutReinstall;

    public VpnSettingFragment_ViewBinding(final VpnSettingFragment target, View source) {
        this.target = target;

        View view;
        // Required lookup. If the id is missing from source or the view is not a
        // RegularFontTextView, binding fails here with an exception naming the field, not later
        // inside the fragment.
        target.textViewLanguage = Utils.findRequiredViewAsType(source, R.id.text_view_language, "field 'textViewLanguage'", RegularFontTextView.class);
        view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
        imageViewClose = view;
        // The debouncing listener ignores a click that arrives right after another one, so a quick
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_layout_dns, "method 'onViewClicked'");
        relativeLayoutDns = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_layout_language, "method 'onViewClicked'");
        relativeLayoutLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_layout_reinstall, "method 'onViewClicked'");
        relativeLayoutReinstall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        VpnSettingFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewLanguage = null;

        // Listeners are cleared before the fields are nulled, because each anonymous listener
        // holds the fragment through target.
        imageViewClose.setOnClickListener(null);
        imageViewClose = null;
        relativeLayoutDns.setOnClickListener(null);
        relativeLayoutDns = null;
        relativeLayoutLanguage.setOnClickListener(null);
        relativeLayoutLanguage = null;
        relativeLayoutReinstall.setOnClickListener(null);
        relativeLayoutReinstall = null;
    }
}
