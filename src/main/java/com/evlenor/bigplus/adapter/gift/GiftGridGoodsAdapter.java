/*
 * Fills a grid with every goods entry except the first, showing alias, price, picture and an
 * optional badge. getCount returns one less than the list size and getView reads the element at
 * position + 1, so the two must stay in step; the first entry is never bound here. setGoods swaps
 * the list, relation id, display mode and badge flag, then triggers a rebind. Taps open a web page
 * for type 03 or the goods detail screen otherwise, unless the display mode is "1".
 */
package com.evlenor.bigplus.adapter.gift;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.gift.GoodsListEntity;
import com.evlenor.bigplus.ui.activity.gift.GiftDetailActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.fragment.gift.GiftFragment;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class GiftGridGoodsAdapter extends BaseAdapter {
    Context context;
    List<GoodsListEntity> goods;
    String relationId;
    //显示模式
    String displayMode;
    //是否显示抵用券专属
    boolean showBadge;


    public GiftGridGoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all four values before rebinding; until the first call the grid is empty.
     */
    public void setGoods(List<GoodsListEntity> goods, String relationId, String displayMode, boolean showBadge) {
        this.goods = goods;
        this.relationId = relationId;
        this.displayMode = displayMode;
        this.showBadge = showBadge;
        notifyDataSetChanged();
    }

    /**
     * One cell per entry after the first. With 5 entries the grid has 4 cells bound to indices 1
     * to 4. A null list, or one with fewer than two entries, gives no cells. Every call is logged.
     */
    @Override
    public int getCount() {
        if (null != goods && goods.size() > 1) {
            Log.e("Gift4GirdViewAdaper", "===>" + goods.size() + "");
            return goods.size() - 1;
        }
        Log.e("Gift4GirdViewAdaper", "===>" + goods + "");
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

        // Logs each bind position.
        Log.e("getView  position", "===>" + position + "");
        final GridViewHolder holderRef;
        if (convertView == null) {
            holderRef = new GridViewHolder();
            convertView = View.inflate(context, R.layout.gift_item_grid_goods, null);

            holderRef.nameView = convertView.findViewById(R.id.gift4_title);
            holderRef.priceView = convertView.findViewById(R.id.gift4_value);
            holderRef.badgeView = convertView.findViewById(R.id.gift4_self);
            holderRef.imageView = convertView.findViewById(R.id.gift4_imgview);
            holderRef.container = convertView.findViewById(R.id.layout_grid_goods);

            convertView.setTag(holderRef);
        } else {
            holderRef = (GridViewHolder) convertView.getTag();
        }
        GoodsListEntity entity = new GoodsListEntity();
        // Offset by one to skip the first entry, so cell 0 shows goods[1] and the last cell shows
        // the last entry.
        entity = goods.get(position + 1);

        if (null != entity) {
            if (!StringUtils2.isEmpty(entity.getAlias())) {
                holderRef.nameView.setText(entity.getAlias());
            } else {
                holderRef.nameView.setText("");
            }

            if (!StringUtils2.isEmpty(entity.getPrice())) {
                // Yuan sign, a space, then the raw price, so "58" shows as "¥ 58". An empty price
                // clears the text.
                holderRef.priceView.setText("¥"+" "+ entity.getPrice());
            } else {
                holderRef.priceView.setText("");
            }

            // With no picture path, a fallback image is set so a recycled cell does not keep its
            // earlier picture.
            if (!StringUtils2.isEmpty(entity.getPublicityPicPath())) {
                ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(entity.getPublicityPicPath()), holderRef.imageView);
            } else {
                holderRef.imageView.setImageResource(R.drawable.image_goods_placeholder);
            }
        }

        //是否显示抵用券专享
        holderRef.badgeView.setVisibility(showBadge ? View.VISIBLE : View.GONE);

        // Captured as finals so the click lambda keeps this cell's entry even after the holder is
        // rebound.
        final String id = entity.getId();
        final String type = entity.getType();
        final String url = entity.getUrl();
        // Listener replaced on every bind. displayMode and relationId are read from the adapter
        // when the cell is tapped.
        holderRef.container.setOnClickListener(v -> {
            //显示模式为 1 时只供展示， 不可做跳转
            if (!"1".equals(displayMode)) {

                if ("03".equals(type)) {
                    //链接
                    //跳转H5
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("extra_title", "商品详情");
                    intent.putExtra("extra_url", url);
                    context.startActivity(intent);
                } else {
                    //商品详情
                    GiftDetailActivity.start(context, id, "", relationId, GiftFragment.belongCityId, GiftFragment.homeProjectId);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        return convertView;
    }


    /**
     * Cached child views of one grid cell, looked up once per inflated cell.
     */
    class GridViewHolder {
        LinearLayout container;
        TextView nameView, priceView, badgeView;
        ImageView imageView;

    }
}
