/*
 * The app's main screen: a bottom bar of four text tabs, each showing one lazily created fragment
 * in a shared container, with the others hidden rather than removed. Startup runs through
 * restoreState, which forwards any push extras, rebuilds the tab array from tagged fragments,
 * selects a tab, starts a one-shot usage timer, syncs cached activities and applies a deep link.
 * Tab switches arrive from bar clicks, intent links and RxBus SwitchTabEvents, and all go through
 * selectTab. After the privacy policy is accepted, loadData also starts a version check, a city
 * list fetch and a location request, which meet in matchCity to choose and broadcast the current
 * city.
 */
package com.evlenor.bigplus.ui.activity.others;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.api.ActivityApi;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.contract.view.TaskFinishView;
import com.evlenor.bigplus.dao.cache.ActivityDao;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.entity.house.ActivityEntity;
import com.evlenor.bigplus.entity.mine.VersionInfoEntity;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigplus.entity.others.GTMessage;
import com.evlenor.bigplus.entity.others.PayLoad;
import com.evlenor.bigplus.entity.others.TaskFinishEntity;
import com.evlenor.bigplus.event3.SpareEvent;
import com.evlenor.bigplus.event2.CityChooseEvent;
import com.evlenor.bigplus.event2.SwitchTabEvent;
import com.evlenor.bigplus.event2.EventFlag;
import com.evlenor.bigplus.event.RegisterEvent;
import com.evlenor.bigplus.event.H5RegisterEvent;
import com.evlenor.bigplus.event.BalanceChangeEvent;
import com.evlenor.bigplus.presenter.others.FinishTaskPresenter;
import com.evlenor.bigplus.receivers.XGClickMsgReceiver;
import com.evlenor.bigplus.services.VersionUpdateService;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.ui.base.BaseFragment;
import com.evlenor.bigplus.ui.fragment.home.HomeFragment;
import com.evlenor.bigplus.ui.fragment.house.HouseFindFragment;
import com.evlenor.bigplus.ui.fragment.life.YoungLifeFragment;
import com.evlenor.bigplus.ui.fragment.mine.MyFragment;
import com.evlenor.bigplus.utils.PhoneUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.ImageDialog;
import com.evlenor.bigplus.weiget.MessageDialog;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.location.LocationHelper;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.utils.AppActivityManager;
import com.evlenor.bigpluslib.utils.AppUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as the task-finish view for its own FinishTaskPresenter and as the receiver of location
 * results started in requestLocation.
 */
