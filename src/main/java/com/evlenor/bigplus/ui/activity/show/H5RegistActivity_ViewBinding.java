/*
 * Binds H5RegistActivity's web view and progress bar by id from the given root, and unbind sets
 * both fields back to null. A second unbind throws because the target is already cleared.
 */
package com.evlenor.bigplus.ui.activity.show;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class H5RegistActivity_ViewBinding implements Unbinder {
  private H5RegistActivity target;

  public H5RegistActivity_ViewBinding(H5RegistActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of the wrong type throws, with the
    // quoted field name in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    H5RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
