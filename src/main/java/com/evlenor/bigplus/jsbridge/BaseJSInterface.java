/*
 * Bridge object exposed to a WebView page. Its @JavascriptInterface methods take a data string and
 * a jsKey that names a JavaScript function, act on the hosting activity (sharing, photos, titles,
 * navigation, closing) and answer by loading a javascript: URL that calls jsKey with one
 * single-quoted string built by toJsString. Bridge calls arrive off the main thread, so UI work is
 * moved there either by subscribing to the shared observable or by runOnUiThread. Share and photo
 * requests store their jsKey in fields, so that later native callbacks such as
 * shareSuccessCallback and takeAndSelectSuccessCallback know which function to call.
 */
package com.evlenor.bigplus.jsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.api.UserApi;
import com.evlenor.bigplus.event2.SwitchTabEvent;
import com.evlenor.bigplus.event.common.WebViewClosedEvent;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.others.JsLoadPageEntity;
import com.evlenor.bigplus.entity.others.JsShareEntity;
import com.evlenor.bigplus.entity.others.JsTitleEntity;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.activity.house.RentNewActivity;
import com.evlenor.bigplus.ui.activity.mine.FriendsAndMeNewActivity;
import com.evlenor.bigplus.ui.activity.mine.MyCouponActivity;
import com.evlenor.bigplus.ui.activity.mine.MyIntegralActivity;
import com.evlenor.bigplus.ui.activity.mine.RegisterActivity;
import com.evlenor.bigplus.ui.activity.mine.UserInfoEditActivity;
import com.evlenor.bigplus.ui.activity.others.ActivityWebViewActivity;
import com.evlenor.bigplus.ui.activity.others.CityChooseActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.utils.LogicCodeBlock;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.json.JsonUtils;
import com.evlenor.bigpluslib.utils.QrCodeUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class BaseJSInterface {

    String TAG = "BaseJSInterface";

    /**
     * Built in init. Each subscribe emits one empty string on an io thread and delivers it on the
     * main thread, so subscribing is used here only to run a Consumer on the UI thread.
     */
    public Observable observable;
    protected WebView mWebView;
    protected Activity mActivity;

    //跳转页面参数
    private static final String LOGIN_PAGE = "loginPage";
    /**
     * Page ids compared against JsLoadPageEntity.pageId in loadPage, which maps them in this order
     * to type codes 0 through 9.
     */
    private static final String REGISTER_PAGE = "registerPage";
    private static final String HOME_PAGE = "homePage";
    private static final String CHECKIN_PAGE = "checkinPage";
    private static final String COUPON_PAGE = "couponPage";
    private static final String HOUSE_LIST_PAGE = "houseListPage";
    private static final String HOUSE_DETAIL_PAGE = "houseDetailPage";
    private static final String MY_RECOMMEND_PAGE = "recommendPage";
    private static final String SELECT_CITY_PAGE = "selectCityPage";
    private static final String MY_INTEGRAL_PAGE = "integralTaskPageView";


    /**
     * jsKey of the latest showShareView or setupShareConfigure call. shareSuccessCallback calls
     * this function, so a later call replaces the target of an earlier one.
     */
    private String shareFuncName;
    /**
     * jsKey of the latest takeAndSelectPhoto or takeImgPhotoNew call. Both photo flows share it,
     * and takeAndSelectSuccessCallback and takePhoneSuccessCallback both answer to it.
     */
    private String takePhoneFuncName;

    public BaseJSInterface(Activity activity, WebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
        // init has to run here, because every method that subscribes to observable needs it built.
        init();
    }

    public void init(){
        // The source never completes and emits once per subscription, so each subscriber receives
        // exactly one value and a new subscription emits again.
        observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                e.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取定位信息
     */
    @JavascriptInterface
    public void gpsLocationInfo(String data, String jsKey){
        // Reads nine stored location values, each an empty string when absent, and sends them to
        // jsKey as one JSON object; the data argument is not used.
        String country = SpUtils.getString("gps_country", "");
        String province = SpUtils.getString("gps_province", "");
        String city = SpUtils.getString("gps_city", "");
        String cityCode = SpUtils.getString("gps_city_code", "");
        String area = SpUtils.getString("gps_area", "");
        String street = SpUtils.getString("gps_street", "");
        String address = SpUtils.getString("gps_address", "");
        String latitude = SpUtils.getString("gps_latitude", "");
        String longitude = SpUtils.getString("gps_longitude", "");

        GPSLocationInfo object  = new GPSLocationInfo(country, province, city, cityCode, area, street, address, latitude, longitude);
        sendJsonToJs(jsKey, object);
    }


    /**
     * 获取城市信息
     */
    @JavascriptInterface
    public void getCityInfoByCms(String data, String jsKey) {
        // Unlike gpsLocationInfo, the coordinates here come from the js_ prefixed keys, so the two
        // calls can report different positions.
        String chooseCity = SpUtils.getString("choose_city", "");
        String cityCode = SpUtils.getString("city_code", "");
        String cityId = SpUtils.getString("city_id", "");
        String latitude = SpUtils.getString("js_latitude", "");
        String longitude = SpUtils.getString("js_longitude", "");
        JsCityInfo object = new JsCityInfo(chooseCity, cityCode, cityId, latitude, longitude);

        sendJsonToJs(jsKey, object);
    }


    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public void getUserInfo(String data, String jsKey) {
        Object object = SpUtils.getObject(SpUtils.loginUserDataKey);

        // With no stored UserDataEntity, the caller's own data string is sent back to jsKey in
        // place of a user object. Otherwise the stored login token is copied onto the entity
        // before it is serialized, so the page receives the token along with the profile.
        if(object == null || !(object instanceof UserDataEntity)) {
            //需要登录
            //回调 JS
           sendJsonToJs(jsKey, data);
        }else {
            UserDataEntity entity = (UserDataEntity) object;
            entity.setToken(SpUtils.getString(SpUtils.loginTokenKey, ""));
            sendJsonToJs(jsKey, entity);
        }
    }

    /**
     * 展示分享视图
     */
    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void showShareView(final String data, String jsKey) {
        // Stored before the hop to the main thread, so that shareSuccessCallback can later answer
        // this page.
        shareFuncName = jsKey;

        Log.e(TAG, "showShareView ");
        observable.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if(mActivity != null) {
                    // Parsing happens on the main thread inside the consumer. An activity that is
                    // neither of the two web view types gets no share view.
                    JsShareEntity jsShareEntity = JsonUtils.fromJson(data, JsShareEntity.class);

                    // ActivityWebViewActivity is checked first and always converts imageUrl. The
                    // WebViewActivity branch converts it only when it is non-empty and otherwise
                    // passes an empty string.
                    if (mActivity instanceof ActivityWebViewActivity) {
                        String imageUrl = jsShareEntity.imageUrl;
                        imageUrl = NavigationUtils.toImageUrl(imageUrl);

                        ActivityWebViewActivity activityWebViewActivity = (ActivityWebViewActivity) mActivity;
                        activityWebViewActivity.initShareRight(jsShareEntity.content, imageUrl, jsShareEntity.title, jsShareEntity.url);
                    } else if (mActivity instanceof WebViewActivity) {
                        String imageUrl = "";
                        if (ObjectUtils.isNotEmpty(jsShareEntity.imageUrl)) {
                            imageUrl = jsShareEntity.imageUrl;
                            imageUrl = NavigationUtils.toImageUrl(imageUrl);
                        }
                        ((WebViewActivity) mActivity).shareContent(jsShareEntity.content, imageUrl, jsShareEntity.title, jsShareEntity.url, jsShareEntity.ifOnlyWeChat);
                    }
                }

            }
        });
    }


    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void setupNavTitle(final String param, String jsKey) {
        try {
            // The try covers only parsing and subscribing; the title update runs later on the main
            // thread, outside it.
            final JsTitleEntity jsTitleEntity = JsonUtils.fromJson(param, JsTitleEntity.class);
            observable.subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    System.out.println(jsTitleEntity.title);

                    if (mActivity instanceof WebViewActivity) {
                        ((WebViewActivity) mActivity).setPageTitle(jsTitleEntity.title);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置分享配置
     */
    @JavascriptInterface
    public void setupShareConfigure(String data, String jsKey) {
        shareFuncName = jsKey;
        // Unlike showShareView, this parses on the bridge thread and passes imageUrl through
        // toImageUrl even when it is empty.
        final JsShareEntity jsShareEntity = JsonUtils.fromJson(data, JsShareEntity.class);
        observable.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (mActivity instanceof WebViewActivity) {
                    ((WebViewActivity) mActivity).setShareAction(jsShareEntity.content, NavigationUtils.toImageUrl(jsShareEntity.imageUrl), jsShareEntity.title, jsShareEntity.url, jsShareEntity.ifOnlyWeChat);
                }
            }
        });
    }

    /*
       分享成功
     */
    public void shareSuccessCallback() {
        // Called from native code once sharing finishes. It calls the function stored in
        // shareFuncName with an empty string; a stored key onShared, for example, gives
        // javascript:onShared('').
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:" + shareFuncName + "('')");
                }
            }
        });
    }

    /**
     * 是否支持长按保存图片到本地
     *
     * @param isShow
     * @param jsKey
     */
    @JavascriptInterface
    public void showSaveImageConfigure(final String isShow, final String jsKey) {
        // Only the text false, in any letter case, turns saving off; any other value, null
        // included, turns it on. For example, FALSE disables saving and 0 enables it.
        observable.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (mActivity instanceof WebViewActivity) {
                    ((WebViewActivity) mActivity).setLongClickSaveEnabled(!"false".equalsIgnoreCase(isShow));
                }
            }
        });
    }

    /**
     * 隐藏分享
     */
    @JavascriptInterface
    public void closeNavShareConfigure(String data, String jsKey) {
        observable.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (mActivity instanceof WebViewActivity) {
                    ((WebViewActivity) mActivity).hideRightView();
                }
            }
        });
    }

    /**
     * 登录失效，重新登录
     */
    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void webLoginAgain(String data, String jsKey) {
        observable.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Session expiry is handled only by a WebViewActivity host; other hosts ignore the
                // call.
                if(mActivity instanceof WebViewActivity) {
                    ((WebViewActivity) mActivity).onSessionExpired();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void goFinishUserInfo(String data, String jsKey) {
        Log.e(TAG, "goFinishUserInfo ");
        observable.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if(mActivity != null) {
                    // Opens the profile edit screen from whichever activity hosts the bridge; data
                    // and jsKey are not used.
                    mActivity.startActivity(new Intent(mActivity, UserInfoEditActivity.class));
                }
            }
        });
    }


    /**
     * 拍照或者从图库中选择图片
     */
    @JavascriptInterface
    public void takeAndSelectPhoto(String data, String jsKey) {
        Log.e(TAG, "=======全民营销拍照和获取图片了了");

        // Shared with takeImgPhotoNew, so whichever request came last receives the photo result.
        takePhoneFuncName = jsKey;
        observable.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (mActivity instanceof WebViewActivity) {
                    ((WebViewActivity) mActivity).showPhotoPicker();
                }
            }
        });
    }

    /**
     * 拍照和选择图片成功后回调 JS
     */
    public <T> void takeAndSelectSuccessCallback(final T bean) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // bean is serialized to JSON on the UI thread and passed to the stored function as
                // one quoted string.
                String beanStr = JsonUtils.toJson(bean);
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:" + takePhoneFuncName + "(" + toJsString(beanStr) + ")");
                }
            }
        });
    }


    /**
     * 拍照
     */
    @JavascriptInterface
    public void takeImgPhotoNew(String data, String jsKey) {

        Log.e(TAG, "=======全民营销拍照了");
        takePhoneFuncName = jsKey;
        observable.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (mActivity instanceof WebViewActivity) {
                    ((WebViewActivity) mActivity).uploadCapturedPhoto();
                }
            }
        });
    }

    /**
     * 返回拍照KEY
     * @param <T>
     */
    public <T>void takePhoneSuccessCallback(String bean) {
        // Unlike takeAndSelectSuccessCallback, the string is passed without JSON serialization, so
        // a value abc arrives in JS as 'abc'.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:" + takePhoneFuncName + "(" + toJsString(bean) + ")");
                }

            }
        });
    }

    /**
     * 生成二维码
     * @param data
     * @param jsKey
     */
    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void getQrCodeContent(String data, String jsKey) {
        // Runs entirely on the calling bridge thread. The content field is encoded as a QR code of
        // size 120 with the logo drawable, written as JPEG to code.jpeg in the internal files
        // directory (each call overwrites it), and then uploaded.
        JsShareEntity jsShareEntity = JsonUtils.fromJson(data, JsShareEntity.class);
        Bitmap btMap = QrCodeUtils.createQrCodeWithLogo(jsShareEntity.content, 120, ImageUtils.getBitmap(R.drawable.logo));

        File headFileImg = new File(PathUtils.getInternalAppFilesPath() + "/code.jpeg");
        ImageUtils.save(btMap, headFileImg, Bitmap.CompressFormat.JPEG);
        // On success, response.data is converted with toImageUrl and returned; on failure, jsKey
        // receives an empty string. sendJsonToJsForString moves the call to the UI thread, so the
        // thread the upload reports on does not matter.
        UserApi.INSTANCE.uploadFile(headFileImg)
                .subscribe(response -> sendJsonToJsForString(jsKey, NavigationUtils.toImageUrl(response.data)),
                throwable -> sendJsonToJsForString(jsKey, ""),() ->{},disposable -> {});
    }

    /*
      关闭当前页
     */
    @SuppressLint("CheckResult")
    @JavascriptInterface
    public void closeWebview(String data, String jsKey) {
        observable.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Runs on the main thread through the observable; WebViewClosedEvent goes out on
                // RxBus before the activity finishes.
                RxBus.getInstance().post(new WebViewClosedEvent());
                mActivity.finish();
            }
        });
    }


    /**
     * H5页面跳转，可关闭当前页
     */
    @JavascriptInterface
    public void loadPage(String data, String jsKey) {
        // The whole dispatch runs on the UI thread. Parse and lookup failures, including a missing
        // pageId that makes the string switch throw, are caught and only printed.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mActivity != null) {
                    try {
                        JsLoadPageEntity jsLoadPageEntity = JsonUtils.fromJson(data, JsLoadPageEntity.class);
                        LogUtils.json("JsLoadPageEntity", JsonUtils.toJson(jsLoadPageEntity));


                        //页面跳转触发
                        String pageId = jsLoadPageEntity.pageId;
                        // -1 marks an unrecognised pageId; it matches no case below, so such a
                        // request does nothing.
                        int type = -1;

                        switch (pageId){
                            case LOGIN_PAGE:
                                type = 0;
                                break;

                            case REGISTER_PAGE:
                                type = 1;
                                break;
                            case HOME_PAGE:
                                type = 2;
                                break;
                            case CHECKIN_PAGE:
                                type = 3;
                                break;
                            case COUPON_PAGE:
                                type = 4;
                                break;
                            case HOUSE_LIST_PAGE:
                                type = 5;
                                break;
                            case HOUSE_DETAIL_PAGE:
                                type = 6;
                                break;
                            case MY_RECOMMEND_PAGE:
                                type = 7;
                                break;
                            case SELECT_CITY_PAGE:
                                type = 8;
                                break;
                            case MY_INTEGRAL_PAGE:
                                type = 9;
                                break;

                        }
                        // For example, {"pageId":"couponPage","ifCloseWebview":true} gives type 4,
                        // opens MyCouponActivity and finishes this page 500 ms later. Only the
                        // coupon, house list, house detail and recommend targets honour
                        // ifCloseWebview.
                        switch (type) {
                            case 0:
                                // Without parms, all three login flags are false.
                                if(ObjectUtils.isEmpty(jsLoadPageEntity.parms)) {
                                    goToLoginPage(false, false, false);
                                }else {
                                    goToLoginPage(jsLoadPageEntity.parms.fromLottery, jsLoadPageEntity.parms.fromAssistance, jsLoadPageEntity.parms.fromJoin);
                                }
                                break;
                            case 1:
                                goToRegisterPage();
                                break;
                            case 2:
                                goToHomePage();
                                break;
                            case 3:
                                goToCheckinPage();
                                break;
                            case 4:
                                goToCouponPage(jsLoadPageEntity.ifCloseWebview);
                                break;
                            case 5:
                                goToHouseListPage(jsLoadPageEntity.ifCloseWebview);
                                break;
                            case 6:
                                goToHouseDetailPage(jsLoadPageEntity);
                                break;
                            case 7:
                                goToMyRecommendPage(jsLoadPageEntity.ifCloseWebview);
                                break;
                            case 8:
                                goToSelectCityPage();
                                break;
                            case 9:
                                goToMyIntegralPage();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    /**
     * 跳转到房源详情页面
     */
    private void goToHouseDetailPage(JsLoadPageEntity jsLoadPageEntity) {
        // Called from loadPage, which already runs on the UI thread, so runOnUiThread runs the
        // action at once. The entrust id, room id and id are read from parms, and the last
        // argument is an empty string.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HouseDetailActivity.startHouseDetailWithGood(mActivity, jsLoadPageEntity.parms.houseEntrustId, jsLoadPageEntity.parms.roomId, jsLoadPageEntity.parms.id, "");
                if(jsLoadPageEntity.ifCloseWebview) {
                    closePage();
                }
            }
        });
    }

    /**
     * 跳转到房源列表页面
     */
    private void goToHouseListPage(boolean ifClose) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                // showMap is set to false for RentNewActivity, which is started through
                // ActivityUtils rather than through mActivity.
                bundle.putBoolean("showMap", false);
                ActivityUtils.startActivity(bundle, RentNewActivity.class);
                if(ifClose) {
                    closePage();
                }
            }
        });
    }

    /**
     * 跳转到我的推荐页面页面
     */
    private void goToMyRecommendPage(boolean ifClose) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.startActivity(new Intent(mActivity, FriendsAndMeNewActivity.class));
                if(ifClose) {
                    closePage();
                }
            }
        });
    }

    /**
     * 跳转到我的优惠券页面
     */
    private void goToCouponPage(boolean closePage) {

        mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null) {
                        mActivity.startActivity(new Intent(mActivity, MyCouponActivity.class));
                        //需要时关闭当前WebView页面
                        if (closePage) {
                            closePage();
                        }
                    }
                }
        });
    }

    private void goToMyIntegralPage() {
        // Unlike the coupon and house list targets, this never closes the web view.
        mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(mActivity != null) {
                                            mActivity.startActivity(new Intent(mActivity, MyIntegralActivity.class));
                                        }
                                    }
                                });
    }

    /**
     * 跳转到checkin页面
     */
    private void goToCheckinPage() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mActivity != null) {
                    // The H5_CHECK_IN value goes out with the request. The listener reloads the
                    // page only when that same value comes back, so other results leave the page
                    // as it is.
                    NavigationUtils.startCheckIn(LogicCodeBlock.LogicState.H5_CHECK_IN.value, new LogicCodeBlock.NextListener() {
                        @Override
                        public void next(int value) {
                            if (value == LogicCodeBlock.LogicState.H5_CHECK_IN.value) {
                                mWebView.reload();
                            }
                        }
                    });
                }
            }
        });
    }

    private void goToSelectCityPage() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mActivity != null) {
                    Intent intent = new Intent(mActivity, CityChooseActivity.class);
                    mActivity.startActivity(intent);
                    // 切换城市 ，刷新页面
                    LogicCodeBlock.getInstance().setNextListener(new LogicCodeBlock.NextListener() {
                        @Override
                        public void next(int value) {
                            if (mWebView != null && value == LogicCodeBlock.LogicState.UPDATE_WEB_VIEW.value) {
                                mWebView.reload();
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * 跳转到登录页面
     * @param
     */
    private void goToLoginPage(boolean fromLottery, boolean fromAssistance, boolean fromJoinAssistance) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity != null) {
                    // Passes the three origin flags on together with H5_LOGIN; the page reloads
                    // only when H5_LOGIN comes back.
                    NavigationUtils.startLoginAndRun(LogicCodeBlock.LogicState.H5_LOGIN.value, fromLottery, fromAssistance, fromJoinAssistance, new LogicCodeBlock.NextListener() {
                        @Override
                        public void next(int value) {
                            if (value == LogicCodeBlock.LogicState.H5_LOGIN.value) {
                                mWebView.reload();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 跳转到注册页面
     */
    private void goToRegisterPage() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mActivity != null) {
                    mActivity.startActivity(new Intent(mActivity, RegisterActivity.class));
                }
            }
        });
    }

    /**
     * 跳转到app首页即可
     */
    private void goToHomePage() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity != null) {
                    // This web activity finishes, and SwitchTabEvent(0) is posted on RxBus for its
                    // subscribers.
                    mActivity.finish();
                    RxBus.getInstance().post(new SwitchTabEvent(0));
                }
            }
        });
    }

    /**
     * 页面跳转后关闭当前WebView
     */
    @SuppressLint("CheckResult")
    private void closePage() {
        // finish runs on the main thread 500 ms after the navigation call, so the new screen has
        // already been started before this page goes away.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> mActivity.finish());
    }

    @SuppressLint("CheckResult")
    public void sendInfoToJs(final String jsKey, final String data) {
        // For native callers. The key and data are logged first, then data is delivered as a JS
        // string literal through the observable hop.
        Log.e(TAG, "sendInfoToJs ");
        Log.e(TAG, "fnName = " + jsKey);
        Log.e(TAG, "data = " + data);
        observable.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:" + jsKey + "(" + toJsString(data) + ")");
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public void sendInfoToboolean(final String jsKey, final String data) {
        // Same delivery as sendInfoToJs, without logging. data still arrives as a string: true
        // arrives as 'true', not as a boolean.
        observable.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:" + jsKey + "(" + toJsString(data) + ")");
                }
            }
        });
    }

    /**
     * 返回object类型数据
     * @param data
     * @param <T>
     */
    public <T>void sendJsonToJs(final String jsKey, final T data) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Serialization happens on the UI thread. The JSON text is passed as one quoted
                // string, so the page receives text, not an object.
                String dataStr = JsonUtils.toJson(data);

                if (mWebView != null) {
                    mWebView.loadUrl("javascript:" + jsKey + "(" + toJsString(dataStr) + ")");
                }
            }
        });
    }


    /**
     * 返回String类型数据
     * @param data
     * @param <T>
     */
    public <T>void sendJsonToJsForString(final String jsKey, final String data) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For values already in string form, such as the QR image URL; no JSON step is
                // applied.
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:" + jsKey + "(" + toJsString(data) + ")");
                }
            }
        });
    }

    /**
     * 将文本转为单引号包裹的 JS 字符串字面量
     */
    private static String toJsString(String value) {
        // String.valueOf turns null into the text null, so a null value reaches JS as 'null'. The
        // extra 16 in the capacity only leaves room for the quotes and escapes.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        sb.append('\'');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == 0x2028 || c == 0x2029) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        sb.append('\'');
        return sb.toString();
    }
}
