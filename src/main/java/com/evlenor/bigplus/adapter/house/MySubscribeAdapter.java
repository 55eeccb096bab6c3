/*
 * Binds the user's viewing appointments into house cards that reuse the rent-list row ids. Each
 * card has an image, title, distance, lease-type badges, optional cTag and VR badges, a price line
 * and comma-separated tags, plus detail and cancel areas. Both areas forward the whole entity to
 * the optional listener. When houseEntrustId is 0 the card is a short form that shows only a
 * "from" price. Otherwise it also builds a room description and may show a bargain price against a
 * struck-through regular price.
 */
package com.evlenor.bigplus.adapter.house;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.house.MySubscribeEntity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.weiget.FlowLayout;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;

public class MySubscribeAdapter extends BaseRecyclerAdapter<MySubscribeEntity> {

    public interface OnSubscribeClickListener {
        void onDetailClick(MySubscribeEntity entity);

        void onCancelClick(MySubscribeEntity entity);
    }

    /**
     * Read at click time, so both click areas do nothing while it is null.
     */
    private OnSubscribeClickListener listener;

    public void setListener(OnSubscribeClickListener listener) {
        this.listener = listener;
    }

    public MySubscribeAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    /**
     * Clears earlier tag views first because holders are reused. A null or empty array hides the
     * flow layout, and otherwise one tag view is inflated per string, in order.
     */
    private void showTags(FlowLayout tagFL, String[] tags) {
        tagFL.removeAllViews();
        if (tags == null || tags.length == 0) {
            tagFL.setVisibility(View.GONE);
            return;
        }
        tagFL.setVisibility(View.VISIBLE);
        for (String tag : tags) {
            View v = View.inflate(tagFL.getContext(), R.layout.tag_house_left_right, null);
            TextView tvTag = v.findViewById(R.id.tv_tag);
            tvTag.setText(tag);
            tagFL.addView(v);
        }
    }

