/*
 * Binds UsdtFragment's recycler view and routes clicks on the close layout and the button to
 * onViewClicked. unbind runs once: it nulls the field and removes both listeners.
 */
package com.welmetia.android.modules.pay.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;

public class UsdtFragment_ViewBinding implements Unbinder {
    private UsdtFragment target;

    /**
     * Both clicked views are stored only so unbind can detach their listeners.
     */
    private View view7f0903b2;
    private View view7f090498;

    public UsdtFragment_ViewBinding(final UsdtFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
        view7f0903b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_button, "method 'onViewClicked'");
        view7f090498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UsdtFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view7f0903b2.setOnClickListener(null);
        view7f0903b2 = null;
        view7f090498.setOnClickListener(null);
        view7f090498 = null;
    }
}
