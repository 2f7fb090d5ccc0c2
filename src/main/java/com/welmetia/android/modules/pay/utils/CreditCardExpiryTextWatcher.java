/*
 * Formats an expiry field as MM/YY while the user types and can mirror the text into a preview
 * label. onTextChanged records whether the last edit removed text, and afterTextChanged uses that
 * flag at three characters to insert or drop the slash. The two-argument constructor leaves the
 * label null, which turns mirroring off.
 */
package com.welmetia.android.modules.pay.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.welmetia.android.R;

public class CreditCardExpiryTextWatcher implements TextWatcher {

    private final EditText etCard;
    private TextView tvCard;
    private Context context;


    private boolean isDelete;

    public CreditCardExpiryTextWatcher(Context context, EditText editText, TextView tvCard) {
        this.etCard = editText;
        this.tvCard = tvCard;
        this.context = context;
    }

    public CreditCardExpiryTextWatcher(Context context, EditText etCard) {
        this.etCard = etCard;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        isDelete = before != 0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        int length = content.length();

        StringBuilder builder = new StringBuilder();
        builder.append(content);

        // Insert or remove the "/" separator between month and year
        if (length > 0 && length == 3) {
            // Typing "123" inserts a slash before the last digit to give "12/3". Deleting from
            // "12/3" leaves "12/", and dropping its trailing slash gives "12".
            if (isDelete) {
                builder.deleteCharAt(length - 1);
            } else {
                builder.insert(length - 1, "/");
            }
            // setText re-enters this watcher at length 4 or 2, so no further edit happens, and the
            // cursor then moves to the end.
            etCard.setText(builder);
            etCard.setSelection(etCard.getText().length());
        }

        if (tvCard != null) {
            if (length == 0) {
                tvCard.setText(context.getString(R.string.__t_credit_card_validity_sample));
            } else {
                tvCard.setText(builder);
            }
        }
    }
}
