/*
 * Makes a GridView grow to the full height of all its rows instead of scrolling, and turns taps on
 * empty space into a click. onMeasure replaces the height limit with a very large AT_MOST bound.
 * onTouchEvent remembers whether ACTION_DOWN missed every item and fires the stored listener when
 * the matching ACTION_UP also misses.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * 自动确定适配大小的GridView
 */
public class AutoSizeGridView extends GridView {

	public AutoSizeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoSizeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoSizeGridView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift keeps the size within the 30 bits a MeasureSpec can hold, so the grid reports
		// the height of every row.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	private boolean hittedOutOfBound = false;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no listener set, touches get plain GridView handling.
		if(clickListener == null) {
			return super.onTouchEvent(ev);
		}
		switch(ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			hittedOutOfBound = false;
			if(this.pointToPosition((int) ev.getX(), (int) ev.getY()) == AdapterView.INVALID_POSITION) {
				hittedOutOfBound = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Both the press and the release must land off every item. A press on an item that
			// ends in a gap does not count as a click.
			if(this.pointToPosition((int) ev.getX(), (int) ev.getY()) == AdapterView.INVALID_POSITION && hittedOutOfBound) {
				hittedOutOfBound = false;
				clickListener.onClick(this);
			}
			break;
		default:
			break;
		}
		// Every event still reaches GridView, so item clicks and scrolling keep working.
		return super.onTouchEvent(ev);
	}

	private OnClickListener clickListener;

	@Override
	public void setOnClickListener(OnClickListener l) {
		// The listener is kept here and not passed to super, so it fires only through the
		// empty-area path in onTouchEvent.
		clickListener = l;
	}

}
