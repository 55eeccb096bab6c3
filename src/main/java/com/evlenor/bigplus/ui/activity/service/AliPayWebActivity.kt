/*
 * Shows the web page whose URL arrives in the "alipay_url" extra inside an AgentWeb view that
 * fills mContent, with a progress indicator in the primary color and the page title copied into
 * the title bar. initData builds and loads the view. onPause, onResume and onDestroy pass each
 * event on to AgentWeb's web lifecycle. Coming back to this activity after it was stopped closes
 * it.
 */
package com.evlenor.bigplus.ui.activity.service

import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.evlenor.bigplus.R
import com.evlenor.bigplus.ui.base.BaseActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import kotlinx.android.synthetic.main.activity_aliwebpay.*

class AliPayWebActivity : BaseActivity() {
    private var agentWeb: AgentWeb? = null
    private var aliPayUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_aliwebpay
    }

    override fun loadData() {

    }

    override fun initViews() {

    }

    override fun initData() {
        // The extras bundle is asserted non-null, so starting this activity without extras throws;
        // a missing key only leaves the URL null.
        aliPayUrl = intent.extras!!.getString("alipay_url")
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                        mContent,
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                ) //传入AgentWeb的父控件
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.colorPrimary), 2)
                .setWebChromeClient(object : WebChromeClient() {
                    // Each title the page reports becomes the title bar's center text, when the
                    // title view exists.
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        if (titleView != null) {
                            titleView.setmCenterDesc(title)
                        }
                    }
                }) //传入WebChromeClient
                .createAgentWeb()
                .ready()
                .go(aliPayUrl)
        // This switch is static, so it turns off remote debugging of web content for every WebView
        // in the process.
        WebView.setWebContentsDebuggingEnabled(false)
    }


    override fun onDestroy() {
        // agentWeb stays null until initData runs, so lifecycle events before that are not
        // forwarded.
        if (null != agentWeb) {
            val webLifeCycle = agentWeb!!.webLifeCycle
            webLifeCycle?.onDestroy()
        }
        super.onDestroy()

    }

    override fun onPause() {
        if (null != agentWeb) {
            val webLifeCycle = agentWeb!!.webLifeCycle
            webLifeCycle?.onPause()
        }
        super.onPause()

    }

    // onRestart runs when the activity returns from being stopped, so the user gets back to the
    // previous screen instead of this page.
    override fun onRestart() {
        super.onRestart()
        //再次回到此页面时直接关闭
        finish()

    }

    override fun onResume() {
        if (null != agentWeb) {
            val webLifeCycle = agentWeb!!.webLifeCycle
            webLifeCycle?.onResume()
        }
        super.onResume()
    }
}
