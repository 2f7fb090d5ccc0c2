/*
 * Connects a LoginlistAdapter row holder to its row view. The constructor looks up the device-name
 * and logout text views by id and stores them in the holder, and unbind clears them again.
 */
package com.welmetia.android.modules.auth.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class LoginlistAdapter$ViewHolder_ViewBinding implements Unbinder {

	private LoginlistAdapter.ViewHolder target;

	public LoginlistAdapter$ViewHolder_ViewBinding(LoginlistAdapter.ViewHolder target, View source) {
		this.target = target;

		target.textViewDeviceName = Utils.findRequiredViewAsType(source, R.id.text_view_device_name, "field 'textViewDeviceName'", RegularFontTextView.class);
		target.textViewLogout = Utils.findRequiredViewAsType(source, R.id.text_view_logout, "field 'textViewLogout'", RegularFontTextView.class);
	}

	@Override
	public void unbind() {
		LoginlistAdapter.ViewHolder target = this.target;
		// A second unbind finds target already null and throws instead of clearing the fields
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.textViewDeviceName = null;
		target.textViewLogout = null;
	}
}
