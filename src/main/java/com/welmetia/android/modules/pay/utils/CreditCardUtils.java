/*
 * Classifies card numbers by their leading digits and checks their length, and separately checks
 * an MM/YY expiry against the current month. isValid calls getCardType and accepts only the
 * lengths allowed for the matched brand.
 */
package com.welmetia.android.modules.pay.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;

public class CreditCardUtils {
    public static final int NONE = 0;
    public static final int VISA = 1;
    public static final int MASTERCARD = 2;
    public static final int DISCOVER = 3;
    public static final int AMEX = 4;

    public static final String VISA_PREFIX = "4";
    public static final String MASTERCARD_PREFIX = "51,52,53,54,55,";
    public static final String DISCOVER_PREFIX = "6011";
    public static final String AMEX_PREFIX = "34,37,";


    /**
     * number must be non-null and, unless it starts with "4", at least two characters long for
     * substring. For example, "5312..." gives "53,", which is found in the Mastercard list.
     */
    public static int getCardType(final String number) {
        if (number.startsWith(VISA_PREFIX)) {
            return VISA;
        } else if (MASTERCARD_PREFIX.contains(number.substring(0, 2) + ",")) {
            return MASTERCARD;
        } else if (number.startsWith(DISCOVER_PREFIX)) {
            return DISCOVER;
        } else {
            return NONE;
        }
    }

    public static boolean isValid(String number) {
        if (TextUtils.isEmpty(number) || number.length() < 4)
            return false;
        // Visa passes at 13 or 16 digits, Mastercard and Discover only at 16, and any other prefix
        // fails.
        if (getCardType(number) == VISA && (number.length() == 13 || number.length() == 16))
            return true;
        else if (getCardType(number) == MASTERCARD && number.length() == 16)
            return true;
        else if (getCardType(number) == DISCOVER && number.length() == 16)
            return true;
        else
            return false;
    }

    // Expects "MM/YY"; valid when the expiry month is not before the current month
    public static boolean isValidDate(String contentSpliter) {
        if (TextUtils.isEmpty(contentSpliter) || contentSpliter.length() != 5) {
            return false;
        }

        String m = contentSpliter.substring(0, 2);
        String y = contentSpliter.substring(3, 5);

        try {
            // Calendar months are zero-based, so "01" becomes 0 and "00" becomes -1, which the
            // range check rejects; non-numeric parts throw and end in false.
            int month = Integer.parseInt(m) - 1;
            int year = Integer.parseInt(y);

            Calendar current = Calendar.getInstance();
            // Both calendars get the same day and time of day, so the comparison depends only on
            // month and year.
            current.set(Calendar.DATE, 1);
            current.set(Calendar.HOUR, 12);
            current.set(Calendar.MINUTE, 0);
            current.set(Calendar.SECOND, 0);
            current.set(Calendar.MILLISECOND, 0);

            Calendar date = Calendar.getInstance();
            date.set(Calendar.DATE, 1);
            date.set(Calendar.HOUR, 12);
            date.set(Calendar.MINUTE, 0);
            date.set(Calendar.SECOND, 0);
            date.set(Calendar.MILLISECOND, 0);

            if (month > -1 && month < 12 && year > -1) {
                date.set(Calendar.MONTH, month);
                date.set(Calendar.YEAR, 2000 + year);
                Log.d("Util", "isValidDate: " + current.compareTo(date));
                // An expiry in the current month compares equal and passes, while any earlier
                // month makes current greater and fails.
                return !(current.compareTo(date) > 0);
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

}
