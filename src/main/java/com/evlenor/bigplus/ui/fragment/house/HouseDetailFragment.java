/*
 * Shows the detail page for one rental listing and lets the user collect, share, navigate to and
 * browse related listings. All content comes from a HouseDetailEntity passed in the fragment
 * arguments, which initViews reads before it runs the bind and setup methods that fill each page
 * section from it. The collect state lives in collectId: it is loaded once at start for logged-in
 * users and flipped by toggleCollect. The lower horizontal list is shared by two modes. A project
 * type of "02" shows the entity's own house types; any other type shows recommended listings
 * fetched over the network in two chained requests. Scrolling fades in a title bar through two
 * ColorDrawables that initTitleBar creates and onScrollChanged later updates.
 */
package com.evlenor.bigplus.ui.fragment.house;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.R2;
import com.evlenor.bigplus.adapter.house.HouseRoomAdapter;
import com.evlenor.bigplus.adapter.house.MayLikeHouseAdapter;
import com.evlenor.bigplus.adapter.house.NewHouseFacilityAdapter;
import com.evlenor.bigplus.adapter.house.NewHouseTypeAdapter;
import com.evlenor.bigplus.api.ActivityApi;
import com.evlenor.bigplus.api.HouseApi;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao;
import com.evlenor.bigplus.entity.house.HouseCollectedEntity;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.house.HousePicEntity;
import com.evlenor.bigplus.entity.house.HouseTypeEntity;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;
import com.evlenor.bigplus.presenter.house.RentHousePresenter;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.activity.house.HouseMapDetailActivity;
import com.evlenor.bigplus.ui.activity.house.MyFavoriteActivity;
import com.evlenor.bigplus.ui.activity.house.RentNewActivity;
import com.evlenor.bigplus.ui.activity.store.StoreDetailsActivity;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.FacilityDialog;
import com.evlenor.bigplus.weiget.FlowLayout;
import com.evlenor.bigplus.weiget.HouseCarouselView;
import com.evlenor.bigplus.weiget.HouseTypeDialog;
import com.evlenor.bigplus.weiget.NavigationDialog;
import com.evlenor.bigplus.weiget.NestedScrollViewX;
import com.evlenor.bigplus.weiget.ShareDialog;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.ExpandableTextView;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment for one listing. Views are injected by ButterKnife. The page has no state of its own
 * beyond the argument entity and the collect and recommendation fields below.
 */
@SensorsDataFragmentTitle(title = "房源详情-房源")
@SensorsDataIgnoreTrackAppViewScreen
public class HouseDetailFragment extends BaseFragment {

