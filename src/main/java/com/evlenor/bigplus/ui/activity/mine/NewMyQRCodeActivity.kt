/*
 * Shows a web page in a WebView, loaded from a URL fetched from the channel-info API, and lets the
 * user save or share a snapshot of that page as a JPEG. loadData fetches the channel data and
 * loads the first entry's URL. When the page finishes loading, the save button is enabled and a
 * share icon is set on the title bar. Both the save button and the title-bar right click request
 * storage permission. On grant, captureWebView renders the WebView to a bitmap, which is written
 * under external storage and announced to the media scanner; share mode then opens
 * InviteShareDialog, and otherwise a toast reports the result.
 */
package com.evlenor.bigplus.ui.activity.mine

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.ActivityApi
import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.entity.service.ChannelDataEntity
import com.evlenor.bigplus.jsbridge.BaseJSInterface
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.NavigationUtils
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigplus.weiget.InviteShareDialog
import com.evlenor.bigpluslib.utils.ApiSigner
import com.evlenor.bigpluslib.utils.SpUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils

import io.reactivex.Observable

import java.io.File

class NewMyQRCodeActivity : BaseActivity() {

    /**
     * Created in initWebView and exposed to page scripts under the name "android"; being lateinit,
     * reading it before initData has run throws.
     */
    private lateinit var jsInterface: BaseJSInterface
    /**
     * Set by loadData to the first entry of appMyInvitationUrl; stays null if the request fails or
     * returns no entries.
     */
    private var channelBean: ChannelDataEntity.ChannelDataBean? = null

    /**
     * The share flag travels into the callback and decides, after a successful save, whether the
     * share dialog opens or only a toast is shown.
     */
    private fun requestStoragePermission(share: Boolean) {
        requestPermissions(SavePosterPermissionCallback(share), Manifest.permission_group.STORAGE)
    }

