/*
 * Shows an H5 page in a WebView, either loading the URL passed in the intent or, when a project id
 * is given, fetching a rule description over HTTP and rendering the returned HTML. initData reads
 * the intent extras and configures the WebView, attaching a page client, a chrome client and the
 * bridge object exposed to scripts as "android"; loadData then picks the content source. Public
 * methods (title, share, photo capture and upload, session expiry) serve callers outside this
 * class, and upload and share results go back to the page through the bridge object. A file input
 * on the page opens the camera: the pending ValueCallback is kept in a field until
 * onActivityResult completes it or clearFileCallbacks cancels it. Back navigation walks the
 * WebView history before finishing, and RxBus events either reload the page or show a prize
 * dialog.
 */
package com.evlenor.bigplus.ui.activity.others;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.contract.view.PictureUploadView;
import com.evlenor.bigplus.entity.others.ProjectRuleDescriptionEntity;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigplus.event2.AppEvents;
import com.evlenor.bigplus.event.H5RegisterEvent;
import com.evlenor.bigplus.event.common.WebViewClosedEvent;
import com.evlenor.bigplus.jsbridge.BaseJSInterface;
import com.evlenor.bigplus.presenter.PictureUploadPresenter;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.PrizeResultDialog;
import com.evlenor.bigplus.weiget.ShareDialog;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.utils.ApiSigner;
import com.evlenor.bigpluslib.utils.FileUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.TitleView;
import com.evlenor.bigpluslib.widget.dialog.PictureChoiceDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

/**
 * H5页面展示Activity
 */
@SensorsDataIgnoreTrackAppViewScreen
public class WebViewActivity extends BaseActivity implements PictureUploadView {

    /**
     * 是否可以保存图片
     */
    private boolean longClickSaveEnabled = false;

    /**
     * Views bound by ButterKnife; initData later reassigns mWebView to the value returned by
     * configureWebView, which is the same view when it is not null.
     */
    @BindView(R.id.simple_wv)
    protected WebView mWebView;
    @BindView(R.id.progressbar)
    protected ProgressBar mProgressBar;
    @BindView(R.id.ll_web)
    protected LinearLayout ll_web;
    /**
     * Required extra; initData toasts and finishes when it is missing.
     */
    private String url;
    private String extraTitle;//webactivity的标题
    private String pageTitle;//h5页面的标题
    /**
     * When true, goBackOrFinish also starts MainActivity.
     */
    private boolean fromSplash = false;//是否是从闪屏页启动的
    /**
     * Decides which branch of ProgressChromeClient.onReceivedTitle picks the title, and whether
     * loadData runs checkCheckIn().
     */
    private boolean hasLogin;
    private boolean fromVote;
    private boolean fromVr;  //判断是否是从VR页面跳转 true：是，false：否
    private boolean showExtraTitle;
    private String centerDesc;//传过来的title
    /**
     * A non-null project id makes loadData render the rule description instead of loading url;
     * ruleId is sent to the server as customerId.
     */
    private String projectId;
    private String ruleId;
    private String ruleType;
    /**
     * Passed to every ShareDialog; defaults to the SHARE_ACTIVITY constant when the extra is
     * absent.
     */
    private String shareType ;
    private BaseJSInterface jsInterface;
    private PictureUploadPresenter uploader;
    /**
     * Address of the first uploaded picture, set in single-photo mode by onPicturesUploaded.
     */
    String aliyunAddress;
    private String photoPath;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity;
     * saveScreenshot posts its delayed save here.
     */
    private Handler handler = new Handler();
    /**
     * Set by savePicture after a successful compress and read by scanSavedPicture; saveScreenshot
     * then overwrites it with savePicture's return value.
     */
    private boolean picSaved;
    private File savedPicFile;

    /**
     * Pending WebView file-chooser callbacks; each must receive exactly one value, after which it
     * is set back to null.
     */
    private ValueCallback<Uri> singleFileCallback;
    private ValueCallback<Uri[]> multiFileCallback;
    Uri photoUri;
    /**
     * onShowFileChooser sets this to "no", which does not equal singleModeTag, so camera results
     * from a page file input take the multi-file path in onActivityResult.
     */
    String fileChooserMode;
    String singleModeTag = "VERSION_TAG";
    WebChromeClient.FileChooserParams fileChooserParams;
    String emptyText = "";
    boolean photoPickerFlag = false;
    /**
     * True for showPhotoPicker and false for uploadCapturedPhoto; onPicturesUploaded uses it to
     * choose between the list callback and the single-address callback.
     */
    boolean multiPhotoFlag = false;


