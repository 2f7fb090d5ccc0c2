/*
 * Wires EmailCodeEnterFragment to its layout. The constructor looks up three views into the
 * fragment's fields and gives five views a debounced click listener that forwards to
 * onViewClicked. Each clickable view is kept in its own field so unbind can remove its listener.
 * unbind clears both the fragment's fields and these references, and it can run only once.
 */
package com.welmetia.android.modules.auth.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.BoldFontTextView;
import com.welmetia.android.widget.otp.VerificationCodeInputView;

public class EmailCodeEnterFragment_ViewBinding implements Unbinder {

	private EmailCodeEnterFragment target;

	private View editTextViewEmailAddressView;
	private View otherAccountView;
	private View pwdLoginView;
	private View sendAgainView;
	private View closeView;

	public EmailCodeEnterFragment_ViewBinding(final EmailCodeEnterFragment target, View source) {
		this.target = target;

		View view;
		// The email edit text is both a field and a click target, so it is found once, cast, and
		// also kept for unbind.
		view = Utils.findRequiredView(source, R.id.edit_text_view_email_address, "field 'editTextViewEmailAddress' and method 'onViewClicked'");
		target.editTextViewEmailAddress = Utils.castView(view, R.id.edit_text_view_email_address, "field 'editTextViewEmailAddress'", AppCompatEditText.class);
		editTextViewEmailAddressView = view;
		// DebouncingOnClickListener ignores further taps that come right after one it has
		// accepted, so a quick double tap does not reach onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// Views that have no click handler are only looked up; a missing id makes the lookup
		// throw.
		target.verificationCodeInputView = Utils.findRequiredViewAsType(source, R.id.vciv_code1, "field 'verificationCodeInputView'", VerificationCodeInputView.class);
		target.textViewSendAgain = Utils.findRequiredViewAsType(source, R.id.text_view_send_again, "field 'textViewSendAgain'", BoldFontTextView.class);
		view = Utils.findRequiredView(source, R.id.relative_layout_other_account, "method 'onViewClicked'");
		otherAccountView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.relative_layout_pwdlogin, "method 'onViewClicked'");
		pwdLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.relative_layout_send_again, "method 'onViewClicked'");
		sendAgainView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		EmailCodeEnterFragment target = this.target;
		// Calling unbind a second time throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.editTextViewEmailAddress = null;
		target.verificationCodeInputView = null;
		target.textViewSendAgain = null;

		// Removing the listeners drops the views' references to the fragment.
		editTextViewEmailAddressView.setOnClickListener(null);
		editTextViewEmailAddressView = null;
		otherAccountView.setOnClickListener(null);
		otherAccountView = null;
		pwdLoginView.setOnClickListener(null);
		pwdLoginView = null;
		sendAgainView.setOnClickListener(null);
		sendAgainView = null;
		closeView.setOnClickListener(null);
		closeView = null;
	}
}
