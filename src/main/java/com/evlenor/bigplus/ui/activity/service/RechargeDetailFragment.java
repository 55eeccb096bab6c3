/*
 * Creates a detail fragment that reuses AmmeterDetailFragment in recharge mode. The factory stores
 * a true "isRecharge" flag and three identifiers in the arguments bundle, using the same keys as
 * UsageDetailFragment.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

/**
 * 充值明细
 */
@SensorsDataFragmentTitle(title = "明细-充值明细")
public class RechargeDetailFragment extends AmmeterDetailFragment {

    public static RechargeDetailFragment newInstance(String uuid, String contractId, String rechargeId) {
        RechargeDetailFragment fragment = new RechargeDetailFragment();

        Bundle args = new Bundle();
        args.putBoolean("isRecharge", true);
        // The identifiers go in through putSerializable, while UsageDetailFragment stores the same
        // keys with putString.
        args.putSerializable("uuid", uuid);
        args.putSerializable("contractId", contractId);
        args.putSerializable("rechargeId", rechargeId);
        fragment.setArguments(args);
        return fragment;
    }
}
