/*
 * Shows the detail screen for one rental house. `initData` reads the house ids either from a
 * deep-link URI or from intent extras. `loadData` then starts a chain of presenter calls whose
 * results come back through the `HouseDetailView` callbacks in a fixed order: `showHouseDetail`
 * stores the house and requests its community, then `showCommunityDetail` builds the tabs and
 * starts a lease query, then `showLeaseInfo` sets up the bottom sign and reserve buttons. The
 * fields `houseDetail`, `community` and `favoriteId` are shared between these callbacks and the
 * click handler. Two RxBus subscriptions let other screens reload this one or close it.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.house.HouseDetailPagerAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.CommunityDetailEntity;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.house.HouseTypeEntity;
import com.evlenor.bigplus.entity.house.QueryLeaseBean;
import com.evlenor.bigplus.presenter.house.HouseDetailPresenter;
import com.evlenor.bigplus.request.HouseDetailView;
import com.evlenor.bigplus.ui.activity.agent.AddRecommenderActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.ShareDialog;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 房源详情
 */
@SensorsDataIgnoreTrackAppViewScreen
public class HouseDetailActivity extends BaseActivity implements HouseDetailView {
    /**
     * Hidden in `initData` and shown again in `showCommunityDetail` only when the loaded detail
     * has a non-null `shareUrl`.
     */
    @BindView(R.id.nav_share_img)
    ImageView navShareImg;
    @BindView(R.id.house_detail_title)
    TextView houseDetailTitle;
    @BindView(R.id.house_indicator)
    MagicIndicator houseIndicator;
    @BindView(R.id.house_viewpager)
    ViewPager houseViewpager;
    /**
     * Visible only when `distributed` is 1; tapping it opens `AddRecommenderActivity` with the
     * loaded house.
     */
    @BindView(R.id.house_distributed)
    TextView houseDistributed;
    /**
     * Shares the `distributed == 1` visibility rule with `houseDistributed`; tapping it opens a
     * web page built from the house's `projectId`.
     */
    @BindView(R.id.house_rule)
    TextView houseRule; // 门店分佣规则
    /**
     * Its image follows `favoriteId`: an empty id shows the plain selector and a non-empty id
     * shows the selected one.
     */
    @BindView(R.id.house_detail_collect_iv)
    ImageView houseDetailCollectIv;
    /**
     * Its enabled state is written only by `showLeaseInfo` when `isQuery` is true; the click
     * handler then decides whether to fetch lease data.
     */
    @BindView(R.id.house_detail_lease)
    TextView houseDetailLease; // 立即签约
    /**
     * Hidden when `distributed` is 1, so the store-distribution screen shows no sign, reserve or
     * favourite bar.
     */
    @BindView(R.id.house_bottom_ll)
    LinearLayout houseBottomLl;
    /**
     * Shown only when it holds text; `showLeaseInfo` sets it to an empty string first and then
     * fills it per case.
     */
    @BindView(R.id.house_detail_lease_end)
    TextView houseDetailLeaseEnd; // 房源状态提示文案
    /**
     * Always in the opposite visibility state to `houseDetailLeaseEnd`, so exactly one of the two
     * is visible after a lease query.
     */
    @BindView(R.id.house_detail_lease_line)
    View houseDetailLeaseLine; // 房源状态提示线
    @BindView(R.id.house_detail_reserver)
    TextView houseDetailReserver; // 立即预定
    /**
     * Container background picked from the enabled states of the reserve and sign buttons.
     */
    @BindView(R.id.rl_btn_background)
    RelativeLayout mRlBtnBackground;
    /**
     * Visible when both buttons are enabled or both are disabled; hidden when exactly one is
     * enabled.
     */
    @BindView(R.id.house_vetical_line)
    View houseVeticalLine; // 竖线

    /**
     * Created and attached in `initViews`, detached in `onDestroy`.
     */
    private HouseDetailPresenter presenter;
    private HouseDetailPagerAdapter pagerAdapter;
    /**
     * Rebuilt on every `showHouseDetail`; the navigator reports zero tabs while it is still null.
     */
    private String[] tabTitles;
    /**
     * The ids below come from the deep-link query parameters when the intent carries a URI,
     * otherwise from the extras written by the `start…` helpers.
     */
    private String entrustId;
    private String roomId;
    private String goodId;
    /**
     * Set only from the `activity_id` extra, so it stays null for deep links and for launchers
     * that don't pass it.
     */
    private String activityId; // 活动id
    /**
     * Read only from extras; handed to the pager adapter and to `AddLeaseInfoActivity`.
     */
    private String houseImg;