    @BindView(R2.id.house_detail_carousel)
    HouseCarouselView houseDetailCarousel;
    @BindView(R2.id.special_activity_ll)
    LinearLayout specialActivityLl;
    @BindView(R2.id.activity_price)
    TextView activityPrice;
    @BindView(R2.id.activity_discount)
    TextView activityDiscount;
    @BindView(R2.id.activity_origin_price)
    TextView activityOriginPrice;
    @BindView(R2.id.activity_tip)
    TextView activityTip;
    @BindView(R2.id.house_base_title)
    TextView houseBaseTitle;
    @BindView(R2.id.house_base_amount)
    TextView houseBaseAmount;
    @BindView(R2.id.house_base_location)
    TextView houseBaseLocation;
    @BindView(R2.id.house_base_location_iv)
    ImageView houseBaseLocationIv;
    @BindView(R2.id.house_base_location_ll)
    LinearLayout houseBaseLocationLl;
    @BindView(R2.id.house_base_room_type)
    TextView houseBaseRoomType;
    @BindView(R2.id.house_base_room_area)
    TextView houseBaseRoomArea;
    @BindView(R2.id.house_base_rent_entire)
    TextView houseBaseRentEntire;
    @BindView(R2.id.house_base_rent_share)
    TextView houseBaseRentShare;
    @BindView(R2.id.house_base_activity_ll)
    LinearLayout houseBaseActivityLl;
    @BindView(R2.id.house_base_activity_name)
    TextView houseBaseActivityName;
    @BindView(R2.id.house_base_activity_sub_name)
    TextView houseBaseActivitySubName;
    @BindView(R2.id.house_base_activity_time)
    TextView houseBaseActivityTime;
    @BindView(R2.id.house_activity_rule_details)
    TextView houseActivityRuleDetails;
    @BindView(R2.id.house_activity_rule)
    TextView houseActivityRule;
    @BindView(R2.id.house_detail_feature)
    ExpandableTextView houseDetailFeature;
    @BindView(R2.id.mTagFlowLayout)
    FlowLayout mTagFlowLayout;
    @BindView(R2.id.store_title)
    TextView mStoreTitle;
    @BindView(R2.id.house_detail_facility_rcv)
    RecyclerView houseDetailFacilityRcv;
    @BindView(R2.id.house_type_rcv)
    RecyclerView houseTypeRcv;
    @BindView(R2.id.house_detail_room_recyclerview)
    RecyclerView houseDetailRoomRecyclerview;
    @BindView(R2.id.house_detail_room_ll)
    LinearLayout houseDetailRoomLl;
    @BindView(R2.id.house_detail_location)
    TextView houseDetailLocation;
    @BindView(R2.id.house_detail_traffic)
    TextView houseDetailTraffic;
    @BindView(R2.id.house_detail_map_webview)
    WebView houseDetailMapWebview;
    @BindView(R2.id.house_detail_navi_ll)
    LinearLayout houseDetailNaviLl;
    @BindView(R2.id.house_detail_traffic_ll)
    LinearLayout houseDetailTrafficLl;
    @BindView(R2.id.ll_label_expand_collapse)
    LinearLayout llLabelExpandCollapse;
    @BindView(R2.id.house_service_hlv)
    RecyclerView houseServiceHlv;
    @BindView(R2.id.label_expand_collapse)
    TextView labelExpandCollapse;
    @BindView(R2.id.ll_tag_layout)
    LinearLayout mLlTagLayout;
    @BindView(R2.id.tvMayLikeTitle)
    TextView mTvMayLikeTitle;
    @BindView(R2.id.rlMayLike)
    LinearLayout houseTypeLl;
    @BindView(R2.id.tv_look_store)
    TextView mTvLookStore;
    @BindView(R2.id.ivBack)
    ImageView mIvBack;
    @BindView(R2.id.ivLike)
    ImageView mIvLike;
    @BindView(R2.id.ivShare)
    ImageView mIvShare;
    @BindView(R2.id.line)
    View mTitleLine;
    @BindView(R2.id.llStoreTitle)
    LinearLayout mLlTitleBar;
    @BindView(R2.id.scrollView)
    NestedScrollViewX mScrollView;
    @BindView(R2.id.llHouseKeeper)
    LinearLayout mLlHouseKeeper;
    @BindView(R2.id.llHouseFacility)
    LinearLayout mLlHouseFacility;
    @BindView(R2.id.tvNoService)
    TextView mTvNoService;
    @BindView(R2.id.tvNoFacility)
    TextView mTvNoFacility;
    @BindView(R2.id.tvMayLikeMore)
    TextView mTvMayLikeMore;
    @BindView(R2.id.tvMayLikeTitleEn)
    TextView mTvMayLikeTitleEn;
    @BindView(R2.id.ivHouseKeeperAvatar)
    ImageView mIvHouseKeeperAvatar;
    @BindView(R2.id.tvHouseKeeperName)
    TextView mTvHouseKeeperName;
    private HouseTypeDialog roomDialog;
    /**
     * Values looked up under one super code in initViews. They are handed unchanged to each
     * HouseTypeDialog built in onHouseTypeLoaded.
     */
    List<HouseFlexValuesEntity> flexValues;
    private HouseRoomAdapter roomAdapter;
    private FacilityDialog facilityDialog;
    private NewHouseTypeAdapter houseTypeAdapter;
    private MayLikeHouseAdapter mayLikeAdapter;

    /**
     * Read from the "house_detail_entity" argument in initViews. Every bind method and click
     * handler dereferences it, so initViews must run before any of them.
     */
    private HouseDetailEntity houseDetail;
    private RentHousePresenter houseRecommender;
    private CommonDialog loadingDialog4;
    /**
     * Read from the "isDistributed" argument, defaulting to 0. Only the value 1 changes the share
     * link built in onShareClick.
     */
    private int distributed;
    private String houseImage;
    /**
     * Id of the current favorite record. An empty or null value means not collected, and
     * buildCollectRequest uses that to choose between collecting and cancelling.
     */
    private String collectId;
    /**
     * Rows from the latest recommendation response. It starts as an empty list, so
     * setupMayLikeHouses hides the section when no rows ever arrive.
     */
    private List<ShelfHouseEntity> recommendHouses = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_detail;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Gives the divider and the title bar their own drawables and keeps references to them in the
     * scroll lambda. onScrollChanged can then change their alpha in place without setting new
     * backgrounds.
     */
    private void initTitleBar() {
        ColorDrawable colorDrawable1 = new ColorDrawable(Color.parseColor("#e7eaf0"));
        ColorDrawable colorDrawable2 = new ColorDrawable(Color.WHITE);

        mTitleLine.setBackground(colorDrawable1);
        mLlTitleBar.setBackground(colorDrawable2);

        // The bar, divider and title text start fully transparent, matching a scroll offset of 0
        // in calcTitleAlpha.
        colorDrawable1.setAlpha(0);
        colorDrawable2.setAlpha(0);
        mStoreTitle.setTextColor(Color.argb(0, 20, 20, 20));
        mScrollView.setOnScrollViewListener((v, l, t, oldl, oldt) -> onScrollChanged(colorDrawable1, colorDrawable2, v, l, t, oldl, oldt));
        mIvBack.setOnClickListener(this::onBackClick);
        mIvLike.setOnClickListener(this::onCollectClick);
        mIvShare.setOnClickListener(this::onShareClick);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Closes the host activity first, then reports the click to the analytics helper.
        mActivity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        // Reads all three arguments up front. The entity is required and is dereferenced at once;
        // the image string and the distribution flag have defaults.
        houseDetail = (HouseDetailEntity) getArguments().getSerializable("house_detail_entity");
        houseImage = getArguments().getString("house_img");
        distributed = getArguments().getInt("isDistributed", 0);
        flexValues = new HouseFlexValuesDao(getDatabaseHelper()).queryBySuperCode("10000003");
        List<HouseFlexValuesEntity> sources = new HouseFlexValuesDao(getDatabaseHelper()).queryBySuperCode("3000000");
        // A VR link puts a synthetic picture entry at index 0 of the entity's own picture list, so
        // the carousel lists it before the real pictures. The list is changed in place rather than
        // copied.
        if (ObjectUtils.isNotEmpty(houseDetail.house.vrUrl)) {
            HousePicEntity housePicEntity = new HousePicEntity();
            housePicEntity.picType = "1000";
            housePicEntity.picUrl = houseDetail.house.vrPictureUrl;
            housePicEntity.vrUrl = houseDetail.house.vrUrl;
            housePicEntity.title = houseDetail.house.showName;
            houseDetail.pictureList.add(0, housePicEntity);
        }
        // A video link appends its entry at the end of the list, so a listing with both gets VR
        // first, then the pictures, then the video.
        if (ObjectUtils.isNotEmpty(houseDetail.house.videoUrl)) {
            HousePicEntity housePicEntity = new HousePicEntity();
            housePicEntity.picType = "999";
            housePicEntity.picUrl = houseDetail.house.videoImageUrl;
            housePicEntity.videoUrl = houseDetail.house.videoUrl;
            housePicEntity.title = houseDetail.house.showName;
            houseDetail.pictureList.add(housePicEntity);
        }
        houseDetailCarousel.setData(getChildFragmentManager(), houseDetail.pictureList, sources, 0);
        // Created before the bind methods run so that the activity-rule click in onViewClicked can
        // reuse this single dialog instance.
        loadingDialog4 = new CommonDialog(mContext);
        initTitleBar();
        bindHouseInfo();
        bindFeatures();
        bindRoomsAndMap();
        bindHouseKeeper();
        setupHouseTypes();
        // The saved-collect status is requested only for a logged-in user. Its result sets
        // collectId and shows the like icon through onCollectStatusLoaded.
        if (AppApplication.userData != null)
            HouseApi.INSTANCE
                    .fetchHouseCollectedDetail(houseDetail.house.houseEntrustId + "", houseDetail.house.roomId + "")
                    .subscribe(
                            this::onCollectStatusLoaded,
                            e -> {
                            },
                            () -> {
                            },
                            this::addDisposable);
    }

