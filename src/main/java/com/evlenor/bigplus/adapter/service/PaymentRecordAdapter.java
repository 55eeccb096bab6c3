/*
 * Shows one payment record per row: the receipt date, the bill and paid amounts as currency
 * strings, and up to four tappable links chosen by the record's invoice and evaluation flags. Each
 * link gets a lambda that passes one value of the entity to a PaymentActionListener registered
 * through setListener. The click is then reported to SensorsData.
 */
package com.evlenor.bigplus.adapter.service;

import com.evlenor.bigplus.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.service.PaymentRecordEntity;
import com.evlenor.bigplus.presenter.others.FlexValuesPresenter;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.MoneyUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

/**
 * 缴费记录适配器
 */
public class PaymentRecordAdapter extends BaseRecyclerAdapter<PaymentRecordEntity> {
    /**
     * Optional. While null, link taps are only tracked.
     */
    private PaymentActionListener listener;
    private FlexValuesPresenter presenter;

    public PaymentRecordAdapter(Context context, int headerCount, FlexValuesPresenter presenter) {
        super(context, headerCount);
        this.presenter = presenter;
    }

    @Override
    public void convert(ViewHolder holder, final PaymentRecordEntity entity, int position) {
        TextView receiptDate = holder.getView(R.id.tv_payment_date);
        TextView billAmount = holder.getView(R.id.tv_total_amount);
        TextView receiptAmount = holder.getView(R.id.tv_payment_amount);
        TextView lookInvoice = holder.getView(R.id.tvViewInvoice);
        TextView openInvoice = holder.getView(R.id.tvInvoice);
        TextView failReason = holder.getView(R.id.tvReason);
        TextView evaluate = holder.getView(R.id.tv_pj);

        // receiptDate is taken as epoch milliseconds and printed as a date only.
        receiptDate.setText(DateUtils.formatDate(new Date(entity.getReceiptDate()), "yyyy/MM/dd"));
        // MoneyUtils formats the amount with two decimals, and the result fills the string_rmb_s
        // template.
        billAmount.setText(context.getString(R.string.string_rmb_s, MoneyUtils.format(entity.getBillAmount(), "0.00")));
        receiptAmount.setText(context.getString(R.string.string_rmb_s, MoneyUtils.format(entity.getReceiptAmount(), "0.00")));

        // A flag shows its link only when it is exactly 1; 0, 2 or negative values all hide it.
        lookInvoice.setVisibility(entity.getIsCanLookInvoice() == 1 ? View.VISIBLE : View.GONE);
        openInvoice.setVisibility(entity.getIsCanOpenInvoice() == 1 ? View.VISIBLE : View.GONE);
        // The fail-reason link shows only when the invoice can't be viewed and the can-open flag
        // is exactly 0. look=1 hides it; look=0 with open=0 shows it; look=0 with open=1, or any
        // other open value, hides it.
        if (entity.getIsCanLookInvoice() == 1) {
            failReason.setVisibility(View.GONE);
        } else {
            failReason.setVisibility(entity.getIsCanOpenInvoice() == 0 ? View.VISIBLE : View.GONE);
        }


        // Only a score of exactly 0 shows the evaluate link; any nonzero score, negative included,
        // hides it.
        if (entity.getEvaluateScore() == 0) {
            evaluate.setVisibility(View.VISIBLE);
        } else {
            evaluate.setVisibility(View.GONE);
        }

        // The lambdas capture this row's entity, and every bind replaces all four listeners, so
        // taps act on the item currently shown.
        lookInvoice.setOnClickListener(v -> onLookInvoiceClick(entity, v));
        openInvoice.setOnClickListener(v -> onOpenInvoiceClick(entity, v));
        failReason.setOnClickListener(v -> onFailReasonClick(entity, v));
        evaluate.setOnClickListener(v -> onReceiptCodeClick(entity, v));
    }

    @SensorsDataInstrumented
    private void onReceiptCodeClick(final PaymentRecordEntity entity, View v) {
        if (listener != null) {
            listener.onReceiptCode(entity.getReceiptCode());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFailReasonClick(final PaymentRecordEntity entity, View v) {
        if (listener != null) {
            listener.onFailReason(entity.getInoviceFailReason());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onOpenInvoiceClick(final PaymentRecordEntity entity, View v) {
        if (listener != null) {
            listener.onOpenInvoice(entity.getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onLookInvoiceClick(final PaymentRecordEntity entity, View v) {
        if (listener != null) {
            listener.onLookInvoice(entity.getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(PaymentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rv_item_payment_record;
    }

    /**
     * The two invoice callbacks take the record id; the other two take strings read from the
     * entity.
     */
    public interface PaymentActionListener {
        void onLookInvoice(long id);

        void onOpenInvoice(long id);

        void onFailReason(String failReason);

        void onReceiptCode(String receiptCode);
    }
}
