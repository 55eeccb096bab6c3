/*
 * Shows a fixed layout with no data. start() launches it without extras, and onViewClicked closes
 * it.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.base.BaseActivity;

/**
 * 签约成功
 */
public class AddLeaseSucceedActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddLeaseSucceedActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_lease_succeed;
    }

    /**
     * No views, data or loading are needed, so these hooks stay empty.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
    }

    /**
     * Finishes whichever view was clicked, with no id check.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
