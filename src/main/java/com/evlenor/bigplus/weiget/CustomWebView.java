/*
 * When pressed, the view asks its parents to stop intercepting touches, so a vertical or
 * horizontal drag moves the page and not the enclosing scroller. On release or cancel it lets them
 * intercept again. The event is then handled by WebView as usual.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView (a map page) inside a scrolling screen: while touched, the parents do not take the
 * gesture over.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The request travels up through every ancestor ViewGroup, not only the direct parent.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Without clearing it on up and cancel, the parents would keep ignoring later gestures
            // meant for them.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(event);
    }
}
