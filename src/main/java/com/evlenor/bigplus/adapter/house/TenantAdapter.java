/*
 * Shows one tenant per row, with name, ID card number and phone, and reports taps on the remove
 * icon to the ItemActionListener given at construction. BaseRecyclerAdapter gets the header count,
 * supplies the holder and calls convert, using the layout returned by getLayoutId.
 */
package com.evlenor.bigplus.adapter.house;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.house.TenantEntity;
import com.evlenor.bigplus.utils.EventManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TenantAdapter extends BaseRecyclerAdapter<TenantEntity> {
    /**
     * May be null; then a remove tap is only recorded by the analytics helper.
     */
    private EventManager.ItemActionListener<TenantEntity> listener;
    public TenantAdapter(Context context, int headerCount, EventManager.ItemActionListener<TenantEntity> listener) {
        super(context, headerCount);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final TenantEntity entity, final int position) {
        TextView tenantName = holder.getView(R.id.tenant_name);
        TextView tenantIdCode = holder.getView(R.id.tenant_id_code);
        TextView tenantPhone = holder.getView(R.id.tenant_phone);
        ImageView ivRemove = holder.getView(R.id.iv_remove);
        tenantName.setText(entity.customerName);
        tenantIdCode.setText(entity.idCard);
        tenantPhone.setText(entity.mobileNum);
        // A new listener is attached on every bind, so the entity and position it reports are
        // those of the item now in the row.
        ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (listener != null){
                    // position is the value captured when the row was bound, not read again at tap
                    // time.
                    listener.onItemAction(entity, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_tenant_list;
    }
}
