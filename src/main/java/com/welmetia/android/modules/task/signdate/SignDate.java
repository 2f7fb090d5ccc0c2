/*
 * Builds a month grid from the device calendar in the constructor, then recolors day cells
 * whenever setDataList is called. The constructor adds a header row of localized short weekday
 * names, then rows of seven cells, keeping only the cells that hold a real day in dayViews so that
 * index i is day i+1. setDataList turns the given strings into a per-day flag array sized from
 * dayViews, paints marked days with a filled circle and calls the OnSignedSuccess listener if
 * today is among them. Set the listener first, or that call is missed.
 */
package com.welmetia.android.modules.task.signdate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Calendar of the current month; the days given to setDataList (day-of-month strings such as "07")
 * are marked as signed.
 */
public class SignDate extends LinearLayout {
    private static final int SIGNED_COLOR = 0xFF2E7DFF;
    /**
     * Holds only in-month cells, in day order; blank cells before day 1 and after the last day are
     * not kept, which is why dayViews.get(day - 1) finds the right cell.
     */
    private final List<TextView> dayViews = new ArrayList<>();
    /**
     * Captured when the view is built; every setDataList call compares against this value.
     */
    private final int today;
    private OnSignedSuccess onSignedSuccess;

    public SignDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar calendar = Calendar.getInstance();
        today = calendar.get(Calendar.DAY_OF_MONTH);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Counts the blank cells before day 1. A month starting on Wednesday (4) with Sunday (1)
        // as the first weekday gives 3; with Monday (2) first and the 1st on a Sunday (1), the -1
        // wraps to 6.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek();
        if (offset < 0) {
            offset += 7;
        }

        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        LinearLayout row = newRow();
        for (int i = 0; i < 7; i++) {
            TextView header = newCell(row);
            // Calendar weekdays run 1..7 and getShortWeekdays uses the same indexes (index 0
            // unused), so this rotates from the locale's first day: first day 2 gives indexes 2..7
            // and then 1.
            header.setText(weekdays[(calendar.getFirstDayOfWeek() - 1 + i) % 7 + 1]);
            header.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Keeps going after the last day until the row is full: offset 3 and 31 days give 34
        // cells, padded to 35 so every row has seven.
        for (int cell = 0; cell < offset + daysInMonth || cell % 7 != 0; cell++) {
            if (cell % 7 == 0) {
                row = newRow();
            }
            TextView day = newCell(row);
            // Maps a cell index to a day: with offset 3, cell 3 is day 1 and cells 0-2 stay blank.
            int dayOfMonth = cell - offset + 1;
            if (dayOfMonth >= 1 && dayOfMonth <= daysInMonth) {
                day.setText(String.valueOf(dayOfMonth));
                dayViews.add(day);
            }
        }
    }

    public void setOnSignedSuccess(OnSignedSuccess onSignedSuccess) {
        this.onSignedSuccess = onSignedSuccess;
    }

    /**
     * Entries that are not numbers or not days of this month are skipped.
     */
    public void setDataList(List<String> signedDays) {
        // Index 0 is unused so each day maps straight to its slot; the length is the days in the
        // month plus one.
        boolean[] signed = new boolean[dayViews.size() + 1];
        for (String day : signedDays) {
            try {
                // Surrounding whitespace is trimmed and leading zeros are accepted, so " 07" marks
                // day 7.
                int value = Integer.parseInt(day.trim());
                // Out-of-range days such as 0 or 32 are dropped; duplicates just set the same flag
                // again.
                if (value >= 1 && value < signed.length) {
                    signed[value] = true;
                }
            } catch (NumberFormatException e) {
                // not a day of month
            }
        }
        // Every day is repainted, so a day missing from this list loses a mark left by an earlier
        // call.
        for (int day = 1; day < signed.length; day++) {
            TextView view = dayViews.get(day - 1);
            view.setSelected(signed[day]);
            view.setTextColor(signed[day] ? Color.WHITE : Color.DKGRAY);
            if (signed[day]) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(SIGNED_COLOR);
                view.setBackground(circle);
            } else {
                view.setBackground(null);
            }
        }
        // The length check keeps the array index in range; the listener fires on every call whose
        // list includes today, not just the first.
        if (today < signed.length && signed[today] && onSignedSuccess != null) {
            onSignedSuccess.onSignedSuccess();
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // Each new row is appended below the previous one in this vertical layout.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(LinearLayout row) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        // Converts 8dp to pixels: at density 2.0 this gives 16px above and below.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setTextColor(Color.DKGRAY);
        // Zero width with weight 1 splits the row equally among the seven cells.
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
