/*
 * Ongoing-orders page built on OrderFragment; its factory takes a shop id but stores it under the
 * same "type_id" argument key as the other order fragments.
 */
package com.evlenor.bigplus.ui.order;

import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

/**
 * 进行中的订单
 */
@SensorsDataFragmentTitle(title = "我的订单-进行中")
public class OngoingOrderFragment extends OrderFragment {

    public static OngoingOrderFragment newInstance(String shopId) {
        OngoingOrderFragment fragment = new OngoingOrderFragment();
        Bundle args = new Bundle();
        args.putString("type_id", shopId);
        fragment.setArguments(args);
        return fragment;
    }

}
