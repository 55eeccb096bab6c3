/*
 * Checks, under a plain Application, the stay range text of TimeSlotView and the output of
 * CountDownView.format.
 */
package com.evlenor.bigplus.weiget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateTextTest {

    @Test
    public void timeSlotShowsTheStayAndItsNights() {
        TimeSlotView view = new TimeSlotView(RuntimeEnvironment.getApplication());
        Calendar start = Calendar.getInstance();
        start.set(2026, Calendar.DECEMBER, 30, 18, 0);
        Calendar end = Calendar.getInstance();
        // The start hour is later than the end hour, so the span is 2 days 15 hours. Three nights
        // are still expected, so nights count calendar days across the year boundary.
        end.set(2027, Calendar.JANUARY, 2, 9, 0);
        view.setDateRange(start, end);
        assertEquals("12月30日 - 1月2日 共3晚", view.getText().toString());
    }

    @Test
    public void countDownShowsDaysAndClock() {
        // Two days, 3 hours, 4 minutes and 5 seconds plus 999 ms. The expected text drops the
        // milliseconds and pads the clock fields to two digits.
        long millis = ((2 * 24 + 3) * 3600 + 4 * 60 + 5) * 1000L + 999;
        assertEquals("2天03:04:05", CountDownView.format(millis));
    }
}
