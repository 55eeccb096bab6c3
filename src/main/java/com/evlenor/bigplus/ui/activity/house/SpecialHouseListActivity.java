/*
 * Shows the rent listings of one special-offer activity, with a banner, a countdown, a city picker
 * and four drop-down filter tabs over the list. loadData fetches the activity by the intent's
 * activity id and then that activity's cities by its shelf id. It picks a city, copies city, shelf
 * and activity ids into listRequest, and starts the countdown. initData builds the filter tabs and
 * the list controller around listRequest, which the list reads back through getRentRequest.
 * initData runs again after a city is chosen, so it copies any city and activity info already
 * held. Countdown changes, RxBus refresh events, bargain results and filter changes all end in
 * reloadList.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao;
import com.evlenor.bigplus.entity.house.HouseActInfoEntity;
import com.evlenor.bigplus.entity.house.RentListEntity;
import com.evlenor.bigplus.entity.house.RentListRequest;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.others.ActCityEntity;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;
import com.evlenor.bigplus.request.HouseRentView;
import com.evlenor.bigplus.ui.activity.others.ActCityChooseActivity;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.CountDownView;
import com.evlenor.bigplus.weiget.DropDownMenu;
import com.evlenor.bigplus.weiget.ShareDialog;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 房屋特惠列表
 */
public class SpecialHouseListActivity extends BaseActivity implements HouseRentView {

