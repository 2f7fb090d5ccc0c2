/*
 * Lays a transparent number field over a row of six equal boxes. The field is added last, so it
 * sits on top and takes the taps and keys. Its text watcher copies each typed digit into the
 * matching box and then tells the listener.
 */
package com.welmetia.android.widget.otp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six digit boxes fed by one invisible field laid over them: each change calls onInput, and the
 * sixth digit calls onComplete with the whole code.
 */
public class VerificationCodeInputView extends FrameLayout {
    private static final int DIGITS = 6;
    private final TextView[] boxes = new TextView[DIGITS];
    private final EditText input;
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The sizes below are dp values multiplied by the screen density.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < DIGITS; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke((int) density, Color.GRAY);
            frame.setCornerRadius(4 * density);
            box.setBackground(frame);
            // Width 0 with weight 1 splits the row equally among the six boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at six digits, so the completion check can test for
        // equality.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(DIGITS)});
        input.setBackground(null);
        // The text and cursor are hidden, so only the boxes show the digits.
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Box i shows character i or nothing. With "123" the first three boxes show 1, 2
                // and 3 and the rest are cleared, which also covers deletion.
                for (int i = 0; i < DIGITS; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // The boxes update even without a listener. With one, onInput comes first on every
                // change, and onComplete follows each time the text reaches six digits.
                if (onInputListener != null) {
                    onInputListener.onInput();
                    if (s.length() == DIGITS) {
                        onInputListener.onComplete(s.toString());
                    }
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onInput();

        void onComplete(String code);
    }
}
