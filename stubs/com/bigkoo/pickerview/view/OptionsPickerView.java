// Stand-in for Android-PickerView's OptionsPickerView: one wheel of items; submit reports the chosen position.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final NumberPicker wheel;
    private int itemCount;

    public OptionsPickerView(PickerOptions options) {
        this(options, new NumberPicker(options.context));
    }

    private OptionsPickerView(PickerOptions options, NumberPicker wheel) {
        super(options, wheel);
        this.wheel = wheel;
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize, options.context.getResources().getDisplayMetrics()));
        }
    }

    public void setPicker(List<?> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        itemCount = labels.length;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, itemCount - 1));
        wheel.setDisplayedValues(itemCount == 0 ? null : labels);
    }

    public void setSelectOptions(int option1) {
        wheel.setValue(option1);
    }

    @Override
    protected void onSubmit(View v) {
        if (itemCount > 0 && options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}
