/*
 * Connects a DnsFragment to its inflated views. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the fragment. It also gives the four clickable
 * views listeners that forward to onViewClicked. unbind reverses all of this. The binder keeps its
 * own references to the clickable views so that unbind can still remove their listeners after the
 * fragment's fields are cleared.
 */
package com.welmetia.android.modules.dns.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class DnsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind is detected.
     */
    private DnsFragment target;
    private View textViewStorageView;

    private View relativeLayoutAutomaticView;

    private View relativeLayoutManualView;

    private View relativeLayoutCloseView;

    public DnsFragment_ViewBinding(final DnsFragment target, View source) {
        this.target = target;
        target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
        // findRequiredView fails when the id is missing from source, and the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.text_view_storage, "field 'textViewStorage' and method 'onViewClicked'");
        target.textViewStorage = Utils.castView(view, R.id.text_view_storage, "field 'textViewStorage'", RegularFontTextView.class);
        textViewStorageView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, then doClick passes on the clicked
        // view, whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imageViewAutomatic = Utils.findRequiredViewAsType(source, R.id.image_view_automatic, "field 'imageViewAutomatic'", AppCompatImageView.class);
        // The variable view is reused for each clickable lookup, and each result is saved in its
        // own field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.relative_layout_automatic, "field 'relativeLayoutAutomatic' and method 'onViewClicked'");
        target.relativeLayoutAutomatic = Utils.castView(view, R.id.relative_layout_automatic, "field 'relativeLayoutAutomatic'", RelativeLayout.class);
        relativeLayoutAutomaticView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imageViewManual = Utils.findRequiredViewAsType(source, R.id.image_view_manual, "field 'imageViewManual'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.relative_layout_manual, "field 'relativeLayoutManual' and method 'onViewClicked'");
        target.relativeLayoutManual = Utils.castView(view, R.id.relative_layout_manual, "field 'relativeLayoutManual'", RelativeLayout.class);
        relativeLayoutManualView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.editTextServer = Utils.findRequiredViewAsType(source, R.id.edit_text_server, "field 'editTextServer'", AppCompatEditText.class);
        target.linearServer = Utils.findRequiredViewAsType(source, R.id.linear_server, "field 'linearServer'", LinearLayout.class);
        target.textViewErrorDns = Utils.findRequiredViewAsType(source, R.id.text_view_error_dns, "field 'textViewErrorDns'", RegularFontTextView.class);
        // relative_layout_close has no field on the fragment, so it is looked up only to attach
        // the click listener.
        view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
        relativeLayoutCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local so the field can be cleared at once while the fragment's
        // fields remain reachable below.
        DnsFragment target = this.target;
        // Fails on a second call rather than running into view references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewClose = null;
        target.textViewStorage = null;
        target.imageViewAutomatic = null;
        target.relativeLayoutAutomatic = null;
        target.imageViewManual = null;
        target.relativeLayoutManual = null;
        target.editTextServer = null;
        target.linearServer = null;
        target.textViewErrorDns = null;

        // Removing the listeners stops the views from holding anonymous listeners, which each
        // reference the fragment.
        textViewStorageView.setOnClickListener(null);
        textViewStorageView = null;
        relativeLayoutAutomaticView.setOnClickListener(null);
        relativeLayoutAutomaticView = null;
        relativeLayoutManualView.setOnClickListener(null);
        relativeLayoutManualView = null;
        relativeLayoutCloseView.setOnClickListener(null);
        relativeLayoutCloseView = null;
    }
}
