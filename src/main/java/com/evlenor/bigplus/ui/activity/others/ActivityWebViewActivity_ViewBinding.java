/*
 * Binds the WebView and progress bar fields of ActivityWebViewActivity from the source view and
 * fails on a view that is missing or of the wrong type. unbind sets both fields to null and throws
 * IllegalStateException if it is called a second time.
 */
package com.evlenor.bigplus.ui.activity.others;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class ActivityWebViewActivity_ViewBinding implements Unbinder {
  private ActivityWebViewActivity target;

  public ActivityWebViewActivity_ViewBinding(ActivityWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_bar_horizontal, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivityWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
