/*
 * Requests the current user's commission apply records once, in loadData. It shows the first row's
 * amount, its tax amount with a leading minus sign, and its real amount, each prefixed with a yuan
 * sign. Tapping the wallet label opens CommissionDetailActivity. Both the success path and the
 * failure path end by calling showEmpty.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.agent.CommissonRecordEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 佣金提现成功
 */
public class CommissionSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_get_amount)
    TextView tvGetAmount;
    @BindView(R.id.tv_tax_amount)
    TextView tvTaxAmount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_show_wallte)
    TextView tvShowWallte;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.tv_show_wallte)
    public void onViewClicked() {
        startActivity(new Intent(context, CommissionDetailActivity.class));
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberId", AppApplication.userData.getId());
        hideLoading();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.commissionApplyRecord, this, params, new HttpCallback<ListResponse<CommissonRecordEntity>>() {
            @Override
            public void onFailure(String errCode, String msg) {
                showEmpty();
                handleApiCode(errCode, msg, false);
            }

            @Override
            public void onSuccess(ListResponse<CommissonRecordEntity> data, Call call, Response response) {
                // Only the first row is used, so the response must contain at least one row.
                CommissonRecordEntity entity = data.rows.get(0);
                // The values are joined to the sign as they are, with no number formatting.
                // Example: an amount whose string form is 100.5 shows as ¥100.5.
                tvGetAmount.setText("¥" + entity.amount);
                tvTaxAmount.setText("-¥" + entity.taxAmount);
                tvTotalAmount.setText("¥" + entity.realAmount);
                showEmpty();
            }
        });
    }
}
