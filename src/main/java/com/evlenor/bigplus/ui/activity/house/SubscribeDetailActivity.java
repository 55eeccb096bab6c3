/*
 * Fills a reservation detail screen from the entity passed to start and turns two rows into links.
 * The store row opens StoreDetailsActivity with the entity's buildId. The house row opens the
 * house detail for its houseEntrustId and roomId. When houseEntrustId is 0, only the store row is
 * shown.
 */
package com.evlenor.bigplus.ui.activity.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.house.MySubscribeEntity;
import com.evlenor.bigplus.ui.activity.store.StoreDetailsActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.widget.FormRowView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Shows one reservation, read from the Serializable "entity" extra that start puts into the
 * intent.
 */
public class SubscribeDetailActivity extends BaseActivity {
    public static void start(Context context, MySubscribeEntity entity) {
        Intent intent = new Intent(context, SubscribeDetailActivity.class);
        intent.putExtra("entity", entity);
        context.startActivity(intent);
    }

    @BindView(R.id.subscribe_detail_store_fr)
    FormRowView storeFormRow;
    @BindView(R.id.subscribe_detail_house_fr)
    FormRowView houseFormRow;
    @BindView(R.id.subscribe_detail_date_dp)
    FormRowView dateDormRow;
    @BindView(R.id.subscribe_detail_name_tv)
    TextView nameTv;
    @BindView(R.id.subscribe_detail_mobile_tv)
    TextView mobileTv;
    @BindView(R.id.subscribe_detail_gender_tv)
    TextView genderTv;
    @BindView(R.id.subscribe_detail_beizhu_tv)
    TextView beizhuTv;
    /**
     * Set in loadData; the click listeners read it only when a row is tapped.
     */
    private MySubscribeEntity entity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_detail;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // Opens the store page keyed by the reservation's buildId, passed as a long extra.
        storeFormRow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(SubscribeDetailActivity.this, StoreDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("buildId", entity.buildId);
                intent.putExtras(bundle);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        houseFormRow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A roomId of 0 is sent as an empty room id rather than "0"; the entrust id is
                // always sent as text.
                if (entity.roomId == 0) {
                    HouseDetailActivity.startHouseDetail(context, String.valueOf(entity.houseEntrustId), "",entity.imagePath);

                } else {
                    HouseDetailActivity.startHouseDetail(context, String.valueOf(entity.houseEntrustId), String.valueOf(entity.roomId),entity.imagePath);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void loadData() {
        // Requires the extra set by start, because the fields below are read from entity
        // unconditionally.
        if (getIntent().hasExtra("entity")) {
            entity = (MySubscribeEntity) getIntent().getSerializableExtra("entity");
        }

        // With no entrust id, the store row carries houseFullName and the house row is hidden;
        // otherwise the store row shows buildName and the house row shows the house name.
        if (entity.houseEntrustId == 0) {
            storeFormRow.setVisibility(View.VISIBLE);
            houseFormRow.setVisibility(View.GONE);

            storeFormRow.setRightText(entity.houseFullName);

        } else {
            storeFormRow.setVisibility(View.VISIBLE);
            houseFormRow.setVisibility(View.VISIBLE);


            storeFormRow.setRightText(entity.buildName);

            // A leaseType of "1" shows the house name alone; any other value, null included,
            // appends a space and roomName.
            if ("1".equals(entity.leaseType)) {
                houseFormRow.setRightText(entity.houseFullName);
            } else {
                houseFormRow.setRightText(entity.houseFullName + " " + entity.roomName);
            }

        }

        // reservationDate is formatted with the pattern held in the recharge_formatter string
        // resource.
        dateDormRow.setRightText(DateUtils.formatDate(entity.reservationDate, getString(R.string.recharge_formatter)));

        nameTv.setText(entity.name);
        mobileTv.setText(entity.tel);
        // A gender of "0" shows the male label; any other value, null included, shows the female
        // label.
        genderTv.setText("0".equals(entity.gender) ? "男" : "女");
        beizhuTv.setText(entity.remark);
    }
}
