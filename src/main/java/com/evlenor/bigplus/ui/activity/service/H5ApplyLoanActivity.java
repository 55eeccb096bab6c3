/*
 * Shows a loan web page in a WebView and passes data to the page through a JavaScript bridge.
 * loadData first runs parseIntentData, which picks the mode from the "extra_type" extra. Type 1
 * builds applyLoanBean from the serialized bill info and targets the home route. Any other type
 * builds repayLoanBean from separate extras and targets the repay route. initWebView then
 * configures the WebView and loads the chosen URL. The page reads the matching bean as JSON
 * through the "loginAction" object, and can close the screen or open the installment list.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.service.H5ApplyLoanBean;
import com.evlenor.bigplus.entity.service.InstallmentSubmitBackEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

public class H5ApplyLoanActivity extends BaseActivity {
    /**
     * Full page address, built in parseIntentData by appending a route to h5Url; it stays null
     * when parseIntentData returns early because the bill info or base link is missing.
     */
    private String loadUrl;
    private String h5Url;

    private String partnerCode;
    private String platformNo;
    private String requestNo;
    /**
     * Only one of applyLoanBean and repayLoanBean is built per screen, so the bridge method for
     * the other mode returns the JSON text "null".
     */
    private H5ApplyLoanBean applyLoanBean;
    private H5ApplyLoanBean repayLoanBean;

    private int billType;
    private InstallmentSubmitBackEntity billInfo;

    @BindView(R.id.webview)
    protected WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_apply_loan;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {
        /* 解析数据 */
        parseIntentData();
        /* 设置WebView */
        initWebView();
    }

    @Override
    protected void initData() {

    }

    private void parseIntentData() {
        billType = getIntent().getIntExtra("extra_type", 0);
        // The user id comes from the login data stored in SpUtils and goes into whichever bean is
        // built.
        String userId = ((UserDataEntity) SpUtils.getObject(SpUtils.loginUserDataKey)).getId();

        // An absent extra defaults to 0 and takes the repay branch. Only the exact value 1 selects
        // the loan-application branch.
        if (billType == 1) {
            billInfo = (InstallmentSubmitBackEntity) getIntent().getSerializableExtra("extra_bill_info");
            // Without bill info no bean is built and loadUrl stays null.
            if (billInfo == null) {
                return;
            }

            applyLoanBean = new H5ApplyLoanBean();
            applyLoanBean.setUserId(userId);
            applyLoanBean.setRequestNo(billInfo.getRequestNo());
            applyLoanBean.setPartnerCode(billInfo.getPartnerCode());
            applyLoanBean.setPlatformNo(billInfo.getPlatformNo());
            applyLoanBean.setRealName(billInfo.getRealName());
            applyLoanBean.setIdCardNo(billInfo.getIdCardNo());
            applyLoanBean.setMobile(billInfo.getMobile());
            applyLoanBean.setAmount(billInfo.getAmount());
            applyLoanBean.setPeriod(billInfo.getPeriod());
            applyLoanBean.setPeriodUnit(billInfo.getPeriodUnit());
            applyLoanBean.setUserType(billInfo.getUserType());
            applyLoanBean.setWorkJob(billInfo.getWorkJob());
            applyLoanBean.setIndustry(billInfo.getIndustry());
            applyLoanBean.setOldBillStartDate(billInfo.getOldBillStartDate());
            applyLoanBean.setOldBillEndDate(billInfo.getOldBillEndDate());
            applyLoanBean.setReturnUrl(billInfo.getReturnUrl());
            applyLoanBean.setFiles(billInfo.getFiles());
            applyLoanBean.setExtend("贷款申请");
            h5Url = billInfo.getH5link();
            // The base link is checked only after the bean is filled, so the bean exists even when
            // the page cannot be loaded.
            if (h5Url == null || h5Url.isEmpty()) {
                ToastUtils.showShort("无法加载页面网址,请稍后再试!");
                return;
            }

            // The route is appended directly, so h5Url must already end with a path separator. For
            // example, base + "/" becomes base + "/p2passet/index.html#/home".
            loadUrl = h5Url + "p2passet/index.html#/home";

        } else {
            partnerCode = getIntent().getStringExtra("extra_partnerCode");
            platformNo = getIntent().getStringExtra("extra_platformNo");
            requestNo = getIntent().getStringExtra("extra_requestNo");
            h5Url = getIntent().getStringExtra("extra_H5_url");

            // The repay bean carries only the user id and the three identifiers; a missing extra
            // leaves that field null.
            repayLoanBean = new H5ApplyLoanBean();
            repayLoanBean.setUserId(userId);
            repayLoanBean.setPartnerCode(partnerCode);
            repayLoanBean.setPlatformNo(platformNo);
            repayLoanBean.setRequestNo(requestNo);

            if (h5Url == null || h5Url.isEmpty()) {
                ToastUtils.showShort("无法加载页面网址,请稍后再试!");
                return;
            }

            loadUrl = h5Url + "p2passet/index.html#/repay";
        }


    }

    /**
     * Must run after parseIntentData, because it loads whatever loadUrl holds at that point.
     */
    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        // Mixed-content mode exists only from Lollipop on, hence the version check. Compatibility
        // mode lets an HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.requestFocusFromTouch();
        webview.requestFocus();
        // Wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // 允许执行js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 添加js方法
        webview.addJavascriptInterface(new JsInterface(), "loginAction");
        //系统WebChromeClient,处理alert事件
        webview.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认处理会取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });

        webview.loadUrl(loadUrl);
    }

    /**
     * Back first steps through the WebView's history. Only when there is no earlier page does the
     * key go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public class JsInterface {
        /**
         * 提供网页端获取手机登录时获取的user_info信息
         */
        @JavascriptInterface
        public String fromAppLogin() {
            //利用gson将应用登录信息转化为一个json对象。
            return new Gson().toJson(repayLoanBean);
        }

        /**
         * 提供网页端获取贷款申请信息
         */
        @JavascriptInterface
        public String fromAppData() {
            // Returns the JSON of applyLoanBean, which is built only in the bill mode.
            return new Gson().toJson(applyLoanBean);
        }

        @JavascriptInterface
        public void onClosePage() {
            finish();
        }

        @JavascriptInterface
        public void onIntoInstallmentPage() {
            // CLEAR_TOP brings an existing InstallmentListActivity to the front and finishes the
            // activities above it. This activity also finishes itself, so it is not left on the
            // stack.
            Intent intent = new Intent(H5ApplyLoanActivity.this, InstallmentListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