    /**
     * Assigned before the null-house check, so it is non-null once `showHouseDetail` runs even
     * when the screen shows the empty view.
     */
    private HouseDetailEntity houseDetail;
    private CommunityDetailEntity community;
    /**
     * An empty or null value means the house is not collected; a tap on the collect icon then adds
     * it instead of cancelling.
     */
    private String favoriteId;
    /**
     * Defaults to 0 when the extra is absent or the screen came from a deep link.
     */
    private int distributed; // 是否为门店分销 1.门店分销
    /**
     * Both disposables are created in `setListeners` and disposed in `onDestroy`.
     */
    private Disposable refreshSubscription;
    private Disposable closeDisposable;
    private CommonDialog loadingDialog2;

    // 自定义刷新事件
    public static class HouseRefreshEvent {

    }

    // 自定义关闭事件，关闭房源详情
    public static class HouseCloseEvent {

    }

    /**
     * 在砍价活动时间内，租金使用砍价后的价格
     */
    private void applyBargainPrice() {
        // The bargain price is applied only if it exists and the server's `currentDate` lies
        // strictly between `startingTime` and `endTime`. Example: start 1000, end 5000, now 3000
        // gives rent `"1999"` for a bargain of 1999, while now 5000 leaves the rent unchanged. The
        // rent field is overwritten in place.
        if (houseDetail.house.bargainPrice != null && TimeUtils.date2Millis(houseDetail.currentDate) > houseDetail.house.startingTime && TimeUtils.date2Millis(houseDetail.currentDate) < houseDetail.house.endTime) {
            houseDetail.house.rentAmountDemand = "" + houseDetail.house.bargainPrice;
        }
    }

