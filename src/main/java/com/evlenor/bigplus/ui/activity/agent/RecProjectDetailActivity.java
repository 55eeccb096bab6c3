/*
 * Shows one recommended customer's progress on a single project and lets the user revoke a
 * recommendation from that list. The customer and project arrive as serializable extras written by
 * start. initData fills the header and builds RecProjectAdapter from cached flex values, then
 * loadData fetches the progress rows for that customer–project pair into the adapter. Each
 * RecProjectEntity received from RxBus may open a confirm dialog; confirming calls the cancel
 * endpoint, reloads the rows and posts a RecommendRevokedEvent. The bus subscription lasts from
 * initEvents until onDestroy.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.RecProjectAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.event.base.RecommendRevokedEvent;
import com.evlenor.bigplus.entity.agent.CustomerProjectEntity;
import com.evlenor.bigplus.entity.agent.RcommendationCustomersEntity;
import com.evlenor.bigplus.entity.agent.RecProjectEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RecProjectDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.agent_customer_img)
    CircleImageView agentCustomerImg;
    @BindView(R.id.agent_customer_name)
    TextView agentCustomerName;
    @BindView(R.id.agent_customer_phone)
    TextView agentCustomerPhone;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Both entities come only from the intent extras, and every request and click handler below
     * reads them.
     */
    private RcommendationCustomersEntity customer;
    private CustomerProjectEntity project;
    private RecProjectAdapter projectAdapter;
    /**
     * Created in initEvents and disposed in onDestroy, so bus events reach this screen only while
     * it exists.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rec_project_detail;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Only the customer extra is checked; the project extra is read next to it under the key
        // that start writes.
        if (intent.hasExtra("custumer_entity")) {
            customer = (RcommendationCustomersEntity) intent.getSerializableExtra("custumer_entity");
            project = (CustomerProjectEntity) intent.getSerializableExtra("project_entity");
        } else {
            // Without a customer there is nothing to show, so the user gets a toast and the
            // activity closes.
            ToastUtils.showLong("客户不能为空");
            finish();
        }
        tvTitleCenter.setText("门店详情");
        // The section title is the project name followed by a fixed suffix.
        tvProject.setText(project.projectName + "进度");
        agentCustomerImg.setImageResource(R.drawable.img_customer_avatar_default);
        agentCustomerName.setText(customer.customerName);

        // sex stays empty when gender is blank, so the phone line then shows only the number; "1"
        // picks the first label and any other non-empty value picks the second.
        String sex = "";
        if(!TextUtils.isEmpty(customer.gender)){
            sex = "1".equals(customer.gender)?"男":"女";
        }

        // The gender label is joined straight onto the number with no separator.
        agentCustomerPhone.setText(sex+ customer.mobileNum);
        FlexValuesDao flexValuesDao = new FlexValuesDao(getDatabaseHelper());
        List<FlexValuesEntity> list = flexValuesDao.queryBySuperCode("1008662");
        // The adapter is built with the cached flex values and the 0 argument as given, before any
        // rows exist; loadProjects later supplies the rows through updateData.
        projectAdapter = new RecProjectAdapter(context, 0, list);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(projectAdapter);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // The bus delivers events by type, so any RecProjectEntity posted while this subscription
        // is live is handled here, whatever posted it.
        disposable = RxBus.getInstance().toObservable(RecProjectEntity.class).subscribe(new Consumer<RecProjectEntity>() {
            @Override
            public void accept(RecProjectEntity entity) throws Exception {
                // Only recommendations with status "1" can be revoked
                if ("1".equals(entity.itemData.status)) {
                    // The id is copied into a final local so the dialog's confirm revokes the
                    // entity that opened it, even if more events arrive before the user answers.
                    final String recommendId = entity.itemData.id;
                    // Cancel does nothing; only confirm sends the revoke request.
                    CommonDialog.create(context).showWithoutSubTitle("是否撤销推荐？", "", "取消", "确定", true, new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            revokeRecommendation(recommendId);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the bus subscription so events no longer reach this activity after it is
        // destroyed.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void loadData() {
        // The loading state stays up until loadProjects' callback switches it to content or empty.
        loadingLayout.showLoading();
        loadProjects();
    }


    /**
     * Revokes one recommendation by id. On success the progress list is reloaded, and a
     * RecommendRevokedEvent is posted for other screens.
     */
    private void revokeRecommendation(String recommendId) {
        hideLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", recommendId);
        // The request body carries only the recommendation id.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.cancelRecommendation, this, map, new HttpCallback<BaseResponse<Object>>() {
            @Override
            public void onError(String code, String msg) {
                // On failure the empty state is shown and the code and message go to handleApiCode
                // with the flag set to false.
                showEmpty();
                handleApiCode(code, msg, false);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response, Call call, Response response2) {
                ToastUtils.showShort("撤销推荐成功");
                showEmpty();
                // After a successful revoke the list is refetched behind the loading state, and
                // the event is then posted so RecommenderDetailActivity refreshes its project list
                // too.
                loadingLayout.showLoading();
                loadProjects();
                RxBus.getInstance().post(new RecommendRevokedEvent());
            }
        });
    }

    @OnClick({R.id.back_img, R.id.rule_view, R.id.dial_view})
    public void onViewClicked(View view) {
        // Each id here is one of the three views bound in @OnClick.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.dial_view:
                // ACTION_DIAL opens the dialer with the customer's number filled in; it does not
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customer.mobileNum));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case R.id.rule_view:
                Intent toRule = new Intent(context, WebViewActivity.class);
                toRule.putExtra("extra_title", "门店分佣规则");
                // The rules URL is host plus path with the project id appended directly; the ids
                // are also passed as extras, with rule_id taken from project.customerId.
                toRule.putExtra("extra_url", ApiUrls.getHost() + ApiUrls.brokerSaleRule + project.projectId);
                toRule.putExtra("project_id", project.projectId);
                toRule.putExtra("rule_id", project.customerId);
                startActivity(toRule);
                break;
        }
    }

    /**
     * Fetches the progress rows for this customer and project in one unpaged request.
     */
    private void loadProjects() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customer.id);
        map.put("projectId", project.projectId);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.customerProject, this, map,
                new HttpCallback<ListResponse<RecProjectEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        handleApiError(code, msg);
                    }

                    @Override
                    public void onSuccess(ListResponse<RecProjectEntity> listResponse,
                                  Call call, Response response2) {
                        // Rows are read from the response's data field.
                        List<RecProjectEntity> rows = listResponse.data;

                        // An empty result shows the empty state, but the adapter is still updated
                        // below, so any earlier rows are replaced by the empty list.
                        if (rows.size() != 0) {
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showEmpty();
                        }

                        projectAdapter.updateData(rows);
                        projectAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * start writes the two extras under the keys initData reads; FLAG_ACTIVITY_CLEAR_TOP reuses an
     * instance already in the task by closing the activities above it.
     */
    public static void start(Context context,CustomerProjectEntity project, RcommendationCustomersEntity customer) {
        Intent intent = new Intent(context, RecProjectDetailActivity.class);
        intent.putExtra("project_entity",project);
        intent.putExtra("custumer_entity", customer);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
