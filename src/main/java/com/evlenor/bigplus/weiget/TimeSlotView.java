/*
 * Shows a stay on one line as start and end month/day plus a night count, or empty text when
 * either date is null.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Shows a stay: "M月d日 - M月d日 共N晚".
 */
public class TimeSlotView extends TextView {

    public TimeSlotView(Context context) {
        this(context, null);
    }

    public TimeSlotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setDateRange(Calendar start, Calendar end) {
        if (start == null || end == null) {
            setText("");
            return;
        }
        // Nights are the whole days between the two normalized days, so the times of day do not
        // matter. For example, the 3rd at 23:00 to the 5th at 01:00 gives 2.
        long nights = TimeUnit.MILLISECONDS.toDays(dayStart(end) - dayStart(start));
        setText(String.format(Locale.CHINA, "%d月%d日 - %d月%d日 共%d晚",
                start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH),
                end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH), nights));
    }

    private static long dayStart(Calendar calendar) {
        // Works on a clone so the caller's Calendar keeps its fields.
        Calendar c = (Calendar) calendar.clone();
        // Local noon plus the zone and DST offsets puts every day on a local wall-clock scale. Any
        // two days then differ by an exact multiple of a day, so a DST change between them cannot
        // make toDays round a night away.
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() + c.get(Calendar.DST_OFFSET) + c.get(Calendar.ZONE_OFFSET);
    }
}
