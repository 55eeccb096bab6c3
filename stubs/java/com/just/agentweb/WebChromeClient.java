// Stand-in for AgentWeb 4.x (com.just.agentweb.WebChromeClient): the page's chrome client; it also drives AgentWeb's progress line.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    View indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            indicator.setScaleX(newProgress / 100f);
        }
    }
}
