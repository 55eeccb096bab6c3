package com.evlenor.bigpluslib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MoneyUtils {

    /** The amount in the DecimalFormat pattern, rounded half up; null counts as zero. */
    public static String format(BigDecimal amount, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(amount == null ? BigDecimal.ZERO : amount);
    }

    public static String formatAmount(BigDecimal amount, String pattern) {
        return format(amount, pattern);
    }
}
