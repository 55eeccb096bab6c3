/*
 * Text view that draws its content rotated 45 degrees counter-clockwise about the centre of its
 * measured size.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotateTextView extends AppCompatTextView {

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //旋转画布
        canvas.rotate(-45, this.getMeasuredWidth() / 2, this.getMeasuredHeight() / 2);
        // The rotation must come before the superclass draws, so the text is painted on the
        // rotated canvas.
        super.onDraw(canvas);
    }
}
