/*
 * Binds each store entry into a RecyclerView card. A card has a banner image, an optional "more"
 * link to the store page, and an inner grid of goods whose adapter and column count depend on the
 * store's model code. model2 also fills a featured block from the first goods item. Visibility and
 * margins are set explicitly in both directions because holders are reused for other stores and
 * would otherwise keep the previous store's state. Taps open the store page, a web page or the
 * goods detail screen.
 */
package com.evlenor.bigplus.adapter.gift;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.gift.GoodsListEntity;
import com.evlenor.bigplus.entity.gift.StoreInfoVosEntity;
import com.evlenor.bigplus.ui.activity.gift.GiftDetailActivity;
import com.evlenor.bigplus.ui.activity.gift.GiftStoreActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.fragment.gift.GiftFragment;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.GridViewForScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewGiftFragmentAdapter extends BaseQuickAdapter<StoreInfoVosEntity, BaseViewHolder> {
    public NewGiftFragmentAdapter() {
        // Every card inflates the same layout, and BaseQuickAdapter calls convert on each bind
        // with the store at that position.
        super(R.layout.fragment_gift_adapter_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreInfoVosEntity store) {
        ImageView photoView = holder.getView(R.id.photo);
        RelativeLayout goodsLayout = holder.getView(R.id.goods_layout);
        TextView aliasView = holder.getView(R.id.alias);
        TextView priceView = holder.getView(R.id.price);
        TextView resumeView = holder.getView(R.id.resume);
        GridViewForScrollView gridView = holder.getView(R.id.gridView);
        LinearLayout linearLayout=holder.getView(R.id.lin_more);

        // Only the last card, at position mData.size() - 1, gets an 80-pixel bottom margin. Every
        // other card is reset to zero, since a recycled holder may still carry the margin from
        // when it was last. With 5 stores, only position 4 gets the margin.
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) holder.getConvertView().getLayoutParams();
        int position=holder.getLayoutPosition();
        if (position==mData.size()-1){
            layoutParams.setMargins(0,0,0,80);
        }else {
            layoutParams.setMargins(0,0,0,0);
        }
        holder.getConvertView().setLayoutParams(layoutParams);

        // An empty banner path falls back to a bundled default image instead of loading a URL.
        if (StringUtils2.isEmpty(store.getPropagandaImage())) {
            photoView.setImageResource(R.drawable.icon_gift_banner_default_class);
        }else{
            ImageLoader2.loadImage(mContext, NavigationUtils.toImageUrl(store.getPropagandaImage()), photoView);
        }

        // The "more" link shows only when isMore is exactly "1"; an empty or any other value hides
        // it.
        if (!StringUtils2.isEmpty(store.isMore)) {
            if ("1".equals(store.isMore)) {
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GiftStoreActivity.start(mContext, store.getId());
                    }
                });
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        if (StringUtils2.isNotEmpty(store)) {
            String modelCode = store.getModelCode();//模板编号
            String isPreferential = store.getIsPreferential();
            // model1 and model3 are bound the same way, as two columns of GiftGoodsListAdapter
            // items. selfSupport is passed as true only when it equals 1.
            if ("model1".equals(modelCode)) {
                gridView.setNumColumns(2);
                goodsLayout.setVisibility(View.GONE);
                // A new inner adapter is built on every bind, so the grid gets this store's goods
                // list rather than a recycled holder's.
                GiftGoodsListAdapter listAdapter = new GiftGoodsListAdapter(mContext);
                gridView.setAdapter(listAdapter);
                listAdapter.setGoods(store.getGoodsList(), store.getId(), isPreferential, store.selfSupport == 1);
            } else if ("model3".equals(modelCode)) {
                gridView.setNumColumns(2);
                goodsLayout.setVisibility(View.GONE);
                GiftGoodsListAdapter listAdapter = new GiftGoodsListAdapter(mContext);
                gridView.setAdapter(listAdapter);
                listAdapter.setGoods(store.getGoodsList(), store.getId(), isPreferential, store.selfSupport == 1);
            } else if ("model2".equals(modelCode)) {
                // model2 shows the first goods item in the featured block and passes the whole
                // goods list, that first item included, to a two-column grid adapter.
                gridView.setNumColumns(2);
                goodsLayout.setVisibility(View.VISIBLE);
                ImageView tv_img = holder.getView(R.id.iv_photo);
                // An empty goods list or an empty first item hides the featured block again after
                // it was shown above.
                if (StringUtils2.isNotEmpty(store.getGoodsList())) {
                    if (StringUtils2.isNotEmpty(store.getGoodsList().get(0))) {
                        goodsLayout.setVisibility(View.VISIBLE);
                        final GoodsListEntity goodsListEntity = store.getGoodsList().get(0);
                        // The featured image is loaded only when the first item has a publicity
                        // picture path.
                        if (StringUtils2.isNotEmpty(goodsListEntity.getPublicityPicPath())) {
                            ImageLoader2.loadPublicityImage(mContext, NavigationUtils.toImageUrl(store.getGoodsList().get(0).getPublicityPicPath()), tv_img);
                        }
                        //点击到详情
                        final String goodsId = store.getGoodsList().get(0).getId();
                        final String goodsType = store.getGoodsList().get(0).getType();
                        final String goodsUrl = store.getGoodsList().get(0).getUrl();
                        final String storeId = store.getId();
                        // The listener reads GiftFragment.belongCityId and homeProjectId when
                        // tapped, not at bind time, so it uses their values at that moment.
                        goodsLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Taps on the featured item do nothing when isPreferential is "1".
                                // Otherwise type "03" opens the goods URL in WebViewActivity, and
                                // any other type opens the detail screen for this goods and store.
                                if (!"1".equals(isPreferential)) {
                                    if ("03".equals(goodsType)) {//03: 外链跳转
                                        Intent intent = new Intent(mContext, WebViewActivity.class);
                                        intent.putExtra("extra_title", "商品详情");
                                        intent.putExtra("extra_url", goodsUrl);
                                        mContext.startActivity(intent);
                                    } else {
                                        GiftDetailActivity.start(mContext, goodsId, "", storeId, GiftFragment.belongCityId, GiftFragment.homeProjectId);
                                    }
                                }
                            }
                        });

                        // Each text is set from its value when non-empty and cleared otherwise.
                        // Price "99" shows as "¥99起".
                        if (StringUtils2.isNotEmpty(goodsListEntity.getAlias())) {
                            aliasView.setText(goodsListEntity.getAlias());
                        } else {
                            aliasView.setText("");
                        }
                        if (StringUtils2.isNotEmpty(goodsListEntity.getPrice())) {
                            priceView.setText("¥" + goodsListEntity.getPrice() + "起");
                        } else {
                            priceView.setText("");
                        }
                        if (StringUtils2.isNotEmpty(goodsListEntity.getResume())) {
                            resumeView.setText(goodsListEntity.getResume());
                        } else {
                            resumeView.setText("");
                        }
                    } else {
                        goodsLayout.setVisibility(View.GONE);
                    }
                } else {
                    goodsLayout.setVisibility(View.GONE);
                }
                GiftGridGoodsAdapter gridAdapter = new GiftGridGoodsAdapter(mContext);
                gridView.setAdapter(gridAdapter);
                gridAdapter.setGoods(store.getGoodsList(), store.getId(), isPreferential, store.selfSupport == 1);

            } else if ("model4".equals(modelCode)) {
                // model4 lays out the goods one per row using the detail adapter.
                gridView.setNumColumns(1);
                goodsLayout.setVisibility(View.GONE);
                GiftGoodsDetailAdapter detailAdapter = new GiftGoodsDetailAdapter(mContext);
                gridView.setAdapter(detailAdapter);
                detailAdapter.setGoods(store.getGoodsList(), store.getId(), isPreferential, store.selfSupport == 1);
            }
        }
    }
}
