package com.lib.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welmetia.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The root view the screen bases put around a screen's layout: the content, then an exception
 * layout (icon, text, retry button) and a progress overlay, both hidden until asked for. The
 * progress overlay takes the touches meant for the content while shown; the exception layout lets
 * them through outside its retry button.
 */
public class ScreenFrame extends FrameLayout {
    public final ProgressBar progressBar;
    public final ImageView infoIcon;
    public final TextView infoText;
    public final TextView retryButton;
    private final FrameLayout progressLayout;
    private final LinearLayout exceptionLayout;

    public ScreenFrame(Context context, OnClickListener onClickRetry) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        exceptionLayout = new LinearLayout(context);
        exceptionLayout.setOrientation(LinearLayout.VERTICAL);
        exceptionLayout.setGravity(Gravity.CENTER);
        exceptionLayout.setPadding(padding, padding, padding, padding);
        exceptionLayout.setVisibility(GONE);
        infoIcon = new ImageView(context);
        infoText = new TextView(context);
        infoText.setGravity(Gravity.CENTER);
        infoText.setPadding(0, padding, 0, padding);
        retryButton = new TextView(context);
        retryButton.setText(R.string.__t_global_text_retry);
        retryButton.setGravity(Gravity.CENTER);
        retryButton.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        retryButton.setOnClickListener(onClickRetry);
        exceptionLayout.addView(infoIcon);
        exceptionLayout.addView(infoText);
        exceptionLayout.addView(retryButton);
        addView(exceptionLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressLayout = new FrameLayout(context);
        progressLayout.setBackgroundColor(Color.TRANSPARENT);
        progressLayout.setClickable(true);
        progressLayout.setVisibility(GONE);
        progressBar = new ProgressBar(context);
        progressLayout.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(progressLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContent(View content) {
        addView(content, 0);
    }

    public void showProgress() {
        progressLayout.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        progressLayout.setVisibility(GONE);
    }

    /**
     * An icon of 0 hides the icon; an empty text hides the text.
     */
    public void showException(int iconRes, CharSequence text, boolean showRetry) {
        infoIcon.setImageResource(iconRes);
        infoIcon.setVisibility(iconRes != 0 ? VISIBLE : GONE);
        infoText.setText(text);
        infoText.setVisibility(text != null && text.length() > 0 ? VISIBLE : GONE);
        retryButton.setVisibility(showRetry ? VISIBLE : GONE);
        exceptionLayout.setVisibility(VISIBLE);
    }

    public void hideException() {
        exceptionLayout.setVisibility(GONE);
    }

    /**
     * Without a focused view the keyboard is toggled on, so it opens before the caller moves focus.
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        imm.hideSoftInputFromWindow((focus != null ? focus : activity.getWindow().getDecorView()).getWindowToken(), 0);
    }

    /**
     * The permissions not yet granted, from a check (grantResults null) or from a request's results.
     */
    public static String[] denied(Context context, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            int result = grantResults != null ? grantResults[i] : ContextCompat.checkSelfPermission(context, permissions[i]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        return denied.toArray(new String[0]);
    }
}
