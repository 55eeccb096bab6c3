/*
 * Attaches a global-layout listener to the first child of an activity's content frame. On each
 * layout pass, resize measures the visible window height. When that height has changed, it sets
 * the child to the root height minus the keyboard gap, or back to full height when the gap is a
 * quarter of the root or less. The instance stays reachable only through the listener it
 * registers.
 */
package com.evlenor.bigpluslib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/** Shrinks a full-screen activity's content above the soft keyboard. */
public class KeyboardResizeHelper {
    private final View content;
    private final FrameLayout.LayoutParams params;
    /**
     * Starts at 0, so the first layout with a nonzero visible height always sets a height.
     */
    private int usableHeightBefore;

    public static void assistActivity(Activity activity) {
        new KeyboardResizeHelper(activity);
    }

    private KeyboardResizeHelper(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        params = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        if (usableHeight != usableHeightBefore) {
            int fullHeight = content.getRootView().getHeight();
            int keyboard = fullHeight - usableHeight;
            // Example: a root of 2000 and a visible height of 1200 give a gap of 800, which is
            // over 500, so the height becomes 1200. A visible height of 1950 gives a gap of 50, so
            // the height stays 2000.
            params.height = keyboard > fullHeight / 4 ? fullHeight - keyboard : fullHeight;
            content.requestLayout();
            usableHeightBefore = usableHeight;
        }
    }
}
