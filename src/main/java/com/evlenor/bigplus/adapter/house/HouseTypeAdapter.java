/*
 * Shows each house type as a chip whose text color and background follow the item's select flag.
 * The adapter only reads that flag, so a selection change shows after the row is bound again.
 */
package com.evlenor.bigplus.adapter.house;

import com.evlenor.bigplus.R;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;


import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.house.HouseTypeEntity;

public class HouseTypeAdapter extends BaseRecyclerAdapter<HouseTypeEntity> {

    public HouseTypeAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rent_house_type;
    }

    @Override
    public void convert(@NonNull ViewHolder holder, HouseTypeEntity item, int position) {
        TextView textView = holder.getView(R.id.text);
        // Uses houseName when name is empty or null.
        textView.setText(TextUtils.isEmpty(item.name) ? item.houseName : item.name);
        // Color and background are both set on every bind, so a recycled chip never keeps the
        // selected look of the item it showed before.
        int textColor = item.select ? context.getResources().getColor(R.color.brand_accent)
                : context.getResources().getColor(R.color.option_text_normal);
        int bg = item.select ? R.drawable.chip_bg_selected : R.drawable.chip_bg_normal;
        textView.setTextColor(textColor);
        textView.setBackgroundResource(bg);
    }
}
