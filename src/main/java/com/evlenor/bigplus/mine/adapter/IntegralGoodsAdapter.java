/*
 * Binds points-mall goods rows: image, title, a sold-out or price button, and a collapsible
 * description. The user's balance is held in the adapter and compared with each item's needPoints
 * to choose the button background, and setUserPoints rebinds every row when it changes. Expansion
 * state lives in each item's isOpenDesc, so the toggle survives row recycling. Exchange taps go to
 * the registered listener by position.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.IntegralGoodsEntity;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 积分商品Adapter
 */
public class IntegralGoodsAdapter extends BaseRecyclerAdapter<IntegralGoodsEntity> {

    /**
     * The balance is used only to style the exchange buttons. It starts at 0, so before
     * setUserPoints any in-stock item with a price above 0 shows as disabled.
     */
    private long userPoints;
    private IntegralGoodsAdapter.OnExchangeClickListener listener;

    /**
     * Shared arrow icons, one instance each for all rows, with bounds set once in the constructor.
     */
    Drawable expandedDrawable;
    Drawable collapsedDrawable;

    public interface OnExchangeClickListener {
        /**
         * 点击兑换的回调事件
         *
         * @param position 当前点击的商品位置
         */
        void onExchangeClick(int position);
    }

    public IntegralGoodsAdapter(Context context, int headerCount) {
        super(context, headerCount);

        expandedDrawable = context.getResources().getDrawable(R.drawable.ic_arrow_up);
        collapsedDrawable = context.getResources().getDrawable(R.drawable.ic_arrow_down);
        // Bounds are required because setCompoundDrawables uses them as given; without them the
        // arrows would have zero size.
        expandedDrawable.setBounds(0, 0, expandedDrawable.getMinimumWidth(), expandedDrawable.getMinimumHeight());
        collapsedDrawable.setBounds(0, 0, collapsedDrawable.getMinimumWidth(), collapsedDrawable.getMinimumHeight());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_integral_goods;
    }

    @Override
    public void convert(ViewHolder holder, IntegralGoodsEntity item, final int position) {
        ImageView imageView = holder.getView(R.id.item_integral_goods_image);
        ImageView imageEmpty = holder.getView(R.id.item_integral_goods_empty_image);
        TextView textTitle = holder.getView(R.id.item_integral_goods_text_title);
        TextView textBtn = holder.getView(R.id.item_integral_goods_text_btn);
        TextView textExpand = holder.getView(R.id.item_integral_goods_text_expand);
        LinearLayout layoutDesc = holder.getView(R.id.item_integral_goods_lin_desc);
        TextView textDesc = holder.getView(R.id.item_integral_goods_text_desc);
        View lineMask = holder.getView(R.id.item_integral_goods_line_mask);

        // Only the last data row shows the mask line.
        lineMask.setVisibility(position == data.size() - 1 ? View.VISIBLE : View.GONE);

        ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(item.imageUrl), imageView);
        // Zero stock takes precedence over the balance check: the sold-out image and label show
        // and the button gets the disabled background.
        if (item.leftStoreNum == 0) {
            imageEmpty.setVisibility(View.VISIBLE);
            textBtn.setText(context.getResources().getString(R.string.currency_btn_empty));
            textBtn.setBackgroundResource(R.drawable.button_disable);
        } else {
            imageEmpty.setVisibility(View.GONE);
            int exchangeAllPoints = item.needPoints;
            // Example: a balance of 500 and needPoints of 300 leave 200, so the button gets the
            // normal background. A balance of 200 leaves -100, so it gets the disabled one. Only
            // the background changes; the click still reaches the listener.
            long points = userPoints - exchangeAllPoints;
            textBtn.setText(context.getResources().getString(R.string.currency_btn_exchange, exchangeAllPoints + ""));
            textBtn.setBackgroundResource(points >= 0 ? R.drawable.button_normal : R.drawable.button_disable);
        }
        textTitle.setText(item.name);
        textDesc.setText(item.detail);

        layoutDesc.setVisibility(item.isOpenDesc ? View.VISIBLE : View.GONE);
        textExpand.setCompoundDrawables(null, null, item.isOpenDesc ? expandedDrawable : collapsedDrawable, null);

        textExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The flag is written back to the item, so a later rebind of this row restores the
                // same open or closed state.
                item.isOpenDesc = !item.isOpenDesc;
                layoutDesc.setVisibility(item.isOpenDesc ? View.VISIBLE : View.GONE);
                textExpand.setCompoundDrawables(null, null, item.isOpenDesc ? expandedDrawable : collapsedDrawable, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        textBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Nothing happens without a listener. The position passed is the one captured at
                // bind time.
                if (listener != null) {
                    listener.onExchangeClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnExchangeClickListener(OnExchangeClickListener listener) {
        this.listener = listener;
    }

    public void setUserPoints(long userPoints) {
        this.userPoints = userPoints;
        // Rebinding every row recomputes each button's background from the new balance.
        notifyDataSetChanged();
    }
}
