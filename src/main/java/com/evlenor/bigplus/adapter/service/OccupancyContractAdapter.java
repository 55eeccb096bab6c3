/*
 * Fills a house-contract row from an occupancy contract: an image or default picture, the house
 * name, and a status label and colour from StatusMapper. Whether the status counts as pending
 * decides if the row shows the contract number or the rent and deposit. Room names are added to
 * the house name for some rent types, and the lease period is printed as start and end dates
 * joined by a dash.
 */
package com.evlenor.bigplus.adapter.service;

import com.evlenor.bigplus.R;
import android.content.Context;
import android.widget.TextView;


import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.service.OccupancyContractEntity;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.StatusMapper;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.RoundImageView;

import java.util.Date;

public class OccupancyContractAdapter extends BaseRecyclerAdapter<OccupancyContractEntity> {

    public OccupancyContractAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }


    @Override
    public void convert(ViewHolder holder, OccupancyContractEntity entity, int position) {
        RoundImageView imageView = holder.getView(R.id.riv_icon);
        imageView.setNeedCut(true);
        TextView houseName = holder.getView(R.id.tv_property_name);
        TextView lycontract = holder.getView(R.id.tv_rent);
        TextView renyalContract = holder.getView(R.id.tv_deposit);
        TextView termStatus = holder.getView(R.id.tv_lease_term);
        TextView status = holder.getView(R.id.tv_contract_type);

        // The image path is loaded as given, with no URL conversion step.
        if (!StringUtils2.isEmpty(entity.getImagePath())) {
            ImageLoader2.loadImage(context, entity.getImagePath(), imageView);
        } else {
            ImageLoader2.loadResource(context, R.drawable.image_contract_default, imageView);
        }
        //租赁类型不为"1"且有房间名时，在房屋名称后附加房间名
        if (!"1".equals(entity.getRentType()) && entity.getRoomNames() != null) {
            // The names are joined with one space, so a non-null but empty roomNames still leaves
            // a trailing space.
            houseName.setText(String.valueOf(entity.getHouseFullName() + " " + entity.getRoomNames()));
        } else {
            houseName.setText(String.valueOf(entity.getHouseFullName()));
        }
        status.setText(StatusMapper.getProcessStateText(entity.getStatus()));
        status.setTextColor(StatusMapper.getProcessStateColor(entity.getStatus()));
        // A pending contract shows only its number in the rent slot and clears the deposit slot.
        // Clearing matters because a recycled view would otherwise keep the deposit text of an
        // earlier row.
        if (StatusMapper.isPendingStatus(entity.getStatus())) {
            lycontract.setText(context.getString(R.string.string_number, entity.getRentContractCode()));
            renyalContract.setText("");
        } else {
            // Rent gets the monthly unit string and deposit the plain unit string, each placed
            // right after the amount.
            lycontract.setText(String.valueOf(context.getString(R.string.string_rent) + " " + entity.getRentAmount() + context.getString(R.string.string_element_month)));
            renyalContract.setText(String.valueOf(context.getString(R.string.string_deposit) + " " + entity.getDepositAmount() + context.getString(R.string.string_element)));
        }

        // Both dates are taken as epoch milliseconds, giving text shaped like
        // "yyyy/MM/dd-yyyy/MM/dd".
        String s = DateUtils.formatDate(new Date(entity.getStartDate()), "yyyy/MM/dd") + "-" +
                DateUtils.formatDate(new Date(entity.getEndDate()), "yyyy/MM/dd");
        termStatus.setText(String.valueOf(context.getString(R.string.string_rent_cycle) + " " + s));
    }


    @Override
    public int getLayoutId() {
        return R.layout.rv_item_house_contract;
    }

}
