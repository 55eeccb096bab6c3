/*
 * Drives a rental-house list screen. createView inflates the layout and wires a pull-to-refresh
 * XRecyclerView to a RentHousePresenter. It also builds a row of eight quick-filter tags and a
 * separate list for the empty state. A refresh runs a banner channel query and the first page of
 * houses together, merges them in buildHouseList and hands the result to showRefreshList.
 * Load-more is passed to the presenter attached to this view, and showMoreList and
 * showLoadMoreError are the OrderListView callbacks for that page. Each path changes the one
 * entities list the adapter was given, renumbers rows with updatePositions and notifies the
 * adapter. createView must run first, since every other method reads the fields it sets.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.house.RentListMultiAdapter;
import com.evlenor.bigplus.adapter.house.RentMultiTypeAdapter;
import com.evlenor.bigplus.api.ActivityApi;
import com.evlenor.bigplus.api.HouseApi;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.gift.HotTagBean;
import com.evlenor.bigplus.entity.house.RentListEntity;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.presenter.house.RentHousePresenter;
import com.evlenor.bigplus.request.HouseRentView;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.ui.order.OrderListView;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.utils.WrapContentLinearLayoutManager;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.widget.LoadingLayout;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HouseListView implements OrderListView<List<RentListEntity>> {
    private Activity activity;
    /**
     * Backing list handed to RentListMultiAdapter in setupViews; after that it is only cleared and
     * appended to, never reassigned.
     */
    private List<RentListEntity> entities;
    private RentListMultiAdapter adapter;
    private RentHousePresenter presenter;
    private HouseRentView houseService;
    private HouseLabelAdapter labelAdapter;
    private LoadingLayout loadingLayout;
    private XRecyclerView emptyListView;//为空展示的列表
    private XRecyclerView listView;
    private LinearLayout tagContainer;
    private RecyclerView tagRecycler;

    /**
     * Banner entries from the latest channel response, or an empty list when none came back;
     * replaced by buildHouseList on each refresh.
     */
    private List<ChannelDataEntity.ChannelDataBean> bannerList;
    /**
     * Image URLs of the bannerList entries whose typeImg is non-null, so it can be shorter than
     * bannerList.
     */
    private List<String> bannerUrls;
    /**
     * Toggles one tag as the search keyword. Tapping the selected tag clears it and the keyword.
     * Tapping another tag logs a click with a 1-based position, clears every tag, selects this one
     * and uses its name. Either way the tag row is redrawn and the list is refetched with the
     * activity's loading state shown.
     */
    private void onTagClicked(List tags, BaseQuickAdapter adapter, View view, int position) {
        HotTagBean tag = (HotTagBean) adapter.getItem(position);

        if (tag.isSelected()) {
            tag.setSelected(false);
            // The keyword is set on the request from houseService, and loadHouses then fetches
            // with the request buildRequest returns.
            buildRequest().keyword = "";

        } else {
            SensorDataHelper.INSTANCE.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.getPageName(),SensorDataHelper.SensorPropertyModule.QUICK_LABEL_MODULE.getModuleName(),tag.getTagName(),position+1);
            for (HotTagBean hotTagBean : (List<HotTagBean>) tags) {
                hotTagBean.setSelected(false);
            }
            tag.setSelected(true);
            buildRequest().keyword = tag.getTagName();
        }

        labelAdapter.notifyDataSetChanged();
        loadHouses(true);
    }

    private void bindViews(View parent) {
        loadingLayout = parent.findViewById(R.id.loading_layout);
        listView = parent.findViewById(R.id.list_view);

        tagContainer = parent.findViewById(R.id.tag_container);
        tagRecycler = parent.findViewById(R.id.tag_recycler);
    }

    @SuppressLint("CheckResult")
    private void loadHouses(boolean showLoading) {
        if (activity instanceof BaseActivity) {
            Observable.zip(
                    ActivityApi.INSTANCE.queryChannelInfo(((BaseActivity) activity).getCityGbCode(), ApiUrls.houseListBannerSection),
                    HouseApi.INSTANCE.fetchRentList(buildRequest()),
                    (channelData, rentList) -> buildHouseList(channelData, rentList)
            ).doOnSubscribe(disposable -> {
                // With showLoading true, the activity shows its loading state on subscribe, and
                // doFinally calls its showEmpty after either success or error.
                if (showLoading) {

                    ((BaseActivity) activity).showLoading();
                }
            })
                    .doFinally(() -> {
                        if (showLoading) {
                            ((BaseActivity) activity).showEmpty();
                        }
                    })
                    .subscribe(
                            this::showRefreshList,
                            err -> {
                                // A failure in either request stops the pull-refresh spinner and
                                // shows the error layout; the current rows stay as they were.
                                listView.refreshComplete();
                                showRefreshError(err.getMessage());
                            }
                            , () -> {
                            },
                            disposable -> ((BaseActivity) activity).addDisposable(disposable)
                    )
            ;
        }
    }

    /**
     * Converts the rent rows through the presenter and may insert one banner row built from the
     * banner fields set here.
     */
    private List buildHouseList(BaseResponse<ChannelDataEntity> channelData, ListResponse rentList) throws Exception {
        if (ObjectUtils.isNotEmpty(channelData.data.getAppHouseListBanner())) {
            bannerList = channelData.data.getAppHouseListBanner();
        } else {
            bannerList = new ArrayList<>();
        }
        bannerUrls = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(bannerList)) {
            for (ChannelDataEntity.ChannelDataBean bean : bannerList) {
                if (bean.getTypeImg() != null) {
                    bannerUrls.add(bean.getTypeImg());
                }
            }
        }
        List<RentListEntity> entities = presenter.toRentEntities(rentList.rows);
        // The banner goes in only on a page of at least 10 houses, at index 6, the seventh row.
        // Load-more goes on from page 2 either way.
        if (ObjectUtils.isNotEmpty(bannerList) && entities.size()>=10){
            RentListEntity rentListEntity=new RentListEntity();
            rentListEntity.itemType=14;
            rentListEntity.houseActivityList=bannerList;
            rentListEntity.bannerList=bannerUrls;
            entities.add(6,rentListEntity);
        }
        presenter.setPageIndex(2);
        return entities;
    }

    /**
     * Sets realPosition, the 1-based number of each house row, over the whole list. The size check
     * runs first, so get(6) is reached only with at least 10 rows. Example: 11 rows with the
     * banner at index 6 give indices 0–5 the numbers 1–6, the banner 6, and indices 7–10 the
     * numbers 7–10.
     */
    private void updatePositions() {
        //第7项为横幅时，横幅不占位置序号
        if (entities.size()<10 || entities.get(6).itemType!=14){
            for (int i = 0; i < entities.size(); i++) {
                entities.get(i).realPosition=i+1;
            }
        }else{
            for (int i = 0; i < entities.size(); i++) {
                if (i<6) {
                    entities.get(i).realPosition = i + 1;
                } else {
                    entities.get(i).realPosition = i ;
                }
            }
        }
    }

    /**
     * Tag clicks, refreshes and load-more all take their request from here.
     */
    private RentListRequest buildRequest() {
        return houseService.getRentRequest();
    }

    @Override
    public void showRefreshList(List<RentListEntity> entities) {
        // An empty page shows the empty layout and leaves the earlier rows in the list.
        if (entities.isEmpty()) {
            showEmpty();
            listView.refreshComplete();
        } else {
            loadingLayout.showNetLayout();
            this.entities.clear();

            this.entities.addAll(entities);
            // Numbering runs before the end row is added, so that row gets no position.
            updatePositions();
            // Judged on the page as built, banner included. For example, 9 houses and no banner
            // give a size of 9, so load-more is turned off and an itemType 11 row is appended.
            boolean canLoadMore = entities.size() >= 10;
            listView.setLoadingMoreEnabled(canLoadMore);


            if (!canLoadMore) {
                RentListEntity last = new RentListEntity();
                last.itemType = 11;

                this.entities.add(last);
            }

            listView.refreshComplete();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreList(List<RentListEntity> entities) {
        int oldSize = this.entities.size();
        this.entities.addAll(entities);
        updatePositions();

        boolean canLoadMore = entities.size() >= 10;
        listView.setLoadingMoreEnabled(entities.size() >= 10);
        if (!canLoadMore) {
            RentListEntity last = new RentListEntity();
            last.itemType = 11;

            this.entities.add(last);
        }
        listView.loadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    /**
     * On error it asks the list view to refresh; otherwise it refetches without the activity's
     * loading state.
     */
    public void finishRefresh(boolean isError) {
        if (isError) {
            listView.refresh();
        } else {
            loadHouses(false);
        }
    }

    @Override
    public void onRequestFailed(String retCode, String retMsg) {

    }

    public void showEmpty() {
        loadingLayout.showOtherLayout();
    }

    public void showLoading() {
        loadingLayout.showLoadingLayout();
    }

    /**
     * Empties the shared list and redraws it before reload shows the loading layout and fetches
     * the first page again.
     */
    public void clearEntities() {
        entities.clear();
        adapter.notifyDataSetChanged();
        reload();
    }

    @Override
    public void showLoadMoreError(String msg) {
        listView.setNoMore(true);

        RentListEntity last = new RentListEntity();
        last.itemType = 11;

        entities.add(last);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRefreshError(String msg) {
        loadingLayout.showErrorLayout();
    }

    /**
     * Stores the activity and houseService before setupViews, because setupViews and
     * setupEmptyList read both. Nothing is fetched here; a fetch starts from calls such as reload.
     */
    public View createView(Activity activity, HouseRentView houseService) {
        this.activity = activity;
        this.houseService = houseService;

        View view = View.inflate(activity, R.layout.house_rent_list_view, null);
        bindViews(view);
        setupViews();

        return view;
    }

    private void setupViews() {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(activity);
        listView.setLayoutManager(manager);
        entities = new ArrayList<>();
        adapter = new RentListMultiAdapter(activity, entities);
        listView.setAdapter(adapter);
        listView.setLoadingMoreEnabled(true);
        listView.setPullRefreshEnabled(true);
        // Pull-to-refresh refetches the banner and the first page without the activity's loading
        // state; load-more sends the current request to the presenter.
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadHouses(false);
            }

            @Override
            public void onLoadMore() {
                presenter.loadMoreRentList(buildRequest());
            }
        });

        // Must exist before setupEmptyList, which uses it to convert shelf houses.
        presenter = new RentHousePresenter();
        presenter.attachView(this);

        loadingLayout.setOnRetryClickListener(this::onRetryClick);

        //房源标签
        tagRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // A left padding of 20 dp with clipToPadding off insets the first tag but still lets tags
        // scroll through the padding.
        tagRecycler.setPadding(SizeUtils.dp2px(20), 0, 0, 0);
        tagRecycler.setClipToPadding(false);
        labelAdapter = new HouseLabelAdapter();
        tagRecycler.setAdapter(labelAdapter);

        // Fixed set of eight tags. The same list instance goes to onTagClicked, which clears every
        // tag before selecting one.
        List tags = Arrays.asList(
                new HotTagBean("配套齐全", "", false),
                new HotTagBean("精装修", "", false),
                new HotTagBean("商圈便利", "", false),
                new HotTagBean("品质家私", "", false),
                new HotTagBean("地铁沿线", "", false),
                new HotTagBean("健身房", "", false),
                new HotTagBean("电梯", "", false),
                new HotTagBean("Loft", "", false)
        );
        labelAdapter.replaceData(tags);
        labelAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTagClicked(tags, adapter, view, position);
        });

        this.setupEmptyList();
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        reload();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows this view's loading layout, then fetches without the activity's loading state.
     */
    void reload() {
        showLoading();

        loadHouses(false);
    }

    /**
     * Fills the list inside the loading layout's empty view, at setup only. It starts with an
     * itemType 12 header. Only when houseService has shelf houses does it add an itemType 13 row,
     * followed by those houses numbered from 1. Pull-to-refresh is off for this list.
     */
    private void setupEmptyList() {
        emptyListView = loadingLayout.getEmptyView().findViewById(R.id.loading_list_view);
        emptyListView.setPullRefreshEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        emptyListView.setLayoutManager(manager);

        List<RentListEntity> entities = new ArrayList<>();
        RentListEntity first = new RentListEntity();
        first.itemType = 12;
        entities.add(first);

        List<ShelfHouseEntity> shelfHouse = houseService.getShelfHouses();
        if (shelfHouse != null && !shelfHouse.isEmpty()) {
            RentListEntity last = new RentListEntity();
            last.itemType = 13;
            entities.add(last);

            List<RentListEntity> shelfHouseEntities = this.presenter.toRentEntitiesFromShelf(shelfHouse);
            for (int i = 0;i<shelfHouseEntities.size();i++){
                shelfHouseEntities.get(i).realPosition=i+1;
            }
            entities.addAll(shelfHouseEntities);
        }
        RentMultiTypeAdapter adapter = new RentMultiTypeAdapter(activity, entities);
        emptyListView.setAdapter(adapter);
    }
}
