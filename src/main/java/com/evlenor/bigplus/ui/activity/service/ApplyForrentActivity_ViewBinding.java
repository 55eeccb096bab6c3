/*
 * Binds ApplyForrentActivity's eight TextView fields to their views and routes clicks from the
 * end-date row and the submit button to one onClick method, which switches on the clicked view's
 * id. unbind clears the fields and both listeners.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class ApplyForrentActivity_ViewBinding implements Unbinder {
    private ApplyForrentActivity target;
    private View leaseFinishView;
    private View submitView;

    /**
     * Each field lookup fails if its id is missing or holds a view of another type. Both click
     * handlers pass the clicked view on so onClick can tell the two ids apart, and
     * DebouncingOnClickListener drops rapid repeated clicks.
     */
    public ApplyForrentActivity_ViewBinding(final ApplyForrentActivity target, View source) {
        this.target = target;

        View view;
        target.mTVContractNumber = Utils.findRequiredViewAsType(source, R.id.mTv_contract_number, "field 'mTVContractNumber'", TextView.class);
        target.mTVPropertyName = Utils.findRequiredViewAsType(source, R.id.mTv_property_name, "field 'mTVPropertyName'", TextView.class);
        target.mTVLeaseTerm = Utils.findRequiredViewAsType(source, R.id.mTv_lease_term, "field 'mTVLeaseTerm'", TextView.class);
        target.mTVApplyDate = Utils.findRequiredViewAsType(source, R.id.mTv_apply_date, "field 'mTVApplyDate'", TextView.class);
        target.mTVLeaseStart = Utils.findRequiredViewAsType(source, R.id.mTv_lease_start, "field 'mTVLeaseStart'", TextView.class);
        target.mTVLeaseFinish = Utils.findRequiredViewAsType(source, R.id.mTv_lease_finish, "field 'mTVLeaseFinish'", TextView.class);
        target.mETRemarks = Utils.findRequiredViewAsType(source, R.id.mET_remarks, "field 'mETRemarks'", TextView.class);
        target.mTVInputTextSize = Utils.findRequiredViewAsType(source, R.id.mTv_input_text_size, "field 'mTVInputTextSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_lease_finish, "method 'onClick'");
        leaseFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTv_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyForrentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTVContractNumber = null;
        target.mTVPropertyName = null;
        target.mTVLeaseTerm = null;
        target.mTVApplyDate = null;
        target.mTVLeaseStart = null;
        target.mTVLeaseFinish = null;
        target.mETRemarks = null;
        target.mTVInputTextSize = null;

        leaseFinishView.setOnClickListener(null);
        leaseFinishView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
