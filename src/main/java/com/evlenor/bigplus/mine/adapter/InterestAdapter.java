/*
 * Shows one row per interest group: the group's title and a nested, flow-laid list of only its
 * chosen tags. Tapping the row's button or any tag opens InterestChoiceActivity for that group.
 * Touches on the nested list are forwarded to the button, so the whole row reacts as one control.
 */
package com.evlenor.bigplus.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.mine.InterestEntity;
import com.evlenor.bigplus.ui.activity.mine.InterestChoiceActivity;
import com.evlenor.bigplus.weiget.FlowLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * <兴趣标签Adapter>
 */

public class InterestAdapter extends BaseRecyclerAdapter<InterestEntity> {

    public InterestAdapter(Context context) {
        super(context, 0);
    }

    /**
     * A fresh tag adapter and layout manager are made on every bind, so nested state never carries
     * over between recycled rows.
     */
    @Override
    public void convert(ViewHolder mHolder, final InterestEntity entity, int viewtype) {
        TextView title = mHolder.getView(R.id.tv_title);
        title.setText(entity.fType);

        final RecyclerView mRecyclerView = mHolder.getView(R.id.recyclerview);

        final InterestTagAdapter mTagAdapter = new InterestTagAdapter(context, InterestTagAdapter.MODE_PRIMARY);
        mRecyclerView.setLayoutManager(new FlowLayoutManager(context, true));
        mRecyclerView.setAdapter(mTagAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // 只显示已选中的标签
        List<InterestEntity.Tags> tags = new ArrayList<>();
        // Only tags whose chooseStatus is 1 are kept; a group with none gets an empty nested list.
        for (InterestEntity.Tags itmeTag : entity.tags) {
            if (itmeTag.chooseStatus == 1) {
                tags.add(itmeTag);
            }
        }
        mTagAdapter.updateData(tags);
        mTagAdapter.notifyDataSetChanged();

        final LinearLayout layout = mHolder.getView(R.id.btn_tag);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The cast requires the adapter to be built with an Activity context; any other
                // context throws ClassCastException on tap.
                InterestChoiceActivity.start((Activity) context, entity);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mTagAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewholder, Object data, int position) {
                InterestChoiceActivity.start((Activity) context, entity);
            }
        });

        // 标签列表的触摸交给外层按钮处理
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            // Returns whatever the button's onTouchEvent returns, so a press and release on the
            // tags runs the button's click.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return layout.onTouchEvent(event);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_interest;
    }
}
