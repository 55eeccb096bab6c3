/*
 * Binds a list of discount entries to rows that show a title, a start-to-end date range and a
 * selection icon. setDiscounts replaces the list and triggers a rebind. getView reuses inflated
 * rows through a holder stored in the view tag. Selection is not kept per row: it lives in the
 * static flag GiftDetailActivity.discountSelected, which each bind reads and a row click flips, so
 * all rows share one on/off state. With an empty gift id the icon is hidden and clicks leave the
 * flag alone.
 */
package com.evlenor.bigplus.adapter.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.gift.GiftDetailDiscountEntity;
import com.evlenor.bigplus.ui.activity.gift.GiftDetailActivity;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 选择优惠
 */
public class GiftDiscountAdapter extends BaseAdapter {
    Context context;
    List<GiftDetailDiscountEntity> discounts;
    /**
     * Gift id fixed at construction; when empty it hides the selection icon and stops clicks from
     * toggling the shared flag.
     */
    String giftId;

    public GiftDiscountAdapter(Context context, String mGiftId) {
        giftId = mGiftId;
        this.context = context;
    }

    /**
     * Keeps the given list by reference and asks the list view to rebind. A null list makes the
     * count zero.
     */
    public void setDiscounts(List<GiftDetailDiscountEntity> discounts) {
        this.discounts = discounts;
        notifyDataSetChanged();
    }

    /**
     * Returns the list size, or zero for a null or empty list, and logs the size on every call.
     */
    @Override
    public int getCount() {
        if (discounts != null && discounts.size() > 0) {
            Log.e("activityItemList", "===>" + discounts.size() + "");
            return discounts.size();
        }
        return 0;
    }

    /**
     * Rows are never looked up through the adapter: items come back null and ids are all zero.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DiscountViewHolder holderRef;
        // Child views are looked up only when a row is first inflated. A recycled row brings its
        // holder back through the view tag.
        if (convertView == null) {
            holderRef = new DiscountViewHolder();
            convertView = View.inflate(context, R.layout.fragment_gift_discount_item, null);
            holderRef.titleView = convertView.findViewById(R.id.tv_itemStr);
            holderRef.dateRangeView = convertView.findViewById(R.id.tv_itemDate);
            holderRef.iconView = convertView.findViewById(R.id.iv_selected);
            holderRef.layout = convertView.findViewById(R.id.layout_discount);

            // Visibility is set only at inflation. Because giftId cannot change per adapter,
            // recycled rows already carry the same state.
            if (StringUtils2.isEmpty(giftId)) {
                holderRef.iconView.setVisibility(View.GONE);
            }
            convertView.setTag(holderRef);
        } else {
            holderRef = (DiscountViewHolder) convertView.getTag();
        }
        // The icon is set on every bind from the static flag shared with GiftDetailActivity.
        if (GiftDetailActivity.discountSelected) {
            holderRef.iconView.setBackgroundResource(R.drawable.discount_icon_bg_b);
        } else {
            holderRef.iconView.setBackgroundResource(R.drawable.discount_icon_bg_a);
        }

        // A fresh listener is set on every bind so it captures this row's holder. A click changes
        // only the tapped row's icon and the shared flag, so other visible rows keep their old
        // icon until they are rebound.
        holderRef.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (StringUtils2.isNotEmpty(giftId)) {
                    if (GiftDetailActivity.discountSelected) {
                        holderRef.iconView.setBackgroundResource(R.drawable.discount_icon_bg_a);
                        GiftDetailActivity.discountSelected = false;
                    } else {
                        holderRef.iconView.setBackgroundResource(R.drawable.discount_icon_bg_b);
                        GiftDetailActivity.discountSelected = true;
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The title falls back to an empty string so a recycled row never keeps an earlier title.
        GiftDetailDiscountEntity entity = discounts.get(position);
        if (entity != null && !StringUtils2.isEmpty(entity.getItemStr())) {
            holderRef.titleView.setText(entity.getItemStr());
        } else {
            holderRef.titleView.setText("");
        }
        // Start and end dates arrive as strings of epoch milliseconds, parsed with Long.parseLong
        // and formatted in the device's default time zone. An empty value leaves that side blank,
        // so a missing end date shows only the start followed by the separator.
        String startTime = "";
        if (!StringUtils2.isEmpty(entity.getStartDate())) {
            long timestamp = Long.parseLong(entity.getStartDate());
            String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(timestamp));
            startTime = date;
        }

        String endTime = "";
        if (!StringUtils2.isEmpty(entity.getEndDate())) {
            long timestamp = Long.parseLong(entity.getEndDate());
            String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(timestamp));
            endTime = date;
        }
        holderRef.dateRangeView.setText(startTime + "至" + endTime);
        return convertView;
    }


    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    class DiscountViewHolder {
        TextView titleView, dateRangeView;
        ImageView iconView;
        LinearLayout layout;
    }
}
