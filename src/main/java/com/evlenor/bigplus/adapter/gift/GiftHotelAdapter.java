/*
 * Renders hotel stores in a recycler list, showing a cover image, a hotel-type label with badge
 * icon, city and name, a starting price and an address. The base adapter takes the row layout from
 * getLayoutId and calls convert for each item with a holder that looks up child views. The header
 * count goes straight to the base class. Both badge drawables are loaded once in the constructor
 * and shared by every row.
 */
package com.evlenor.bigplus.adapter.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.gift.GiftSpecialEntity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.RoundImageView;

public class GiftHotelAdapter extends BaseRecyclerAdapter<GiftSpecialEntity.Store> {

    private Drawable chainHotelIcon;
    private Drawable resortHotelIcon;

    public GiftHotelAdapter(Context context, int headerCount) {
        super(context, headerCount);
        chainHotelIcon = context.getResources().getDrawable(R.drawable.badge_chain_hotel);
        resortHotelIcon = context.getResources().getDrawable(R.drawable.badge_resort_hotel);

        // setCompoundDrawables draws nothing unless bounds are set, so each badge is given its
        // minimum width and height here, once.
        chainHotelIcon.setBounds(0, 0, chainHotelIcon.getMinimumWidth(), chainHotelIcon.getMinimumHeight());
        resortHotelIcon.setBounds(0, 0, resortHotelIcon.getMinimumWidth(), resortHotelIcon.getMinimumHeight());
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_travel_hotel;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, GiftSpecialEntity.Store item, int position) {
        RoundImageView imageView = holder.getView(R.id.iv_hotel_cover);
        TextView typeView = holder.getView(R.id.tv_hotel_type);
        TextView nameView = holder.getView(R.id.tv_hotel_name);
        TextView priceView = holder.getView(R.id.tv_hotel_price);
        TextView addressView = holder.getView(R.id.tv_hotel_address);

        // The cover placeholder stops a recycled row from keeping an earlier hotel's image.
        if (!StringUtils2.isEmpty(item.surfacePlot)) {
            ImageLoader2.displayImage(context, NavigationUtils.toImageUrl(item.surfacePlot), imageView);
        } else {
            imageView.setImageResource(R.drawable.image_placeholder_cover);
        }

        // Store type "3" gets the resort label, background and icon. Every other value, null
        // included, gets the chain label.
        if ("3".equals(item.storeType)) {
            typeView.setText("度假酒店");
            typeView.setBackgroundResource(R.drawable.hotel_label_bg_a);
            typeView.setCompoundDrawables(resortHotelIcon, null, null, null);
        } else {
            typeView.setText("连锁酒店");
            typeView.setBackgroundResource(R.drawable.hotel_label_bg_b);
            typeView.setCompoundDrawables(chainHotelIcon, null, null, null);
        }
        // Fields are joined as they are, so a null value prints as "null". The price reads ¥, the
        // amount, then 起; 299 shows as "¥299起".
        nameView.setText(item.cityName + " " + item.storeName);
        priceView.setText("¥" + item.minPrice + "起");
        addressView.setText(item.address);
    }
}
