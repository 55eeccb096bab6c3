/*
 * Keeps one offset, mIndicator's current position, and moves every child by it. During a drag or a
 * 200 ms animation, moveTo shifts the children with offsetTopAndBottom, and onLayout applies the
 * same offset again so a relayout keeps it. The status goes INIT, PREPARE, LOADING, COMPLETE and
 * back to INIT, and each step is announced to the registered RefreshUIHandlers; the
 * RefreshListener hears only when loading starts. A drag is taken from the children only when the
 * finger moves down past the touch slop, the content is scrolled to its top and no refresh is
 * running.
 */
package com.evlenor.bigpluslib.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container: the header sits above the content; pulling the content down past the
 * refresh offset and releasing (or autoRefresh) calls the RefreshListener, refreshComplete scrolls back.
 */
public class RefreshFrameLayout extends FrameLayout {

    /**
     * INIT becomes PREPARE on the first move below 0 or in autoRefresh; PREPARE becomes LOADING on
     * a release past the refresh offset or in autoRefresh; LOADING becomes COMPLETE in
     * refreshComplete; PREPARE or COMPLETE return to INIT at offset 0 when not under touch.
     */
    public static final byte STATUS_INIT = 1;
    public static final byte STATUS_PREPARE = 2;
    public static final byte STATUS_LOADING = 3;
    public static final byte STATUS_COMPLETE = 4;

    /**
     * Finger travel is divided by this: 17 px of finger movement moves the content 10 px.
     */
    private static final float RESISTANCE = 1.7f;

    private final List<RefreshUIHandler> mUIHandlers = new ArrayList<>();
    private final RefreshIndicator mIndicator = new RefreshIndicator();
    private final int mTouchSlop;
    /**
     * 56 dp in pixels, for example 168 at density 3; the lower bound of getRefreshOffset.
     */
    private final int mMinRefreshOffset;
    private View mHeaderView;
    private RefreshListener mRefreshListener;
    private byte mStatus = STATUS_INIT;
    /**
     * mDownY is where the gesture began, for the slop test; mLastY is the finger Y that matches
     * the current offset.
     */
    private float mDownY, mLastY;
    /**
     * True from drag start until up or cancel; refreshComplete reads it so it doesn't animate the
     * content away from under the finger.
     */
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public RefreshFrameLayout(Context context) {
        this(context, null);
    }

