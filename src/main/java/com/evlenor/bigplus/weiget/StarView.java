/*
 * Draws a row of star bitmaps, filled up to the current rating, and lets touches set the rating
 * when enabled. The constructor reads the bitmaps, spacing, limits, starting value and touch flag
 * from XML attributes. onMeasure sizes the view for maxStar stars, with a gap before each star and
 * one after the last, and onDraw steps the canvas across that row. Touch positions become a star
 * count through setStar, which clamps to minStar..maxStar and only redraws and notifies the
 * listener when the value changes.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evlenor.bigplus.R;

public class StarView extends View implements View.OnTouchListener {

	public interface OnStarChangeListener {

		void onStarChanged(int star);
	}

	/**
	 * Gap in pixels drawn before each star; onMeasure also adds one after the last star.
	 */
	private final int starSpacing;

	private final Bitmap	starOnBitmap;
	private final Bitmap	starOffBitmap;

	// 是否响应触摸事件
	private boolean			enabled;
	// 最小星级, 至少显示星级数
	private int				minStar;
	// 最大星级， 最多显示星级数
	private int				maxStar;
	// 当前星级
	private int				currentStar;
	// 星数改变监听
	private OnStarChangeListener	starChangeListener;

	public StarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StarView);
		
		// The on bitmap's size is used for every slot, for the measured size and for touch
		// mapping.
		this.starOnBitmap = BitmapFactory.decodeResource(context.getResources(), ta.getResourceId(R.styleable.StarView_onStarImageSrc, 0));
		this.starOffBitmap = BitmapFactory.decodeResource(context.getResources(), ta.getResourceId(R.styleable.StarView_offStarImageSrc,0));
		this.starSpacing = ta.getDimensionPixelSize(R.styleable.StarView_starSpacing, 0);
		
		this.minStar = ta.getInt(R.styleable.StarView_minStar, 1);
		this.maxStar = ta.getInt(R.styleable.StarView_maxStar, 5);
		// Clamped to min..max, so with the defaults and no curStar attribute the starting value is
		// 1, not 0.
		this.currentStar = Math.min(Math.max(minStar, ta.getInt(R.styleable.StarView_curStar, 0)), maxStar);
		this.enabled = ta.getBoolean(R.styleable.StarView_isEnableTouch, false);
		
		ta.recycle();
		setOnTouchListener(this);
	}

	// 当前星数
	public int getStar(){
		return currentStar;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.translate(0, getPaddingTop());
		for(int i = 0; i < maxStar; i++) {
			// Each star is preceded by the spacing, and the canvas then moves by the bitmap width,
			// so star i starts at spacing*(i+1)+width*i.
			canvas.translate(starSpacing, 0);
			// Stars with an index below currentStar are drawn on. For example, 3 of 5 gives three
			// on and two off.
			canvas.drawBitmap(currentStar > i ? starOnBitmap : starOffBitmap, 0, 0, null);
			canvas.translate(starOnBitmap.getWidth(), 0);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs. For example, 5 stars 40 px wide with 8 px spacing give a
		// width of 5*40+8*6 = 248 px.
		setMeasuredDimension(starOnBitmap.getWidth() * this.maxStar + starSpacing * (this.maxStar + 1),
				starOnBitmap.getHeight() + getPaddingTop() + getPaddingBottom());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!enabled) {
			return false;
		} else {
			switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Stops parents such as scroll containers from taking the drag. The case falls
				// through, so the down position also sets the rating.
				getParent().requestDisallowInterceptTouchEvent(true);
			case MotionEvent.ACTION_MOVE:
				// Adding one bitmap width rounds up. With 40 px stars and 8 px spacing, x=10 gives
				// (10+40)/48 = 1 star and x=60 gives 2.
				int pos = (int)((event.getX() + starOnBitmap.getWidth()) / (starOnBitmap.getWidth() + starSpacing));
				setStar(pos);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				getParent().requestDisallowInterceptTouchEvent(false);
				break;
			}
			// Consumes every event while enabled, so the move and up events keep arriving.
			return true;
		}
	}

	public void setEnable(boolean enable) {
		enabled = enable;
	}

	public void setMaxStar(int num) {
		// Used for clamping from the next setStar on; the size and drawing follow on the next
		// measure and draw pass.
		maxStar = num;
	}

	public void setMinStar(int num) {
		minStar = num;
	}

	public void setOnStarChangeListener(OnStarChangeListener listener) {
		starChangeListener = listener;
	}

	public void setStar(int star) {
		star = Math.min(Math.max(minStar, star), maxStar);
		final int oldStar = currentStar;
		currentStar = star;
		// Equal values, including ones clamped back to the current value, neither notify nor
		// redraw.
		if (oldStar != star) {
			if (starChangeListener != null) {
				starChangeListener.onStarChanged(star);
			}
			invalidate();
		}
	}
}
