/*
 * Creates a detail fragment that reuses AmmeterDetailFragment in usage mode. The factory stores a
 * false "isRecharge" flag and three identifiers as strings under the same keys as
 * RechargeDetailFragment.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

/**
 * 用电明细
 */
@SensorsDataFragmentTitle(title = "明细-用电明细")
public class UsageDetailFragment extends AmmeterDetailFragment {

    public static UsageDetailFragment newInstance(String uuid, String contractId, String rechargeId) {
        UsageDetailFragment fragment = new UsageDetailFragment();

        Bundle args = new Bundle();
        // False selects usage mode, as opposed to RechargeDetailFragment's true.
        args.putBoolean("isRecharge", false);
        args.putString("uuid", uuid);
        args.putString("contractId", contractId);
        args.putString("rechargeId", rechargeId);
        fragment.setArguments(args);
        return fragment;
    }
}
