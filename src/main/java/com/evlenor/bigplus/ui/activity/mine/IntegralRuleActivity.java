/*
 * Shows the points rules as server-supplied HTML in a WebView with zoom, scroll bars, clicks and
 * focus turned off. loadData shows the loading layout and posts an empty request to the
 * ruleExplain endpoint. On success, formatHtml rewrites every image to full width and the result
 * is loaded straight into the WebView. Missing data or empty content shows the error layout, and
 * API errors go to handleApiError.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.IntegralRuleEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * 类描述：积分规则
 */
public class IntegralRuleActivity extends BaseActivity {
    /**
     * The MIME type and encoding are passed to loadDataWithBaseURL along with the formatted HTML.
     */
    private final String mimeType = "text/html";
    private final String encoding = "utf-8";
    @BindView(R.id.mWebView)
    protected WebView mWebView;

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_rule;
    }

    @Override
    protected void initData() {
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // The page is laid out at the view's own width with zoom turned off, so the full-width
        // images set by formatHtml fit the screen.
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        // Makes the WebView display-only: no clicks, long clicks or focus.
        disableInteraction();
    }

    public void disableInteraction() {
        mWebView.setClickable(false);//设置是否可以接收点击
        mWebView.setLongClickable(false);
        mWebView.setFocusable(false);
        mWebView.setFocusableInTouchMode(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void loadData() {
        loadingLayout.showLoading();
        loadRules();
    }

    private void loadRules() {
        // The request carries no parameters.
        HashMap<String, Object> params = new HashMap<>();
        HttpClient.post(ApiUrls.getHost() + ApiUrls.ruleExplain,
                this,
                params, new HttpCallback<BaseResponse<IntegralRuleEntity>>(){

                    @Override
                    public void onSuccess(BaseResponse<IntegralRuleEntity> response, Call call, Response response1) {
                        // A null data object or empty content counts as failure and shows the
                        // error layout instead of a blank page.
                        if(null != response.data && !TextUtils.isEmpty(response.data.content)){
                            loadingLayout.hideLoading();
                            // With a null base URL, the page has no base address for resolving
                            // relative links.
                            mWebView.loadDataWithBaseURL(null, formatHtml(response.data.content), mimeType,
                                    encoding, null);
                        } else {
                            loadingLayout.showError();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        handleApiError(code, msg);
                    }
                });
    }

    /**
     * 格式化后台返回的Html数据：图片宽度铺满、高度自适应
     */
    private String formatHtml(String htmlStr) {
        //Jsoup解析html
        final Element document = Jsoup.parse(htmlStr);
        // Overwrites any existing style attribute on each img, so inline sizes from the server are
        // lost.
        for (Element element : document.select("img")) {
            element.attr("style", "width: 100%; height: auto;");
        }
        // Returns the whole document Jsoup built, including the html, head and body wrappers it
        // adds around a fragment.
        return document.toString();
    }

}
