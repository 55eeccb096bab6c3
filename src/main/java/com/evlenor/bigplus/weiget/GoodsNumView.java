/*
 * A quantity stepper: a number between a decrease image and an increase image. Each click moves
 * num by one within 1 and maxNum. It then switches the button images to their "_non" variants at
 * the bounds, updates the text, and passes the listener the new count and maxNum minus it. setData
 * and setSelectNum set the count from outside without calling the listener. Every click is
 * reported to the analytics helper, including clicks ignored at a bound.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GoodsNumView extends LinearLayout implements View.OnClickListener {

    /**
     * Starts at 1 with a limit of 99 until setData replaces both.
     */
    private int num = 1;
    private int maxNum = 99;
    private ImageView decreaseButton, increaseButton;
    private TextView numText;
    private Context context;
    private NumChangeListener numChangeListener;

    public GoodsNumView(Context context) {
        super(context);
        initView(context);
    }

    public GoodsNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        this.context = context;
        addView(View.inflate(context, R.layout.activity_goods_num, null));
        decreaseButton = findViewById(R.id.decrease_iv);
        increaseButton = findViewById(R.id.increase_iv);
        numText = findViewById(R.id.goods_num_tv);
        decreaseButton.setImageResource(R.drawable.decrease_non);
        increaseButton.setImageResource(R.drawable.increase);
        numText.setText(num + "");
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
    }

    /**
     * Replaces the count, the limit and the listener, and refreshes only the text. The button
     * images keep whatever state they had.
     */
    public void setData(int curNum, int max, NumChangeListener listener) {
        this.num = curNum;
        this.maxNum = max;
        this.numChangeListener = listener;
        numText.setText(num + "");
    }

    public int getNum() {
        return this.num;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.increase_iv:
                // At the limit the click is tracked and the method returns early, so neither the
                // count nor the images change.
                if (num == maxNum) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    num++;
                }
                // Example with maxNum 3, going from 2 to 3: the decrease image shows as enabled,
                // the increase image switches to increase_non, and the listener gets (3, 0).
                decreaseButton.setImageResource(num == 1 ? R.drawable.decrease_non : R.drawable.decrease);
                increaseButton.setImageResource(num == maxNum ? R.drawable.increase_non : R.drawable.increase);
                numText.setText("" + num);
                if (numChangeListener != null) {
                    numChangeListener.onNumChanged(num, maxNum - num);
                }
                break;
            case R.id.decrease_iv:
                // At 1 the click is tracked and ignored, so the count never drops below 1 through
                // clicks.
                if (num == 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    num--;
                }
                decreaseButton.setImageResource(num == 1 ? R.drawable.decrease_non : R.drawable.decrease);
                increaseButton.setImageResource(num == maxNum ? R.drawable.increase_non : R.drawable.increase);
                numText.setText(num + "");
                if (numChangeListener != null) {
                    numChangeListener.onNumChanged(num, maxNum - num);
                }
                break;
        }
        // Tracks the clicks that changed the count. The early returns track before they leave, so
        // each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Enables the decrease image only when quantity is above the current count. The text and num
     * take quantity as given, with no range check and no listener call.
     */
    public void setSelectNum(int quantity) {
        if (this.num < quantity) {
            decreaseButton.setImageResource(R.drawable.decrease);
        }
        numText.setText(String.valueOf(quantity));
        this.num = quantity;
    }

    public interface NumChangeListener {
        /**
         * 商品数量变化
         *
         * @param choose 选择的商品个数
         * @param inStock 库存数量
         */
        void onNumChanged(int choose, int inStock);
    }
}
