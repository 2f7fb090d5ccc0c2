/*
 * Wires EmailCodeFragment to its layout. The email edit text goes into the fragment's field, and
 * five views, that field included, get a debounced click listener that forwards to onViewClicked.
 * Each listened view is also kept here so unbind can detach it. unbind works once and throws after
 * that.
 */
package com.welmetia.android.modules.auth.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;

public class EmailCodeFragment_ViewBinding implements Unbinder {

	private EmailCodeFragment target;

	private View editTextViewEmailAddressView;
	private View getCodeView;
	private View registerView;
	private View closeView;
	private View pwdLoginView;

	public EmailCodeFragment_ViewBinding(final EmailCodeFragment target, View source) {
		this.target = target;

		View view;
		// The edit text is both a field and a click target, so one lookup serves both the cast and
		// the listener.
		view = Utils.findRequiredView(source, R.id.edit_text_view_email_address, "field 'editTextViewEmailAddress' and method 'onViewClicked'");
		target.editTextViewEmailAddress = Utils.castView(view, R.id.edit_text_view_email_address, "field 'editTextViewEmailAddress'", AppCompatEditText.class);
		editTextViewEmailAddressView = view;
		// The debounced listener ignores further taps that come right after one it has accepted,
		// so a quick double tap on get code does not send two requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.button_get_code, "method 'onViewClicked'");
		getCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.relative_layout_register, "method 'onViewClicked'");
		registerView = view;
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
		view = Utils.findRequiredView(source, R.id.relative_layout_pwdlogin, "method 'onViewClicked'");
		pwdLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		EmailCodeFragment target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.editTextViewEmailAddress = null;

		// Clearing the listeners removes the views' references to the fragment.
		editTextViewEmailAddressView.setOnClickListener(null);
		editTextViewEmailAddressView = null;
		getCodeView.setOnClickListener(null);
		getCodeView = null;
		registerView.setOnClickListener(null);
		registerView = null;
		closeView.setOnClickListener(null);
		closeView = null;
		pwdLoginView.setOnClickListener(null);
		pwdLoginView = null;
	}
}
