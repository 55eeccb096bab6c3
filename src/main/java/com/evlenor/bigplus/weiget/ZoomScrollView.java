/*
 * Turns a downward pull at the top of the scroll into a zoom of a separate header view. While
 * scrollY is 0, the first move records where the pull starts, and later moves scale the header by
 * half the pulled distance relative to its height. Release or cancel animates the header back to
 * full size. Only the zooming moves are consumed, and every other event still reaches ScrollView.
 * Without a header, or before the header has a height, all events go straight to ScrollView.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that enlarges its header view while the top is pulled down, and restores it on
 * release.
 */
public class ZoomScrollView extends ScrollView {
    private static final float MAX_SCALE = 1.5f;
    private View zoomView;
    private float startY;
    private boolean zooming;

    public ZoomScrollView(Context context) {
        this(context, null);
    }

    public ZoomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView == null || zoomView.getHeight() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The first move at the top only records where the pull starts, and nothing is
                // scaled on it.
                if (!zooming) {
                    if (getScrollY() == 0) {
                        startY = ev.getY();
                        zooming = true;
                    }
                    break;
                }
                float distance = ev.getY() - startY;
                if (distance > 0 && getScrollY() == 0) {
                    // The scale grows by half the pull per header height, capped at MAX_SCALE.
                    // With a 400 header, a 200 pull gives 1 + 100/400 = 1.25, and any pull of 400
                    // or more gives 1.5.
                    float scale = Math.min(MAX_SCALE, 1 + distance * 0.5f / zoomView.getHeight());
                    // The pivot at the top centre makes the header grow downward and evenly to
                    // both sides.
                    zoomView.setPivotY(0);
                    zoomView.setPivotX(zoomView.getWidth() / 2f);
                    zoomView.setScaleX(scale);
                    zoomView.setScaleY(scale);
                    // Returning true keeps ScrollView from also handling this move.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the flag makes the next gesture take a new origin. The reset animation
                // runs even when nothing was scaled.
                zooming = false;
                zoomView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                break;
        }
        return super.onTouchEvent(ev);
    }
}
