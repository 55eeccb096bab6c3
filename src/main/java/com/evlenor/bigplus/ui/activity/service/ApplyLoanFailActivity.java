package com.evlenor.bigplus.ui.activity.service;

import android.view.View;

import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.base.BaseActivity;

/**
 * Shown when the bill does not meet the installment conditions: apply again or go back.
 */
public class ApplyLoanFailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_loan_fail;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.mBt_repeat_apply, R.id.mBt_fail_back})
    public void onViewClicked(View view) {
        finish();
    }
}
