/*
 * Connects a SocialFragment's close icon and four linear layouts to its onViewClicked method. The
 * constructor looks up each view by id in the source view and sets a debouncing click listener
 * that forwards the clicked view, so the fragment must branch on the view id to tell the five
 * apart. No fragment fields are assigned; the five views are kept only so unbind can detach their
 * listeners. Call unbind exactly once, because a second call throws IllegalStateException.
 */
package com.welmetia.android.modules.social.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;

public class SocialFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; null afterwards marks the bindings as cleared and
     * makes any later unbind throw.
     */
    private SocialFragment target;

    /**
     * Kept only so unbind can remove the listener; none of these views is written into the
     * fragment.
     */
    private View imageViewCloseView;
    private View linearLayoutTelegramView;
    private View linearLayoutTwitterView;
    private View linearLayoutFacebookView;
    private View linearLayoutGoogleView;

    public SocialFragment_ViewBinding(final SocialFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails when the layout has no view with this id, and the quoted
        // description is used in that failure message.
        view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
        imageViewCloseView = view;
        // The debouncing listener drops rapid repeat clicks, and all five listeners call the same
        // fragment method with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_layout_telegram, "method 'onViewClicked'");
        linearLayoutTelegramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_layout_twitter, "method 'onViewClicked'");
        linearLayoutTwitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_layout_facebook, "method 'onViewClicked'");
        linearLayoutFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_layout_google, "method 'onViewClicked'");
        linearLayoutGoogleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against clearing twice, since the view fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener stops a retained view from calling into a fragment whose bindings
        // are gone.
        imageViewCloseView.setOnClickListener(null);
        imageViewCloseView = null;
        linearLayoutTelegramView.setOnClickListener(null);
        linearLayoutTelegramView = null;
        linearLayoutTwitterView.setOnClickListener(null);
        linearLayoutTwitterView = null;
        linearLayoutFacebookView.setOnClickListener(null);
        linearLayoutFacebookView = null;
        linearLayoutGoogleView.setOnClickListener(null);
        linearLayoutGoogleView = null;
    }
}
