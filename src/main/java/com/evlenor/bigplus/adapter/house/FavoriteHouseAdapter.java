/*
 * Binds one favorited listing per row. Two click areas pass the row's entity to
 * FavoriteHouseListener.onOpen or onRemove, and each click is also reported to Sensors Data
 * auto-tracking. houseEntrustId picks the row's form. Zero shows a building-level row with the
 * building name and a "starting from" monthly price. Any other value shows the room summary,
 * optional cTag and VR marks, and a struck-through original price beside a bargain price while a
 * promotion window is open. leaseType picks which of the two rent-type badges appear, and
 * comma-separated tagNames fill a FlowLayout on every bind.
 */
package com.evlenor.bigplus.adapter.house;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.house.MyFavoriteEntity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.weiget.FlowLayout;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FavoriteHouseAdapter extends BaseRecyclerAdapter<MyFavoriteEntity> {

    /**
     * Read only when a click happens, so setListener may be called after rows are bound. While it
     * is null, clicks are only tracked.
     */
    private FavoriteHouseListener listener;

    public FavoriteHouseAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }


    /**
     * Removes the old chips first because recycled rows would otherwise pile up tags from earlier
     * items. A null or empty array hides the layout. Each bind inflates a new chip view for every
     * tag.
     */
    private void fillTags(FlowLayout flowLayout, String[] tags) {
        flowLayout.removeAllViews();
        if (tags != null && tags.length != 0) {
            flowLayout.setVisibility(View.VISIBLE);
            for (String tag : tags) {
                View view = View.inflate(flowLayout.getContext(), R.layout.rv_item_tag, null);
                TextView textView = view.findViewById(R.id.text);
                textView.setText(tag);
                flowLayout.addView(view);
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.rv_item_favorite_house;
    }

    @Override
    public void convert(ViewHolder holder,
                        final MyFavoriteEntity t,
                        int position) {

        RelativeLayout rlToFocus = holder.getView(R.id.rl_to_focus);
        rlToFocus.setClickable(true);
        // Listeners are set again on every bind, and the final t captures this row's entity, so a
        // recycled row acts on its new item.
        rlToFocus.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpen(t);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        RelativeLayout rlToCancelFocus = holder.getView(R.id.rl_to_cancel_focus);
        rlToCancelFocus.setClickable(true);
        rlToCancelFocus.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRemove(t);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView nameTv = holder.getView(R.id.tv_title);
        TextView detailTv = holder.getView(R.id.tv_attr);
        TextView priceTv = holder.getView(R.id.tv_price);
        TextView apartmentTv = holder.getView(R.id.tv_station);
        ImageView ivLogo = holder.getView(R.id.iv_icon);

        TextView rentType1 = holder.getView(R.id.tv_rent_type_type1);
        TextView rentType2 = holder.getView(R.id.tv_rent_type_type2);

        TextView companyLastPriceView = holder.getView(R.id.tv_price_last);
        TextView companyDiscountView = holder.getView(R.id.tv_price_lowest);
        FlowLayout flowLayout = holder.getView(R.id.flowlayout_tag);
        TextView tvcTagNamesTV = holder.getView(R.id.tv_c_tag_names);
        TextView vrTv = holder.getView(R.id.tv_vr);

        ImageLoader2.displayImage(ivLogo.getContext(),
                NavigationUtils.toImageUrl(t.imagePath),
                ivLogo);
        // "2" shows only the first badge, "1" only the second, and "3" both. Any other value,
        // including null, hides both, and StringUtils.equals accepts null without throwing.
        if (StringUtils.equals(t.leaseType, "2")) {
            rentType1.setVisibility(View.VISIBLE);
            rentType2.setVisibility(View.GONE);
        } else if (StringUtils.equals(t.leaseType, "1")) {
            rentType1.setVisibility(View.GONE);
            rentType2.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals(t.leaseType, "3")) {
            rentType1.setVisibility(View.VISIBLE);
            rentType2.setVisibility(View.VISIBLE);
        } else {
            rentType1.setVisibility(View.GONE);
            rentType2.setVisibility(View.GONE);
        }
        // An entrust id of 0 gives the building-level form, which hides the room details, the tag
        // and VR marks, and both promotion price views.
        if (t.houseEntrustId == 0) {
            tvcTagNamesTV.setVisibility(View.GONE);
            vrTv.setVisibility(View.GONE);
            nameTv.setText(t.buildName);
            detailTv.setVisibility(View.GONE);
            companyLastPriceView.setVisibility(View.GONE);
            companyDiscountView.setVisibility(View.GONE);
            // Builds the price as a small "¥", a larger amount and a small "/月起" suffix in a
            // single spanned text.
            SpanUtils.with(priceTv)
                    .append("¥")
                    .setFontSize(12, true)
                    .append(NumberUtils.stripTrailingZeros(t.rentAmountDemand + ""))
                    .setFontSize(16, true)
                    .append("/月起")
                    .setFontSize(12, true)
                    .create();

        } else {

            detailTv.setVisibility(View.VISIBLE);
            nameTv.setText(t.showName);
            tvcTagNamesTV.setText(t.cTag);
            // INVISIBLE rather than GONE keeps the space reserved, so room rows line up whether or
            // not the mark is present.
            tvcTagNamesTV.setVisibility(ObjectUtils.isNotEmpty(t.cTag) ? View.VISIBLE : View.INVISIBLE);
            vrTv.setVisibility(ObjectUtils.isNotEmpty(t.vrUrl) ? View.VISIBLE : View.INVISIBLE);

            StringBuilder sb = new StringBuilder();
            // Zero or empty counts are skipped. For example, houseNum "2", hallNum "1" and
            // toiletNum "0" give "2室1厅", and a room name and then the area follow, each after two
            // spaces.
            if (!TextUtils.isEmpty(t.houseNum) && !"0".equals(t.houseNum)) {
                sb.append(t.houseNum).append("室");
            }
            if (!TextUtils.isEmpty(t.hallNum) && !"0".equals(t.hallNum)) {
                sb.append(t.hallNum).append("厅");
            }
            if (!TextUtils.isEmpty(t.toiletNum) && !"0".equals(t.toiletNum)) {
                sb.append(t.toiletNum).append("卫");
            }

            // The room name is added only when leaseType is not "1". TextUtils.equals also treats
            // a null leaseType as not "1".
            if (!TextUtils.equals("1", t.leaseType)) {
                if (!TextUtils.isEmpty(t.roomName)) { //房间名称
                    sb.append("  ").append(t.roomName);
                }
            }

            if (!TextUtils.isEmpty(t.area) && !"0".equals(t.area)) {
                sb.append("  ").append(NumberUtils.stripTrailingZeros(String.valueOf(t.area)))
                        .append("㎡");//面积
            }
            detailTv.setText(sb.toString());
            // The bargain form needs a non-empty bargainPrice and a currentDate strictly between
            // startingTime and endTime. A date equal to either bound falls through to the normal
            // price.
            if (ObjectUtils.isNotEmpty(t.bargainPrice) &&
                    t.currentDate > t.startingTime &&
                    t.currentDate < t.endTime) {

                companyLastPriceView.setVisibility(View.VISIBLE);
                companyLastPriceView.setText("¥" + NumberUtils.stripTrailingZeros((t.rentAmountDemand + "")));
                // setFlags replaces all of the paint's flags with strike-through and anti-alias.
                // Views are reused, so this flag stays set, but the else branch hides this view.
                TextPaint paint = companyLastPriceView.getPaint();
                paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // Without a discount, the text is cleared and the view is removed from the layout.
                companyDiscountView.setText(ObjectUtils.isNotEmpty(t.discount) ? NumberUtils.stripTrailingZeros(t.discount) + "折" : "");
                companyDiscountView.setVisibility(ObjectUtils.isNotEmpty(t.discount) ? View.VISIBLE : View.GONE);
                SpanUtils.with(priceTv)
                        .append("¥")
                        .setFontSize(12, true)
                        .append(t.bargainPrice)
                        .setFontSize(16, true)
                        .append("/月")
                        .setFontSize(12, true)
                        .create();

            } else {
                companyLastPriceView.setVisibility(View.GONE);
                companyDiscountView.setVisibility(View.GONE);
                SpanUtils.with(priceTv)
                        .append("¥")
                        .setFontSize(12, true)
                        .append(NumberUtils.stripTrailingZeros(t.rentAmountDemand + ""))
                        .setFontSize(16, true)
                        .append("/月")
                        .setFontSize(12, true)
                        .create();
            }
        }
        apartmentTv.setText(t.distance);
        // The tag string is split on commas. An empty or null string hides the tag layout.
        if (!TextUtils.isEmpty(t.tagNames)) {
            fillTags(flowLayout, t.tagNames.split(","));
        } else {
            fillTags(flowLayout, null);
        }

    }

    public void setListener(FavoriteHouseListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two click areas, each receiving the entity bound to the clicked row.
     */
    public interface FavoriteHouseListener {
        void onOpen(MyFavoriteEntity entity);

        void onRemove(MyFavoriteEntity entity);
    }

}
