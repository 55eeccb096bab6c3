/*
 * A wheel picker that draws a list of strings around the vertical centre, the selected one largest
 * and most opaque, the others shrinking and fading with distance. Dragging adds to scrollOffset,
 * and each time the offset passes half an item pitch the list is rotated by one, so the wheel
 * wraps round. On release a Timer task posts to a Handler every 10 ms, which eases the offset back
 * to zero and then notifies the listener. Text sizes come from onMeasure, so nothing is drawn
 * before the first measure; setData must run before setSelected, and release stops the timer and
 * handler.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 滚轮选择器
 */

public class PickerView extends View {
    /**
     * 最大的文字
     */
    private float maxTextSize = 60;
    /**
     * 最小的文字
     */
    private float minTextSize = 30;
    /**
     * 文字的最大透明度
     */
    private float maxAlpha = 255;
    /**
     * 文字最小透明度
     */
    private float minAlpha = 120;
    /**
     * 文字颜色
     */
    private int textColor = 0x333333;
    /**
     * 布局宽度
     */
    private int viewWidth;
    /**
     * 布局高度
     */
    private int viewHeight;
    /**
     * 记录选中哪个item
     */
    private int selectedIndex;
    /**
     * 滚动的效果总量
     */
    private float scrollOffset = 0;
    /**
     * android 利用 Timer 实现定时任务
     */
    private Timer timer;
    /**
     * The running settle task, or null while none runs; each tick's handler checks it to know when
     * to stop.
     */
    private ScrollTimerTask scrollTask;

    private Paint textPaint;
    /**
     * setData stores the caller's list without copying, and drags rotate it in place, so
     * selectedIndex is a position in this rotated order.
     */
    private List<String> items = new ArrayList<>();
    /**
     * An unrotated copy taken in setData; setSelected rebuilds items from it.
     */
    private List<String> originalData;
    private OnSelectListener onSelectListener;
    /**
     * Set by onMeasure; onDraw draws nothing until the sizes exist.
     */
    private boolean ready = false;

    public PickerView(Context context) {
        super(context);
        init();
    }


    private void init() {

        //  初始化计时器
        timer = new Timer();
        items = new ArrayList<>();
        //  初始化paint中的参数
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // This colour has zero alpha bits, but every draw sets alpha explicitly with setAlpha.
        textPaint.setColor(textColor);
    }


