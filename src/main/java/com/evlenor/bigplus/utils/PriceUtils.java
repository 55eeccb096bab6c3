package com.evlenor.bigplus.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceUtils {

    /**
     * At most two decimals, no trailing zeros: "2999.0" gives "2999", "1234.567" gives "1234.57".
     * Empty input gives "", text that is not a number is returned as is.
     */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        try {
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