    /**
     * Fills the header: price or promotion panel, title, lease badges, location, room layout,
     * area, tags and the store link.
     */
    private void bindHouseInfo() {

        // Promotion mode needs a bargain price and a current date strictly between startingTime
        // and endTime, both ends excluded. When the current date equals either bound, the plain
        // price is shown instead.
        if (houseDetail.house.bargainPrice != null && TimeUtils.date2Millis(houseDetail.currentDate) > houseDetail.house.startingTime && TimeUtils.date2Millis(houseDetail.currentDate) < houseDetail.house.endTime) {
            specialActivityLl.setVisibility(View.VISIBLE);
            houseBaseActivityLl.setVisibility(View.VISIBLE);
            houseBaseAmount.setVisibility(View.GONE);
            activityPrice.setText(NumberUtils.stripTrailingZeros(houseDetail.house.bargainPrice + ""));
            activityDiscount.setText(NumberUtils.stripTrailingZeros(houseDetail.house.discount) + "折特惠");
            activityOriginPrice.setText("¥" + NumberUtils.stripTrailingZeros(houseDetail.house.rentAmountDemand));
            // Replaces the paint flags with strike-through plus anti-alias so the original price
            // appears crossed out next to the promotional price.
            activityOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            activityTip.setText(houseDetail.house.cTag);
            activityTip.setVisibility(!ObjectUtils.isEmpty(houseDetail.house.cTag) ? View.VISIBLE : View.GONE);
            houseBaseActivityName.setText(houseDetail.house.mainHeading);
            houseBaseActivityName.setVisibility(!ObjectUtils.isEmpty(houseDetail.house.mainHeading) ? View.VISIBLE : View.GONE);
            houseBaseActivitySubName.setText(houseDetail.house.subHeading);
            houseBaseActivitySubName.setVisibility(!ObjectUtils.isEmpty(houseDetail.house.subHeading) ? View.VISIBLE : View.GONE);
            houseBaseActivityTime.setText("活动时间：" + DateUtils.formatMillis(houseDetail.house.startingTime, "MM月dd日") + "-" + DateUtils.formatMillis(houseDetail.house.endTime, "MM月dd日"));
            houseActivityRule.setVisibility(!ObjectUtils.isEmpty(houseDetail.house.ruleDescription) ? View.VISIBLE : View.GONE);
            houseActivityRuleDetails.setVisibility(!ObjectUtils.isEmpty(houseDetail.house.ruleDescription) ? View.VISIBLE : View.GONE);
            houseActivityRuleDetails.setText(houseDetail.house.ruleDescription);
        } else {
            specialActivityLl.setVisibility(View.GONE);
            houseBaseActivityLl.setVisibility(View.GONE);
            houseBaseAmount.setVisibility(View.VISIBLE);
        }
        houseBaseAmount.setText("¥" + NumberUtils.stripTrailingZeros(houseDetail.house.rentAmountDemand));
        if ("1".equals(houseDetail.house.leaseType)) {
            houseBaseRentEntire.setVisibility(View.VISIBLE);
            if (houseDetail != null && houseDetail.house != null && houseDetail.house.showName != null) {
                SpanUtils.with(houseBaseTitle)
                        .append(houseDetail.house.showName)
                        .setLeadingMargin(SizeUtils.dp2px(20.5f), 0)
                        .create();
            }
        } else if ("2".equals(houseDetail.house.leaseType)) {
            SpanUtils.with(houseBaseTitle)
                    .append(houseDetail.house.showName)
                    .setLeadingMargin(SizeUtils.dp2px(20.5f), 0)
                    .create();
            houseBaseRentShare.setVisibility(View.VISIBLE);
        } else if ("3".equals(houseDetail.house.leaseType)) {
            if (houseDetail != null && houseDetail.house != null && houseDetail.house.showName != null) {
                SpanUtils.with(houseBaseTitle)
                        .append(houseDetail.house.showName)
                        .setLeadingMargin(SizeUtils.dp2px(41f), 0)
                        .create();
            }
            houseBaseRentEntire.setVisibility(View.VISIBLE);
            houseBaseRentShare.setVisibility(View.VISIBLE);
        }
        // Builds the amount as a 14sp "¥", a bold 22sp number and a 14sp "/月". This replaces the
        // plain text set a few lines above.
        SpanUtils.with(houseBaseAmount)
                .append("¥")
                .setFontSize(14, true)
                .append(NumberUtils.stripTrailingZeros(houseDetail.house.rentAmountDemand))
                .setFontSize(22, true)
                .setBold()
                .append("/月")
                .setFontSize(14, true)
                .create();
        houseBaseLocation.setText(houseDetail.house.distance);
        // The location icon is hidden when either coordinate is exactly 0. The click handlers
        // later check this icon's visibility to decide whether a map can be opened.
        houseBaseLocationIv.setVisibility(houseDetail.house.longitude == 0 || houseDetail.house.latitude == 0 ? View.GONE : View.VISIBLE);
        // Only non-zero parts are joined. houseNum 2, hallNum 1 and toiletNum 0 give "2室1厅". All
        // three at zero give the "更新中" placeholder.
        if (houseDetail.house.houseNum == 0 && houseDetail.house.hallNum == 0 && houseDetail.house.toiletNum == 0) {
            houseBaseRoomType.setText("更新中");
        } else {
            StringBuffer s = new StringBuffer();
            if (houseDetail.house.houseNum != 0) {
                s.append(houseDetail.house.houseNum + "室");
            }
            if (houseDetail.house.hallNum != 0) {
                s.append(houseDetail.house.hallNum + "厅");
            }
            if (houseDetail.house.toiletNum != 0) {
                s.append(houseDetail.house.toiletNum + "卫");
            }
            houseBaseRoomType.setText(s.toString());
        }
        if (!TextUtils.isEmpty(houseDetail.house.area)) {
            houseBaseRoomArea.setText(NumberUtils.stripTrailingZeros(houseDetail.house.area) + "㎡");
        } else {
            houseBaseRoomArea.setText("更新中");
        }


        // Tags arrive as one comma-separated string. Nothing is rebuilt when it is empty, so the
        // tag layout keeps whatever it showed before.
        if (ObjectUtils.isNotEmpty(houseDetail.house.tagNames)) {
            setTags(houseDetail.house.tagNames.split(","));
        }


        // A buildShelfStatus of "1" shows the store link and drops the right padding of the tag
        // row, presumably to leave room for the link. Any other value hides the link and pads both
        // sides by 20dp.
        if (StringUtils2.isEqual(houseDetail.house.buildShelfStatus, "1")) {
            mLlTagLayout.setPadding(SizeUtils.dp2px(20f), 0, 0, 0);
            mTvLookStore.setVisibility(View.VISIBLE);
        } else {
            mLlTagLayout.setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), 0);
            mTvLookStore.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the flow layout before adding views, so repeated calls do not pile up tags. An empty
     * array makes the label area invisible but keeps its space.
     */
    private void setTags(String[] tagArr) {
        mTagFlowLayout.removeAllViews();
        if (tagArr == null || tagArr.length == 0) {
            llLabelExpandCollapse.setVisibility(View.INVISIBLE);
        } else {
            llLabelExpandCollapse.setVisibility(View.VISIBLE);

            // At most eight tags are inflated. A list of twelve shows tags 0 through 7.
            for (int i = 0; i < Math.min(tagArr.length, 8); i++) {
                View run = View.inflate(mContext, R.layout.tag_tv_layout, null);
                TextView text = run.findViewById(R.id.mTv);
                text.setText(tagArr[i]);

                mTagFlowLayout.addView(run);
            }


        }
    }

