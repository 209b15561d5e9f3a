package com.solrilix.you.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formats for prices and counts, with a dot as decimal separator whatever the locale.
 */
public class MYDecimalFormat {

    /**
     * A price with at most two decimals and no trailing zeros: 5.0 gives "5", 5.5 gives "5.5",
     * 5.555 gives "5.56".
     */
    public static String formatPrice(double price) {
        return format(price, "0.##");
    }

    static String format(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Rounds the shortest decimal form of the double (5.555, not 5.55499...).
        return format.format(BigDecimal.valueOf(value));
    }
}
