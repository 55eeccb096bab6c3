/*
 * Builds the "Mine" tab: a header that shows the signed-in user or a login prompt, a top-bar that
 * fades in while scrolling, an advert banner, a top-label image, a two-column recommendation grid
 * and a long list of entry points that each send an analytics click and then open an activity.
 * Every onResume starts the channel request chain (loadChannelData → handleChannelData →
 * handleRecommendRows → updateBannerVisibility). When a user is signed in, onResume also shows the
 * cached user and refreshes profile and counts. adList and recommendList are shared between that
 * chain and the click handlers, which look entries up by position. Three RxBus subscriptions made
 * in initListeners react to refresh, balance and unread-count events, and onDestroy disposes them.
 */
package com.evlenor.bigplus.ui.fragment.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.service.GoodHouseAdapter;
import com.evlenor.bigplus.api.ActivityApi;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.event.UnreadCountEvent;
import com.evlenor.bigplus.event.BalanceChangeEvent;
import com.evlenor.bigplus.event.bus.MineResumeEvent;
import com.evlenor.bigplus.event.mine.MineRefreshEvent;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.presenter.house.RentHousePresenter;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.activity.house.MyFavoriteActivity;
import com.evlenor.bigplus.ui.activity.house.MyReserveActivity;
import com.evlenor.bigplus.ui.activity.house.MySubscribeActivity;
import com.evlenor.bigplus.ui.activity.house.RentNewActivity;
import com.evlenor.bigplus.ui.activity.mine.EntranceGuardActivity;
import com.evlenor.bigplus.ui.activity.mine.EvaluationManageListActivity;
import com.evlenor.bigplus.ui.activity.mine.IntegralMallActivity;
import com.evlenor.bigplus.ui.activity.mine.LoginActivity;
import com.evlenor.bigplus.ui.activity.mine.MyAttentionActivity;
import com.evlenor.bigplus.ui.activity.mine.MyHousekeeperActivity;
import com.evlenor.bigplus.ui.activity.mine.MyIntegralActivity;
import com.evlenor.bigplus.ui.activity.mine.MyMessageActivity;
import com.evlenor.bigplus.ui.activity.mine.MyWalletActivity;
import com.evlenor.bigplus.ui.activity.mine.SettingActivity;
import com.evlenor.bigplus.ui.activity.mine.UserInfoEditActivity;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.activity.service.ComplaintProposalActivity;
import com.evlenor.bigplus.ui.activity.service.InstallmentListActivity;
import com.evlenor.bigplus.ui.activity.service.LeaseChangeActivity;
import com.evlenor.bigplus.ui.activity.service.MyAmmeterActivity;
import com.evlenor.bigplus.ui.activity.service.NewMyDoorLockActivity;
import com.evlenor.bigplus.ui.activity.service.OccupancyContractActivity;
import com.evlenor.bigplus.ui.activity.service.OnLineRepairActivity;
import com.evlenor.bigplus.ui.activity.service.PayBillsActivity;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.ui.order.OrderActivity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.LogicCodeBlock;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.NestedScrollViewX;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.banner.Banner;
import com.evlenor.bigpluslib.widget.banner.loader.ImageLoader;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页-我的
 */
@SensorsDataFragmentTitle(title = "我的") public class MyFragment extends BaseFragment {

