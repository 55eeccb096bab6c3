/*
 * Single-choice list of flex values in a popup, with a submit button that reports the chosen code
 * and then locks itself. The constructor normalizes the list and pre-checks its first entry,
 * initViews shows the dialog and binds the list to an adapter that draws each entry's check state,
 * and item clicks move the single check mark. On submit, onClick finds the checked entry, passes
 * its code to OnSubmitListener and disables the button with a submitting label. The dialog stays
 * open, and the caller re-enables the button through resetSubmitButton.
 */
package com.evlenor.bigplus.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FlexValueSelectDialog extends Dialog implements View.OnClickListener {


    private OnSubmitListener submitListener;

    private Context context;

    /**
     * Same list the adapter displays; selection lives in each entry's isChecked flag, mutated in
     * place.
     */
    private List<FlexValuesEntity> entities;

    /**
     * Created in initViews; onClick reads it, so initViews must run before any click can arrive.
     */
    private FlexValueAdapter adapter;

    private FlexValueSelectDialog(Context context, List<FlexValuesEntity> entities) {
        this(context, R.style.DialogStyle1, entities);
    }

    public static FlexValueSelectDialog create(Context context, List<FlexValuesEntity> entities) {
        return new FlexValueSelectDialog(context, entities);
    }


    /**
     * Re-enables the confirm button with a resubmit label after a submit disabled it; needs
     * initViews to have set the content view, otherwise the lookup finds no button.
     */
    public void resetSubmitButton() {
        Button confirmView = findViewById(R.id.bt_confirm);
        confirmView.setText("重新提交");
        confirmView.setEnabled(true);
    }


    public FlexValueSelectDialog setOnSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
        return this;
    }

    public void initViews() {
        this.show();

        this.setContentView(R.layout.dialog_flex_value);
        // Outside taps do not close it, but the back key does.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils2.getDisplayWidth((Activity) context) * 0.8);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.AnimationPreview);
        }

        RecyclerView recycler = findViewById(R.id.recycler);

        adapter = new FlexValueAdapter(context);

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        // The constructor already checked the first entry, so a non-empty list opens with item 0
        // selected.
        adapter.setData(entities);


        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);

        // Keeps exactly one entry checked: clear all flags, set the tapped one, and re-set the
        // data to redraw. E.g. three items with item 0 checked; tapping position 2 leaves only
        // item 2 checked.
        adapter.setOnItemClickListener((view, holder, item, position) -> {

            List<FlexValuesEntity> datas = adapter.getData();
            for (FlexValuesEntity entity : datas) {
                entity.isChecked = false;
            }

            datas.get(position).isChecked = true;

            adapter.setData(datas);

        });
    }


    private class FlexValueAdapter extends BaseRecyclerAdapter<FlexValuesEntity> {

        FlexValueAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public int getLayoutId() {
            return R.layout.vh_flex_value;
        }

        @Override
        public void convert(BaseRecyclerAdapter.ViewHolder holder, final FlexValuesEntity flexValuesEntity, int position) {
            ImageView avatarView = holder.getView(R.id.iv_avatar);
            TextView flexView = holder.getView(R.id.tv_flex_value);
            if (flexValuesEntity.isChecked) {
                avatarView.setImageResource(R.drawable.ic_checkbox_pre);
            } else {
                avatarView.setImageResource(R.drawable.ic_checkbox_nor);
            }

            flexView.setText(String.valueOf(flexValuesEntity.name));

        }
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_close) {
            // Closing keeps the current check flags in entities.
            this.dismiss();
        } else if (id == R.id.bt_confirm) {

            if (submitListener != null) {
                // Stays empty if nothing is checked, e.g. for an empty list, so the listener then
                // receives "".
                String code = "";

                List<FlexValuesEntity> datas = adapter.getData();
                for (FlexValuesEntity entity : datas) {
                    if (entity.isChecked) {
                        code = entity.code;
                        break;
                    }
                }

                // Listener is called before the button is disabled, and the button stays disabled
                // until resetSubmitButton.
                submitListener.onSubmit(code);

                Button confirmView = findViewById(R.id.bt_confirm);
                confirmView.setText("提交中。。。");
                confirmView.setEnabled(false);
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Null becomes an empty list; otherwise any incoming flags are overwritten so only index 0 is
     * checked, e.g. three entries end up true, false, false.
     */
    private FlexValueSelectDialog(Context context, int themeResId, List<FlexValuesEntity> entities) {
        super(context, themeResId);
        this.context = context;
        if (entities == null) {
            entities = new ArrayList<>();
        }
        this.entities = entities;
        if (this.entities.size() > 0) {
            for (int i = 0; i < this.entities.size(); i++) {
                this.entities.get(i).isChecked = i == 0;
            }
        }
    }


    public interface OnSubmitListener {
        void onSubmit(String code);
    }

}
