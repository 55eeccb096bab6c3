/*
 * Binds each recommended-customer record to one row of rv_item_customer for BaseRecyclerAdapter,
 * which asks getLayoutId for the row layout and calls convert once per item. convert fills all six
 * views every time a holder is reused: a fixed default avatar, the name, the creation date as
 * yyyy/MM/dd, a gender label joined to the mobile number, and a status name looked up in the
 * flex-value list given to the constructor. Tapping the call icon opens the dialer with the
 * customer's number.
 */
package com.evlenor.bigplus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.agent.RcommendationCustomersEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.widget.CircleImageView;

import java.util.List;

/**
 * 推荐客户
 */
public class RecCustomerAdapter extends BaseRecyclerAdapter<RcommendationCustomersEntity> {

    /**
     * Code-to-name table that FlexValueUtils.codeToName uses to turn item.status into display
     * text; the adapter keeps the caller's list reference.
     */
    private List<FlexValuesEntity> flexValues;
    public RecCustomerAdapter(Context context, int headerCount, List<FlexValuesEntity> flexValues) {
        super(context, headerCount);
        this.flexValues=flexValues;
    }

    @Override
    public void convert(ViewHolder holder, final RcommendationCustomersEntity item, int position) {
        CircleImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_gender_mobile = holder.getView(R.id.tv_gender_mobile);
        TextView tv_status = holder.getView(R.id.tv_status);
        ImageView iv_call = holder.getView(R.id.iv_call);

        // The avatar is reset to the default picture for every item, so a recycled holder never
        // keeps another customer's image.
        iv_head.setImageResource(R.mipmap.default_customer);
        tv_name.setText(item.customerName);
        tv_date.setText(DateUtils.formatDate(item.creationDate,"yyyy/MM/dd"));
        String gender = "";
        if (!TextUtils.isEmpty(item.gender)){
            // Only "1" maps to 女; any other non-empty code, such as "2", gives 男, and an empty or
            // null gender leaves the prefix empty.
            gender = "1".equals(item.gender)?"女":"男";
        }
        // With no separator between the two parts, gender "1" and number 13800000000 show as
        // "女13800000000".
        tv_gender_mobile.setText(gender+item.mobileNum);
        tv_status.setText(FlexValueUtils.codeToName(item.status,flexValues));
        iv_call.setOnClickListener(new View.OnClickListener() {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // With no number, the tap does nothing rather than open the dialer with an empty
                // tel: URI.
                if (item.mobileNum!=null){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+item.mobileNum));
                    context.startActivity(intent);
                }
            }
        });

    }

    //条目布局
    @Override
    public int getLayoutId() {
        return R.layout.rv_item_customer;
    }
}