    private inner class SavePosterPermissionCallback(private val share: Boolean) : BaseActivity.PermissionCallback {
        override fun onDenied() {
            ToastUtils.showLong(R.string.permission_storage_denied)
        }

        @SuppressLint("CheckResult")
        override fun onGranted() {
            // Written inside map and read in subscribe; without a scheduler both run synchronously
            // on this thread, so the path is set before the result is handled.
            var imagePath: File? = null

            // The capture runs at once on the calling thread, before any subscription, and the !!
            // requires it to return a bitmap.
            Observable.just(captureWebView()!!)
                    .map { bitmap ->
                        val dirPath = Environment.getExternalStorageDirectory().absolutePath + "/homePlus"
                        // Gives a name such as <millis>_poster.jpeg in the homePlus folder, so
                        // each save creates a new file rather than overwriting.
                        val fileName = System.currentTimeMillis().toString() + "_poster.jpeg"
                        imagePath = File(dirPath, fileName)
                        val result = ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.JPEG)
                        return@map result
                    }.subscribe { result ->
                        if (result) {
                            if (share) {
                                InviteShareDialog(this@NewMyQRCodeActivity, imagePath?.absolutePath).show()
                            } else {
                                ToastUtils.showShort("图片保存成功")
                            }

                            imagePath?.let {
                                // Only runs after a successful write, so that gallery apps pick up
                                // the new file.
                                this@NewMyQRCodeActivity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(it)))
                            }
                        } else {
                            ToastUtils.showShort("图片保存失败")
                        }
                    }
        }
    }


    /**
     * On KITKAT and below the page is recorded with capturePicture; on newer versions the view is
     * measured and drawn onto a canvas.
     */
    private fun captureWebView(): Bitmap? {
        val webView = findViewById<WebView>(R.id.mWebView)
        val image = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            captureLegacyWebView(webView)
        } else {
            captureDrawnWebView(webView)
        }
        return image
    }

    private fun captureLegacyWebView(webView: WebView): Bitmap? {
        val pictureDrawable = webView.capturePicture()
        val width = pictureDrawable.width
        val height = pictureDrawable.height
        // A zero-sized picture gives null instead of letting createBitmap throw on a zero
        // dimension.
        return if (width <= 0 || height <= 0) null
        else {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            pictureDrawable.draw(canvas)
            bitmap
        }
    }

    /**
     * Measures with UNSPECIFIED so the view reports its unconstrained size. It then falls back in
     * three steps: ARGB_8888 at 4 bytes per pixel, then RGB_565 at 2 bytes after a GC, then
     * captureScaledWebView. For example, 1080x5000 needs 21.6 MB in ARGB_8888 and 10.8 MB in
     * RGB_565.
     */
    @SuppressLint("WrongCall")
    private fun captureDrawnWebView(webView: WebView): Bitmap? {
        enableDrawingCache(webView)
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        webView.measure(measureSpec, measureSpec)

        return if (webView.measuredWidth <= 0 || webView.measuredHeight <= 0) null
        else {
            var bitmap: Bitmap
            try {
                bitmap = Bitmap.createBitmap(webView.measuredWidth, webView.measuredHeight, Bitmap.Config.ARGB_8888)
            } catch (e: OutOfMemoryError) {
                System.gc()
                try {
                    bitmap = Bitmap.createBitmap(webView.measuredWidth, webView.measuredHeight, Bitmap.Config.RGB_565)
                } catch (ex: OutOfMemoryError) {
                    // The cache enabled at the start is released before the fallback, which
                    // enables and releases it again itself.
                    releaseWebViewCache(webView)
                    return captureScaledWebView(webView)
                }
            }

            val canvas = Canvas(bitmap)
            val paint = Paint()
            canvas.drawBitmap(bitmap, 0F, bitmap.height.toFloat(), paint)
            // Draws the page into the new bitmap; the drawing cache is turned off afterwards on
            // this path as well.
            webView.draw(canvas)
            releaseWebViewCache(webView)
            bitmap
        }
    }

    /**
     * Height is the content height times the zoom scale, rounded to nearest: contentHeight 2000 at
     * scale 2.625 gives 5250. Width is the view's current width. If anything throws, the view's
     * drawing cache is returned instead.
     */
    private fun captureScaledWebView(webView: WebView): Bitmap {
        try {
            val scale = webView.scale
            val height = (webView.contentHeight * scale + 0.5).toInt()

            val bm = Bitmap.createBitmap(webView.width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bm)
            webView.draw(canvas)
            return bm
        } catch (e: Exception) {
            // fall back to the drawing cache below
        }

        return try {
            enableDrawingCache(webView)
            webView.drawingCache
        } finally {
            releaseWebViewCache(webView)
        }
    }

    private fun releaseWebViewCache(webView: WebView) {
        webView.isDrawingCacheEnabled = false
        webView.destroyDrawingCache()
    }

    private fun enableDrawingCache(webView: WebView) {
        webView.isDrawingCacheEnabled = true
        webView.buildDrawingCache()
    }

    @SuppressLint("JavascriptInterface")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun initWebView() {
        // JavaScript and DOM storage are on, the HTTP cache is bypassed, and all file access from
        // the page is off.
        val webView = findViewById<WebView>(R.id.mWebView)
        val settings = webView.settings
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.loadWithOverviewMode = true
        settings.defaultTextEncodingName = "utf-8"
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowFileAccess = false
        settings.loadsImagesAutomatically = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE//webview能够支持http请求和https
        }
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //设置地理位置可用
        settings.setGeolocationEnabled(true)
        webView.requestFocus()
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Consuming every long click stops the WebView's default long-press handling.
        webView.setOnLongClickListener(View.OnLongClickListener { true })

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress of 99 or more hides the bar; lower values update it.
                if (newProgress >= 99) {
                    findViewById<ProgressBar>(R.id.progressbar)?.visibility = View.GONE
                } else {
                    findViewById<ProgressBar>(R.id.progressbar)?.progress = newProgress
                }
            }

            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                return super.onJsAlert(view, url, message, result)
            }
        }

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Saving and sharing become available only once a page has loaded, so the capture
                // has content to draw.
                findViewById<TextView>(R.id.mTvSavePic).isEnabled = true

                // Sets the share icon; onRightClick handles taps on that title-bar control.
                titleView.setOnRightViewImg(R.drawable.ico_share)
            }
        }

        //设置jsbridge的user-agent
        settings.userAgentString = settings.userAgentString + "(homeplus;" + ApiSigner.versionName + ")"
        // Remote inspection of this WebView's content is switched off.
        WebView.setWebContentsDebuggingEnabled(false)
        // Bound to the same WebView that loads the page, so the page's scripts can call it.
        jsInterface = BaseJSInterface(this, findViewById<WebView>(R.id.mWebView))
        findViewById<WebView>(R.id.mWebView).addJavascriptInterface(jsInterface, "android")

    }

    /**
     * Nothing to do here; all view setup happens in initData.
     */
    override fun initViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_my_qr_code
    }

    override fun initData() {
        // The WebView must be configured before loadData loads a URL into it.
        initWebView()

        findViewById<TextView>(R.id.mTvSavePic).setOnClickListener {
            SensorDataHelper.trackAppClick(
                    "专属海报推荐", SensorDataHelper.SensorPropertyModule.BOTTOM_MODULE.moduleName, "保存图片")
            // false means save only, with a toast and no share dialog.
            requestStoragePermission(false)
        }
    }

    override fun onRightClick() {
        SensorDataHelper.trackAppClick(
                "专属海报推荐", SensorDataHelper.SensorPropertyModule.HEADER_MODULE.moduleName, "分享")
        // true saves the image first and then opens the share dialog with its path.
        requestStoragePermission(true)
    }

    @SuppressLint("CheckResult")
    override fun loadData() {
        // Uses the stored city_code, falling back to "440100" when none is saved; the subscription
        // is handed to addDisposable.
        ActivityApi.queryChannelInfo(
                SpUtils.getString("city_code", "440100"),
                ApiUrls.myInvitationUrlSection)
                .doOnSubscribe { hideLoading() }
                .doFinally { showEmpty() }
                .subscribe({ response ->
                    val channelResponseData = response.data
                    // Only the first entry's URL is used; an empty list leaves the WebView blank,
                    // and the error and completion handlers do nothing.
                    if (ObjectUtils.isNotEmpty(channelResponseData.appMyInvitationUrl)) {
                        channelBean = channelResponseData.appMyInvitationUrl[0]
                        val webView = findViewById<WebView>(R.id.mWebView)
                        webView.loadUrl(NavigationUtils.toApiUrl(channelBean?.url))
                    }
                }, {
                }, {}) { b ->
                    addDisposable(b)
                }
    }
}
