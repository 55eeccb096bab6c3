/*
 * Single-line, centered TextView used as a MagicIndicator pager title that switches between a
 * normal and a selected text color and background. The content bounds it reports frame the text
 * rather than the whole view, so an indicator can size itself to the label.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * 自定义TextView，辅助MagicIndicator
 */
public class ImageTypeView extends TextView implements IMeasurablePagerTitleView {
    /**
     * The colors are color ints passed to setTextColor; the Bg fields are drawable resource ids
     * for setBackgroundResource, where the default 0 clears the background.
     */
    protected int normalColor;
    protected int selectedColor;
    protected int normalBg;
    protected int selectedBg;

    public ImageTypeView(Context context) {
        super(context, null);
        initStyle(context);
    }

    private void initStyle(Context context) {
        setGravity(Gravity.CENTER);
        // One line with an end ellipsis keeps long titles from wrapping.
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    /**
     * Applies the selected color and background, and onDeselected restores the normal ones. onEnter and onLeave do
     * nothing, so nothing changes gradually while scrolling.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setBackgroundResource(selectedBg);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setBackgroundResource(normalBg);
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        // Measures the text's own bounding box and centers it in the view: with getLeft 100, width
        // 80 and text 40 wide, the content spans 120 to 160. Left and right add getLeft, so they
        // are in the parent's coordinates.
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        // The height comes from font metrics rather than the measured glyphs, so titles in the
        // same font share vertical bounds. Unlike left and right, top and bottom are relative to
        // the view's own top.
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    public int getNormalBg() {
        return normalBg;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedBg() {
        return selectedBg;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setNormalBg(int normalBg) {
        this.normalBg = normalBg;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedBg(int selectedBg) {
        this.selectedBg = selectedBg;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