    /**
     * Fills the feature text and the facility preview. The facility icons and names come from the
     * values stored under the "3000005" super code.
     */
    private void bindFeatures() {
        if (!TextUtils.isEmpty(houseDetail.house.feature)) {
            houseDetailFeature.setText(houseDetail.house.feature);
        } else {
            houseDetailFeature.setText("更新中");
        }
        // Only the expanding direction is reported to analytics. Collapsing the text sends
        // nothing.
        houseDetailFeature.setOnExpandStateChangeListener((textView, isExpanded) -> {
            if (isExpanded) {
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.HOUSE_FEATURE_MODULE.getModuleName(), "房屋特色详情");

            }
        });

        List<HouseFlexValuesEntity> flexValuesEntity = new HouseFlexValuesDao(getDatabaseHelper()).queryBySuperCode("3000005");

        // With no facility codes, the placeholder text is shown and facilityDialog stays null. The
        // facility click in onViewClicked checks for that null.
        if (!TextUtils.isEmpty(houseDetail.house.facilityCodes)) {
            mLlHouseFacility.setVisibility(View.VISIBLE);
            mTvNoFacility.setVisibility(View.GONE);
            List<String> splitString = Arrays.asList(houseDetail.house.facilityCodes.split(","));
            // The grid shows at most the first four codes, but the dialog receives the full list.
            // For example, codes "a,b,c,d,e" show a to d inline and all five in the dialog.
            List<String> fFacilityCodes = splitString.size() >= 4 ? splitString.subList(0, 4) : splitString;

            NewHouseFacilityAdapter adapter = new NewHouseFacilityAdapter(0, flexValuesEntity);
            // Vertical scrolling is disabled so the grid lays out at full height and scrolls with
            // the outer NestedScrollViewX.
            houseDetailFacilityRcv.setLayoutManager(new GridLayoutManager(mContext, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            houseDetailFacilityRcv.setAdapter(adapter);
            adapter.replaceData(fFacilityCodes);
            facilityDialog = new FacilityDialog(mContext, flexValuesEntity, splitString);
        } else {
            mLlHouseFacility.setVisibility(View.GONE);
            mTvNoFacility.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the room list for lease types "2" and "3" when rooms exist. It also shows the map
     * block when the house has non-zero coordinates.
     */
    private void bindRoomsAndMap() {
        if (("2".equals(houseDetail.house.leaseType) || "3".equals(houseDetail.house.leaseType)) && houseDetail.roomVoList != null && houseDetail.roomVoList.size() != 0) {
            // The adapter is given the current roomId together with the values stored under the
            // "50026" super code.
            roomAdapter = new HouseRoomAdapter(mContext, 0, houseDetail.house.roomId, new HouseFlexValuesDao(getDatabaseHelper()).queryBySuperCode("50026"));
            houseDetailRoomRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            houseDetailRoomRecyclerview.setAdapter(roomAdapter);
            roomAdapter.setData(houseDetail.roomVoList);
            houseDetailRoomLl.setVisibility(View.VISIBLE);
        } else {
            houseDetailRoomLl.setVisibility(View.GONE);
        }
        // Both coordinates must be non-zero, the same test that controls the header location icon.
        if (houseDetail.house.longitude != 0 && houseDetail.house.latitude != 0) {
            houseDetailNaviLl.setVisibility(View.VISIBLE);
            houseDetailMapWebview.loadUrl("file:///android_asset/amap.html");
            houseDetailMapWebview.getSettings().setJavaScriptEnabled(true);
            // The marker call runs only after the local map page has finished loading, since
            // addMarker is defined in that page's script. The page gets longitude first, then
            // latitude.
            houseDetailMapWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (null != houseDetailMapWebview) {
                        houseDetailMapWebview.loadUrl("javascript:addMarker(" + houseDetail.house.longitude + "," + houseDetail.house.latitude + ")");
                    }
                }

            });
            houseDetailLocation.setText(houseDetail.house.buildAddr);
            if (!TextUtils.isEmpty(houseDetail.house.traffic)) {
                houseDetailTrafficLl.setVisibility(View.VISIBLE);
                // The traffic text is parsed as HTML, so markup in it is rendered rather than
                // shown literally.
                houseDetailTraffic.setText(Html.fromHtml(houseDetail.house.traffic));
            } else {
                houseDetailTrafficLl.setVisibility(View.GONE);
            }

        } else {
            houseDetailNaviLl.setVisibility(View.GONE);
        }
    }

