package com.evlenor.bigplus.ui.fragment.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.RecyclerAnimationHelper;
import com.evlenor.bigplus.adapter.service.GoodHouseAdapter;
import com.evlenor.bigplus.adapter.service.HomeHotStoresAdapter;
import com.evlenor.bigplus.adapter.service.HomeYoungLifeAdapter;
import com.evlenor.bigplus.adapter.service.NewHouseSelectAdapter;
import com.evlenor.bigplus.api.ActivityApi;
import com.evlenor.bigplus.api.HouseApi2;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.event.UnreadCountEvent;
import com.evlenor.bigplus.event.message.MessageUpdateEvent;
import com.evlenor.bigplus.event.message.MessageRefreshEvent;
import com.evlenor.bigplus.event2.AreaChooseEvent;
import com.evlenor.bigplus.event2.CityChooseEvent;
import com.evlenor.bigplus.event2.SwitchTabEvent;
import com.evlenor.bigplus.event.login.LoginEvent;
import com.evlenor.bigplus.entity.house.RentListEntity;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.entity.service.StoreEntity;
import com.evlenor.bigplus.presenter.UnreadCountPresenter;
import com.evlenor.bigplus.event.plus.PlusShowEvent;
import com.evlenor.bigplus.view.PagerView;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.activity.house.RentNewActivity;
import com.evlenor.bigplus.ui.activity.house.SearchRentActivity;
import com.evlenor.bigplus.ui.activity.life.BJNewsActivity;
import com.evlenor.bigplus.ui.activity.life.WonderfulReviewListAct;
import com.evlenor.bigplus.ui.activity.mine.MyMessageActivity;
import com.evlenor.bigplus.ui.activity.others.CityChooseActivity;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigplus.ui.activity.others.SignActivity;
import com.evlenor.bigplus.ui.activity.store.StoreDetailsActivity;
import com.evlenor.bigplus.ui.activity.store.StoreListActivity;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.HomePlusRefreshLayout;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.banner.Banner;
import com.evlenor.bigpluslib.widget.banner.listener.OnIndexChangedListener;
import com.evlenor.bigpluslib.widget.banner.loader.ImageLoader;
import com.evlenor.bigpluslib.widget.refresh.RefreshFrameLayout;
import com.evlenor.bigpluslib.widget.refresh.RefreshListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SensorsDataFragmentTitle(title = "首页")
public class HomeFragment extends BaseFragment implements View.OnClickListener, PagerView {

    public static boolean needRefreshOnResume = false;
    public static  boolean plusShowRequested=false;

    public static   boolean cityUpdatePending = false;

    @BindView(R.id.topBarLayout)
    protected LinearLayout mLlTitle;
    @BindView(R.id.iv_message)
    protected ImageView mIVMessage;
    @BindView(R.id.message_Num_TV)
    protected View mTvMessageDot;
    @BindView(R.id.signLayout)
    protected LinearLayout mLlSign;
    @BindView(R.id.location)
    protected TextView mTVLocation;
    @BindView(R.id.recyclerView)
    protected RecyclerView mXRecyclerView;
    @BindView(R.id.refreshLayout)
     protected HomePlusRefreshLayout mRefreshLayout;
    @BindView(R.id.searchLayout)
    protected LinearLayout mLlSearch;
    private NewHouseSelectAdapter newHouseAdapter;

    List<ShelfHouseEntity> shelfHouses = new ArrayList<>();
    List<StoreEntity> stores = new ArrayList<>();
    List<ChannelDataEntity.ChannelDataBean> adOneList = new ArrayList<>();
    List<ChannelDataEntity.ChannelDataBean> bannerList = new ArrayList<>();
    List<ChannelDataEntity.ChannelDataBean> youngLifeList;
    List<ChannelDataEntity.ChannelDataBean> recommendList;
    List<ChannelDataEntity.ChannelDataBean> giftList;
    List<ChannelDataEntity.ChannelDataBean> serviceList;

    List<RentListEntity> rentList;

    private UnreadCountPresenter presenter;
    String shelfId;
    String roomNum;
    private Disposable refreshSubscription;
    private Disposable messageSubscription;
    private String cityName;
    private Disposable locationSubscription;
    private Disposable cityChangeSubscription;
    private Disposable loginSubscription;