    public RefreshFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinRefreshOffset = (int) (56 * context.getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addRefreshUIHandler(RefreshUIHandler handler) {
        // Null and duplicate handlers are ignored; handlers are called in the order they were
        // added.
        if (handler != null && !mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void setOnRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_LOADING;
    }

    /**
     * From INIT it passes through prepare, so handlers see prepare before begin; from PREPARE or
     * COMPLETE it goes straight to loading, then animates to the refresh offset.
     */
    public void autoRefresh() {
        if (mStatus == STATUS_LOADING) {
            return;
        }
        if (mStatus == STATUS_INIT) {
            prepare();
        }
        startLoading();
        scrollTo(getRefreshOffset());
    }

    public void startRefresh() {
        autoRefresh();
    }

    /**
     * Only acts while loading. During a drag the content stays put, and the release then scrolls
     * to 0 because the status is no longer LOADING.
     */
    public void refreshComplete() {
        if (mStatus != STATUS_LOADING) {
            return;
        }
        mStatus = STATUS_COMPLETE;
        for (RefreshUIHandler handler : mUIHandlers) {
            handler.onUIRefreshComplete(this);
        }
        if (!mDragging) {
            scrollTo(0);
        }
    }

    public void finishRefresh() {
        refreshComplete();
    }

    /**
     * Subclass hook, called after the UI handlers on every change of offset.
     */
    protected void onPositionChange(boolean isUnderTouch, byte status, RefreshIndicator indicator) {
    }

    /**
     * The first child that isn't the header; null when the header is the only child or there are
     * none.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The larger of 56 dp and the header's measured height: a 200 px header with a 168 px minimum
     * gives 200.
     */
    private int getRefreshOffset() {
        return Math.max(mMinRefreshOffset, mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight());
    }

    private void prepare() {
        mStatus = STATUS_PREPARE;
        for (RefreshUIHandler handler : mUIHandlers) {
            handler.onUIRefreshPrepare(this);
        }
    }

    private void startLoading() {
        mStatus = STATUS_LOADING;
        for (RefreshUIHandler handler : mUIHandlers) {
            handler.onUIRefreshBegin(this);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshBegin(this);
        }
    }

    /**
     * Shifts the children by the difference instead of laying them out again: from 50 to 80 each
     * child moves 30 px. The reset check runs even when the offset doesn't change, so scrollTo(0)
     * at 0 still returns a finished refresh to INIT.
     */
    private void moveTo(int pos, boolean underTouch) {
        int old = mIndicator.getCurrentPos();
        if (pos != old) {
            if (mStatus == STATUS_INIT && pos > 0) {
                prepare();
            }
            mIndicator.setCurrentPos(pos);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetTopAndBottom(pos - old);
            }
            invalidate();
            for (RefreshUIHandler handler : mUIHandlers) {
                handler.onUIPositionChange(this, underTouch, mStatus, mIndicator);
            }
            onPositionChange(underTouch, mStatus, mIndicator);
        }
        // Not while under touch: dragging back to 0 keeps PREPARE so the user can pull again, and
        // the reset happens on release through scrollTo(0).
        if (pos == 0 && !underTouch && mStatus != STATUS_LOADING && mStatus != STATUS_INIT) {
            mStatus = STATUS_INIT;
            for (RefreshUIHandler handler : mUIHandlers) {
                handler.onUIReset(this);
            }
        }
    }

    /**
     * Cancels any running animation first. When the target is already reached, moveTo is still
     * called so the reset check runs; otherwise each animation frame calls moveTo as not under
     * touch.
     */
    private void scrollTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        int from = mIndicator.getCurrentPos();
        if (from == target) {
            moveTo(target, false);
            return;
        }
        mAnimator = ValueAnimator.ofInt(from, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> moveTo((Integer) animation.getAnimatedValue(), false));
        mAnimator.start();
    }

    /**
     * Only a downward move from the press point counts, and only when the content can't scroll
     * further up.
     */
    private boolean canStartDrag(float y) {
        View content = getContentView();
        return y - mDownY > mTouchSlop && mStatus != STATUS_LOADING
                && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartDrag(ev.getY())) {
                    mDragging = true;
                    // Restarts tracking here so the slop distance isn't added to the offset.
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        // Once a drag has started, the rest of the gesture goes to onTouchEvent instead of the
        // child.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                // Returning true on down keeps the following events coming when no child takes the
                // press.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartDrag(ev.getY())) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                if (mDragging) {
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    int cur = mIndicator.getCurrentPos();
                    // With cur 100 and a 34 px finger move, pos is 100 + 20 = 120 and mLastY moves
                    // 20 * 1.7 = 34, so movement lost to the int cast carries over. When pos is
                    // below 0, mLastY snaps to the finger so upward overshoot isn't stored, and
                    // the offset stays at 0.
                    int pos = (int) (cur + (ev.getY() - mLastY) / RESISTANCE);
                    mLastY = pos < 0 ? ev.getY() : mLastY + (pos - cur) * RESISTANCE;
                    moveTo(Math.max(0, pos), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Loading starts only from PREPARE past the offset. Then a running refresh
                    // settles at the offset, and any other status, COMPLETE included, scrolls back
                    // to 0.
                    if (mStatus == STATUS_PREPARE && mIndicator.getCurrentPos() >= getRefreshOffset()) {
                        startLoading();
                    }
                    scrollTo(mStatus == STATUS_LOADING ? getRefreshOffset() : 0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Gravity is ignored: each child sits at the top-left padding and margins plus the current
     * offset, and the header is raised by its own height so at offset 0 it ends exactly at the top
     * edge.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int pos = mIndicator.getCurrentPos();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childLeft = getPaddingLeft() + lp.leftMargin;
            int childTop = getPaddingTop() + lp.topMargin + pos
                    - (child == mHeaderView ? child.getMeasuredHeight() : 0);
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }
}
