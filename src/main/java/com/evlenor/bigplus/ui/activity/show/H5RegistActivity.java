/*
 * Hosts a web page inside the app, taking its URL from the intent. loadData appends the logged-in
 * user's id and mobile number to that URL, and the page gets a JavaScript bridge named "android".
 * The chrome client drives the progress bar, shows and reports the page title, and answers the
 * page's file inputs. For a file input it offers camera or gallery and returns the chosen image
 * through the stored callback when the activity result arrives. Destroying the screen posts
 * H5RegistCloseEvent on RxBus.
 */
package com.evlenor.bigplus.ui.activity.show;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.event.bus.H5RegistCloseEvent;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.utils.TempFileUtils;
import com.evlenor.bigpluslib.utils.ApiSigner;
import com.evlenor.bigpluslib.utils.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

@SensorsDataIgnoreTrackAppViewScreen
public class H5RegistActivity extends BaseActivity {

    private String title = "";

    @BindView(R.id.webview)
    protected WebView mWebView;
    @BindView(R.id.progressbar)
    protected ProgressBar mProgressBar;

    private String url;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_regist;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        intent.hasExtra("extra_title");
        // A missing or null URL closes the screen with a toast.
        if (intent.hasExtra("extra_url") && intent.getStringExtra("extra_url") != null) {
            url = intent.getStringExtra("extra_url");
        } else {
            ToastUtils.showLong("网络地址未传递过来！");
            finish();
        }
        // configureWebView installs its own chrome client, and the FileChooserChromeClient set two
        // lines later replaces it. This order must stay, or progress, titles and file choosing
        // stop working.
        mWebView = configureWebView(mWebView);
        // Page scripts reach JsBridge through the global object window.android.
        mWebView.addJavascriptInterface(new JsBridge(this, mWebView), "android");
        mWebView.setWebChromeClient(new FileChooserChromeClient());

    }

    @Override
    protected void setListeners() {
        super.setListeners();


    }

    @Override
    protected void loadData() {
        // The page loads only when ensureLogin returns true. The parameters are joined with "&",
        // which assumes url already has a query, so "a?x=1" becomes "a?x=1&userId=…&mobile=…".
        if (ensureLogin()) {
            mWebView.loadUrl(url + "&userId=" + AppApplication.userData.getId() + "&mobile=" + AppApplication.userData.getMobile());
        }
    }

    /**
     * Returns null for a null view. Otherwise it applies settings to the same view and returns it:
     * DOM storage, no cache, JavaScript, no zoom, file access, geolocation and swallowed long
     * presses.
     */
    public static WebView configureWebView(WebView webView) {
        if (webView == null) {
            return null;
        }
        WebSettings webSetting = webView.getSettings();
        webSetting.setDomStorageEnabled(true);
        // With no caching, every load is fetched from the network.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置自适应屏幕，两者合用
        webSetting.setUseWideViewPort(true);
        //是否需要支持JavaScript脚本，默认为false
        webSetting.setJavaScriptEnabled(true);
        //缩放操作
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setLoadWithOverviewMode(true);
        //设置默认字符编码
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setAllowFileAccess(true);
        webSetting.setLoadsImagesAutomatically(true);

        // The mixed-content setting exists only from Lollipop, and compatibility mode lets an
        // HTTPS page load some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        //自适应屏幕
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setGeolocationEnabled(true);
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //拦截长按事件
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's default long-press
                // handling never starts.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            /**
             * 处理webview的alert弹出
             */
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }


        });
        //在原ua基础上拼接app版本号和名称
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "(homeplus;" + ApiSigner.versionName + ")");
        // Each call appends the suffix again, so configuring the same view twice repeats it.
        return webView;
    }

    /**
     * Chrome client used by this activity for progress, page titles and file choosing.
     */
    private class FileChooserChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress of 99 or more hides the bar instead of filling it, and lower values update
            // it.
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

        @Override
        public void onReceivedTitle(WebView view, String titleParams) {
            super.onReceivedTitle(view, titleParams);

            // The title is shown and reported only when titleView exists, and reportPageTitle also
            // sets the activity title.
            if (titleView != null) {
                titleView.setmCenterDesc(titleParams);
                reportPageTitle(titleParams, view.getUrl());
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Because "no" differs from versionTag, onActivityResult takes the Uri[] branch for
            // this request.
            chooserTag = "no";
            filePathCallbacks = filePathCallback;
            H5RegistActivity.this.fileChooserParams = fileChooserParams;
            showChooserDialog();
            // Returning true means the app must answer filePathCallback itself, so every later
            // path, including cancel and failure, hands it a value.
            return true;
        }

    }

    /**
     * 是否已经插入了外部存储
     */
    public final boolean checkStorageMounted() {
        boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!mounted) {
            ToastUtils.showShort("请插入手机存储卡再使用本功能");
        }
        return mounted;
    }

    protected final void showChooserDialog() {
        // Without mounted storage the pending callbacks get null at once, which releases the
        // page's file input.
        if (!checkStorageMounted()) {
            resetFileCallbacks();
            return;
        }

        final String[] choices = {"相机", "相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(choices, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // The indices follow the choices array: 0 is camera and 1 is gallery.
                switch (which) {
                    case 0:
                        openCamera();
                        break;
                    case 1:
                        openGalleryChooser();
                        break;
                }
                // compressPath is rebuilt after the camera or gallery intent has been launched.
                // openGalleryChooser therefore deletes whatever compressPath held before this
                // click.
                compressPath = Environment.getExternalStorageDirectory().getPath() + "/fuiou_wmp/temp";
                new File(compressPath).mkdirs();
                compressPath = compressPath + File.separator + "compress.jpg";
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling answers whichever callback is pending: the array callback gets null,
                // otherwise the single-Uri callback gets an empty-string Uri.
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(null);
                    filePathCallbacks = null;
                } else {
                    filePathCallback.onReceiveValue(Uri.parse(""));
                    filePathCallback = null;
                }

            }

        });
        builder.show();
    }

    private void openGalleryChooser() {
        TempFileUtils.deleteFile(compressPath);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 105 routes the result to the gallery branch of onActivityResult.
        startActivityForResult(Intent.createChooser(intent, null),
                105);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The millisecond timestamp gives each capture its own file name. Missing parent folders
        // are created, and an existing file at that path is deleted first.
        String path = Environment.getExternalStorageDirectory().getPath() + "/fuiou_wmp/temp/" + System.currentTimeMillis() + ".jpg";
        photoPath = path;

        File f = new File(path);
        if (!f.exists()) {
            f.getParentFile().mkdirs();
        } else if (f.exists()) {
            f.delete();
        }

        // The camera writes the photo to this file URI, so onActivityResult can return photoUri
        // without reading the result intent.
        photoUri = Uri.fromFile(f);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        startActivityForResult(intent, 104);
    }

    /**
     * chooserTag compared with versionTag picks the single-Uri or Uri[] callback. photoUri and
     * photoPath hold the latest camera target.
     */
    String chooserTag;
    String versionTag = "VERSION_TAG";
    Uri photoUri;
    String photoPath;
    /**
     * Pending page callbacks, each set to null right after it is answered so one result is
     * delivered at most once.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks;
    WebChromeClient.FileChooserParams fileChooserParams;
    String compressPath = "";


    /**
     * Request 104 is the camera and 105 the gallery. Any result other than OK answers the pending
     * callbacks with null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 104:
                if (resultCode == Activity.RESULT_OK) {
                    if (chooserTag != null && chooserTag.equals(versionTag)) {
                        filePathCallback.onReceiveValue(photoUri);
                        filePathCallback = null;
                    } else {
                        // The camera's result intent is not read, and the URI chosen before launch
                        // is wrapped in a one-element array.
                        Uri addUri[] = new Uri[1];
                        addUri[0] = photoUri;
                        filePathCallbacks.onReceiveValue(addUri);
                        filePathCallbacks = null;
                    }
                } else {
                    resetFileCallbacks();
                }
                break;
            case 105:
                if (resultCode == Activity.RESULT_OK) {
                    if (chooserTag != null && chooserTag.equals(versionTag)) {
                        filePathCallback.onReceiveValue(photoUri);
                        filePathCallback = null;
                    } else {
                        // parseResult pulls the picked URI out of the result intent and gives null
                        // when the intent carries no data.
                        Uri[] openFileChooserUris = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                        filePathCallbacks.onReceiveValue(openFileChooserUris);
                        filePathCallbacks = null;
                    }
                } else {
                    resetFileCallbacks();
                }
                break;
        }
    }

    /**
     * Answers both callback kinds with null and clears them, doing nothing for one that is not
     * pending.
     */
    private void resetFileCallbacks() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
    }


    /**
     * 上报页面标题
     */
    private void reportPageTitle(String pageTitle, String url) {
        setTitle(pageTitle);
        // The page is reported with its URL, a fixed category string and WebViewActivity's class
        // name rather than this class.
        SensorDataHelper.INSTANCE.trackScreenView(url, "web页面", WebViewActivity.class.getName(), pageTitle);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is posted on every destroy, including when initData closed the screen for a missing
        // URL.
        RxBus.getInstance().post(new H5RegistCloseEvent());
    }
}
