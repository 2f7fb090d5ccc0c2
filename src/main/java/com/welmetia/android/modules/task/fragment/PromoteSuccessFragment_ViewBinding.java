/*
 * Connects PromoteSuccessFragment to its inflated layout. The constructor finds three required
 * views, stores them in the fragment's fields and routes clicks on the close icon and on the image
 * area to onViewClicked. unbind clears those fields and detaches both click listeners.
 */
package com.welmetia.android.modules.task.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class PromoteSuccessFragment_ViewBinding implements Unbinder {
    private PromoteSuccessFragment target;

    /**
     * Holds the close icon so unbind can remove its listener.
     */
    private View view7f090253;

    /**
     * Holds the image area, which has a click handler but no field in the fragment, so unbind can
     * still detach it.
     */
    private View view7f0902bc;

    @UiThread
    public PromoteSuccessFragment_ViewBinding(final PromoteSuccessFragment target, View source) {
        this.target = target;

        View view;
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", RegularFontTextView.class);
        // A single lookup serves both the field and the click handler; the view is then cast, and
        // the cast throws if the type does not match.
        view = Utils.findRequiredView(source, R.id.image_view_close, "field 'imageViewClose' and method 'onViewClicked'");
      target.imageViewClose = Utils.castView(view, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
      view7f090253 = view;
      // The debouncing listener drops rapid repeat taps, so one tap triggers a single
      // onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
        target.recyclerInviteList = Utils.findRequiredViewAsType(source, R.id.recycler_invite_list, "field 'recyclerInviteList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.linear_layout_img, "method 'onViewClicked'");
      view7f0902bc = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    @CallSuper
    public void unbind() {
        PromoteSuccessFragment target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSign = null;
        target.imageViewClose = null;
        target.recyclerInviteList = null;


      // Detaching both listeners stops these views from keeping a reference to the fragment after
      // unbind.
      view7f090253.setOnClickListener(null);
      view7f090253 = null;
      view7f0902bc.setOnClickListener(null);
      view7f0902bc = null;
    }
}
