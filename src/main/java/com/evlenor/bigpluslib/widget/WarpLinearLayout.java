/*
 * Measures and lays out visible children in left-to-right rows, ignoring the LinearLayout
 * orientation. A row ends when the next child's width plus margins would pass the inner width.
 * onMeasure and onLayout apply the same break rule, so the rows built in layout match the measured
 * height as long as the inner width is the same. Children are top-aligned within a row, and each
 * row is shifted by the gravity value.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * LinearLayout that places its children in rows, wrapping to a new row when one is full; each row
 * is aligned by the gravity set with setGrivate (0 left, 1 right, 2 centre).
 */
public class WarpLinearLayout extends LinearLayout {

    /**
     * 0, or any value other than 1 and 2, left-aligns.
     */
    private int grivate;

    public WarpLinearLayout(Context context) {
        super(context);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGrivate(int grivate) {
        this.grivate = grivate;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0, rowHeight = 0, height = 0, maxRow = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each child is measured against the full parent specs with no width used, so children
            // are not shrunk to fit the space left in a row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The rowWidth > 0 check puts a child wider than the inner width on a row of its own
            // instead of leaving an empty row. With inner width 300 and widths 120, 120 and 100,
            // the rows are 240 and 100.
            if (rowWidth > 0 && rowWidth + w > inner) {
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
            maxRow = Math.max(maxRow, rowWidth);
        }
        // Adds the last row, which the loop has not added; with no visible children the height is
        // just the padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY keeps the given width; otherwise the width is the widest row plus padding,
        // capped by the spec size unless that size is 0, which is treated as no cap.
        int measuredWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width
                : Math.min(width == 0 ? Integer.MAX_VALUE : width, maxRow + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The inner width comes from the final bounds, which may differ from the measure spec.
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int start = 0;
        // Each pass collects one row from start to end, skipping GONE children, then places it;
        // end always advances past at least one child, so the loop ends.
        while (start < getChildCount()) {
            int rowWidth = 0, rowHeight = 0, end = start;
            for (; end < getChildCount(); end++) {
                View child = getChildAt(end);
                if (child.getVisibility() == GONE) continue;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                if (rowWidth > 0 && rowWidth + w > inner) break;
                rowWidth += w;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            // Right (1) shifts the row by the free space and centre (2) by half of it: inner width
            // 300 with a row of 240 gives offsets of 60 and 30.
            int left = getPaddingLeft() + (grivate == 1 ? inner - rowWidth : grivate == 2 ? (inner - rowWidth) / 2 : 0);
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin, ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // The next row starts below the tallest child of this one.
            top += rowHeight;
            start = end;
        }
    }
}
