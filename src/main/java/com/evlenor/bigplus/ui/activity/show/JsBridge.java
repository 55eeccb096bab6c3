/*
 * Exposes a method to JavaScript in the given WebView that finishes the hosting activity. WebView
 * calls JavaScript-interface methods on a background thread, so the finish is posted to the UI
 * thread.
 */
package com.evlenor.bigplus.ui.activity.show;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JsBridge {
    protected Activity activity;
    protected WebView webView;

    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void closeWebview(String push, String payload) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