    @Override
    public void convert(ViewHolder holder, final MySubscribeEntity entity, int position) {
        // Both click areas get a new listener each bind that captures this entity, so taps always
        // report the item currently shown.
        RelativeLayout detailLl = holder.getView(R.id.ll_detail_subscribe_adapter);
        detailLl.setClickable(true);
        detailLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailClick(entity);
                }
            }
        });
        RelativeLayout cancelLl = holder.getView(R.id.ll_cancel_subscribe_adapter);
        cancelLl.setClickable(true);
        cancelLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(entity);
                }
            }
        });
        TextView dateTV = holder.getView(R.id.tv_time_subscribe_adapter);
        TextView titleTV = holder.getView(R.id.tv_title_rent_list);
        TextView desTV = holder.getView(R.id.tv_des_rent_list);
        TextView priceTV = holder.getView(R.id.tv_price_rent_list);
        TextView infoTV = holder.getView(R.id.tv_info_rent_list);
        ImageView mImageIcon = holder.getView(R.id.iv_icon_rent_list);
        TextView tvhuxing = holder.getView(R.id.tv_hoxing_rent_list);
        TextView tvhehuzu = holder.getView(R.id.tv_hehuzu_rent_list);
        TextView tvPriceBefore = holder.getView(R.id.tv_price_before);
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        FlowLayout mTagFl = holder.getView(R.id.fl_tag_rent_list);
        TextView mCtag = holder.getView(R.id.tv_minsutype);
        TextView vrTag = holder.getView(R.id.tv_vr_minsu_rent_list);
        TextView hxOnTimeTag = holder.getView(R.id.tv_hxontime_rent_list);

        // The on-time badge is hidden in every case in this adapter.
        hxOnTimeTag.setVisibility(View.GONE);
        // A non-empty path not starting with "http" is passed through NavigationUtils.toImageUrl
        // and stored back into the entity before loading.
        if (!TextUtils.isEmpty(entity.imagePath) && !entity.imagePath.startsWith("http")) {
            entity.imagePath = NavigationUtils.toImageUrl(entity.imagePath);
        }

        ImageLoader2.loadImage(mImageIcon.getContext(), entity.imagePath, mImageIcon);
        // "2" shows only the 户型 badge, "1" only the 合租 badge, "3" both, and anything else,
        // including null, neither. StringUtils.equals accepts null.
        if (StringUtils.equals(entity.leaseType, "2")) {
            tvhuxing.setVisibility(View.VISIBLE);
            tvhehuzu.setVisibility(View.GONE);
        } else if (StringUtils.equals(entity.leaseType, "1")) {
            tvhuxing.setVisibility(View.GONE);
            tvhehuzu.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals(entity.leaseType, "3")) {
            tvhuxing.setVisibility(View.VISIBLE);
            tvhehuzu.setVisibility(View.VISIBLE);
        } else {
            tvhuxing.setVisibility(View.GONE);
            tvhehuzu.setVisibility(View.GONE);
        }
        // houseEntrustId 0 selects the short card. The badges, info line, old price and discount
        // are hidden, and the price ends in "/月起" (per month, from).
        if (entity.houseEntrustId == 0) {
            mCtag.setVisibility(View.GONE);
            vrTag.setVisibility(View.GONE);
            infoTV.setVisibility(View.GONE);

            tvPriceBefore.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
            SpanUtils.with(priceTV)
                    .append("¥").setFontSize(12, true)
                    .append(NumberUtils.stripTrailingZeros(entity.rentAmountDemand + "")).setFontSize(16, true)
                    .append("/月起").setFontSize(12, true)
                    .create();
        } else {
            infoTV.setVisibility(View.VISIBLE);
            mCtag.setText(entity.cTag);
            // INVISIBLE keeps the badge's space in the layout, whereas GONE would let neighbouring
            // views shift.
            mCtag.setVisibility(ObjectUtils.isNotEmpty(entity.cTag) ? View.VISIBLE : View.INVISIBLE);
            vrTag.setVisibility(ObjectUtils.isNotEmpty(entity.vrUrl) ? View.VISIBLE : View.INVISIBLE);
            StringBuilder des = new StringBuilder();
            // Counts of "0" or empty are skipped. For example, houseNum "2", hallNum "0",
            // toiletNum "1", leaseType "2" and roomName "B" give "2室1卫  B". The area, when present
            // and not "0", follows after two spaces with ㎡.
            if (!TextUtils.isEmpty(entity.houseNum) && !"0".equals(entity.houseNum)) {
                des.append(entity.houseNum).append("室");
            }
            if (!TextUtils.isEmpty(entity.hallNum) && !"0".equals(entity.hallNum)) {
                des.append(entity.hallNum).append("厅");
            }
            if (!TextUtils.isEmpty(entity.toiletNum) && !"0".equals(entity.toiletNum)) {
                des.append(entity.toiletNum).append("卫");
            }
            if (!TextUtils.equals("1", entity.leaseType) && !TextUtils.isEmpty(entity.roomName)) {
                des.append("  ").append(entity.roomName);
            }
            if (!TextUtils.isEmpty(entity.area) && !"0".equals(entity.area)) {
                des.append("  ").append(NumberUtils.stripTrailingZeros(String.valueOf(entity.area))).append("㎡");
            }
            infoTV.setText(des.toString());
            // The bargain price applies only when it is non-empty and currentDate lies strictly
            // between startingTime and endTime. Equal endpoints fall through to the regular price.
            if (ObjectUtils.isNotEmpty(entity.bargainPrice) && entity.currentDate > entity.startingTime && entity.currentDate < entity.endTime) {
                tvPriceBefore.setVisibility(View.VISIBLE);
                tvPriceBefore.setText("¥" + NumberUtils.stripTrailingZeros(entity.rentAmountDemand + ""));
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so
                // the regular price shows crossed out.
                tvPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // When a discount is present it gets the 折 suffix, and otherwise the text is empty
                // and the view is hidden.
                tvDiscount.setText(ObjectUtils.isNotEmpty(entity.discount) ? NumberUtils.stripTrailingZeros(entity.discount) + "折" : "");
                tvDiscount.setVisibility(ObjectUtils.isNotEmpty(entity.discount) ? View.VISIBLE : View.GONE);
                SpanUtils.with(priceTV)
                        .append("¥").setFontSize(12, true)
                        .append(entity.bargainPrice).setFontSize(16, true)
                        .append("/月").setFontSize(12, true)
                        .create();
            } else {
                tvPriceBefore.setVisibility(View.GONE);
                tvDiscount.setVisibility(View.GONE);
                SpanUtils.with(priceTV)
                        .append("¥").setFontSize(12, true)
                        .append(NumberUtils.stripTrailingZeros(entity.rentAmountDemand + "")).setFontSize(16, true)
                        .append("/月").setFontSize(12, true)
                        .create();
            }

        }

        titleTV.setText(entity.houseFullName);
        // The date pattern comes from the status_prefix string resource.
        dateTV.setText(DateUtils.formatDate(entity.reservationDate, context.getString(R.string.status_prefix)));
        desTV.setText(entity.distance);
        // An empty tagNames is passed as null so showTags hides the flow layout. Otherwise it is
        // split on commas, for example "近地铁,精装" gives two tags.
        showTags(mTagFl, TextUtils.isEmpty(entity.tagNames) ? null : entity.tagNames.split(","));
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_reserve_subscribe_adapter;
    }
}
