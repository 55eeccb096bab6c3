/*
 * Shows one recommended friend's details, project progress and signed contracts, and lets the user
 * revoke a recommendation. start puts a MyRecommendEntity in the intent. initData reads it back,
 * fills the header and sets up two non-scrolling lists: progress rows first taken from the local
 * flex-values table, and contracts. loadData calls loadContractList, which chains the contract
 * request into the recommended-projects request. That chain stores contracts in contractList
 * before the progress list is redrawn. initEvents listens for RecProjectEntity bus events;
 * confirming the dialog calls revokeRecommend, which reloads the chain and posts
 * RecommendRevokedEvent. Contract rows are shown only while ll_switch is expanded.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.CustomerContractAdapter;
import com.evlenor.bigplus.mine.adapter.RecProjectAdapter;
import com.evlenor.bigplus.api.CrmApi;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.agent.CustomerContractEntity;
import com.evlenor.bigplus.entity.agent.RecProjectEntity;
import com.evlenor.bigplus.entity.mine.MyRecommendEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.event.base.RecommendRevokedEvent;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 好友详情
 */
public class FriendsDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.agentCustomer_img)
    CircleImageView agentCustomerImg;
    @BindView(R.id.agentCustomer_name)
    TextView agentCustomerName;
    @BindView(R.id.agentCustomer_phone)
    TextView agentCustomerPhone;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_look_sign_detail)
    TextView tvLookSignDetail;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Shown only while contractList has entries, as decided in showProjectProgress.
     */
    @BindView(R.id.ll_sign_detail)
    LinearLayout mLlSignDetail;
    //展开收起
    @BindView(R.id.ll_switch)
    LinearLayout mLlSwitch;
    @BindView(R.id.rcv_contract)
    RecyclerView mRcvContract;
    //客户详情
    private MyRecommendEntity recommendEntity;
    //进度Adapter
    private RecProjectAdapter flexAdapter;
    //合同Adapter
    private CustomerContractAdapter contractAdapter;
    //合同数据集合
    private List<CustomerContractEntity> contractList = new ArrayList<>();
    //收起展开标识
    private boolean signExpanded;
    /**
     * Kept so that onDestroy can end the RxBus subscription made in initEvents.
     */
    private Disposable busDisposable;

    /**
     * The entity is read back with getSerializableExtra under the same key, so MyRecommendEntity
     * must be Serializable.
     */
    public static void start(Context context, MyRecommendEntity entity) {
        Intent intent = new Intent(context, FriendsDetailsActivity.class);
        intent.putExtra("my_recommend_entity", entity);
        context.startActivity(intent);
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without the extra, the screen shows a toast and calls finish.
        if (intent.hasExtra("my_recommend_entity")) {
            recommendEntity = (MyRecommendEntity) intent.getSerializableExtra("my_recommend_entity");
        } else {
            ToastUtils.showShort("好友信息不存在");
            finish();
        }
        tvTitleCenter.setText("好友详情");

        tvProject.setText(recommendEntity.getProjectName() + "进度");
        agentCustomerImg.setImageResource(R.mipmap.personal_my_ring);
        agentCustomerName.setText(recommendEntity.getCustomerName());
        String gender = "";
        // A gender of "1" gives the first label, and any other non-empty value gives the second.
        // Null or empty adds no prefix. The label is joined straight onto the mobile number with
        // no separator.
        if (!TextUtils.isEmpty(recommendEntity.getGender())) {
            gender = "1".equals(recommendEntity.getGender()) ? "男" : "女";
        }
        agentCustomerPhone.setText(gender + recommendEntity.getMobileNum());

        //具体进度
        FlexValuesDao flexDao = new FlexValuesDao(getDatabaseHelper());
        // These locally cached rows fill the progress list until showProjectProgress replaces them
        // with the server list.
        List<FlexValuesEntity> flexValuesEntityList = flexDao.queryBySuperCode("1008662");
        flexAdapter = new RecProjectAdapter(context, 0, flexValuesEntityList);
        // Vertical scrolling is turned off, so this list never scrolls on its own.
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview.setAdapter(flexAdapter);

        // 合同信息
        contractAdapter = new CustomerContractAdapter(this, 0);
        mRcvContract.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRcvContract.setAdapter(contractAdapter);
        mRcvContract.setHasFixedSize(true);

    }

    /**
     * 监听撤销推荐事件
     */
    @Override
    protected void initEvents() {
        super.initEvents();
        // Every RecProjectEntity posted on the bus reaches this consumer for as long as the
        // subscription lives. Only items whose itemData.status is "1" open the revoke dialog; all
        // others are ignored.
        busDisposable = RxBus.getInstance().toObservable(RecProjectEntity.class)
                .subscribe(new Consumer<RecProjectEntity>() {
                    @Override
                    public void accept(RecProjectEntity entity) throws Exception {

                        if ("1".equals(entity.itemData.status)) {
                            String id = entity.itemData.id;
                            // Cancel does nothing, so the recommendation is revoked only after an
                            // explicit confirm.
                            CommonDialog.create(context)
                                    .showWithoutSubTitle("是否撤销推荐？", "", "取消", "确定", true, new CommonDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            revokeRecommend(id);
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    });
                        }

                    }
                });
    }

    //撤销推荐
    private void revokeRecommend(String id) {
        // Shows the loading state for the request; both callbacks clear it with showEmpty.
        showLoading();
        String url = ApiUrls.getHost() + ApiUrls.cancelRecommendation;
        HashMap map = new HashMap<>();
        map.put("id", id);
        HttpClient.post(url, this, map, new HttpCallback<BaseResponse<Object>>() {
            @Override
            public void onError(String errorCode, String msg) {
                showEmpty();
                // The error is passed with false as the third argument; the page is not reloaded
                // after a failure.
                handleApiCode(errorCode, msg, false);
            }

            @Override
            public void onSuccess(BaseResponse<Object> response, Call call, Response rawResponse) {
                ToastUtils.showShort("撤销推荐成功");
                //刷新当前页面
                showEmpty();
                loadingLayout.showLoading();
                loadContractList(); //获取客户的数据刷新
                RxBus.getInstance().post(new RecommendRevokedEvent());

            }
        });
    }


    /**
     * 保存客户的合同数据，再请求推荐项目进度
     */
    private ObservableSource<ListResponse<RecProjectEntity>> loadContracts(BaseResponse response) throws Exception {
        // contractList is replaced only when the response holds a non-empty collection; an empty
        // or null data field leaves the previous contracts in place.
        if (ObjectUtils.isNotEmpty((Collection) response.data)) {
            contractList.clear();
            contractList.addAll((List<CustomerContractEntity>) response.data);
        }
        // The ids are turned into strings with + "". This request is built only after the
        // contracts are saved, so showProjectProgress sees the updated list.
        return CrmApi.INSTANCE.getRecommendedProjects(recommendEntity.getCustomerId() + "", recommendEntity.getProjectId() + "");
    }


    /**
     * Redraws the progress section from the projects response. The sign-detail block follows
     * contractList, and the loading layout shows content or no-data depending on the project
     * count. For example, 3 projects give content, and 0 give the no-data view. The adapter gets
     * the server list either way.
     */
    private void showProjectProgress(ListResponse response) throws Exception {
        if (ObjectUtils.isEmpty(contractList)) {
            mLlSignDetail.setVisibility(View.GONE);
        } else {
            mLlSignDetail.setVisibility(View.VISIBLE);
        }
        List<RecProjectEntity> list = response.data;
        if (list.size() != 0) {
            loadingLayout.showContent();
        } else {
            loadingLayout.showNoData();
        }
        flexAdapter.setData(list);
        flexAdapter.notifyDataSetChanged();

    }


    @SuppressLint("CheckResult")
    private void loadContractList() {
        // Because of flatMap, the projects request starts only after the contract response has
        // been stored. An error from either request goes to handleThrowable, and the completion
        // callback does nothing. The subscription is passed to addDisposable from the base class
        // when subscribing starts.
        CrmApi.INSTANCE.getCustomerContracts(recommendEntity.getCustomerId() + "")
                .flatMap((BaseResponse response) -> loadContracts(response))
                .subscribe((ListResponse response) -> showProjectProgress(response),
                        this::handleThrowable,
                        () -> {
                        },
                        this::addDisposable);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_friends_details;
    }

    @OnClick({R.id.iv_back, R.id.rule_tv, R.id.agentCustomer_call, R.id.ll_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rule_tv:
                Intent inte = new Intent(context, WebViewActivity.class);
                inte.putExtra("extra_title", "项目分佣规则");
                // The rule page URL is the host, then brokerSaleRule, then the project id. The
                // customer id travels as rule_id, along with a fixed rule_type.
                inte.putExtra("extra_url", ApiUrls.getHost() + ApiUrls.brokerSaleRule + recommendEntity.getProjectId());
                inte.putExtra("project_id", recommendEntity.getProjectId() + "");
                inte.putExtra("rule_id", recommendEntity.getCustomerId() + "");
                inte.putExtra("rule_type", "2");
                startActivity(inte);
                break;
            case R.id.agentCustomer_call://拨打电话
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + recommendEntity.getMobileNum()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case R.id.ll_switch:
                //收起展开
                signExpanded = !signExpanded;
                if (!signExpanded) {
                    tvLookSignDetail.setText("查看签约详情");
                    ivArrow.setImageResource(R.mipmap.personal_square_arrow_down);
                    contractAdapter.setData(new ArrayList<>());
                } else {
                    tvLookSignDetail.setText("收起签约详情");
                    ivArrow.setImageResource(R.mipmap.personal_square_arrow_up);
                    contractAdapter.setData(contractList);

                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void loadData() {
        // The loading view stays up until showProjectProgress or handleThrowable replaces it.
        loadingLayout.showLoading();
        loadContractList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only when the subscription is still active, which stops bus events from
        // reaching a destroyed activity.
        if (!busDisposable.isDisposed()) {
            busDisposable.dispose();
        }
    }
}
