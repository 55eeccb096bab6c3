/*
 * Shows the user's commission balance. Each resume fetches it with the user's id, stores it in
 * commissionInfo and writes it to the total label. The back arrow in the title bar closes the
 * screen, and the text on the right of the title bar opens the commission detail list. The extract
 * button opens ExtractCommissionActivity only when a balance has loaded; otherwise it shows a
 * toast.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.agent.CommissionInfoEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的佣金页面
 */
public class MyCommissionActivity extends BaseActivity {

    //  标题栏
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;


    /**
     * Null until a fetch succeeds, and the extract button reads it to decide whether to go on.
     */
    private CommissionInfoEntity commissionInfo;
    //经纪人总佣金
    @BindView(R.id.agent_commission_total)
    TextView agentCommissionTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_commission;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // Title bar texts come from string resources.
        tvTitleCenter.setText(getString(R.string.my_commission));
        tvTitleRight.setText(getString(R.string.commission_detail));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume refreshes the total when the user comes back from the
        // extract screen.
        loadCommissionTotal();
    }


    /**
     * 加载总的佣金金额
     */
    private void loadCommissionTotal() {
        hideLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", AppApplication.userData.getId());
        // Uses the same balance request as the extract screen, and both callbacks call showEmpty
        // first.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.myCommissionAmount, this, map, new HttpCallback<BaseResponse<CommissionInfoEntity>>() {

            @Override
            public void onError(String code, String message) {
                showEmpty();
                handleApiCode(code, message, false);
            }

            @Override
            public void onSuccess(BaseResponse<CommissionInfoEntity> response, Call call, Response response2) {
                showEmpty();
                commissionInfo = response.data;
                // When the balance is null the label shows "¥ 0" in place of a value.
                if (commissionInfo.balance != null) {
                    agentCommissionTotal.setText("¥" + response.data.balance.toString());
                } else {
                    agentCommissionTotal.setText("¥ 0");
                }
            }
        });

    }

    @OnClick({R.id.iv_title_arrow, R.id.tv_title_right, R.id.tv_extract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_arrow:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(context, CommissionDetailActivity.class));
                break;
            case R.id.tv_extract:
                // Without loaded info or a balance the user gets a toast and stays on this screen.
                // A zero balance still passes this check, and the extract screen then rejects
                // amounts above it.
                if (commissionInfo == null || commissionInfo.balance==null){
                    ToastUtils.showShort("您的佣金不足~快快去推荐吧");
                    return;
                }
                startActivity(new Intent(context, ExtractCommissionActivity.class));
                break;
            default:
                break;
        }
    }
}
