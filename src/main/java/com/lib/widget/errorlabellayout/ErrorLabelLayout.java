package com.lib.widget.errorlabellayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical wrapper around a form field with an error label below it. setError shows the message;
 * an empty or null message hides the label.
 */
public class ErrorLabelLayout extends LinearLayout {
    private final TextView errorLabel;

    public ErrorLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorLabel = new TextView(context);
        errorLabel.setTextColor(Color.RED);
        errorLabel.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(errorLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setError(String message) {
        errorLabel.setText(message);
        errorLabel.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
