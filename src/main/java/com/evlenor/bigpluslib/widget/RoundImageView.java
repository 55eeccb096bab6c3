/*
 * An ImageView that draws its drawable as a circle or a rounded rectangle by painting with a
 * BitmapShader instead of drawing the image directly. onMeasure makes circle views square and sets
 * the radius, onSizeChanged builds the rectangle for the rounded type, and each onDraw rebuilds
 * the shader from the current drawable. When needCut is set, the bitmap is first centre-cropped to
 * the view's aspect ratio. Type and corner radius come from XML attributes and are kept across
 * instance-state save and restore.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.evlenor.bigpluslib.R;
import com.evlenor.bigpluslib.image.BitmapUtils;

/**
 * 圆形或圆角图片：圆形直接用canvas.drawCircle绘制，圆角用canvas.drawRoundRect绘制
 */
public class RoundImageView extends ImageView {
    /**
     * 类型：圆形或者圆角
     */
    private int type;
    /**
     * 图片的类型，圆形
     */
    public final static int TYPE_CIRCLE = 0;
    /**
     * 图片的类型，圆角
     */
    public final static int TYPE_ROUND = 1;
    /**
     * 圆角大小的默认值
     */
    private static final int BORDER_RADIUS_DEFAULT = 10;

    /**
     * 圆角的大小
     */
    private int borderRadius;

    /**
     * Side of the square in circle mode, set in onMeasure and used to scale the shader.
     */
    private int size;
    /**
     * Half of size; also used as both centre coordinates of the circle.
     */
    private int radius;
    private Paint paint;
    private Matrix matrix;
    private BitmapShader shader;
    private RectF rectF;
    /**
     * When true, the bitmap is centre-cropped to the view's aspect ratio before scaling.
     */
    private boolean needCut = false;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);
        /**
         * 获得我们所定义的自定义属性
         */
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lib_RoundImageView);

        // Cursoms attrs
        borderRadius = a.getDimensionPixelSize(R.styleable.lib_RoundImageView_lib_borderRadius, dp2px(BORDER_RADIUS_DEFAULT));
        // Type defaults to circle; the radius attribute is read in pixels, with a default of 10 dp
        // converted through dp2px.
        type = a.getInt(R.styleable.lib_RoundImageView_lib_type, TYPE_CIRCLE);
        a.recycle();
    }

    /**
     * drawableToBitmap
     *
     * @param drawable drawable
     * @return Bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's bitmap is used directly, with no rendering step.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are rendered at their intrinsic size, or at the view size when they
        // have none. Bitmap.createBitmap rejects a width or height of 0 or less.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0) {
            w = getWidth();
        }
        if (h <= 0) {
            h = getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    private void updateShader() {

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Bitmap bmp = drawableToBitmap(drawable);
        if (needCut) {
            int bmpWidth = bmp.getWidth(), bmpHeight = bmp.getHeight();

            // Compares aspect ratios by cross-multiplying. A 400x200 bitmap in a 100x100 view
            // gives 40000 > 20000, so the width becomes 200*100/100 = 200 and the crop starts at x
            // = (400-200)/2 = 100.
            if (bmpWidth * this.getHeight() > bmpHeight * this.getWidth()) {
                bmpWidth = bmpHeight * this.getWidth() / this.getHeight();
                bmp = BitmapUtils.crop(bmp, (bmp.getWidth() - bmpWidth) / 2, 0, bmpWidth, bmpHeight);
            } else if (bmpWidth * this.getHeight() < bmpHeight * this.getWidth()) {
                bmpHeight = bmpWidth * this.getHeight() / this.getWidth();
                bmp = BitmapUtils.crop(bmp, 0, (bmp.getHeight() - bmpHeight) / 2, bmpWidth, bmpHeight);
            }
        }
        shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Rounded mode scales each axis on its own to fill the view, so a 200x100 bitmap in a
        // 100x100 view gets scaleX 0.5 and scaleY 1, and it is stretched unless needCut made the
        // ratios match.
        if (type == TYPE_ROUND) {
            float scaleX = 1.0f;
            float scaleY = 1.0f;
            if (bmp.getWidth() != getWidth()) {
                scaleX = getWidth() * 1.0f / bmp.getWidth();
            }
            if (bmp.getHeight() != getHeight()) {
                scaleY = getHeight() * 1.0f / bmp.getHeight();
            }
            matrix.setScale(scaleX, scaleY);
        } else if (type == TYPE_CIRCLE) {
            int bSize = Math.min(bmp.getWidth(), bmp.getHeight());
            float scale = size * 1.0f / bSize;//缩放因子
            matrix.setScale(scale, scale);
        }
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
    }


    /**
     * Converts using the display density and truncates the result to an int.
     */
    public int dp2px( int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        // Rebuilding the shader on every draw means a new drawable or needCut value shows on the
        // next frame.
        updateShader();
        if (type == TYPE_ROUND) {
            // rectF comes from onSizeChanged or setType, and borderRadius is used for both corner
            // radii.
            canvas.drawRoundRect(rectF, borderRadius, borderRadius, paint);
        } else {
            // The centre and radius are the same value, placing the circle in the top-left
            // size-by-size square, which after onMeasure is the whole view.
            canvas.drawCircle(radius, radius, radius, paint);
        }

    }


    @Override
    protected void onMeasure(int widthMeasure, int heightMeasure) {
        super.onMeasure(widthMeasure, heightMeasure);
        // Circle mode takes the smaller measured side, so 300x200 becomes 200x200 with radius 100;
        // rounded mode keeps the parent's measurement.
        if (type == TYPE_CIRCLE) {
            size = Math.min(getMeasuredWidth(), getMeasuredHeight());
            radius = size / 2;
            setMeasuredDimension(size, size);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Only Bundles made by onSaveInstanceState are unwrapped; the ImageView's own state is
            // the parcelable stored inside them.
            super.onRestoreInstanceState(bundle.getParcelable("state_instance"));
            type = bundle.getInt("state_type");
            borderRadius = bundle.getInt("state_border_radius");
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("state_instance", super.onSaveInstanceState());
        // Saves the type and the radius in pixels under keys that onRestoreInstanceState reads
        // back.
        bundle.putInt("state_type", type);
        bundle.putInt("state_border_radius", borderRadius);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Circle mode needs no rectangle, because its size and radius come from onMeasure.
        if (type == TYPE_ROUND)
            rectF = new RectF(0, 0, w, h);
    }

    /**
     * 是否需要裁切
     * @param needCut 是否需要裁切
     */
    public void setNeedCut(boolean needCut) {
        this.needCut = needCut;
    }

    public void setBorderRadius(int borderRadius) {
        // Takes dp, unlike the XML attribute, which is already in pixels; 8 at density 2 stores
        // 16.
        int pxVal = dp2px(borderRadius);
        if (this.borderRadius != pxVal) {
            this.borderRadius = pxVal;
            invalidate();//调用ondraw()
        }
    }


    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            // Unknown values fall back to circle.
            if (this.type != TYPE_ROUND && this.type != TYPE_CIRCLE) {
                this.type = TYPE_CIRCLE;
            }
            if (this.type == TYPE_ROUND) {
                // Built from the current size because onSizeChanged runs only when the size
                // changes; requestLayout then lets onMeasure square the view, or leave it as the
                // parent measured it.
                rectF = new RectF(0, 0, getWidth(), getHeight());
            }
            requestLayout();
        }
    }

}
