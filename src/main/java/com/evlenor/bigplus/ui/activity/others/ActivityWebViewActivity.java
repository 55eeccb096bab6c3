/*
 * Hosts a WebView that loads a URL passed in the launching Intent, with an optional fixed title, a
 * progress bar, and a JavaScript bridge exposed under the name "android". initData reads the title
 * and URL, configures the WebView and installs the bridge; loadData then loads the URL. The page's
 * own title replaces the header only when no title was passed in. The back key, a back press and
 * the title's left button all step back through web history first, and close the activity only
 * when there is no history left. The public initShareRight turns the title's right button into a
 * share button.
 */
package com.evlenor.bigplus.ui.activity.others;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.jsbridge.BaseJSInterface;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.weiget.ShareDialog;
import com.evlenor.bigpluslib.utils.ApiSigner;
import com.evlenor.bigpluslib.widget.TitleView;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public class ActivityWebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    protected WebView mWebView;

    @BindView(R.id.pb_progress_bar_horizontal)
    protected ProgressBar mProgressBar;
    /**
     * Set only when extra_title is passed; once it is non-null, onReceivedTitle no longer
     * overwrites the header.
     */
    private String title;
    private String url;

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_center_webview;
    }

    /**
     * Installed after configWebView, so it replaces the alert-only client set there; it drives
     * both the progress bar and the header title.
     */
    private class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // From 99 onward the bar is hidden, and nothing in this class makes it visible again,
            // so later loads in the same WebView show no progress.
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
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Skips the update when a title came from the Intent or when the page title is empty.
            if (null != title || TextUtils.isEmpty(s)) {
                return;
            }
            titleView.setmCenterDesc(String.valueOf((s)));
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("extra_title")) {
            title = intent.getStringExtra("extra_title");
            titleView.setmCenterDesc(String.valueOf(title));
        }
        // A missing or null extra_url leads to a toast and finish(); the WebView setup below still
        // runs afterwards.
        if (intent.hasExtra("extra_url") && intent.getStringExtra("extra_url") != null) {
            url = intent.getStringExtra("extra_url");
        } else {
            ToastUtils.showShort("网络地址未传递过来！");
            finish();
        }
        mWebView = configWebView(mWebView);
        // This call must come after configWebView, because that method sets its own chrome client,
        // which this one replaces.
        mWebView.setWebChromeClient(new ProgressWebChromeClient());
        // Exposes BaseJSInterface to page scripts as window.android.
        mWebView.addJavascriptInterface(new BaseJSInterface(this, mWebView), "android");   //用于js调用本地接口
    }

    @Override
    protected void setListeners() {
        super.setListeners();
    }

    @Override
    protected void onLeftClick() {
        goBackOrFinish();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public WebView configWebView(final WebView mWebView) {
        if (mWebView == null) {
            return null;
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true); //开启 DOM storage API 功能。
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启动javascript
        webSettings.setJavaScriptEnabled(true);
        //设置webview推荐使用的窗口
        webSettings.setUseWideViewPort(true);
        //设置webview加载的页面的模式
        webSettings.setSupportZoom(false);//页面支持放大缩小
        webSettings.setBuiltInZoomControls(false);//缩放按钮是否隐藏
        webSettings.setLoadWithOverviewMode(true);
        // 设置字体编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Only universal access from file URLs is turned off above; plain file access stays
        // allowed.
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, an HTTPS page may load some HTTP content under the WebView's
            // compatibility rules.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 设置自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 屏幕自适应，网页所有元素自适应

        // 启动地理定位
        webSettings.setGeolocationEnabled(true);
        mWebView.requestFocus();
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Returning true consumes every long click, so the WebView's default long-press handling,
        // such as text selection, does not happen.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // This client only passes alerts to the default handling, and initData replaces it with
        // ProgressWebChromeClient.
        mWebView.setWebChromeClient(new WebChromeClient() {

            //Alert框
            @Override
            public boolean onJsAlert(WebView view, final String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        String appVersionInfo = "";
        // Appends (homeplus;<versionName>) to the default user agent, so every request from this
        // WebView carries the app marker and version name.
        appVersionInfo = "(" + "homeplus" + ";" + ApiSigner.versionName + ")";
        webSettings.setUserAgentString(webSettings.getUserAgentString() + appVersionInfo);
        Log.e(TAG, webSettings.getUserAgentString() + appVersionInfo);
        return mWebView;
    }

    /**
     * Shows a share icon on the right of the title; tapping it opens ShareDialog with the given
     * image, title, description and URL, tagged as an activity share for analytics. The parameters
     * shadow the fields of the same names, so the title and url fields are neither read nor
     * changed here.
     */
    public void initShareRight(String title, String desc, String img, String url) {
        String imageUrl = img;
        /**
         * 分享
         */
        titleView.setOnRightViewImg(R.drawable.lib_nav_share);
        titleView.setRightViewVisiable(View.VISIBLE);
        titleView.setOnRightViewListener(new TitleView.OnRightViewListener() {
            @Override
            public void onRightViewClick(View view) {
                ShareDialog dialog = new ShareDialog(context);
                dialog.showShare(imageUrl, title, desc, url, SensorDataHelper.SensorPropertyConstants.SHARE_ACTIVITY.getConstant(), new ShareDialog.ShareCallback() {
                    @Override
                    public void onShareSuccess() {

                    }
                });
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard after finishing; any exception here is swallowed, so closing
        // never fails because of it.
        try {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes BACK only while the WebView has history; otherwise the key falls through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the title's left button and onBackPressed: goes back one page when there is
     * history, otherwise closes the activity.
     */
    private void goBackOrFinish() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void loadData() {
        // Loads the url read in initData, which stays null if extra_url was absent.
        mWebView.loadUrl(url);
    }

}
