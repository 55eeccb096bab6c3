/*
 * Shows the broker dashboard: balance and total commission, invite and recommend counts, and the
 * number of distributed houses for the current city. It also links to the related list screens and
 * to a share QR code. loadAgentInfo fetches the broker info and then, chained inside its success
 * callback, the distribution count. It runs from onResume whenever checkAgentAuth passes, and
 * again on every MineRefreshEvent that arrives through RxBus. The RxBus subscription is made in
 * initEvents and disposed in onDestroy, so initEvents must run before the activity is destroyed.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.event.mine.MineRefreshEvent;
import com.evlenor.bigplus.entity.agent.AgentInfoEntity;
import com.evlenor.bigplus.ui.activity.house.RentActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.weiget.NestedScrollViewX;
import com.evlenor.bigplus.weiget.QrCodeDialog;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 经纪人中心
 */
public class AgentCenterActivity extends BaseActivity {
    @BindView(R.id.scroll_view)
    NestedScrollViewX scrollView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivHelp)
    ImageView ivHelp;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.topView)
    RelativeLayout topView;
    @BindView(R.id.agent_commission_total)
    TextView agentCommissionTotal;
    @BindView(R.id.agent_commission_all)
    TextView agentCommissionAll;
    @BindView(R.id.agent_invitation_num)
    TextView agentInvitationNum;
    @BindView(R.id.agent_recommend_num)
    TextView agentRecommendNum;
    @BindView(R.id.agent_distribution_num)
    TextView agentDistributionNum;
    @BindView(R.id.agent_recommend_ll)
    LinearLayout agentRecommendLl;

    /**
     * Assigned in initEvents. onDestroy dereferences it without a null check, so it must be set
     * before the activity is destroyed.
     */
    private Disposable refreshSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_center;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
        // The white drawable is installed as the top bar's background first, then given alpha 0.
        // The shown background starts fully transparent while it stays a white drawable that can
        // be faded in.
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        topView.setBackgroundDrawable(colorDrawable);
        colorDrawable.setAlpha(0);
    }

    @Override
    protected void initEvents() {
        // Any MineRefreshEvent posted while this subscription is live reloads the agent info.
        // The subscription is disposed in onDestroy.
        refreshSubscription = RxBus.getInstance().toObservable(MineRefreshEvent.class).subscribe(new Consumer<MineRefreshEvent>() {
            @Override
            public void accept(MineRefreshEvent event) throws Exception {
                loadAgentInfo();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing ends the MineRefreshEvent subscription, so a later event cannot call
        // loadAgentInfo on a destroyed activity.
        if (!refreshSubscription.isDisposed()) {
            refreshSubscription.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the figures after the user comes back from the
        // commission, invite or rent screens. Nothing loads unless checkAgentAuth returns true.
        if (checkAgentAuth()) loadAgentInfo();
    }

    @OnClick({R.id.agent_invitation_item, R.id.agent_recommend_ll, R.id.agent_distribution_item,
            R.id.agent_commission_item, R.id.agent_qrcode_ll, R.id.ivBack, R.id.ivHelp})
    public void onViewClicked(View view) {
        // The back and help taps are handled first and return, so the second switch only sees the
        // items that open other screens.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                return;
            case R.id.ivHelp:
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("extra_title", "经纪人说明");
                intent.putExtra("extra_url", ApiUrls.getHost() + ApiUrls.brokerRule);
                startActivity(intent);
                return;
        }

        switch (view.getId()) {
            case R.id.agent_commission_item:
                startActivity(new Intent(context, MyCommissionActivity.class));
                break;
            case R.id.agent_recommend_ll:
                startActivity(new Intent(context, MyRecommenderActivity.class));
                break;
            case R.id.agent_invitation_item:
                startActivity(new Intent(context, MyInvitesActivity.class));
                break;
            case R.id.agent_distribution_item:
                // The rent screen is opened in distributed mode with an empty serialized list
                // under list_obj. FLAG_ACTIVITY_CLEAR_TOP brings back an existing RentActivity in
                // the task and removes any activities above it.
                Intent intentRent = new Intent(context, RentActivity.class);
                intentRent.putExtra("isDistributed", true);

                Bundle bundleObject = new Bundle();
                bundleObject.putSerializable("list_obj", new ArrayList<>());
                intentRent.putExtras(bundleObject);
                intentRent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentRent);
                break;

            case R.id.agent_qrcode_ll:
                // Builds the share link that the QR code encodes. For a user with id 42 and mobile
                // M, it is host plus brokerShare plus "?recommenderId=42&recommenderMobile=M". The
                // values are concatenated without URL-encoding.
                String url = ApiUrls.getHost() + ApiUrls.brokerShare + "?recommenderId="
                        + AppApplication.userData.getId() + "&recommenderMobile="
                        + AppApplication.userData.getMobile();
                QrCodeDialog.create(context).showQrCode(url);
                break;
        }
    }

    private void loadAgentInfo() {
        // One loading state covers both chained requests. It is hidden only when the second
        // request finishes or when either request fails.
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.wxBrokerInfo, this, params, new HttpCallback<BaseResponse<AgentInfoEntity>>() {

            @Override
            public void onSuccess(BaseResponse<AgentInfoEntity> response, Call call, Response response2) {
                AgentInfoEntity resultData = response.data;

                // The recommend row is hidden when getIsHpEmp() returns 1 and shown for every
                // other value.
                agentRecommendLl.setVisibility(AppApplication.userData.getIsHpEmp() == 1 ? View.GONE : View.VISIBLE);
                // Commission values are shown with a yuan sign prefixed, so a balance of 12.5
                // displays as ¥12.5.
                agentCommissionTotal.setText("¥" + resultData.balanceCommission);
                agentCommissionAll.setText("累计佣金 ¥" + resultData.totalCommission);

                agentInvitationNum.setText(resultData.inviteCount);
                agentRecommendNum.setText(resultData.recommendCount);

                HashMap<String, Object> params2 = new HashMap<>();
                // The distribution count is requested only after the broker info succeeds, and it
                // is scoped to the current city's code.
                params2.put("cityCode", getCityGbCode());
                HttpClient.request(ApiUrls.getHost() + ApiUrls.distributionHouseCount, this, params2, new HttpCallback<BaseResponse<String>>() {

                    @Override
                    public void onSuccess(BaseResponse<String> response, Call call, Response response2) {
                        showEmpty();
                        // The null check skips the update if the view field has been cleared by
                        // the time the response arrives. Prefixing "" turns the data into display
                        // text, so a null response shows as "null".
                        if (agentDistributionNum != null)
                            agentDistributionNum.setText("" + response.data);
                    }

                    @Override
                    public void onError(String code, String message) {
                        showEmpty();
                        handleApiError(code, message);
                    }
                });
            }

            @Override
            public void onError(String code, String message) {
                // A failed broker-info request skips the distribution-count request entirely and
                // leaves the earlier figures on screen.
                showEmpty();
                handleApiError(code, message);
            }
        });
    }
}
