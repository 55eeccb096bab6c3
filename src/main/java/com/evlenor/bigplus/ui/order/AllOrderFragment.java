/*
 * Builds an order-list page that keeps all OrderFragment behaviour; the factory only stores the
 * given id under the "type_id" argument key.
 */
package com.evlenor.bigplus.ui.order;

import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

@SensorsDataFragmentTitle(title = "我的订单-全部")
public class AllOrderFragment extends OrderFragment {

    public static AllOrderFragment newInstance(String linkedId) {
        AllOrderFragment fragment = new AllOrderFragment();
        Bundle args = new Bundle();
        args.putString("type_id", linkedId);
        fragment.setArguments(args);
        return fragment;
    }

}
