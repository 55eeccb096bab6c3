/*
 * Shows the gift home screen: a list of stores under three header views (a banner carousel, a grid
 * of "golden" items, and an extra layout), plus an area label that opens the area picker. Data
 * loads in a chain: reloadData or an area event starts the refresh layout, whose refresh listener
 * calls requestProjects. That call resolves a city id and asks the presenter for nearby projects.
 * showAreaProjects picks a project id and requests the home page detail. showHomePage then stores
 * the four lists and calls updateHomeViews to fill the views. belongCityId, projectId and
 * homeProjectId are static, so every instance shares them, and each step of the chain overwrites
 * them.
 */
package com.evlenor.bigplus.ui.fragment.gift;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.gift.GiftGoldensAdapter;
import com.evlenor.bigplus.adapter.gift.NewGiftFragmentAdapter;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.entity.gift.AreaProjectAllEntity;
import com.evlenor.bigplus.entity.gift.AreaProjectEntity;
import com.evlenor.bigplus.entity.gift.HomePageBannersEntity;
import com.evlenor.bigplus.entity.gift.HomePageBlocksEntity;
import com.evlenor.bigplus.entity.gift.HomePageDetailEntity;
import com.evlenor.bigplus.entity.gift.HomePageGoldensEntity;
import com.evlenor.bigplus.entity.gift.StoreInfoVosEntity;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigplus.event2.AreaChooseEvent;
import com.evlenor.bigplus.event2.CityChooseEvent;
import com.evlenor.bigplus.tracking.LifeRefreshEvent;
import com.evlenor.bigplus.network.api.HomePageRequest;
import com.evlenor.bigplus.ui.activity.gift.ChooseAreaActivity;
import com.evlenor.bigplus.ui.activity.gift.GiftDetailActivity;
import com.evlenor.bigplus.ui.activity.gift.GiftSpecialActivity;
import com.evlenor.bigplus.ui.activity.gift.GiftStoreActivity;
import com.evlenor.bigplus.ui.activity.house.RentActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.activity.show.ShowDetailActivity;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.view.gift.GiftHomeView;
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.GridViewForScrollView;
import com.evlenor.bigpluslib.widget.banner.Banner;
import com.evlenor.bigpluslib.widget.banner.listener.OnIndexChangedListener;
import com.evlenor.bigpluslib.widget.banner.loader.ImageLoader;
import com.evlenor.bigpluslib.widget.refresh.PositionIndicator;
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout;
import com.evlenor.bigpluslib.widget.refresh.RefreshListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 有礼
 */
@SensorsDataFragmentTitle(title = "有礼")
public class GiftFragment extends BaseFragment implements View.OnClickListener, GiftHomeView {
    /**
     * Displays the store list through giftAdapter; the banner, golden grid and extra layouts are
     * added to it as header views in addHeaderViews.
     */
    @BindView(R.id.mXRecyclerView)
    protected RecyclerView mXRecyclerView;
    @BindView(R.id.refresh)
    protected HomePlusRefreshLayout mRefreshLayout;
    /**
     * Not bound by Butter Knife; it is found inside the inflated banner header, so it stays null
     * until initViews has run and setRetryListeners depends on that order.
     */
    private Banner banner;
    @BindView(R.id.iv_no_content)
    ImageView mIvNoContent;
    /**
     * Both RxBus subscriptions are disposed in onDestroy.
     */
    private Disposable refreshSubscription;


    View bannerHeaderView;
    View gridHeaderView;
    View extraHeaderView;
    LinearLayout goldenLayout;
    public GridViewForScrollView goldenGridView;

    /**
     * The four lists are replaced wholesale by the server's lists in showHomePage, so after a
     * response they may be null rather than empty.
     */
    List<HomePageBannersEntity> bannerList = new ArrayList<>();
    List<HomePageBlocksEntity> blockList = new ArrayList<>();
    List<HomePageGoldensEntity> goldenList = new ArrayList<>();
    List<StoreInfoVosEntity> storeList = new ArrayList<>();

