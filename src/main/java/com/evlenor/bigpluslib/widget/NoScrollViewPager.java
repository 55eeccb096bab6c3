/*
 * A ViewPager whose swiping starts disabled and is switched with setScroll; while disabled it
 * never intercepts its children's touches and swallows its own, so pages change only through code.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean scrollEnabled;

    public NoScrollViewPager(Context context) {
        super(context);
        scrollEnabled = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: when scrolling is off the pager's own check is skipped and child views
        // keep the whole gesture.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true while disabled consumes the event without passing it to the pager's drag
        // handling.
        return scrollEnabled ? super.onTouchEvent(ev) : true;
    }

    public void setScroll(boolean isScroll){
        scrollEnabled = isScroll;
    }
}
