/*
 * Fills a loan-installment row: a house image or a default drawable, the house name, the loan
 * amount, the period count, the apply date and a status label from StatusMapper. It reuses the
 * house-contract row layout. The view ids named for rent, deposit and lease term therefore carry
 * the loan amount, the period and the apply date here.
 */
package com.evlenor.bigplus.adapter.service;

import com.evlenor.bigplus.R;
import android.content.Context;
import android.widget.TextView;


import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.service.InstallmentListEntity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.StatusMapper;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.RoundImageView;

import java.util.Date;

public class InstallmentListAdapter extends BaseRecyclerAdapter<InstallmentListEntity> {


    public InstallmentListAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }


    @Override
    public void convert(ViewHolder holder, InstallmentListEntity entity, int position) {
        RoundImageView imageView = holder.getView(R.id.riv_icon);
        imageView.setNeedCut(true);
        TextView houseName = holder.getView(R.id.tv_property_name);
        TextView lycontract = holder.getView(R.id.tv_rent);
        TextView renyalContract = holder.getView(R.id.tv_deposit);
        TextView termStatus = holder.getView(R.id.tv_lease_term);
        TextView status = holder.getView(R.id.tv_contract_type);

        // An empty image address falls back to the bundled default drawable. Otherwise
        // NavigationUtils turns the address into a full URL before loading.
        if (!StringUtils2.isEmpty(entity.getHouseImgAdd())) {
            ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(entity.getHouseImgAdd()), imageView);
        } else {
            ImageLoader2.loadResource(context, R.drawable.image_repair_default, imageView);
        }

        // String.valueOf shows a null name as the text "null" instead of throwing.
        houseName.setText(String.valueOf(entity.getHouseFullName()));

        // Built as label, space, amount, then the unit string directly after the amount with no
        // space.
        lycontract.setText(String.valueOf(context.getString(R.string.my_loan_all) + " " + entity.getLoanAmount() + context.getString(R.string.string_element)));

        renyalContract.setText(String.valueOf(context.getString(R.string.instalment_pro) + " " + entity.getPeriod() + context.getString(R.string.pro)));

        // applyDate is taken as milliseconds since the epoch and printed as year/month/day.
        String s = DateUtils.formatDate(new Date(entity.getApplyDate()), "yyyy/MM/dd");
        termStatus.setText(String.valueOf(context.getString(R.string.apply_date) + " " + s));

        // Appending "" turns the status into the string key StatusMapper expects; a null status
        // becomes the key "null".
        status.setText(StatusMapper.getLoanStatusText(entity.getStatus() + ""));
    }


    @Override
    public int getLayoutId() {
        return R.layout.rv_item_house_contract;
    }
}
