/*
 * A TextView that draws its text with a strike-through line, set once on the paint at
 * construction.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 横线的TextView
 */
public class HorizontalLineTextView extends AppCompatTextView {

    public HorizontalLineTextView(Context context) {
        // The shorter constructors chain into the three-argument one, so the flag is applied on
        // every construction path.
        this(context, null);
    }

    public HorizontalLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStrikeThrough();
    }

    private void applyStrikeThrough() {
        // setFlags replaces the whole flag set, so any other paint flags are cleared and only
        // strike-through and anti-aliasing remain.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
