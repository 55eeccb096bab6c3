/*
 * Draws a battery: a filled head centred on top, an outlined shell, a filled block whose height
 * follows the charge level, and a status label near the bottom. Sizes and colours come from styled
 * attributes, which initAttributes reads in the constructor before the paints are built. setLevel
 * clamps the level, picks one of four colour and label styles, and posts a redraw. onDraw then
 * lays out the rectangles from the width and height cached in onMeasure.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evlenor.bigpluslib.R;

/**
 * 电量显示控件
 * 
 */
public class BatteryPowerView extends View {
	private Paint textPaint;
	private Paint shellPaint;
	private Paint levelPaint;
	private DrawFilter drawFilter;


	private RectF shellRect;
	private RectF headRect;
	private RectF levelRect;

	private int offlineColor;

	private int width;

	private int height;

	/**
	 * Starts at 100, so the block is full until setLevel is called.
	 */
	private int level = 100;
	/**
	 * Shown at the bottom centre. It is a fixed word per charge band, or the caller's text when
	 * offline.
	 */
	private String levelText;
	
	private int lowerPowerColor;
	private int normalPowerColor;
	private int veryLowPowerColor;

	/**
	 * 电量块圆角半径
	 */
	private int batteryCornerRadius;
	/**
	 * 边框半径
	 */
	private int shellCornerRadius;
	/**
	 * 边框线条粗细
	 */
	private int shellStrokeWidth;

	/**
	 * 头部半径
	 */
	private int shellHeadCornerRadius;
	/**
	 * 头宽
	 */
	private int shellHeadWidth;
	/**
	 * 头高
	 */
	private int shellHeadHeight;
	/**
	 * 电量间距
	 */
	private int gap;

