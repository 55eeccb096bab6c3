/*
 * Order-list fragment for orders awaiting payment. The annotation gives the fragment its analytics
 * page title, and newInstance passes typeId in the arguments under "type_id".
 */
package com.evlenor.bigplus.ui.order;

import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

@SensorsDataFragmentTitle(title = "我的订单-待付款")
public class PendingPaymentFragment extends OrderFragment {

    public static OrderFragment newInstance(String typeId) {
        OrderFragment orderFragment = new PendingPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type_id", typeId);
        orderFragment.setArguments(bundle);

        return orderFragment;
    }

}
