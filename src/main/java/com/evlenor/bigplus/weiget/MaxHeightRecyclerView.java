/*
 * RecyclerView whose height is capped at half the screen height, measured with AT_MOST so shorter
 * content stays shorter.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Read once when the view is created, so later screen size changes do not update the cap.
     */
    private int maxHeight = ScreenUtils.getScreenHeight() / 2;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }
    @Override
    protected void onMeasure(int widthSpec,int heightSpec){
        int mHeightMeasure;
        // The parent's height limit is replaced entirely, so the cap holds even when the parent
        // offers more room.
        if(maxHeight > 0) mHeightMeasure = MeasureSpec.makeMeasureSpec(maxHeight,MeasureSpec.AT_MOST);
        else mHeightMeasure= heightSpec;
        super.onMeasure(widthSpec, mHeightMeasure);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
