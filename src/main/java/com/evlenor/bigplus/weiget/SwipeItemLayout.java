/*
 * Reveals a menu beside a list row by scrolling the row's own content. The first child is measured
 * to the full width and the rest are laid out after it, past the right edge, so a scrollX between
 * 0 and getMenuWidth() slides them into view. OnSwipeListener, attached to a RecyclerView, tracks
 * one touched row and at most one open row. It intercepts a touch once it becomes mostly
 * horizontal past the touch slop, feeds the moves to dragBy, and on release snaps the row open or
 * shut at half the menu width. A down on another row, or on the content of the open row, closes
 * the open row and consumes that gesture.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List row whose first child is the content and whose other children are a menu to its right,
 * revealed by swiping left. The RecyclerView drives it through OnSwipeListener.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content child always gets the row's full width, so the menu starts off screen.
            // Menu children size themselves from their own layout params.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Width is the spec size whatever its mode, and height is the tallest child.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is stretched to the row height and placed right after the one before it.
            // For example, content 1080 wide and two 200-wide buttons sit at 0, 1080 and 1280, so
            // getMenuWidth() is 400.
            child.layout(left, 0, left + child.getMeasuredWidth(), height);
            left += child.getMeasuredWidth();
        }
    }

    /**
     * Adds the measured widths of every child after the first, which is the scroll distance at
     * which the menu is fully shown. It is 0 before the first measure pass.
     */
    int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    boolean isOpen() {
        return getScrollX() > 0;
    }

    void dragBy(int dx) {
        // Clamps the new scroll to the range 0 to getMenuWidth(), so a drag can neither pull the
        // content right nor go past the menu's end. A positive dx opens the row.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx)), 0);
    }

    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    /**
     * Lets the rows of a RecyclerView be swiped open; touching elsewhere closes the open row.
     */
    public static class OnSwipeListener implements RecyclerView.OnItemTouchListener {
        /**
         * The minimum horizontal travel before a move counts as a swipe.
         */
        private final int touchSlop;
        /**
         * The row left open by the last release, or null.
         */
        private SwipeItemLayout openItem;
        private SwipeItemLayout touchedItem;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;

        public OnSwipeListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // lastX starts at the down point so the first drag step is measured from
                    // there.
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touchedItem = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A down outside the open row, including on a child that is not a
                    // SwipeItemLayout (touchedItem null), closes that row. Returning true takes
                    // the whole gesture, so the touched child never receives it.
                    if (openItem != null && openItem != touchedItem) {
                        openItem.close();
                        openItem = null;
                        return true;
                    }
                    // Within the open row, a down to the left of the menu (on the content) closes
                    // it the same way. A down on the menu falls through, so the menu's children
                    // get the tap.
                    if (openItem != null && touchedItem != null && e.getX() < touchedItem.getWidth() - touchedItem.getMenuWidth()) {
                        openItem.close();
                        openItem = null;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // The gesture is claimed only when the total travel from the down is past the
                    // slop and more horizontal than vertical. Vertical moves stay with the list's
                    // scrolling.
                    if (touchedItem != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // Stops the RecyclerView's own parent from intercepting the rest of the
                        // swipe.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging || touchedItem == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // A finger moving left gives a positive step, which scrolls the row further
                    // open.
                    touchedItem.dragBy((int) (lastX - e.getX()));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The row snaps by its position. With a 400-wide menu, a scrollX of 210 opens
                    // it and 200 closes it, because 200 > 200 is false.
                    if (touchedItem.getScrollX() > touchedItem.getMenuWidth() / 2) {
                        touchedItem.open();
                        openItem = touchedItem;
                    } else {
                        touchedItem.close();
                        openItem = null;
                    }
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
