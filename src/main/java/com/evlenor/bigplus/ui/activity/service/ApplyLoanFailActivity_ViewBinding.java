/*
 * Routes clicks from the repeat-apply and fail-back buttons of ApplyLoanFailActivity to its
 * onViewClicked, passing the clicked view; no fields are bound.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class ApplyLoanFailActivity_ViewBinding implements Unbinder {
    private ApplyLoanFailActivity target;

    private View repeatApplyView;
    private View failBackView;

    /**
     * Both buttons share one handler, which gets the clicked view so it can tell which one was
     * pressed; DebouncingOnClickListener drops rapid repeated clicks.
     */
    public ApplyLoanFailActivity_ViewBinding(final ApplyLoanFailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mBt_repeat_apply, "method 'onViewClicked'");
        repeatApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBt_fail_back, "method 'onViewClicked'");
        failBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyLoanFailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        repeatApplyView.setOnClickListener(null);
        repeatApplyView = null;
        failBackView.setOnClickListener(null);
        failBackView = null;
    }
}
