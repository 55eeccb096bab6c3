package com.evlenor.bigplus.adapter.house;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.R;

import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.house.HouseTypeEntity;

public class HouseTypeAdapter extends BaseRecyclerAdapter<HouseTypeEntity> {

    public HouseTypeAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public int getLayoutId() {
        return 2131493453;
    }

    @Override
    public void convert(@NonNull ViewHolder holder, HouseTypeEntity item, int position) {
        TextView textView = holder.getView(R.id.text);
        // houseName is used when name is null or empty.
        textView.setText(TextUtils.isEmpty(item.name) ? item.houseName : item.name);
        // item.select switches both the text color and the background between two fixed resources.
        // Both must be updated on every bind because views are recycled.
        int textColor = item.select ? context.getResources().getColor(2131099785)
                : context.getResources().getColor(2131099748);
        int bg = item.select ? 2131230891 : 2131230890;
        textView.setTextColor(textColor);
        textView.setBackgroundResource(bg);
    }
}
