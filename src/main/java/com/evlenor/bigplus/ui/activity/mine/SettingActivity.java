/*
 * Runs the settings screen. It shows the cached-data size and the app version, shows the logout
 * and account-cancellation rows only when stored login data exists, and sends each row click to a
 * screen, a confirmation dialog or a network call. Rows that need a signed-in user either open at
 * once or register a LogicCodeBlock listener that opens them when a matching state code comes
 * back. logout and checkVersion go through HttpClient. A LoginEvent subscription made in
 * setListeners shows the account rows again, and onDestroy disposes it.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.event2.AppEvents;
import com.evlenor.bigplus.event.login.LoginEvent;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.mine.VersionInfoEntity;
import com.evlenor.bigplus.services.VersionUpdateService;
import com.evlenor.bigplus.ui.activity.service.CheckInActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.LogicCodeBlock;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.MessageDialog;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.AppUtils;
import com.evlenor.bigpluslib.utils.CacheUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {
    /**
     * A reference to this activity, used inside callbacks and for cache lookups.
     */
    Activity activity = this;
    @BindView(R.id.backLogin)
    TextView backLogin;

    @BindView(R.id.cancel_account)
    LinearLayout cancelAccount;

    @BindView(R.id.cleardata_txt)
    TextView cleardataTxt;

    @BindView(R.id.associated_account)
    LinearLayout mLlAssociatedAccount;

    @BindView(R.id.setting_updata_text)
    TextView setting_setting_updata_text;

    @BindView(R.id.version_txt)
    TextView versionTxt;

    /**
     * Text of the last computed cache size; null until a lookup succeeds.
     */
    String cacheSize;

    /**
     * Set by checkVersion's success callback and read again when the update dialog's action runs.
     */
    VersionInfoEntity versionInfo;
    /**
     * Installed version code, stored before the request so the callback can compare against it.
     */
    int localVersion;

    CommonDialog dialog;

    /**
     * RxBus subscription to LoginEvent; disposed in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
    }

    @SuppressLint("CheckResult")
    @Override
    protected void setListeners() {
        super.setListeners();
        // Any LoginEvent shows the account rows; the event's contents are not read.
        disposable = RxBus.getInstance().toObservable(LoginEvent.class)
                .subscribe(event -> showAccountViews(event));
    }

    @Override
    protected void initData() {
        // The stored login data object decides whether account-only rows are shown: null hides
        // both the logout row and the cancellation row.
        UserDataEntity mUserData = (UserDataEntity) SpUtils.getObject(SpUtils.loginUserDataKey);
        Log.e("mUserData", "mUserData===" + mUserData);
        if (mUserData == null) {
            backLogin.setVisibility(View.GONE);
            cancelAccount.setVisibility(View.GONE);
        } else {
            backLogin.setVisibility(View.VISIBLE);
            cancelAccount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
        // If the size lookup throws, cacheSize keeps its earlier value, which is null on the first
        // load, and the label is still set from it.
        try {
            cacheSize = CacheUtils.getTotalCacheSize(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cleardataTxt.setText("缓存 " + cacheSize);
        // The version label uses the version name, while checkVersion compares version codes.
        String versionName = AppUtils.getVersionName(context);
        versionTxt.setText("版本 " + versionName);
    }

    /**
     * The null checks keep the handler from touching views that are not bound when an event
     * arrives.
     */
    private void showAccountViews(LoginEvent event) throws Exception {
        if (backLogin != null) {
            backLogin.setVisibility(View.VISIBLE);
        }
        if (cancelAccount != null) {
            cancelAccount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every branch first records the click for the settings page through SensorDataHelper, then
     * acts.
     */
    @OnClick({R.id.about_rl, R.id.feedback_rl, R.id.backLogin, R.id.clear_cache_rl, R.id.recommend_rl, R.id.version_rl, R.id.wLayout, R.id.password_rl, R.id.email_address_rl, R.id.associated_account, R.id.cancel_account, R.id.checkInView})
    protected void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            //关于我们
            case R.id.about_rl:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SETTINGS_PAGE.getPageName(), "关于我们", "关于我们");
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            //意见反馈
            case R.id.feedback_rl:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SETTINGS_PAGE.getPageName(), "意见反馈", "意见反馈");
                startActivity(new Intent(context, FeedBackActivity.class));
                break;
            //修改Email
            case R.id.email_address_rl:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SETTINGS_PAGE.getPageName(), "修改邮箱", "修改邮箱");
                // When requireLogin returns false, the listener below opens the email screen only
                // if the callback carries the EmailAddress state code; other codes are ignored.
                if (NavigationUtils.requireLogin(LogicCodeBlock.LogicState.EmailAddress.value)) {
                    ActivityUtils.startActivity(EmailAddressActivity.class);
                } else {
                    LogicCodeBlock.getInstance().setNextListener(code -> {
                        if (code == LogicCodeBlock.LogicState.EmailAddress.value) {
                            ActivityUtils.startActivity(EmailAddressActivity.class);
                        }
                    });
                }
                break;
            //修改密码
            case R.id.password_rl:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SETTINGS_PAGE.getPageName(), "修改密码", "修改密码");
                // checkLogin comes from the base class. The stored mobile number is passed on so
                // the reset screen opens with it prefilled.
                if (checkLogin()) {
                    RetrievePasswordActivity.start(this, AppApplication.userData.getMobile());
                }
                break;
            case R.id.associated_account:
                //关联账号
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SETTINGS_PAGE.getPageName(), "关联帐号", "关联帐号");
                if (NavigationUtils.requireLogin(LogicCodeBlock.LogicState.ASSOCIATE_ACCOUNT.value)) {
                    ActivityUtils.startActivity(AssociatedAccountActivity.class);
                } else {
                    LogicCodeBlock.getInstance().setNextListener(code -> {
                        if (code == LogicCodeBlock.LogicState.ASSOCIATE_ACCOUNT.value) {
                            ActivityUtils.startActivity(AssociatedAccountActivity.class);
                        }
                    });
                }
                break;
            //注销账号
            case R.id.cancel_account:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SETTINGS_PAGE.getPageName(), "注销账号", "注销账号");
                // Uses the ASSOCIATE_ACCOUNT state code, the same one as the associated-account
                // row, so a callback with that code opens the cancellation screen from here.
                if (NavigationUtils.requireLogin(LogicCodeBlock.LogicState.ASSOCIATE_ACCOUNT.value)) {
                    ActivityUtils.startActivity(CancellationAccountActivity.class);
                } else {
                    LogicCodeBlock.getInstance().setNextListener(code -> {
                        if (code == LogicCodeBlock.LogicState.ASSOCIATE_ACCOUNT.value) {
                            ActivityUtils.startActivity(CancellationAccountActivity.class);
                        }
                    });
                }
                break;
            //我的地址
            case R.id.wLayout:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SETTINGS_PAGE.getPageName(), "我的地址", "我的地址");
                if (checkLogin()) {
                    // Opens the address screen with three empty string arguments.
                    AddressActivity.start(this, "", "", "");
                }
                break;

            //退出登录
            case R.id.backLogin:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SETTINGS_PAGE.getPageName(), "退出登录", "退出登录");
                // A new dialog replaces the field on each click, so cancel dismisses the one most
                // recently created.
                dialog = new CommonDialog(context);
                String title = "退出登录";
                String content = "您确定退出登录吗？";
                String cancelText = "取消";
                String confirmText = "确定";
                // Confirm runs logout; cancel only dismisses the dialog and leaves the login state
                // as it is.
                dialog.showWithoutSubTitle(title, content, cancelText, confirmText, true, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        logout();
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }
                });
                break;
            //清理缓存
            case R.id.clear_cache_rl:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SETTINGS_PAGE.getPageName(), "清理缓存", "清理缓存");
                dialog = new CommonDialog(context);
                String title2 = "您确定清空缓存吗？";
                String content2 = "";
                String cancelText2 = "取消";
                String confirmText2 = "确定";
                // Confirm clears the cache and refreshes the size label.
                dialog.showWithoutSubTitle(title2, content2, cancelText2, confirmText2, true, new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        clearCache();
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }
                });
                break;
            //推荐给好友
            case R.id.recommend_rl:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SETTINGS_PAGE.getPageName(), "推荐给好友", "推荐给好友");
                intent = new Intent(context, RecommendActivity.class);
                startActivity(intent);
                break;
            //版本更新
            case R.id.version_rl:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SETTINGS_PAGE.getPageName(), "版本更新", "版本更新");
                checkVersion();
                break;
            //H5 入住认证
            case R.id.checkInView:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.SETTINGS_PAGE.getPageName(), "入住认证", "入住认证");
                if (NavigationUtils.requireLogin(LogicCodeBlock.LogicState.H5_CHECK_IN.value)) {
                    intent = new Intent(SettingActivity.this, CheckInActivity.class);
                    startActivity(intent);
                } else {
                    // onCheckInState opens the check-in page only when the callback code is
                    // H5_CHECK_IN.
                    LogicCodeBlock.getInstance().setNextListener(code -> onCheckInState(code));
                }
                break;
            default:
                break;
        }
    }

    private void onCheckInState(int code) {
        if (code == LogicCodeBlock.LogicState.H5_CHECK_IN.value) {
            Intent intent = new Intent(SettingActivity.this, CheckInActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Sends the stored token, or an empty string if none is stored, to the logout endpoint, tagged
     * with this class name. On error nothing local changes. On success the local login state is
     * cleared first, then the analytics SDKs are signed out and the screen closes. Only after that
     * are LoginEvent and AppEvents posted, so their listeners see the signed-out state.
     */
    public void logout() {
        HashMap<String, String> maps = new HashMap<>();
        String token = SpUtils.getString(SpUtils.loginTokenKey, "");
        String tag = getClass().getName();
        maps.put("token", token);
        String url = ApiUrls.getHost() + ApiUrls.logout;
        HttpClient.request(url, tag, maps, new HttpCallback<BaseResponse<Object>>() {
            @Override
            public void onError(String code, String msg) {
                handleApiError(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<Object> objectBaseResponse, Call call, Response response) {
                NavigationUtils.resumePush(SettingActivity.this);
                String s = String.valueOf(objectBaseResponse.data);
                //清空登录数据
                SpUtils.clearLoginData();
                // Resets the profile-completion flag along with the other login data.
                SpUtils.putBoolean("info_complete", false);
                AppApplication.userData = null;
                //退出登录
                SensorsDataAPI.sharedInstance().logout();
                MobclickAgent.onProfileSignOff();
                activity.finish();

                RxBus.getInstance().post(new LoginEvent());
                RxBus.getInstance().post(new AppEvents());

            }
        });
    }

    public void checkVersion() {
        String versionName = AppUtils.getVersionName(context);//APP版本名称
        int versionCode = AppUtils.getVersionCode(context);//APP版本号
        localVersion = versionCode;
        HashMap<String, String> params = new HashMap<>();
        params.put("appType", "1");
        // appType "1" goes with the request. The response's integer version is compared with the
        // local version code, not with the version name.
        HttpClient.request(ApiUrls.getHost() + ApiUrls.checkVersion, TAG, params, new HttpCallback<BaseResponse<VersionInfoEntity>>() {
            @Override
            public void onError(String code, String msg) {
                handleApiError(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<VersionInfoEntity> objectBaseResponse, Call call, Response response) {
                versionInfo = objectBaseResponse.data;
                int version = versionInfo.getVersion();
                // For example, local code 12 and server version 13 show the update dialog, while
                // 13 and 13 show the already-latest toast.
                if (localVersion < version) {
                    String mes = versionInfo.getDescribe();
                    // Turns the two-character sequence backslash-n in the server text into real
                    // line breaks.
                    mes = mes.replace("\\n", "\n");
                    // A forced-update value of 1 is passed to the dialog as true; any other value
                    // is passed as false.
                    MessageDialog.create(SettingActivity.this, versionInfo.getIsForecdUpdate() == 1)
                            .showMessage("V" + versionInfo.getVersionName(), mes,
                                    new MessageDialog.ActionListener() {
                                        @Override
                                        public void onAction() {
                                            // The download starts only after the storage
                                            // permission group is granted. A denial shows a toast
                                            // and starts nothing.
                                            requestPermissions(new PermissionCallback() {
                                                @Override
                                                public void onDenied() {
                                                    ToastUtils.showLong(R.string.please_open_storage_permission);
                                                }

                                                @Override
                                                public void onGranted() {
                                                    ToastUtils.showShort("开始更新...");
                                                    Intent intent = new Intent(context, VersionUpdateService.class);
                                                    // VersionUpdateService receives the download address
                                                    // under the "url" extra.
                                                    intent.putExtra("url", versionInfo.getUpdateUrl());
                                                    context.startService(intent);
                                                }

                                            }, Manifest.permission_group.STORAGE);
                                        }
                                    });
                } else {
                    ToastUtils.showShort("已经是最新版本了...");
                }
            }
        });

    }

    /**
     * The size is recomputed right after clearing so the label reflects what remains. If that
     * lookup throws, the previous size text is shown.
     */
    public void clearCache() {
        CacheUtils.clearAllCache(context);
        try {
            cacheSize = CacheUtils.getTotalCacheSize(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cleardataTxt.setText("缓存" + cacheSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the LoginEvent subscription so it no longer calls into this activity after
        // destruction.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