    GiftGoldensAdapter goldenAdapter;
    NewGiftFragmentAdapter giftAdapter;

    HomePageRequest presenter;
    @BindView(R.id.ll_address)
    LinearLayout mAreaLayout;
    @BindView(R.id.tv_address)
    TextView mAreaName;
    /**
     * Starts at "0". requestProjects sets it from the local city table, an AreaChooseEvent sets it
     * from the event, and showHomePage sets it from the response; it is only used for the
     * nearby-projects request when non-empty.
     */
    public static String belongCityId = "0";

    private Disposable areaSubscription;
    String cityName;
    /**
     * Set in showAreaProjects, from the saved area id or the first project, and forced to "1" when
     * that leaves it empty.
     */
    public static String projectId = "";
    String areaAlias;
    String longitude;
    String latitude;
    HomePageDetailEntity homePageDetail;
    /**
     * Comes from the home page response and is passed on when a banner opens GiftDetailActivity.
     */
    public static String homeProjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected void loadData() {
        // Falls back to the default city string resource when no city has been saved.
        cityName = SpUtils.getString("choose_city", getString(R.string.default_city));
        mAreaName.setText(cityName);
        reloadData();
    }

    @Override
    protected void initViews() {
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        giftAdapter = new NewGiftFragmentAdapter();
        mXRecyclerView.setAdapter(giftAdapter);
        mXRecyclerView.getLayoutManager().scrollToPosition(0);
        addHeaderViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // A city change only reruns reloadData; the new city name is read back from preferences
        // inside requestProjects.
        refreshSubscription = RxBus.getInstance()
                .toObservable(CityChooseEvent.class)
                .subscribe(new Consumer<CityChooseEvent>() {
                    @Override
                    public void accept(CityChooseEvent event) throws Exception {
                        reloadData();
                    }
                });
        //选择地点更新
        areaSubscription = RxBus.getInstance()
                .toObservable(AreaChooseEvent.class)
                .subscribe(new Consumer<AreaChooseEvent>() {
                    @Override
                    public void accept(AreaChooseEvent areaChooseEvent) throws Exception {
                        // Tells the life and rent screens to refresh before this fragment updates
                        // its own state from the event.
                        RxBus.getInstance().post(new LifeRefreshEvent());
                        RxBus.getInstance().post(new RentActivity.ListRefreshEvent());
                        belongCityId = areaChooseEvent.getCityId();
                        areaAlias = areaChooseEvent.getAreaName();
                        cityName = areaChooseEvent.getCity();
                        // Saving the returned area id makes the next showAreaProjects choose that
                        // project instead of the first one in the list.
                        SpUtils.putString("areaIDReturn", areaChooseEvent.getAreaIdReturn());
                        // With an empty alias the label keeps its previous text until
                        // showAreaProjects sets it.
                        if (!StringUtils2.isEmpty(areaAlias)) {
                            mAreaName.setText(areaAlias);
                        }
                        mRefreshLayout.startRefresh();
                        mXRecyclerView.getLayoutManager().scrollToPosition(0);
                    }
                });
    }

