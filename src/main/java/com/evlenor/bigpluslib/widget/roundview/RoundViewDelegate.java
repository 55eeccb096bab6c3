/*
 * Reads the rv_ attributes once, then every setter, and each layout in half-height mode, builds a
 * new GradientDrawable and sets it as the view's background. When any per-corner radius is above
 * 0, the four corner values replace the single radius. A view with no rv_ attribute keeps its own
 * background until a setter or setBgSelector is called.
 */
package com.evlenor.bigpluslib.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.evlenor.bigpluslib.R;

/**
 * Draws the rounded background (fill colour, stroke, corner radii) of a round view.
 */
public class RoundViewDelegate {

    private final View view;
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private int cornerRadius;
    private int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    private boolean radiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lib_RoundView);
        backgroundColor = a.getColor(R.styleable.lib_RoundView_rv_backgroundColor, 0);
        strokeColor = a.getColor(R.styleable.lib_RoundView_rv_strokeColor, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.lib_RoundView_rv_strokeWidth, 0);
        cornerRadius = a.getDimensionPixelSize(R.styleable.lib_RoundView_rv_cornerRadius, 0);
        radiusHalfHeight = a.getBoolean(R.styleable.lib_RoundView_rv_isRadiusHalfHeight, false);
        // getIndexCount counts only the lib_RoundView attributes actually present, so it is 0 for
        // a plain view.
        boolean styled = a.getIndexCount() > 0;
        a.recycle();
        if (styled) setBgSelector();
    }

    public void onLayout() {
        if (radiusHalfHeight) setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public int getTopLeftRadius() {
        return topLeftRadius;
    }

    public void setTopLeftRadius(int radius) {
        topLeftRadius = radius;
        setBgSelector();
    }

    public int getTopRightRadius() {
        return topRightRadius;
    }

    public void setTopRightRadius(int radius) {
        topRightRadius = radius;
        setBgSelector();
    }

    public int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public void setBottomLeftRadius(int radius) {
        bottomLeftRadius = radius;
        setBgSelector();
    }

    public int getBottomRightRadius() {
        return bottomRightRadius;
    }

    public void setBottomRightRadius(int radius) {
        bottomRightRadius = radius;
        setBgSelector();
    }

    public void setBgSelector() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        // Half-height mode: a 48 px tall view gets 24 px. Before the first layout the height is 0,
        // so cornerRadius is used until onLayout rebuilds the drawable.
        int radius = radiusHalfHeight && view.getHeight() > 0 ? view.getHeight() / 2 : cornerRadius;
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
            // Pairs of x and y radii in the order top-left, top-right, bottom-right, bottom-left;
            // with topLeft 16 and the others 0, only the top-left corner is rounded.
            drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        } else {
            drawable.setCornerRadius(radius);
        }
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
