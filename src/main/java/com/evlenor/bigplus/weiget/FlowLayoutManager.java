/*
 * Lays out RecyclerView items left to right and wraps to a new row when an item does not fit the
 * space left, then scrolls the whole block vertically. onMeasure does all the work. It gets a view
 * for every adapter position, measures it and keeps it in viewCache, computes each item's bounds
 * into itemRects, and sets the measured height from the rows and the height spec. onLayoutChildren
 * only places the cached views at the stored bounds, so it needs onMeasure to have run for the
 * same item count. scrollVerticallyBy keeps verticalOffset between zero and totalHeight minus
 * contentHeight.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private final String TAG = getClass().getName();
    private SparseArray<View> viewCache = new SparseArray<>();
    /**
     * Decorated bounds of each item by adapter position, in this view's coordinates including
     * padding, filled in onMeasure.
     */
    private SparseArray<Rect> itemRects = new SparseArray<>();
    //竖直方向偏移量
    private int verticalOffset;
    /**
     * Height from the top padding to the lowest item bottom, with padding excluded.
     */
    private int totalHeight;
    private int contentWidth;
    /**
     * Measured height minus vertical padding, so totalHeight minus contentHeight is the scroll
     * range.
     */
    private int contentHeight;

    public FlowLayoutManager(Context context, boolean returnRequested) {
        super();
        this.returnRequested = returnRequested;
    }


    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    //为 true 时竖直滑动返回请求的距离，而不是实际滑动的距离
    private boolean returnRequested;

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        //将之前所有的View回收
        removeAllViews();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //按照正常流式布局方式
        verticalOffset = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = viewCache.get(i);
            Rect rect = itemRects.get(i);
            layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom);
        }
    }


    // onMeasure measures the children itself and sets the size, so RecyclerView must hand it the item count first.
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            Log.d(TAG, "WidthMode is unspecified.");
        }

        // अटैच्ड स्क्रैप/कैश व्यू को रिसायकल बिन में वापस ले जाएं।
        detachAndScrapAttachedViews(recycler);
        recycler.clear();
        viewCache.clear();
        int offsetX = getPaddingLeft();
        int offsetY = getPaddingTop();
        // Bottom of the lowest item placed so far; it starts at the top padding and becomes the
        // top of the next row.
        int lineMaxHeight = offsetY;
        //摆放子view
        totalHeight = 0;
        contentWidth = widthSize - getPaddingRight() - getPaddingLeft();
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Ask the view to figure out it's preferred size
            measureChildWithMargins(child, 0, 0);
            // Children are cached by adapter position; the placement loop below and onLayoutChildren read them
            // back by the same index.
            viewCache.put(i, child);
        }
        for (int w = 0; w < getItemCount(); w++) {
            View view = viewCache.get(w);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // The space left runs from offsetX to the right content edge at paddingLeft plus
            // contentWidth. With paddingLeft 10, contentWidth 300, offsetX 250 and width 70, 70 is
            // more than 60, so the item starts a row at x 10.
            if (width > contentWidth + getPaddingLeft() - offsetX) {
                //换至下一行
                offsetX = getPaddingLeft();
                offsetY = lineMaxHeight;
            }
            //保存每行view的位置
            Rect rect = new Rect(offsetX, offsetY, offsetX + width, offsetY + height);
            itemRects.put(w, rect);
            // The value only grows, so each new row starts below every item placed before it.
            lineMaxHeight = rect.bottom > lineMaxHeight ? rect.bottom : lineMaxHeight;
            offsetX += width;
        }
        //最后实际内容总高，去掉最上层的Padding距离
        totalHeight = lineMaxHeight - getPaddingTop();
        // Example: top and bottom padding 10 and lineMaxHeight 510 give totalHeight 500 and
        // actualHeight 520. Under AT_MOST 400, finalHeight is 400 and contentHeight 380, so the
        // scroll range is 120.
        int actualHeight = totalHeight + getPaddingTop() + getPaddingBottom();
        int finalHeight = 0;
        if (heightMode == View.MeasureSpec.EXACTLY) {
            finalHeight = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            finalHeight = actualHeight > heightSize ? heightSize : actualHeight;
        } else {
            finalHeight = actualHeight;
        }
        contentHeight = finalHeight - getPaddingTop() - getPaddingBottom();
        setMeasuredDimension(widthSize, finalHeight);
    }

    //竖直方向滑动
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //实际要滑动的距离
        int travel = dy;
        // Scrolling happens only when the content is taller than the space inside the padding.
        // Otherwise nothing moves.
        if (totalHeight - contentHeight > 0) {
            //如果滑动到最顶部
            if (verticalOffset + dy < 0) {
                // Example with range 120 and verticalOffset 100: dy 50 is cut to travel 20, and dy
                // -150 is cut to -100.
                travel = 0 - verticalOffset;
            } else if (verticalOffset + dy > totalHeight - contentHeight) { //如果滑动到最底部
                travel = totalHeight - contentHeight - verticalOffset;
            }
            verticalOffset += travel;
            //平移容器内的item
            offsetChildrenVertical(-travel);
        } else {
            travel = 0;
        }
        // RecyclerView takes the return value as the distance consumed.
        return returnRequested ? dy : travel;
    }

    @Override
    public boolean canScrollHorizontally() {
        // scrollHorizontallyBy reports the whole dx as consumed but does not move any children.
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return dx;
    }


}
