/*
 * Binds each PayBillsEntity into a bill card with house, total, paid, dates, codes and manager
 * name. The card has an expandable detail area whose open state lives on the entity, and fee items
 * are inflated into a WarpLinearLayout. The pay and installment buttons report to
 * BillActionListener with action 1 or 2. Bill status "100" hides the buttons and the remaining
 * amount and shows the status text. Any other status shows the unpaid remainder, total minus
 * received.
 */
package com.evlenor.bigplus.adapter.service;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.service.PayBillsEntity;
import com.evlenor.bigplus.entity.service.PayBillsItemEntity;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.MoneyUtils;
import com.evlenor.bigpluslib.widget.WarpLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;
import java.util.List;

/**
 * Description: 费用账单 支持缴费按钮 点击账单是否展开
 */
public class NewPayBillsAdapter extends BaseQuickAdapter<PayBillsEntity, BaseViewHolder> {

    /**
     * Optional receiver of pay and installment taps; a null listener means taps are only tracked.
     */
    private BillActionListener actionListener;

    public NewPayBillsAdapter() {
        super(R.layout.adapter_new_pay_bills_list);
    }

    public void setActionListener(BillActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PayBillsEntity bill) {
        TextView tvHouse = helper.getView(R.id.tv_house);
        TextView tvBillCount = helper.getView(R.id.tv_bill_count);
        TextView tvPaidCount = helper.getView(R.id.tv_paid_count);
        TextView tvStartAndEndDate = helper.getView(R.id.tv_start_end_date);
        TextView tvLeftTitle = helper.getView(R.id.tv_left_title);
        TextView tvLeftCount = helper.getView(R.id.tv_left_count);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvShowOrDown = helper.getView(R.id.tv_down);
        ImageView ivShowOrDown = helper.getView(R.id.iv);
        LinearLayout llShowItems = helper.getView(R.id.ll_items);
        TextView tvBillNo = helper.getView(R.id.tv_bill_no);
        TextView tvContractNo = helper.getView(R.id.tv_contract_no);
        TextView tvBillDate = helper.getView(R.id.tv_bill_date);
        TextView tvIntendant = helper.getView(R.id.tv_intendant);
        helper.getView(R.id.ll_item_container);
        View vDivideWidget = helper.getView(R.id.v_item_divide);
        WarpLinearLayout flItems = helper.getView(R.id.flow_layout);
        Button btnPay = helper.getView(R.id.btn_pay);
        Button btnStages = helper.getView(R.id.btn_stages);
        // Expanded state is read from the entity, so it survives recycling and scrolling; the
        // arrow icon follows the same flag.
        llShowItems.setVisibility(bill.isOpen() ? View.VISIBLE : View.GONE);
        ivShowOrDown.setImageResource(bill.isOpen() ? R.mipmap.icon_arrow_grey_top : R.mipmap.icon_arrow_grey_bottom);
        List<PayBillsItemEntity> items = bill.getBillItems();
        // Cleared before adding because the holder is reused, which would otherwise stack item
        // rows from earlier bills.
        flItems.removeAllViews();
        if (items != null && items.size() > 0) {
            vDivideWidget.setVisibility(View.VISIBLE);
            flItems.setVisibility(View.VISIBLE);
            flItems.setGrivate(1);
            // One LayoutParams object, full width and wrap height, is shared by every fee row.
            ViewGroup.LayoutParams tabParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (PayBillsItemEntity item : items) {
                View itemView = View.inflate(mContext, R.layout.adapter_pay_bills_items_list, null);
                itemView.setLayoutParams(tabParams);
                TextView itemTitle = itemView.findViewById(R.id.item_title);
                TextView itemAmount = itemView.findViewById(R.id.item_amount);
                TextView itemRemark = itemView.findViewById(R.id.item_remark);

                flItems.addView(itemView);
                itemTitle.setText(String.valueOf(item.getFeeType()));
                itemAmount.setText(String.valueOf("￥" + MoneyUtils.format(item.getAmount(), "0.00")));
                // An empty or null remark hides the remark line; reused item views are always
                // fresh inflations, so no reset is needed.
                if (TextUtils.isEmpty(item.getRemark())) {
                    itemRemark.setVisibility(View.GONE);
                } else {
                    itemRemark.setVisibility(View.VISIBLE);
                    itemRemark.setText(String.valueOf(item.getRemark()));
                }
            }
        } else {
            vDivideWidget.setVisibility(View.GONE);
            flItems.setVisibility(View.GONE);
        }

        tvHouse.setText(String.valueOf(bill.getHouseFullName()));
        tvBillCount.setText(String.valueOf("￥" + MoneyUtils.format(bill.getTotalAmount(), "0.00")));
        tvPaidCount.setText(String.valueOf("￥" + MoneyUtils.format(bill.getReceiptAmount(), "0.00")));


        // Bill dates are epoch-millisecond longs wrapped in Date before formatting, e.g. a start
        // and end give "2021/03/01-2021/03/31".
        tvBillDate.setText(DateUtils.formatDate(new Date(bill.getBillDate()), "yyyy/MM/dd"));
        tvBillNo.setText(String.valueOf(bill.getBillCode()));
        tvContractNo.setText(String.valueOf(bill.getContractCode()));
        tvStartAndEndDate.setText(DateUtils.formatDate(new Date(bill.getStartDate()), "yyyy/MM/dd") + "-" + DateUtils.formatDate(new Date(bill.getEndDate()), "yyyy/MM/dd"));
        tvIntendant.setText(String.valueOf(bill.getRentName()));

        tvShowOrDown.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Flips the entity's flag and rebinds all rows, and convert then applies the new
                // visibility; the text and the arrow icon toggle the same way.
                bill.setOpen(!bill.isOpen());
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ivShowOrDown.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                bill.setOpen(!bill.isOpen());
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (actionListener != null){
                    // getLayoutPosition is read at tap time, so the reported position matches the
                    // row's current place.
                    actionListener.onBillAction(bill, helper.getLayoutPosition(), 1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btnStages.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (actionListener != null){
                    actionListener.onBillAction(bill, helper.getLayoutPosition(), 2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Status "100" swaps the pay controls and remaining amount for the status label.
        if ("100".equals(bill.getBillStatus())){
            btnPay.setVisibility(View.GONE);
            btnStages.setVisibility(View.GONE);
            tvLeftTitle.setVisibility(View.GONE);
            tvLeftCount.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
        }else {
            btnPay.setVisibility(View.VISIBLE);
            // The installment button appears only when ifBillInstallment is exactly 1.
            if (bill.getIfBillInstallment() == 1){
                btnStages.setVisibility(View.VISIBLE);
            }else {
                btnStages.setVisibility(View.GONE);
            }
            tvLeftTitle.setVisibility(View.VISIBLE);
            tvLeftCount.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);
            // Remaining is total minus received with BigDecimal subtract, e.g. total 300.00 and
            // received 120.00 show "￥180.00".
            tvLeftCount.setText(String.valueOf("￥" + MoneyUtils.format(bill.getTotalAmount().subtract(bill.getReceiptAmount()), "0.00")));
        }
    }

    public interface BillActionListener{
        void onBillAction(PayBillsEntity bill, int position, int action);
    }
}
