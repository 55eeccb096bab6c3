/*
 * Draws a row of star bitmaps for a rating: the first checkStar stars use the selected image and
 * the rest use the default one, each scaled to the view height and spaced by a fixed gap. When
 * touch is enabled, the touch x position is turned into a star count and the view is redrawn.
 * Every draw then notifies the listener, so changes from setCheckStar, setStarNumber and touches
 * all reach it through onDraw.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evlenor.bigpluslib.R;
import com.evlenor.bigpluslib.utils.ScreenUtils2;

public class ScoreView extends View {

    private int size;//图片大小
    private int gap;//图片间隔
    private int state = 0;
    private int checkStar = 0;//选中的星星
    private int starNumber = 5;//星星数量
    private Paint paint;
    private boolean canTouch = true;//是否可以滑动评分
    private Context context;
    private StarChangeListener listener;

    public int getCheckStar() {
        return checkStar;
    }

    public void setStarState(int state){
        this.state  = state;
        invalidate();
    }

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
        // The 10 dp gap is converted to pixels once here and is used both for drawing positions
        // and for touch hit-testing.
        gap = ScreenUtils2.dp2px(context, 10.0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStars(canvas);
        // This runs on every draw, not only when the count changes, so the listener can be called
        // repeatedly with the same value.
        if (listener!=null)
            listener.onStarChanged(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stars are square with a side equal to the view height, and the width is not consulted;
        // size stays 0 until the first layout.
        size = h;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canTouch)
            updateCheckStar(event.getX());
        // Returning true while touch is enabled keeps this view receiving the rest of the gesture,
        // so dragging keeps updating the rating.
        return super.onTouchEvent(event) || canTouch;
    }

    /**
     * 绘制单个星星
     *
     * @param resId 资源id
     * @param index 星星序号
     */
    private void drawStar(Canvas canvas, int resId, int index) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        // The bitmap is decoded and scaled again for every star on every draw; star i is placed at
        // x = i * (size + gap) on the top edge.
        canvas.drawBitmap(scaleBitmap(bitmap, size, size), index * (size + gap), 0, paint);
    }


    /**
     * 更新选择的星星
     * 触摸时调用
     *
     * @param x x坐标
     */
    private void updateCheckStar(float x) {
        // Touches past the last star slot are ignored, which keeps the previous count.
        if (x > (size + gap) * starNumber) return;
        int index = (int) x / (size + gap);
        // A partial slot rounds up: with size 100 and gap 30 (a slot of 130), x = 200 gives 1 with
        // remainder 70, so 2 stars; x = 130 gives exactly 1; x = 0 gives 0.
        if ((int) x % (size + gap) > 0) index++;
        // Redrawing only on a real change avoids redraws, and listener calls, for every move
        // event.
        if (index != checkStar) {
            checkStar = index;
            invalidate();//重绘
        }
    }

    /**
     * 绘制星星
     */
    private void drawStars(Canvas canvas) {
        if (checkStar > 0) {//有选中的星星
            int resId = R.drawable.lib_app_score_icon_star_selected;
            for (int i = 0; i < checkStar; i++) {
                drawStar(canvas, resId, i);
            }
        }

        // This loop starts where the selected loop stopped, so each slot is drawn exactly once.
        if (checkStar < starNumber) {//没有被选中的星星
            for (int i = checkStar; i < starNumber; i++) {
                drawStar(canvas, R.drawable.lib_app_score_icon_star_default, i);
            }
        }
    }


    /**
     * 改变图片大小
     *
     * @param bitmap    源位图
     * @param newWidth  新宽度
     * @param newHeight 新高度
     * @return 新位图
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        Bitmap newBitmap = null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The factor is computed per axis, so a 50x50 source scaled to 100 gets 2.0 on both; the
        // filter flag smooths the enlarged result.
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newBitmap;
    }


    //是否可被触摸
    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }


    //设置选中的星星个数
    public void setCheckStar(int checkStar) {
        this.checkStar = checkStar;
        invalidate();
    }

    //设置显示的星星个数
    public void setStarNumber(int starNumber) {
        this.starNumber = starNumber;
        invalidate();
    }

    public interface StarChangeListener{
        void onStarChanged(ScoreView starView);
    }

    public void setStarNumberChangeListener(StarChangeListener mListener){
        listener = mListener;
    }
}