    @Override
    protected void setRetryListeners() {
        super.setRetryListeners();
        banner.setOnIndexChangedListener(new OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int index) {
                // index comes from the carousel and is used directly on bannerList, which each
                // home page response replaces.
                if (bannerList == null) {
                    return;
                }
                if (bannerList.isEmpty()) {
                    return;
                }
                HomePageBannersEntity bannerBean = bannerList.get(index);
                // Dispatch on jump type: "02" is a goods item, "01" a store, "04" an article and
                // "05" a special page; any other value opens a web view that uses bnStoreName as
                // the URL.
                if ("02".equals(bannerBean.getBnJumpType())) {
                    if ("03".equals(bannerBean.getBnGoodsType())) {
                        Intent intent = new Intent(mActivity, WebViewActivity.class);
                        intent.putExtra("extra_title", "商品详情");
                        intent.putExtra("extra_url", bannerBean.getGdUrl());
                        mActivity.startActivity(intent);
                    } else {
                        // Preferential goods ("1") do nothing when selected; other goods open the
                        // detail screen with the shared city and home project ids.
                        if (!"1".equals(bannerBean.getBnIsPreferential()))
                            GiftDetailActivity.start(mActivity, bannerBean.getBnRelationId(), "", bannerBean.getBnGoodsStoreId(), belongCityId, homeProjectId);
                    }

                } else if ("01".equals(bannerBean.getBnJumpType())) {
                    GiftStoreActivity.start(mContext, bannerBean.getBnRelationId());
                } else if ("04".equals(bannerBean.getBnJumpType())) {
                    Intent intent = new Intent(mContext, ShowDetailActivity.class);
                    intent.putExtra("title", "文章详情");
                    // Long.parseLong throws NumberFormatException when bnStoreName is not a plain
                    // integer string.
                    intent.putExtra("id", Long.parseLong(bannerBean.getBnStoreName()));
                    startActivity(intent);
                } else if ("05".equals(bannerBean.getBnJumpType())) {
                    GiftSpecialActivity.start(mContext, bannerBean.getBnRelationId());
                } else {
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    intent.putExtra("extra_title", "详情");
                    intent.putExtra("extra_url", bannerBean.getBnStoreName());
                    mActivity.startActivity(intent);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshFrameLayout refreshLayout) {
                requestProjects();
            }
        });
        // Only the indicator's current position decides visibility: the area bar shows at position
        // 0 and is INVISIBLE (it keeps its space) otherwise.
        mRefreshLayout.setOnPositionChangeListener((isTop, percent, c) -> updateAreaLayoutVisibility(isTop, percent, c));
        mAreaLayout.setOnClickListener(this);//点击选择区域
        mIvNoContent.setOnClickListener(this);
    }

    private void updateAreaLayoutVisibility(boolean isTop, byte percent, PositionIndicator c) {
        mAreaLayout.setVisibility(c.getCurrentPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Scrolls to the top, reloads the saved coordinates (empty strings when none are stored), then
     * shows loading. The loading view is hidden again in showAreaProjects or showRequestFailure.
     */
    private void reloadData() {
        mXRecyclerView.getLayoutManager().scrollToPosition(0);
        longitude = SpUtils.getString("longitude", "");
        latitude = SpUtils.getString("latitude", "");
        showLoading();
        mRefreshLayout.startRefresh();
    }

    private void addHeaderViews() {
        bannerHeaderView = View.inflate(mContext, R.layout.header_gift_head_view, null);
        giftAdapter.addHeaderView(bannerHeaderView);
        banner = bannerHeaderView.findViewById(R.id.banner1);
        // Carousel advances every 4000 ms.
        banner.setDelayTime(4000);
        // 0.70133334 equals 526 / 750, the same ratio as the 750 x 526 size Glide loads below, so
        // the image fills the banner without changing its shape.
        ScreenUtils2.adjustHeightByRatio(mContext, banner, 0.70133334f);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).override(750, 526).placeholder(R.drawable.loadinggg).into(imageView);
            }
        });


        // The golden grid sits in the second header; goldenLayout wraps it and is hidden when
        // there are no golden items.
        gridHeaderView = View.inflate(mContext, R.layout.gift_item_goldens_message, null);
        giftAdapter.addHeaderView(gridHeaderView);
        goldenGridView = gridHeaderView.findViewById(R.id.golden_gridview);
        goldenLayout = gridHeaderView.findViewById(R.id.golden_layout);

        extraHeaderView = View.inflate(mContext, R.layout.exit_extra_layout, null);
        giftAdapter.addHeaderView(extraHeaderView);
        mXRecyclerView.getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void showAreaProjects(List<AreaProjectAllEntity> projectList) {
        hideLoading();
        // A saved area id from the area picker takes priority over the nearest (first) project.
        String areaID = SpUtils.getString("areaIDReturn", "");
        if (!StringUtils2.isEmpty(areaID)) {
            //有新的项目ID
            projectId = areaID;
            if (projectList.get(0) != null && projectList.get(0).getProjectArray() != null) {
                for (AreaProjectEntity entity : projectList.get(0).getProjectArray()) {
                    if (entity.getProjectId().equals(projectId)) {
                        projectId = entity.getProjectId();
                        areaAlias = entity.getProjectAlias();
                        //保存项目GPS信息
                        AreaProjectEntity area = new AreaProjectEntity();
                        area.setProjectId(entity.getProjectId());
                        area.setProjectName(entity.getProjectName());
                        area.setProjectAlias(entity.getProjectAlias());
                        area.setProjectShortName(entity.getProjectShortName());
                        area.setCityId(entity.getCityId());
                        area.setCityName(entity.getCityName());
                        area.setCountyId(entity.getCountyId());
                        area.setCountyName(entity.getCountyName());
                        area.setProvinceId(entity.getProvinceId());
                        area.setProvinceName(entity.getProvinceName());
                        area.setRegionId(entity.getRegionId());
                        area.setRegionName(entity.getRegionName());
                        SpUtils.putObject("project_gpsinfo", area);
                        break;
                    }
                }
            }
        } else {
            // With no saved area, the first project becomes current and its details are saved as
            // the project GPS info.
            projectId = projectList.get(0).getProjectId();
            areaAlias = projectList.get(0).getProjectAlias();
            //保存项目GPS信息
            AreaProjectEntity area = new AreaProjectEntity();
            area.setProjectId(projectList.get(0).getProjectId());
            area.setProjectName(projectList.get(0).getProjectName());
            area.setProjectAlias(projectList.get(0).getProjectAlias());
            area.setProjectShortName(projectList.get(0).getProjectShortName());
            area.setCityId(projectList.get(0).getCityId());
            area.setCityName(projectList.get(0).getCityName());
            area.setCountyId(projectList.get(0).getCountyId());
            area.setCountyName(projectList.get(0).getCountyName());
            area.setProvinceId(projectList.get(0).getProvinceId());
            area.setProvinceName(projectList.get(0).getProvinceName());
            area.setRegionId(projectList.get(0).getRegionId());
            area.setRegionName(projectList.get(0).getRegionName());
            SpUtils.putObject("project_gpsinfo", area);
        }
        if (StringUtils2.isEmpty(projectId)) {
            projectId = "1";
        }
        // The shared projectId is already updated above; once the views are unbound this return
        // skips only the UI work and the detail request.
        if (mXRecyclerView == null) return;
        mRefreshLayout.finishRefresh();
        // Second step of the chain; its result arrives in showHomePage or showRequestFailure.
        presenter.fetchHomePageDetail(tag, projectId);
        // Example: alias "" with city name "X" shows "X".
        if (!TextUtils.isEmpty(areaAlias)) {
            mAreaName.setText(areaAlias);
        } else {
            mAreaName.setText(cityName);
        }
    }

    @Override
    public void showLoadFailure(String errorCode, String msg) {

    }

    @Override
    public void showRequestFailure(String errorCode, String msg) {
        // hideLoading and finishRefresh run only while views are bound, so a failure after
        // unbinding leaves the loading state untouched.
        if (mXRecyclerView == null) return;
        hideLoading();
        ToastUtils.showShort(msg);
        mRefreshLayout.finishRefresh();
    }


    @Override
    public void showHomePage(HomePageDetailEntity t) {
        if (mXRecyclerView == null) return;
        mRefreshLayout.finishRefresh();
        homePageDetail = t;
        bannerList = t.getHomePageBanners();
        blockList = t.getHomePageBlocks();
        goldenList = t.getHomePageGoldens();
        storeList = t.getStoreInfoVos();
        belongCityId = t.getBelongCityId();
        homeProjectId = t.getProjectId();
        // Only when all four lists are empty or null is the no-content image shown and the list
        // hidden; tapping that image calls reloadData.
        if (ObjectUtils.isEmpty(bannerList) && ObjectUtils.isEmpty(blockList) && ObjectUtils.isEmpty(goldenList) && ObjectUtils.isEmpty(storeList)) {
            mIvNoContent.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mIvNoContent.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            updateHomeViews();
        }
    }

    public void updateHomeViews() {
        List<String> images = new ArrayList<>();
        // Banner images are replaced only when the new list is non-empty, so an empty response
        // leaves the previous images in the carousel.
        if (StringUtils2.isNotEmpty(bannerList)) {
            for (HomePageBannersEntity item : bannerList) {
                NavigationUtils.toImageUrl(item.getBnPictureUrl());
                images.add(NavigationUtils.toImageUrl(item.getBnPictureUrl()));
            }
            banner.setImages(images);
            banner.start();
        }
        // A new adapter is built on every update, even when goldenList is null or empty.
        goldenAdapter = new GiftGoldensAdapter(mContext, goldenList);
        goldenGridView.setAdapter(goldenAdapter);

        if (StringUtils2.isNotEmpty(goldenList)) {
            goldenLayout.setVisibility(View.VISIBLE);
        } else {
            goldenLayout.setVisibility(View.GONE);
        }


        // A null or empty store list still replaces the data with an empty list, so stores from an
        // earlier project do not remain on screen.
        if (storeList != null && storeList.size() > 0) {
            giftAdapter.replaceData(storeList);
        } else {
            giftAdapter.replaceData(new ArrayList<>());
        }
    }


    @Override
    protected void bindViews() {
        // The presenter reports back through this fragment's GiftHomeView callbacks, so it must
        // exist before requestProjects runs.
        presenter = new HomePageRequest(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_no_content:
                reloadData();
                break;
            case R.id.ll_address:
                //选择区域
                Intent it = new Intent(mContext, ChooseAreaActivity.class);
                // Sends the current project id and alias so the picker can show the current
                // selection.
                it.putExtra("areaId", projectId);
                it.putExtra("areaName", areaAlias);
                startActivity(it);
                break;
        }
        // Called after the switch, so every click on these views is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        // Releasing the banner and disposing both subscriptions keeps RxBus events from reaching
        // this fragment after it is destroyed.
        if (banner != null) banner.releaseBanner();
        refreshSubscription.dispose();
        areaSubscription.dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay is paused while the fragment is paused and resumed in onResume.
        if (banner != null) banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) banner.startAutoPlay();
    }

    /**
     * Finds the saved city name in the local city table and takes that row's id. If several rows
     * match, the last one wins; if none match, belongCityId keeps whatever value it already had.
     * Example: saved city "X" and a row "X" with id 12 give belongCityId "12".
     */
    public void requestProjects() {
        CityDao cityDao = new CityDao(getDatabaseHelper());
        List<CityEntity> all = cityDao.queryAll();
        // The default here is empty, unlike loadData, so with no saved city no row matches by name
        // unless a row's name is itself empty.
        cityName = SpUtils.getString("choose_city", "");
        if (StringUtils2.isNotEmpty(all))
            for (CityEntity city : all) {
                if (StringUtils2.isNotEmpty(city))
                    if (cityName.equals(city.cityname)) {
                        if (StringUtils2.isNotEmpty(city.cityid)) {
                            belongCityId = String.valueOf(city.cityid);
                        }
                    }
            }

        // The result arrives in showAreaProjects.
        if (!StringUtils2.isEmpty(belongCityId))
            presenter.fetchNearbyProjects(mActivity, belongCityId, longitude, latitude);
    }

}
