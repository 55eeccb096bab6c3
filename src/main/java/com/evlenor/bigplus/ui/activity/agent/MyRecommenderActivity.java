/*
 * Shows the agent's recommended customers as a paged, pull-to-refresh list, filtered by a status
 * from a drop-down popup and by a search text. Tapping a row opens a detail screen. initData
 * builds the row adapter from cached flex values, and builds the popup from the same values behind
 * a leading catch-all entry. setListeners wires the popup, the search box, list loading and row
 * taps, and loadData starts the first load. Each load goes through loadRecommenders, which posts
 * status, searchText and page. A RecommenderRefreshEvent on the RxBus schedules a delayed reload,
 * and the subscription is dropped in onDestroy.
 */
package com.evlenor.bigplus.ui.activity.agent;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.adapter.FlexValuesAdapter;
import com.evlenor.bigplus.adapter.RecCustomerAdapter;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.event.agent.RecommenderRefreshEvent;
import com.evlenor.bigplus.entity.agent.RcommendationCustomersEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.widget.ClearEditText;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigplus.config.ApiUrls;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的推荐人页面
 */
public class MyRecommenderActivity extends BaseActivity {

    /**
     * Status filter sent on every request. It starts equal to the code of the catch-all popup
     * entry, so picking that entry returns to the initial filter.
     */
    private String status = "";
    @BindView(R.id.container_ll)
    LinearLayout containerLl;
    @BindView(R.id.recommen_type)
    TextView recommenType;
    @BindView(R.id.recommen_search)
    ClearEditText recommenSearch;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Bus subscription created in initEvents and disposed in onDestroy.
     */
    private Disposable rxSubscription;
    private String searchText;
    private int page;
    private RecCustomerAdapter recommenderAdapter;
    private PopupWindow typePopup;
    private FlexValuesAdapter typeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_recommender;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(context));

        // Status values come from the local flex value cache under the super code "1010010".
        List<FlexValuesEntity> flexValuesEntities = new FlexValuesDao(getDatabaseHelper()).queryBySuperCode("1010010");
        // The row adapter gets the full cached list, including any "已退租" entry that the popup
        // leaves out.
        recommenderAdapter = new RecCustomerAdapter(context, 1, flexValuesEntities);
        xrecyclerview.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(xrecyclerview, recommenderAdapter));

        typePopup = new PopupWindow(this);
        typePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        typePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = View.inflate(this, R.layout.popup_agent, null);
        RecyclerView typeRecycler = contentView.findViewById(R.id.status_recycler);
        typeRecycler.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new FlexValuesAdapter(this);

        // Catch-all entry named "全部客户" with an empty code. It is inserted first so it heads the
        // popup list.
        FlexValuesEntity flexValuesEntity = new FlexValuesEntity();
        flexValuesEntity.name = "全部客户";
        flexValuesEntity.code = "";

        List<FlexValuesEntity> typeList = new ArrayList<>();
        typeList.add(0, flexValuesEntity);
        // Every cached status except the one named "已退租" becomes a filter choice. For example,
        // cached [A, 已退租, B] yields [全部客户, A, B].
        for (FlexValuesEntity e : flexValuesEntities) {
            if (!"已退租".equals(e.name)) {
                typeList.add(e);
            }
        }

        typeAdapter.updateData(typeList);
        typeRecycler.setAdapter(typeAdapter);
        typePopup.setContentView(contentView);
        typePopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        typePopup.setOutsideTouchable(false);
        typePopup.setFocusable(true);

    }

    @Override
    protected void initEvents() {
        // Any code that posts RecommenderRefreshEvent on the bus makes this list reload from page
        // 1.
        rxSubscription = RxBus.getInstance().toObservable(RecommenderRefreshEvent.class)
                .subscribe(new Consumer<RecommenderRefreshEvent>() {
                    @Override
                    public void accept(RecommenderRefreshEvent event) throws Exception {
                        if (xrecyclerview != null) {
                            // The reload runs 500 ms later on the view's queue. xrecyclerview is
                            // checked both now and when the delay ends, because unbinding sets it
                            // to null and that can happen in between.
                            xrecyclerview.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (xrecyclerview != null) {
                                        loadingLayout.showLoading();
                                        xrecyclerview.refresh();
                                    }
                                }
                            }, 500);
                        }
                    }
                });
    }

    /**
     * Fetches one page of 10 customers using page, status and searchText. Page 1 replaces the rows
     * and later pages are appended. Example with total 12: page 1 returns 10 items and load-more
     * stays on. Page 2 adds 2, making 12 >= 12, which sets no-more.
     */
    private void loadRecommenders() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("customer", searchText);
        params.put("page", page);
        params.put("pageSize", "10");

        HttpClient.post(ApiUrls.getHost() + ApiUrls.brokerRecommendationCustomers, this,
                params, new HttpCallback<ListResponse<RcommendationCustomersEntity>>() {

                    @Override
                    public void onError(String errCode, String errMsg) {
                        handleApiError(errCode, errMsg);
                        // A failed load-more undoes the page increment, so the same page is asked
                        // for again next time. A failed refresh leaves page at 1.
                        if (page == 1) {
                            xrecyclerview.refreshComplete();
                        } else {
                            page--;
                            xrecyclerview.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(ListResponse<RcommendationCustomersEntity> t, Call call, Response response) {
                        List<RcommendationCustomersEntity> rows = t.rows;
                        // The empty view follows only the server's total, not the number of rows
                        // on this page.
                        if (t.total != 0) {
                            loadingLayout.hideLoading();
                        } else {
                            loadingLayout.showEmpty();
                        }
                        if (page == 1) {
                            recommenderAdapter.updateData(rows);
                            xrecyclerview.refreshComplete();
                            // Load-more stays on only while the first page holds fewer items than
                            // total.
                            xrecyclerview.setLoadingMoreEnabled(recommenderAdapter.getItemCount() != t.total);
                        } else {
                            recommenderAdapter.addAll(rows);
                            if (recommenderAdapter.getItemCount() >= t.total) {
                                xrecyclerview.setNoMore(true);
                            } else {
                                xrecyclerview.loadMoreComplete();
                            }
                        }
                        recommenderAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // Uses the same empty illustration and notice text as the invites screen.
        loadingLayout.setEmptyContent(R.drawable.bg_empty_invites, getString(R.string.notice_add_invite), "");
        loadingLayout.setEnabled(false);
        typeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object entity, int position) {
                FlexValuesEntity flexValuesEntity = (FlexValuesEntity) entity;
                // The code is stored before refresh so the reload filters by it. Dismissing the
                // popup then restores the down arrow.
                status = flexValuesEntity.code;

                xrecyclerview.refresh();
                recommenType.setText(flexValuesEntity.name);
                typePopup.dismiss();
            }
        });
        // Any dismissal restores the down arrow. setBounds is needed because setCompoundDrawables
        // draws with the drawable's own bounds.
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable downDrawable = getResources().getDrawable(R.drawable.ic_arrow_down);
                downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
                recommenType.setCompoundDrawables(null, null, downDrawable, null);
            }
        });

        // page is set before loading, so loadRecommenders always reads the page being requested.
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadRecommenders();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadRecommenders();
            }
        });
        recommenSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action reloads. true is returned for every action, so the event
                // is always consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按键action
                                /*隐藏软键盘*/
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // The text is read only on submit. An empty box sends an empty string rather
                    // than null.
                    searchText = recommenSearch.getText().toString();
                    xrecyclerview.refresh();

                }
                return true;
            }
        });
        recommenSearch.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Clearing sets the filter to null and reloads immediately.
                searchText = null;
                xrecyclerview.refresh();
            }
        });
        // Row taps open the detail screen for the tapped customer, which the adapter passes back
        // as entity.
        recommenderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object entity, int position) {
                RcommendationCustomersEntity customersEntity = (RcommendationCustomersEntity) entity;
                RecommenderDetailActivity.start(context, customersEntity);
            }
        });
    }

    @Override
    protected void loadData() {
        // Shows the full-screen loading state, then loads page 1 through the refresh path.
        loadingLayout.showLoading();
        xrecyclerview.refresh();
    }


    @OnClick({R.id.recommen_type, R.id.add_recommen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_recommen: {
                Intent intent = new Intent(context, AddRecommenderActivity.class);
                // The add screen receives "1" in the "type" extra.
                intent.putExtra("type", "1");
                startActivity(intent);
            }
            break;
            case R.id.recommen_type:
                // Opening the popup switches the arrow to point up until the dismiss listener
                // swaps it back.
                if (typePopup != null) {
                    Drawable downDrawable = getResources().getDrawable(R.drawable.ic_arrow_up);
                    typePopup.showAsDropDown(containerLl);
                    downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
                    recommenType.setCompoundDrawables(null, null, downDrawable, null);
                }
                break;
            default:

                break;

        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops the bus from calling into this finished activity. It relies on
        // initEvents having set rxSubscription.
        super.onDestroy();
        if (!rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }
}
