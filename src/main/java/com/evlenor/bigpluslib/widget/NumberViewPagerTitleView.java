/*
 * A tab title for a MagicIndicator navigator, built as a LinearLayout whose children are added
 * from outside. As the pager scrolls, onEnter and onLeave blend a TextView's text colour between
 * the normal and selected colours, and onSelected and onDeselected only toggle the enabled state
 * of the second child. The selection callbacks need at least two children, and onEnter colours
 * only the first child, and only if it is a TextView.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class NumberViewPagerTitleView extends LinearLayout implements IPagerTitleView {
    private int selectedColor, normalColor;


    public NumberViewPagerTitleView(Context context) {
        this(context, null);

    }

    public NumberViewPagerTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public NumberViewPagerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are red when selected and white otherwise; the setters below change the colours
        // used by later callbacks.
        selectedColor = Color.RED;
        normalColor = Color.WHITE;
    }

    @Override
    public void onDeselected(int index, int totalCount) {

        // Only child 1's enabled state changes here; the text colour is left to onEnter and
        // onLeave.
        getChildAt(1).setEnabled(false);
    }

    @Override

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
        // enterPercent 0 gives normalColor and 1 gives selectedColor, with each ARGB channel
        // blended in between, so 0.5 gives the midpoint.
        int color = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
        View childAt = getChildAt(0);
        if (childAt instanceof TextView) {
            ((TextView) childAt).setTextColor(color);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) { // 选中

        getChildAt(1).setEnabled(true);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 离开
        int color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);

        // Unlike onEnter, this colours the first TextView found among all children, not only child
        // 0, and stops after that one.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setTextColor(color);
                break;
            }
        }

    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
