/*
 * Connects IntegralRuleActivity's mWebView field to its view in the layout when constructed.
 * unbind clears that field and the stored target; calling it a second time throws
 * IllegalStateException.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class IntegralRuleActivity_ViewBinding implements Unbinder {
    private IntegralRuleActivity target;

    public IntegralRuleActivity_ViewBinding(IntegralRuleActivity target, View source) {
        this.target = target;
        // Fails if the layout lacks R.id.mWebView or if that view is not a WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        IntegralRuleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mWebView = null;
    }
}
