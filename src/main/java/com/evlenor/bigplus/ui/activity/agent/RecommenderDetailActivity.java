/*
 * Shows one recommended customer: a header with avatar, gender icon, name, phone, status and a
 * collapsible contract list, above a paged list of the customer's projects. The customer comes
 * from the "custumer_entity" extra written by start. loadData fetches contracts first, and only
 * their success callback refreshes the XRecyclerView. That refresh runs onRefresh, which sets page
 * to 1 and calls loadProjects, while onLoadMore raises page and loads the next page. A
 * RecommendRevokedEvent from RxBus also restarts the project list, and tapping a project opens
 * RecProjectDetailActivity for it.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.CustomerContractAdapter;
import com.evlenor.bigplus.adapter.CustomerProjectAdapter;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.event.base.RecommendRevokedEvent;
import com.evlenor.bigplus.entity.agent.CustomerContractEntity;
import com.evlenor.bigplus.entity.agent.CustomerProjectEntity;
import com.evlenor.bigplus.entity.agent.RcommendationCustomersEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RecommenderDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    @BindView(R.id.recommen_add_project)
    Button recommenAddProject;
    CircleImageView avatarImg;
    ImageView genderImg;
    TextView nameText;
    TextView statusText;
    TextView phoneText;
    RecyclerView contractList;
    View contractDivider;
    LinearLayout contractContainer;
    TextView toggleText;
    ImageView toggleArrow;

    /**
     * Current 1-based project page: onRefresh sets it to 1, onLoadMore raises it, and a failed
     * load-more lowers it again.
     */
    private int page;

    private RcommendationCustomersEntity customer;
    private CustomerProjectAdapter projectAdapter;
    private CustomerContractAdapter contractAdapter;
    private Disposable disposable;
    /**
     * Whether the contract list is open; it decides if contractAdapter holds the contracts or an
     * empty list.
     */
    private boolean expanded = false;
    /**
     * Contracts from the last successful fetch; contractAdapter receives this list only when the
     * section is expanded.
     */
    private List<CustomerContractEntity> contracts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommender_detail;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The header and both adapters are set up only when the customer extra is present.
        if (intent.hasExtra("custumer_entity")) {
            customer = (RcommendationCustomersEntity) intent.getSerializableExtra("custumer_entity");
            View header = View.inflate(this, R.layout.recommender_detail_header, null);
            // Added as a header so the customer card scrolls together with the project rows.
            xrecyclerview.addHeaderView(header);
            avatarImg = header.findViewById(R.id.avatar_img);
            genderImg = header.findViewById(R.id.gender_img);
            nameText = header.findViewById(R.id.name_text);
            statusText = header.findViewById(R.id.status_text);
            phoneText = header.findViewById(R.id.phone_text);
            contractList = header.findViewById(R.id.contract_list);
            contractDivider = header.findViewById(R.id.contract_divider);
            contractContainer = header.findViewById(R.id.contract_container);
            toggleText = header.findViewById(R.id.toggle_text);
            toggleArrow = header.findViewById(R.id.toggle_arrow);

            View callView = header.findViewById(R.id.call_view);
            callView.setOnClickListener(this);
            // This is the same view as contractContainer; tapping it toggles the contract list in
            // onClick.
            View contractView = header.findViewById(R.id.contract_container);
            contractView.setOnClickListener(this);
            avatarImg.setImageResource(R.drawable.img_customer_avatar_default);

            // "1" picks one icon and any other non-empty gender the other; a blank gender makes
            // the icon INVISIBLE, which keeps its layout space.
            if(!TextUtils.isEmpty(customer.gender)){
                int sex = "1".equals(customer.gender) ? R.drawable.img_customer_sex_men : R.drawable.img_customer_sex_women;
                genderImg.setImageResource(sex);
                genderImg.setVisibility(View.VISIBLE);
            }else{
                genderImg.setVisibility(View.INVISIBLE);
            }
            nameText.setText(customer.customerName);
            phoneText.setText(customer.mobileNum);
            FlexValuesDao flexValuesDao = new FlexValuesDao(getDatabaseHelper());
            List<FlexValuesEntity> keysEntity = flexValuesDao.queryBySuperCode("1010010");
            // The status code is turned into a display name through the flex values under this
            // super code.
            String statusName = FlexValueUtils.codeToName(customer.status, keysEntity);
            statusText.setText(statusName);
            // The add-project button is hidden when the status is "04" and shown for any other
            // status.
            recommenAddProject.setVisibility("04".equals(customer.status) ? View.GONE : View.VISIBLE);
            // The contract adapter starts with no rows and gets data only when the user expands
            // the section.
            contractAdapter = new CustomerContractAdapter(context, 0);
            contractList.setLayoutManager(new LinearLayoutManager(context));
            contractList.setAdapter(contractAdapter);
            contractList.setHasFixedSize(true);
            List<FlexValuesEntity> flexValues = flexValuesDao.queryBySuperCode("1010008");
            // The project adapter gets its own flex-value group and the 2 argument as given.
            projectAdapter = new CustomerProjectAdapter(context, 2,flexValues);
            xrecyclerview.setLoadingMoreEnabled(true);
            xrecyclerview.setLayoutManager(new LinearLayoutManager(context) {
                // Keep the list from scrolling to bring a focused child into view
                @Override
                public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
                    return false;
                }
            });
            // The list shows the adapter returned by the animation helper, while data updates
            // still go through projectAdapter.
            xrecyclerview.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(xrecyclerview,projectAdapter));
        } else {
            ToastUtils.showLong("客户不能为空");
            finish();
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // A RecommendRevokedEvent, posted after a revoke, triggers a full refresh that restarts from
        // page 1.
        disposable = RxBus.getInstance().toObservable(RecommendRevokedEvent.class).subscribe(new Consumer<RecommendRevokedEvent>() {
            @Override
            public void accept(RecommendRevokedEvent event) throws Exception {
                loadingLayout.showLoading();
                xrecyclerview.refresh();
            }
        });
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        // Refresh restarts paging at 1 and load-more asks for the next page; both go through
        // loadProjects.
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadProjects();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadProjects();
            }
        });

        projectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object data, int position) {
                // Items are CustomerProjectEntity rows, passed on with this customer to the
                // progress screen.
                CustomerProjectEntity projectEntity = (CustomerProjectEntity) data;
                RecProjectDetailActivity.start(context,projectEntity, customer);
            }
        });
    }

    @Override
    protected void loadData() {
        // Contracts load first; projects start only after their success callback refreshes the
        // list.
        loadingLayout.showLoading();
        loadContracts();
    }

    private void loadContracts() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customer.id);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.customerContract, this, map, new HttpCallback<BaseResponse<List<CustomerContractEntity>>>() {
            @Override
            public void onError(String code, String msg) {
                handleApiError(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<CustomerContractEntity>> response,
                          Call call, Response response2) {

                List<CustomerContractEntity> result = response.data;
                contracts.clear();
                // Clearing and refilling keeps the same list object, whose contents are replaced
                // by the new result.
                contracts.addAll(result);
                contractAdapter.notifyDataSetChanged();

                // With no contracts the divider and the toggle row are hidden, since there is
                // nothing to expand.
                if (result.size() == 0) {
                    contractDivider.setVisibility(View.GONE);
                    contractContainer.setVisibility(View.GONE);
                } else {
                    contractDivider.setVisibility(View.VISIBLE);
                    contractContainer.setVisibility(View.VISIBLE);
                }

                loadingLayout.showContent();
                // refresh triggers onRefresh, which resets page to 1 and loads the first project
                // page.
                xrecyclerview.refresh();
            }
        });
    }

    private void loadProjects() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customer.id);
        // page is sent as a number and pageSize as the fixed string "10".
        map.put("page", page);
        map.put("pageSize", "10");
        HttpClient.request(ApiUrls.getHost() + ApiUrls.brokerProjects, this, map,
                new HttpCallback<ListResponse<CustomerProjectEntity>>() {
                    @Override
                    public void onError(String code, String msg) {
                        handleApiError(code, msg);
                        // A failed first page just ends the refresh; a failed later page lowers
                        // page, so if page 3 fails, page returns to 2 and the next load-more asks
                        // for 3 again.
                        if (page == 1) {
                            xrecyclerview.refreshComplete();
                        } else {
                            page--;
                            xrecyclerview.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(ListResponse<CustomerProjectEntity> listResponse,
                                  Call call, Response response2) {
                        // Paged results come from the rows field, and total is the full count on
                        // the server.
                        List<CustomerProjectEntity> rows = listResponse.rows;

                        if (listResponse.total != 0) {
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.showContent();
                        }

                        // Page 1 replaces the adapter's rows, and load-more stays enabled only
                        // while the item count differs from total; for example, 10 rows with a
                        // total of 10 turn it off.
                        if (page == 1) {
                            projectAdapter.updateData(rows);
                            xrecyclerview.refreshComplete();
                            xrecyclerview.setLoadingMoreEnabled(projectAdapter.getItemCount() != listResponse.total);
                        } else {
                            // Later pages are appended, and paging stops once the count reaches
                            // total; with a total of 23, pages of 10, 10 and 3 reach 23 after page
                            // 3 and setNoMore is called.
                            projectAdapter.addAll(rows);
                            if (projectAdapter.getItemCount() >= listResponse.total) {
                                xrecyclerview.setNoMore(true);
                            } else {
                                xrecyclerview.loadMoreComplete();
                            }
                        }

                        projectAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * One handler serves the bound add-project button and the header views that use this activity
     * as their listener; the analytics tracking call after the switch runs for every click.
     */
    @Override
    @OnClick(R.id.recommen_add_project)
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_view:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customer.mobileNum));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case R.id.recommen_add_project:
                AddRecommenderActivity.startWithCustomer(context, customer);
                break;
            case R.id.contract_container:
                // Each tap flips the state, updating the label and arrow, and gives the adapter
                // either the contracts or an empty list.
                expanded = !expanded;
                if (expanded) {
                    toggleText.setText("收起签约详情");
                    toggleArrow.setImageResource(R.drawable.img_up);
                    contractAdapter.setData(contracts);
                } else {
                    toggleText.setText("查看签约详情");
                    toggleArrow.setImageResource(R.drawable.img_down);
                    contractAdapter.setData(new ArrayList<CustomerContractEntity>());
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the revoke-event subscription so refreshes stop once the activity is destroyed.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Writes the customer under the key initData checks; FLAG_ACTIVITY_CLEAR_TOP reuses an
     * instance already in the task.
     */
    public static void start(Context context, RcommendationCustomersEntity customer) {
        Intent intent = new Intent(context, RecommenderDetailActivity.class);
        intent.putExtra("custumer_entity", customer);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}
