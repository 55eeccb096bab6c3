/*
 * Shows a store-feature HTML fragment, taken from the "store_feature" intent extra, in a WebView
 * the user cannot interact with. initData reads the extra, applies the WebView settings and turns
 * off touch and focus. It then loads the markup after Jsoup rewrites every img tag so images scale
 * to the view width.
 */
package com.evlenor.bigplus.ui.activity.store

import com.evlenor.bigplus.R
import com.evlenor.bigplus.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_store_feature.*
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

/**
 * 门店特色
 */
class StoreFeatureDetailsActivity : BaseActivity() {

    private var storeFeature: String = ""

    override fun initData() {
        // A missing bundle or key falls back to an empty string, so loadHtml never gets null.
        storeFeature = intent.extras?.getString("store_feature", "") ?: ""

        // Settings are applied before loading so that the first render already uses them.
        initWebSettings()
        loadHtml(storeFeature)

    }

    override fun initViews() {

    }

    private fun initWebSettings() {
        val webSettings = mWebView.settings
        webSettings.useWideViewPort = false
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = false
        webSettings.setSupportZoom(false)
        webSettings.displayZoomControls = false
        disableWebInteraction()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_store_feature
    }

    private fun disableWebInteraction() {
        mWebView.isClickable = false
        mWebView.isLongClickable = false
        mWebView.isFocusable = false
        mWebView.isFocusableInTouchMode = false
        mWebView.isVerticalScrollBarEnabled = false
        mWebView.isHorizontalScrollBarEnabled = false
    }

    private fun resizeImages(html: String?): String {
        // Jsoup wraps the fragment in a full html/head/body document, and that whole document is
        // what gets returned.
        val doc: Document = Jsoup.parse(html)
        val img: Elements = doc.select("img")
        for (element in img) {
            // Each img gets an inline style of max-width:100% and height:auto, which replaces any
            // style it already had. The image shrinks to the view width and keeps its aspect
            // ratio. Under CSS rules, this inline height overrides the height attribute set
            // alongside it.
            element.attr("max-width", "100%").attr("height", "100").attr("style", "max-width:100%;height:auto")
        }
        return doc.toString()
    }


    fun loadHtml(htmlText: String) {
        // With a null base URL, relative image or link paths are not resolved against any host.
        // The content is declared as UTF-8 HTML.
        mWebView.loadDataWithBaseURL(null, resizeImages(htmlText), "text/html", "utf-8", null)
    }


    override fun loadData() {

    }

}
