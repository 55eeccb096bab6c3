/*
 * Runs the launch screen. It first requires the privacy policy to be accepted, then initializes
 * the SDKs and network client, shows an optional ad image, and counts down before moving on.
 * initData goes straight to initSdks when the stored agreement flag is set; otherwise it shows
 * PrivacyPolicyDialog, whose confirm performs the same setup and whose cancel exits the app.
 * initSdks ends by starting a countdown that, at zero, opens GuideActivity on a first launch or
 * otherwise calls jumpToTargetPage, which picks screens from a push message in the intent. Tapping
 * the ad or the countdown label navigates early and sets clicked, so the countdown does not
 * navigate a second time.
 */
package com.evlenor.bigplus.ui.activity.others;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.channel.core.reader.ChannelReader;

import com.baidu.mapapi.SDKInitializer;
import com.evlenor.bigplus.AppHelper;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.others.GTMessage;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.services.SyncDataService;
import com.evlenor.bigplus.ui.activity.mine.GuideActivity;
import com.evlenor.bigplus.ui.activity.mine.MyCouponActivity;
import com.evlenor.bigplus.ui.activity.mine.MyMessageDetailActivity;
import com.evlenor.bigplus.ui.activity.mine.MyStoredCardActivity;
import com.evlenor.bigplus.ui.activity.service.PayBillsActivity;
import com.evlenor.bigplus.ui.activity.show.ShowDetailActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.ShareHelper;
import com.evlenor.bigplus.weiget.PrivacyPolicyDialog;
import com.evlenor.bigpluslib.BaseApplication;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.data.http.interceptor.HttpLoggingInterceptor;
import com.evlenor.bigpluslib.network.client.HttpClientHelper;
import com.evlenor.bigpluslib.network.client.https.HttpsUtils;
import com.evlenor.bigpluslib.startup.LibInitializer;
import com.evlenor.bigpluslib.utils.ApiSigner;
import com.evlenor.bigpluslib.utils.AppActivityManager;
import com.evlenor.bigpluslib.utils.CrashHandler;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.mob.MobSDK;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

@SensorsDataIgnoreTrackAppViewScreen
public class SplashActivity extends BaseActivity {

    @BindView(R.id.mIVSplash)
    protected ImageView mIVSplash;
    @BindView(R.id.mTVTime)
    protected TextView mTVTime;
    @BindView(R.id.ll_bottom_icon)
    protected RelativeLayout llBottomIcon;
    private boolean isFirst;
    /**
     * Seconds left before leaving; startCountdown lowers it by one each second, from 3 down to 0,
     * where navigation happens.
     */
    private int countdown = 3;
    /**
     * Static, so it is reachable through the class; initData fills it from stored login data, and
     * it stays null when nothing of that type is stored.
     */
    public static UserDataEntity userData = null;
    /**
     * Ad data read from storage in showAdImage; while it is null, a tap on the image is ignored.
     */
    private ChannelDataEntity.ChannelDataBean channelData;
    private String urlData;

    /**
     * Set when the ad image or the skip label is tapped, so the countdown reaching 0 does not start a second
     * navigation.
     */
    private AtomicBoolean clicked = new AtomicBoolean(false);

