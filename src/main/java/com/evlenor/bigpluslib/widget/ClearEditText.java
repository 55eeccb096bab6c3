/*
 * A text field with a clear icon in its right compound-drawable slot. The icon is shown only while
 * the field has focus and holds text. Focus and text-change callbacks both toggle it through
 * setClearIconVisible. On release inside the icon's area, onTouchEvent empties the text and
 * notifies an optional clear listener.
 */
package com.evlenor.bigpluslib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evlenor.bigpluslib.R;

/**
 * 带清除按钮的文本框
 * 
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

	private Drawable clearDrawable;
	private boolean focused;
	private OnClearListener onClearListener;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClearDrawable();
	}

	private void initClearDrawable() {
		// Slot 2 is the right drawable (order left, top, right, bottom). One given in XML is kept;
		// otherwise the library icon is used.
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(R.drawable.lib_edittext_clear_normal);
		}
		// setCompoundDrawables needs bounds already set on the drawable.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth() + 1, clearDrawable.getIntrinsicHeight() + 1);
		setClearIconVisible(false);
		// The view registers itself as its own focus listener. A later setOnFocusChangeListener
		// call would replace it and stop focus from toggling the icon.
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// to do nothing
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// to do nothing
	}

	@Override
	public void onFocusChange(View arg0, boolean arg1) {
		focused = arg1;
		if (arg1) {
			// On gaining focus, the icon shows only if there is already text.
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// Edits made while unfocused, such as setText from code, leave the icon hidden.
		if (focused) {
			setClearIconVisible(arg0.length() > 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// Slot 2 is null while the icon is hidden, so taps clear only when the icon is
			// visible.
			if (getCompoundDrawables()[2] != null) {
				int x = (int) event.getX();
				int y = (int) event.getY();
				Rect bounds = getCompoundDrawables()[2].getBounds();
				int imgHeight = bounds.height();
				// The icon's band is centred vertically. For height 100 and an icon 40 high, it is
				// y 31 to 69.
				int minY = (getHeight() - imgHeight) / 2;
				int maxY = minY + imgHeight;

				// The icon lies between where the right padding area begins (total padding
				// includes the drawable) and the inner right padding.
				boolean isInnerWidth = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();
				boolean isInnerHeight = y > minY && y < maxY;
				boolean isInnerRegion = isInnerWidth && isInnerHeight;

				if (isInnerRegion) {
					// Clearing fires onTextChanged with empty text, which hides the icon.
					this.setText("");
					if (onClearListener != null) {
						onClearListener.onClear();
					}
				}
			}
			break;
		}
		// The event always reaches EditText, so normal cursor and focus handling still happen.
		return super.onTouchEvent(event);
	}

	public void setOnClearListener(OnClearListener listener) {
		onClearListener = listener;
	}

	public interface OnClearListener {
		void onClear();
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearDrawable : null;
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}
}