	private int textSize;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Cached for onDraw, which computes all geometry from these two values.
		width = getMeasuredWidth();
		height = getMeasuredHeight();
	}

	public BatteryPowerView(Context context) {
		this(context, null);
	}

	public BatteryPowerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Applied to the canvas in onDraw to add anti-aliasing and bitmap filtering to everything
		// drawn.
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
		// Must run before the paints are built, because they read normalPowerColor,
		// shellStrokeWidth and textSize from it.
		initAttributes(context, attrs);
		shellPaint = new Paint();
		shellPaint.setAntiAlias(true);
		shellPaint.setColor(normalPowerColor);
		shellPaint.setStrokeWidth(shellStrokeWidth);
		shellPaint.setAntiAlias(true);

		levelPaint = new Paint();
		levelPaint.setColor(normalPowerColor);
		levelPaint.setStyle(Paint.Style.FILL);

		levelText = "正常";
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The label stays black until the first setLevel call applies a style colour.
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(textSize);

		shellRect = new RectF();
		headRect = new RectF();
		levelRect = new RectF();


	}

	private void initAttributes(Context context, AttributeSet attrs) {
		// Each attribute falls back to a library colour or dimension resource.
		// getDimensionPixelOffset truncates the pixel values to whole numbers.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.lib_BatteryPowerView);
		lowerPowerColor = ta.getColor(R.styleable.lib_BatteryPowerView_lib_batteryLowerPowerColor,getResources().getColor(R.color.lib_low_power));
		normalPowerColor = ta.getColor(R.styleable.lib_BatteryPowerView_lib_batteryNormalPowerColor,getResources().getColor(R.color.lib_normal_power));
		veryLowPowerColor = ta.getColor(R.styleable.lib_BatteryPowerView_lib_batteryVeryLowerPowerColor,getResources().getColor(R.color.lib_very_low_power));
		offlineColor = ta.getColor(R.styleable.lib_BatteryPowerView_lib_batteryOfflineColor,getResources().getColor(R.color.lib_offline_power));
		textSize = ta.getDimensionPixelOffset(R.styleable.lib_BatteryPowerView_lib_batteryTextSize,getResources().getDimensionPixelOffset(R.dimen.lib_txt26));
		batteryCornerRadius = ta.getDimensionPixelOffset(R.styleable.lib_BatteryPowerView_lib_batteryCornerRadius,getResources().getDimensionPixelOffset(R.dimen.lib_dim4));
		shellCornerRadius = ta.getDimensionPixelOffset(R.styleable.lib_BatteryPowerView_lib_batteryShellCornerRadius,getResources().getDimensionPixelOffset(R.dimen.lib_dim10));
		shellStrokeWidth = ta.getDimensionPixelOffset(R.styleable.lib_BatteryPowerView_lib_batteryShellStrokeWidth,getResources().getDimensionPixelOffset(R.dimen.lib_dim4));
		shellHeadCornerRadius = ta.getDimensionPixelOffset(R.styleable.lib_BatteryPowerView_lib_batteryShellHeadCornerRadius,getResources().getDimensionPixelOffset(R.dimen.lib_dim4));
		shellHeadWidth = ta.getDimensionPixelOffset(R.styleable.lib_BatteryPowerView_lib_batteryShellHeadWidth,getResources().getDimensionPixelOffset(R.dimen.lib_dim36));
		shellHeadHeight = ta.getDimensionPixelOffset(R.styleable.lib_BatteryPowerView_lib_batteryShellHeadHeight,getResources().getDimensionPixelOffset(R.dimen.lib_dim12));
		gap = ta.getDimensionPixelOffset(R.styleable.lib_BatteryPowerView_lib_batteryGap,getResources().getDimensionPixelOffset(R.dimen.lib_dim4));
		// The TypedArray must be recycled once every value has been read.
		ta.recycle();
	}

	private void applyLowStyle() {
		levelText = "偏低";
		textPaint.setColor(Color.parseColor("#bd790f"));
		shellPaint.setColor(lowerPowerColor);
		levelPaint.setColor(lowerPowerColor);
		// postInvalidate lets these styles be applied from a thread other than the UI thread.
		postInvalidate();
	}

	private void applyNormalStyle() {
		levelText = "正常";
		textPaint.setColor(Color.parseColor("#189031"));
		shellPaint.setColor(normalPowerColor);
		levelPaint.setColor(normalPowerColor);
		postInvalidate();
	}

	private void applyVeryLowStyle() {
		levelText = "超低";
		textPaint.setColor(Color.parseColor("#ee5a69"));
		shellPaint.setColor(veryLowPowerColor);
		levelPaint.setColor(veryLowPowerColor);
		postInvalidate();
	}

	private void setOffline(String offlineTxt) {
		levelText = offlineTxt;
		textPaint.setColor(Color.parseColor("#54565a"));
		shellPaint.setColor(offlineColor);
		levelPaint.setColor(offlineColor);
		postInvalidate();
	}

	/**
	 * Values below 0 or above 100 both become 100: -5 and 150 each draw a full block. The offline
	 * flag wins over the bands, and the clamped level still sets the block height. Bands: 50 and
	 * up is normal, 10 to 49 is low, below 10 is very low. For example, 9 gives the very-low
	 * style.
	 */
	public void setLevel(int level, boolean isOffline, String offlineTxt) {
		this.level = level;
		if (level < 0) {
			this.level = 100;
		} else if (level > 100) {
			this.level = 100;
		}
		if (isOffline) {
			setOffline(offlineTxt);
		} else {
			if (this.level >= 50) {
				applyNormalStyle();
			} else if (this.level >= 10) {
				applyLowStyle();
			} else {
				applyVeryLowStyle();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(drawFilter);
		
		// Integer division centres the head. For width 100 and head width 36, it spans 32 to 68.
		headRect.left = width / 2 - shellHeadWidth / 2;
		headRect.top = 0;
		headRect.right = width / 2 + shellHeadWidth / 2;
		headRect.bottom = shellHeadHeight;

		// Half the stroke is inset on each edge, so the outline stays inside the view. The shell
		// starts below the head.
		shellRect.left = shellStrokeWidth / 2;
		shellRect.top = shellStrokeWidth / 2 + shellHeadHeight;
		shellRect.right = width - shellStrokeWidth / 2;
		shellRect.bottom = height - shellStrokeWidth / 2;

		// The block is inset by the full stroke plus gap on each side, which leaves a clear margin
		// inside the outline.
		levelRect.left = shellStrokeWidth+gap;
		// Example: height 200, head 12, stroke 4, gap 4, level 50. The track is 200-12-8-8 = 172
		// and 172*50/100 = 86, so top = 12+4+4+86 = 106 and bottom = 192.
		levelRect.top = shellHeadHeight + shellStrokeWidth + this.gap
				+ ((height - shellHeadHeight-this.gap*2 - shellStrokeWidth*2)*(100 - level)) / 100;
		levelRect.right = width  - shellStrokeWidth-gap;
		levelRect.bottom = height - shellStrokeWidth-gap;

		// At level 0 the formula puts top at 192, the bottom, and top is pinned to bottom to
		// draw an empty block.
		if (level == 0) {
			levelRect.top = levelRect.bottom;
		}

		shellPaint.setStyle(Paint.Style.FILL);
		// The head is a filled rounded rectangle.
		canvas.drawRoundRect(headRect, shellHeadCornerRadius, shellHeadCornerRadius, shellPaint);
		// Two small squares repaint the head's bottom corners square, so the head meets the shell
		// flat.
		canvas.drawRect(headRect.left, headRect.bottom - shellHeadCornerRadius, headRect.left + shellHeadCornerRadius,
				headRect.bottom, shellPaint);
		canvas.drawRect(headRect.right - shellHeadCornerRadius, headRect.bottom - shellHeadCornerRadius, headRect.right,
				headRect.bottom, shellPaint);

		shellPaint.setStyle(Paint.Style.STROKE);//空心
		// The shell outline uses shellPaint, whose stroke width was set from shellStrokeWidth in
		// the constructor.
		canvas.drawRoundRect(shellRect, shellCornerRadius, shellCornerRadius, shellPaint);
		// levelPaint is a FILL paint. At level 0 this is a zero-height rectangle.
		canvas.drawRoundRect(levelRect, batteryCornerRadius, batteryCornerRadius, levelPaint);
		// 文字水平居中的x坐标
		float textX = width / 2;
		// 文字基线的y坐标，靠近底部
		float textY = height-shellStrokeWidth-gap - height / 10;
		canvas.drawText(levelText, textX, textY, textPaint);
	}

	public void setLevelHeight(int level) {
		// Always shows the non-offline style, so offline text is never needed here.
		setLevel(level, false, null);
	}
}
