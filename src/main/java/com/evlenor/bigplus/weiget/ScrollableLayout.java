/*
 * Vertical layout whose first child acts as a header that can be scrolled out of view until the
 * layout "sticks" at maxScrollY. Measuring adds the header height to the layout's own height, so
 * once the header is scrolled away the rest still fills it. dispatchTouchEvent scrolls the layout
 * itself during vertical drags and starts a Scroller fling on release. computeScroll then moves
 * the layout, or hands the rest of an upward fling to ScrollableViewHelper once stuck. Downward
 * movement applies only while that helper reports isAtTop.
 */
package com.evlenor.bigplus.weiget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

public class ScrollableLayout extends LinearLayout {
    /**
     * Header height minus scrollPadding, recomputed in each onMeasure; scrolling is clamped to
     * this value.
     */
    private int maxScrollY = 0;
    private int lastScrollY;
    /**
     * Last clamped y passed to scrollTo; isSticked compares it with maxScrollY.
     */
    private int currentScrollY;
    /**
     * Raw-pixel distance used by the shouldIntercept check; setScrollMinY changes it.
     */
    private int minScrollDistance = 10;
    private VelocityTracker velocityTracker;

    private boolean isFirstMove;
    private float deltaRawX;
    private float deltaRawY;
    private float downRawX;
    private float downRawY;
    private float rawX;
    private float rawY;
    private boolean shouldIntercept;
    private boolean isAtBottom;
    private ViewPager viewPager;
    private ScrollableViewHelper helper;

    private OnScrollListener scrollListener;
    private View headerView;
    private Scroller scroller;
    private float downX;
    private float lastX;
    private float downY;
    private float lastY;
    private int touchSlop;
    private DIRECTION direction;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private Context context;
    private int sdkVersion;
    private int headerHeight;
    private int minScrollY = 0;
    private boolean isDragging;
    private boolean isVerticalMove;
    private int startScrollY;
    private int scrollPadding = 0;

