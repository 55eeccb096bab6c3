/*
 * Feeds a grid of promotional slots, each showing a picture, title and subtitle, and on tap opens
 * a screen chosen by the entry's jump type. The constructor keeps the list by reference. getCount
 * limits how many entries appear, and getView binds entry N to cell N through a holder cached in
 * the view tag. Product-detail jumps read city and project ids from static fields on GiftFragment
 * when clicked.
 */
package com.evlenor.bigplus.adapter.gift;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.gift.HomePageGoldensEntity;
import com.evlenor.bigplus.ui.activity.gift.GiftDetailActivity;
import com.evlenor.bigplus.ui.activity.gift.GiftSpecialActivity;
import com.evlenor.bigplus.ui.activity.gift.GiftStoreActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.activity.show.ShowDetailActivity;
import com.evlenor.bigplus.ui.fragment.gift.GiftFragment;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 黄金位
 */
public class GiftGoldensAdapter extends BaseAdapter {
    Context context;
    List<HomePageGoldensEntity> goldens;

    public GiftGoldensAdapter(Context context, List<HomePageGoldensEntity> goldens) {
        this.context = context;
        this.goldens = goldens;
    }

    /**
     * Rounds the entry count down to 0, 2 or 4: one entry shows nothing, two or three show two,
     * four or more show four. For example, 3 entries give 2 cells and 7 give 4, so the extra
     * entries are never bound.
     */
    @Override
    public int getCount() {
        if (null != goldens) {
            if (goldens.size() > 0 && goldens.size() < 2) {
                return 0;
            }

            if (2 <= goldens.size() && goldens.size() < 4) {
                return 2;
            }

            if (4 <= goldens.size()) {
                return 4;
            }
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GoldensViewHolder holderRef;
        if (convertView == null) {
            holderRef = new GoldensViewHolder();
            convertView = View.inflate(context, R.layout.gift_item_golden, null);
            holderRef.container = convertView.findViewById(R.id.layout_goldens);
            holderRef.titleView = convertView.findViewById(R.id.tv_goldensName);
            holderRef.subtitleView = convertView.findViewById(R.id.tv_goldensPromo);
            holderRef.imageView = convertView.findViewById(R.id.iv_goldens);
            convertView.setTag(holderRef);
        } else {
            holderRef = (GoldensViewHolder) convertView.getTag();
        }

        // Picture, title and subtitle are set only when non-empty, so a recycled cell with an
        // empty field keeps what its previous entry showed.
        final HomePageGoldensEntity entity = goldens.get(position);

        if (!StringUtils2.isEmpty(entity.getGdPictureUrl())) {
            ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(entity.getGdPictureUrl()), holderRef.imageView);
        }
        if (!StringUtils2.isEmpty(entity.getGdTitle())) {
            holderRef.titleView.setText(entity.getGdTitle());
        }
        if (!StringUtils2.isEmpty(entity.getGdSubtitle())) {
            holderRef.subtitleView.setText(entity.getGdSubtitle());
        }
        // Copied into finals so the click lambda keeps this entry's values.
        final String relationId = entity.getGdRelationId();
        final String jumpType = entity.getGdJumpType();
        final String storeName = entity.getGdStoreName();

        // Jump type picks the target: 02 opens product detail, 01 a store, 04 an article and 05 a
        // topic. Any other value, null included, opens a web page.
        holderRef.container.setOnClickListener(v -> {
            if ("02".equals(jumpType)) {
                //商品详情
                GiftDetailActivity.start(context, relationId, "", "", GiftFragment.belongCityId, GiftFragment.homeProjectId);
            } else if ("01".equals(jumpType)) {
                //跳转店铺
                GiftStoreActivity.start(context, entity.getGdRelationId());
            } else if ("04".equals(jumpType)) {
                //跳转文章详情
                Intent intent = new Intent(context, ShowDetailActivity.class);
                intent.putExtra("title", "文章详情");
                // For article jumps the store-name field is read as the article id, so it must
                // parse as a long or Long.parseLong throws. The picture URL is passed on as the
                // activity URL.
                intent.putExtra("id", Long.parseLong(entity.getGdStoreName()));
                intent.putExtra("activityId", "");
                intent.putExtra("activityUrl", entity.getGdPictureUrl());
                context.startActivity(intent);
            } else if ("05".equals(jumpType)) {
                //跳转专题详情
                GiftSpecialActivity.start(context, relationId);
            } else {
                //跳转H5
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("extra_title", "详情");
                // The fallback web route uses the store-name field as the page URL.
                intent.putExtra("extra_url", storeName);
                context.startActivity(intent);
            }
            // Click tracking runs after whichever branch was taken.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return convertView;
    }

    /**
     * Caches the cell's child views so they are looked up once per inflated cell.
     */
    class GoldensViewHolder {
        LinearLayout container;
        TextView titleView, subtitleView;
        ImageView imageView;
    }
}
