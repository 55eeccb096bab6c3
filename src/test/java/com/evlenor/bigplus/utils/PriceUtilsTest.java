/*
 * Checks that formatPrice drops trailing zeros, rounds to two decimals (1234.567 gives 1234.57),
 * returns "" for null and passes non-numeric text through unchanged.
 */
package com.evlenor.bigplus.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PriceUtilsTest {

    @Test
    public void formatsPricesWithoutTrailingZeros() {
        assertEquals("2999", PriceUtils.formatPrice("2999.0"));
        assertEquals("1500.5", PriceUtils.formatPrice("1500.50"));
        assertEquals("1234.57", PriceUtils.formatPrice("1234.567"));
        assertEquals("", PriceUtils.formatPrice(null));
        assertEquals("面议", PriceUtils.formatPrice("面议"));
    }
}