    /**
     * Steps back through WebView history when there is any, otherwise finishes. The MainActivity
     * start comes before the history check, so when launched from the splash screen it happens on
     * every call, whether the page goes back or the activity finishes.
     */
    private void goBackOrFinish() {
        if (fromSplash) {
            startActivity(new Intent(context, MainActivity.class));
        }
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
            // The AppEvents post is made only when the activity actually finishes, not when it
            // merely goes back a page.
            if (fromVote) {
                RxBus.getInstance().post(new AppEvents());
            }
        }
    }

    /**
     * 处理电话、邮件等特殊操作
     *
     * @param url 地址
     */
    private boolean handleSpecialScheme(final String url) {

        // Only these prefixes are handed to the system; a geo link must start exactly with
        // "geo:0,0?q=". For example "tel:123" opens the dialer and the WebView does not load it.
        if (url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
            return true;
        }
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.webview_activity;
    }

    //事件处理

    /**
     * 抽奖结果事件回调
     */
    private void showDialogEvent(H5RegisterEvent event) throws Exception {
        // Builds the prize dialog from the points and flag carried by the event that the H5
        // registration posted.
        PrizeResultDialog dialog = PrizeResultDialog.create(WebViewActivity.this, event.getPoints(), event.getFlag());
        dialog.setupViews(true);

    }

    /**
     * 订阅回调
     *
     * @param disposable {@link Disposable}
     */
    private void trackDialogSubscription(Disposable disposable) throws Exception {
        // Registers the subscription with BaseActivity's disposable tracking so it is tied to the
        // activity's lifecycle.
        addDisposable(disposable);
    }

    /**
     * 刷新页面事件回调
     *
     * @see RxBus#post(Object)
     */
    private void onReloadEvent(WebViewClosedEvent event) throws Exception {
        // WebViewClosedEvent is posted by onDestroy, so when another WebViewActivity opened on top
        // of this one is destroyed, this page reloads.
        mWebView.reload();
    }

    /**
     * 订阅回调
     *
     * @param disposable {@link Disposable}
     */
    private void trackReloadSubscription(Disposable disposable) throws Exception {
        addDisposable(disposable);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)//忽略版本检查
    public WebView configureWebView(WebView mWebView) {
        // A null view comes back as null without any settings being touched.
        if (mWebView == null) return null;
        WebSettings ws = mWebView.getSettings();
        ws.setDomStorageEnabled(true);
        // 不使用缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        ws.setBlockNetworkImage(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        ws.setLoadWithOverviewMode(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowFileAccess(true);
        ws.setLoadsImagesAutomatically(true);

        //解决h5页面http和https混合加载资源
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTPS pages may load some HTTP sub-resources instead of having
            // them blocked.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setGeolocationEnabled(true);
        mWebView.requestFocus();
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The listener always returns true, so a long press never reaches the WebView's default
        // handling; it saves a screenshot only when setLongClickSaveEnabled(true) was called.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickSaveEnabled) {
                    saveScreenshot();
                }
                return true;
            }
        });
        // A WebView holds one chrome client, so this one is replaced by the later
        // setWebChromeClient calls in initData.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Appends the app marker to the stock user agent; with versionName "2.1.0" the string ends
        // with "(homeplus;2.1.0)".
        ws.setUserAgentString(ws.getUserAgentString() + "(homeplus;" + ApiSigner.versionName + ")");

        // This setting is static and applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false);
        return mWebView;
    }

    /**
     * 设置是否可以保存图片
     */
    public void setLongClickSaveEnabled(boolean longClickSaveEnabled) {
        this.longClickSaveEnabled = longClickSaveEnabled;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("extra_title")) {
            extraTitle = intent.getStringExtra("extra_title");
        }
        // finish() only schedules teardown, so the rest of initData still runs after the toast.
        if (intent.hasExtra("extra_url") && intent.getStringExtra("extra_url") != null) {
            url = intent.getStringExtra("extra_url");
        } else {
            ToastUtils.showLong("网络地址未传递过来！");
            finish();
        }
        if (intent.hasExtra("extra_from_splash_activity")) {
            fromSplash = intent.getBooleanExtra("extra_from_splash_activity", false);
        }
        // rule_id and rule_type are read only when project_id is present, so both stay null
        // otherwise.
        if (intent.hasExtra("project_id")) {
            projectId = intent.getStringExtra("project_id");
            ruleId = intent.getStringExtra("rule_id");
            ruleType = intent.getStringExtra("rule_type");
        }
        hasLogin = intent.getBooleanExtra("haslogin", false);
        fromVote = intent.getBooleanExtra("is_from_vote", false);
        fromVr = intent.getBooleanExtra("is_from_vr", false);
        // Defaults to true, which makes the title bar show extra_title rather than the page title.
        showExtraTitle = intent.getBooleanExtra("show_extra_title", true);
        shareType = intent.getExtras().getString("shareType",SensorDataHelper.SensorPropertyConstants.SHARE_ACTIVITY.getConstant());

        mWebView = configureWebView(mWebView);

        // The three client calls must follow configureWebView so they override the chrome client
        // set there.
        mWebView.setWebViewClient(new PageClient());
        // Replaced two lines later by FileChooserChromeClient, which extends this class and keeps
        // its progress and geolocation handling but overrides the title logic.
        mWebView.setWebChromeClient(new ProgressChromeClient());                // 设置进度条对象

        jsInterface = new BaseJSInterface(this, mWebView);
        // H5调用本地 方法名
        mWebView.addJavascriptInterface(jsInterface, "android");
        mWebView.setWebChromeClient(new FileChooserChromeClient());
        SensorsDataAPI.sharedInstance().showUpWebView(mWebView, true, true);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void setListeners() {
        super.setListeners();
        // Both subscriptions have empty error and completion handlers, so an error ends the
        // subscription silently; the onSubscribe consumer passes each disposable to addDisposable.
        RxBus.getInstance().toObservable(H5RegisterEvent.class)
                .subscribe(this::showDialogEvent,
                        throwable -> {

                        },
                        () -> {

                        },
                        this::trackDialogSubscription);
        RxBus.getInstance().toObservable(WebViewClosedEvent.class)
                .subscribe(this::onReloadEvent,
                        throwable -> {

                        },
                        () -> {

                        },
                        this::trackReloadSubscription);
    }

    @Override
    protected void initViews() {
        // The presenter reports back through this activity's PictureUploadView callbacks, so it
        // must exist before any photo upload starts.
        uploader=new PictureUploadPresenter(this);

    }



    @Override
    protected void onLeftClick() {
        goBackOrFinish();
    }

    /**
     * Hands a fixed code to the base class's API-code handling and then closes the page.
     */
    public void onSessionExpired() {
        handleApiCode("0004", "会话失效重新登入", false);
        finish();
    }

    /**
     * Requests the camera and storage permission groups, then prepares an empty file under the
     * external storage "homePlus" folder and starts the camera with request code 104. On denial
     * the pending file callbacks are cancelled so the page's input is not left waiting.
     */
    public void openCamera(String fileName) {


        requestPermissions(new PermissionCallback() {
            @Override
            public void onGranted() {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                path = path + "/homePlus";
                File file = new File(path, fileName);
                try {
                    // The folder is created first; an existing file with the same name is deleted
                    // and recreated, and a failed create only shows a toast before the camera
                    // still launches.
                    file.getParentFile().mkdirs();
                    if (file.exists()) {
                        FileUtils.deleteFile(file);
                    }
                    if (!file.createNewFile()) {
                        ToastUtils.showShort("创建文件失败！");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                photoPath = file.getAbsolutePath();
                // The authority is the package name plus ".FileProvider", which must match the
                // provider declared for the app; the URI is kept in photoUri for onActivityResult.
                photoUri = FileProvider.getUriForFile(WebViewActivity.this, getPackageName() + ".FileProvider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 104);
            }

            @Override
            public void onDenied() {

                ToastUtils.showLong(R.string.no_permission_tips);
                clearFileCallbacks();

            }
        }, Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE);
    }

    public void uploadCapturedPhoto() {
        multiPhotoFlag = false;
        // File names are the millisecond timestamp plus "marking.png", for example
        // "1234marking.png"; the captured path replaces any previously queued pictures before
        // uploadAll runs.
        takePhotoWithPermission(false, System.currentTimeMillis() + "marking.png", path -> {
            uploader.clearPictures();
            uploader.addPicture(path);
            Log.e("takePictureSuccess", "上传成功==》" + path);
            hideLoading();
            uploader.uploadAll(TAG);
        });
    }


    /**
     * Writes the bitmap as JPEG at quality 90 into the "homePlus" folder and returns whether
     * compress succeeded; an IOException before compress leaves the result false.
     */
    public boolean savePicture(Bitmap bitmap, String fileName) {

        Log.i("tavo", "savePicture: ------------------------");

        if (bitmap == null) {
            Log.i("tavo", "savePicture: ------------------图片为空------");
            return false;
        }
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        path = path + "/homePlus";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        boolean result = false;
        savedPicFile = new File(file, fileName);
        BufferedOutputStream bos = null;
        try {
            // An existing file with the same name is truncated by FileOutputStream and
            // overwritten.
            if (!savedPicFile.exists()) {
                savedPicFile.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(savedPicFile));
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);//保存图片为JPEG格式
            if (result) {

                picSaved = true;
                // Runs only after picSaved is set to true, because scanSavedPicture does nothing
                // otherwise.
                scanSavedPicture();

                ToastUtils.showLong("保存图片成功");
            } else {
                ToastUtils.showLong("保存图片失败");

            }
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream when an exception skipped the explicit close inside the try block.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
        }


        return result;
    }


    /**
     * Stores the title even when it is empty; ProgressChromeClient prefers a non-empty centerDesc
     * over the page's own title when show_extra_title is false.
     */
    public void setPageTitle(String title) {
        this.centerDesc = title;
        if (!TextUtils.isEmpty(title)) {
            titleView.setmCenterDesc(centerDesc);
            setTitleAndTrack(centerDesc, url);
        }
    }

    /**
     * Shows a share icon on the title bar; each tap preloads the image with Glide and then opens
     * the share dialog. The loader emits the image URL on success or an empty string on failure,
     * so the dialog gets a URL string either way, never the bitmap.
     */
    public void setShareAction(final String title, final String imageUrl, final String shareUrl, final String shareText, final boolean enableWXChange) {
        titleView.setOnRightViewImg(R.drawable.image_share);
        titleView.setRightViewVisiable(View.VISIBLE);
        titleView.setOnRightViewListener(new TitleView.OnRightViewListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onRightViewClick(View rightView) {
                // doOnSubscribe hides the loading state as the load starts, and doFinally calls
                // showEmpty when the stream ends.
                Observable.<String>create(emitter -> loadShareImage(imageUrl, emitter))
                        .doOnSubscribe(WebViewActivity.this::hideLoadingOnSubscribe)
                        .doFinally(WebViewActivity.this::showEmptyView)
                        .subscribe(img -> shareImage(enableWXChange, shareUrl, title, shareText, img),
                                throwable -> {

                                },
                                () -> {

                                },
                                WebViewActivity.this::subscribeDisposable);
            }
        });
    }

    private void loadShareImage(final String url, final ObservableEmitter<String> emitter) throws Exception {
        // The Glide request only acts as a reachability check: neither callback uses the loaded
        // bitmap, and each emits a single value and completes.
        com.bumptech.glide.Glide.with(this).load(url).asBitmap().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                emitter.onNext(url);
                emitter.onComplete();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                emitter.onNext("");
                emitter.onComplete();
            }
        });
    }

    /**
     * On a successful share the page is notified through the bridge object, when it exists.
     */
    private void shareImage(final boolean enableWXChange, final String shareUrl, final String title, final String shareText, final String img) throws Exception {
        new ShareDialog(context, enableWXChange).showShare(shareUrl, title, img, shareText,shareType, new ShareDialog.ShareCallback() {
            @Override
            public void onShareSuccess() {
                if (jsInterface != null) {
                    jsInterface.shareSuccessCallback();
                }
            }
        });
    }

    private void subscribeDisposable(Disposable disposable) throws Exception {
        WebViewActivity.this.addDisposable(disposable);
    }

    private void hideLoadingOnSubscribe(Disposable disposable) throws Exception {
        hideLoading();
    }

    private void showEmptyView() throws Exception {
        showEmpty();
    }

    /**
     * Offers camera or album; both replace the queued pictures and upload them, and because
     * multiPhotoFlag is true the result reaches the page as a list.
     */
    public void showPhotoPicker(){
        multiPhotoFlag=true;
        PictureChoiceDialog.create(context)
                .setOnPictureSourceListener(new PictureChoiceDialog.OnPictureSourceListener() {
                    @Override
                    public void onCameraClick() {
                        takePhotoWithPermission(false, System.currentTimeMillis() + "marking.png", path -> {
                            uploader.clearPictures();
                            uploader.addPicture(path);
                            Log.e("takePictureSuccess", "上传成功==》" + path);
                            hideLoading();
                            uploader.uploadAll(TAG);
                        });
                    }

                    @Override
                    public void onAlbumClick() {
                        pickSingleImage(2, false, new GalleryCallback() {
                            @Override
                            public void onSelected(List<String> pictures) {
                                uploader.clearPictures();
                                uploader.addPictures(pictures);
                                Log.e("success", "上传成功==》" + pictures.get(0));
                                hideLoading();
                                uploader.uploadAll(TAG);
                            }
                        });
                    }
                })
                .showDialog();
    }



    /**
     * Unlike setShareAction, opens the share dialog immediately with the given image URL and does
     * not preload it.
     */
    public void shareContent(String title, String imageUrl, String shareUrl, String shareText, boolean enableWXChange) {
        new ShareDialog(context, enableWXChange).showShare(shareUrl, title, imageUrl, shareText,shareType, new ShareDialog.ShareCallback() {
            @Override
            public void onShareSuccess() {
                if (jsInterface != null) {
                    jsInterface.shareSuccessCallback();
                }
            }
        });
    }

    /**
     * 发送broadcast广播，提示相册扫描保存的图片
     */
    private final void scanSavedPicture() {
        if (picSaved) {

            Uri fileUri = Uri.parse("file://" + savedPicFile);

            Intent resultIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
            WebViewActivity.this.sendBroadcast(resultIntent);
        }
    }


    /**
     * 保存屏幕截图
     */
    private void saveScreenshot() {
        // After the storage permission is granted, builds ll_web's drawing cache and reads it 100
        // ms later on the handler's thread, saves it as a JPEG and then frees the cache.
        requestPermissions(new PermissionCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onGranted() {
                ll_web.setDrawingCacheEnabled(true);
                ll_web.buildDrawingCache();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bmp = ll_web.getDrawingCache();
                        long timeStamp = System.currentTimeMillis();
                        picSaved = savePicture(bmp, timeStamp + "visitor.jpeg");
                        ll_web.destroyDrawingCache();
                    }
                }, 100);
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(R.string.no_permission_tips);
            }
        }, Manifest.permission_group.STORAGE);
    }

    /**
     * Sets the activity title and records a screen view with the given URL for analytics.
     */
    private void setTitleAndTrack(String title, String url) {
        setTitle(title);
        SensorDataHelper.INSTANCE.trackScreenView(url, "web页面", WebViewActivity.class.getName(), title);
    }


    /**
     * A failed upload is reported through the single-photo callback with the text "失败", even in
     * multi-photo mode.
     */
    @Override
    public void onPictureUploadFail(String code, String string) {
        showEmpty();
        if (jsInterface != null) {
            jsInterface.takePhoneSuccessCallback("失败");
        }
    }

    /**
     * Drives the progress bar and location prompts; also the base class of
     * FileChooserChromeClient, which is the chrome client actually installed by initData.
     */
    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // At 99 percent or more the bar is hidden; nothing in this class makes it visible
            // again, so later page loads show no progress.
            if (newProgress >= 99) {
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
            } else {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                }
            }
        }

        /**
         * Logged-in pages show the page title only when it is non-empty and there is history to go
         * back to, otherwise extra_title, and make no analytics call. Other pages use extra_title
         * when show_extra_title is true, then a non-empty centerDesc, then the page title.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (hasLogin) {
                if (!TextUtils.isEmpty(title) && mWebView != null && mWebView.canGoBack()) {
                    titleView.setmCenterDesc(String.valueOf(title));
                } else {
                    titleView.setmCenterDesc(extraTitle);
                }
            } else {
                if (showExtraTitle) {
                    titleView.setmCenterDesc(extraTitle);
                    setTitleAndTrack(extraTitle, view.getUrl());
                } else {
                    pageTitle = title;
                    if (!TextUtils.isEmpty(centerDesc)) {
                        titleView.setmCenterDesc(centerDesc);
                        setTitleAndTrack(centerDesc, view.getUrl());
                    } else {
                        if (mWebView != null && !mWebView.getUrl().contains(title)) {
                            titleView.setmCenterDesc(pageTitle);
                            setTitleAndTrack(pageTitle, view.getUrl());
                        } else {
                            titleView.setmCenterDesc(extraTitle);
                            setTitleAndTrack(extraTitle, view.getUrl());
                        }

                    }
                }
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            System.out.println("onGeolocationPermissionsShowPrompt");
            // Asks for the location permission group and answers the page's origin with the
            // result; the false third argument means the decision is not retained.
            NavigationUtils.requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    callback.invoke(origin, true, false);
                }

                @Override
                public void onDenied() {
                    callback.invoke(origin, false, false);
                }
            }, Manifest.permission_group.LOCATION);

        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

    }


    /**
     * Any file input on the page goes straight to the camera; the chooser params are stored but
     * the accept types are not consulted here. Returning true means this class owns the callback
     * and must complete it.
     */
    private class FileChooserChromeClient extends ProgressChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallbacks, WebChromeClient.FileChooserParams fileChooserParams) {
            fileChooserMode = "no";
            multiFileCallback = valueCallbacks;
            WebViewActivity.this.fileChooserParams = fileChooserParams;
            openCamera(System.currentTimeMillis() + "marking.png");
            return true;
        }

        /**
         * Replaces the inherited title selection: the page's own title is shown and tracked
         * whenever the title bar exists.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (titleView != null) {
                titleView.setmCenterDesc(title);
                setTitleAndTrack(title, view.getUrl());
            }
        }
    }


    /**
     * Delivering null tells the WebView the selection was cancelled, which releases the page's
     * file input; each callback is then cleared so it cannot be answered twice.
     */
    private void clearFileCallbacks() {
        if (singleFileCallback != null) {
            singleFileCallback.onReceiveValue(null);
            singleFileCallback = null;
        }

        if (multiFileCallback != null) {
            multiFileCallback.onReceiveValue(null);
            multiFileCallback = null;
        }
    }


    public void hideRightView() {
        titleView.setRightViewVisiable(View.GONE);
    }

    private class PageClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


        }

        @SuppressLint("CheckResult")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // Dial, mail and map links are checked first and never reach the VR or payment rules.
            if (handleSpecialScheme(url)) {
                return true;
            }
            if (fromVr) {
                // For pages opened from VR, house-detail links open the native screen instead;
                // missing query values become "". For example
                // "...page/house-houseDetail?roomId=7&id=3" passes "", "7", "3".
                if (url.contains("page/house-houseDetail")) {
                    Uri uri = Uri.parse(url);
                    HouseDetailActivity.startHouseDetailWithGood(WebViewActivity.this,
                            (ObjectUtils.isNotEmpty(uri.getQueryParameter("houseEntrustId"))) ? uri.getQueryParameter("houseEntrustId") : "",
                            (ObjectUtils.isNotEmpty(uri.getQueryParameter("roomId"))) ? uri.getQueryParameter("roomId") : "",
                            (ObjectUtils.isNotEmpty(uri.getQueryParameter("id"))) ? uri.getQueryParameter("id") : "",
                            "");
                    return true;
                }
            }
            // The jump URL still loads, because the method falls through to super, which returns
            // false; the activity finishes one second later on the main thread.
            if (url.contains("paygateway/notify/ctjump")) {
                // 延迟1秒后关闭页面
                Observable.timer(1L, TimeUnit.SECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::finishAfterDelay);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);

        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }

        private void finishAfterDelay(Long aLong) throws Exception {
            WebViewActivity.this.finish();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 104: {
                if (resultCode == RESULT_OK) {
                    if (fileChooserMode != null && fileChooserMode.equals(singleModeTag)) {
                        singleFileCallback.onReceiveValue(photoUri);
                        singleFileCallback = null;
                    } else {
                        // The multi-file callback expects an array, so the single captured photo
                        // is wrapped in a one-element array.
                        Uri[] results = new Uri[]{photoUri};
                        multiFileCallback.onReceiveValue(results);
                        multiFileCallback = null;
                    }
                } else {
                    clearFileCallbacks();
                }
            }
            break;

            case 105: {
                if (resultCode == RESULT_OK) {
                    if (fileChooserMode != null && fileChooserMode.equals(singleModeTag)) {
                        singleFileCallback.onReceiveValue(photoUri);
                        singleFileCallback = null;
                    } else {
                        // parseResult turns the returned intent into the Uri array the callback
                        // expects.
                        multiFileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                        multiFileCallback = null;
                    }
                } else {
                    clearFileCallbacks();
                }
            }
            break;


        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Other open WebViewActivity instances reload when this one is destroyed, through
        // onReloadEvent.
        RxBus.getInstance().post(new WebViewClosedEvent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here while there is history; otherwise super handles it, which
        // leads to onBackPressed and goBackOrFinish finishing the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 图片上传成功，回传给H5
     */
    @Override
    public void onPicturesUploaded() {
        // Multi-photo mode sends the full uploaded list to the page; single mode sends only the
        // first picture's address.
        showEmpty();
        if(multiPhotoFlag){
            ArrayList<UpdatePictureEntity> pictures = uploader.getPictures();
            if(jsInterface!=null){
                jsInterface.takeAndSelectSuccessCallback(pictures);
            }
            Log.e("上传阿里多张图片成功","aliAdress==>"+pictures);
        }else {
            aliyunAddress = uploader.getPictures().get(0).getAliyunAddress();
            if (jsInterface != null) {
                jsInterface.takePhoneSuccessCallback(aliyunAddress);
            }
            Log.e("上传阿里成功","aliAdress==>"+aliyunAddress);

        }


    }

    @Override
    protected void loadData() {
        // Both branches pick the same content source; the only difference is that checkCheckIn()
        // is called when hasLogin is true, and its result does not change what is loaded.
        if (hasLogin && checkCheckIn()) {
            if (projectId != null) {
                loadRuleDescription();
            } else {
                mWebView.loadUrl(url);
            }
        } else {
            if (projectId != null) {
                loadRuleDescription();
            } else {
                mWebView.loadUrl(url);
            }
        }
    }

    /**
     * 获取选房资格规则数据
     */
    private void loadRuleDescription() {
        // Sends projectId and ruleId (as customerId), and adds ruleType only when it is not empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("customerId", ruleId);
        if (ObjectUtils.isNotEmpty(ruleType)) {
            params.put("ruleType", ruleType);
        }

        HttpClient.request(ApiUrls.getHost() + ApiUrls.qryProjectRuleDescription, WebViewActivity.this, params, new HttpCallback<BaseResponse<ProjectRuleDescriptionEntity>>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                handleApiCode(errorCode, errorMessage, false);
            }

            @Override
            public void onSuccess(BaseResponse<ProjectRuleDescriptionEntity> response, Call call, okhttp3.Response response2) {
                // getDimension returns pixels, so the font size scales with screen density; for
                // example 15sp at a scale of 2.0 gives 30.
                int fontSize = (int) getResources().getDimension(R.dimen.sp_15);
                mWebView.getSettings().setDefaultFontSize(fontSize);
                // Renders the description HTML in place of a URL load, so the page has no origin
                // URL of its own.
                mWebView.loadData(response.data.description, "text/html; charset=UTF-8", null);
            }
        });
    }

}
