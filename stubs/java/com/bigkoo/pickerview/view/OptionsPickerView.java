// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView): a bottom panel of linked option wheels that returns the chosen positions.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Builds a dimmed full-screen overlay holding a white bottom panel of three NumberPicker wheels.
 * Changing a wheel refills the wheels after it from the nested lists, and submit reports the wheel
 * values. The overlay is added to and removed from the decor view at once, with no slide
 * animation, unlike the library's WheelView-based picker.
 */
public class OptionsPickerView<T> implements View.OnClickListener {
    private final OptionsPickerBuilder mBuilder;
    private final ViewGroup mDecorView;
    private final FrameLayout mRootView;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private View mClickView;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        mDecorView = builder.decorView != null ? builder.decorView
                : (ViewGroup) ((Activity) builder.context).getWindow().getDecorView().findViewById(android.R.id.content);
        mRootView = new FrameLayout(builder.context);
        mRootView.setBackgroundColor(0x60000000);
        mRootView.setClickable(true);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // NumberPicker.setTextSize exists only from API 29, so on older devices
            // builder.textSizeContent is ignored here, whereas the library applies it on every
            // version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(builder.textSizeContent * builder.context.getResources().getDisplayMetrics().scaledDensity);
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (level < 2) refreshWheels(level + 1);
                }
            });
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        View panel;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, mRootView, false);
            if (builder.customListener != null) builder.customListener.customLayout(custom);
            int hostId = builder.context.getResources().getIdentifier("optionspicker", "id", builder.context.getPackageName());
            // A custom layout with no ViewGroup of id optionspicker still shows, with the wheels
            // stacked under it; the library instead expects that id to be present in the layout.
            View host = hostId != 0 ? custom.findViewById(hostId) : null;
            if (host instanceof ViewGroup) {
                ((ViewGroup) host).addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                panel = custom;
            } else {
                LinearLayout column = new LinearLayout(builder.context);
                column.setOrientation(LinearLayout.VERTICAL);
                column.addView(custom);
                column.addView(wheels);
                panel = column;
            }
        } else {
            LinearLayout column = new LinearLayout(builder.context);
            column.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(builder.context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            Button cancel = new Button(builder.context);
            cancel.setText("取消");
            cancel.setTag("cancel");
            cancel.setTextColor(builder.textColorCancel);
            cancel.setBackgroundColor(Color.TRANSPARENT);
            cancel.setOnClickListener(this);
            TextView title = new TextView(builder.context);
            title.setText(builder.textContentTitle);
            title.setTextColor(builder.textColorTitle);
            title.setGravity(Gravity.CENTER);
            Button submit = new Button(builder.context);
            submit.setText("确定");
            submit.setTag("submit");
            submit.setTextColor(builder.textColorConfirm);
            submit.setBackgroundColor(Color.TRANSPARENT);
            submit.setOnClickListener(this);
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit);
            column.addView(bar);
            column.addView(wheels);
            panel = column;
        }
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        mRootView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        refreshWheels(0);
    }

    private List<?> itemsOf(int level) {
        int o1 = mWheels[0].getValue();
        int o2 = mWheels[1].getValue();
        if (level == 0) return mOptions1Items;
        if (level == 1) return mOptions2Items == null || o1 >= mOptions2Items.size() ? null : mOptions2Items.get(o1);
        if (mOptions3Items == null || o1 >= mOptions3Items.size()) return null;
        List<List<T>> third = mOptions3Items.get(o1);
        return third == null || o2 >= third.size() ? null : third.get(o2);
    }

    private void refreshWheels(int fromLevel) {
        for (int level = fromLevel; level < 3; level++) {
            NumberPicker wheel = mWheels[level];
            List<?> items = itemsOf(level);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            if (items == null || items.isEmpty()) {
                wheel.setMaxValue(0);
                wheel.setValue(0);
                wheel.setVisibility(level == 0 ? View.VISIBLE : View.GONE);
                continue;
            }
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                Object item = items.get(i);
                texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(0);
            wheel.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        if (isShowing()) return;
        mDecorView.addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) mDecorView.removeView(mRootView);
    }

    public void returnData() {
        if (mBuilder.optionsSelectListener != null) {
            mBuilder.optionsSelectListener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue(), mClickView);
        }
    }

    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag())) {
            mClickView = v;
            returnData();
        }
        dismiss();
    }
}