    public static String ACTIVITY_ID_EXTRA = "activity_id";
    public static String FROM_SPLASH_EXTRA = "form_splash";
    public static int CITY_REQUEST_CODE = 100;
    /**
     * The filter tabs and list controller are rebuilt whenever initData runs again, so these
     * always point at the latest instances.
     */
    private SpecialFirstTab firstTab;
    private SpecialSecondTab secondTab;
    private HouseTypeFilterMenu houseTypeTab;
    private RentFilterView moreTab;
    private RentListView listController;
    /**
     * Shared query state for the list; initData replaces it with a fresh request, which drops
     * earlier filter values.
     */
    private RentListRequest listRequest;
    @BindView(R.id.down_menu)
    DropDownMenu downMenu;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.view_count_down)
    CountDownView viewCountDown;
    /**
     * Stays null until the first request in loadData succeeds; later code reads theme, id and
     * introduce from it.
     */
    private HouseActInfoEntity activityInfo;
    private List<ActCityEntity> cityList;
    /**
     * Set in loadData or from the city chooser; its code and id are pushed into listRequest and
     * the first two tabs.
     */
    private ActCityEntity selectedCity;
    //活动ID
    private String activityId;
    //传递过来的列表实体
    private List<ShelfHouseEntity> shelfList;
    //订阅者
    private io.reactivex.disposables.Disposable rentEventSubscription;
    //子条目的事件
    private io.reactivex.disposables.Disposable rentListSubscription;
    private boolean fromSplash = false;
    /**
     * The last countdown state and started flag, kept so a rebuilt list controller gets them again
     * in initData.
     */
    private int countDownState = 1;
    private CommonDialog messageDialog;
    private boolean countDownStarted;

    /**
     * Back and the left title button both come here: a launch from the splash screen opens
     * MainActivity before finishing, any other launch just finishes.
     */
    private void navigateBack() {
        if (fromSplash) {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public List<HouseFlexValuesEntity> getFlexValues() {
        // Reads the cached flex values filed under this one super code from the local database.
        return new HouseFlexValuesDao(getDatabaseHelper()).queryBySuperCode("11011");
    }

    @Override
    public RentListRequest getRentRequest() {
        return listRequest;
    }

    /**
     * Also called from onActivityResult after a city change. It then replaces listRequest, every
     * tab and the list controller, and copies selectedCity, activityInfo and the countdown fields
     * into them.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        activityId = intent.getStringExtra(ACTIVITY_ID_EXTRA);
        fromSplash = intent.getBooleanExtra(FROM_SPLASH_EXTRA, false);
        listRequest = new RentListRequest();
        // With no logged-in user, memberId is left unset on the request.
        if (AppApplication.userData != null) {
            listRequest.memberId = AppApplication.userData.getId();
        }
        //获取传递过来的参数
        Bundle extras = intent.getExtras();
        if (extras != null) {
            //取出List的值
            shelfList = (List<ShelfHouseEntity>) extras.getSerializable("list_obj");
        }
        //页面的标签tab给他初始化了
        List<String> labels = new ArrayList<>();
        labels.add("区域");
        labels.add("价格");
        labels.add("户型");
        labels.add("更多");
        List<View> views = new ArrayList<>();
        firstTab = new SpecialFirstTab();
        View areaView = firstTab.createView(this, downMenu, labels.get(0));
        secondTab = new SpecialSecondTab();
        View priceView = secondTab.createView(this, downMenu, labels.get(1));
        houseTypeTab = new HouseTypeFilterMenu();
        // The house-type and "more" tabs get this activity as their HouseRentView, which gives
        // them access to getFlexValues and onFilterChanged.
        View houseTypeView = houseTypeTab.createView(this, downMenu, null, this);
        moreTab = new RentFilterView();
        View moreView = moreTab.createView(this, downMenu, labels.get(3), null, this);
        listController = new RentListView();
        View contentView = listController.createView(this);
        //设置城市
        if (selectedCity != null) {
            firstTab.setCity(selectedCity.cityCode, selectedCity.cityId);
            secondTab.loadForCity(selectedCity.cityCode);
            listRequest.cityCode = selectedCity.cityCode;
        }
        if (activityInfo != null) {
            listRequest.shelfId = activityInfo.shelfId;
            listRequest.activityId = activityInfo.id;
            listController.setActivityId(activityInfo.id);
        }
        listController.setActType(countDownState);
        listController.setHalf(countDownStarted);
        views.add(areaView);
        views.add(priceView);
        views.add(houseTypeView);
        views.add(moreView);
        //初始化设置相关数据
        downMenu.setDropDownMenu(labels, views, contentView);
        downMenu.setOnItemClickListener(new DropDownMenu.OnMenuItemClickListener() {
            @Override
            public void onTabOpened(int index) {
                onMenuSelected(index);
            }

            @Override
            public void onTabClosed(int index) {
                onMenuSelected(index);
            }
        });
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Any RentActivity.ListRefreshEvent posted on the RxBus reloads this list; both
        // subscriptions are disposed in onDestroy.
        rentEventSubscription = RxBus.getInstance().toObservable(RentActivity.ListRefreshEvent.class)
                .subscribe(new Consumer<RentActivity.ListRefreshEvent>() {
                    @Override
                    public void accept(RentActivity.ListRefreshEvent listRefreshEvent) throws Exception {
                        reloadList("");
                    }
                });
        rentListSubscription = RxBus.getInstance().toObservable(RentListEntity.class)
                .subscribe(new Consumer<RentListEntity>() {
                    @Override
                    public void accept(RentListEntity rentListEntity) throws Exception {
                        // Only act type -1 triggers a request: a bargain is submitted when the
                        // item is not marked half and checkLogin passes.
                        switch (rentListEntity.actType) {
                            case -1:
                                //砍价事件
                                if (!rentListEntity.isHalf) {
                                    if (checkLogin()) {
                                        submitBargain(rentListEntity);
                                    }
                                }
                                break;
                            case 0:
                                "04".equals(rentListEntity.status);
                                break;
                            default:
                                break;

                        }
                    }
                });
    }

    @Override
    public List<ShelfHouseEntity> getShelfHouses() {
        return shelfList;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_house_list;
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // Every state change pushes the new act type and half flag into the list and reloads
        // it. The fields keep the last values so a later initData rebuild can restore them.
        viewCountDown.setCountDownListener(false, new CountDownView.OnCountDownListener() {
            @Override
            public void onStateChanged(int state, boolean isStarted) {
                // Returns early when tvTimeTitle is null, which is the case after the view
                // bindings are cleared.
                if (tvTimeTitle == null) {
                    return;
                }
                countDownState = state;
                countDownStarted = isStarted;
                listController.setActType(state);
                listController.setHalf(isStarted);
                // Reads activityInfo.id, so this relies on activityInfo being loaded; loadData
                // only passes times to the countdown after setting it.
                listController.setActivityId(activityInfo.id);
                reloadList("");
                // States other than the three checked leave the title text and countdown
                // visibility unchanged.
                if (state == CountDownView.STATE_ONGOING) {
                    tvTimeTitle.setText("距活动结束");
                    viewCountDown.setVisibility(View.VISIBLE);
                } else if (state == CountDownView.STATE_NOT_STARTED) {
                    tvTimeTitle.setText("距活动开始");
                    viewCountDown.setVisibility(View.VISIBLE);
                } else if (state == CountDownView.STATE_ENDED) {
                    //活动结束
                    tvTimeTitle.setText("活动已结束");
                    viewCountDown.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override

    protected void loadData() {
        loadingLayout.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        // Two chained requests: the city list needs the shelf id that only the activity-info
        // response supplies. An error at either step goes to handleApiError.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.getActivityInfo, this, params, new HttpCallback<BaseResponse<HouseActInfoEntity>>() {
            @Override
            public void onError(String code, String msg) {
                handleApiError(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<HouseActInfoEntity> response, Call call, Response response2) {
                // shelfId and activityId go into listRequest right away, before the city request
                // returns.
                activityInfo = response.data;
                listRequest.shelfId = activityInfo.shelfId;
                listRequest.activityId = activityInfo.id;
                Map<String, String> params = new HashMap<>();
                params.put("shelfId", activityInfo.shelfId);
                HttpClient.request(ApiUrls.getHost() + ApiUrls.actCityList, this, params, new HttpCallback<BaseResponse<Map<String, List<ActCityEntity>>>>() {
                    @Override
                    public void onError(String code, String msg) {
                        handleApiError(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, List<ActCityEntity>>> response, Call call, Response response2) {
                        Map<String, List<ActCityEntity>> cityMap = response.data;
                        cityList = new ArrayList<>();
                        // Starts from the persisted city name and code, with no cityId; a matching
                        // city from the response overwrites all three fields.
                        selectedCity = new ActCityEntity();
                        selectedCity.cityName = SpUtils.getString("choose_city", getString(R.string.city_default));
                        selectedCity.cityCode = SpUtils.getString("city_code", "440100");
                        for (List<ActCityEntity> list : cityMap.values()) {
                            for (ActCityEntity actCity : list) {
                                cityList.add(actCity);
                                // Each city in the response is compared with getCityGbCode(); if
                                // several match, the last one found wins.
                                if (getCityGbCode().equals(actCity.cityCode)) {
                                    selectedCity.cityCode = actCity.cityCode;
                                    selectedCity.cityName = actCity.cityName;
                                    selectedCity.cityId = actCity.cityId;
                                }
                            }
                        }
                        cityList = NumberUtils.sortActCities(cityList);
                        // An empty cityId means no city matched. For example, if none of the
                        // sorted cities has the current code, the first sorted city is used. An
                        // empty list keeps the persisted name and code.
                        if (TextUtils.isEmpty(selectedCity.cityId) && cityList.size() != 0) {
                            selectedCity = cityList.get(0);
                        }
                        // Every "市" character is dropped from the displayed name.
                        tvLocation.setText(selectedCity.cityName.replace("市", ""));
                        // The chosen code is saved under "city_act_code", separate from the
                        // "city_code" key read above.
                        SpUtils.putString("city_act_code", selectedCity.cityCode);
                        listRequest.cityCode = selectedCity.cityCode;
                        firstTab.setCity(selectedCity.cityCode, selectedCity.cityId);
                        secondTab.loadForCity(selectedCity.cityCode);
                        ScreenUtils2.setHeightRatio(context, rlBanner, 0.46666667F);
                        ImageLoader2.loadImage(context, activityInfo.appImageUrl, ivBanner);
                        titleView.setmCenterDesc(activityInfo.theme);
                        // The countdown starts only when all three dates are present; otherwise a
                        // toast says the time is not configured and the countdown is left unset.
                        if (activityInfo.currentDate != null && activityInfo.startDate != null && activityInfo.endDate != null) {
                            viewCountDown.setActivityTime(activityInfo.currentDate, activityInfo.startDate, activityInfo.endDate);
                        } else {
                            showToast("时间未配置");
                        }
                        // The loading view is only replaced by content when both requests succeed.
                        loadingLayout.showContent();
                    }
                });
            }
        });
    }

    /**
     * 菜单点击事件
     */
    private void onMenuSelected(int position) {
    }

    /**
     * 提交砍价的逻辑
     */
    public void submitBargain(RentListEntity rentListEntity) {
        // Builds the bargain request from the item's address, old price, bargain price and id plus
        // the activity's theme and id, with a fixed channel value.
        hideLoading();
        Map<String, String> params = new HashMap<>();
        params.put("theme", activityInfo.theme);
        params.put("houseAddress", rentListEntity.houseAddress);
        params.put("rentAmountDemand", rentListEntity.oldPrice);
        params.put("bargainPrice", rentListEntity.bargainPrice);
        params.put("id", String.valueOf(rentListEntity.id));
        params.put("channel", "30");
        params.put("activityId", activityId);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.setIsRemind, this, params, new HttpCallback<BaseResponse<String>>() {
            @Override
            public void onError(String code, String msg) {
                // Failure and success both end by calling showEmpty; API error codes are then
                // passed to handleApiCode.
                showEmpty();
                handleApiCode(code, msg, false);

            }

            @Override
            public void onSuccess(BaseResponse<String> response, Call call, Response response2) {
                showEmpty();
                //重置memberId的逻辑
                if (AppApplication.userData != null) {
                    listRequest.memberId = AppApplication.userData.getId();
                }
                // A non-empty data string from the server is shown to the user as a toast.
                if (!TextUtils.isEmpty(response.data)) {
                    showToast(response.data);
                }
                reloadList("");
            }
        });
    }

    private void showLoading(Disposable disposable) throws Exception {
        hideLoading();
    }

    /**
     * Opens the share dialog with the activity's theme and summary, the page URL and the prepared
     * image URL; the success callback does nothing.
     */
    private void shareWithDialog(final ShareDialog shareDialog, final String url, final String imageUrl) throws Exception {
        shareDialog.showShare(activityInfo.theme, activityInfo.shareSummary, imageUrl, url,
                SensorDataHelper.SensorPropertyConstants.SHARE_HOUSE.getConstant(), new ShareDialog.ShareCallback() {
                    @Override
                    public void onShareSuccess() {
                    }
                });
    }

    /**
     * Fetches the image as a bitmap through Glide before sharing. It emits the URL on success and
     * an empty string on failure, so the share still runs without an image, and then completes
     * either way.
     */
    private void preloadShareImage(final String imageUrl, final ObservableEmitter<String> emitter) throws Exception {
        Glide.with(this)
                .load(imageUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        emitter.onNext("");
                        emitter.onComplete();
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                        emitter.onNext(imageUrl);
                        emitter.onComplete();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onRightClick() {
        // Sharing needs the loaded activity info; before loadData succeeds this only shows a
        // toast.
        if (activityInfo == null) {
            ToastUtils.showShort("找不到该活动，无法分享");
            return;
        }
        final ShareDialog shareDialog = new ShareDialog(context);
        String activityUrl = activityInfo.activityUrl;
        String shareImageUrl = activityInfo.shareImageUrl;
        // An empty share image URL is passed to Glide unchanged and reaches the share dialog as ""
        // through the failure path.
        String shareImage = ObjectUtils.isNotEmpty(shareImageUrl) ? NavigationUtils.toImageUrl(shareImageUrl) : "";
        UserDataEntity userData = AppApplication.userData;
        String cityName = "";
        if (selectedCity != null) {
            // The city name is URL-encoded so that non-ASCII names are safe in the query string.
            try {
                cityName = URLEncoder.encode(selectedCity.cityName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported
            }
        }
        if (selectedCity != null) {
            // The city code and encoded name are joined with "&", so they extend an existing query
            // part of activityUrl.
            activityUrl += "&cityCode=" + selectedCity.cityCode + "&cityName="+cityName;
        }
        final String finalUrl = activityUrl;
        final String finalShareImageUrl = shareImage;
        //这里采用rxjava来处理，先把图片加载好，再进行分享
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                preloadShareImage(finalShareImageUrl, emitter);
            }
        })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading(disposable);
                    }
                })
                .doFinally(this::showEmpty).subscribe(new Consumer<String>() {
            @Override
            public void accept(String imageUrl) throws Exception {
                shareWithDialog(shareDialog, finalUrl, imageUrl);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }, () -> {
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        });
    }

    @Override
    protected void onLeftClick() {
        navigateBack();
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still pending in the "more" tab and releases the price tab before the
        // bus subscriptions are disposed.
        super.onDestroy();
        if (moreTab != null) {
            moreTab.cancelRequests();
        }
        if (secondTab != null) {
            secondTab.release();
        }
        rentEventSubscription.dispose();
        rentListSubscription.dispose();
    }

    public void reloadList(String tel) {
        // The tel argument is not used; every caller gets a plain list reload.
        listController.reloadList();
    }

    @Override
    public void onFilterChanged() {
        listController.reloadList();
    }

    @OnClick({R.id.tv_location, R.id.tv_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                //跳转到地址页
                Intent intent = new Intent(context, ActCityChooseActivity.class);
                // Passes the loaded city list and the current city to the chooser, which returns
                // its pick in EXTRA_CITY.
                intent.putExtra(ActCityChooseActivity.EXTRA_CITY_LIST, (Serializable) cityList);
                intent.putExtra(ActCityChooseActivity.EXTRA_CITY, selectedCity);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_rules:
                messageDialog = new CommonDialog(context);
                // Shows the activity's introduce text as the rules. Confirm and cancel both just
                // dismiss the dialog.
                messageDialog.showWithoutSubTitle("活动规则", activityInfo.introduce, "", "我已知晓", true, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        messageDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        messageDialog.dismiss();

                    }
                });
                messageDialog.setCloseVisible(true);
                messageDialog.setDescGravity(Gravity.LEFT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //城市数据刷新
        if (resultCode == CITY_REQUEST_CODE) {
            selectedCity = (ActCityEntity) data.getSerializableExtra(ActCityChooseActivity.EXTRA_CITY);
            tvLocation.setText(selectedCity.cityName.replace("市", ""));
            SpUtils.putString("city_act_code", selectedCity.cityCode);
            // The menu is closed and reset before initData rebuilds every tab, so the new tabs
            // start with no filter selected; the list then reloads with the new city.
            downMenu.closeMenu();
            downMenu.resetMenu();
            initData();
            reloadList("");
        }
    }
}
