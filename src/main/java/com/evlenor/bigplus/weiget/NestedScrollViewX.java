/*
 * NestedScrollView that reports each scroll position change to one optional listener, giving the
 * view together with new and old offsets.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * @descripe scroll监听
 */

public class NestedScrollViewX extends NestedScrollView {
    private OnScrollViewListener scrollListener;

    public NestedScrollViewX(Context context) {
        super(context);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener runs before the superclass handles the change, and setting it to null turns
        // reporting off.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this,l,t,oldl,oldt);

        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        scrollListener = listener;
    }

    public NestedScrollViewX(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NestedScrollViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static interface OnScrollViewListener {
        void onScrollChanged(NestedScrollViewX scrollView, int x, int y, int oldX, int oldY);
    }
}
