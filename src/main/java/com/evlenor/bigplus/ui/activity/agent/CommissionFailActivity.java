/*
 * Shows the text passed in the intent's info extra and offers two exits. One goes back to
 * AgentCenterActivity; the other replaces this screen with ExtractCommissionActivity.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.base.BaseActivity;

/**
 * 佣金提现 -- 提现失败
 */
public class CommissionFailActivity extends BaseActivity {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    private String info = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_fail;
    }

    @Override
    protected void initData() {
        // Extras must be present. A missing info key leaves the text empty, and loadData later
        // shows it.
        info = getIntent().getExtras().getString("info", "");
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.agent_center, R.id.extract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agent_center:
                Intent intent = new Intent(context, AgentCenterActivity.class);
                // CLEAR_TOP closes the screens above an AgentCenterActivity that is already in the
                // task, instead of stacking a new copy on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.extract:
                // Finishing first takes this screen off the stack, so pressing back from the new
                // screen does not return here.
                finish();
                startActivity(new Intent(context, ExtractCommissionActivity.class));
                break;
        }
    }

    @Override
    protected void loadData() {
        tvInfo.setText(info);
    }
}
