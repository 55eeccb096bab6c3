/*
 * Makes a ListView grow to the full height of all its rows. It reports each size change to an
 * optional listener before the view's own handling runs.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoSizeListView extends ListView {

	public AutoSizeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoSizeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoSizeListView(Context context) {
		super(context);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift keeps the size within the 30 bits a MeasureSpec can hold, so the list measures
		// every row and does not scroll.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private SizeChangeListener sizeChangeListener;

	public interface SizeChangeListener {
		void onSizeChanged2(int w, int h, int oldw, int oldh);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The listener is called before super, and only when one is set. A null listener skips the
		// callback.
		if(sizeChangeListener != null) {
			sizeChangeListener.onSizeChanged2(w, h, oldw, oldh);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setOnSizeChangListener(SizeChangeListener l) {
		// Passing null removes the listener.
		sizeChangeListener = l;
	}
}
