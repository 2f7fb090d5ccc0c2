/*
 * The private constructor does all the work and is reached only through getInstance. It inflates
 * dialog_bottom_share, sets it as content, writes the caller's title and link, and wires the copy
 * and other buttons to the listener.
 */
package com.welmetia.android.modules.invitation.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welmetia.android.R;
import com.welmetia.android.modules.invitation.view.BottomViewClickListener;
import com.welmetia.android.widget.RegularFontTextView;

/**
 * Share sheet for the invitation link: shows the link and offers copy and "other app" sharing.
 * Both buttons close the sheet and hand the action to the listener.
 */
public class BottomFragment extends BottomSheetDialog {

    private BottomFragment(Context context, String shareUrl, String title, final BottomViewClickListener listener) {
        super(context);
        // Inflated without a parent and then made the sheet's content; the lookups below search
        // this view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_share, null);
        setContentView(view);
        ((RegularFontTextView) view.findViewById(R.id.text_view_title)).setText(title);
        ((RegularFontTextView) view.findViewById(R.id.text_view_share_url)).setText(shareUrl);
        view.findViewById(R.id.text_view_copy).setOnClickListener(v -> {
            // dismiss() runs first, so the listener is called with the sheet already closing; a
            // null listener throws only at click time.
            dismiss();
            listener.onBottomClickCopy();
        });
        RegularFontTextView other = view.findViewById(R.id.text_view_other);
        // The second button's label is a fixed string resource, unlike the caller-supplied title
        // and link.
        other.setText(R.string.__t_invitation_share_to);
        other.setOnClickListener(v -> {
            dismiss();
            listener.onBottomClickOther();
        });
    }

    public static BottomFragment getInstance(Context context, String shareUrl, String title, BottomViewClickListener listener) {
        return new BottomFragment(context, shareUrl, title, listener);
    }
}
