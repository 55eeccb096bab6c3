/*
 * Draws a track with a highlighted span between two round thumbs, and lets one thumb be dragged at
 * a time. Values map linearly to x positions across a track inset by the thumb radius. Touches map
 * back with rounding, so dragged values are whole numbers. setRange and setValue clamp into
 * min..max, keep left ≤ right, and report changes as not from the user. Drags report each step as
 * from the user, between start and stop callbacks.
 */
package com.evlenor.bigplus.weiget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slider with two thumbs choosing a range between min and max.
 */
public class RangeSeekBar extends View {
    private static final int COLOR_TRACK = 0xFFE5E5E5;
    private static final int COLOR_PROGRESS = 0xFF00AEA9;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private float minValue = 0;
    private float maxValue = 100;
    private float leftValue = 0;
    private float rightValue = 100;
    private boolean draggingLeft;
    private boolean dragging;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The thumb radius and track thickness are 12 dp and 3 dp in pixels.
        thumbRadius = 12 * density;
        trackHeight = 3 * density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(int min, int max) {
        minValue = min;
        // A max below min collapses to min. The current values are then re-clamped into the new
        // range, which also fires onRangeChanged.
        maxValue = Math.max(min, max);
        // The int casts drop any fraction of the current values.
        setValue((int) Math.max(leftValue, minValue), (int) Math.min(rightValue, maxValue));
    }

    public void setValue(int left, int right) {
        // Arguments in the wrong order are swapped: setValue(80, 20) stores left 20 and right 80.
        leftValue = clamp(Math.min(left, right));
        rightValue = clamp(Math.max(left, right));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one thumb diameter plus the vertical padding.
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        // The track starts one radius in, so a thumb at the minimum is not clipped.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // The width is at least 1, so valueAt never divides by zero on a view that has not been
        // measured.
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - thumbRadius * 2);
    }

    private float xOf(float value) {
        float span = maxValue - minValue;
        // An empty range draws both thumbs at the track start. For range 0..100 and a track
        // starting at 30 with width 600, value 25 is drawn at 30 + 0.25 * 600 = 180.
        return trackLeft() + (span == 0 ? 0 : (value - minValue) / span * trackWidth());
    }

    private float valueAt(float x) {
        // The inverse of xOf, rounded and clamped, so touches past either end pin to min or max.
        // In the example above, x = 183 gives round(25.5) = 26.
        return clamp(Math.round(minValue + (x - trackLeft()) / trackWidth() * (maxValue - minValue)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setColor(COLOR_TRACK);
        canvas.drawRect(trackLeft(), cy - trackHeight / 2, trackLeft() + trackWidth(), cy + trackHeight / 2, paint);
        paint.setColor(COLOR_PROGRESS);
        canvas.drawRect(xOf(leftValue), cy - trackHeight / 2, xOf(rightValue), cy + trackHeight / 2, paint);
        // Each thumb is a white fill with a progress-coloured outline. The style goes back to FILL
        // for the next rectangle.
        for (float value : new float[]{leftValue, rightValue}) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(xOf(value), cy, thumbRadius, paint);
            paint.setColor(COLOR_PROGRESS);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(xOf(value), cy, thumbRadius, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the nearer thumb, with ties going left. The exception is when both thumbs
                // overlap and the touch is to their right: the right thumb is taken, so it can be
                // pulled out of the shared spot.
                draggingLeft = Math.abs(x - xOf(leftValue)) <= Math.abs(x - xOf(rightValue)) && !(leftValue == rightValue && x > xOf(rightValue));
                dragging = true;
                // Keeps scrolling parents from taking the drag; this is released again on up or
                // cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                // The chosen thumb jumps to the touch point at once.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, draggingLeft);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = valueAt(x);
        if (draggingLeft) {
            // The thumbs cannot cross: each one stops at the other's value.
            leftValue = Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