    private Banner topBanner;
    private Banner adBanner;
    private RecyclerView hotStoresRecycler;
    private HomeHotStoresAdapter hotStoresAdapter;
    private RecyclerView goodHouseRecycler;
    private GoodHouseAdapter goodHouseAdapter;
    private RecyclerView youngLifeRecycler;
    private HomeYoungLifeAdapter youngLifeAdapter;
    private View youngLifeHeaderView;
    private View goodHouseHeaderView;
    View adHeaderView;
    private View hotStoreHeaderView;
    private ImageView giftIcon;
    private ImageView serviceIcon;
    private TextView giftTitle;
    private TextView serviceTitle;
    String cityCode;
    private SparseIntArray sparseArray = new SparseIntArray();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
       loadCityData();
        updateMessageDot();
    }

    private void updateMessageDot() {
        if (AppApplication.userData != null) {
            presenter.loadCount(tag);
        } else {
            if (this.mTvMessageDot != null) {
                mTvMessageDot.setVisibility(View.GONE);
            }
        }
    }

    private void postUpdateMessageDot() {
        View dot = this.mTvMessageDot;
        if (dot == null) {
            return;
        }
        dot.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateMessageDot();
            }
        }, 500);

    }

    private String[] splitTags(String tags) {
        if (TextUtils.isEmpty(tags)) return null;
        return tags.split(",");
    }

    private String toFullImageUrl(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) return "";

        if (imagePath.contains("http")) {
            return imagePath;
        }

        return ApiUrls.ossBaseUrl + "/" + imagePath;
    }

    private void initHeaderViews() {

        // 1. Top Banner
        View bannerHeader = View.inflate(mContext, R.layout.layout_pager, null);
        newHouseAdapter.addHeaderView(bannerHeader);
        topBanner = bannerHeader.findViewById(R.id.layout_pager);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBanner.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils2.dp2px(mActivity, 7.0F), 0,0);
        topBanner.setDelayTime(3000);
        topBanner.setImageLoader(new ImageLoader() {
            @Override
            public ImageView createImageView(Context context) {
                RoundedImageView imageView = new RoundedImageView(context);
                imageView.setPadding(ScreenUtils2.dp2px(mActivity, 20.0F), 0, ScreenUtils2.dp2px(mActivity, 20.0F), 0);
                imageView.setCornerRadius(ScreenUtils2.dp2px(context, 2.0F));
                return imageView;
            }

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path)
                        .override(670,312)
                        .placeholder(R.drawable.img_banner1)
                        .centerCrop()
                        .into(imageView);
            }
        });

        List<Object> imageUrls = new ArrayList<>();
        imageUrls.add(R.drawable.img_banner1);
        topBanner.setImages(imageUrls);
        topBanner.start();

        // 2. Four-grid Icons
        View shortcutHeader = View.inflate(mContext, R.layout.layout_module, null);
        newHouseAdapter.addHeaderView(shortcutHeader);

        giftIcon = shortcutHeader.findViewById(R.id.iv_gift);
        serviceIcon = shortcutHeader.findViewById(R.id.iv_service);
        giftTitle = shortcutHeader.findViewById(R.id.tv_gift);
        serviceTitle = shortcutHeader.findViewById(R.id.tv_service);

        shortcutHeader.findViewById(R.id.pei).setOnClickListener(this);
        shortcutHeader.findViewById(R.id.tiao).setOnClickListener(this);
        shortcutHeader.findViewById(R.id.ll_news).setOnClickListener(this);
        shortcutHeader.findViewById(R.id.wanlg).setOnClickListener(this);

        // 3. Hot Stores
        hotStoreHeaderView = View.inflate(mContext, R.layout.layout_limit, null);
        newHouseAdapter.addHeaderView(hotStoreHeaderView);
        hotStoresRecycler = hotStoreHeaderView.findViewById(R.id.rc_limit);
        hotStoreHeaderView.findViewById(R.id.limit_tv_more).setOnClickListener(this);
        hotStoresRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        hotStoresAdapter = new HomeHotStoresAdapter();
        hotStoresAdapter.setOnItemClickListener((adapter, view, position) ->
                onHotStoreClick(adapter, view, position));
        hotStoresRecycler.setAdapter(hotStoresAdapter);

        // 4. Good House (Recommended)
        goodHouseHeaderView = View.inflate(mContext, R.layout.house_good_header, null);
        newHouseAdapter.addHeaderView(goodHouseHeaderView);
        goodHouseRecycler = goodHouseHeaderView.findViewById(R.id.recy_good);
        goodHouseRecycler.setPadding(SizeUtils.dp2px(10),0,SizeUtils.dp2px(20),0);
        goodHouseHeaderView.findViewById(R.id.rl_fl).setOnClickListener(this);
        goodHouseRecycler.setLayoutManager(new GridLayoutManager(mActivity,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        goodHouseAdapter = new GoodHouseAdapter();
        goodHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RentListEntity item =  (RentListEntity) adapter.getItem(position);
                SensorDataHelper.INSTANCE.trackAppClickWithPosition(
                        SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),SensorDataHelper.SensorPropertyModule.GOOD_HOUSE_MODULE.getModuleName(),
                        item.title, position + 1);
                if(item.roomId ==0){
                    HouseDetailActivity.startHouseDetailWithGood(mContext,
                            item.houseEntrustId+"",
                            "",
                            item.id +"",
                            item.imagePath);
                }else {
                    HouseDetailActivity.startHouseDetailWithGood(mContext,
                            item.houseEntrustId+"",
                            ""+item.roomId,
                            ""+item.id,item.imagePath);
                }

            }
        });
        goodHouseRecycler.setAdapter(goodHouseAdapter);
        // 5. Ad Banner
        adHeaderView =  View.inflate(mContext, R.layout.layout_banner, null);
        newHouseAdapter.addHeaderView(adHeaderView);
        adBanner = adHeaderView.findViewById(R.id.banner);
        adBanner.setDelayTime(5000);
        adBanner.setImageLoader(new ImageLoader() {
            @Override
            public ImageView createImageView(Context context) {
                RoundedImageView imageView = new RoundedImageView(context);
                imageView.setPadding(ScreenUtils2.dp2px(mActivity, 20.0F), 0, ScreenUtils2.dp2px(mActivity, 20.0F), 0);
                imageView.setCornerRadius(ScreenUtils2.dp2px(context, 2.0F));
                return imageView;
            }

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path)
                        .override(670,140)
                        .placeholder(R.drawable.img_banner2)
                        .centerCrop()
                        .into(imageView);
            }
        });

        // 6. Young Life (Channel)
        youngLifeHeaderView = View.inflate(mContext, R.layout.house_young_header, null);
        newHouseAdapter.addHeaderView(youngLifeHeaderView);
        youngLifeRecycler = youngLifeHeaderView.findViewById(R.id.recy_young);
        youngLifeHeaderView.findViewById(R.id.more_channel).setOnClickListener(this);
        youngLifeRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        youngLifeRecycler.setPadding(SizeUtils.dp2px(10),0,SizeUtils.dp2px(20),0);
        youngLifeAdapter = new HomeYoungLifeAdapter();
        youngLifeRecycler.setAdapter(youngLifeAdapter);
        youngLifeAdapter.setOnItemClickListener((adapter, view, position) ->
                onYoungLifeClick(adapter, view, position));

        // 7. Footer layout, added as the last header
        View footerView = View.inflate(mContext, R.layout.layout_footer_view, null);
        newHouseAdapter.addHeaderView(footerView);
    }

    private void openRentList(boolean needVisibleMap) {
        Intent intent = new Intent(mContext, RentNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list_obj", (Serializable) shelfHouses);
        bundle.putBoolean("showMap", needVisibleMap);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openStoreList() {
        Intent intent = new Intent(mActivity, StoreListActivity.class);
        startActivity(intent);
    }

    private Observable<ListResponse<StoreEntity>> handleHomeResponse(BaseResponse channelResponse) throws Exception {
        bannerList = ObjectUtils.isNotEmpty(((ChannelDataEntity) channelResponse.data).getAppHomeBanner()) ?
                ((ChannelDataEntity) channelResponse.data).getAppHomeBanner() : new ArrayList<>();
        adOneList = ObjectUtils.isNotEmpty(((ChannelDataEntity) channelResponse.data).getAppHomeAd1()) ?
                ((ChannelDataEntity) channelResponse.data).getAppHomeAd1() : new ArrayList<>();
        youngLifeList = ObjectUtils.isNotEmpty(((ChannelDataEntity) channelResponse.data).getAppHomeYoung()) ?
                ((ChannelDataEntity) channelResponse.data).getAppHomeYoung() : new ArrayList<>();
        recommendList = ObjectUtils.isNotEmpty(((ChannelDataEntity) channelResponse.data).getWxHomeRecommend()) ?
                ((ChannelDataEntity) channelResponse.data).getWxHomeRecommend() : new ArrayList<>();
        giftList = ObjectUtils.isNotEmpty(((ChannelDataEntity) channelResponse.data).getAppHomeGift()) ?
                ((ChannelDataEntity) channelResponse.data).getAppHomeGift() : new ArrayList<>();
        serviceList = ObjectUtils.isNotEmpty(((ChannelDataEntity) channelResponse.data).getAppHomeServices()) ?
                ((ChannelDataEntity) channelResponse.data).getAppHomeServices() : new ArrayList<>();
        if (ObjectUtils.isNotEmpty(recommendList)) {
            shelfId = "" + recommendList.get(0).getShelvesId();
            roomNum = recommendList.get(0).getRoomNum();
        } else {
            shelfId = null;
            roomNum = null;
        }
        return HouseApi2.INSTANCE.getStoreListByCity(cityCode);
    }

    private void finishRefresh() throws Exception {
        if (mXRecyclerView != null) {
            mRefreshLayout.refreshComplete();
        }
    }

    private void handleShelfHouses(ListResponse shelfResponse) throws Exception {
        if (ObjectUtils.isNotEmpty(rentList = convertToRentList(shelfResponse.rows))) {
            goodHouseHeaderView.setVisibility(View.VISIBLE);
            goodHouseAdapter.replaceData(rentList);
        } else {
            goodHouseHeaderView.setVisibility(View.GONE);
        }
        shelfHouses.clear();
        shelfHouses.addAll(shelfResponse.rows);
    }

    private void onHotStoreClick(BaseQuickAdapter adapter, View view, int position) {
        StoreEntity storeEntity = (StoreEntity) adapter.getItem(position);
        SensorDataHelper.INSTANCE.trackAppClickWithPosition(
                SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                SensorDataHelper.SensorPropertyModule.HOT_STORE_MODULE.getModuleName(),
                storeEntity.getBuildAlias(), position + 1);
        Intent intent = new Intent(mActivity, StoreDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("buildId", storeEntity.getBuildId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void onYoungLifeClick(BaseQuickAdapter adapter, View view, int position) {
        SensorDataHelper.INSTANCE.trackAppClickWithPosition(
                SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                SensorDataHelper.SensorPropertyModule.YOUNG_LIFE_MODULE.getModuleName(),
                ((ChannelDataEntity.ChannelDataBean) adapter.getItem(position)).getTitle(),
                position + 1);
        NavigationUtils.openChannel(mContext,
                (ChannelDataEntity.ChannelDataBean) adapter.getItem(position),
                SensorDataHelper.SensorPropertyConstants.SHARE_YOUNG_LIFE.getConstant());
    }

    @SuppressLint("CheckResult")
    public void loadCityData() {
        CityDao city = new CityDao(getDatabaseHelper());
        List<CityEntity> cityEntities = city.queryAll();
        String cityName = SpUtils.getString("choose_city", "");
        Log.e("cityEntity684", "cityName==" + cityName);
        cityCode = null;
        if (StringUtils2.isNotEmpty(cityEntities)) {
            for (CityEntity cityEntity : cityEntities) {
                if (StringUtils2.isNotEmpty(cityEntity)) {
                    String cityNameTmp = cityName.replace("市", "");
                    if (cityNameTmp.equals(cityEntity.cityname)) {
                        if (StringUtils2.isNotEmpty(cityEntity.gbcode)) {
                            cityCode = String.valueOf(cityEntity.gbcode);
                        }
                    }
                }
            }
        }
        Log.e("cityEntity696", "cityName==" + cityCode);
        if (StringUtils2.isEmpty(cityCode)) {
            String cityName1 = SpUtils.getString("choose_city", null);
            if (ObjectUtils.isNotEmpty(cityName1)) {
                cityCode = "440100";
            }
        }
        if (ObjectUtils.isNotEmpty(cityCode)) {
            //将城市code保存起来
            SpUtils.putString("city_code", cityCode);
            ActivityApi.INSTANCE.queryChannelInfo(cityCode, ApiUrls.homeBannerSections)
                    .flatMap(response -> handleHomeResponse(response))
                    .flatMap(new Function<ListResponse<StoreEntity>, Observable<ListResponse<ShelfHouseEntity>>>() {
                        @Override
                        public Observable<ListResponse<ShelfHouseEntity>> apply(ListResponse<StoreEntity> response) throws Exception {
                            stores = response.rows;
                            bindHomeData();
                            return ActivityApi.INSTANCE.queryShelfHouses(
                                    shelfId, cityCode, roomNum);
                        }
                    })
                    .doFinally(() -> finishRefresh())
                    .subscribe(response -> handleShelfHouses(response), error -> {
                    }, () -> {
                    }, this::addDisposable);
        }
        //获取商店列表和上架房源列表，需要城市id
    }

    @Override
    protected void loadData() {
        cityName = SpUtils.getString("choose_city", getString(R.string.guangzhou_city));
        mTVLocation.setText(cityName);
        if (SPStaticUtils.getBoolean("agree_private_policy")) {
            if (ObjectUtils.isNotEmpty(SpUtils.getString("choose_city", ""))) {
                mRefreshLayout.autoRefresh();
            }
        }

    }

    private String formatRoomCounts(int houseCount, int hallCount, int toiletCount) {
        String str = "";

        if (houseCount != 0) {
            str += houseCount + "室";
        }
        if (hallCount != 0) {
            str += hallCount + "厅";
        }
        if (toiletCount != 0) {
            str += toiletCount + "卫";
        }
        return str;
    }

    private List<RentListEntity> convertToRentList(List<ShelfHouseEntity> shelfHouseList) {
        int size = shelfHouseList.size();
        List<RentListEntity> rentList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ShelfHouseEntity entity = shelfHouseList.get(i);
            RentListEntity rentEntity = new RentListEntity();
            rentEntity.isDistributed = 0;
            rentEntity.leaseType = entity.leaseType;
            rentEntity.houseEntrustId = entity.houseEntrustId;
            rentEntity.roomId = entity.roomId;
            rentEntity.imagePath = entity.imagePath;
            rentEntity.title = entity.showName;
            rentEntity.location = entity.distance;
            rentEntity.price = NumberUtils.stripTrailingZeros("" + entity.rentAmountDemand);
            rentEntity.discount = ObjectUtils.isNotEmpty(entity.discount) ?
                    NumberUtils.stripTrailingZeros(entity.discount) + "折" : "";
            rentEntity.bargainPrice = NumberUtils.stripTrailingZeros(entity.bargainPrice);
            rentEntity.cTag = entity.cTag;
            rentEntity.startingTime = entity.startingTime;
            rentEntity.endTime = entity.endTime;
            rentEntity.currentDate = entity.currentDate;
            rentEntity.id = entity.id;
            rentEntity.url = toFullImageUrl(entity.imagePath);
            rentEntity.vrPictureUrl = entity.vrPictureUrl;
            rentEntity.vrUrl = entity.vrUrl;
            String attr = formatRoomCounts(entity.houseNum, entity.hallNum, entity.toiletNum);
            if (!TextUtils.equals("1", entity.leaseType)) {
                attr = attr + " " + entity.roomName;
            }
            if (entity.area != 0) {
                attr = attr + " " + NumberUtils.stripTrailingZeros(String.valueOf(entity.area)) + "㎡";
            }
            rentEntity.attr = attr;
            rentEntity.tags = splitTags(entity.tagNames);
            rentList.add(rentEntity);
        }
        return rentList;
    }

    @Override
    protected void initViews() {
        mIVMessage.setVisibility(View.VISIBLE);
        mTvMessageDot.setVisibility(View.GONE);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                              boolean immediate, boolean focusedChildVisible) {
                return false;
            }
        });
        newHouseAdapter = new NewHouseSelectAdapter();
        mXRecyclerView.setAdapter(RecyclerAnimationHelper.applySlideInAnimation(
                mXRecyclerView, newHouseAdapter));
        initHeaderViews();

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        refreshSubscription = RxBus.getInstance().toObservable(MessageRefreshEvent.class)
                .subscribe(new Consumer<MessageRefreshEvent>() {
                    @Override
                    public void accept(MessageRefreshEvent event) throws Exception {
                        postUpdateMessageDot();
                    }
                });

        messageSubscription = RxBus.getInstance().toObservable(MessageUpdateEvent.class)
                .subscribe(new Consumer<MessageUpdateEvent>() {
                    @Override
                    public void accept(MessageUpdateEvent event) throws Exception {
                        postUpdateMessageDot();
                    }
                });

        locationSubscription = RxBus.getInstance().toObservable(CityChooseEvent.class)
                .subscribe(new Consumer<CityChooseEvent>() {
                    @Override
                    public void accept(CityChooseEvent event) throws Exception {
                        String name = event.getCityName();
                        if (!TextUtils.isEmpty(name)) {
                            mTVLocation.setText(name.replace("市", ""));
                            cityName = name;
                        }
                        RecyclerView.LayoutManager layoutManager
                                = mXRecyclerView.getLayoutManager();
                        layoutManager.scrollToPosition(0);
                        mRefreshLayout.autoRefresh();
                        shelfHouses.clear();
                    }
                });

        cityChangeSubscription = RxBus.getInstance().toObservable(AreaChooseEvent.class)
                .subscribe(new Consumer<AreaChooseEvent>() {
                    @Override
                    public void accept(AreaChooseEvent event) throws Exception {
                        loadData();
                    }
                });

        loginSubscription = RxBus.getInstance().toObservable(LoginEvent.class)
                .subscribe(new Consumer<LoginEvent>() {
                    @Override
                    public void accept(LoginEvent event) throws Exception {
                        String cityName = SpUtils.getString("choose_city", "");
                        if (ObjectUtils.isNotEmpty(cityName)) {
                            mRefreshLayout.autoRefresh();
                        }
                    }
                });
    }

    @Override
    protected void setRetryListeners() {
        topBanner.setOnIndexChangedListener(new OnIndexChangedListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onIndexChanged(int index) {
                if (bannerList.size() > index) {
                    SensorDataHelper.INSTANCE.trackAppClickWithPosition(
                            SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                            SensorDataHelper.SensorPropertyModule.BANNER_MODULE.getModuleName(),
                            bannerList.get(index).getTitle(),
                            index + 1);
                    NavigationUtils.openChannel(mContext, bannerList.get(index), null);
                }
            }
        });

        adBanner.setOnIndexChangedListener(new OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int index) {
                if (adOneList.size() > index) {
                    SensorDataHelper.INSTANCE.trackAppClickWithPosition(
                            SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                            SensorDataHelper.SensorPropertyModule.AD_ONE_MODULE.getModuleName(),
                            adOneList.get(index).getTitle(),
                            index + 1);
                    NavigationUtils.openChannel(mContext, adOneList.get(index), null);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshFrameLayout refreshFrameLayout) {
                String cityName = SpUtils.getString("choose_city", "");
                if (ObjectUtils.isNotEmpty(cityName)) {
                    refreshData();
                }
            }
        });

        mLlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(),
                        "搜索");
                Intent intent = new Intent(mContext, SearchRentActivity.class);
                intent.putExtra("servicetag", true);

                Bundle bundle = new Bundle();
                bundle.putSerializable(
                        "list_obj",
                        (Serializable) shelfHouses);
                intent.putExtras(bundle);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mXRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    protected void bindViews() {
        presenter = new UnreadCountPresenter(this);
    }

    public void bindHomeData() {

        List<Object> imageUrls = new ArrayList<>();
        for (ChannelDataEntity.ChannelDataBean channelDataBean : bannerList) {
            imageUrls.add(channelDataBean.getTypeImg());
        }
        if (imageUrls.size() == 0) {
            imageUrls.add(R.drawable.img_banner1);
        }
        topBanner.setImages(imageUrls);
        topBanner.start();

        if(ObjectUtils.isNotEmpty(giftList)){
            ChannelDataEntity.ChannelDataBean channelDataBean = giftList.get(0);
            ImageLoader2.loadImage(mContext, channelDataBean.getTypeImg(), giftIcon);
            giftTitle.setText(channelDataBean.getTitle());
        }else {
            giftIcon.setImageResource(R.drawable.home_icon_gift);
            giftTitle.setText(getString(R.string.main_gift_app));
        }

        if(ObjectUtils.isNotEmpty(serviceList)){
            ChannelDataEntity.ChannelDataBean channelDataBean = serviceList.get(0);
            ImageLoader2.loadImage(mContext, channelDataBean.getTypeImg(), serviceIcon);
            serviceTitle.setText(channelDataBean.getTitle());
        }else {
            serviceIcon.setImageResource(R.drawable.home_icon_service);
            serviceTitle.setText(getString(R.string.main_service_app));
        }

        if (!ObjectUtils.isEmpty(stores)) {
            hotStoreHeaderView.setVisibility(View.VISIBLE);
            hotStoresAdapter.replaceData(stores);
        } else {
            hotStoreHeaderView.setVisibility(View.GONE);
        }

        if (!ObjectUtils.isEmpty(adOneList)) {
            adHeaderView.setVisibility(View.VISIBLE);
            adBanner.setVisibility(View.VISIBLE);
            bindBannerImages(adBanner, adOneList);
        } else {
            adHeaderView.setVisibility(View.GONE);
            adBanner.setVisibility(View.GONE);
        }

        if (ObjectUtils.isNotEmpty(youngLifeList)) {
            youngLifeAdapter.replaceData(youngLifeList);
            youngLifeHeaderView.setVisibility(View.VISIBLE);
        } else {
            youngLifeHeaderView.setVisibility(View.GONE);
        }

    }

    public void bindBannerImages(Banner banner, List<ChannelDataEntity.ChannelDataBean> bannerList) {
        List<Object> imageUrls = new ArrayList<>();
        for (ChannelDataEntity.ChannelDataBean channelDataBean : bannerList) {
            imageUrls.add(channelDataBean.getTypeImg());
        }
        if (imageUrls.size() == 0) {
            imageUrls.add(R.drawable.img_banner1);
        }
        banner.setImages(imageUrls);
        banner.start();
    }

    @OnClick({R.id.location, R.id.rl_message, R.id.signLayout})
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.limit_tv_more:
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.HOT_STORE_MODULE.getModuleName(),
                        "more");
                openStoreList();
                break;
            case R.id.rl_message:
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(),
                        "消息");
                startActivity(new Intent(mContext, MyMessageActivity.class));
                break;
            case R.id.rl_fl:
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.GOOD_HOUSE_MODULE.getModuleName(),
                        "more");
                openRentList(false);
                break;
            case R.id.more_channel:
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.YOUNG_LIFE_MODULE.getModuleName(),
                        "more");
                Activity activity = mActivity;
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).selectLifeTab();
                }
                break;
            case R.id.pei:
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.CHANNEL_MODULE.getModuleName(),
                        "安居房源");
                openRentList(false);
                break;
            case R.id.wanlg:
                //精彩回顾
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.CHANNEL_MODULE.getModuleName(),
                        "精彩回顾");
                intent = new Intent(mContext, WonderfulReviewListAct.class);
                intent.putExtra("titleStr", "精彩活动");
                mContext.startActivity(intent);
                break;
            case R.id.ll_news:
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.CHANNEL_MODULE.getModuleName(),
                        "安居新闻");
                intent = new Intent(mContext, BJNewsActivity.class);
                startActivity(intent);
                break;
            case R.id.tiao:
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.CHANNEL_MODULE.getModuleName(),
                        "地图找房");
                openRentList(true);
                break;
            case R.id.location:
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(),
                        "城市");
                intent = new Intent(mContext, CityChooseActivity.class);
                startActivity(intent);
                break;
            case R.id.more_other:
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.HOME_PLUS_SHOW_MODULE.getModuleName(),
                        "more");
               HomeFragment.plusShowRequested=true;
                postRefreshEvents(2);
                break;
            case R.id.signLayout:
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(),
                        "签到");
                intent = new Intent(mContext, SignActivity.class);
                startActivity(intent);
                break;
            default:

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        if (topBanner != null) {
            topBanner.releaseBanner();
        }
        if (adBanner != null) {
            adBanner.releaseBanner();
        }
        refreshSubscription.dispose();
        messageSubscription.dispose();
        locationSubscription.dispose();
        cityChangeSubscription.dispose();
        loginSubscription.dispose();
        needRefreshOnResume = false;
        cityUpdatePending = false;
        plusShowRequested=false;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (topBanner != null) {
            topBanner.stopAutoPlay();
        }
        if (adBanner != null) {
            adBanner.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (topBanner != null) {
            topBanner.startAutoPlay();
        }
        if (adBanner != null) {
            adBanner.startAutoPlay();
        }
        postUpdateMessageDot();
    }

    private void postRefreshEvents(int tab) {
        RxBus.getInstance().post(new SwitchTabEvent(tab));
        RxBus.getInstance().post(new PlusShowEvent());
    }

    @Override
    public void showPage(int sum) {
        if (this.mTvMessageDot == null) {
            return;
        }
        AppApplication.unreadCount = sum;
        mTvMessageDot.setVisibility(sum > 0 ? View.VISIBLE : View.GONE);
        RxBus.getInstance().post(new UnreadCountEvent(sum));
    }
}