    private void bindHouseKeeper() {
        // The contact image path goes through NavigationUtils.toImageUrl first. The default avatar
        // resource is passed as the fallback image.
        ImageLoader2.loadImage(mContext, NavigationUtils.toImageUrl(houseDetail.house.contactImage), mIvHouseKeeperAvatar, R.mipmap.default_people_avatar);
        if (!TextUtils.isEmpty(houseDetail.house.contactName)) {
            mTvHouseKeeperName.setText(houseDetail.house.contactName);
        } else {
            mTvHouseKeeperName.setText("悦居管家");
        }
    }

    /**
     * Project type "02" fills the shared list with the entity's house types and hides the "more"
     * link. Any other type hands the section to the asynchronous recommendation flow.
     */
    private void setupHouseTypes() {
        if ("02".equals(houseDetail.house.projectType)) {
            if (ObjectUtils.isNotEmpty(houseDetail.transHouseTypeList)) {
                houseTypeAdapter = new NewHouseTypeAdapter();
                houseTypeRcv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                houseTypeRcv.setAdapter(houseTypeAdapter);
                houseTypeAdapter.replaceData(houseDetail.transHouseTypeList);
                // Tapping a house type loads that type's rooms and opens them in a dialog.
                houseTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onHouseTypeClick(adapter, view, position);
                });
                houseTypeLl.setVisibility(View.VISIBLE);
                mTvMayLikeMore.setVisibility(View.GONE);
                mTvMayLikeTitle.setText(getString(R.string.house_detail_like_house_title));
                mTvMayLikeTitleEn.setText(getString(R.string.house_detail_like_house_title_en));
            } else {
                houseTypeLl.setVisibility(View.GONE);
            }
        } else {
            loadRecommendHouses();
        }
    }

    @SuppressLint("CheckResult")
    private void loadRecommendHouses() {
        // Looks up the recommendation section for the city code saved in preferences, falling back
        // to the built-in default. It then fetches a preview of the first section's shelf. The
        // shelf id is sent as a string along with that section's room count.
        ActivityApi.INSTANCE
                .queryChannelInfo(SpUtils.getString("city_code", "440100"), ApiUrls.myRecommendSection)
                .flatMap(it -> {
                    // No sections means the stream completes with no item. onComplete still runs
                    // setupMayLikeHouses with the previous, initially empty, list.
                    if (it.data.getAppMyRecommend().isEmpty()) return Observable.empty();
                    String id = "" + it.data.getAppMyRecommend().get(0).getShelvesId();
                    return ActivityApi.INSTANCE.queryShelfHousePreview(id, SpUtils.getString("city_code", "440100"), it.data.getAppMyRecommend().get(0).getRoomNum());
                }).subscribe(this::onRecommendLoaded, e -> {
        }, this::setupMayLikeHouses, this::addDisposable);
    }

    private void onRecommendLoaded(ListResponse<ShelfHouseEntity> response) throws Exception {
        // A null or empty rows list is stored as a fresh empty list, so later code can iterate it
        // without a null check.
        if (ObjectUtils.isNotEmpty(response.rows)) {
            this.recommendHouses = response.rows;
        } else {
            this.recommendHouses = new ArrayList<>();
        }
    }

    /**
     * Shows recommendations after removing the house currently on display. If nothing is left, the
     * section is hidden.
     */
    private void setupMayLikeHouses() throws Exception {
        if (ObjectUtils.isNotEmpty(recommendHouses)) {
            List<ShelfHouseEntity> houses = new ArrayList<>();
            for (ShelfHouseEntity house : recommendHouses) {
                // Houses are compared by id. A preview of three houses that includes this one
                // leaves two cards.
                if (houseDetail.house.id != house.id) {
                    houses.add(house);
                }
            }
            if (ObjectUtils.isNotEmpty(houses)) {
                houseRecommender = new RentHousePresenter();
                mayLikeAdapter = new MayLikeHouseAdapter();
                houseTypeRcv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                houseTypeRcv.setAdapter(mayLikeAdapter);
                // The filtered shelf entities are converted before they reach the adapter. The
                // click handler indexes the unconverted houses list by the same position.
                mayLikeAdapter.replaceData(houseRecommender.toRentEntitiesFromShelf(houses));
                mayLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onMayLikeClick(houses, adapter, view, position);
                });
                mTvMayLikeMore.setVisibility(View.VISIBLE);
                mTvMayLikeTitle.setText(getString(R.string.recommend_like_house_title));
                mTvMayLikeTitleEn.setText(getString(R.string.recommend_like_house_title_en));
                houseTypeLl.setVisibility(View.VISIBLE);
            } else {
                houseTypeLl.setVisibility(View.GONE);
            }
        } else {
            houseTypeLl.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the click with a one-based position, then opens the detail screen for the tapped
     * recommendation.
     */
    private void onMayLikeClick(List<ShelfHouseEntity> houses, BaseQuickAdapter adapter, View view, int position) {
        ShelfHouseEntity item = houses.get(position);

        SensorDataHelper.INSTANCE.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.MAY_LIKE__MODULE.getModuleName(), item.showName, position + 1);

        // A roomId of 0 is passed as an empty room string instead of "0".
        if (item.roomId == 0) {
            HouseDetailActivity.startHouseDetailWithGood(mContext, String.valueOf(item.houseEntrustId), "", item.id + "", item.imagePath);

        } else {
            HouseDetailActivity.startHouseDetailWithGood(mContext, String.valueOf(item.houseEntrustId), String.valueOf(item.roomId), item.id + "", item.imagePath);

        }
    }

    private void onHouseTypeClick(BaseQuickAdapter adapter, View view, int position) {
        // Reports the house type name with a one-based position, then requests that type's rooms.
        SensorDataHelper.INSTANCE.trackAppClickWithPosition(SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.OTHER_APARTMENT_MODULE.getModuleName(), ((HouseTypeEntity) adapter.getItem(position)).name, position + 1);

        loadHouseTypeRooms((HouseTypeEntity) adapter.getItem(position));
    }

    @SuppressLint("CheckResult")
    private void loadHouseTypeRooms(HouseTypeEntity houseType) {
        // Fetches the rooms for the tapped house type by its id. The subscribe and finally hooks
        // run the base class loading methods, and a non-empty result opens the dialog.
        HouseApi.INSTANCE.fetchHouseTypes(houseType.id)
                .doOnSubscribe(this::showTypeLoading)
                .doFinally(this::showEmpty).subscribe(
                response -> onHouseTypeLoaded(houseType, response),
                error -> {
                },
                () -> {
                },
                this::addDisposable
        );
    }

    private void showTypeLoading(Disposable d) throws Exception {
        hideLoading();
    }

    /**
     * The dialog receives the fetched rooms, the tapped type and flexValues. An empty result shows
     * a short toast instead.
     */
    private void onHouseTypeLoaded(HouseTypeEntity require, BaseResponse<List<HouseTypeEntity>> resp) throws Exception {
        if (ObjectUtils.isNotEmpty(resp.data)) {
            roomDialog = new HouseTypeDialog(mContext, resp.data, require, flexValues);
            roomDialog.showDialog();
        } else {
            ToastUtils.showShort("本户型暂无房源");
        }
    }

    /**
     * Single ButterKnife handler for the fixed buttons. It matches on the R id because the
     * annotation uses R2 ids.
     */
    @OnClick({R2.id.fl_house_facility,
            R2.id.house_base_location_ll,
            R2.id.house_base_activity_ll,
            R2.id.house_detail_location_ll,
            R2.id.house_detail_navi,
            R2.id.house_detail_location_iv,
            R2.id.tv_look_store,
            R2.id.tvMayLikeMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_house_facility:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.HOUSE_FACILITY_MODULE.getModuleName(), "房屋配置详情");

                if (facilityDialog != null) {
                    facilityDialog.show();
                }
                break;
            case R.id.house_base_location_ll:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.HOUSE_ADDRESS_MODULE.getModuleName(), "详细地址1");

                // The map opens only when the header location icon is visible, which means both
                // coordinates are non-zero.
                if (houseBaseLocationIv.getVisibility() == View.VISIBLE) {
                    HouseMapDetailActivity.start(mContext, houseDetail.house.buildName, new LatLng(houseDetail.house.latitude, houseDetail.house.longitude));
                }
                break;
            case R.id.house_detail_location_iv:
            case R.id.house_detail_location_ll:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.HOUSE_MAP_MODULE.getModuleName(), "详细地址2");

                if (houseBaseLocationIv.getVisibility() == View.VISIBLE) {
                    HouseMapDetailActivity.start(mContext, houseDetail.house.buildName, new LatLng(houseDetail.house.latitude, houseDetail.house.longitude));
                }
                break;
            case R.id.house_detail_navi:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.HOUSE_MAP_MODULE.getModuleName(), "导航");

                // The start point comes from the latitude and longitude strings saved in
                // preferences, each defaulting to "0". The destination is the house's own
                // coordinates.
                String latitude = SpUtils.getString("latitude", "0");
                String longitude = SpUtils.getString("longitude", "0");
                LatLng startPoint = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                NavigationDialog navigationDialog = new NavigationDialog(mContext, houseDetail.house.buildName, startPoint, new LatLng(houseDetail.house.latitude, houseDetail.house.longitude));
                navigationDialog.show();
                break;
            case R.id.house_base_activity_ll:
                String ruleText = "";
                // Checks only the time window, not the bargain price. Inside the window the rule
                // text is ruleDescription; outside it is the activity info's introduce text.
                if (TimeUtils.date2Millis(houseDetail.currentDate) > houseDetail.house.startingTime && TimeUtils.date2Millis(houseDetail.currentDate) < houseDetail.house.endTime) {
                    ruleText = houseDetail.house.ruleDescription;
                } else {
                    ruleText = houseDetail.activityInfo.introduce;

                }
                // With no rule text, nothing is shown and the shared dialog is left untouched.
                if (ObjectUtils.isEmpty(ruleText)) {
                    return;
                }
                // Both confirm and cancel only dismiss the dialog. The close button and
                // left-aligned text are set after showing.
                loadingDialog4.showWithoutSubTitle("活动规则", ruleText, "", "我已知晓", true, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        loadingDialog4.dismiss();
                    }

                    @Override
                    public void cancel() {
                        loadingDialog4.dismiss();
                    }
                });
                loadingDialog4.setCloseVisible(true);
                loadingDialog4.setDescGravity(Gravity.LEFT);
                break;
            case R.id.tv_look_store:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(), "查看门店");
                Intent intent = new Intent(mActivity, StoreDetailsActivity.class);
                Bundle bundle = new Bundle();
                // buildId is stored as a string and parsed to a long here. This link is shown only
                // when buildShelfStatus is "1".
                bundle.putLong("buildId", Long.parseLong(houseDetail.house.buildId));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tvMayLikeMore:
                //更多推荐房源
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.MAY_LIKE__MODULE.getModuleName(), "more");

                Intent intent2 = new Intent(mContext, RentNewActivity.class);
                Bundle bundle2 = new Bundle();
                // The rental list is opened with its map turned off.
                bundle2.putBoolean("showMap", false);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Uses the same alpha for the divider, the bar background and the title text, so all three
     * fade together.
     */
    private void onScrollChanged(ColorDrawable colorDrawable1, ColorDrawable colorDrawable2, NestedScrollViewX v, int l, int t, int oldl, int oldt) {
        int itmeAlpha = calcTitleAlpha(t, 255f);

        colorDrawable1.setAlpha(itmeAlpha);
        colorDrawable2.setAlpha(itmeAlpha);

        mStoreTitle.setTextColor(Color.argb(itmeAlpha, 20, 20, 20));

        // The dark icon set appears only at full opacity, which happens once the offset passes
        // 144. Below that the white or shadowed icons stay.
        if (itmeAlpha == 255) {
            mIvBack.setImageResource(R.mipmap.ic_back_black);
            mIvLike.setImageResource(R.mipmap.ic_heart_active_shadow);
            mIvShare.setImageResource(R.mipmap.ic_share);
        } else {
            mIvBack.setImageResource(R.mipmap.ic_back);
            mIvLike.setImageResource(R.mipmap.ic_heart_inactive_shadow);
            mIvShare.setImageResource(R.mipmap.ic_share_white);
        }
    }

    /**
     * 滚动距离在0到144之间时按比例计算标题栏透明度，超过144时完全不透明
     */
    private int calcTitleAlpha(int itemOffset, float maxPX) {
        int minHeight = 144;
        if (itemOffset > minHeight) {
            return (int) maxPX;
        } else if (itemOffset < 0) {
            return 0;
        } else {
            // The alpha grows in proportion to the offset. An offset of 72 gives 255 / 144 * 72 =
            // 127.5, cast down to 127. An offset of 200 gives 255, and a negative offset gives 0.
            return (int) (maxPX / minHeight * itemOffset);
        }
    }

    @SensorsDataInstrumented
    private void onCollectClick(View view) {
        // Runs the collect toggle first, then reports the click to the analytics SDK.
        toggleCollect();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onShareClick(View view) {
        ShareDialog shareDialog = new ShareDialog(mContext);
        // Adds "&channel=30" to the host plus the entity's share path. With distributed equal to
        // 1, "&fromEmp=0" is also added, plus "&recommenderId=<user id>" when logged in.
        String url = ApiUrls.getHost() + houseDetail.shareUrl + "&channel=30";
        if (distributed == 1) {
            if (AppApplication.userData != null) {
                url = url + "&fromEmp=0&recommenderId=" + AppApplication.userData.getId();
            } else {
                url = url + "&fromEmp=0";
            }
        }
        // The share title is the house address and the text is the feature description. The image
        // argument is an empty string.
        shareDialog.setShareData(houseDetail.house.houseAddress, houseDetail.house.feature, "", url

                , SensorDataHelper.SensorPropertyConstants.SHARE_HOUSE.getConstant());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("CheckResult")
    private void toggleCollect() {
        // The login state picks the request. When logged out, the stream is empty and completes
        // with no item, so nothing toggles and no toast appears.
        Observable.just(AppApplication.userData != null)
                .flatMap(it -> buildCollectRequest(it))
                .doOnSubscribe(this::showLoading)
                .doFinally(this::showEmpty)
                .subscribe(
                        this::onCollectSuccess,
                        error -> {
                        },
                        () -> {
                        },
                        this::addDisposable
                );
    }

    private void showLoading(Disposable d) throws Exception {
        hideLoading();
    }

    /**
     * Both collect and cancel responses end here. A HouseCollectedEntity payload means the house
     * is now collected and its id is kept; any other payload clears collectId.
     */
    private void onCollectSuccess(BaseResponse<?> resp) throws Exception {
        if (resp.data instanceof HouseCollectedEntity) {
            collectId = ((HouseCollectedEntity) resp.data).id;
            ToastUtils.showShort("收藏成功");
        } else {
            collectId = "";
            ToastUtils.showShort("取消收藏成功");
        }
        // Posts a refresh event so that favorite-list subscribers reload. The like icon is then
        // selected exactly when collectId is non-empty.
        RxBus.getInstance().post(new MyFavoriteActivity.RefreshEvent());
        mIvLike.setSelected(ObjectUtils.isNotEmpty(collectId));
    }

    private void onCollectStatusLoaded(BaseResponse<HouseCollectedEntity> resp) throws Exception {
        // Stores the server's favorite id and reveals the like icon. Its selected state follows
        // whether the id is non-empty.
        collectId = resp.data.id;
        mIvLike.setVisibility(View.VISIBLE);
        mIvLike.setSelected(ObjectUtils.isNotEmpty(collectId));
    }


    /**
     * Picks cancel or collect from the current collectId and reports the action before the request
     * is sent. Both requests identify the house by entrust id and room id as strings.
     */
    private ObservableSource<? extends BaseResponse<?>> buildCollectRequest(Boolean isLoggedIn) throws Exception {
        if (isLoggedIn) {
            if (ObjectUtils.isNotEmpty(collectId)) {
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(), "取消收藏");
                return HouseApi.INSTANCE.cancelReservation(houseDetail.house.houseEntrustId + "", houseDetail.house.roomId + "", collectId);
            } else {
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(), "收藏");
                return HouseApi.INSTANCE.fetchHouseCollected(houseDetail.house.houseEntrustId + "", houseDetail.house.roomId + "");
            }
        } else {
            return Observable.empty();
        }
    }

}
