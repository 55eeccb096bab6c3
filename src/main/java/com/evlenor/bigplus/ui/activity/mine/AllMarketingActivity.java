/*
 * Hosts a web page in a WebView and lets that page pick an image from the camera or the gallery
 * for a file input. initData() reads the URL from the "extra_url" extra, configures the view, adds
 * a JsBridge under the name "android" and installs the chrome client; loadData() loads the URL
 * only if ensureLogin() returns true. When the page asks for a file, the chrome client stores the
 * callback and showChooserDialog() offers camera or gallery. onActivityResult() then passes the
 * chosen Uri to the stored callback and clears it. onDestroy() posts a MarketingClosedEvent on the
 * RxBus.
 */
package com.evlenor.bigplus.ui.activity.mine;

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

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.event.rx.MarketingClosedEvent;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.activity.show.JsBridge;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.TempFileUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigpluslib.utils.AppUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

@SensorsDataIgnoreTrackAppViewScreen
public class AllMarketingActivity extends BaseActivity {

    WebChromeClient.FileChooserParams fileChooserParams;
    /**
     * Compared with versionTag in onActivityResult(): equal selects singleFileCallback, anything
     * else selects multiFileCallback; onShowFileChooser() sets it to "no".
     */
    String chooserMode;
    String tempImagePath;
    /**
     * Uri of the camera output file; openCamera() sets it and onActivityResult() passes it to the
     * page after a capture.
     */
    Uri tempImageUri;
    /**
     * Path of a compress.jpg file under the temp directory; it is set after each dialog choice,
     * and openGallery() deletes the previous one.
     */
    String compressPath = "";


