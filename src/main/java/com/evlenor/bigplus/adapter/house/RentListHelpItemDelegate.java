/*
 * Delegate for rent list entries whose itemType is 12. It shows the help-me-find-a-house entry,
 * and a tap on its root view first records a named click event for the house list page and module.
 * It then opens HelpFindHouseActivity and finally reports the click to Sensors Data auto-tracking.
 */
package com.evlenor.bigplus.adapter.house;

import android.view.View;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.house.RentListEntity;
import com.evlenor.bigplus.ui.activity.house.HelpFindHouseActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RentListHelpItemDelegate implements ItemViewDelegate<RentListEntity> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_rent_to_help;
    }

    @Override
    public boolean isForViewType(RentListEntity item, int position) {
        return item.itemType == 12;
    }

    @Override
    public void convert(ViewHolder holder, RentListEntity entity, int position) {
        // The listener is set again on every bind. It uses the clicked view's context, so it keeps
        // no reference to the entity.
        holder.setOnClickListener(R.id.root_view, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.HOUSE_LIST_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.HOUSE_LIST_MODULE.getModuleName(),
                        "帮我找房");
                HelpFindHouseActivity.start(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