    //region 触摸效果
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp(event);
                break;
            default:
                break;
        }
        // Always consumes the event so the MOVE and UP events of the same gesture keep arriving.
        return true;
    }

    /**
     * 手指上一次的Y坐标
     */
    private float lastTouchY;

    private void onTouchDown(MotionEvent event) {
        if (scrollTask != null) {
            // Touching stops any settle animation so the finger takes over from the current
            // offset.
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onTouchMove(MotionEvent event) {
        // The offset follows the finger's movement since the last event, so moving down 10 px adds
        // 10.
        scrollOffset += event.getY() - lastTouchY;
        /*
         * 滑动偏差超过半个项高时，把列表循环移动一项，滑动效果量相应减去（或加上）一个项高。
         */
        if (scrollOffset > (minTextSize * 2.8f) / 2) {
            rotateBackward();
            scrollOffset -= minTextSize * 2.8f;
        } else if (scrollOffset < (minTextSize * (-2.8f)) / 2) {
            rotateForward();
            scrollOffset += minTextSize * 2.8f;
        }
        lastTouchY = event.getY();
        // 重绘
        invalidate();
    }


    private void onTouchUp(MotionEvent event) {
        // A drag that ends where it began needs no settling, and the listener is not notified in
        // that case.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        // The task fires at once and then every 10 ms on the Timer thread; it only posts a
        // message, so offset changes and invalidate happen on the handler's thread.
        scrollTask = new ScrollTimerTask(handler);
        timer.schedule(scrollTask, 0, 10);
    }


    //endregion

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // Font sizes scale with height: 820 px gives maxTextSize 100 and minTextSize about 83.3.
        maxTextSize = viewHeight / 8.2f;
        minTextSize = maxTextSize / 1.2f;
        ready = true;
        invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ready) {
            drawSelectedItem(canvas);
        }
    }

    /**
     * index is the distance in items from the selected one, and offset is -1 for items above and
     * +1 for items below; callers keep selectedIndex + offset * index within the list.
     */
    private void drawItem(Canvas canvas, int index, int offset) {
        //根据index(当前滚动状态)取出偏移量，选择创建该偏移量的放大因子
        float d = minTextSize * 2.8f * index + scrollOffset * offset;
        //利用函数y=1-x*x.下面函数实现创建放大因子
        float scale = computeScale(viewHeight / 4f, d);
        float baseX = (float) (viewWidth / 2.0);
        // 根据下面公式绘制当前状态下的文字大小，透明度
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        textPaint.setTextSize(size);
        textPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        // Because offset squared is 1, y = centre + offset * pitch * index + scrollOffset, so
        // every item moves with the drag. With height 820 and no drag, the item above sits at 410
        // - 233.3 = 176.7, and d 233.3 exceeds viewHeight/4 = 205, so its scale is 0: minimum size
        // and alpha.
        double offsetY = (float) (viewHeight / 2.0 + offset * d);
        // 计算开始绘制的位置
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // fm.top is negative and fm.bottom positive, so subtracting their midpoint turns the
        // wanted vertical centre into a baseline.
        float baseline = (float) (offsetY - (fm.bottom / 2.0 + fm.top / 2.0));
        canvas.drawText(items.get(selectedIndex + offset * index), baseX, baseline, textPaint);
    }

    /**
     * 绘制选中item
     *
     * @param canvas canvas
     */
    private void drawSelectedItem(Canvas canvas) {
        // Scale is 1 at rest and falls as the drag moves the selected text off centre, reaching 0
        // at 205 px on an 820 px view.
        float scale = computeScale(viewHeight / 4f, scrollOffset);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        textPaint.setTextSize(size);
        textPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float x = (float) (viewWidth / 2.0);
        double y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        float baseline = (float) (y - (fm.bottom / 2.0 + fm.top / 2.0));
        if (items != null) {
            // Skips the centre text when selectedIndex is past the end, for example with an empty
            // list.
            if (items.size() > selectedIndex) {
                canvas.drawText(items.get(selectedIndex), x, baseline, textPaint);
            }

            int i = 1;
            // Every item above and below is drawn, not only those inside the view.
            while ((selectedIndex - i) >= 0) {
                drawItem(canvas, i, -1);
                i++;
            }
            i = 1;
            while ((selectedIndex + i) < items.size()) {
                drawItem(canvas, i, 1);
                i++;
            }
        }

    }

    /**
     * 向上滚动,最上面的那个item滚到最下面,第二个item到第一
     */
    private void rotateForward() {
        // Used when a drag goes up past half a pitch: the first item moves to the end, so each
        // item shifts one place towards the top relative to selectedIndex.
        if (items != null && items.size() > 0) {
            String first = items.get(0);
            items.remove(0);
            items.add(first);
        }
    }

    private void rotateBackward() {
        if (items != null && items.size() > 0) {
            String last = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, last);
        }
    }

    private float computeScale(float maxHeight, float scrollOffset) {
        // 1 - (offset / maxHeight)^2, clamped at 0: offset 0 gives 1, half of maxHeight gives
        // 0.75, and maxHeight or more gives 0.
        float scale = (float) (1 - Math.pow(scrollOffset / maxHeight, 2));
        if (scale < 0) {
            scale = 0;
        }
        return scale;
    }

    private void notifySelected() {
        if (onSelectListener != null) {
            // Reports whatever string rotation has brought to selectedIndex, not necessarily the
            // item originally there.
            onSelectListener.onSelected(this, items.get(selectedIndex));
        }
    }


    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setData(List<String> items) {
        this.items = items;
        this.originalData = new ArrayList<>(items);
        // Starts at the middle position, e.g. 2 for both 4 and 5 items, so items can be drawn on
        // both sides.
        selectedIndex = items.size() / 2;
        invalidate();
    }

    /**
     * Starts again from the unrotated data and rotates once if the choice is near an edge. With 9
     * items, index 1 is below 9/3 = 3, so the last item moves to the front and selectedIndex
     * becomes 2, still the same string. Index 7 is above 18/3 = 6, so the first item moves to the
     * end and selectedIndex becomes 6.
     */
    public void setSelected(int index) {
        selectedIndex = index;
        items = new ArrayList<>(originalData);
        if (selectedIndex < items.size() / 3) {
            selectedIndex = selectedIndex + 1;
            List<String> list = items;
            list.add(0, list.remove(list.size() - 1));
        }
        if (selectedIndex > items.size() * 2 / 3) {
            selectedIndex = selectedIndex - 1;
            List<String> list = items;
            list.add(list.remove(0));
        }
        invalidate();
    }

    public List<String> getData() {
        // Returns the live, possibly rotated list, not a copy.
        return items == null ? new ArrayList<String>() : items;
    }

    public int getSelected() {
        return selectedIndex;
    }

    /**
     * After this both timer and handler are null, so the view is expected to take no more touch
     * input or settling.
     */
    public void release() {
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        timer = null;
        handler = null;
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Each tick moves the offset 2 px towards zero and snaps it to 0 once within 2 px: -7 goes to
     * -5, -3, -1, then 0, about 40 ms.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(scrollOffset) < 2) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    // Notifying only inside this check means only the tick that cancels the task
                    // reports, and ticks still queued find scrollTask null.
                    notifySelected();
                }
            } else {
                scrollOffset = scrollOffset - scrollOffset / Math.abs(scrollOffset) * 2;
            }
            invalidate();
        }
    };

    //region 定时向handler发送消息的TimerTask
    class ScrollTimerTask extends TimerTask {

        Handler handler;

        public ScrollTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the Timer thread; the message moves the work to the handler's thread.
            handler.sendMessage(handler.obtainMessage());
        }
    }
    //endregion

    public interface OnSelectListener {
        void onSelected(PickerView v, String text);
    }

}
