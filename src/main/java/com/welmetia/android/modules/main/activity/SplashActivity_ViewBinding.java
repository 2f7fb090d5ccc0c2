/*
 * Wires the splash screen's five view fields to their layout views by id, and clears them again on
 * unbind.
 */
package com.welmetia.android.modules.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.KerningTextView;
import com.welmetia.android.widget.RegularFontTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_indicator_view, "field 'progressBar'", AVLoadingIndicatorView.class);
        target.textViewInfo1 = Utils.findRequiredViewAsType(source, R.id.text_view_info1, "field 'textViewInfo1'", KerningTextView.class);
        target.textViewInfo2 = Utils.findRequiredViewAsType(source, R.id.text_view_info2, "field 'textViewInfo2'", RegularFontTextView.class);
        target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.text_view_info, "field 'textViewInfo'", RegularFontTextView.class);
        target.textViewAppName = Utils.findRequiredViewAsType(source, R.id.text_view_app_name, "field 'textViewAppName'", RegularFontTextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws. The target reference is dropped before the fields are nulled, so
        // the binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.textViewInfo1 = null;
        target.textViewInfo2 = null;
        target.textViewInfo = null;
        target.textViewAppName = null;
    }
}
