/*
 * ScrollView whose height is always measured as at most 500 pixels, ignoring the height limit from
 * its parent.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
    public MaxHeightScrollView(Context context) {
        this(context,null);
    }

    @Override
    protected void onMeasure(int widthSpec,int heightSpec){
        // The value is in raw pixels, not dp, so the visible cap differs across screen densities.
        int mHeightMeasure= MeasureSpec.makeMeasureSpec(500,MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, mHeightMeasure);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
