/*
 * Binds one electricity-meter entity to each recycler row and wires that row's two action buttons.
 * convert shows the house name, the contract code and the remaining electricity. The detail button
 * opens AmmeterDetailActivity and the credit button opens AmmeterRechargeActivity, each for the
 * entity bound at that moment. getLayoutId names the row layout whose view ids convert looks up.
 */
package com.evlenor.bigplus.adapter.service;

import com.evlenor.bigplus.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;


import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.service.AmmeterRechargeEntity;
import com.evlenor.bigplus.ui.activity.service.AmmeterDetailActivity;
import com.evlenor.bigplus.ui.activity.service.AmmeterRechargeActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;

public class AmmeterRechargeAdapter extends BaseRecyclerAdapter<AmmeterRechargeEntity> {

    public AmmeterRechargeAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public void convert(ViewHolder holder, AmmeterRechargeEntity entity, int position) {
        TextView name = holder.getView(R.id.ammenter_name_tv);
        TextView contractNumber = holder.getView(R.id.ammenter_code_tv);
        TextView remaining = holder.getView(R.id.ammenter_degrees_tv);

        // A null or empty roomName shows only houseFullName. Otherwise the two are joined with no
        // separator, so house "A-3" with room "01" shows "A-301".
        if(TextUtils.isEmpty(entity.roomName)){
            name.setText(entity.houseFullName);
        }else {
            name.setText(entity.houseFullName+entity.roomName);
        }
        contractNumber.setText(entity.contractCode);

        // The "0.00" pattern keeps two decimals and a leading zero, so 5 shows "5.00" and 0.5
        // shows "0.50". DecimalFormat rounds HALF_EVEN by default.
        DecimalFormat format = new DecimalFormat("0.00");
        remaining.setText(format.format(entity.remainElectricity));

        holder.getView(R.id.ammeter_detailed_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener captures this row's entity, and each rebind installs a new
                // listener, so a tap always uses the item currently bound.
                AmmeterDetailActivity.start(context,entity.uuid,entity.contractId,entity.id);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.getView(R.id.ammeter_credit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Unlike the detail button, the recharge screen receives the whole entity rather
                // than selected ids.
                AmmeterRechargeActivity.start(context,entity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.rv_item_ammeter_recharge;
    }

}
