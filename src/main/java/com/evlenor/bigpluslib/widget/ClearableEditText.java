/*
 * A text field whose right compound drawable is a delete icon. The icon is shown only while the
 * field has focus and is not empty. Focus and text-change callbacks decide visibility through
 * setClearIconVisible, and a release over the icon's horizontal strip empties the field. Unlike
 * the touch test in the other clear field, this one checks only the x position and has no clear
 * listener.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evlenor.bigpluslib.R;

/**
 * 可清空输入框。
 * 
 */
public class ClearableEditText extends EditText implements
		View.OnFocusChangeListener, TextWatcher {

	/**
	 * 删除按钮的引用
	 */
	private Drawable deleteDrawable;
	/**
	 * Set by onFocusChange and read by onTextChanged, so edits change the icon only while focused.
	 */
	private boolean focused;

	public ClearableEditText(Context context) {
		this(context, null);
	}

	public ClearableEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initRemoveDrawable();
	}

	/**
	 * 检查deleteDrawable存不存在，不存在去得到并且设置
	 */
	private void initRemoveDrawable() {
		// 获取右边的图片，顺序为左上右下
		deleteDrawable = getCompoundDrawables()[2];
		// A right drawable given in XML is kept as the delete icon.
		if (null == deleteDrawable) {
			deleteDrawable = getResources().getDrawable(
					R.drawable.lib_delete_selector);
		}

		// 设置图片的高度和宽度
		deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(),
				deleteDrawable.getIntrinsicHeight());

		// 默认设置清理图标不可见
		setClearIconVisible(false);

		// 设置输入框焦点改变的监听
		setOnFocusChangeListener(this);

		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// do nothing
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// do nothing
	}

	/**
	 * 当clearable edit有焦点，而且有文字时更新ClearIcon的状态
	 */
	@Override
	public void onTextChanged(CharSequence text, int start, int lengthBefore,
			int lengthAfter) {
		// 有焦点的情况
		if (focused) {
			// 输入框内容不为空就把清理自己的图片显示出来
			setClearIconVisible(text.length() > 0);
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focus state is stored first, because later text changes rely on it.
		focused = hasFocus;
		// 获得了焦点，而且输入框里面内容不为空，清除图片可显示
		if (hasFocus) {
			// 输入框内容不为空就把清理自己的图片显示出来
			setClearIconVisible(getText().length() > 0);
		} else {// 失去了焦点清理图标消失
			setClearIconVisible(false);
		}

	}

	/**
	 * Touch ClearIcon时清除内容
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				// Only x is checked, so a release at any height within the icon's column clears
				// the text.
				boolean touchable = event.getX() > (getWidth()
						- getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - getPaddingRight())));

				// 如果点到了删除图标，就清除输入框里面的内容
				if (touchable) {
					// Emptying the text fires onTextChanged, which hides the icon while focused.
					this.setText("");
				}
			}
		}

		return super.onTouchEvent(event);
	}

	/**
	 * 设置RightDrawable的显示与隐藏
	 */
	protected void setClearIconVisible(boolean visible) {
		// The left, top and bottom drawables are read back and kept. Only the right slot switches
		// between the icon and null.
		Drawable rightDrawable;
		if (visible) {
			rightDrawable = deleteDrawable;
		} else {
			rightDrawable = null;
		}

		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], rightDrawable,
				getCompoundDrawables()[3]);
	}

}
