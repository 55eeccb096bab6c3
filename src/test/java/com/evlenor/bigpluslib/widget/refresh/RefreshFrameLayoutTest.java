/*
 * Checks pull-to-refresh on RefreshFrameLayout with synthetic touch events under Robolectric. A
 * long drag fires the listener once and keeps refreshing until refreshComplete, a short drag fires
 * nothing, and a second autoRefresh while refreshing fires nothing until finishRefresh. setUp
 * gives the layout one child and a 1080×1920 size before any touch. After each release or finish,
 * the tests run the main looper for a second so that posted work runs before the asserts.
 */
package com.evlenor.bigpluslib.widget.refresh;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshFrameLayoutTest {

    private RefreshFrameLayout layout;
    /**
     * Counts onRefresh calls; JUnit builds a new instance for each test, so it starts at 0.
     */
    private int refreshes;

    @Before
    public void setUp() {
        layout = new RefreshFrameLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(layout.getContext()));
        // Measuring and laying out gives the layout and its child real sizes; otherwise they are 0
        // by 0 when the touches arrive.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1920);
        layout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshFrameLayout frame) {
                refreshes++;
            }
        });
    }

    private void pull(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Moves come in 50-pixel steps with both ends included: 100 to 1100 sends 21 moves, and
        // 100 to 150 sends 2.
        for (float y = fromY; y <= toY; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void longPullRefreshesAndRefreshCompleteStops() {
        pull(100, 1100);
        assertEquals(1, refreshes);
        assertTrue(layout.isRefreshing());

        layout.refreshComplete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(layout.isRefreshing());
        // After the return, the child has no offset left.
        assertEquals(0, layout.getChildAt(0).getTop());
        assertEquals(1, refreshes);
    }

    @Test
    public void shortPullDoesNotRefresh() {
        pull(100, 150);
        assertEquals(0, refreshes);
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void autoRefreshCallsListenerOnceAndFinishRefreshStops() {
        layout.autoRefresh();
        // This call comes while already refreshing and must not fire the listener again.
        layout.autoRefresh();
        assertEquals(1, refreshes);
        assertTrue(layout.isRefreshing());

        layout.finishRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(layout.isRefreshing());
    }
}
