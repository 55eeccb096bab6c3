/*
 * Connects AllMarketingActivity's WebView and ProgressBar fields to the views with the ids
 * web_view and progress_bar, and nulls them in unbind(). A second unbind() throws
 * IllegalStateException, because the first call already cleared target.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class AllMarketingActivity_ViewBinding implements Unbinder {
    private AllMarketingActivity target;

    public AllMarketingActivity_ViewBinding(AllMarketingActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AllMarketingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mProgressBar = null;
    }
}
