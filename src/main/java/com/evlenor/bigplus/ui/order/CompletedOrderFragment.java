/*
 * Completed-orders page built on OrderFragment; its factory stores the given id under "type_id"
 * and returns the fragment typed as the base OrderFragment.
 */
package com.evlenor.bigplus.ui.order;

import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

@SensorsDataFragmentTitle(title = "我的订单-已完成")
public class CompletedOrderFragment extends OrderFragment {

    public static OrderFragment newInstance(String linkedId) {
        CompletedOrderFragment fragment = new CompletedOrderFragment();
        Bundle args = new Bundle();
        args.putString("type_id", linkedId);
        fragment.setArguments(args);
        return fragment;
    }

}
