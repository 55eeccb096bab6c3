/*
 * Shows the remaining time as days plus hh:mm:ss, updating once a second on the main thread.
 * setActivityTime records how far the server clock is from the device clock. Each tick then
 * computes the server's current time as device time plus that offset and chooses not started,
 * ongoing or ended. The listener hears only state changes, and ticking stops once the state is
 * ended or the view is detached.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Date;
import java.util.Locale;

/**
 * Counts down to an activity's start, then to its end, on the server's clock.
 */
public class CountDownView extends TextView {
    public static final int STATE_NOT_STARTED = -1;
    public static final int STATE_ONGOING = 0;
    public static final int STATE_ENDED = 1;
    /**
     * Sentinel meaning that no state has been computed yet, so the next update always differs and
     * notifies.
     */
    private static final int STATE_NONE = Integer.MIN_VALUE;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::update;
    /**
     * Server time minus device time, in milliseconds.
     */
    private long clockOffset;
    private long startTime;
    private long endTime;
    private int state = STATE_NONE;
    private OnCountDownListener listener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With notifyNow, a listener set after the times reports the current state at once.
     */
    public void setCountDownListener(boolean notifyNow, OnCountDownListener listener) {
        this.listener = listener;
        // Without a computed state there is nothing to report yet.
        if (notifyNow && state != STATE_NONE && listener != null) {
            listener.onStateChanged(state, state == STATE_ONGOING);
        }
    }

    public void setActivityTime(Date currentDate, Date startDate, Date endDate) {
        // For example, a server time of 10:00:05 against a device time of 10:00:00 gives an offset
        // of 5000.
        clockOffset = currentDate.getTime() - System.currentTimeMillis();
        startTime = startDate.getTime();
        endTime = endDate.getTime();
        // Resetting the state means the listener hears the state for the new times even when it
        // equals the old one.
        state = STATE_NONE;
        // Drops any pending tick so that two loops never run at once.
        handler.removeCallbacks(tick);
        update();
    }

    private void update() {
        long now = System.currentTimeMillis() + clockOffset;
        int newState;
        long left;
        if (now < startTime) {
            newState = STATE_NOT_STARTED;
            left = startTime - now;
        } else if (now < endTime) {
            newState = STATE_ONGOING;
            left = endTime - now;
        } else {
            newState = STATE_ENDED;
            // At or past the end the display shows "0天00:00:00".
            left = 0;
        }
        setText(format(left));
        if (newState != state) {
            state = newState;
            if (listener != null) {
                listener.onStateChanged(state, state == STATE_ONGOING);
            }
        }
        // An ended countdown posts no further tick, so the loop stops by itself.
        if (state != STATE_ENDED) {
            handler.postDelayed(tick, 1000);
        }
    }

    static String format(long millis) {
        // Integer division drops partial seconds. For example, 90061000 ms is 90061 s, which is 1
        // day and 3661 s, and gives "1天01:01:01".
        long seconds = millis / 1000;
        long days = seconds / 86400;
        return String.format(Locale.CHINA, "%d天%02d:%02d:%02d", days, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop when the view leaves the window, so the handler no longer runs the tick.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface OnCountDownListener {
        void onStateChanged(int state, boolean isStarted);
    }
}
