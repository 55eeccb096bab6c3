/*
 * Tests DateRangePicker's two-tap stay selection by calling onDayClick with the position of a day
 * counted from today. The listener only records its arguments, so a null chosen means no range has
 * been reported yet. One test supplies per-night stock and a room count; the other opens the
 * picker with only a default range.
 */
package com.evlenor.bigplus.weiget.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.evlenor.bigplus.entity.gift.HotelStockEntity;
import com.evlenor.bigplus.ui.activity.gift.StandardHalfActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateRangePickerTest {
    private DateRangePicker picker;
    private Calendar[] chosen;
    private List<HotelStockEntity> chosenStock;
    private final DateRangePicker.OnDateRangeSelectedListener listener = new DateRangePicker.OnDateRangeSelectedListener() {
        @Override
        public void onDateRangeSelected(Calendar start, Calendar end, List<HotelStockEntity> selectList) {
            chosen = new Calendar[]{start, end};
            chosenStock = selectList;
        }
    };

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = DateRangePicker.from(activity);
    }

    /**
     * Days are relative to the current clock, and comparisons use only the day of the year.
     */
    private static Calendar day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    private void tap(int offset) {
        picker.onDayClick(picker.positionOf(day(offset)));
    }

    @Test
    public void secondLaterDayEndsTheStayWithItsNightsStock() {
        List<HotelStockEntity> stock = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // Days 1 and 2 have stock 2 and day 3 has stock 0, each at 199.
            stock.add(new HotelStockEntity(day(i).getTime(), i == 3 ? 0 : 2, new BigDecimal("199")));
        }
        StandardHalfActivity.Key key = new StandardHalfActivity.Key();
        key.count = 1;
        picker.show(key, stock, null, null, listener);

        tap(1);
        assertNull(chosen);
        // Ending on day 4 would include the day-3 night, which has no stock, so no range is
        // reported. The next tap shows that the start stays on day 1.
        tap(4);
        assertNull(chosen);
        tap(3);
        assertEquals(day(1).get(Calendar.DAY_OF_YEAR), chosen[0].get(Calendar.DAY_OF_YEAR));
        assertEquals(day(3).get(Calendar.DAY_OF_YEAR), chosen[1].get(Calendar.DAY_OF_YEAR));
        // Only the two nights of the stay, days 1 and 2, are passed to the listener.
        assertEquals(2, chosenStock.size());
    }

    @Test
    public void anEarlierDayRestartsTheStay() {
        picker.show(day(0), day(1), listener);
        tap(5);
        // A tap before the current start restarts the stay from that day instead of completing it.
        tap(2);
        assertNull(chosen);
        tap(3);
        assertEquals(day(2).get(Calendar.DAY_OF_YEAR), chosen[0].get(Calendar.DAY_OF_YEAR));
        assertEquals(day(3).get(Calendar.DAY_OF_YEAR), chosen[1].get(Calendar.DAY_OF_YEAR));
    }
}
