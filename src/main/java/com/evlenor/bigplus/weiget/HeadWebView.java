/*
 * A compound view that shows an HTML article under title, author, date and view-count fields.
 * setHtmlData rewrites img tags with Jsoup so images fit the page width, then loads the result
 * with no base URL. The default client routes tapped links: URLs containing "listFindRoom" open
 * RentNewActivity, other strings that RegexUtils.isURL accepts open WebViewActivity, and anything
 * else loads in place. setWebViewClient and setOnLoadFinishListener each replace that client, and
 * the last call wins. The WebView is set to be non-clickable, non-focusable and without
 * scrollbars. A content pane and an empty pane can be toggled.
 */
package com.evlenor.bigplus.weiget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.activity.house.RentNewActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.blankj.utilcode.util.RegexUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * 顶部包含标题、时间的webview
 */
public class HeadWebView extends RelativeLayout {
    private TextView authorView, dateView, titleView, viewTimeView;
    private LinearLayout viewTimeLayout;
    private WebView webView;
    private View contentView, emptyView;
    private Context context;
    /**
     * Passed with encoding to loadDataWithBaseURL in setHtmlData.
     */
    final String mimeType = "text/html";
    final String encoding = "utf-8";


    public HeadWebView(Context context) {
        super(context);
        initView(context);
    }

    public HeadWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeadWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View wrapperView = View.inflate(context, R.layout.head_web_view, null);
        addView(wrapperView);
        webView = wrapperView.findViewById(R.id.language_web);
        titleView = wrapperView.findViewById(R.id.webview_title);
        authorView = wrapperView.findViewById(R.id.language_author);
        viewTimeView = wrapperView.findViewById(R.id.language_view_time);
        viewTimeLayout = wrapperView.findViewById(R.id.language_view_layout);
        dateView = wrapperView.findViewById(R.id.language_date);
        contentView = wrapperView.findViewById(R.id.language_content_scrollView);
        emptyView = wrapperView.findViewById(R.id.language_empty_view);
        // The link-routing client stays in place only until setWebViewClient or
        // setOnLoadFinishListener is called.
        webView.setWebViewClient(new HeadWebView.LinkInterceptClient());
        initWebSettings();
    }



    /**
     * Applies the same settings and interaction flags again that construction already applied.
     */
    public void initWebView() {
        initWebSettings();
    }

    private void initWebSettings() {
        WebSettings set = webView.getSettings();
        //适配大部分的手机屏幕画面
        set.setUseWideViewPort(false);
        set.setLoadWithOverviewMode(true);
        //不使用缩放的控件
        set.setBuiltInZoomControls(false);
        set.setSupportZoom(false);
        set.setDisplayZoomControls(false);
        disableInteraction();
    }



    /**
     * 禁用WebView的交互功能
     */
    public void disableInteraction() {
        webView.setClickable(false); // 禁用点击事件
        webView.setLongClickable(false); // 禁用长按事件

        // 禁用获取焦点和键盘事件
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);

        // 禁用滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Exactly one of the content pane and the empty pane ends up visible.
     */
    public void showContentOrEmpty(boolean hasContent) {
        contentView.setVisibility(hasContent ? VISIBLE : GONE);
        emptyView.setVisibility(hasContent ? GONE : VISIBLE);
    }
    public void hideStateViews() {
        contentView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
    }
    public void setAnthor(String anthor) {
        authorView.setText(anthor);
    }

    public void setDate(String date) {
        dateView.setText(date);
    }

    private void openRentActivity() {
        Intent intent = new Intent(context, RentNewActivity.class);
        // The bundle is empty, so the rent screen starts with no extras.
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void openWebPage(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // Passes the tapped link, and false under show_extra_title.
        intent.putExtra("extra_url", url);
        intent.putExtra("show_extra_title",false);
        context.startActivity(intent);
    }

    /*适配网页空间大小*/
    private String fixImageStyles(String data) {
        // Jsoup.parse wraps a fragment in html, head and body, and toString returns that whole
        // document.
        Element doc = Jsoup.parse(data);
        for (Element element : doc.select("img")) {
            // Setting style overwrites any existing inline style, so each image scales down to the
            // page width and keeps its proportions.
            element.attr("max-width", "100%").attr("height", "100")
                    .attr("style", "max-width:100%;height:auto");
        }
        return doc.toString();
    }

    /*加载网页*/
    public void setHtmlData(String data) {
        String dataFixed = fixImageStyles(data);
        // A null base URL means relative links and resources have no origin to resolve against.
        webView.loadDataWithBaseURL(null, dataFixed, mimeType, encoding, null);
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
    }

    public void setOnLoadFinishListener(HeadWebView.OnLoadFinishListener listener) {
        // The anonymous client replaces LinkInterceptClient, so link routing stops once this is
        // called.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (listener != null) {
                    listener.onLoadFinished();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setViewTime(String time) {
        viewTimeView.setText(time);
    }

    public void setViewTimeVisible(boolean visible) {
        viewTimeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private class LinkInterceptClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Checked before the URL test, so a matching link opens the rent screen even if it is
            // a valid URL.
            if(url.contains("listFindRoom")) {//需要特殊处理
                openRentActivity();
                return true;
            }
            boolean isUrl = RegexUtils.isURL(url);
            if (isUrl) {
               openWebPage(url);
               return true;
            }
            // Returning false lets the WebView load the link itself.
            return false;
        }
    }


    public interface OnLoadFinishListener {
        void onLoadFinished();
    }
}
