/*
 * Shows a paged rent list in an XRecyclerView inside a LoadingLayout, with RentListPresenter
 * fetching pages and calling back into the OrderListView methods. The host activity is cast to
 * HouseRentView for every request and to SpecialHouseListActivity while createView builds the
 * empty view, so it has to be both. Pull-to-refresh and requestFirstPage reload the first page
 * with actType, half and activityId, and the retry button goes through requestFirstPage; load-more
 * passes only the request. These three values are read when each request is made, so their setters
 * take effect on the next request.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.house.RentListAdapter2;
import com.evlenor.bigplus.adapter.house.RentMultiTypeAdapter;
import com.evlenor.bigplus.entity.house.RentListEntity;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;
import com.evlenor.bigplus.presenter.house.RentListPresenter;
import com.evlenor.bigplus.request.HouseRentView;
import com.evlenor.bigplus.ui.order.OrderListView;
import com.evlenor.bigplus.utils.WrapContentLinearLayoutManager;
import com.evlenor.bigpluslib.widget.LoadingLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class RentListView implements OrderListView<List<RentListEntity>> {

    private Activity activity;

    private RentListPresenter listPresenter; // 出租列表

    private LoadingLayout loadingLayout;
    private XRecyclerView listView; // 出租房列表
    private RentListAdapter2 adapter; // 出租房列表
    private List<RentListEntity> items; // 出租房实体列表

    /**
     * Sent with every first-page reload; it starts at 1.
     */
    private int actType = 1;
    private boolean half;
    private String activityId;

    private void bindViews(View view) {
        loadingLayout = view.findViewById(R.id.loading_layout);
        listView = view.findViewById(R.id.rv_rent_list);
    }

    private RentListRequest buildRequest() {
        // The cast runs on each request, so a host that isn't a HouseRentView fails here.
        HouseRentView houseRentView = (HouseRentView) activity;
        return houseRentView.getRentRequest();
    }

    /**
     * 设置空数据显示.
     */
    private void setupEmptyList() {
        // The empty view has its own list: one itemType 12 entry, then, if there are shelf houses,
        // an itemType 13 entry followed by those houses converted by the presenter. The shelf
        // houses are read once, during setup.
        View emptyView = loadingLayout.getEmptyView();
        XRecyclerView rv = emptyView.findViewById(R.id.rv_features);
        rv.setPullRefreshEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rv.setLayoutManager(layoutManager);
        List<RentListEntity> entities = new ArrayList<>();
        RentListEntity entity1 = new RentListEntity();
        entity1.itemType = 12;
        entities.add(entity1);
        SpecialHouseListActivity houseListActivity = (SpecialHouseListActivity) activity;
        List<ShelfHouseEntity> houseEntities = houseListActivity.getShelfHouses();
        if (houseEntities != null && !houseEntities.isEmpty()) {
            RentListEntity entity = new RentListEntity();
            entity.itemType = 13;
            entities.add(entity);
            entities.addAll(listPresenter.toRentEntitiesFromShelf(houseEntities));
        }
        rv.setAdapter(new RentMultiTypeAdapter(activity, entities));
    }

    private void setupList() {
        WrapContentLinearLayoutManager contentLinearLayoutManager = new WrapContentLinearLayoutManager(activity);
        listView.setLayoutManager(contentLinearLayoutManager);
        items = new ArrayList<>();
        adapter = new RentListAdapter2(this.activity, items);
        listView.setAdapter(adapter); // activity adapter 关联
        listView.setNestedScrollingEnabled(false);
        listView.setLoadingMoreEnabled(true); // 设置加载更多
        listView.setPullRefreshEnabled(true); // 设置刷新
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                listPresenter.reloadRentList(buildRequest(), actType, half, activityId);
            }

            @Override
            public void onLoadMore() {
                listPresenter.loadMoreRentList(buildRequest());
            }
        });
        // The presenter is created and attached before setupEmptyList, which uses it to convert
        // shelf houses.
        listPresenter = new RentListPresenter();
        listPresenter.attachView(this);

        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                requestFirstPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        setupEmptyList();
    }

    void reloadList() {
        // Clears the old rows before loading so they don't stay on screen under the new query.
        items.clear();
        adapter.notifyDataSetChanged();
        requestFirstPage();
    }


    @Override
    public void showLoadMoreError(String error) {
        // Turns further load-more off and appends an itemType 11 entry after the rows already
        // loaded.
        listView.setNoMore(true);
        RentListEntity entity = new RentListEntity();
        entity.itemType = 11;
        items.add(entity);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRefreshError(String error) {
        loadingLayout.showErrorLayout(); // 显示失败的那个页面
    }

    @Override
    public void onRequestFailed(String code, String message) {

    }

    public View createView(Activity activity) {
        this.activity = activity;
        View view = View.inflate(activity, R.layout.activity_special_list_content_, null);
        bindViews(view);
        setupList();
        return view;
    }

    void requestFirstPage() {
        showLoading();
        // actType is whatever setActType last set, 1 by default; nothing here increments it.
        listPresenter.reloadRentList(buildRequest(), actType, half, activityId);
    }

    /**
     * 刷新成功后替换列表数据.
     */
    @Override
    public void showRefreshList(List<RentListEntity> rentListEntities) {
        // An empty first page switches to the other layout and leaves items unchanged.
        if (rentListEntities.isEmpty()) {
            showEmpty(); // 显示暂无房屋
            listView.refreshComplete();
            return;
        }
        loadingLayout.showNetLayout();
        // The size is captured before clearing so that notifyItemRangeRemoved covers the old rows.
        int size = items.size();
        boolean hasMoreData;
        if (!rentListEntities.isEmpty()) {
            items.clear();
            adapter.notifyItemRangeRemoved(0, size);
        }
        items.addAll(rentListEntities);

        // A page counts as full at 10 or more rows: 10 rows keep load-more on, while 7 rows turn
        // it off and add an itemType 11 entry after them.
        hasMoreData = rentListEntities.size() >= 10;
        listView.setLoadingMoreEnabled(hasMoreData);
        if (!hasMoreData) {
            RentListEntity entity = new RentListEntity();
            entity.itemType = 11;
            items.add(entity);
        }
        listView.refreshComplete();
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载更多成功后追加数据.
     */
    @Override
    public void showMoreList(List<RentListEntity> rentListEntities) {
        items.size();
        items.addAll(rentListEntities);
        // Same rule as refresh: fewer than 10 new rows ends paging and adds a trailing itemType 11
        // entry.
        boolean hasMoreData = rentListEntities.size() >= 10;
        listView.setLoadingMoreEnabled(rentListEntities.size() >= 10);
        if (!hasMoreData) {
            RentListEntity entity = new RentListEntity();
            entity.itemType = 11;
            items.add(entity);
        }
        listView.loadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    public void finishRefresh() {
        listView.refresh();
    }

    // 传参
    public void setHalf(boolean half) {
        this.half = half;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void showEmpty() {
        loadingLayout.showOtherLayout();
    }

    public void showLoading() {
        loadingLayout.showLoadingLayout();
    }
}
