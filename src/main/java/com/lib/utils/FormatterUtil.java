package com.lib.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FormatterUtil {

    /**
     * "1234.5" gives "1,234.50"; text that is no number is returned as it is.
     */
    public static String getDecimalFormatWithCommas(String number) {
        try {
            return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(number.trim()));
        } catch (Exception e) {
            return number;
        }
    }
}
