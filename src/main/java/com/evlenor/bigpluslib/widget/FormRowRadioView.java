/*
 * Builds a two-option form row whose layout and labels come from XML attributes. Each constructor
 * first reads the attributes into fields, then inflates the row and applies them, so
 * readAttributes must run before setupViews. Clicking an option's text or image selects it through
 * setRightSelectIndex. That method also keeps firstSelected in step with the views' selected
 * state, which getSelect reads.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.bigpluslib.R;

import java.util.List;

/**
 * 表单中，单选一行
 */

public class FormRowRadioView extends RelativeLayout {

    /**
     * Inflated row content, added as the only child of this layout.
     */
    private View rowView;
    private RadioRowHolder views;

    private boolean showLeftTip;    // 是否显示左侧的星号
    private String leftText;        // 左侧的描述文字
    private String firstText;       // 第一个选择的文字
    private String secondText;      // 第二个选择的文字
    /**
     * Starts false, so until a selection is made getSelect returns the second option's text.
     */
    private boolean firstSelected;  // 第一个是否被选中。默认false

    public FormRowRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setupViews();
    }

    public FormRowRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        setupViews();
    }

    private void setupViews() {
        // Inflating with a null root ignores the layout's own root params, so explicit
        // MATCH_PARENT width and WRAP_CONTENT height are passed to addView instead.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowView = inflater.inflate(R.layout.lib_form_radio_row, null);
        addView(rowView, params);
        // The holder looks up ids on this view, so it must be built after addView attaches the
        // inflated row.
        views = new RadioRowHolder(this);
        // 左侧星号文字
        if (showLeftTip) {
            views.pointRow.setVisibility(VISIBLE);
        } else {
            views.pointRow.setVisibility(GONE);
        }
        // Empty or missing attributes leave the layout's default text in place.
        if (!TextUtils.isEmpty(leftText)) {
            views.leftText.setText(leftText);
        }
        // 右侧文字
        if (!TextUtils.isEmpty(firstText)) {
            views.firstText.setText(firstText);
        }
        if (!TextUtils.isEmpty(secondText)) {
            views.secondText.setText(secondText);
        }
        // 设置勾选事件
        OnClickListener selectFirstClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRightSelectIndex(0);
            }
        };
        OnClickListener selectSecondClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRightSelectIndex(1);
            }
        };
        // 两个点击事件
        views.firstText.setOnClickListener(selectFirstClick);
        views.firstImg.setOnClickListener(selectFirstClick);
        views.secondText.setOnClickListener(selectSecondClick);
        views.secondImg.setOnClickListener(selectSecondClick);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes absent from XML give null strings and a false star flag. The array is
        // recycled once the values are copied into fields.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.lib_form_radio_row);
        showLeftTip = array.getBoolean(R.styleable.lib_form_radio_row_lib_radio_leftTip, false);
        leftText = array.getString(R.styleable.lib_form_radio_row_lib_radio_leftText);
        firstText = array.getString(R.styleable.lib_form_radio_row_lib_radio_firstText);
        secondText = array.getString(R.styleable.lib_form_radio_row_lib_radio_secondText);
        array.recycle();
    }

    /**
     * 获取当前选中项的文字。第一个未被选中时返回第二个的文字
     */
    public String getSelect() {
        if (firstSelected) {
            return views.firstText.getText().toString();
        } else {
            return views.secondText.getText().toString();
        }
    }

    /**
     * 根据索引，设置选中选项
     */
    public void setRightSelectIndex(int index) {
        if (index == 0) {
            // 第一个
            firstSelected = true;
            views.firstText.setSelected(true);
            views.firstImg.setSelected(true);
            views.secondText.setSelected(false);
            views.secondImg.setSelected(false);
        } else {
            // 第二个
            firstSelected = false;
            views.secondText.setSelected(true);
            views.secondImg.setSelected(true);
            views.firstText.setSelected(false);
            views.firstImg.setSelected(false);
        }
    }

    /**
     * 两个选项的text
     */
    public void setText(List<String> list) {
        views.firstText.setText(list.get(0));
        views.secondText.setText(list.get(1));
    }

    static class RadioRowHolder {
        View pointRow;
        TextView leftText;
        TextView firstText;
        ImageView firstImg;
        TextView secondText;
        ImageView secondImg;

        public RadioRowHolder(View v) {
            // Star and left label are disabled, while the option views stay enabled so their
            // clicks work.
            pointRow = v.findViewById(R.id.lib_point_rl);
            pointRow.setEnabled(false);
            leftText = v.findViewById(R.id.lib_left_text);
            leftText.setEnabled(false);
            firstText = v.findViewById(R.id.first_tv);
            firstImg = v.findViewById(R.id.first_img);
            secondText = v.findViewById(R.id.second_tv);
            secondImg = v.findViewById(R.id.second_img);
        }
    }

}
