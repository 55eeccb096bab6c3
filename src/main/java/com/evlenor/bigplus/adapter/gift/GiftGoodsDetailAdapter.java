/*
 * Lists goods as detail rows with name, short description, price, discount, picture and an
 * optional badge, and on tap opens either a web page or the goods detail screen. setGoods replaces
 * the list, relation id, display mode and badge flag together, then triggers a rebind. getView
 * reuses rows through a holder in the view tag and hides the divider under the last row. A null
 * entry skips binding and the click listener, so its row keeps what it showed before. A display
 * mode of "1" makes rows display-only.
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

public class GiftGoodsDetailAdapter extends BaseAdapter {
    Context context;
    List<GoodsListEntity> goods;

    /**
     * Relation id that every row passes to the goods detail screen.
     */
    String relationId;
    //显示模式
    String displayMode;
    //是否显示抵用券专属
    boolean showBadge;

    public GiftGoodsDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Until this is called goods is null and the count is zero, so rows are shown only after it
     * has run.
     */
    public void setGoods(List<GoodsListEntity> goods, String relationId, String displayMode, boolean showBadge) {
        this.goods = goods;
        this.relationId = relationId;
        this.displayMode = displayMode;
        this.showBadge = showBadge;
        notifyDataSetChanged();
    }

    /**
     * One row per entry, counting any null elements; a null list gives zero.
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
        final GoodsDetailViewHolder holderRef;
        if (convertView == null) {
            holderRef = new GoodsDetailViewHolder();
            convertView = View.inflate(context, R.layout.gift_item_list_goods_detail, null);
            holderRef.container = convertView.findViewById(R.id.layout_goods_detail);
            holderRef.nameView = convertView.findViewById(R.id.gift6_title);
            holderRef.badgeView = convertView.findViewById(R.id.tv_goodsBadge);
            holderRef.resumeView = convertView.findViewById(R.id.tv_goodsPromo);
            holderRef.priceView = convertView.findViewById(R.id.gift6_item_value);
            holderRef.discountView = convertView.findViewById(R.id.tv_goodsDiscount);
            holderRef.imageView = convertView.findViewById(R.id.gift6_imgview);
            holderRef.dividerView = convertView.findViewById(R.id.split_view);
            convertView.setTag(holderRef);
        } else {
            holderRef = (GoodsDetailViewHolder) convertView.getTag();
        }
        // The element at this position replaces the placeholder; when it is null, the check below
        // skips all binding.
        GoodsListEntity entity = new GoodsListEntity();
        entity = goods.get(position);

        // The divider is hidden only under the last row; with 3 goods, position 2 hides it. It is
        // set in both branches because rows are recycled.
        if (position == (goods.size() - 1)) {
            holderRef.dividerView.setVisibility(View.GONE);
        } else {
            holderRef.dividerView.setVisibility(View.VISIBLE);
        }

        if (null != entity) {
            if (!StringUtils2.isEmpty(entity.getGoodsName())) {
                holderRef.nameView.setText(entity.getGoodsName());
            } else {
                holderRef.nameView.setText("");
            }

            // The description view is hidden when empty, so its text only needs updating when
            // present.
            holderRef.resumeView.setVisibility(StringUtils2.isEmpty(entity.getResume()) ? View.GONE : View.VISIBLE);

            if (!StringUtils2.isEmpty(entity.getResume())) {
                holderRef.resumeView.setText(entity.getResume());
            }

            if (!StringUtils2.isEmpty(entity.getPrice())) {
                // Shows the yuan sign, a space, then the raw price string, so "99" becomes "¥ 99".
                // An empty price clears the field.
                holderRef.priceView.setText("¥"+" "+ entity.getPrice());
            } else {
                holderRef.priceView.setText("");
            }

            if (!StringUtils2.isEmpty(entity.getDiscount())) {
                // Appends the 折 suffix to the raw discount value, so "8.5" shows as "8.5折".
                holderRef.discountView.setText(entity.getDiscount() + "折");
            } else {
                holderRef.discountView.setText("");
            }

            // Without a picture path the goods placeholder is shown, so a reused row cannot keep
            // another item's picture.
            if (!StringUtils2.isEmpty(entity.getPublicityPicPath())) {
                ImageLoader2.displayImage(context, NavigationUtils.toImageUrl(entity.getPublicityPicPath()), holderRef.imageView);
            }else{
                holderRef.imageView.setImageResource(R.drawable.image_goods_placeholder);
            }

            // Read once so the click lambda holds this entry's values.
            String id = entity.getId();
            final String type = entity.getType();
            final String url = entity.getUrl();

            //是否显示抵用券专享
            holderRef.badgeView.setVisibility(showBadge ? View.VISIBLE : View.GONE);

            // The listener is replaced on every bind. displayMode and relationId are read from the
            // adapter at click time, so a later setGoods changes how existing rows react. Type 03
            // opens the URL in a web view; any other type opens goods detail with this row's id.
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
        }
        return convertView;
    }

    /**
     * Cached child views of one detail row, filled once at inflation.
     */
    class GoodsDetailViewHolder {
        public View dividerView;
        LinearLayout container;
        TextView nameView, priceView, badgeView, resumeView, discountView;
        ImageView imageView;
    }
}
