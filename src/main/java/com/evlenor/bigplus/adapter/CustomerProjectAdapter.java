/*
 * Lists the projects a customer has a reservation for: each row shows the project name, its status
 * as a display name looked up in the statuses table given to the constructor, and the reservation
 * time.
 */
package com.evlenor.bigplus.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.agent.CustomerProjectEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigpluslib.utils.DateUtils;

import java.util.List;

public class CustomerProjectAdapter extends BaseRecyclerAdapter<CustomerProjectEntity> {

    private List<FlexValuesEntity> statuses;

    public CustomerProjectAdapter(Context context, int headerCount, List<FlexValuesEntity> statuses) {
        super(context, headerCount);

        this.statuses = statuses;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_customer_project;
    }

    @Override
    public void convert(ViewHolder holder, CustomerProjectEntity item, int position) {
        TextView tvProjectName = holder.getView(R.id.tv_customer_project_name);
        TextView tvStatus = holder.getView(R.id.tv_customer_project_status);
        TextView tvTime = holder.getView(R.id.tv_customer_project_time);

        tvProjectName.setText(item.projectName);
        // Status is stored as a code, and FlexValueUtils.codeToName maps it through the statuses
        // list, the same lookup CommissionDetailAdapter uses.
        tvStatus.setText(FlexValueUtils.codeToName(item.status,statuses));
        // The time keeps minutes but not seconds, formatted as year/month/day hour:minute.
        tvTime.setText(DateUtils.formatDate(item.reservationTime,"yyyy/MM/dd HH:mm"));
    }
}
