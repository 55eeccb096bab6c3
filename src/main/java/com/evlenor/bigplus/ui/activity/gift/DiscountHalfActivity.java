/*
 * Shows a list of gift discount entries passed in through the launching Intent, and closes itself
 * when any of three views is tapped. The BaseActivity hooks fill its state: initData reads the
 * entries and the "sureorder" string and hands both to a GiftDiscountAdapter on the list, and
 * setListeners routes three views to onClick. loadData hides the confirm button when
 * GiftDetailActivity's static discountSelected flag is set. Every click is reported to
 * SensorsDataAutoTrackHelper.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.gift.GiftDiscountAdapter;
import com.evlenor.bigplus.entity.gift.GiftDetailDiscountEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DiscountHalfActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.discounthalf_cancel)
    ImageView discounthalfCancel;
    @BindView(R.id.discounthalf_know_bt)
    TextView discounthalfKnowBt;
    @BindView(R.id.discounthalf_listview)
    ListView discounthalf_listview;
    @BindView(R.id.cancel_lay)
    RelativeLayout cancellay;

    /**
     * Serves both as the Context for the adapter and as the activity each click handler finishes.
     */
    Activity activity = this;
    GiftDiscountAdapter adapter;
    /**
     * Passed unchanged to the adapter; this class never reads it otherwise.
     */
    String sureOrder;
    List<GiftDetailDiscountEntity> giftDetailDiscountEntityList;
    @Override
    protected void initData() {
        Intent discountHalfIntent = getIntent();
        // Unchecked cast of the serializable extra. Without the extra the list is null and goes to
        // the adapter as is.
        giftDetailDiscountEntityList = (List<GiftDetailDiscountEntity>) discountHalfIntent.getSerializableExtra("giftDetailDiscountEntityList");
        sureOrder = discountHalfIntent.getStringExtra("sureorder");
        adapter = new GiftDiscountAdapter(activity, sureOrder);
        discounthalf_listview.setAdapter(adapter);
        adapter.setDiscounts(giftDetailDiscountEntityList);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        discounthalfCancel.setOnClickListener(this);
        discounthalfKnowBt.setOnClickListener(this);
        cancellay.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Static flag shared with GiftDetailActivity. It can only hide the button here; nothing in
        // this class shows it again.
        if(GiftDetailActivity.discountSelected){
            discounthalfKnowBt.setVisibility(View.GONE);}
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // All three ids finish the activity. Any other id skips the switch and is still tracked
        // below.
        switch (v.getId()) {
            case R.id.discounthalf_cancel:
                activity.finish();
                break;
           case R.id.discounthalf_know_bt:
               activity.finish();
                break;
            case R.id.cancel_lay:
                activity.finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_half;
    }
}
