package com.evlenor.bigplus.adapter.gift;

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


    public GiftStoreGoodsAdapter(Context context, int layoutType) {
        super(context, layoutType);
    }

    /**
     * An empty imageUrl falls back to a fixed image resource. Otherwise the path goes through
     * NavigationUtils.toImageUrl first.
     */
    @Override
    public void convert(ViewHolder holder, GiftStoreEntity.StoreGoodsBean item, int position) {
        RoundImageView ivLogo = holder.getView(2131296873);
        TextView tvName = holder.getView(2131296874);
        TextView tvPrice = holder.getView(2131296878);

        if (!StringUtils2.isEmpty(item.imageUrl)) {
            ImageLoader2.loadImage(context,
                    NavigationUtils.toImageUrl(item.imageUrl),
                    ivLogo);
        } else {
            ivLogo.setImageResource(2131231321);
        }
        tvName.setText(item.alias);
        // The price is shown as a starting price. For example, price 99 is shown as "¥99起".
        tvPrice.setText("¥" + item.price + "起");

    }

    @Override
    public int getLayoutId() {
        return 2131493322;
    }

}
