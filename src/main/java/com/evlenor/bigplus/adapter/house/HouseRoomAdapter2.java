/*
 * Binds rooms of one unit into list rows. Each row shows the unit name and the room name, plus a
 * rent line. The row whose position equals selectedPosition is drawn with a blue stroke
 * background, blue text and a visible check mark, and every other row is drawn grey with the check
 * hidden. convert fills one row's views from an entity, and getLayoutId names the row layout.
 */
package com.evlenor.bigplus.adapter.house;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.house.HouseRoomEntity;
import com.evlenor.bigplus.utils.NumberUtils;

public class HouseRoomAdapter2 extends BaseRecyclerAdapter<HouseRoomEntity> {
    private String unitName;
    /**
     * Compared with the position passed to convert to decide which single row gets the selected
     * styling.
     */
    private int selectedPosition;

    public HouseRoomAdapter2(Context context, int headerCount, String unitName) {
        super(context, headerCount);
        this.unitName = unitName;
    }

    @Override
    public void convert(ViewHolder holder, HouseRoomEntity entity, int position) {

        TextView roomName = holder.getConvertView().findViewById(R.id.tv_roomname);
        TextView roomPrice = holder.getConvertView().findViewById(R.id.tv_mianj);
        ImageView roomCheck = holder.getConvertView().findViewById(R.id.riv_checked);

        // Both branches set the background, both text colours and the check visibility, so a
        // reused row view never keeps the styling of the item it showed before.
        if (position == selectedPosition) {
            holder.getConvertView().setBackgroundResource(R.drawable.shape_blue_light_stroke);
            roomName.setTextColor(ContextCompat.getColor(context, R.color.cl_248DFF));
            roomPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_248DFF));
            roomCheck.setVisibility(View.VISIBLE);
        } else {
            holder.getConvertView().setBackgroundResource(R.drawable.shape_blue_light_stroke_n);
            roomName.setTextColor(ContextCompat.getColor(context, R.color.c_grey_2));
            roomPrice.setTextColor(ContextCompat.getColor(context, R.color.c_grey_2));
            roomCheck.setVisibility(View.GONE);
        }

        // A null room name is replaced in the entity itself, so the title reads as the unit name
        // plus a trailing space rather than ending in "null".
        if (entity.roomName == null) {
            entity.roomName = "";
        }
        roomName.setText(unitName + " " + entity.roomName);
        // The price line is written only when standardRentAmount is non-null, and cleared otherwise.
        if (entity.standardRentAmount != null) {
            // The rent_amount string is prepended to the amount as NumberUtils.stripTrailingZeros
            // returns it.
            roomPrice.setText(context.getText(R.string.rent_amount) + NumberUtils.stripTrailingZeros(entity.standardRentAmount));
        } else {
            roomPrice.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.linear_neighbor_room_list_adapter;
    }
}
