/*
 * Shows a list of property names passed in by the caller and returns the position of the tapped
 * row. Names come from the "extra_property_name_list" string list and the preselected row from
 * "extra_current_property_index"; both go to SelectableStringAdapter. A tap finishes the screen
 * with RESULT_OK and the index under "extra_choice_property_return_index". Nothing is loaded from
 * the network.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.SelectableStringAdapter;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择物业名称
 */
public class ChoicePropertyNameActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;

    private SelectableStringAdapter propertyNameAdapter;
    private List<String> propertyNames = new ArrayList<>();
    /**
     * Stays -1 when the caller passed no index; it is handed to the adapter as the current
     * selection.
     */
    private int currentIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_property_name;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The list is read twice here: the extra must exist and must also hold a non-null list.
        if (intent.hasExtra("extra_property_name_list") &&
                intent.getStringArrayListExtra("extra_property_name_list") != null) {
            propertyNames = intent.getStringArrayListExtra("extra_property_name_list");
        } else {
            ToastUtils.showLong("物业名称列表为空！");
            // finish() does not stop this method. The rest still runs with the empty default list,
            // so the adapter is built before the screen closes.
            finish();
        }
        if (intent.hasExtra("extra_current_property_index")) {
            currentIndex = intent.getIntExtra("extra_current_property_index", -1);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        propertyNameAdapter = new SelectableStringAdapter(context, 0, currentIndex);
        mRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(mRecyclerView, propertyNameAdapter));
        propertyNameAdapter.setData(propertyNames);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        propertyNameAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                Intent intent = new Intent();
                // The adapter position is what gets returned, so the caller must index into the
                // same list it sent.
                intent.putExtra("extra_choice_property_return_index", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
