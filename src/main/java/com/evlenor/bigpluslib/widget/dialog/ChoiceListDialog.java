/*
 * Shows a single PickerView of strings in a dialog with cancel and confirm buttons, and on confirm
 * reports an index to an OnItemSelectListener. showItems shows the dialog, then inflates the
 * layout and finds the views, loads the list into the picker, records the picker's selected
 * position in selectedIndex, and wires the buttons last. The other two show methods call showItems
 * and then rotate the caller's list in place so that the wanted entry sits at that recorded
 * position.
 */
package com.evlenor.bigpluslib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlenor.bigpluslib.R;
import com.evlenor.bigpluslib.widget.PickerView;

import java.util.List;

/**
 * Describe:选项列表选择弹窗
 */
public class ChoiceListDialog extends Dialog {

    private PickerView picker;
    private TextView cancelView, confirmView;
    /**
     * Set once from the picker right after its data is loaded in showItems. The confirm button
     * reports this value, and the rotation loops in the show methods use it as the target
     * position.
     */
    private int selectedIndex = 0;
    private OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelected(int index);
    }

    public ChoiceListDialog(Context context) {
        this(context, R.style.Lib_CommonDialog);
    }

    public ChoiceListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 绑定点击事件
     */
    private void bindClicks() {
        // bindClicks needs cancelView and confirmView, so it must run after setupViews has found
        // them.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Cancel only dismisses. Confirm dismisses and then passes selectedIndex, and nothing is
        // reported when no listener is set.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onItemSelected(selectedIndex);
                }
            }
        });
    }

    /**
     * 初始化弹窗View
     */
    private void setupViews() {
        // A failure while adjusting the window is printed and ignored, so the content view below
        // is still set.
        try {
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                window.setWindowAnimations(R.style.lib_dialog_anim);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.lib_dialog_choicelistview);
        picker = findViewById(R.id.pickerViewList);
        cancelView = findViewById(R.id.textViewCancel);
        confirmView = findViewById(R.id.textViewFinish);
    }

    public void resetPicker() {
        // Only valid after a show method has run, since picker is assigned in setupViews and is
        // null before that.
        picker.release();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 展示列表弹窗
     *
     * @param list 选项列表
     */
    public void showItems(List<String> list) {
        show();
        setupViews();
        picker.setData(list);
        selectedIndex = picker.getSelected();
        bindClicks();
    }

    /**
     * 展示列表弹窗
     *
     * @param list         选项列表
     * @param selectedItem 选中项
     */
    public void showItemsWithSelected(List<String> list, String selectedItem) {
        showItems(list);
        int selected = selectedIndex;
        // There is no break, so with duplicate entries the last match wins. If no entry equals
        // selectedItem, selected stays at selectedIndex and neither loop below runs.
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            if (item.equals(selectedItem)) {
                selected = i;
            }
        }
        // Example: for [A,B,C,D,E] with selectedIndex 2 and item A (selected 0), two last-to-front
        // moves give [D,E,A,B,C], putting A at index 2. For item E (selected 4), the next loop
        // makes two front-to-back moves, giving [C,D,E,A,B].
        for (int i = selected; i < selectedIndex; i++) {
            list.add(0, list.remove(list.size() - 1));
        }
        for (int i = selected; i > selectedIndex; i--) {
            list.add(list.remove(0));
        }
    }

    /**
     * 展示列表弹窗
     *
     * @param list          选项列表
     * @param selectedIndex 选中项下标
     */
    public void showItemsAt(List<String> list, int selectedIndex) {
        showItems(list);
        // This is the same rotation with the index given directly; the parameter shadows the
        // field, so this.selectedIndex is the picker's recorded position. Example: with that at 1
        // and an argument of 3, the second loop runs twice and turns [A,B,C,D] into [C,D,A,B], so
        // D lands at index 1.
        for (int i = selectedIndex; i < this.selectedIndex; i++) {
            list.add(0, list.remove(list.size() - 1));
        }
        for (int i = selectedIndex; i > this.selectedIndex; i--) {
            list.add(list.remove(0));
        }
    }
}
