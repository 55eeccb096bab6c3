/*
 * Lists the roommates of a house. Each row shows the room name, a sex label, a zodiac sign taken
 * from the birthday, and how long the lease has run, counted in 30-day months. The flex key and
 * values are kept from the constructor.
 */
package com.evlenor.bigplus.adapter.house;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.house.HouseRoomEntity;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

public class HouseRoomAdapter extends BaseRecyclerAdapter<HouseRoomEntity> {

    private List<HouseFlexValuesEntity> flexValues;
    private String flexKey;

    public HouseRoomAdapter(Context context, int headerCount,
                            String flexKey,
                            List<HouseFlexValuesEntity> flexValues) {
        super(context, headerCount);
        this.flexKey = flexKey;
        this.flexValues = flexValues;
    }


    @Override
    public int getLayoutId() {
        return R.layout.lv_item_roommate;
    }

    @Override
    public void convert(@NonNull ViewHolder holder, HouseRoomEntity item, int position) {

        TextView roomTv = holder.getView(R.id.tv_room_name);
        TextView leaseTv = holder.getView(R.id.tv_lease_Date);
        TextView sexTv = holder.getView(R.id.tv_sex);
        TextView ageTv = holder.getView(R.id.tv_age);

        roomTv.setText(item.roomName);
        // Only "0" gives "男". Any other value, including null, gives "女".
        sexTv.setText(TextUtils.equals("0", item.tenantSex) ? "男" : "女");

        // blankj TimeUtils.getZodiac parses the birthday string and returns its zodiac sign, so
        // this view shows the sign and not an age. A missing birthday shows "--".
        if (ObjectUtils.isNotEmpty(item.tenantBirthday)) {
            ageTv.setText(TimeUtils.getZodiac(item.tenantBirthday));
        } else {
            ageTv.setText("--");
        }

        // leaseStartDate is in epoch milliseconds. Integer division counts whole 30-day blocks, so
        // 45 days gives 1 month and 29 days gives 0, which shows "刚刚入住".
        long leasedMillis = System.currentTimeMillis() - item.leaseStartDate;
        long leasedMonths = leasedMillis / 1000 / 60 / 60 / 24 / 30;
        if (leasedMonths == 0) {
            leaseTv.setText("刚刚入住");
        } else {
            leaseTv.setText("已租" + leasedMonths + "个月");
        }
    }

}