    /**
     * Push payload taken from the intent's "push" extra once setup starts; null sends
     * jumpToTargetPage straight to MainActivity.
     */
    private GTMessage gtMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    private void showAdImage() {
        Object imgObject = SpUtils.getObject("splash_msg");
        String imgUrl = "";
        String bigImgUrl = "";
        File file = null;
        // Anything other than a stored ChannelDataBean leaves both URLs empty, so neither branch
        // below runs and no ad is shown.
        if (imgObject != null && imgObject instanceof ChannelDataEntity.ChannelDataBean) {
            channelData = (ChannelDataEntity.ChannelDataBean) imgObject;
            imgUrl = channelData.getImgLocalFilePath();

            bigImgUrl = channelData.getTypeImg();
            urlData = NavigationUtils.toApiUrl(channelData.getUrl());
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            file = new File(imgUrl);
        }
        // A non-empty local file is preferred, and the remote image URL is used only when no such
        // file exists. Either way the image gets a bottom margin of a third of the screen height,
        // for example 1920 * 2 / 6 = 640 pixels, and the skip label is shown.
        if (!TextUtils.isEmpty(imgUrl) && file != null && file.exists() && file.length() > 0) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mIVSplash.getLayoutParams();
            linearParams.bottomMargin = ScreenUtils2.getScreenHeight((Activity) context) * 2 / 6;
            mIVSplash.setLayoutParams(linearParams);
            ImageLoader2.loadFile(context, file, mIVSplash, R.mipmap.loading_icon_placeholder, R.mipmap.loading_icon_placeholder);
            mTVTime.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(bigImgUrl)) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mIVSplash.getLayoutParams();
            linearParams.bottomMargin = ScreenUtils2.getScreenHeight((Activity) context) * 2 / 6;
            mIVSplash.setLayoutParams(linearParams);
            ImageLoader2.loadUrl(getApplicationContext(), bigImgUrl, mIVSplash, R.mipmap.loading_icon_placeholder, R.mipmap.loading_icon_placeholder);
            mTVTime.setVisibility(View.VISIBLE);
        }
    }

    private void startCountdown() {
        // Stops the loop once mTVTime is null, so a pending callback then does nothing.
        if (mTVTime == null) {
            return;
        }
        // The label is rewritten on every step with the remaining seconds followed by a fixed
        // suffix.
        mTVTime.setText(String.valueOf(countdown + "s\u8df3\u8fc7"));
        // Each step schedules the next one second later on the label's message queue. Starting
        // from 3, the label shows 3, 2, 1 and 0, and navigation follows after about three seconds.
        if (countdown > 0) {
            mTVTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countdown--;
                    startCountdown();
                }
            }, 1000l);
        } else {
            // A tap has already navigated and finished the activity, so the countdown must not
            // open a second screen.
            if (clicked.get()) {
                return;
            }
            if (isFirst) {
                startActivity(new Intent(context, GuideActivity.class));
                // Clearing the flag makes later launches skip the guide.
                SpUtils.putBoolean("frist_login2", false);
            } else {
                jumpToTargetPage();
            }
            finish();
        }
    }

    private void jumpToTargetPage() {
        // Each push branch starts MainActivity first with startActivities, so the target opens on
        // top of it and going back from the target lands on MainActivity. hpType values "3", "6"
        // and "7" share the message detail screen, and an unknown value opens MainActivity alone.
        if (gtMessage != null) {
            if (StringUtils2.isEqual(gtMessage.getPayload().getHpType(), "1")) {
                Intent toServiceIntent = new Intent(context, PayBillsActivity.class);
                toServiceIntent.putExtra("formPush", true);
                startActivities(new Intent[]{new Intent(context, MainActivity.class), toServiceIntent});
            } else if (StringUtils2.isEqual(gtMessage.getPayload().getHpType(), "2")) {
                Intent toServiceIntent = new Intent(context, WebViewActivity.class);
                toServiceIntent.putExtra("extra_url", gtMessage.getPayload().getWebUrl());
                toServiceIntent.putExtra("extra_title", gtMessage.getTitle());
                toServiceIntent.putExtra("show_extra_title", false);
                startActivities(new Intent[]{new Intent(context, MainActivity.class), toServiceIntent});
            } else if (StringUtils2.isEqual(gtMessage.getPayload().getHpType(), "3") || StringUtils2.isEqual(gtMessage.getPayload().getHpType(), "6") || StringUtils2.isEqual(gtMessage.getPayload().getHpType(), "7")) {
                Intent toServiceIntent = new Intent(context, MyMessageDetailActivity.class);
                toServiceIntent.putExtra("extra_mymessage_id", gtMessage.getPayload().getMsgId());
                startActivities(new Intent[]{new Intent(context, MainActivity.class), toServiceIntent});
            } else if (StringUtils2.isEqual(gtMessage.getPayload().getHpType(), "4")) {
                startActivities(new Intent[]{new Intent(context, MainActivity.class), new Intent(context, MyCouponActivity.class)});
            } else if (StringUtils2.isEqual(gtMessage.getPayload().getHpType(), "5")) {
                startActivities(new Intent[]{new Intent(context, MainActivity.class), new Intent(context, MyStoredCardActivity.class)});
            } else {
                startActivity(new Intent(context, MainActivity.class));
            }
        } else {
            startActivity(new Intent(context, MainActivity.class));
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {

    }

    private void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Body-level request logging and the helper's extra OkHttp configuration are added only
        // when BaseApplication.isDebug is set.
        if (BaseApplication.isDebug) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("LogInterceptor");
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);

            loggingInterceptor.setColorLevel(Level.INFO);
            builder.addInterceptor(loggingInterceptor);
            AppHelper.helper.configureOkHttp(builder);
        }
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.connectTimeout(15, TimeUnit.SECONDS);
        // If building the SSL parameters throws, the exception is only printed and the client
        // keeps OkHttp's default TLS settings.
        try {
            HttpsUtils.SslParams sslParams = HttpsUtils.getSslSocketFactory();
            builder.sslSocketFactory(sslParams.sslSocketFactory,
                sslParams.trustManager);
            builder.hostnameVerifier(HttpsUtils.HOSTNAME_VERIFIER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The built client goes to HttpClientHelper together with the app's request interceptor
        // and a retry count of 0.
        HttpClientHelper.getInstance()
            .init(getApplication()).setOkHttpClient(builder.build()).setRequestInterceptor(new com.evlenor.bigplus.utils.RequestInterceptor()).setRetryCount(0);
    }

    private void initLogger() {
        // When isDebug is false nothing is logged (LogLevel.NONE); in debug everything is logged
        // with two method lines of call info.
        if (!BaseApplication.isDebug) {
            Logger.init("Logger").hideThreadInfo().methodCount(0).logLevel(LogLevel.NONE)
                .methodOffset(0);
        } else {
            Logger.init("Logger").methodCount(2).logLevel(LogLevel.FULL)
                .methodOffset(0);
        }
        Logger.i("Logger.open = " + BaseApplication.isDebug);
    }

    private void initSdks() {
        ApiSigner.init(getApplication(), ApiUrls.getHost());
        startService(new Intent(this, SyncDataService.class));
        initHttpClient();
        HttpClient.init(getApplication(), BaseApplication.isDebug);
        // The crash handler is installed only when isDebug is false.
        if (!BaseApplication.isDebug) {
            CrashHandler.getInstance().init(getApplication());
        }
        initLogger();
        SDKInitializer.initialize(getApplicationContext());
        SDKInitializer.setHttpsEnable(true);
        LibInitializer.init(getApplicationContext());
        NavigationUtils.initPush(this);
        initUmeng();
        Utils.init(getApplication());
        LogUtils.getConfig().setLogSwitch(false);
        AppHelper.helper.onAppCreate(getApplication());
        AppHelper.helper.onAppAttach(getApplication());
        ShareHelper.INSTANCE.init(getApplication());
        // On a first launch no ad is loaded, so channelData stays null and a tap on the image is
        // ignored.
        if (!isFirst) {
            showAdImage();
        }
        // The countdown starts last, so navigation can happen only after every initialization
        // above has run.
        startCountdown();
    }

    private void initUmeng() {
        // Reached only through initSdks, which runs only after the policy is accepted; the grant
        // is submitted before UMConfigure.init.
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
        UMConfigure.setLogEnabled(true);

        // The channel read for this package is passed when it is non-empty, otherwise null.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
            !TextUtils.isEmpty(ChannelReader.getChannel(this)) ?
                ChannelReader.getChannel(this) : null, UMConfigure.DEVICE_TYPE_PHONE, null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    private void showPrivacyDialog() {
        PrivacyPolicyDialog.create(this).showDialog(new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Storing the agreement sends the next launch down the direct path in initData;
                // the steps that follow repeat that path here.
                SPStaticUtils.put("agree_private_policy", true);
                MobSDK.submitPolicyGrantResult(true, null);
                // frist_login2 defaults to true, so a launch with nothing stored counts as the
                // first.
                isFirst = SpUtils.getBoolean("frist_login2", true);
                mIVSplash.setImageResource(R.mipmap.loading_icon_placeholder);
                gtMessage = (GTMessage) getIntent().getSerializableExtra("push");
                initSdks();
            }

            @Override
            public void cancel() {
                AppActivityManager.getInstance().exitApp();
            }
        });
    }

    @Override
    protected void initData() {
        setTitle(R.string.app_name);
        Object userDataObject = SpUtils.getObject(SpUtils.loginUserDataKey);
        if (userDataObject != null && userDataObject instanceof UserDataEntity) {
            userData = (UserDataEntity) userDataObject;
        }

        // The agreement flag is read and written through SPStaticUtils, while the first-launch
        // flag goes through SpUtils, so each flag must stay on its own store.
        boolean agreeOld = SPStaticUtils.getBoolean("agree_private_policy", false);
        if (agreeOld) {
            isFirst = SpUtils.getBoolean("frist_login2", true);
            mIVSplash.setImageResource(R.mipmap.loading_icon_placeholder);
            gtMessage = (GTMessage) getIntent().getSerializableExtra("push");
            initSdks();
        } else {
            showPrivacyDialog();
        }
    }

    /**
     * ViewOnClickEvent
     *
     * @param view view
     */
    @OnClick({R.id.mIVSplash, R.id.mTVTime})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIVSplash: {
                // Without ad data the tap is ignored and the countdown carries on.
                if (channelData == null) {
                    return;
                }
                // clicked is set before navigating, so the pending countdown step exits instead of
                // opening another screen.
                clicked.set(true);
                // "link" opens the ad's URL in WebViewActivity and "article" opens
                // ShowDetailActivity with the ad's id, each on top of MainActivity; any other type
                // falls back to the push routing.
                if ("link".equals(channelData.getType())) {
                    Intent toServiceIntent = new Intent(context, WebViewActivity.class);
                    toServiceIntent.putExtra("extra_url", urlData);
                    toServiceIntent.putExtra("show_extra_title", false);
                    startActivities(new Intent[]{new Intent(context, MainActivity.class), toServiceIntent});
                } else if ("article".equals(channelData.getType())) {
                    Intent toServiceIntent = new Intent(context, ShowDetailActivity.class);
                    toServiceIntent.putExtra("title", "\u6587\u7ae0\u8be6\u60c5");
                    toServiceIntent.putExtra("id", channelData.getId());
                    startActivities(new Intent[]{new Intent(context, MainActivity.class), toServiceIntent});
                } else {
                    jumpToTargetPage();
                }
                finish();
            }
            break;
            case R.id.mTVTime: {
                clicked.set(true);
                // The skip label applies the same first-launch rule as the countdown's end,
                // without waiting.
                if (isFirst) {
                    startActivity(new Intent(context, GuideActivity.class));
                    SpUtils.putBoolean("frist_login2", false);
                } else {
                    jumpToTargetPage();
                }
                finish();
            }
            break;
        }
    }
}