    /**
     * Needs `tabTitles`, `houseDetail` and `community` to be set already, because the pager
     * adapter receives their current values when it is built. It is therefore called from
     * `showCommunityDetail`.
     */
    private void initTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode makes the tab titles share the indicator width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.x48));
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.x4));
                indicator.setColors(getResources().getColor(R.color.green_primary));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setNormalColor(getResources().getColor(R.color.gray_text_9C));
                title.setSelectedColor(getResources().getColor(R.color.black_text_strong));
                // `position` indexes `tabTitles`, which is valid because `getCount` returns that
                // array's length.
                title.setText(tabTitles[position]);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.y30));
                // A tab tap logs an analytics click named after the tab title, then moves the
                // pager to that page.
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //神策埋点
                        SensorDataHelper.INSTANCE.trackAppClick(
                                SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
                                SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(),
                                tabTitles[position]);
                        houseViewpager.setCurrentItem(position);
                    }
                });
                return title;
            }
        });
        houseIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        houseIndicator.setNavigator(commonNavigator);

        // A new adapter is created on every call, so a reload picks up the fresh detail, community
        // and flags.
        pagerAdapter = new HouseDetailPagerAdapter(getSupportFragmentManager(), tabTitles, houseDetail, community, distributed, houseImg);
        houseViewpager.setAdapter(pagerAdapter);

        // Binds the indicator to the pager so that swipes and tab taps keep each other in sync.
        ViewPagerHelper.bind(houseIndicator, houseViewpager);
        houseViewpager.setCurrentItem(0);
    }

    public static void startHouseDetail(Context context, String entrustId, String roomId, String houseImg) {
        // Passes no good id or activity id, and `distributed` falls back to 0 in `initData`.
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("house_entrust_id", entrustId);
        intent.putExtra("room_id", roomId);
        intent.putExtra("house_img", houseImg);
        context.startActivity(intent);
    }

    /**
     * 房源详情（门店分销）
     */
    public static void startHouseDetailDistributed(Context context, String entrustId, String roomId, String goodsId, int distributed, String houseImg) {
        // The extra keys must match the ones read in `initData`; `isDistributed` 1 switches the
        // screen to the store-distribution layout.
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("house_entrust_id", entrustId);
        intent.putExtra("room_id", roomId);
        intent.putExtra("good_id", goodsId);
        intent.putExtra("isDistributed", distributed);
        intent.putExtra("house_img", houseImg);
        context.startActivity(intent);
    }

    public static void startHouseDetailWithGood(Context context, String entrustId, String roomId, String goodsId, String houseImg) {
        // Same as `startHouseDetail` plus `good_id`, which is forwarded to `loadActivityHouse`.
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("house_entrust_id", entrustId);
        intent.putExtra("room_id", roomId);
        intent.putExtra("good_id", goodsId);
        intent.putExtra("house_img", houseImg);
        context.startActivity(intent);
    }

    public static void startHouseDetailWithActivity(Context context, String entrustId, String roomId, String goodsId,
                                                    String activityId, int distributed, String houseImg) {
        // The only launcher shown that passes `activity_id`, which `loadData` forwards to the
        // presenter.
        Intent intent = new Intent(context, HouseDetailActivity.class);
        intent.putExtra("house_entrust_id", entrustId);
        intent.putExtra("room_id", roomId);
        intent.putExtra("good_id", goodsId);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("isDistributed", distributed);
        intent.putExtra("house_img", houseImg);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_detail;
    }

    @Override
    protected void initData() {
        // For a deep link only `id`, `houseEntrustId` and `roomId` are read. `activityId` and
        // `houseImg` stay null and `distributed` stays 0.
        Uri path = getIntent().getData();
        if (path != null) {
            goodId = getIntent().getData().getQueryParameter("id");
            entrustId = getIntent().getData().getQueryParameter("houseEntrustId");
            roomId = getIntent().getData().getQueryParameter("roomId");

        } else {
            entrustId = getIntent().getStringExtra("house_entrust_id");
            roomId = getIntent().getStringExtra("room_id");
            goodId = getIntent().getStringExtra("good_id");
            activityId = getIntent().getStringExtra("activity_id");
            houseImg = getIntent().getStringExtra("house_img");
            distributed = getIntent().getIntExtra("isDistributed", 0);

        }
        // All three visibilities depend on `distributed == 1`: the rule and distribution views
        // appear and the bottom bar disappears.
        houseRule.setVisibility(distributed == 1 ? View.VISIBLE : View.GONE);
        houseDistributed.setVisibility(distributed == 1 ? View.VISIBLE : View.GONE);
        houseBottomLl.setVisibility(distributed == 1 ? View.GONE : View.VISIBLE);

        loadingDialog2 = new CommonDialog(context);

        // 分享按钮默认隐藏,有分享链接处展示
        navShareImg.setVisibility(View.GONE);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // The empty view's button returns to `RentActivity` with an empty `list_obj` list.
        // `FLAG_ACTIVITY_CLEAR_TOP` reuses an existing instance, and this screen then finishes.
        loadingLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list_obj", new ArrayList<>());
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // A `HouseRefreshEvent` reloads the whole chain after 500 ms. Posting through a view runs
        // `loadData` on the UI thread whichever thread emitted the event.
        refreshSubscription = RxBus.getInstance().toObservable(HouseRefreshEvent.class)
                .subscribe(new Consumer<HouseRefreshEvent>() {
                    @Override
                    public void accept(HouseRefreshEvent houseRefreshEvent) throws Exception {
                        houseDetailReserver.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        }, 500);
                    }
                });

        // Any `HouseCloseEvent` posted on RxBus finishes this screen.
        closeDisposable = RxBus.getInstance().toObservable(HouseCloseEvent.class)
                .subscribe(new Consumer<HouseCloseEvent>() {
                    @Override
                    public void accept(HouseCloseEvent houseCloseEvent) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    protected void initViews() {
        presenter = new HouseDetailPresenter();
        presenter.attachView(this);
    }

    @Override
    public void showDetailError(String msg) {
        showToast(msg);
        // Shows the same "taken down" empty view as a detail with no house, so the retry button
        // leads back to the rent list.
        loadingLayout.showEmptyView(R.drawable.empty_no_news, "已下架", "去看看其他房源吧~", "返回房源列表");
    }

    @Override
    protected void loadData() {
        // Restarts the callback chain: house detail, then community, then lease query. Each step's
        // result arrives through a view callback.
        loadingLayout.showLoading();
        presenter.loadActivityHouse(entrustId, roomId, goodId, activityId);
    }

    @Override
    public void showHouseDetail(HouseDetailEntity entity) {
        // Stored before the check, so later code that reads `houseDetail.house` sees null after
        // this early return.
        houseDetail = entity;

        if (entity.house == null) {
            loadingLayout.showEmptyView(R.drawable.empty_no_news, "已下架", "去看看其他房源吧~", "返回房源列表");
            return;
        }

        SensorDataHelper.INSTANCE.trackViewScreen2(
                SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
                HouseDetailActivity.class.getName(), entity.house.showName);

        //获取到详情，每获取一次详情都重新设置tabs
        if ("01".equals(entity.house.projectType)) {
            tabTitles = new String[] { "房源","门店"};
        } else {
            tabTitles = new String[] {"房源", "门店"};
        }

        List<HouseTypeEntity> houseTypeList = entity.houseTypeList;
        // Builds the list of the other house types by dropping the current one. For example, types
        // A, B and C with `houseTypeId` B give [A, C]. A null or empty list leaves
        // `transHouseTypeList` untouched.
        if (houseTypeList != null && houseTypeList.size() != 0) {

            entity.transHouseTypeList = new ArrayList<>();
            for (HouseTypeEntity houseType : entity.houseTypeList) {
                if (!houseType.id.equals(entity.house.houseTypeId)) {
                    entity.transHouseTypeList.add(houseType);
                }
            }
        }

        // Next step of the chain; the result comes back in `showCommunityDetail`.
        presenter.loadCommunityDetail(entity.house.buildId);
    }

    @Override
    public void showCommunityDetail(CommunityDetailEntity entity) {
        community = entity;
        houseDetailTitle.setVisibility(View.GONE);
        // The share icon appears only once a detail with a share URL has loaded, because the share
        // click builds its URL from `shareUrl`.
        if (houseDetail.shareUrl != null) {
            navShareImg.setVisibility(View.VISIBLE);
        }
        // Tabs are built before the content is revealed, so the pager is never shown without an
        // adapter.
        initTabs();
        loadingLayout.showContent();
        // `true` marks a state-only query; `showLeaseInfo` then updates the buttons rather than
        // opening the signing flow.
        presenter.loadLeaseDetail(houseDetail, true);
    }

    @Override
    public void showHouseError(String msg) {
        showToast(msg);
        loadingLayout.showEmptyView(R.drawable.empty_no_news, "已下架", "去看看其他房源吧~", "返回房源列表");
    }

    @Override
    public void showLeaseInfo(QueryLeaseBean entity, Boolean isQuery) {
        // isQuery 为 true 时只刷新底部按钮状态，否则进入签约
        if (isQuery) {
            // Both buttons and the hint are reset first, so nothing left over from an earlier
            // query (for example after a refresh event) survives into this one.
            houseDetailLease.setEnabled(false);
            houseDetailReserver.setEnabled(false);
            houseDetailLeaseEnd.setText("");

            // For a shelved house, `resultType` "0" disables signing and `reservationInfoStatus`
            // "1" disables reserving. The pair of states then picks the hint text.
            if (StringUtils2.isEqual(houseDetail.house.isShelf, "1")) {
                // 租赁信息resultType是否为：0
                if (StringUtils2.isEqual(entity.resultType, "0")) {
                    houseDetailLease.setEnabled(false);
                } else {
                    houseDetailLease.setEnabled(true);
                }
                // reservationInfoStatus 1 表示有预定信息
                if (StringUtils2.isEqual(entity.reservationInfoStatus, "1")) {
                    houseDetailReserver.setEnabled(false);
                } else {
                    houseDetailReserver.setEnabled(true);
                }

                // Example: `resultType` "0", no reservation and status "01" leave reserve enabled
                // and sign disabled, which gives the "signing in progress, you can still reserve"
                // hint.
                if (houseDetailReserver.isEnabled() && houseDetailLease.isEnabled()) {
                    // 都可用时不显示提示
                } else if (!houseDetailReserver.isEnabled() && houseDetailLease.isEnabled()) {
                    houseDetailLeaseEnd.setText("亲，来晚一步啦，房源已被预定~");
                    // Once a reservation exists, signing is also disabled here, so the colour
                    // block below sees both buttons as disabled.
                    houseDetailLease.setEnabled(false);
                } else if (houseDetailReserver.isEnabled() && !houseDetailLease.isEnabled()) {

                    if (StringUtils2.isEqual(houseDetail.house.status, "01")) {
                        houseDetailLeaseEnd.setText("该房源正在签约中，您现在预定还有希望~");
                    } else if (StringUtils2.isEqual(houseDetail.house.status, "00")) {
                        houseDetailLeaseEnd.setText("该房源正在配置中~");
                    } else {

                        if (ObjectUtils.isNotEmpty(houseDetail.house.leaseEndDate)) {
                            // The lease end date is formatted with the `year_month_day` pattern
                            // and placed into the `house_lease_end` template. Without a date, the
                            // `lease_house_has_rented` text is used.
                            String dateStr = DateUtils.formatDate(
                                    houseDetail.house.leaseEndDate, getString(R.string.year_month_day));
                            houseDetailLeaseEnd.setText(String.format(getResources().getString(R.string.house_lease_end), dateStr));
                        } else {
                            houseDetailLeaseEnd.setText(getString(R.string.lease_house_has_rented));
                        }
                    }
                } else if (!houseDetailReserver.isEnabled() && !houseDetailLease.isEnabled()) {
                    // With both buttons disabled, status "01" and a reservation under status "00"
                    // both give the "already reserved" text. Status "00" without a reservation
                    // gives "being configured", and any other status gives "already signed".
                    if (StringUtils2.isEqual(houseDetail.house.status, "01")) {
                        houseDetailLeaseEnd.setText("亲，来晚一步啦，房源已被预定~");
                    } else if (StringUtils2.isEqual(houseDetail.house.status, "00")) {
                        if (StringUtils2.isEqual(entity.reservationInfoStatus, "1")) {
                            houseDetailLeaseEnd.setText("亲，来晚一步啦，房源已被预定~");
                        } else {
                            houseDetailLeaseEnd.setText("该房源正在配置中~");
                        }
                    } else {
                        houseDetailLeaseEnd.setText("亲，来晚一步啦，房源已被签约~");
                    }
                }
            } else { // 房源未上架
                // An unshelved house can't be reserved or signed; only the hint text varies.
                houseDetailLease.setEnabled(false);
                houseDetailReserver.setEnabled(false);

                // reservationInfoStatus 1 表示有预定信息
                if (StringUtils2.isEqual(entity.reservationInfoStatus, "1")) {
                    houseDetailLeaseEnd.setText("亲，来晚一步啦，房源已被预定~");
                } else {
                    // Only `resultType` "0" together with status "04" gives the "already signed"
                    // text; any other combination gives the generic "too late" text.
                    if (StringUtils2.isEqual(entity.resultType, "0")&&StringUtils2.isEqual(houseDetail.house.status, "04")) {
                        houseDetailLeaseEnd.setText("亲，来晚一步啦，房源已被签约~");
                    }else {
                        houseDetailLeaseEnd.setText("亲，来晚一步啦~");
                    }
                }

            }
            /**
             * 按钮控制button颜色
             */
            if (houseDetailReserver.isEnabled() && houseDetailLease.isEnabled()) { // 能预定能签约
                // Both buttons usable share the `bg_lease` background with the divider visible, so
                // each button stays transparent on top of it.
                mRlBtnBackground.setBackgroundResource(R.drawable.bg_lease);
                houseVeticalLine.setVisibility(View.VISIBLE);
                houseDetailReserver.setBackgroundResource(R.color.transparent);
                houseDetailLease.setBackgroundResource(R.color.transparent);

            } else if (!houseDetailReserver.isEnabled() && !houseDetailLease.isEnabled()) { // 不能预定不能签约
                // Both disabled turns the whole container grey.
                mRlBtnBackground.setBackgroundResource(R.color.gray_linear_special);
                houseVeticalLine.setVisibility(View.VISIBLE);
                houseDetailReserver.setBackgroundResource(R.color.transparent);
                houseDetailLease.setBackgroundResource(R.color.transparent);

            } else if (houseDetailReserver.isEnabled() && !houseDetailLease.isEnabled()) { // 能预定不能签约
                // Exactly one button usable keeps `bg_lease` but greys out the disabled button and
                // hides the divider between them.
                mRlBtnBackground.setBackgroundResource(R.drawable.bg_lease);
                houseVeticalLine.setVisibility(View.GONE);
                houseDetailReserver.setBackgroundResource(R.color.transparent);
                houseDetailLease.setBackgroundResource(R.color.gray_linear_special);


            } else if (!houseDetailReserver.isEnabled() && houseDetailLease.isEnabled()) { // 不能预定能签约
                mRlBtnBackground.setBackgroundResource(R.drawable.bg_lease);
                houseVeticalLine.setVisibility(View.GONE);
                houseDetailReserver.setBackgroundResource(R.color.gray_linear_special);
                houseDetailLease.setBackgroundResource(R.color.transparent);

            }

            // The hint and the separator line swap visibility based on whether any hint text was
            // set above.
            if (ObjectUtils.isNotEmpty(houseDetailLeaseEnd.getText().toString())) {
                houseDetailLeaseEnd.setVisibility(View.VISIBLE);
                houseDetailLeaseLine.setVisibility(View.GONE);
            } else {
                houseDetailLeaseEnd.setVisibility(View.GONE);
                houseDetailLeaseLine.setVisibility(View.VISIBLE);
            }
        } else {
            // The signing flow (`isQuery` false, from the sign button) opens
            // `AddLeaseInfoActivity` unless `resultType` is "0", which only shows a toast.
            if (!"0".equals(entity.resultType)) {
                AddLeaseInfoActivity.start(this, houseDetail, houseImg, entity);
            } else {
                showToast("该房源已被签约");
            }
        }
    }

    /**
     * 收藏按钮的显示
     */
    @Override
    public void showFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
        // The empty check treats both null and "" as not collected.
        houseDetailCollectIv.setImageResource(TextUtils.isEmpty(favoriteId) ? R.drawable.selector_house_collection : R.drawable.selector_house_collection_selected);

    }

    @Override
    public void showLeaseInfoFailure(String returnCode, String msg) {
        // Lease-query failures and follow failures both go to the shared `handleApiCode` with
        // `false` as its third argument.
        handleApiCode(returnCode, msg, false);
    }

    @Override
    public void showFollowFailure(String returnCode, String msg) {
        handleApiCode(returnCode, msg, false);
    }

    @Override
    public void onFavoriteChanged() {
        // Posts `MyFavoriteActivity.RefreshEvent` on RxBus for any subscriber that lists
        // favourites.
        RxBus.getInstance().post(new MyFavoriteActivity.RefreshEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached and both RxBus subscriptions are disposed when the screen is
        // destroyed.
        presenter.detachView();

        // 销毁监听
        refreshSubscription.dispose();
        closeDisposable.dispose();
    }

    @OnClick({
            R.id.house_detail_lease,
            R.id.nav_back_img,
            R.id.nav_share_img,
            R.id.house_detail_collect_iv,
            R.id.house_detail_manager_tel,
            R.id.house_detail_subscribe,
            R.id.house_detail_reserver,
            R.id.house_rule,
            R.id.house_distributed
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back_img: //返回
                finish();
                break;
            case R.id.nav_share_img: //分享
                //神策埋点
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(),
                        "分享");
                ShareDialog shareDialog = new ShareDialog(context);
                // The share link is the API host plus `shareUrl` plus `&channel=30`. For store
                // distribution it also gets `&fromEmp=0`, and `&recommenderId=<user id>` when a
                // user is logged in. Example with user id 42:
                // `…&channel=30&fromEmp=0&recommenderId=42`.
                String url = ApiUrls.getHost() + houseDetail.shareUrl + "&channel=30";

                if (distributed == 1) {
                    //门店分销房源详情
                    if (AppApplication.userData != null) {
                        url = url + "&fromEmp=0&recommenderId=" + AppApplication.userData.getId();
                    } else {
                        url = url + "&fromEmp=0";
                    }
                }

                // Title and description come from the house address and feature, the third
                // argument is empty, and the constant tags the share for analytics.
                shareDialog.setShareData(houseDetail.house.houseAddress, houseDetail.house.feature, "",
                        url, SensorDataHelper.SensorPropertyConstants.SHARE_HOUSE.getConstant());

                break;
            case R.id.house_detail_collect_iv: //收藏
                // Stops here when `ensureLoginForResult` returns false; otherwise collects or
                // cancels depending on `favoriteId`, and the presenter reports back through
                // `showFavoriteId`.
                if (!ensureLoginForResult()) return;
                if (TextUtils.isEmpty(favoriteId)) {
                    //神策埋点
                    SensorDataHelper.INSTANCE.trackAppClick(
                            SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
                            SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.getModuleName(),
                            "收藏");
                    presenter.collectHouse(entrustId, roomId);
                } else {
                    presenter.cancelCollect(entrustId, roomId, favoriteId);
                }
                break;
            case R.id.house_detail_manager_tel: //联系管家
                // The confirmation dialog is shown only when a contact mobile exists; the
                // analytics click below is logged either way.
                if (!TextUtils.isEmpty(houseDetail.house.contactMobile)) {
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("确定拨打电话：" + houseDetail.house.contactMobile + " 吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // 打开拨号界面，不是call,用 ACTION_DIAL
                                    Intent intent = new Intent(Intent.ACTION_DIAL,
                                            Uri.parse("tel:" + houseDetail.house.contactMobile));
                                    // `FLAG_ACTIVITY_NEW_TASK` is set on the dial intent before it
                                    // is started from the dialog's button callback.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                } else {
                    showToast("暂无电话");
                }
                //神策埋点
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.getModuleName(),
                        "管家电话");
                break;
            case R.id.house_detail_lease: //签约
                // The bargain price is applied before the zero check, so a listed rent of 0 with a
                // valid bargain of 1500 inside its window passes. The rent is parsed with 0.0 as
                // the fallback value.
                applyBargainPrice();
                if (NumberUtils.parseDoubleOr(houseDetail.house.rentAmountDemand, 0.0) == 0.0) {
                    ToastUtils.showShort("租金不能为0");
                    return;
                }

                // Status "04" blocks signing. Because of short-circuit evaluation,
                // `ensureLoginForResult` runs only for other statuses. `false` routes the lease
                // result to the signing branch of `showLeaseInfo`.
                if (!"04".equals(houseDetail.house.status) && ensureLoginForResult()) {
                    //神策埋点
                    SensorDataHelper.INSTANCE.trackAppClick(
                            SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
                            SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.getModuleName(),
                            "立即签约");
                    presenter.loadLeaseDetail(houseDetail, false);
                }
                break;
            case R.id.house_detail_reserver: //预定
                // Same bargain-price and zero-rent gate as signing; after that, only status "03"
                // blocks reserving and no login check is made here.
                applyBargainPrice();
                if (NumberUtils.parseDoubleOr(houseDetail.house.rentAmountDemand, 0.0) == 0.0) {
                    ToastUtils.showShort("租金不能为0");
                    return;
                }
                if (!"03".equals(houseDetail.house.status)) {
                    //神策埋点
                    SensorDataHelper.INSTANCE.trackAppClick(
                            SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
                            SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.getModuleName(),
                            "立即预定");
                    ReserveActivity.start(context, houseDetail);
                }
                break;
            case R.id.house_detail_subscribe: //预约看房
                //神策埋点
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOUSE_DETAILS_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.getModuleName(),
                        "预约看房");
                // Booking a viewing has no rent, status or login check and passes the loaded
                // detail directly.
                SubscribeActivity.start(context, houseDetail);
                break;
            case R.id.house_rule:
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("extra_title", "门店分佣规则");
                // The rule page URL is the host plus `brokerSaleRule` plus the house's
                // `projectId`; the id is also passed as its own extra.
                intent.putExtra("extra_url", ApiUrls.getHost() + ApiUrls.brokerSaleRule + houseDetail.house.projectId);
                intent.putExtra("project_id", houseDetail.house.projectId);
                startActivity(intent);
                break;
            case R.id.house_distributed:
                // Opens the recommender screen with the loaded house for the store-distribution
                // flow.
                AddRecommenderActivity.startWithHouse(context, houseDetail);
                break;
            default:
                break;
        }
    }

}
