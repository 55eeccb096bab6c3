/*
 * Shows the outcome of an invalidation. The boolean extra type picks the success or failure image,
 * and tapping close posts an InstallmentRefreshEvent before finishing.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.event.service.InstallmentRefreshEvent;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.RxBus;

public class InvalidFailSuccActivity extends BaseActivity {

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // A missing extra counts as failure.
        boolean isSucc = getIntent().getBooleanExtra("type", false);
        if (isSucc) {
            ivBackground.setImageResource(R.drawable.ic_invalidfail_back);
            tvTips.setText("小助手温馨提示您:作废成功");
        } else {
            // On failure, tvTips keeps whatever text the layout gives it.
            ivBackground.setImageResource(R.drawable.ic_invalidfailed_back);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invalidfailsucc;
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.tv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // The event goes out before finish, so a subscribed InstallmentListActivity
                // schedules its delayed reload as this screen closes.
                RxBus.getInstance().post(new InstallmentRefreshEvent());
                finish();
                break;
        }
    }
}
