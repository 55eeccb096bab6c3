/*
 * Binds each store goods item into an rv_item_store_goods row showing an image, the alias as the
 * name, and a "from" price. Image paths are expanded with NavigationUtils.toImageUrl before
 * loading. An empty path shows the placeholder drawable instead.
 */
package com.evlenor.bigplus.adapter.gift;

import com.evlenor.bigplus.R;
import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.gift.GiftStoreEntity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.RoundImageView;

/**
 * 礼品兑换 门店商品列表
 */
public class GiftStoreGoodsAdapter extends BaseRecyclerAdapter<GiftStoreEntity.StoreGoodsBean> {


    public GiftStoreGoodsAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public void convert(ViewHolder holder, GiftStoreEntity.StoreGoodsBean item, int position) {
        RoundImageView ivLogo = holder.getView(R.id.goods_img);
        TextView tvName = holder.getView(R.id.goods_name);
        TextView tvPrice = holder.getView(R.id.goods_price);

        // The else branch matters because rows are recycled, and setting the placeholder clears
        // the image left by an earlier item.
        if (!StringUtils2.isEmpty(item.imageUrl)) {
            ImageLoader2.loadImage(context,
                    NavigationUtils.toImageUrl(item.imageUrl),
                    ivLogo);
        } else {
            ivLogo.setImageResource(R.drawable.image_goods_placeholder);
        }
        tvName.setText(item.alias);
        // The price is joined as it stands between the currency sign and the "起" suffix, so a
        // price of 99 shows "¥99起".
        tvPrice.setText("¥" + item.price + "起");

    }

    @Override
    public int getLayoutId() {
        return R.layout.rv_item_store_goods;
    }

}
