/*
 * Butter Knife binding that finds the image container by id and stores it in
 * ReceiptDetailsActivity's field. unbind clears the field and the target, and a second unbind
 * throws.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class ReceiptDetailsActivity_ViewBinding implements Unbinder {
    private ReceiptDetailsActivity target;

    public ReceiptDetailsActivity_ViewBinding(ReceiptDetailsActivity target, View source) {
        this.target = target;

        target.mLLContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLLContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReceiptDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLContainer = null;
    }
}
