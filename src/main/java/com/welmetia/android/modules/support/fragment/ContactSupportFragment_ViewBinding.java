/*
 * Binds ContactSupportFragment's views: it assigns four fields on the target by id and checks each
 * one's type, and it routes clicks on the contact button and the close layout to onViewClicked
 * through debouncing listeners. The button is looked up once and that view serves both as the
 * field and as the click source. unbind nulls the fields and detaches both listeners, and a second
 * call throws.
 */
package com.welmetia.android.modules.support.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class ContactSupportFragment_ViewBinding implements Unbinder {
    private ContactSupportFragment target;

    private View buttonContactView;
    private View relativeLayoutCloseView;

    public ContactSupportFragment_ViewBinding(final ContactSupportFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view is not of the requested
        // class.
        target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
        target.editTextContent = Utils.findRequiredViewAsType(source, R.id.edit_text_content, "field 'editTextContent'", AppCompatEditText.class);
        // A single lookup is shared: castView checks the type for the field, and the same view
        // gets the listener.
        view = Utils.findRequiredView(source, R.id.button_contact, "field 'buttonContact' and method 'onViewClicked'");
        target.buttonContact = Utils.castView(view, R.id.button_contact, "field 'buttonContact'", AppCompatButton.class);
        buttonContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textViewErrorCustomerSupport = Utils.findRequiredViewAsType(source, R.id.text_view_error_customer_support, "field 'textViewErrorCustomerSupport'", RegularFontTextView.class);
        // The close layout has no field of its own; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
        relativeLayoutCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable so its fields can be cleared after
        // this.target is nulled.
        ContactSupportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewClose = null;
        target.editTextContent = null;
        target.buttonContact = null;
        target.textViewErrorCustomerSupport = null;

        // Removing the listeners stops the kept views from calling onViewClicked on the fragment
        // after unbind.
        buttonContactView.setOnClickListener(null);
        buttonContactView = null;
        relativeLayoutCloseView.setOnClickListener(null);
        relativeLayoutCloseView = null;
    }
}
