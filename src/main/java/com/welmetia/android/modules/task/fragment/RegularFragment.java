/*
 * Shows four fixed messages. Each is a string template with a time phrase substituted in, and that
 * phrase is then shown in bold and a dark blue colour. onBindData creates the manager, shows or
 * hides the apply section according to baseManager.IsfreeForever(), and then builds the four
 * messages. All four builders follow the same steps: format the template, find the inserted
 * phrase, apply the spans and set the text.
 */
package com.welmetia.android.modules.task.fragment;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.widget.RegularFontTextView;

public class RegularFragment extends AppBaseFragment {

    @BindView(R.id.text_01)
    RegularFontTextView text_01;
    @BindView(R.id.text_02)
    RegularFontTextView text_02;
    @BindView(R.id.text_03)
    RegularFontTextView text_03;
    @BindView(R.id.text_04)
    RegularFontTextView text_04;
    @BindView(R.id.linear_apply)
    LinearLayout linearApply;
    /**
     * Each bound string is both the argument substituted into its template and the text searched
     * for afterwards, so it must appear verbatim in the formatted result.
     */
    @BindString(R.string._t_task_share_msg01_time)
    String msg01;
    @BindString(R.string._t_task_share_msg02_time)
    String msg02;
    @BindString(R.string._t_task_share_msg03_time)
    String msg03;
    @BindString(R.string._t_task_feedback_time)
    String msg04;

    public static RegularFragment newInstance() {
        return new RegularFragment();
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_regular);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Built with only a Context, because this screen sends no request and only reads
        // IsfreeForever.
        baseManager = new BaseManager(getContext());
        // When IsfreeForever is true the apply section is removed from the layout entirely;
        // otherwise it is shown.
        if (baseManager.IsfreeForever()) {
            linearApply.setVisibility(View.GONE);
        } else {
            linearApply.setVisibility(View.VISIBLE);
        }
        setMsg01();
        setMsg02();
        setMsg03();
        setMsg04();
    }

    @OnClick({R.id.image_view_close, R.id.text_view_view_earnings, R.id.text_view_apply_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                // The close icon goes back through onBackPressed.
                onBackPressed();
                break;
        }
    }

    private void setMsg01() {
        // The time phrase msg01 is substituted into the first share template.
        SpannableString spannableString = new SpannableString(getContext().getString(R.string._t_task_share_msg01, msg01));
        // indexOf finds the first occurrence of the phrase. For a template "Share within %s" and a
        // phrase "24h", the text is "Share within 24h", so start is 13 and end is 16; if the
        // phrase also appeared earlier in the template, that earlier copy would be styled instead.
        int spannableStart = spannableString.toString().indexOf(msg01);
        int spannableEnd = spannableStart + msg01.length();
        // INCLUSIVE_INCLUSIVE would also style text inserted at either edge of the span; here the
        // text is not edited after it is set.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableStart, spannableEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The colour is resolved through ContextCompat, so the current theme's value for this
        // colour resource is used.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app_blue_dark2)), spannableStart, spannableEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text_01.setText(spannableString);
        // LinkMovementMethod lets any clickable spans in the text respond to touches.
        text_01.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setMsg02() {
        // Same steps as setMsg01, using the second share template, msg02 and text_02.
        SpannableString spannableString = new SpannableString(getContext().getString(R.string._t_task_share_msg02, msg02));
        int spannableStart = spannableString.toString().indexOf(msg02);
        int spannableEnd = spannableStart + msg02.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableStart, spannableEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app_blue_dark2)), spannableStart, spannableEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text_02.setText(spannableString);
        text_02.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setMsg03() {
        // Same steps as setMsg01, using the third share template, msg03 and text_03.
        SpannableString spannableString = new SpannableString(getContext().getString(R.string._t_task_share_msg03, msg03));
        int spannableStart = spannableString.toString().indexOf(msg03);
        int spannableEnd = spannableStart + msg03.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableStart, spannableEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app_blue_dark2)), spannableStart, spannableEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text_03.setText(spannableString);
        text_03.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setMsg04() {
        // Uses the feedback template rather than a share template, with msg04 as the highlighted
        // phrase in text_04.
        SpannableString spannableString = new SpannableString(getContext().getString(R.string._t_task_feedback, msg04));
        int spannableStart = spannableString.toString().indexOf(msg04);
        int spannableEnd = spannableStart + msg04.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spannableStart, spannableEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app_blue_dark2)), spannableStart, spannableEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text_04.setText(spannableString);
        text_04.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
