/*
 * Binds one rent-list row: title, location, attributes, image with lease-type badge and tag chips,
 * then one of two price panels chosen by actType. Both panels are hidden first, then actType -1
 * shows the reminder variant, 0 the sale variant (swapped for the sold panel when status is "03"
 * or "04"), and any other value shows the sold panel marked "已过期". Taps on the whole row, on the
 * sold-panel status text and on the sale button all open HouseDetailActivity with the same
 * arguments. The reminder button instead posts the entity on RxBus, leaving the reminder handling
 * to its subscribers.
 */
package com.evlenor.bigplus.adapter.house;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.house.RentListEntity;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.weiget.FlowLayout;
import com.evlenor.bigplus.weiget.HouseLabelImageView;
import com.evlenor.bigpluslib.utils.RxBus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RentListItemDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<RentListEntity> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_rent_list;
    }

    @Override
    public boolean isForViewType(RentListEntity item, int position) {
        // Only entities with itemType 10 use this layout; the adapter offers every other row to
        // its other delegates.
        return item.itemType == 10;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, RentListEntity item, int position) {
        TextView title = holder.getView(R.id.title);
        TextView location = holder.getView(R.id.location);
        TextView attr = holder.getView(R.id.attr);
        HouseLabelImageView leftImg = holder.getView(R.id.house_image_view);
        FlowLayout flowlayout = holder.getView(R.id.flowlayout);

        // Panel shown for live deals (actType -1 or 0); its button tv_remind changes text and
        // action by case.
        RelativeLayout lookedLayout = holder.getView(R.id.layout_rl_layout);//抢
        TextView lookedStartSale = holder.getView(R.id.tv_remind); //   抢
        TextView lookedPrice = holder.getView(R.id.looked_price);
        TextView lookedPriceAfter = holder.getView(R.id.looked_price_after);
        TextView lookedDiscount = holder.getView(R.id.looked_discount);
        TextView lookedPeopleCount = holder.getView(R.id.looked_people_count);

        // Panel shown when the deal is taken or expired; tv_status carries the state text.
        RelativeLayout soldLayout = holder.getView(R.id.layout_rl_layout_sold);
        TextView soldStatus = holder.getView(R.id.tv_status);
        TextView soldPrice = holder.getView(R.id.sold_price);
        TextView soldPriceAfter = holder.getView(R.id.sold_price_after);

        title.setText(item.title);
        location.setText(item.location);
        attr.setText(item.attr);
        leftImg.setImageAndBadge(item.url,item.leaseType);
        // Tags are rebuilt on every bind because the FlowLayout belongs to a recycled holder.
        fillTags(flowlayout, item.tags);

        // Both panels start hidden so a recycled row never keeps the panel of the item it showed
        // before; each branch below turns on the one it needs.
        lookedLayout.setVisibility(View.GONE);
        soldLayout.setVisibility(View.GONE);
        // Set on every bind, whichever panel ends up visible, so tapping the status text also
        // opens the detail page.
        soldStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //点击Item携带数据
                String roomId = String.valueOf(item.roomId);
                // A roomId of 0 becomes an empty string before it is passed on, e.g. roomId 0
                // gives "" while 12 gives "12".
                if (TextUtils.equals(roomId, "0")) {
                    roomId = "";
                }
                HouseDetailActivity.startHouseDetailWithActivity(v.getContext(), String.valueOf(item.houseEntrustId),
                        roomId, item.id + "", item.activityId, item.isDistributed,item.url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        if (item.actType == -1) {
            lookedLayout.setVisibility(View.VISIBLE);
            lookedPrice.setText("¥" + NumberUtils.stripTrailingZeros(item.bargainPrice + ""));
            lookedPriceAfter.setText("¥" + NumberUtils.stripTrailingZeros(item.oldPrice + ""));
            // Draws the old price struck through next to the deal price.
            lookedPriceAfter.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            lookedDiscount.setText(NumberUtils.stripTrailingZeros(item.discount + "") + "折优惠");
            lookedPeopleCount.setText(item.looked + "人已看过");
            lookedPeopleCount.setVisibility(View.VISIBLE);
            lookedStartSale.setBackgroundResource(R.mipmap.btn_looking);
            // Reminder text follows isRemind, 1 giving "取消提醒" and anything else "短信提醒我"; the
            // isHalf check runs after it, so "即将开抢" wins whenever isHalf is true.
            if (item.isRemind == 1) {
                lookedStartSale.setText("取消提醒");
            } else {
                lookedStartSale.setText("短信提醒我");
            }
            if (item.isHalf) {
                lookedStartSale.setText("即将开抢");
            }
            lookedStartSale.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The whole entity goes out on the bus; what a tap does (set or cancel a
                    // reminder) is decided by the subscriber, not here.
                    RxBus.getInstance().post(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (item.actType == 0) {//抢购

            lookedLayout.setVisibility(View.VISIBLE);
            lookedPrice.setText("¥" + NumberUtils.stripTrailingZeros(item.bargainPrice + ""));
            lookedPriceAfter.setText("¥" + NumberUtils.stripTrailingZeros(item.oldPrice + ""));
            lookedPriceAfter.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            lookedDiscount.setText(NumberUtils.stripTrailingZeros(item.discount + "") + "折优惠");

            lookedPeopleCount.setText(item.looking + "人正在看");
            // A taken deal hides the live panel and shows the sold panel with the same prices; the
            // button text and background set just before are on a layout that is then GONE.
            if ("03".equals(item.status) || "04".equals(item.status)) {
                lookedStartSale.setText("已被抢");
                lookedStartSale.setBackgroundResource(R.mipmap.btn_looked);
                lookedPeopleCount.setVisibility(View.INVISIBLE);
                lookedLayout.setVisibility(View.GONE);
                soldLayout.setVisibility(View.VISIBLE);

                soldPrice.setText("¥" + NumberUtils.stripTrailingZeros(item.bargainPrice + ""));
                soldPriceAfter.setText("¥" + NumberUtils.stripTrailingZeros(item.oldPrice + ""));
                soldPriceAfter.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                soldStatus.setText("已被抢");
            } else {
                // Reset to VISIBLE because a recycled row may still carry the INVISIBLE set for a
                // taken deal.
                lookedPeopleCount.setVisibility(View.VISIBLE);
                lookedStartSale.setText("马上抢");
                lookedStartSale.setBackgroundResource(R.mipmap.btn_looking);
            }
            lookedStartSale.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    //点击Item携带数据
                    String roomId = String.valueOf(item.roomId);
                    if (TextUtils.equals(roomId, "0")) {
                        roomId = "";
                    }
                    HouseDetailActivity.startHouseDetailWithActivity(v.getContext(), String.valueOf(item.houseEntrustId),
                            roomId, item.id + "",  item.activityId, item.isDistributed,item.url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {//已过期

            // Every actType other than -1 and 0 lands here and is shown as expired.
            soldLayout.setVisibility(View.VISIBLE);

            soldPrice.setText("¥" + NumberUtils.stripTrailingZeros(item.bargainPrice + ""));
            soldPriceAfter.setText("¥" + NumberUtils.stripTrailingZeros(item.oldPrice + ""));
            soldPriceAfter.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            soldStatus.setText("已过期");

        }





        // Whole-row tap opens the same detail page as the sale button and status text, with the
        // same roomId rule.
        holder.setOnClickListener(R.id.layout_outter, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //点击Item携带数据
                String roomId = String.valueOf(item.roomId);
                if (TextUtils.equals(roomId, "0")) {
                    roomId = "";
                }
                HouseDetailActivity.startHouseDetailWithActivity(v.getContext(), String.valueOf(item.houseEntrustId),
                        roomId, item.id + "",  item.activityId, item.isDistributed,item.url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Clears old chips first so a reused row does not pile up tags; a null or empty array hides
     * the layout, otherwise one chip view is inflated per string, in array order.
     */
    private void fillTags(FlowLayout flowlayout, String[] tags) {
        flowlayout.removeAllViews();
        if (tags == null || tags.length == 0) {
            flowlayout.setVisibility(View.GONE);
            return;
        }
        flowlayout.setVisibility(View.VISIBLE);
        for (String text: tags) {
            View tagView = View.inflate(flowlayout.getContext(), R.layout.item_rent_list_tag, null);
            TextView tag = tagView.findViewById(R.id.house_tag);
            tag.setText(text);
            flowlayout.addView(tagView);
        }
    }

}
