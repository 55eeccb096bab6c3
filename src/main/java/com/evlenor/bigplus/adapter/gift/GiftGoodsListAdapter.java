/*
 * Binds goods to compact list rows with alias, price, picture and an optional badge, and sends
 * taps to a web page or the goods detail screen. setGoods sets the list, relation id, display mode
 * and badge flag together and triggers a rebind. Rows reuse a holder kept in the view tag. A
 * display mode of "1" keeps rows display-only, though the click is still tracked.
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
import com.evlenor.bigplus.entity.gift.GoodsListEntity;
import com.evlenor.bigplus.ui.activity.gift.GiftDetailActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.fragment.gift.GiftFragment;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class GiftGoodsListAdapter extends BaseAdapter {
    Context context;
    List<GoodsListEntity> goods;
    String relationId;
    //显示模式
    String displayMode;
    //是否显示抵用券专属
    boolean showBadge;

    public GiftGoodsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets all four values before rebinding, so rows never mix an old list with new settings.
     */
    public void setGoods(List<GoodsListEntity> goods, String relationId, String displayMode, boolean showBadge) {
        this.goods = goods;
        this.relationId = relationId;
        this.displayMode = displayMode;
        this.showBadge = showBadge;
        notifyDataSetChanged();
    }

    /**
     * One row per entry; a null list gives zero.
     */
    @Override
    public int getCount() {
        if (null != goods) {
            return goods.size();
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GoodsViewHolder holderRef;
        if (convertView == null) {
            holderRef = new GoodsViewHolder();
            convertView = View.inflate(context, R.layout.gift_item_goods_list, null);
            holderRef.container = convertView.findViewById(R.id.layout_goods);
            holderRef.nameView = convertView.findViewById(R.id.gift3_title);
            holderRef.priceView = convertView.findViewById(R.id.gift3_value);
            holderRef.badgeView = convertView.findViewById(R.id.gift3_self);
            holderRef.imageView = convertView.findViewById(R.id.gift3_imgview);

            convertView.setTag(holderRef);
        } else {
            holderRef = (GoodsViewHolder) convertView.getTag();
        }
        // The element at this position replaces the placeholder; alias, price and picture are
        // bound only when it is non-null.
        GoodsListEntity entity = new GoodsListEntity();
        entity = goods.get(position);

        if (null != entity) {
            // The row shows the entry's alias, not its goods name, and clears it when empty so a
            // recycled row drops the old text.
            if (!StringUtils2.isEmpty(entity.getAlias())) {
                holderRef.nameView.setText(entity.getAlias());
            } else { holderRef.nameView.setText(""); }

            if (!StringUtils2.isEmpty(entity.getPrice())) {
                // Shows the yuan sign, a space, then the raw price, so "120" becomes "¥ 120".
                holderRef.priceView.setText("¥"+" "+entity.getPrice());
            } else { holderRef.priceView.setText(""); }

            // Without a picture path the placeholder is set, so a reused row cannot show another
            // item's image.
            if (!StringUtils2.isEmpty(entity.getPublicityPicPath())) {
                ImageLoader2.displayImage(context, NavigationUtils.toImageUrl(entity.getPublicityPicPath()), holderRef.imageView);
            }else{
                holderRef.imageView.setImageResource(R.drawable.image_goods_placeholder);
            }
        }

        //是否显示抵用券专享
        holderRef.badgeView.setVisibility(showBadge ? View.VISIBLE : View.GONE);

        // Captured for the click lambda. The detail screen receives this id, an empty string, the
        // adapter's relation id, and city and project ids read from GiftFragment when clicked.
        String id = entity.getId();
        final String type = entity.getType();
        final String url = entity.getUrl();
        entity.getGoodsId();
        // Listener replaced on every bind. Type 03 opens the URL in a web view; any other type
        // opens goods detail. displayMode is read at click time.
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
     * Cached child views of one compact row.
     */
    class GoodsViewHolder {
        LinearLayout container;
        TextView nameView, priceView, badgeView;
        ImageView imageView;
    }
}
