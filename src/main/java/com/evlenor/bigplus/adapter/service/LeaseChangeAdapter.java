/*
 * Shows one lease-change request per row: its code, a status name, the house, the apply date, the
 * tenant and a change-type label. The status name is looked up from the flex-value list given at
 * construction. That name also decides the status colour, and the change-type code picks one of
 * two fixed labels.
 */
package com.evlenor.bigplus.adapter.service;

import com.evlenor.bigplus.R;
import android.content.Context;
import android.widget.TextView;


import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.entity.service.LeaseChangeEntity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigpluslib.utils.DateUtils;

import java.util.List;

public class LeaseChangeAdapter extends BaseRecyclerAdapter<LeaseChangeEntity> {


    /**
     * Code-to-name table held by reference from the constructor and read on every bind to
     * translate entity.status.
     */
    private List<FlexValuesEntity> flexValues;


    public LeaseChangeAdapter(Context context, int headerCount, List<FlexValuesEntity> flexValues) {
        super(context, headerCount);
        this.flexValues = flexValues;

    }

    @Override
    public void convert(ViewHolder holder, LeaseChangeEntity entity, int position) {

        TextView changeCode = holder.getView(R.id.lease_code_tv);
        TextView changeStatus = holder.getView(R.id.lease_status_tv);

        TextView houseFullName = holder.getView(R.id.lease_housename_tv);
        TextView applyDate = holder.getView(R.id.lease_applydate_tv);
        TextView tenantName = holder.getView(R.id.lease_tenantname_tv);
        TextView contractChange = holder.getView(R.id.lease_change_tv);

        changeCode.setText(entity.changeCode);
        String status = FlexValueUtils.codeToName(entity.status, flexValues);
        changeStatus.setText(status);
        // Colour follows the translated name, not the raw code. Only the name "已受理" gets
        // text_light_grey; any other result gets text_grey_disabled.
        if ("已受理".equals(status)) {
            changeStatus.setTextColor(context.getResources().getColor(R.color.text_light_grey));
        } else changeStatus.setTextColor(context.getResources().getColor(R.color.text_grey_disabled));
        houseFullName.setText("物业名称 " + entity.houseFullName);
        applyDate.setText("申请日期 " + DateUtils.formatDate(entity.applyDate, "yyyy/MM/dd"));
        tenantName.setText("租客名称 " + entity.tenantName);
        String changeType = "";
        // Change type "01" maps to "退租" and "02" to "续租". Any other value, null included, leaves
        // the text after "合约变更 " empty.
        if ("01".equals(entity.changeType)) {
            changeType = "退租";
        } else if ("02".equals(entity.changeType)) {
            changeType = "续租";
        } else {
            changeType = "";
        }
        contractChange.setText("合约变更 " + changeType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_item_lease_change;
    }

}
