/*
 * Builds preconfigured picker dialogs that share a white background, main-color buttons, localized
 * cancel and done labels and the same text sizes. It also finds the currency code for the device
 * locale. The pickers are built but not shown; callers show them and receive the choice through
 * the listener they pass in.
 */
package com.welmetia.android.app;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.welmetia.android.R;
import com.lantelor.wyvisionhelper.app.AppBaseApplication;

import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

public class AppUtil {

    /**
     * Unlike the date and time pickers, this options picker also sets the app typeface and has no
     * date range.
     */
    public static OptionsPickerView generateOptionsPickerView(Context context, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(context, listener)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_white))
                .setBgColor(ContextCompat.getColor(context, R.color.color_white))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_app_main))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_app_main))
                .setCancelText(context.getString(R.string.__t_global_text_cancel))
                .setSubmitText(context.getString(R.string.__t_global_text_done))
                .setTypeface(AppBaseApplication.fontRidleyGroteskRegularTypeface)
                .setSubCalSize(13)
                .setContentTextSize(15)
                .build();
    }

    public static TimePickerView generateOptionsDatePickerView(Context context, OnTimeSelectListener listener, Calendar selectedDate, Calendar minDate) {
        Calendar maxDate = Calendar.getInstance();
        // The upper bound is 99 years after the moment of the call. With minDate set to today, for
        // example, the picker spans today through the same date 99 years on.
        maxDate.add(Calendar.YEAR, 99);

        return new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(ContextCompat.getColor(context, android.R.color.white))
                .setBgColor(ContextCompat.getColor(context, android.R.color.white))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_app_main))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_app_main))
                .setCancelText(context.getString(R.string.__t_global_text_cancel))
                .setSubmitText(context.getString(R.string.__t_global_text_done))
                .setRangDate(minDate, maxDate)
                .setContentTextSize(15)
                .setDate(selectedDate)
                .setSubCalSize(13)
                .build();
    }

    public static TimePickerView generateOptionsTimePickerView(Context context, OnTimeSelectListener listener, Calendar selectedDate, Calendar minDate) {
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 99);

        // The same builder as the date picker, but showing only hour, minute and second, still
        // bounded by minDate and the 99-year limit.
        return new TimePickerBuilder(context, listener)
                .setType(new boolean[]{false, false, false, true, true, true})
                .setTitleBgColor(ContextCompat.getColor(context, android.R.color.white))
                .setBgColor(ContextCompat.getColor(context, android.R.color.white))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_app_main))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_app_main))
                .setCancelText(context.getString(R.string.__t_global_text_cancel))
                .setSubmitText(context.getString(R.string.__t_global_text_done))
                .setContentTextSize(15)
                .setRangDate(minDate, maxDate)
                .setDate(selectedDate)
                .setSubCalSize(13)
                .build();
    }

    /**
     * Currency.getInstance throws for a locale without a supported country. In that case the stack
     * trace is printed and "-" is returned instead of a code; an en_US default, for example, gives
     * "USD".
     */
    public static String getDeviceCurrencyCode() {
        try {
            return Currency.getInstance(Locale.getDefault()).getCurrencyCode();

        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }
}
