/*
 * Binds one row per invited broker: avatar, name, broker authorisation date, gender plus mobile,
 * and a commission line that appears only when the invite has earned something.
 */
package com.evlenor.bigplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.agent.MyInvitesEntity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.CircleImageView;

public class MyInvitesAdapter extends BaseRecyclerAdapter<MyInvitesEntity> {

    public MyInvitesAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_my_invite;
    }

    @Override
    public void convert(ViewHolder holder, MyInvitesEntity item, int position) {
        CircleImageView ivImage = holder.getView(R.id.iv_image);
        TextView tvName = holder.getView(R.id.tv_invite_name);
        TextView tvBrokerTime = holder.getView(R.id.tv_broker_time);
        TextView tv = holder.getView(R.id.tv);
        TextView tvCommission = holder.getView(R.id.tv_commission);

        // With no image the default unchecked customer icon is set, so a recycled row never keeps
        // the previous avatar; otherwise NavigationUtils.toImageUrl turns the path into a URL to
        // load.
        if (!StringUtils2.isEmpty(item.image)) {
            ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(item.image), ivImage);
        } else {
            ivImage.setImageResource(R.drawable.ic_customer_male_unchecked);
        }
        tvName.setText(item.name);
        tvBrokerTime.setText(DateUtils.formatDate(item.brokerAuthTime, "yyyy/MM/dd"));
        // Gender "0" prints male, any other non-empty code prints female, and an empty or null
        // gender prints nothing before the mobile number.
        tv.setText(((TextUtils.isEmpty(item.gender)) ? "" : ((item.gender.equals("0")) ? "男" : "女")) + item.mobile);
        // Shown only when recommendedCount is non-zero and commission is non-null and parses to a
        // non-zero number; commission must be numeric, since Double.parseDouble throws otherwise.
        if (item.recommendedCount != 0 && item.commission != null && Double.parseDouble(item.commission) != 0) {
            tvCommission.setText("已成功推荐" + item.recommendedCount + "人 我可获佣金¥" + NumberUtils.stripTrailingZeros(item.commission));
            tvCommission.setVisibility(View.VISIBLE);
        } else {
            tvCommission.setVisibility(View.GONE);
        }
    }
}
