/*
 * Binds the view with id webview to the activity's webview field and clears it in unbind. The
 * lookup throws if the layout lacks that id or the view is not a WebView, and a second unbind
 * throws IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class H5ApplyLoanActivity_ViewBinding implements Unbinder {
    private H5ApplyLoanActivity target;

    public H5ApplyLoanActivity_ViewBinding(H5ApplyLoanActivity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        H5ApplyLoanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
    }
}