    /**
     * Scroll container whose listener drives the top-bar fade through updateTitleAlpha.
     */
    @BindView(R.id.scrollViewHelper) NestedScrollViewX mScrollViewHelper;
    @BindView(R.id.msg_iv) ImageView msgIv;
    @BindView(R.id.icon) ImageView iconIv;
    @BindView(R.id.name_tv) TextView nameTv;
    @BindView(R.id.phone_tv) TextView phoneTv;
    @BindView(R.id.gender_iv) ImageView genderIv;
    @BindView(R.id.info_tip_tv) TextView infoTipTv;
    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.title_line) View titleLine;
    @BindView(R.id.ll_top_bar) LinearLayout mLlTopBar;
    @BindView(R.id.ll_user_info) LinearLayout mLlUserInfo;
    @BindView(R.id.ll_login_register) LinearLayout mLlLoginRegister;
    @BindView(R.id.tv_my_wallet) TextView mTvMyWallet;
    @BindView(R.id.tv_integral) TextView mTvIntegral;
    /**
     * Unread-message dot: hidden when the unread count is 0 and shown otherwise, both on resume
     * and on each UnreadCountEvent.
     */
    @BindView(R.id.tv_message_dot) View mTvMessageDot;
    @BindView(R.id.tv_my_level) TextView mTvMyLevel;
    @BindView(R.id.ll_recommend) LinearLayout mLlRecommend;
    @BindView(R.id.iv_activity) ImageView mIvActivity;
    @BindView(R.id.banner) Banner mBanner;
    @BindView(R.id.rcv_recommend) RecyclerView mRcvRecommend;
    /**
     * Wallet hint bar, shown until the user dismisses it once; the dismissal is stored under
     * WALLET_KEY.
     */
    @BindView(R.id.rl_wallet_tip) RelativeLayout mRlMyWalletTip;
    /**
     * Used here only to turn shelf rows into the entity type that GoodHouseAdapter displays.
     */
    RentHousePresenter presenter;
    /**
     * Snapshot of AppApplication.userData that showUserInfo reads; onResume and loadUserInfo set
     * it before each showUserInfo call.
     */
    UserDataEntity userData;
    /**
     * Scroll offset, in pixels, at which the top bar becomes fully opaque; offsets between 0 and
     * this value fade linearly.
     */
    private static final int SCROLL_DISTANCE = 144;
    /**
     * Full opacity on the 0–255 scale used by ColorDrawable.setAlpha and Color.argb.
     */
    private static final float MAX_ALPHA = 255f;
    /**
     * Preference key that becomes true once the wallet hint has been dismissed, through the hint
     * itself or its close button.
     */
    private static final String WALLET_KEY = "known_my_wallet_tip";
    /**
     * The three disposables below are assigned in initListeners and disposed in onDestroy.
     */
    private Disposable signInSubscription;
    private Disposable walletSubscription;
    private Disposable messageSubscription;

    /**
     * Relative web paths that openMarketingPage appends to the API host: type 1 uses wxBrokerPath
     * and any other type uses recommendPath.
     */
    private String wxBrokerPath = "/crm/wxbroker/index";
    private String recommendPath = "/crm/base/activity/politeRecommendation";

    private GoodHouseAdapter recommendAdapter;
    /**
     * Banner entries from the latest channel response. Each response replaces the list; nothing is
     * appended. onAdClick reads it by banner position.
     */
    private List<ChannelDataEntity.ChannelDataBean> adList = new ArrayList<>();
    /**
     * Raw shelf rows behind the grid. onRecommendClick indexes it by adapter position, so it is
     * expected to line up item for item with the converted list given to recommendAdapter.
     */
    private List<ShelfHouseEntity> recommendList = new ArrayList<>();

    @Override protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Body is empty; views are bound through the BindView fields.
     */
    @Override protected void bindViews() {
    }

    /**
     * Body is empty; all fetching starts from onResume instead.
     */
    @Override protected void loadData() {
    }

    /**
     * Sets up the fading top bar, the banner and its image loader, the non-scrolling
     * recommendation grid and the wallet hint.
     */
    @Override protected void initViews() {
        // The line and background drawables are kept as objects because updateTitleAlpha changes
        // the alpha of these same instances on every scroll; both start at alpha 0, so the bar is
        // invisible at the top of the page.
        ColorDrawable alphaLine = new ColorDrawable(Color.parseColor("#e7eaf0"));
        ColorDrawable alphaAm = new ColorDrawable(Color.WHITE);
        titleLine.setBackgroundDrawable(alphaLine);
        mLlTopBar.setBackgroundDrawable(alphaAm);

        alphaLine.setAlpha(0);
        alphaAm.setAlpha(0);
        // Title text starts fully transparent, using the same dark grey (20,20,20 is 0x14) that
        // updateTitleAlpha applies.
        titleTv.setTextColor(Color.argb(0, 20, 20, 20));

        // Only the vertical offset matters: the lambda forwards to updateTitleAlpha together with
        // the two drawables captured above.
        mScrollViewHelper.setOnScrollViewListener(
            (scrollView, currentX, currentY, oldX, oldY) -> updateTitleAlpha(alphaLine, alphaAm,
                scrollView, currentX, currentY, oldX, oldY));

        presenter = new RentHousePresenter();
        //默认每4s轮播
        mBanner.setDelayTime(4000);
        //设置图片加载器
        mBanner.setImageLoader(new ImageLoader() {
            // Each banner page is a rounded image view with 20dp padding on the left and right and
            // 5dp corners.
            @Override public ImageView createImageView(Context context) {
                RoundedImageView roundedImageView = new RoundedImageView(context);
                roundedImageView.setPadding(
                    ScreenUtils2.dp2px(mActivity, 20), 0, ScreenUtils2.dp2px(mActivity, 20), 0);
                roundedImageView.setCornerRadius(ScreenUtils2.dp2px(context, 5));
                return roundedImageView;
            }

            // Glide loads each banner path, resized to 670x140 and center-cropped, and shows the
            // default banner image until it arrives.
            @Override public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context) //
                    .load(path) //
                    .override(670, 140) //
                    .placeholder(R.mipmap.banner_default) //
                    .centerCrop() //
                    .into(imageView);
            }
        });
        // The banner reports the tapped page index, and onAdClick maps that index to adList.
        mBanner.setOnBannerListener(this::onAdClick);

        // Two columns; vertical scrolling is turned off, so the grid lays out all items and the
        // enclosing scroll view does the scrolling.
        mRcvRecommend.setLayoutManager(new GridLayoutManager(mActivity, 2) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        });
        // Left padding is 10dp and right padding is 20dp.
        mRcvRecommend.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(20), 0);
        recommendAdapter = new GoodHouseAdapter();
        mRcvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(this::onRecommendClick);

        // The hint shows only while the preference is still false (the default when the key is
        // unset). After a dismissal it stays hidden on every later launch.
        if (!SpUtils.getBoolean(WALLET_KEY, false)) {
            mRlMyWalletTip.setVisibility(View.VISIBLE);
        }
        mRlMyWalletTip.setOnClickListener(this::onWalletTipClick);
    }

    /**
     * Subscribes to the three bus events once per listener setup. Each subscription stays live
     * until onDestroy disposes it.
     */
    @Override protected void initListeners() {
        super.initListeners();
        signInSubscription = RxBus.getInstance()
            .toObservable(MineRefreshEvent.class) //
            .subscribe(this::onRefreshEvent);
        walletSubscription = RxBus.getInstance()
            .toObservable(BalanceChangeEvent.class) //
            .subscribe(this::onBalanceChangeEvent);
        messageSubscription = RxBus.getInstance()
            .toObservable(UnreadCountEvent.class) //
            .subscribe(this::onCountEvent);
    }

    /**
     * Queries the channel info for the city code held by MainActivity, so the host activity must
     * be a MainActivity. handleChannelData may chain a shelf preview request. Its rows go to
     * handleRecommendRows, and completion runs updateBannerVisibility. Errors are swallowed, so on
     * failure neither callback runs and the previous banner and grid remain.
     */
    @SuppressLint("CheckResult") private void loadChannelData() {
        ActivityApi.INSTANCE.queryChannelInfo(((MainActivity) mActivity).getCityGbCode(),
            ApiUrls.myAdSections) //
            .flatMap(this::handleChannelData) //
            .subscribe(this::handleRecommendRows, throwable -> {
            }, this::updateBannerVisibility, this::addDisposable); //
    }

    /**
     * Updates adList and the top-label image as side effects, then returns the next source. If
     * there is no recommend entry it returns Observable.empty(), which completes without emitting,
     * so only updateBannerVisibility runs. Otherwise it returns the shelf-preview request for the
     * first recommend entry's shelvesId and roomNum.
     */
    private ObservableSource<ListResponse<ShelfHouseEntity>> handleChannelData(BaseResponse response) throws Exception {
        // A null or empty advert list becomes a fresh empty list, so onAdClick and
        // updateBannerVisibility see no adverts rather than stale ones.
        if (ObjectUtils.isEmpty(((ChannelDataEntity) response.data).getAppMyAd())) {
            adList = new ArrayList<>();
        } else {
            adList = ((ChannelDataEntity) response.data).getAppMyAd();
        }

        // Only the first top-label entry is shown. Its image and click target are replaced on
        // every load, and the image is hidden when the response has no entry.
        if (ObjectUtils.isNotEmpty(((ChannelDataEntity) response.data).getAppMyTopLabel())) {
            mIvActivity.setVisibility(View.VISIBLE);
            ChannelDataEntity.ChannelDataBean bean =
                ((ChannelDataEntity) response.data).getAppMyTopLabel().get(0);
            ImageLoader2.loadImage(mContext, bean.getTypeImg(), mIvActivity, 0);
            // The lambda captures this response's bean, so a tap always opens the entry whose
            // image is shown.
            mIvActivity.setOnClickListener(t -> onTopLabelClick(bean, t));
        } else {
            mIvActivity.setVisibility(View.GONE);
        }

        // With no recommend entry, recommendList is cleared so that updateBannerVisibility hides
        // the recommendation section on completion.
        if (((ChannelDataEntity) response.data).getAppMyRecommend().isEmpty()) {
            recommendList = new ArrayList<>();
            return Observable.empty();
        }

        // Concatenating with "" turns the shelf id into the String the API expects.
        return ActivityApi.INSTANCE.queryShelfHousePreview("" +
            ((ChannelDataEntity) response.data).getAppMyRecommend().get(0).getShelvesId(),
            ((MainActivity) mActivity).getCityGbCode(),
            ((ChannelDataEntity) response.data).getAppMyRecommend().get(0).getRoomNum());
    }

    /**
     * Non-empty rows replace recommendList and the adapter data together, keeping the positions
     * aligned for onRecommendClick. Empty rows hide the section and leave recommendList as it was.
     */
    private void handleRecommendRows(ListResponse response) throws Exception {
        if (ObjectUtils.isNotEmpty(response.rows)) {
            recommendList = response.rows;
            mLlRecommend.setVisibility(View.VISIBLE);
            recommendAdapter.replaceData(presenter.toRentEntitiesFromShelf(response.rows));
        } else {
            mLlRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the chain completes. It hides the recommendation section if no rows are held, then
     * shows the banner with a 30dp bottom margin when there are adverts, or hides it when there
     * are none.
     */
    private void updateBannerVisibility() throws Exception {
        if (ObjectUtils.isEmpty(recommendList)) {
            mLlRecommend.setVisibility(View.GONE);
        }

        // 有广告时显示轮播并设置底部间距
        if (!ObjectUtils.isEmpty(adList)) {
            mBanner.setVisibility(View.VISIBLE);
            // The cast requires the banner's parent in fragment_my to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils2.dp2px(mActivity, 30);
            mBanner.setLayoutParams(layoutParams);
            showBanner(adList);
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Called by LogicCodeBlock after the login step that onTopLabelClick deferred to; the position
     * argument is ignored, and the saved bean is opened.
     */
    private void onBannerLoginCallback(ChannelDataEntity.ChannelDataBean bannerBean, int next) {
        handleChannelBean(bannerBean);
    }

    /**
     * 我的顶部辊，即（App_My_Top_Label）
     */
    @SensorsDataInstrumented
    private void onTopLabelClick(ChannelDataEntity.ChannelDataBean bean, View view) {
        // The tracked element name is the top-label entry's title.
        SensorDataHelper.INSTANCE.trackAppClick(
            SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
            SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(), bean.getTitle());
        // When requireLogin returns true the entry opens at once. Otherwise a next-listener is
        // stored on the LogicCodeBlock singleton, so that a later callback opens the same bean
        // through onBannerLoginCallback.
        if (NavigationUtils.requireLogin(LogicCodeBlock.LogicState.MY_TOP_LABEL.value)) {
            handleChannelBean(bean);
        } else {
            LogicCodeBlock.getInstance()
                .setNextListener((position) -> onBannerLoginCallback(bean, position));
        }
        // Reports the view click to SensorsData after the handling above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Maps the scroll offset to an alpha value: below 0 gives 0, above SCROLL_DISTANCE gives
     * maxScroll, and in between the value is linear and truncated. Example with 255: scrollY 36
     * gives 255/144·36 = 63.75, so 63; scrollY 72 gives 127.5, so 127; scrollY 200 gives 255.
     */
    private int calcTitleAlpha(int scrollY, float maxScroll) {
        int distance = SCROLL_DISTANCE;
        if (scrollY > distance) {
            return (int) maxScroll;
        }
        if (scrollY < 0) {
            return 0;
        }
        return (int) (maxScroll / distance * scrollY);
    }

    /**
     * Applies one alpha to the divider line, the bar background and the title text, so all three
     * fade together; only currentY is used.
     */
    private void updateTitleAlpha(ColorDrawable alphaLine, ColorDrawable alphaAm,
        NestedScrollViewX scrollView, int currentX, int currentY, int oldX, int oldY) {
        int alpha = calcTitleAlpha(currentY, MAX_ALPHA);
        alphaLine.setAlpha(alpha);
        alphaAm.setAlpha(alpha);
        // The RGB stays at 0x14 grey, the same colour set in initViews; only the alpha changes.
        titleTv.setTextColor(Color.argb(alpha, 0x14, 0x14, 0x14));
    }

    /**
     * Positions beyond the current adList are ignored. The tracked position is 1-based, so the
     * first page is sent as 1.
     */
    private void onAdClick(int position) {
        if (adList.size() > position) {
            SensorDataHelper.INSTANCE.trackAppClickWithPosition(
                SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                SensorDataHelper.SensorPropertyModule.MY_AD_MODULE.getModuleName(),
                adList.get(position).getTitle(), position + 1);
            // The channel opens with a null title, unlike handleChannelBean, which passes the
            // entry's title.
            NavigationUtils.openChannel(mContext, adList.get(position), null);
        }
    }

    /**
     * The clicked row comes from recommendList by adapter position, and its 1-based position is
     * tracked.
     */
    private void onRecommendClick(BaseQuickAdapter adapter, View view, int position) {
        ShelfHouseEntity bean = recommendList.get(position);
        SensorDataHelper.INSTANCE.trackAppClickWithPosition(
            SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
            SensorDataHelper.SensorPropertyModule.RECOMMEND_FOR_YOU_MODULE.getModuleName(),
            bean.showName, position + 1);
        // A roomId of 0 sends an empty room id; any other value is sent as its decimal string, so
        // 12 becomes "12".
        if (bean.roomId == 0) {
            HouseDetailActivity.startHouseDetailWithGood(mContext,
                String.valueOf(bean.houseEntrustId), "", bean.id + "", bean.imagePath);
        } else {
            HouseDetailActivity.startHouseDetailWithGood(mContext,
                String.valueOf(bean.houseEntrustId), bean.roomId + "", bean.id + "",
                bean.imagePath);
        }
    }

    /**
     * One handler for every entry point bound by ButterKnife. Most cases send a Sensors click with
     * a module and label, then start the matching activity. Only the header cases and the two
     * marketing cases check isLoggedIn here.
     */
    @OnClick({
        R.id.setting_iv, R.id.layout_info, R.id.ll_my_favorite, R.id.ll_budget, R.id.ll_hot,
        R.id.ll_integral_mall, R.id.ll_my_reserve, R.id.tv_my_wallet, R.id.ll_my_subscribe_see,
        R.id.ll_my_order, R.id.rl_message, R.id.ll_my_contract, R.id.ll_pay_bills, R.id.ll_incoming_call,
        R.id.ll_online_repair, R.id.ll_smart_doorlock, R.id.ll_my_ammeter, R.id.ll_my_housekeeper,
        R.id.ll_lease_change, R.id.ll_apply_join, R.id.layout_friends, R.id.ll_my_apply_installment,
        R.id.icon, R.id.name_tv, R.id.phone_tv, R.id.tv_log_in, R.id.ll_integral, R.id.ll_level,
        R.id.mIvMyTipClose, R.id.tv_rental_more, R.id.et_management, R.id.ll_my_eval
    }) protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_log_in:
                gotoLogin();
                break;
            case R.id.tv_my_wallet:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.SECOND_CHANNEL_MODULE.getModuleName(),
                    "我的钱包");
                startActivity(new Intent(mContext, MyWalletActivity.class));
                break;
            case R.id.ll_my_eval:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.FOURTH_CHANNEL_MODULE.getModuleName(),
                    "我的评价");
                startActivity(new Intent(mContext, EvaluationManageListActivity.class));
                break;
            case R.id.ll_integral:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.FIRST_CHANNEL_MODULE.getModuleName(),
                    "我的积分");
                startActivity(new Intent(mContext, MyIntegralActivity.class));
                break;
            case R.id.ll_level:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.FIRST_CHANNEL_MODULE.getModuleName(),
                    "会员等级");
                // When requireLogin returns true, a toast repeats the level label that
                // showUserInfo or showLoggedOut last put in mTvMyLevel.
                if (NavigationUtils.requireLogin(LogicCodeBlock.LogicState.MY_LEVEL.value)) {
                    ToastUtils.showShort("您是" + mTvMyLevel.getText().toString());
                    break;
                }
                LogicCodeBlock.getInstance().setNextListener((position) -> {
                    int value = LogicCodeBlock.LogicState.MY_LEVEL.value;
                });
                break;
            case R.id.ll_my_favorite:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.SECOND_CHANNEL_MODULE.getModuleName(),
                    "我的收藏");
                startActivity(new Intent(mContext, MyFavoriteActivity.class));
                break;
            case R.id.ll_my_reserve:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.SECOND_CHANNEL_MODULE.getModuleName(),
                    "预定房源");
                startActivity(new Intent(mContext, MyReserveActivity.class));
                break;
            case R.id.ll_my_subscribe_see:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.SECOND_CHANNEL_MODULE.getModuleName(),
                    "预约看房");
                startActivity(new Intent(mContext, MySubscribeActivity.class));
                break;
            case R.id.ll_my_order:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.FOURTH_CHANNEL_MODULE.getModuleName(),
                    "我的订单");
                startActivity(new Intent(mContext, OrderActivity.class));
                break;
            case R.id.ll_my_apply_installment:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.FOURTH_CHANNEL_MODULE.getModuleName(),
                    "我的分期");
                startActivity(new Intent(mContext, InstallmentListActivity.class));
                break;
            case R.id.ll_apply_join:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.FOURTH_CHANNEL_MODULE.getModuleName(),
                    "我的参与");
                startActivity(new Intent(mContext, MyAttentionActivity.class));
                break;
            case R.id.ll_lease_change:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.THIRD_CHANNEL_MODULE.getModuleName(),
                    "我的申请");
                startActivity(new Intent(mContext, LeaseChangeActivity.class));
                break;
            case R.id.ll_smart_doorlock:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.THIRD_CHANNEL_MODULE.getModuleName(),
                    "智能门锁");
                startActivity(new Intent(mContext, NewMyDoorLockActivity.class));
                break;
            case R.id.ll_my_ammeter:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.THIRD_CHANNEL_MODULE.getModuleName(),
                    "智能电表");
                startActivity(new Intent(mContext, MyAmmeterActivity.class));
                break;
            // Avatar, name and phone share one action.
            case R.id.icon:
            case R.id.name_tv:
            case R.id.phone_tv:
                // While logged out, tapping the header goes to login; gotoLogin sends its own
                // "登录注册" event, so the "头像" event is sent only for logged-in users.
                if (!isLoggedIn()) {
                    gotoLogin();
                } else {
                    SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(), "头像");
                    startActivity(new Intent(mContext, UserInfoEditActivity.class));
                }
                break;
            case R.id.rl_message:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(), "消息");
                startActivity(new Intent(mContext, MyMessageActivity.class));
                break;
            case R.id.ll_online_repair:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.THIRD_CHANNEL_MODULE.getModuleName(),
                    "在线报修");
                startActivity(new Intent(mContext, OnLineRepairActivity.class));
                break;
            case R.id.ll_incoming_call:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.THIRD_CHANNEL_MODULE.getModuleName(),
                    "在线投诉");
                startActivity(new Intent(mContext, ComplaintProposalActivity.class));
                break;
            case R.id.ll_my_contract:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.THIRD_CHANNEL_MODULE.getModuleName(),
                    "我的合同");
                startActivity(new Intent(mContext, OccupancyContractActivity.class));
                break;
            case R.id.ll_pay_bills:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.THIRD_CHANNEL_MODULE.getModuleName(),
                    "我要缴费");
                startActivity(new Intent(mContext, PayBillsActivity.class));
                break;
            case R.id.setting_iv:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(), "设置");
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.ll_my_housekeeper:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.THIRD_CHANNEL_MODULE.getModuleName(),
                    "我的管家");
                startActivity(new Intent(mContext, MyHousekeeperActivity.class));
                break;
            case R.id.et_management:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.THIRD_CHANNEL_MODULE.getModuleName(),
                    "我的管家");
                startActivity(new Intent(mContext, EntranceGuardActivity.class));
                break;
            case R.id.ll_hot: //推荐有礼
                // openMarketingPage does its own login check; this case sends no click event of
                // its own.
                openMarketingPage(2);
                break;
            case R.id.ll_budget: //全民营销
                openMarketingPage(1);
                break;
            case R.id.ll_integral_mall:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.FOURTH_CHANNEL_MODULE.getModuleName(),
                    "积分商城");
                startActivity(new Intent(mContext, IntegralMallActivity.class));
                break;
            case R.id.tv_rental_more:
                SensorDataHelper.INSTANCE.trackAppClick(
                    SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
                    SensorDataHelper.SensorPropertyModule.RECOMMEND_FOR_YOU_MODULE.getModuleName(),
                    "more");
                openRentNew();
                break;
            // Same effect as onWalletTipClick: the hint hides now and stays hidden on later
            // launches.
            case R.id.mIvMyTipClose:
                mRlMyWalletTip.setVisibility(View.GONE);
                SpUtils.putBoolean(WALLET_KEY, true);
                break;
            default:
                break;
        }
    }

    /**
     * Tapping anywhere on the hint dismisses it for good, with the same preference write as the
     * close button.
     */
    @SensorsDataInstrumented
    private void onWalletTipClick(View view) {
        mRlMyWalletTip.setVisibility(View.GONE);
        SpUtils.putBoolean(WALLET_KEY, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the rental list with showMap set to false in the extras.
     */
    private void openRentNew() {
        Intent rentIntent = new Intent(mContext, RentNewActivity.class);
        Bundle data = new Bundle();
        data.putBoolean("showMap", false);
        rentIntent.putExtras(data);
        startActivity(rentIntent);
    }

    /**
     * Logs the event and calls loadData, whose body in this class is empty.
     */
    private void onRefreshEvent(MineRefreshEvent event) throws Exception {
        Log.e("wode", "refresh==>");
        loadData();
    }

    /**
     * Only events with reload set start a count request. Events carrying just a new balance are
     * ignored here.
     */
    private void onBalanceChangeEvent(BalanceChangeEvent event) throws Exception {
        if (event.reload) {
            loadUserCount();
        }
    }

    /**
     * Updates the dot only for a logged-in user: a count of 0 hides it and any other count shows
     * it. The view is checked for null before use.
     */
    private void onCountEvent(UnreadCountEvent event) throws Exception {
        if (isLoggedIn()) {
            if (mTvMessageDot != null) {
                mTvMessageDot.setVisibility(event.getCount() == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * 打开营销活动页面
     *
     * @param type 活动类型 1=全民营销 2=推荐有礼
     */
    private void openMarketingPage(int type) {
        // The stored login token is read before the login check and sent as a query parameter.
        String token = SpUtils.getString(SpUtils.loginTokenKey, "");
        String path = type == 1 ? wxBrokerPath : recommendPath;
        // Logged-out users go to login; the web page opens only for a signed-in user.
        if (!isLoggedIn()) {
            gotoLogin();
        } else {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("extra_title", type == 1 ? "全民营销" : "推荐有礼");
            // haslogin is false for type 1 and true for any other type.
            intent.putExtra("haslogin", type == 1 ? false : true);
            // Example for type 1: host + "/crm/wxbroker/index?token=" + the stored token, with the
            // token appended as is.
            intent.putExtra("extra_url", ApiUrls.getHost() + path + "?token=" + token);
            startActivity(intent);
        }
    }

    /**
     * Reports false to BaseFragment's login-for-result check.
     */
    @Override protected boolean shouldLoginForResult() {
        return false;
    }

    /**
     * Payload of the getNum request. Only integralNum and balance are read in this class.
     */
    public static class Count implements Serializable {
        public int cardNum;
        public int goodsNum;
        public int ticketNum;
        public BigDecimal balance;
        public int integralNum;
    }

    // -------------------------------------- 网络请求 ---------------------------------------
    private void loadUserCount() {
        // The request sends an empty parameter map; user identity is not passed here.
        HashMap<String, String> params = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getNum, tag, params,
            new HttpCallback<BaseResponse<Count>>() {

                @Override public void onSuccess(BaseResponse<Count> response, Call call,
                    Response response2) {
                    Logger.i("count", "suc");
                    Count count = response.data;
                    // The points total is shown as its decimal string.
                    setIntegralText(String.valueOf(count.integralNum));
                    // Posting with the flag off matters. onBalanceChangeEvent reloads counts only
                    // when the flag is on, so this broadcast of the balance cannot start another
                    // loadUserCount and loop.
                    RxBus.getInstance().post(new BalanceChangeEvent(false, count.balance));
                }

                // After the base error handling, the points total falls back to "0".
                @Override public void onError(String errorCode, String errorMsg) {
                    super.onError(errorCode, errorMsg);
                    Logger.i("count", "responseError");
                    setIntegralText("0");
                }
            });
    }

    /**
     * Login state here means the app-wide user object is non-null; no token check is made.
     */
    private boolean isLoggedIn() {
        return AppApplication.userData != null;
    }

    /**
     * Every login entry point in this fragment sends the same "登录注册" header event before opening
     * LoginActivity.
     */
    private void gotoLogin() {
        SensorDataHelper.INSTANCE.trackAppClick(
            SensorDataHelper.SensorPropertyPage.MINE_PAGE.getPageName(),
            SensorDataHelper.SensorPropertyModule.HEADER_MODULE.getModuleName(), "登录注册");
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    /**
     * Both the text and the bound view must be non-null; otherwise the call does nothing, which
     * also covers network callbacks that arrive without the view.
     */
    private void setIntegralText(String str) {
        if (str != null && mTvIntegral != null) {
            mTvIntegral.setText(str);
        }
    }

    /**
     * Entries of type "link" open through NavigationUtils with their title. Every other type opens
     * a web page whose URL comes from the get_body_banner_url string formatted with the user's id
     * and name. That branch reads AppApplication.userData, so it assumes a signed-in user.
     */
    private void handleChannelBean(ChannelDataEntity.ChannelDataBean mBannerBean) {
        if (StringUtils2.isEqual(mBannerBean.getType(), "link")) {
            NavigationUtils.openChannel(mContext, mBannerBean, mBannerBean.getTitle());
        } else {
            String url = ApiUrls.getHost() +
                getString(R.string.get_body_banner_url, AppApplication.userData.getId(),
                    AppApplication.userData.getName());
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("extra_url", url);
            // The web page hides its own title, and the entry title is passed as the share type.
            intent.putExtra("show_extra_title", false);
            intent.putExtra("shareType", mBannerBean.getTitle());
            mContext.startActivity(intent);
        }
    }

    /**
     * Releases the banner, ends the three bus subscriptions from initListeners and cancels
     * HttpClient requests under this fragment's tag before the base teardown. This relies on
     * initListeners having run.
     */
    @Override public void onDestroy() {
        if (mBanner != null) mBanner.releaseBanner();
        signInSubscription.dispose();
        walletSubscription.dispose();
        messageSubscription.dispose();
        HttpClient.cancelTag(tag);
        super.onDestroy();
    }

    /**
     * Stops the banner's auto-play, which onResume starts again.
     */
    @Override public void onPause() {
        super.onPause();
        if (mBanner != null) mBanner.stopAutoPlay();
    }

    /**
     * Each resume reloads channel data and restarts the banner. For a signed-in user it then
     * redraws from the cached user at once, and the profile and count requests refresh it later.
     */
    @Override public void onResume() {
        super.onResume();
        loadChannelData();
        if (mBanner != null) mBanner.startAutoPlay();

        if (isLoggedIn()) {
            // The snapshot is taken before showUserInfo, which reads userData rather than the
            // global.
            userData = AppApplication.userData;
            showUserInfo();
            loadUserInfo();
            loadUserCount();
            // Tells other bus subscribers that the Mine tab resumed with a signed-in user.
            RxBus.getInstance().post(new MineResumeEvent());
            // The dot first reflects the count held in AppApplication. Later UnreadCountEvents
            // update it through onCountEvent.
            if (mTvMessageDot != null) {
                mTvMessageDot.setVisibility(
                    AppApplication.unreadCount == 0 ? View.GONE : View.VISIBLE);
            }
        } else {
            showLoggedOut();
        }
    }

    /**
     * Builds the image list from each entry's typeImg in order, so banner page i matches adList
     * index i for onAdClick. An empty list hides the banner; otherwise setImages runs before
     * start().
     */
    public void showBanner(List<ChannelDataEntity.ChannelDataBean> adList) {
        List<String> imageList = new ArrayList<>();
        for (ChannelDataEntity.ChannelDataBean channelDataBean : adList) {
            imageList.add(channelDataBean.getTypeImg());
        }
        if (!imageList.isEmpty()) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setImages(imageList);
            mBanner.start();
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the header to the signed-in layout and fills avatar, alias, phone, gender icon,
     * profile-completion tip and level from userData, which must be set first.
     */
    public void showUserInfo() {
        mLlLoginRegister.setVisibility(View.GONE);
        mLlUserInfo.setVisibility(View.VISIBLE);

        // A non-empty image path goes through toImageUrl before loading; an empty one shows the
        // default head.
        if (!StringUtils2.isEmpty(userData.getImage())) {
            ImageLoader2.loadAvatar(getContext(), NavigationUtils.toImageUrl(userData.getImage()), iconIv);
        } else {
            iconIv.setImageResource(R.mipmap.ic_default_head);
        }

        nameTv.setText(userData.getAlias());
        phoneTv.setText(userData.getMobile());
        String gender = userData.getGender();
        // Gender is compared with the localized male and female strings; any other value clears
        // the icon but leaves the view visible.
        if (TextUtils.equals(gender, getString(R.string.word_male))) {
            genderIv.setImageResource(R.mipmap.icon_male);
        } else if (TextUtils.equals(gender, getString(R.string.word_female))) {
            genderIv.setImageResource(R.mipmap.icon_female);
        } else {
            // gender is empty or unknown
            genderIv.setImageBitmap(null);
        }
        genderIv.setVisibility(View.VISIBLE);

        // A dataFinish of 1 hides the profile-completion tip; any other value shows it.
        if (userData.getDataFinish() == 1) {
            infoTipTv.setVisibility(View.GONE);
        } else {
            infoTipTv.setVisibility(View.VISIBLE);
        }

        // The level label comes from the local flex-values table: entries under the fixed super
        // code are loaded, and codeToName maps userData.type to a display name.
        FlexValuesDao flexValuesDao = new FlexValuesDao(getDatabaseHelper());
        List<FlexValuesEntity> levelEntities = flexValuesDao.queryBySuperCode("1000101");
        String typeText = FlexValueUtils.codeToName(userData.type, levelEntities);
        mTvMyLevel.setText(typeText);

        // The info_complete preference is read and then reset to false on every call.
        boolean infoComplete = SpUtils.getBoolean("info_complete", false);
        SpUtils.putBoolean("info_complete", false);
    }

    /**
     * Resets the header to the logged-out layout, clears all user fields, hides the message dot
     * and shows the default level "普通会员" with 0 points.
     */
    public void showLoggedOut() {
        mLlUserInfo.setVisibility(View.GONE);
        mLlLoginRegister.setVisibility(View.VISIBLE);

        iconIv.setImageResource(R.mipmap.ic_default_head);
        infoTipTv.setVisibility(View.GONE);
        nameTv.setText("");
        phoneTv.setText("");
        genderIv.setVisibility(View.GONE);
        mTvMessageDot.setVisibility(View.GONE);
        mTvMyLevel.setText("普通会员");

        setIntegralText("0");
    }

    /**
     * Fetches the full profile and replaces the global user object. The locally held
     * authentication flag is carried over, the user id is set from the response id, an empty alias
     * defaults to "poker", and the result is stored in preferences before the header is redrawn.
     */
    public void loadUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getUserInfo, tag, params,
            new HttpCallback<BaseResponse<UserDataEntity>>() {

                @Override public void onSuccess(BaseResponse<UserDataEntity> response, Call call,
                    Response response2) {
                    // Read before the global is replaced, since the response object would
                    // otherwise overwrite it; this line also requires the global to be non-null.
                    String isAuthentication = AppApplication.userData.isAuthentication;
                    AppApplication.userData = response.data;
                    AppApplication.userData.setUserId(response.data.getId());
                    AppApplication.userData.setIsAuthentication(isAuthentication);
                    if (StringUtils2.isEmpty(AppApplication.userData.getAlias())) {
                        AppApplication.userData.setAlias("poker");
                    }
                    // The refreshed user is stored under the login-user key.
                    SpUtils.putObject(SpUtils.loginUserDataKey, AppApplication.userData);
                    userData = AppApplication.userData;
                    showUserInfo();
                }

                @Override public void onError(String errorCode, String errorMsg) {
                    super.onError(errorCode, errorMsg);
                    // Errors go to the shared onRequestError handling; the header keeps the cached
                    // user.
                    onRequestError(errorCode, errorMsg);
                }
            });
    }
}
