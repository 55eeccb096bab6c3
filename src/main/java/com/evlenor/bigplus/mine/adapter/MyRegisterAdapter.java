/*
 * Binds event-registration entities into rows with a cover image, status badge, theme, address and
 * application year-month. Image, status and text fields are written only when their value is
 * non-empty.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.mine.MyRegisterEntity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.RoundImageView;

public class MyRegisterAdapter extends BaseRecyclerAdapter<MyRegisterEntity> {

    public MyRegisterAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_my_register_layout;
    }

    @Override
    public void convert(ViewHolder holder, MyRegisterEntity data, int position) {
        RoundImageView rivMyRegister = holder.getView(R.id.riv_my_register);
        TextView tvStatus = holder.getView(R.id.tv_register_status);
        TextView tvTheme = holder.getView(R.id.tv_my_register_theme);
        TextView tvAddress = holder.getView(R.id.tv_my_register_address);
        TextView tvDate = holder.getView(R.id.tv_my_register_date);

        if (!StringUtils2.isEmpty(data.getImgUrl())) {
            // The URL comes from the adapter's list at this position, not from the data argument
            // checked above. It passes through NavigationUtils.toImageUrl before loading.
            ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(this.data.get(position).getImgUrl()), rivMyRegister);
        } else {
            // An empty image URL falls back to the default drawable.
            rivMyRegister.setImageResource(R.drawable.default_image);
        }

        // "1" shows the registering badge. "2" and any other non-empty value show the ended badge.
        // An empty status leaves the badge as it was.
        if (!StringUtils2.isEmpty(data.getActivityStatus())) {
            switch (data.getActivityStatus()) {
                case "1":
                    tvStatus.setText("报名中");
                    tvStatus.setBackgroundResource(R.drawable.bg_registering_round25);
                    break;
                case "2":
                    tvStatus.setText("已结束");
                    tvStatus.setBackgroundResource(R.drawable.bg_end_round25);
                    break;
                default:
                    tvStatus.setText("已结束");
                    tvStatus.setBackgroundResource(R.drawable.bg_end_round25);
            }
        }


        // Theme, address and date are set only when non-empty; otherwise the view keeps whatever
        // text it already had.
        if (!StringUtils2.isEmpty(data.getTheme())) {
            tvTheme.setText(data.getTheme());
        }

        if (!StringUtils2.isEmpty(data.getAddress())){
            tvAddress.setText(data.getAddress());
        }

        if (!StringUtils2.isEmpty(data.getApplyYearMonth())){
            tvDate.setText(data.getApplyYearMonth());
        }
    }
}