    public ScrollableLayout(Context context) {
        this(context,null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * True when the touch lands within the header's area in scrolled coordinates. For example,
     * touchY 100 with scrollY 50 gives 150, which is within a 200 px header, so it is true.
     */
    private void updateStickState(int touchY, int headerHeight, int scrollY) {
        int totalHeight = touchY + scrollY;
        isAtBottom = !(totalHeight > headerHeight);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private int getVelocity(int distance, int duration) {
        if (scroller == null) return 0;
        // On API 14 and up the scroller's current velocity is used; otherwise it is estimated as
        // distance divided by duration.
        return sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? ((int) scroller.getCurrVelocity()) : (distance / duration);
    }

    /**
     * Reuses the tracker across gestures and clears its old samples on each new touch.
     */
    private void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }
    private void ensureVelocityTracker() {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        helper = new ScrollableViewHelper();
        scroller = new Scroller(context);

        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
        minFlingVelocity = conf.getScaledMinimumFlingVelocity();
        maxFlingVelocity = conf.getScaledMaximumFlingVelocity();
        sdkVersion = Build.VERSION.SDK_INT;
        setOrientation(VERTICAL);
    }

    @Override
    public void computeScroll() {
        // Each frame advances the fling. An upward fling moves the layout until it sticks and then
        // passes the rest to the helper. A downward fling moves the layout only while the helper
        // reports isAtTop.
        if (scroller.computeScrollOffset()) {
            int scrollerY = scroller.getCurrY();
            if (direction == DIRECTION.UP) {
                if (isSticked()) {
                    // For example, a final y of 900 with the current y at 600 leaves 300 px. A 250
                    // ms fling with 100 ms passed leaves 150 ms, and both are handed to the
                    // helper.
                    int remainDistance = scroller.getFinalY() - scrollerY;
                    int duration = getScrollDelta(scroller.getDuration(), scroller.timePassed());
                    helper.fling(getVelocity(remainDistance, duration), remainDistance, duration);
                    scroller.forceFinished(true);
                    return;
                } else {
                    scrollTo(0, scrollerY);
                }
            } else {
                if (helper.isAtTop()) {
                    // The move is applied as the delta since the last frame. Frames spent while
                    // the helper is not at top still advance lastScrollY, so that part of the
                    // fling is dropped rather than applied later.
                    int delta = scrollerY - lastScrollY;
                    scrollTo(0, getScrollY() + delta);
                    if (currentScrollY <= minScrollY) {
                        scroller.forceFinished(true);
                        return;
                    }
                }
                // Requests another frame so computeScroll keeps running while the fling is active.
                invalidate();
            }
            lastScrollY = scrollerY;
        }
    }

    private int getScrollDelta(int duration, int timePassed) {
        return duration - timePassed;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float currentX = ev.getX();
        float currentY = ev.getY();
        // Distances from the down point are taken before the switch; on ACTION_DOWN they still
        // hold the previous gesture's values, and that case does not use them.
        int dx = (int) Math.abs(currentX - downX);
        int dy = (int) Math.abs(currentY - downY);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                shouldIntercept = false;
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                isFirstMove = true;
                isVerticalMove = true;
                downX = currentX;
                downY = currentY;
                lastX = currentX;
                lastY = currentY;
                startScrollY = getScrollY();
                updateStickState((int) currentY, headerHeight, getScrollY());
                resetVelocityTracker();
                velocityTracker.addMovement(ev);
                // A new touch stops any running fling.
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    ensureVelocityTracker();
                    velocityTracker.addMovement(ev);
                    float dScrollY = lastY - currentY;
                    //第一次滑动方向
                    if (isFirstMove) {
                        // The direction is fixed by the first axis that passes the touch slop, and
                        // later moves in the same gesture keep it.
                        if ((dx > touchSlop) && (dx > dy)) {
                            isFirstMove = false;
                            isVerticalMove = false;
                        } else if ((dy > touchSlop) && (dy > dx)) {
                            isFirstMove = false;
                            isVerticalMove = true;
                        }
                    }


                    System.out.println("isSticked()=" + isSticked() + "-----mHelper.isTop()=" + helper.isAtTop());
                    //满足竖直滑动需求
                    if ((isVerticalMove) && (dy > touchSlop) && (dy > dx) &&
                            (!isSticked() || helper.isAtTop())) {
                        if (viewPager != null) {
                            viewPager.requestDisallowInterceptTouchEvent(true);
                        }
                        // lastY minus currentY is positive when the finger moves up, which scrolls
                        // the content up; scrollBy clamps the result.
                        scrollBy(0, (int) (dScrollY + 0.5));
                    }
                    lastX = currentX;
                    lastY = currentY;
                    rawX = ev.getRawX();
                    rawY = ev.getRawY();
                    deltaRawX = (int) (rawX - downRawX);
                    deltaRawY = (int) (rawY - downRawY);
                    // shouldIntercept is false only for a clearly vertical drag: the vertical move
                    // must exceed minScrollDistance and a tenth of it must still exceed the
                    // horizontal move. For example, dy 50 and dx 4 gives 5 > 4, so it is false.
                    if (Math.abs(deltaRawY) > minScrollDistance) {
                        if (Math.abs(deltaRawY) * 0.1 > Math.abs(deltaRawX))
                            shouldIntercept = false;
                        else shouldIntercept = true;
                    } else shouldIntercept = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if ((isVerticalMove) && (dy > dx) && (dy > touchSlop)) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    // The velocity is negated, so an upward finger motion is positive and maps to
                    // UP.
                    float velocityY = -velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        direction = velocityY > 0 ? DIRECTION.UP : DIRECTION.DOWN;
                        // No fling is started upward when already stuck. The fling has no y limits
                        // because scrollTo does the clamping.
                        if (!((direction == DIRECTION.UP) && isSticked())) {
                            scroller.fling(0, getScrollY(), 0,
                                    (int) velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                            scroller.computeScrollOffset();
                            // Sets the baseline that computeScroll measures per-frame deltas from.
                            lastScrollY = getScrollY();
                            invalidate();
                        }
                    }
                    // Children get CANCEL instead of UP so the drag is not taken as a click. The
                    // action is restored because the same event object goes back to the caller.
                    if (isAtBottom || !isSticked()) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        boolean ret = super.dispatchTouchEvent(ev);
                        ev.setAction(MotionEvent.ACTION_UP);
                        return ret;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel is forwarded as-is unless the gesture was a vertical drag past the slop
                // that began within the header area.
                if ((!isVerticalMove) || (!isAtBottom) || (dx <= touchSlop && dy <= touchSlop)) {
                    break;
                } else {
                    int action = ev.getAction();
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    boolean ret = super.dispatchTouchEvent(ev);
                    ev.setAction(action);
                    return ret;
                }
        }
         // Returning true keeps every event of the gesture coming to this layout, whatever the
         // children return.
         super.dispatchTouchEvent(ev);
        return true;
    }

    public boolean isSticked() {
        return currentScrollY == maxScrollY;
    }

    public ScrollableViewHelper getHelper() {
        return helper;
    }

    public int getMaxY() {
        return maxScrollY;
    }

    @Override
    protected void onFinishInflate() {
        if (headerView != null && !headerView.isClickable()) {
            headerView.setClickable(true);
        }
        // If several children are ViewPagers, the last one is kept.
        for (int i = 0, n = getChildCount(); i < n; ++i) {
            View child = getChildAt(i);
            if ((child != null) && (child instanceof ViewPager)) {
                viewPager = (ViewPager) child;
            }
        }

        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        headerView = getChildAt(0);
        if (headerView != null) {
            // The header is measured with the parent's height spec and no used height, so its
            // measured height is its natural height within that limit.
            measureChildWithMargins(headerView, widthMeasureSpec, 0, 0, 0);
            maxScrollY = headerView.getMeasuredHeight() - scrollPadding;
            headerHeight = headerView.getMeasuredHeight();
        }

        // For example, a 1600 px parent and a 400 px header with no padding give an exact 2000 px
        // height. Scrolled by 400, the part below the header then fills all 1600 px.
        int flagHeight = MeasureSpec.getSize(heightMeasureSpec) + maxScrollY;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(flagHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The target is clamped before moving. For example, scrollY 350 with dy 100 and a max of 400
     * moves only 50.
     */
    @Override
    public void scrollBy(int dx, int dy) {
        int currentY = getScrollY();
        dy = currentY + dy;
        int maxY = this.maxScrollY;
        if (dy >= maxY) dy = maxY;
        else if (dy <= minScrollY)
            dy = minScrollY;
        super.scrollBy(dx, dy - currentY);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y >= maxScrollY)
            y = maxScrollY;
        else if (y <= minScrollY)
            y = minScrollY;
        // Every call updates currentScrollY and notifies the listener, even when the clamped value
        // has not changed.
        this.currentScrollY = y;
        if (scrollListener != null)
            scrollListener.onScroll(y, maxScrollY);
        super.scrollTo(x, y);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    /**
     * Sets the intercept distance threshold, not minScrollY, which stays 0.
     */
    public void setScrollMinY(int value) {
        this.minScrollDistance = value;
    }

    /**
     * The header sticks this many pixels early, leaving that much of its bottom visible. For
     * example, a 400 px header with padding 100 sticks at 300; requestLayout recomputes
     * maxScrollY.
     */
    public void setScrollPadding(int scrollPadding) {
        this.scrollPadding = scrollPadding;
        requestLayout();
    }

    /**
     * Direction of the last fling in content terms: UP scrolls toward the stuck position, DOWN
     * back toward the header.
     */
    enum DIRECTION {
        UP,
        DOWN
    }
}
