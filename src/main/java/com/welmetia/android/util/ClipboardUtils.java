/*
 * Copies a TextView's text to the clipboard and confirms with a Snackbar. The call ends silently
 * when the view is not a TextView, the text is empty or the clipboard service is missing.
 */
package com.welmetia.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public final class ClipboardUtils {
	private ClipboardUtils() {}
	public static void copyTextView(View view) {
		if(!(view instanceof TextView)) return;
		TextView sender = (TextView)view;
		CharSequence text = sender.getText();
		if(text == null || text.length() == 0) return;
		Object clipboardService = view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		if(!(clipboardService instanceof ClipboardManager)) return;
		ClipboardManager clipboard = (ClipboardManager)clipboardService;
		// The content description is used twice: as the clip label and as the start of the
		// Snackbar message.
		CharSequence label = view.getContentDescription();
		ClipData clip = ClipData.newPlainText(label, text);
		clipboard.setPrimaryClip(clip);
		Snackbar.make(view, label + " copied to clipboard", Snackbar.LENGTH_LONG).show();
	}
}
