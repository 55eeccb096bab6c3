/*
 * Wraps ViewPager's touch interception so that an IllegalArgumentException thrown while deciding
 * whether to intercept is swallowed.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores the IllegalArgumentException zoomable pages (PhotoView) can cause on
 * multi-touch.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not take the event, so the page keeps receiving
            // it.
            return false;
        }
    }
}
