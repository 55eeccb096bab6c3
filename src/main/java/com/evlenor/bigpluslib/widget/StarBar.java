/*
 * Draws five stars in equal cells across the width, each filled from its left edge by the part of
 * the mark that falls on it, and lets touches set the mark when canMark is true. Touches and calls
 * from code both go through setStarMark. It clamps the mark to 0..5 and rounds it up when
 * integerMark is on, so the drawn and reported marks follow those rules. The listener is told
 * after each touch change, not after setStarMark calls from code.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating bar. When marking is allowed, touching sets the mark (rounded up to whole stars
 * with setIntegerMark(true)) and tells the listener.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int STAR_SIZE_DP = 20;
    private static final int STAR_SPACING_DP = 4;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float starMark;
    private boolean canMark;
    private boolean integerMark;
    private OnStarChangeListener listener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(0xFFDDDDDD);
        fillPaint.setColor(0xFFFFB400);
    }

    public void setCanMark(boolean canMark) {
        this.canMark = canMark;
    }

    /**
     * Affects only marks set afterwards; the current mark is not re-rounded.
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        float value = Math.max(0, Math.min(STAR_COUNT, mark));
        // For example, 7 becomes 5 and -1 becomes 0; 2.3 stays 2.3, or becomes 3 with integerMark.
        starMark = integerMark ? (float) Math.ceil(value) : value;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    private float starSize() {
        // The star is as big as the view's height or a fifth of its width, whichever is smaller,
        // and is 0 before layout.
        return Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for five 20dp stars, each with 4dp of spacing, which is 120 by 20 px at density 1;
        // the parent's specs may override this.
        int size = (int) (STAR_SIZE_DP * density);
        int spacing = (int) (STAR_SPACING_DP * density);
        setMeasuredDimension(resolveSize(STAR_COUNT * (size + spacing), widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without marking, or before the view has a size, the touch goes to the normal View
        // handling.
        if (!canMark || starSize() <= 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // The x position is divided by the cell width: at width 500 each cell is 100 px, so a
            // touch at x 230 gives 2.3, or 3 with integerMark.
            setStarMark(event.getX() / (getWidth() / (float) STAR_COUNT));
            if (listener != null) listener.onStarChange(starMark);
        }
        // Consuming the DOWN event keeps the gesture's MOVE and UP events coming here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        float size = starSize();
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = cell * i + cell / 2f;
            float cy = getHeight() / 2f;
            buildStar(cx, cy, size / 2f);
            canvas.drawPath(starPath, emptyPaint);
            // Share of star i to fill: with mark 2.3, stars 0 and 1 get 1, star 2 gets 0.3 and the
            // rest get 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps the left fill share of the star's square box, so the filled copy
                // covers only that part of the grey star.
                canvas.clipRect(cx - size / 2f, 0, cx - size / 2f + size * fill, getHeight());
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        starPath.reset();
        // Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart, starting
        // straight up at -90 degrees, which gives a five-pointed star.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) starPath.moveTo(x, y); else starPath.lineTo(x, y);
        }
        starPath.close();
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
