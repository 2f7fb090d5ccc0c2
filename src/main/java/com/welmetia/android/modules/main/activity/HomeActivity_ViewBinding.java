/*
 * Connects a HomeActivity's view fields to views found by id under a root view, and sends taps on
 * eight views to the activity's onViewClicked. The constructor looks up each id, casts it to the
 * field's type and stores it on the activity. For each clickable view it also keeps the View in a
 * private field so that unbind can remove the listener later. unbind reverses all of this and may
 * run only once; a second call throws IllegalStateException.
 */
package com.welmetia.android.modules.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.BoldFontTextView;
import com.welmetia.android.widget.RegularFontTextView;
import com.welmetia.android.widget.carbon.widget.FrameLayout;
import com.lib.widget.SmoothNestedScrollView;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity being bound. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private HomeActivity target;

    /**
     * Keeps the clicked view so unbind can clear its listener; the seven View fields below serve
     * the same purpose.
     */
    private View disconnectView;

    private View radioVpnView;

    private View radioShareView;

    private View radioMyView;

    private View relativeLayoutBgClickView;

    private View settingView;

    private View shareImageView;

    private View selectedView;

    /**
     * Searches the window's decor view, so the activity's content must already hold every id
     * listed below when this runs.
     */
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. A required lookup throws, naming the field, when
     * an id is missing or the view has another type, so removing or retyping one of these views in
     * the layout fails here at construction.
     */
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup, so it is copied into its own field before the
        // next lookup overwrites it.
        View view;
        target.textViewVpnStatus = Utils.findRequiredViewAsType(source, R.id.text_view_vpn_status, "field 'textViewVpnStatus'", RegularFontTextView.class);
        target.textViewCircle = Utils.findRequiredViewAsType(source, R.id.text_view_circle, "field 'textViewCircle'", RegularFontTextView.class);
        target.linearLayoutSuccess = Utils.findRequiredViewAsType(source, R.id.linear_layout_success, "field 'linearLayoutSuccess'", LinearLayout.class);
        target.linearLayoutPing = Utils.findRequiredViewAsType(source, R.id.linear_layout_ping, "field 'linearLayoutPing'", LinearLayout.class);
        target.textViewBandWidth = Utils.findRequiredViewAsType(source, R.id.text_view_band_width, "field 'textViewBandWidth'", AppCompatTextView.class);
        target.textViewPing = Utils.findRequiredViewAsType(source, R.id.text_view_ping, "field 'textViewPing'", AppCompatTextView.class);
        target.textViewTimer = Utils.findRequiredViewAsType(source, R.id.text_view_timer, "field 'textViewTimer'", AppCompatTextView.class);
        target.textViewSelected = Utils.findRequiredViewAsType(source, R.id.text_view_selected, "field 'textViewSelected'", BoldFontTextView.class);
        target.imageViewVpn = Utils.findRequiredViewAsType(source, R.id.image_view_vpn, "field 'imageViewVpn'", AppCompatImageView.class);
        target.textViewConnectstatus = Utils.findRequiredViewAsType(source, R.id.text_view_connectstatus, "field 'textViewConnectstatus'", AppCompatTextView.class);
        // Views that are both fields and click targets use findRequiredView plus castView, so the
        // raw View can be kept for removing the listener.
        view = Utils.findRequiredView(source, R.id.imageview_disconnect, "field 'imageviewDisconnect' and method 'onViewClicked'");
        target.imageviewDisconnect = Utils.castView(view, R.id.imageview_disconnect, "field 'imageviewDisconnect'", AppCompatImageView.class);
        disconnectView = view;
        // The debouncing listener filters out rapid repeat clicks. All eight handlers call the
        // same onViewClicked, which receives the tapped view so it can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_vpn, "field 'radioVpn' and method 'onViewClicked'");
        target.radioVpn = Utils.castView(view, R.id.radio_vpn, "field 'radioVpn'", RadioButton.class);
        radioVpnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_share, "field 'radioShare' and method 'onViewClicked'");
        target.radioShare = Utils.castView(view, R.id.radio_share, "field 'radioShare'", RadioButton.class);
        radioShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_my, "field 'radioMy' and method 'onViewClicked'");
        target.radioMy = Utils.castView(view, R.id.radio_my, "field 'radioMy'", RadioButton.class);
        radioMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are fields only and have no click handling, so unbind nulls them but has
        // no listener to clear.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", SmoothNestedScrollView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.relative_layout_bg_click, "field 'relativeLayoutBgClick' and method 'onViewClicked'");
        target.relativeLayoutBgClick = Utils.castView(view, R.id.relative_layout_bg_click, "field 'relativeLayoutBgClick'", RelativeLayout.class);
        relativeLayoutBgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Setting, share and the selected container are click targets only; the activity gets no
        // field for them, so only the private View fields hold them.
        view = Utils.findRequiredView(source, R.id.image_view_setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_view_share, "method 'onViewClicked'");
        shareImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_layout_selected, "method 'onViewClicked'");
        selectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local first, so the check and the clearing act on one reference.
        HomeActivity target = this.target;
        // A null target means unbind has already run; a second call is treated as an error rather
        // than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so any later use of them throws
        // NullPointerException.
        target.textViewVpnStatus = null;
        target.textViewCircle = null;
        target.linearLayoutSuccess = null;
        target.linearLayoutPing = null;
        target.textViewBandWidth = null;
        target.textViewPing = null;
        target.textViewTimer = null;
        target.textViewSelected = null;
        target.imageViewVpn = null;
        target.textViewConnectstatus = null;
        target.imageviewDisconnect = null;
        target.radioVpn = null;
        target.radioShare = null;
        target.radioMy = null;
        target.nestedScrollView = null;
        target.frameLayout = null;
        target.relativeLayoutBgClick = null;

        // Each listener is removed before its View is dropped, because the anonymous listener
        // captures the target activity and would otherwise keep it reachable from the view.
        disconnectView.setOnClickListener(null);
        disconnectView = null;
        radioVpnView.setOnClickListener(null);
        radioVpnView = null;
        radioShareView.setOnClickListener(null);
        radioShareView = null;
        radioMyView.setOnClickListener(null);
        radioMyView = null;
        relativeLayoutBgClickView.setOnClickListener(null);
        relativeLayoutBgClickView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        shareImageView.setOnClickListener(null);
        shareImageView = null;
        selectedView.setOnClickListener(null);
        selectedView = null;
    }
}
