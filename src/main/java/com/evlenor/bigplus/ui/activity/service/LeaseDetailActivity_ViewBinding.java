/*
 * Connects LeaseDetailActivity to its layout. The constructor assigns the activity's ten TextView
 * fields that initData and showDetail write to, looking up each one by id, and fails when binding
 * if any is missing or is not a TextView. unbind sets them all back to null.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlenor.bigplus.R;

public class LeaseDetailActivity_ViewBinding implements Unbinder {
    private LeaseDetailActivity target;

    /**
     * The fields are usable only after this constructor has run, and initData and showDetail write
     * to them without null checks.
     */
    public LeaseDetailActivity_ViewBinding(LeaseDetailActivity target, View source) {
        this.target = target;

        target.leaseContractCode = Utils.findRequiredViewAsType(source, R.id.lease_contract_code, "field 'leaseContractCode'", TextView.class);
        target.leaseHouseName = Utils.findRequiredViewAsType(source, R.id.lease_house_name, "field 'leaseHouseName'", TextView.class);
        target.leaseTerm = Utils.findRequiredViewAsType(source, R.id.lease_term, "field 'leaseTerm'", TextView.class);
        target.leaseKeyOne = Utils.findRequiredViewAsType(source, R.id.lease_key_one, "field 'leaseKeyOne'", TextView.class);
        target.leaseValueOne = Utils.findRequiredViewAsType(source, R.id.lease_value_one, "field 'leaseValueOne'", TextView.class);
        target.leaseKeyTwo = Utils.findRequiredViewAsType(source, R.id.lease_key_two, "field 'leaseKeyTwo'", TextView.class);
        target.leaseValueTwo = Utils.findRequiredViewAsType(source, R.id.lease_value_two, "field 'leaseValueTwo'", TextView.class);
        target.leaseDesc = Utils.findRequiredViewAsType(source, R.id.lease_desc, "field 'leaseDesc'", TextView.class);
        target.leaseStatus = Utils.findRequiredViewAsType(source, R.id.lease_status, "field 'leaseStatus'", TextView.class);
        target.leaseRemindTv = Utils.findRequiredViewAsType(source, R.id.lease_remind_tv, "field 'leaseRemindTv'", TextView.class);
    }

    @Override
    public void unbind() {
        LeaseDetailActivity target = this.target;
        // A second unbind throws, so unbinding must happen exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No click listeners are set for this activity, so clearing the fields is all unbind has
        // to do.
        target.leaseContractCode = null;
        target.leaseHouseName = null;
        target.leaseTerm = null;
        target.leaseKeyOne = null;
        target.leaseValueOne = null;
        target.leaseKeyTwo = null;
        target.leaseValueTwo = null;
        target.leaseDesc = null;
        target.leaseStatus = null;
        target.leaseRemindTv = null;
    }
}