public class MainActivity extends BaseActivity implements TaskFinishView, LocationHelper.LocationCallback {
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_find_house)
    TextView mTvFindHouse;
    @BindView(R.id.tv_life)
    TextView mTvLife;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    private FragmentManager fragmentManager;
    /**
     * Indexed by tab position 0 to 3; a slot stays null until that tab is first shown or a
     * fragment tagged "tag" plus its index is found on restore.
     */
    private Fragment[] tabFragments;
    /**
     * 当前展示的页面
     */
    private int selectedTab;
    /**
     * Index of the fragment currently visible, or -1 before the first transaction; selectTab
     * compares it with selectedTab to skip repeated work.
     */
    private int shownTab = -1;
    /**
     * Time of the last back press that only showed the exit toast, in milliseconds from
     * System.currentTimeMillis.
     */
    private long lastBackPressTime = 0;
    private Disposable switchTabSubscription;
    private Disposable taskSubscription;
    private Timer usageTimer;
    private UseAppTimerTask usageTask;
    private FinishTaskPresenter finishTaskPresenter;
    /**
     * Last coordinates from onLocationReceived; they are only persisted when the user confirms the
     * city switch dialog.
     */
    private double latitude;
    private double longitude;
    /**
     * Tracks onResume and onPause so tab events received while paused are queued instead of
     * committing a fragment transaction.
     */
    private boolean isResumed = false;
    /**
     * Tab queued by onSwitchTabEvent while paused; -1 means nothing queued.
     */
    private int pendingTab = -1;
    /**
     * The popup image and its activity are filled by loadPopupImage and both must be non-null
     * before showActivityDialog does anything.
     */
    private Bitmap popupBitmap;
    private ActivityEntity popupActivity;
    private ActivityDao activityDao;
    /**
     * Once set, the activity popup is not shown again for the life of this activity instance.
     */
    private boolean activityDialogShown;
    /**
     * Set before the location permission request so a second requestLocation call does not ask
     * again; it is cleared only in matchCity, once a city has been stored and broadcast.
     */
    private AtomicBoolean isCityRequesting = new AtomicBoolean(false);
    /**
     * Id of the fetched city whose name equals the requested name exactly, kept as a string; it
     * stays empty if none matches.
     */
    private String cityId = "";
    /**
     * Fallback city name read from resources in requestLocation; used when permission is refused
     * or the located city is not in the server list.
     */
    private String defaultCity;


    @Override
    protected void restoreState(Bundle savedInstanceState) {

        // Runs before the fragments are set up and reads only the launching intent; later intents
        // go through handleIntent alone.
        forwardPushMessage();

        fragmentManager = getSupportFragmentManager();
        tabFragments = new Fragment[4];
        for (int fragmentIndex = 0; fragmentIndex < tabFragments.length; fragmentIndex++) {
            // After recreation the FragmentManager has already restored the tab fragments, so they
            // are found by the same "tag" plus index used when adding them, and no duplicates are
            // added.
            Fragment fragment = fragmentManager.findFragmentByTag("tag" + fragmentIndex);
            if (fragment == null || !(fragment instanceof BaseFragment)) continue;
            tabFragments[fragmentIndex] = fragment;
        }

        // 优先使用之前的状态
        if (savedInstanceState != null) {
            // The key matches onSaveInstanceState, so a rotated or recreated screen reopens on the
            // same tab; a fresh start keeps the default of 0.
            selectedTab = savedInstanceState.getInt("current_index", 0);
        }

        // shownTab is still -1 here, so this always builds and shows the selected fragment even if
        // the index equals the default.
        selectTab(selectedTab);

        startUsageTimer();

        loadActivities();

        // Applied last so a deep link overrides the restored tab.
        handleIntent(getIntent());
    }

    /**
     * Maps the "page" query parameter of the intent's data URI to a tab; for example a URI ending
     * in ?page=house selects tab 1. An intent without data leaves the tab untouched, while data
     * with a missing or unknown page selects the home tab.
     */
    private void handleIntent(Intent intent) {
        if (intent.getData() == null) {
            return;
        }
        String page = intent.getData().getQueryParameter("page");
        if (page == null) page = "";

        switch (page) {
            default:
                selectTab(0);
                break;
            case "life":
                selectTab(2);
                break;
            case "house":
                selectTab(1);
                break;
            case "mine":
                selectTab(3);
                break;
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Both subscriptions are kept so onDestroy can dispose them; without that the bus would
        // keep calling into a destroyed activity.
        switchTabSubscription = RxBus.getInstance().toObservable(SwitchTabEvent.class).subscribe(this::onSwitchTabEvent);
        taskSubscription = RxBus.getInstance().toObservable(EventFlag.class).subscribe(this::onTaskEvent);
    }

    // Delayed so the tab switch happens after the sender's UI work; deferred to onResume when paused
    private void onSwitchTabEvent(SwitchTabEvent event) throws Exception {
        mTvHome.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view check skips the switch when the delayed runnable fires after the views
                // are gone, and out-of-range tab numbers are ignored rather than indexing past the
                // four-slot array.
                if (mTvHome != null) {
                    int tab = event.getTab();
                    if (tab >= 0 && tab < tabFragments.length) {
                        if (isResumed) {
                            selectTab(tab);
                        } else {
                            pendingTab = tab;
                        }
                    }
                }
            }
        }, 300L);
    }

    private void onTaskEvent(EventFlag event) throws Exception {
        // The presenter reports back through showTaskFinish on this activity.
        finishTaskPresenter.finishTask(this, event.getEventKey(), event.getFlag());
    }

    @Override
    public void showTaskFinish(FinishTaskPresenter.EVENT_KEY key,
                               TaskFinishEntity taskFinishEntity, boolean isFromH5) {
        // REGISTER posts a RegisterEvent that is always marked not-from-H5, and H5_REGISTER passes
        // isFromH5 through. Other keys post only the BalanceChangeEvent below, which every key posts.
        switch (key) {
            case REGISTER://注册完了任务
                // The points earned by the task are forwarded as the event's limit value.
                long limit = taskFinishEntity.points;
                RegisterEvent event = new RegisterEvent(limit, false);
                RxBus.getInstance().post(event);
                break;
            case H5_REGISTER:
                long hreglimit = taskFinishEntity.points;
                RxBus.getInstance().post(new H5RegisterEvent(hreglimit, isFromH5));

                break;
        }
        // Posted for every task key, so listeners refresh the balance after any finished task.
        RxBus.getInstance().post(new BalanceChangeEvent(true, null));

    }

    @Override
    protected void initViews() {
        // Created here rather than in a field initializer; the timer task and the task-event
        // handler both rely on it being set before they run.
        finishTaskPresenter = new FinishTaskPresenter(this);
    }

    @OnClick({R.id.tv_home, R.id.tv_find_house, R.id.tv_life, R.id.tv_mine})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each branch first records a click event for the bottom bar, labelled with the tab's
        // display name, then switches tabs.
        switch (view.getId()) {
            case R.id.tv_home:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.getModuleName(),"首页");

                selectTab(0);
                // Returning to the home tab gives a popup that loaded while another tab was open
                // its chance to show.
                showActivityDialog();
                break;
            case R.id.tv_find_house:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.getModuleName(),"找房");
                selectTab(1);
                break;
            case R.id.tv_life:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.getModuleName(),"生活");
                selectTab(2);
                break;
            case R.id.tv_mine:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(), SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.getModuleName(),"我的");
                selectTab(3);
                break;
            default:
                break;
        }
        // Runs for every clicked view after the switch, whichever tab it was.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Public entry point for fragments or other callers that hold this activity and need to open
     * the life tab.
     */
    public void selectLifeTab() {
        selectTab(2);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the whole app; for example a press at 0 ms shows the
        // toast, a press at 1500 ms exits, but a press at 2500 ms only shows the toast again and
        // restarts the window.
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime < 2_000) {
            AppActivityManager.getInstance().exitApp();
        } else {
            ToastUtils.showShort(R.string.press_double_exit);
            lastBackPressTime = now;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling both timer and task stops a pending USE_APP report from firing after the
        // screen is destroyed.
        usageTimer.cancel();
        usageTask.cancel();
        switchTabSubscription.dispose();
        taskSubscription.dispose();

        super.onDestroy();
        // Stops the location client that requestLocation may have started with this activity as
        // callback.
        LocationHelper.getInstance().stop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        // Applies the tab queued while paused, then clears the queue so it is not applied twice.
        if (pendingTab != -1) {
            selectTab(pendingTab);
            pendingTab = -1;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key restoreState reads back.
        outState.putInt("current_index", selectedTab);
    }

    /**
     * Asks the server for the latest version info and stores it in AppApplication.versionInfo; a
     * dialog appears only when the server's version number is higher than the installed version
     * code.
     */
    public void checkVersion() {
        final int versionCode = AppUtils.getVersionCode(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("appType", "1");
        HttpClient.request(ApiUrls.getHost() + ApiUrls.checkVersion, TAG, params, new HttpCallback<BaseResponse<VersionInfoEntity>>() {
            @Override
            public void onFailure(String code, String error) {
                MainActivity.this.handleApiError(code, error);
            }

            @Override
            public void onSuccess(BaseResponse<VersionInfoEntity> response, Call call, Response response2) {
                //检测版本并更新
                final VersionInfoEntity versionInfo = AppApplication.versionInfo = response.data;
                if (versionInfo != null && versionCode < versionInfo.getVersion()) {
                    // The description holds the two-character sequence backslash n, which is
                    // turned into real line breaks for the dialog.
                    String msg = versionInfo.getDescribe().replace("\\n", "\n");
                    // An isForecdUpdate value of 1 is passed to the dialog as its forced flag; any
                    // other value passes false.
                    MessageDialog.create(MainActivity.this, versionInfo.getIsForecdUpdate() == 1)
                            .showMessage("V" + versionInfo.getVersionName(), msg, new MessageDialog.ActionListener() {
                                @Override
                                public void onAction() {
                                    // Storage permission is requested before VersionUpdateService
                                    // starts the download from the server's update URL; on refusal
                                    // only a toast is shown.
                                    requestPermissions(new PermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            ToastUtils.showShort("开始更新...");
                                            Intent intent = new Intent(context, VersionUpdateService.class);
                                            intent.putExtra("url", versionInfo.getUpdateUrl());
                                            context.startService(intent);
                                        }

                                        @Override
                                        public void onDenied() {
                                            ToastUtils.showLong(R.string.permission_storage_refused);
                                        }
                                    }, "android.permission-group.STORAGE");
                                }
                            });
                }
            }
        });
    }

    /**
     * Runs from a 5 second delayed post, so the null view check skips the request when the views
     * are gone by then.
     */
    private void checkVersionOnHome() {
        if (mTvHome != null) {
            checkVersion();
        }
    }

    @SuppressLint("CheckResult")
    private void loadActivities() {
        // Errors and completion are ignored, so a failed request keeps the cached activities as
        // they are; the subscription is passed to addDisposable.
        ActivityApi.INSTANCE.queryActivityList().subscribe(this::syncActivities, ex -> {

        }, () -> {

        }, this::addDisposable);
    }


    /**
     * Brings the local activity cache in line with the server list: every remote row is saved or
     * updated, then local rows whose id is not in the response are deleted. For example, remote
     * ids 1 and 2 against local ids 1, 2 and 3 deletes only 3. An empty or null list clears the
     * whole cache and skips the popup.
     */
    private void syncActivities(ListResponse entityListResponse) throws Exception {
        // A local DAO is used here; the field of the same name is set separately in
        // loadPopupImage.
        ActivityDao activityDao = new ActivityDao(getDatabaseHelper());
        if (ObjectUtils.isNotEmpty(entityListResponse.rows)) {
            for (Object obj : entityListResponse.rows) {
                ActivityEntity activityEntity = (ActivityEntity) obj;
                activityDao.saveOrUpdate(activityEntity);
            }

            List<ActivityEntity> remoteActivities = entityListResponse.rows;
            List<ActivityEntity> localActivities = activityDao.queryAll();
            for (ActivityEntity localItem : localActivities) {
                boolean hasRemote = false;
                Iterator<ActivityEntity> it = remoteActivities.iterator();
                while (it.hasNext()) {
                    final ActivityEntity remoteItem = it.next();
                    if (localItem.id == remoteItem.id) {
                        hasRemote = true;
                        break;
                    }
                }

                if (!hasRemote) {
                    activityDao.delete(localItem);
                } else {
                    // Removing the matched remote row from the response list shortens the scan for
                    // later local rows; the list is not read again afterwards.
                    it.remove();
                }
            }

            // Runs only after the cache is current, so the popup query sees the latest rows.
            loadPopupImage();
        } else {
            activityDao.deleteAll();
        }
    }

    /**
     * Single path for every tab change: record the index, restyle the bar, then swap the fragment;
     * both later steps return early when the tab is already shown.
     */
    private void selectTab(int position) {
        selectedTab = position;
        updateTabStyles();
        showCurrentFragment();
    }

    private void updateTabStyles() {
        if (selectedTab == shownTab) {
            return;
        }
        // Every tab is reset to the grey colour and plain icon first, so only the selected one
        // ends up dark with its selected icon; an index outside 0 to 3 leaves all four plain.
        int defColor = Color.parseColor("#666666");
        int selectColor = Color.parseColor("#141414");

        mTvHome.setTextColor(defColor);
        mTvFindHouse.setTextColor(defColor);
        mTvLife.setTextColor(defColor);
        mTvMine.setTextColor(defColor);

        mTvHome.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_home), null, null);
        mTvFindHouse.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_find_house), null, null);
        mTvLife.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_life), null, null);
        mTvMine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_mine), null, null);

        switch (selectedTab) {
            case 0:
                mTvHome.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_home_selected), null, null);
                mTvHome.setTextColor(selectColor);
                break;
            case 1:
                mTvFindHouse.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_find_house_selected), null, null);
                mTvFindHouse.setTextColor(selectColor);
                break;
            case 2:
                mTvLife.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_life_selected), null, null);
                mTvLife.setTextColor(selectColor);
                break;
            case 3:
                mTvMine.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.tab_mine_selected), null, null);
                mTvMine.setTextColor(selectColor);
                break;
            default:
                break;
        }
    }

    private void showCurrentFragment() {
        // Called only from selectTab, so selectedTab is already the target index here.
        if (selectedTab == shownTab) return;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment destFragment = tabFragments[selectedTab];

        if (destFragment == null) {
            // First visit to a tab: its fragment is created, stored in the array and added with
            // the tag that restoreState looks up after recreation.
            switch (selectedTab) {
                case 0:
                    destFragment = new HomeFragment();
                    break;
                case 1:
                    destFragment = HouseFindFragment.factory.newInstance(false, null, false, null);
                    break;
                case 2:
                    destFragment = new YoungLifeFragment();
                    break;
                case 3:
                    destFragment = new MyFragment();
                    break;
                default:
                    break;
            }
            tabFragments[selectedTab] = destFragment;
            transaction.add(R.id.fl_container, destFragment, "tag" + selectedTab);
        }

        // Only the previously shown fragment is hidden, so other tabs keep their views and state,
        // while -1 means nothing was visible yet.
        if (shownTab != -1) {
            transaction.hide(tabFragments[shownTab]);
        }

        transaction.show(destFragment).commit();
        // Recorded after commit so the next selectTab with the same index does nothing.
        shownTab = selectedTab;
    }

    private void loadPopupImage() {
        activityDao = new ActivityDao(getDatabaseHelper());
        // Nothing is loaded when the cache holds no popup activity, which leaves
        // showActivityDialog inactive.
        popupActivity = activityDao.queryPopupActivity();
        if (popupActivity != null) {
            Glide.with(this).load(popupActivity.appPopImageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The image may finish loading while another tab is open; the bitmap is kept
                    // so a later home tab click can still show it.
                    popupBitmap = resource;
                    showActivityDialog();
                }
            });
        }
    }

    private void showActivityDialog() {
        // All five conditions must hold: home tab open, not yet shown, and bitmap, activity and
        // DAO all loaded.
        if (selectedTab == 0 && !activityDialogShown && popupBitmap != null && popupActivity != null && activityDao != null) {
            // The show count is recorded before the dialog opens, whether or not the user taps it.
            activityDao.incrementShowCount(popupActivity);
            activityDialogShown = true;
            ImageDialog.create(this).showImage(popupBitmap, false, new ImageDialog.ImageDialogClickListener() {
                @Override
                public void onConfirm() {
                    SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.HOME_PAGE.getPageName(),
                            SensorDataHelper.SensorPropertyModule.ACTIVITY_DIALOG.getModuleName(),
                            "活动弹窗");
                    // Links with this prefix are opened as an ACTION_VIEW intent, and a failure to
                    // start it is caught and printed; every other URL opens in WebViewActivity
                    // with the activity's theme as the title and the title display turned off.
                    if (popupActivity.activityUrl.startsWith("homeplus://house")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(popupActivity.activityUrl));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("extra_url", popupActivity.activityUrl);
                        intent.putExtra("extra_title", popupActivity.theme);
                        intent.putExtra("show_extra_title", false);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    private void startUsageTimer() {
        usageTimer = new Timer();
        usageTask = new UseAppTimerTask();
        // One-shot schedule after 600000 ms, which is 10 minutes, with no repeat period; the task
        // runs on the Timer's own thread.
        usageTimer.schedule(usageTask, 600000L);
    }

    @Override
    protected void loadData() {
        // Nothing here runs until the privacy policy flag has been stored as true, so no version
        // check, location or SpareEvent happens before that.
        boolean isAgree = SPStaticUtils.getBoolean("agree_private_policy", false);
        if (isAgree) {
            mTvHome.postDelayed(() -> {
                checkVersionOnHome();
            }, 5000);
            requestLocation();
            RxBus.getInstance().post(new SpareEvent());
        }

    }

    @Override
    protected void initData() {

    }

    public void requestLocation() {
        // Loads the city list for the stored city, or the default when none is stored, and then
        // asks for location permission once while isCityRequesting is clear.
        defaultCity = getString(R.string.location_ok);

        String spCity = SpUtils.getString("choose_city", null);
        Log.e("MainActivity", "492===>" + spCity);
        if (!StringUtils2.isEmpty(spCity)) {
            Log.e("MainActivity", "getCityList500spCity===>" + spCity);
            fetchCityList(spCity, false);
        } else {
            fetchCityList(defaultCity, false);
        }

        if (!isCityRequesting.get()) {
            isCityRequesting.set(true);
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    // Results come back through onLocationReceived.
                    LocationHelper.getInstance().with(MainActivity.this)
                            .start();
                }

                @Override
                public void onDenied() {
                    // The refusal toast and the default-city lookup appear only when no city has
                    // been chosen before.
                    if (ObjectUtils.isEmpty(SpUtils.getString("choose_city", null))) {
                        ToastUtils.showLong(getString(R.string.location_refused) + defaultCity);
                        fetchCityList(defaultCity, false);
                    }
                    Log.e("MainActivity", "getCityList515spCity===>" + defaultCity);
                }
            }, "android.permission-group.LOCATION");
        }
    }

    /**
     * When the intent carries a non-empty "summary" extra, its hpType, webUrl and msgId extras are
     * packed into a message with fixed title and content and broadcast to XGClickMsgReceiver under
     * the "push" key.
     */
    private void forwardPushMessage() {
        if (PhoneUtils.hasText(getIntent().getStringExtra("summary"))) {
            String summary = getIntent().getStringExtra("summary");
            String hpType = getIntent().getStringExtra("hpType");
            String url = getIntent().getStringExtra("webUrl");
            String id = getIntent().getStringExtra("msgId");
            PayLoad payLoad = new PayLoad(hpType, url, id);
            GTMessage gtMessage = new GTMessage("厂商推送标题", "厂商推送内容", payLoad);
            Logger.d("gtMessage:" + "厂商" + summary + "类型" + hpType + "链接" + url + "消息id" + id);
            Logger.d("gtMessage:" + gtMessage);
            Intent intent = new Intent(this, XGClickMsgReceiver.class);
            intent.putExtra("push", gtMessage);
            sendBroadcast(intent);
        }
    }

    /**
     * Fetches the server's city list, replaces the city cache with it and passes it to matchCity
     * together with the requested name; byLocation becomes matchCity's GPS flag.
     */
    private void fetchCityList(final String latCity, boolean byLocation) {
        Log.e("MainActivity", "521===>" + latCity);
        CityDao cityDao = new CityDao(getDatabaseHelper());
        cityDao.queryAll();
        HashMap<String, String> params = new HashMap<>();

        HttpClient.request(ApiUrls.getHost() + ApiUrls.queryCityList, this, params, new HttpCallback<BaseResponse<List<CityEntity>>>() {
            @Override
            public void onFailure(String code, String error) {
                // Both callbacks return early once the views are gone, so no dialog is built for a
                // destroyed screen.
                if (mTvHome == null) {
                    return;
                }
                MainActivity.this.handleApiError(code, error);
                // When no city was ever chosen, an empty name and list are passed on, which always
                // leads to matchCity's not-available dialog.
                if (ObjectUtils.isEmpty(SpUtils.getString("choose_city", null))) {
                    matchCity("", new ArrayList<>(), false);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<CityEntity>> response, Call call, Response response2) {
                Log.e("cityList", "onSuccess==>" + response);
                if (mTvHome == null) {
                    return;
                }
                if (response.data == null) {
                    // A null list is treated as empty, so the cache is still cleared and matchCity
                    // shows the not-available dialog.
                    response.data = new ArrayList<>();
                }
                // The cache is cleared before the fresh rows are written, so it matches the latest
                // response exactly.
                cityDao.deleteAll();
                for (CityEntity data : response.data) {
                    cityDao.createOrUpdate(data);
                    if (latCity.equals(data.cityname)) {
                        cityId = String.valueOf(data.cityid);
                    }
                }
                matchCity(latCity, response.data, byLocation);
            }
        });
    }

    /**
     * Looks for a server city whose name equals the requested one with the 市 suffix removed. When
     * none matches, a dialog offers the city picker. When a city matches, a GPS result asks
     * whether to switch, and any other request stores and broadcasts the city.
     */
    private void matchCity(String finalLatCity, List<CityEntity> cityList, boolean ifGPS) {
        String match = "";
        for (CityEntity legalCity : cityList) {

            String city = finalLatCity.replace("市", "");

            String cityName = legalCity.cityname;
            if (cityName == null) {
                continue;
            }

            if (cityName.equals(city)) {
                match = legalCity.cityname;
                break;
            }
        }

        // Reached for an empty requested name too, since no list entry can match it.
        if (match.trim().length() == 0) {
            CommonDialog.create(MainActivity.this).showContent("提示",
                    "您所在的城市" + finalLatCity + "\n正在马不停蹄建设中，请选择其他城市逛逛吧！",
                    "", "忽略",
                    "选择城市", false, new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Both buttons store and broadcast the default city only when none was
                            // chosen before; confirm then opens CityChooseActivity, while cancel
                            // shows a toast naming the default.
                            if (ObjectUtils.isEmpty(SpUtils.getString("choose_city", null))) {
                                SpUtils.putString("choose_city", defaultCity);
                                RxBus.getInstance().post(new CityChooseEvent(defaultCity, ""));
                                isCityRequesting.set(false);
                            }
                            startActivity(new Intent(MainActivity.this, CityChooseActivity.class));
                        }

                        @Override
                        public void cancel() {
                            if (ObjectUtils.isEmpty(SpUtils.getString("choose_city", null))) {
                                ToastUtils.showLong("使用默认城市名：" + defaultCity);
                                SpUtils.putString("choose_city", defaultCity);
                                RxBus.getInstance().post(new CityChooseEvent(defaultCity, ""));
                                isCityRequesting.set(false);
                            }
                        }
                    });
        } else {
            String returnCity = match;
            if (ifGPS) {
                // Shown when the located city differs from the stored one; it names both cities,
                // and only the confirm button changes anything.
                CommonDialog.create(this).showContent("提示", "您正在浏览的城市是" + SpUtils.getString("choose_city", null) + "\n" + "当前定位城市是" + finalLatCity + "\n" + "是否切换？", "",
                        "取消", "切换", false, new CommonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The located name is written first, then choose_city ends with
                                // the matched list name, which is the value broadcast in the
                                // CityChooseEvent.
                                SpUtils.putString("choose_city", finalLatCity);
                                SpUtils.putString("global_city_name", finalLatCity);
                                SpUtils.putString("latitude", latitude + "");
                                SpUtils.putString("longitude", longitude + "");
                                SpUtils.putString("areaIDReturn", "");
                                SensorsDataAPI.sharedInstance().setGPSLocation(latitude, longitude);
                                Log.e("MainActivity", "getCityList425def===>" + finalLatCity);
                                Logger.i("定位成功，latitude：" + latitude + "  longitude：" + longitude + "  city：" + finalLatCity);
                                SpUtils.putString("choose_city", returnCity);
                                RxBus.getInstance().post(new CityChooseEvent(returnCity,""));
                                isCityRequesting.set(false);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }

            if (!ifGPS) {
                // Keeps an already stored city in preference to the requested name, then
                // re-broadcasts it so listeners learn the current city.
                String city = SpUtils.getString("choose_city", finalLatCity);
                SpUtils.putString("choose_city", city);
                RxBus.getInstance().post(new CityChooseEvent(city,""));
                isCityRequesting.set(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onLocationReceived(BDLocation bdLocation, String city, double lat, double lon) {
        // Moved to the main thread because the callback may come from the location client's thread
        // and the dialogs and view checks below need the UI thread.
        runOnUiThread(() -> {
            latitude = lat;
            longitude = lon;
            SpUtils.putString("gps_country", bdLocation.getCountry());
            SpUtils.putString("gps_province", bdLocation.getProvince());
            SpUtils.putString("gps_city", bdLocation.getCity());
            SpUtils.putString("gps_city_code", bdLocation.getCityCode());
            SpUtils.putString("gps_area", bdLocation.getAddress().district);
            SpUtils.putString("gps_street", bdLocation.getStreet());
            SpUtils.putString("gps_address", bdLocation.getAddress().address);
            // The same coordinates are stored under both the gps and js keys.
            SpUtils.putString("gps_latitude", latitude  + "");
            SpUtils.putString("gps_longitude", longitude  + "");

            SpUtils.putString("js_latitude", latitude  + "");
            SpUtils.putString("js_longitude", longitude  + "");
            String spCity = SpUtils.getString("choose_city", null);
            Log.e("MainActivity", "getCityList425spCity===>" + city);
            // An empty city name from the location result leaves the city selection alone.
            if (StringUtils2.isNotEmpty(city)) {
                // With no stored city the located one is looked up directly; with a different
                // stored city the lookup runs in GPS mode so the user is asked before switching,
                // and an equal name does nothing.
                if (ObjectUtils.isEmpty(spCity)) {
                    fetchCityList(city.replace("市", ""), false);
                } else if (ObjectUtils.isNotEmpty(spCity)) {
                    if (!city.replace("市", "").equals(spCity)) {
                        String returnCity = city.replace("市", "");
                        fetchCityList(returnCity, true);
                    }
                }
            }
        });
    }

    /**
     * Reports the use-app task to the presenter once the 10 minute timer fires, passing TAG rather
     * than the activity as the first argument.
     */
    private class UseAppTimerTask extends TimerTask {
        @Override
        public void run() {
            finishTaskPresenter.finishTask(TAG, FinishTaskPresenter.EVENT_KEY.USE_APP, false);
        }
    }
}
