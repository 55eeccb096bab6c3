/*
 * Builds refund list rows from MyRefundEntity: store name and logo, refund status name, paid
 * amount, apply time, and details of the first goods item. When orderType equals "4", the row adds
 * an average-price suffix, a check-in date line and the night count after the total. Each bind
 * creates one click listener for the phone and service views. The phone branch asks for
 * confirmation in a shared dialog, created lazily, before opening the dialer with the store's
 * number.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.mine.MyRefundEntity;
import com.evlenor.bigplus.entity.others.GiftFlexValuesEntity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RefundAdapter extends BaseRecyclerAdapter<MyRefundEntity> {

    private List<GiftFlexValuesEntity> gifts;
    /**
     * Passed to FlexValueUtils.giftCodeToName to turn refundStatus codes into display text.
     */
    private List<GiftFlexValuesEntity> selectedGifts; // 退款状态
    /**
     * One dialog per adapter, created on the first click and reused for later clicks on any row.
     */
    private CommonDialog dialog;

    public RefundAdapter(Context context, List<GiftFlexValuesEntity> gifts, List<GiftFlexValuesEntity> selectedGifts) {
        // headerCount is fixed at 1, so the base click listeners subtract one from adapter
        // positions and treat position 0 as a header.
        super(context, 1);
        this.gifts = gifts;
        this.selectedGifts = selectedGifts;


    }

    @Override
    public int getLayoutId() {
        return R.layout.item_refunding_list;
    }

    @Override
    public void convert(ViewHolder holder, MyRefundEntity data, int position) {
        ImageView shopImage = holder.getView(R.id.iv_item_refun_loge); //loge
        TextView shopName = holder.getView(R.id.tv_item_refun_shopName); //退款点名称
        TextView status = holder.getView(R.id.tv_item_refun_brush); //状态
        TextView shopNumber = holder.getView(R.id.tv_item_refun_number);//商品数量
        TextView paidAmount = holder.getView(R.id.tv_item_refun_price);//支付金额
        TextView applyTime = holder.getView(R.id.tv_item_refun_time);//商品申请退款时间
        LinearLayout llDate = holder.getView(R.id.ll_item_refund_list_time);//入住日期栏
        TextView time = holder.getView(R.id.tv_item_refun_day);//入住时间
        TextView date = holder.getView(R.id.tv_item_refun_num);//入住晚数
        // Hidden on every bind and shown again only in the orderType "4" branch, so recycled rows
        // do not keep the date line.
        llDate.setVisibility(View.GONE);
        shopName.setText(data.storeName);
        // A null or empty logo URL shows a plain color instead of starting an image load.
        if (TextUtils.isEmpty(data.storeLogoUrl)) {
            shopImage.setImageResource(R.color.color_f6);
        } else {
            ImageLoader2.loadLogo(context, NavigationUtils.toImageUrl(data.storeLogoUrl), shopImage);
        }
        status.setText(FlexValueUtils.giftCodeToName(data.refundStatus, selectedGifts));
        paidAmount.setText(data.paidAmount);

        // Unlike the other date fields, the apply time includes seconds.
        applyTime.setText(DateUtils.formatDate(data.applyTime, "yyyy/MM/dd HH:mm:ss"));

        List<MyRefundEntity.ItemListBean> itemList = data.itemList;
        // Only the first item is shown. With a null or empty list, the goods views are cleared and
        // shopNumber shows only the total count.
        if (itemList != null && itemList.size() != 0) {
            // The list was just checked to be non-empty, so index 0 exists.
            final MyRefundEntity.ItemListBean itemListBean = data.itemList.get(0);

            ImageView goodsImage = holder.getView(R.id.iv_item_refun_brush);
            TextView goodsName = holder.getView(R.id.tv_item_refun_name);
            TextView goodsAmount = holder.getView(R.id.tv_item_refun_mon);
            TextView marketPrice = holder.getView(R.id.tv_item_refun_zn);
            TextView goodsAttrs = holder.getView(R.id.tv_item_refun_neb); //颜色等
            TextView goodsCount = holder.getView(R.id.tv_item_refun_nem); //数量

            ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(itemListBean.goodsImageUrl), goodsImage);
            goodsName.setText(itemListBean.goodsAlias);
            goodsAmount.setText("¥" + itemListBean.goodsAmount);
            // For orderType "4" the amount text is overwritten with the suffixed version. The
            // plain setText above only stands for other types.
            if (TextUtils.equals(data.orderType, "4")) {
                goodsAmount.setText("¥" + itemListBean.goodsAmount + "均价");
            }
            marketPrice.setText("¥" + itemListBean.marketPrice);
            goodsAttrs.setText(itemListBean.goodsAttrs);
            // goodsCount is passed as an argument to a format resource rather than concatenated.
            goodsCount.setText(context.getResources().getString(R.string.format_x_number, itemListBean.goodsCount));

            if (TextUtils.equals(data.orderType, "4")) {
                llDate.setVisibility(View.VISIBLE);
                time.setText(DateUtils.formatDate(itemListBean.checkInDate, "yyyy/MM/dd") + "至" + (DateUtils.formatDate(itemListBean.checkOutDate, "yyyy/MM/dd")));
                date.setText("X" + itemListBean.checkInDays + "晚");
                // Appends a space, checkInDays and 晚 after the formatted total.
                shopNumber.setText(context.getResources().getString(R.string.format_total_number, data.count) + " " + itemListBean.checkInDays + "晚");
            } else {
                shopNumber.setText(context.getResources().getString(R.string.format_total_number, data.count));
            }

        } else {
            ((ImageView) holder.getView(R.id.iv_item_refun_brush)).setImageDrawable(null);
            ((TextView) holder.getView(R.id.tv_item_refun_name)).setText("");
            ((TextView) holder.getView(R.id.tv_item_refun_mon)).setText("");
            ((TextView) holder.getView(R.id.tv_item_refun_zn)).setText("");
            ((TextView) holder.getView(R.id.tv_item_refun_neb)).setText("");
            ((TextView) holder.getView(R.id.tv_item_refun_nem)).setText("");
            shopNumber.setText(context.getResources().getString(R.string.format_total_number, data.count));
        }
        // The fee view is always hidden in this code.
        TextView fee = holder.getView(R.id.tv_item_refun_fee);
        // 服务费是否可见
        fee.setVisibility(View.GONE);
        TextView phone = holder.getView(R.id.tv_item_refun_phone); //商家电话
        TextView kefu = holder.getView(R.id.tv_item_refun_kefu);   //商家客服
        // A new listener is created on each bind and captures this row's data, so a click acts on
        // the item most recently bound to the row.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (dialog == null) {
                    dialog = CommonDialog.create(context);
                }
                switch (v.getId()) {
                    // Only the phone id has a case. A click on the service view just reaches the
                    // tracking call.
                    case R.id.tv_item_refun_phone:
                        // 电话
                        final String number = data.storeMobile;
                        // An empty number returns early, but the click is still tracked.
                        if (TextUtils.isEmpty(number)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Shows the number as the title with call and cancel buttons. The dialer
                        // opens only on confirm.
                        dialog.showWithoutSubTitle(number, "", context.getResources().getString(R.string.call_phone), context.getResources().getString(R.string.cancel), false,
                                new CommonDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // 拨打电话
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                                        // NEW_TASK lets startActivity work when context is not an
                                        // Activity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // and does not place the call itself.
                                        context.startActivity(intent);
                                    }

                                    // Cancel needs no action; the dialog handles closing.
                                    @Override
                                    public void cancel() {
                                    }
                                });
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        phone.setOnClickListener(onClickListener);
        kefu.setOnClickListener(onClickListener);

    }
}
