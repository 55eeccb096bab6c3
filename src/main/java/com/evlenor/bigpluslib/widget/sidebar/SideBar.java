/*
 * Draws the labels in equal-height cells down the view and highlights the one under the finger.
 * Touch maps the Y position to a cell and reports a label only when the touched cell changes;
 * releasing clears the highlight without a callback. setSide replaces the labels and clears the
 * selection.
 */
package com.evlenor.bigpluslib.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index of letters; touching or sliding over a letter reports it to the listener.
 */
public class SideBar extends View {

    private String[] side = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted label, or -1 when none is touched.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSide(String[] side) {
        // null becomes an empty array; drawing and touch then do nothing.
        this.side = side == null ? new String[0] : side;
        choose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (side.length == 0) return;
        // Cell height, for example 540 px / 27 labels = 20 px; the ascent and descent term centres
        // the text vertically in its cell.
        float cell = getHeight() / (float) side.length;
        for (int i = 0; i < side.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
            canvas.drawText(side[i], getWidth() / 2f, cell * i + cell / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here lets the touch pass to other views.
        if (side.length == 0 || getHeight() == 0) return false;
        // Proportional position: y = 100 in a 540 px view with 27 labels gives 5, the sixth label;
        // a Y below the view gives an index past the end, which the check below skips.
        int index = (int) (event.getY() / getHeight() * side.length);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (index != choose && index >= 0 && index < side.length) {
            choose = index;
            if (listener != null) listener.onTouchingLetterChanged(side[index]);
        }
        invalidate();
        // Consumes the whole gesture so move and up events keep arriving.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
