/*
 * Builds a single labelled form row from XML attributes, with a right side that is either an
 * editable field or read-only text. The constructors copy the attributes into fields first, and
 * setupViews then inflates the layout and shows one right-hand widget while hiding the other.
 * Later calls to getRightText, setRightText, setRightTextListener and disableInput all branch on
 * rightEditable. That flag is fixed once the view is constructed.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlenor.bigpluslib.R;

/**
 * 表单中，一行
 */

public class FormRowView extends RelativeLayout {

    private View rowView;
    private RowHolder holder;

    private boolean showLeftTip;    // 是否显示左侧的星号
    private boolean showRightArrow; // 是否显示右侧的箭头
    private boolean rightEditable;  // 右侧的文字是否可以编辑
    /**
     * Defaults to true, so the divider shows unless the XML turns it off.
     */
    private boolean showLine;       // 是否显示分割线
    private String leftText;        // 左侧的描述文字
    private String rightText;       // 右侧的描述文字。不可编辑的
    private String rightHint;       // 右侧的hint文字
    /**
     * Applied only to the read-only TextView, never to the EditText.
     */
    private int rightTextColor;     // 右侧的文字颜色
    /**
     * 0 means no length limit.
     */
    private int rightMaxLength;     // 右侧的文字最大长度
    public FormRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setupViews();
    }

    public FormRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A null root drops the layout's root params, so the row's size is supplied explicitly to
        // addView.
        rowView = inflater.inflate(R.layout.lib_form_row, null);
        addView(rowView, params);
        holder = new RowHolder(this);
        // 分割线
        if (!showLine) {
            // INVISIBLE keeps the divider's space in the layout, so row height is the same with or
            // without it.
            holder.bottomLine.setVisibility(INVISIBLE);
        }
        // 左侧星号文字
        if (showLeftTip) {
            holder.pointRow.setVisibility(VISIBLE);
        } else {
            holder.pointRow.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(leftText)) {
            holder.leftText.setText(leftText);
        }
        // 右侧文字
        holder.rightText.setTextColor(rightTextColor);
        if (rightEditable) {
            // 可编辑的
            holder.rightEdit.setVisibility(VISIBLE);
            holder.rightText.setVisibility(GONE);
            if (!TextUtils.isEmpty(rightHint)) {
                holder.rightEdit.setHint(rightHint);
            }
            // 输入字数限制
            if (rightMaxLength != 0) {
                // Replaces any filters set in the layout. With a value of 11, typing or pasting is
                // cut off after 11 characters.
                holder.rightEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(rightMaxLength)});
            }
        } else {
            // 不可编辑的
            holder.rightEdit.setVisibility(GONE);
            holder.rightText.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(rightText)) {
                holder.rightText.setText(rightText);
            }
            if (!TextUtils.isEmpty(rightHint)) {
                holder.rightText.setHint(rightHint);
            }
            if (showRightArrow) {
                // The arrow is shown only in read-only mode, because the EditText branch never
                // adds it.
                Drawable arrow = getResources().getDrawable(R.drawable.lib_list_icon_next);
                // 这一步必须要做,否则不会显示.
                arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                holder.rightText.setCompoundDrawables(null, null, arrow, null);
            }
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.lib_formrow);
        showLeftTip = array.getBoolean(R.styleable.lib_formrow_lib_leftTip, false);
        showLine = array.getBoolean(R.styleable.lib_formrow_lib_hasline, true);
        showRightArrow = array.getBoolean(R.styleable.lib_formrow_lib_rightImg, false);
        rightEditable = array.getBoolean(R.styleable.lib_formrow_lib_rightIsEdit, false);
        leftText = array.getString(R.styleable.lib_formrow_lib_leftText);
        rightText = array.getString(R.styleable.lib_formrow_lib_rightText);
        rightHint = array.getString(R.styleable.lib_formrow_lib_rightHintText);

        // Without the attribute, the library's black text colour resource is used.
        rightTextColor = array.getInteger(R.styleable.lib_formrow_lib_rightTextColor, ContextCompat.getColor(getContext(),R.color.lib_black_txt_color));
        rightMaxLength = array.getInteger(R.styleable.lib_formrow_lib_rightTextLength, 0);
        array.recycle();
    }

    /**
     * 禁止用户输入（只可编辑的时候有效）
     */
    public void disableInput() {
        // Does nothing for read-only rows. For editable rows, TYPE_NULL stops keyboard input and
        // the text turns grey.
        if (rightEditable) {
            holder.rightEdit.setInputType(InputType.TYPE_NULL);
            holder.rightEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.lib_grey_txt_color));
        }
    }

    /**
     * 获取右侧的文字内容。可编辑的或者不可编辑的都返回。返回去首尾空格
     */
    public String getRightText() {
        if (rightEditable) {
            return holder.rightEdit.getText().toString().trim();
        } else {
            return holder.rightText.getText().toString().trim();
        }
    }

    public void setLeftText(String text) {
        holder.leftText.setText(text);
    }

    /**
     * Writes to whichever right widget is visible, so callers need not know the mode.
     */
    public void setRightText(String content) {
        if (!rightEditable) {
            holder.rightText.setText(content);
        } else {
            holder.rightEdit.setText(content);
        }
    }

    public void setRightTextListener(TextWatcher w) {
        // On read-only rows the watcher is dropped without registering, and it will never fire.
        if (rightEditable) {
            holder.rightEdit.addTextChangedListener(w);
        }
    }

    static class RowHolder {
        View pointRow;
        TextView leftText;
        TextView rightText;
        EditText rightEdit;
        View bottomLine;
        /**
         * Ids are looked up on the FormRowView, so the holder must be created after the row is
         * added. The star, left label and right text are disabled, while the EditText stays
         * enabled for input.
         */
        public RowHolder(View v) {
            pointRow = v.findViewById(R.id.lib_point_rl);
            pointRow.setEnabled(false);
            leftText = v.findViewById(R.id.lib_left_text);
            leftText.setEnabled(false);
            rightText = v.findViewById(R.id.lib_right_text);
            rightText.setEnabled(false);
            rightEdit = v.findViewById(R.id.lib_right_et);
            bottomLine = v.findViewById(R.id.line_bottom);
        }
    }
}
