/*
 * Binds rental listings into cards with image, title, location, attributes, lease-type badges,
 * optional cTag and VR badges, a price line and a row of tags. The price shows a bargain price
 * with the regular price struck through only inside the entity's time window. Otherwise it shows
 * the regular price alone. A footer text view in the row is shown on the last item when the data
 * size has reached the threshold set through setFooterThreshold.
 */
package com.evlenor.bigplus.adapter.house;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.house.RentListEntity;
import com.evlenor.bigplus.weiget.FlowLayout;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class RentListAdapter extends BaseRecyclerAdapter<RentListEntity> {

    /**
     * Stays 0 until setFooterThreshold is called, and with 0 the condition size >= 0 always holds,
     * so the last row always shows the footer.
     */
    private int footerThreshold;

    public RentListAdapter(Context context) {
        // Passes a header count of 1 to the base adapter.
        super(context, 1);
    }

    @Override
    public void convert(ViewHolder holder, RentListEntity entity, int position) {
        TextView title = holder.getView(R.id.tv_title_rent_list);
        TextView location = holder.getView(R.id.tv_des_rent_list);
        TextView price = holder.getView(R.id.tv_price_rent_list);
        TextView attr = holder.getView(R.id.tv_info_rent_list);
        ImageView icon = holder.getView(R.id.iv_icon_rent_list);
        TextView hoxing = holder.getView(R.id.tv_hoxing_rent_list);
        TextView hehuzu = holder.getView(R.id.tv_hehuzu_rent_list);
        TextView tvPriceBefore = holder.getView(R.id.tv_price_before);
        TextView tvDiscount = holder.getView(R.id.tv_discount);
        FlowLayout tagFL = holder.getView(R.id.fl_tag_rent_list);
        TextView cTag = holder.getView(R.id.tv_minsutype);
        TextView vrTag = holder.getView(R.id.tv_vr_minsu_rent_list);

        TextView footView = holder.getView(R.id.tv_footer);
        cTag.setText(entity.cTag);
        // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a badge
        // keep the same layout.
        cTag.setVisibility(ObjectUtils.isNotEmpty(entity.cTag) ? View.VISIBLE : View.INVISIBLE);
        vrTag.setVisibility(ObjectUtils.isNotEmpty(entity.vrUrl) ? View.VISIBLE : View.INVISIBLE);

        ImageLoader2.loadImage(icon.getContext(), entity.url, icon);
        // "2" shows only the 户型 badge, "1" only 合租, "3" both, and other values or null show
        // neither.
        if (StringUtils.equals(entity.leaseType, "2")) {
            hoxing.setVisibility(View.VISIBLE);
            hehuzu.setVisibility(View.GONE);
        } else if (StringUtils.equals(entity.leaseType, "1")) {
            hoxing.setVisibility(View.GONE);
            hehuzu.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals(entity.leaseType, "3")) {
            hoxing.setVisibility(View.VISIBLE);
            hehuzu.setVisibility(View.VISIBLE);
        } else {
            hoxing.setVisibility(View.GONE);
            hehuzu.setVisibility(View.GONE);
        }
        // The bargain branch needs a non-empty bargainPrice and currentDate strictly after
        // startingTime and before endTime.
        if (ObjectUtils.isNotEmpty(entity.bargainPrice) && entity.currentDate > entity.startingTime && entity.currentDate < entity.endTime) {
            tvPriceBefore.setVisibility(View.VISIBLE);
            // The regular price is shown as is and struck through. Paint flags are replaced, not
            // added to.
            tvPriceBefore.setText("¥" + entity.price);
            tvPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The discount text is shown as given, and the view is hidden when it is empty.
            tvDiscount.setText(entity.discount);
            tvDiscount.setVisibility(ObjectUtils.isNotEmpty(entity.discount) ? View.VISIBLE : View.GONE);
            SpanUtils.with(price)
                    .append("¥").setFontSize(12, true)
                    .append(entity.bargainPrice).setFontSize(16, true).setBold()
                    .append("/月").setFontSize(12, true)
                    .create();
        } else {
            tvPriceBefore.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
            SpanUtils.with(price)
                    .append("¥").setFontSize(12, true)
                    .append(entity.price).setFontSize(16, true).setBold()
                    .append("/月").setFontSize(12, true)
                    .create();
        }


        title.setText(entity.title);
        location.setText(entity.location);
        attr.setText(entity.attr);
        // showTags takes the entity's array directly, so a null or empty array hides the tag row.
        showTags(tagFL, entity.tags);

        // the footer shows only on the last item once the list has reached the threshold
        List<RentListEntity> datas = getData();
        // The footer sits inside every row, so it must be set both ways on each bind. For example,
        // with threshold 10 and 10 items, position 9 shows it. With 9 items no row shows it. If
        // getData returns null, the footer's visibility is left untouched.
        if (datas != null) {
            int size = datas.size();
            if (size >= footerThreshold && position == size - 1) {
                footView.setVisibility(View.VISIBLE);
            } else {
                footView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes effect for rows bound afterwards, and rows already on screen are not rebound here.
     */
    public void setFooterThreshold(int threshold) {
        this.footerThreshold = threshold;
    }

    /**
     * Removes previously added tags first because row views are reused, then inflates one tag view
     * per string with the adapter's context.
     */
    private void showTags(FlowLayout tagFL, String[] tags) {
        tagFL.removeAllViews();
        if (tags == null || tags.length == 0) {
            tagFL.setVisibility(View.GONE);
            return;
        }
        tagFL.setVisibility(View.VISIBLE);
        for (String tag : tags) {
            View v = View.inflate(context, R.layout.tag_house_left_right, null);
            TextView tvTag = v.findViewById(R.id.tv_tag);
            tvTag.setText(tag);
            tagFL.addView(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_rent_list;
    }
}