    @BindView(R.id.web_view)
    protected WebView mWebView;
    @BindView(R.id.progress_bar)
    protected ProgressBar mProgressBar;
    private String extraTitle = "";
    private String targetUrl;
    /**
     * Pending page callbacks; each is answered once and then set to null by onActivityResult(),
     * clearFileCallbacks() or the cancel listener, so a later request starts with no stale
     * callback.
     */
    private ValueCallback<Uri[]> multiFileCallback;
    private ValueCallback<Uri> singleFileCallback;
    /**
     * The chooserMode value that makes onActivityResult() answer the single-Uri callback.
     */
    String   versionTag="VERSION_TAG";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_allmarketing;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // 用户跳转进来的时候页面的title
        Intent intent = getIntent();
        intent.hasExtra("extra_title");
        // 用户跳转进来的时候的h5的网页地址linkUrl
        if (intent.hasExtra("extra_url") && intent.getStringExtra("extra_url") != null) {
            targetUrl = intent.getStringExtra("extra_url");
        } else {
            ToastUtils.showLong("网络地址未传递过来！");
            finish();
        }
        // configureWebView installs its own WebChromeClient, and the call below replaces it, so
        // progress, titles and file requests are handled by AllMarketingChromeClient.
        mWebView = configureWebView(mWebView);
        //添加js调用接口
        mWebView.addJavascriptInterface(new JsBridge(this, mWebView), "android");
        mWebView.setWebChromeClient(new AllMarketingChromeClient());
    }

    @Override
    protected void setListeners() {
        super.setListeners();
    }

    /**
     * Passes the page's load progress, titles and file requests on to this activity.
     */
    private class AllMarketingChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 99 or more the bar is hidden rather than updated, so 99 counts as done; nothing
            // here makes the bar visible again.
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
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title reaches the title bar and the analytics report only when titleView exists.
            if (titleView != null) {
                titleView.setmCenterDesc(title);
                reportPageTitle(title, view.getUrl());
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            chooserMode = "no";
            multiFileCallback = filePathCallback;
            AllMarketingActivity.this.fileChooserParams = fileChooserParams;
            showChooserDialog();
            return true;
        }
    }


    /**
     * Deletes the previous choice's compress file, then opens a chooser for any image type with
     * request code 105, which onActivityResult() matches.
     */
    private void openGallery() {
        TempFileUtils.deleteFile(compressPath);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, null), 105);
    }

    /**
     * Returns the same WebView with JavaScript and DOM storage on, caching off, zoom off, file and
     * content access on but cross-origin access from file URLs off; a null view is returned as it
     * is.
     */
    public static WebView configureWebView(WebView webView) {
        if (null == webView) {
            return webView;
        }
        WebSettings settings = webView.getSettings();
        (settings).setDomStorageEnabled(true);
        (settings).setCacheMode(WebSettings.LOAD_NO_CACHE);
        (settings).setJavaScriptEnabled(true);
        (settings).setUseWideViewPort(true);
        (settings).setSupportZoom(false);
        (settings).setBuiltInZoomControls(false);
        (settings).setLoadWithOverviewMode(true);
        (settings).setDefaultTextEncodingName("utf-8");
        (settings).setAllowFileAccess(true);
        (settings).setAllowContentAccess(true);
        (settings).setAllowFileAccessFromFileURLs(false);//js通过file协议跨源请求
        (settings).setAllowUniversalAccessFromFileURLs(false);//js通过file协议跨源访问界面元素
        (settings).setLoadsImagesAutomatically(true);
        // setMixedContentMode exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (settings).setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        (settings).setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        (settings).setGeolocationEnabled(true);

        // 设置焦点
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Consumes every long press, so the WebView's default long-press handling does not start.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // This client only defers to the default alert handling; a caller that sets its own client
        // replaces it.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        //修改userAgent
        settings.setUserAgentString(settings.getUserAgentString() + "(homeplus;" + AppUtils.versionName + ")");
        return webView;
    }

    /**
     * Builds a time-stamped .jpg path in the temp directory on external storage, creates the
     * parent directories or deletes an existing file with that name, and starts the camera with
     * request code 104, writing to that file's Uri.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempImagePath = Environment.getExternalStorageDirectory().getPath() + "/fuiou_wmp/temp/" + System.currentTimeMillis() + ".jpg";
        File file = new File(tempImagePath);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else if (file.exists()) {
            file.delete();
        }
        tempImageUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri);
        startActivityForResult(intent, 104);
    }


    /**
     * Answers each pending callback with null, meaning nothing was chosen, and clears it.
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

    /**
     * 检测外部存储
     */
    public final boolean checkExternalStorage() {
        // Storage counts as available only when it is mounted; otherwise a toast asks for a
        // storage card and showChooserDialog() drops the request.
        boolean state = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!state) {
            ToastUtils.showShort("请插入手机存储卡再使用本功能");
        }
        return state;
    }


    /**
     * 选择camera,read_sd文件
     */
    protected final void showChooserDialog() {
        // With no storage, the pending callbacks are answered with null at once instead of showing
        // the dialog.
        if (!checkExternalStorage()) {
            clearFileCallbacks();
            return;
        }
        final String[] itemList = {"相机", "相册"};
        new AlertDialog.Builder(this).setItems(itemList, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // which follows the order of itemList: 0 is the camera, 1 is the gallery.
                switch (which) {
                    case 0://相机
                        openCamera();
                        break;
                    case 1://相册
                        openGallery();
                        break;
                }
                // This runs after the chosen action has started, so openGallery() has already
                // deleted the previous compress file before the path is set again.
                compressPath = Environment.getExternalStorageDirectory().getPath() + "/fuiou_wmp/temp";
                new File(compressPath).mkdirs();
                compressPath += File.separator + "compress.jpg";
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling answers with a single empty Uri rather than null; the multi-file
                // callback is checked first.
                if (multiFileCallback != null) {
                    Uri[] rtnUri = {Uri.parse("")};
                    multiFileCallback.onReceiveValue(rtnUri);
                    multiFileCallback = null;
                } else {
                    singleFileCallback.onReceiveValue(Uri.parse(""));
                    singleFileCallback = null;
                }
            }
        }).show();
    }
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 104 comes from openCamera(); on success the page gets tempImageUri, the
        // file the camera wrote, and any other result answers with null.
        if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                if (chooserMode != null && chooserMode.equals(versionTag)) {
                    singleFileCallback.onReceiveValue(tempImageUri);
                    singleFileCallback = null;
                } else {
                    //找到选择的文件路径,camera拍照后的文件路径
                    Uri[] rtnUri = {tempImageUri};
                    multiFileCallback.onReceiveValue(rtnUri);
                    multiFileCallback = null;
                }
            } else {
                clearFileCallbacks();
            }
        } else if (requestCode == 105) {
            if (resultCode == Activity.RESULT_OK) {
                if (chooserMode != null && chooserMode.equals(versionTag)) {
                    singleFileCallback.onReceiveValue(tempImageUri);
                    singleFileCallback = null;
                } else {
                    multiFileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    multiFileCallback = null;
                }
            } else {
                clearFileCallbacks();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the event whenever the activity is destroyed, including after the finish() for a
        // missing URL.
        RxBus.getInstance().post(new MarketingClosedEvent());

    }

    /**
     * Sets the activity title and records a screen view for the url, with WebViewActivity's class
     * name as the screen name.
     */
    private void reportPageTitle(String title, String url) {

        setTitle(title);
        SensorDataHelper.INSTANCE.trackScreenView(url, "web页面", WebViewActivity.class.getName(), title);
    }
    @Override
    protected void loadData() {
        // The page loads only when ensureLogin() returns true; otherwise the WebView stays empty.
        if (ensureLogin()) {
            mWebView.loadUrl(targetUrl);
        }
    }
}
