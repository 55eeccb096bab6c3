/*
 * Binds the user's reservations into cards showing amount, house name, lease label, creation and
 * expected sign dates, and a status line. The status code is first turned into a display name
 * through the flex value list given to the constructor. A switch on the same code then chooses
 * which of the pay button, prompt text and fail-reason row are shown. Tapping the pay button
 * forwards the entity's billId to whatever listener was last set.
 */
package com.evlenor.bigplus.adapter.house;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.house.MyReserveEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.utils.DateUtils;

import java.util.List;

public class MyReserveAdapter extends BaseRecyclerAdapter<MyReserveEntity> {

    /**
     * Code-to-name table used by FlexValueUtils.codeToName to turn entity.status into the status
     * label.
     */
    private List<FlexValuesEntity> flexValues;

    /**
     * Optional, and a pay tap is ignored while it is null.
     */
    private OnBillClickListener listener;

    public interface OnBillClickListener {
        void onBillClick(String billId);
    }

    public MyReserveAdapter(Context context, int headerCount, List<FlexValuesEntity> flexValues) {
        super(context, headerCount);
        this.flexValues = flexValues;
    }

    @Override
    public void convert(ViewHolder holder, final MyReserveEntity entity, int position) {

        TextView orderAmount = holder.getConvertView().findViewById(R.id.tv_money_my_reserve_adapter);

        TextView houseName = holder.getConvertView().findViewById(R.id.tv_home_name_my_reserve_adapter);

        TextView leaseType = holder.getConvertView().findViewById(R.id.tv_type_my_reserve_adapter);

        TextView creationDate = holder.getConvertView().findViewById(R.id.tv_time_my_reserve_adapter);

        TextView expSignDate = holder.getConvertView().findViewById(R.id.tv_exp_sign_date_my_reserve_adapter);

        TextView status = holder.getConvertView().findViewById(R.id.tv_status_my_reserve_adapter);

        TextView paymentBtn = holder.getConvertView().findViewById(R.id.btn_pay_my_reserve_adapter);

        TextView prompt = holder.getConvertView().findViewById(R.id.tv_prompt_my_reserve_adapter);

        LinearLayout failReasonLL = holder.getConvertView().findViewById(R.id.ll_fail_my_reserve_adapter);

        TextView failReasonTV = holder.getConvertView().findViewById(R.id.tv_fail_reason_my_reserve_adapter);

        // The amount is concatenated with an empty string so NumberUtils.stripTrailingZeros
        // receives a String.
        orderAmount.setText(context.getString(R.string.rent_amount) + NumberUtils.stripTrailingZeros(entity.reservationAmount + ""));

        //合租、整租是不是全转变为整租了？
        if ("1".equals(entity.isFlatShare)) {
            houseName.setText(entity.houseFullName);
        } else {
            houseName.setText(entity.houseFullName);
        }

        // "1" gives the 整租 (whole-flat) label, and any other value, including null, gives 合租
        // (shared).
        leaseType.setText("1".equals(entity.isFlatShare) ? "整租" : "合租");

        creationDate.setText(DateUtils.formatDate(entity.creationDate, "yyyy/MM/dd HH:mm"));

        expSignDate.setText(DateUtils.formatDate(entity.expectSignDate, "yyyy/MM/dd"));

        // This must run before the switch, because cases 1 and 7 read this text back and append a
        // paid or unpaid suffix to it.
        status.setText(FlexValueUtils.codeToName(entity.status, flexValues));

        // A fresh listener is attached on every bind and captures this row's entity, so a reused
        // view never pays a previous item's bill. The listener field is read at click time, so
        // setListener may be called after binding.
        paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBillClick(entity.billId);
                }
            }
        });

        // A switch on a String throws NullPointerException when status is null. Each matched case
        // sets the visibility of the fail-reason row, pay button and prompt for that state.
        switch (entity.status) {
            // The reservation is void because the deposit was not paid in time, so only that
            // prompt is shown.
            case "0":
                //预定失效
                failReasonLL.setVisibility(View.GONE);
                paymentBtn.setVisibility(View.GONE);
                prompt.setVisibility(View.VISIBLE);
                prompt.setText("由于您没有在规定时间内支付预定金，该预定已自动作废！");
                break;
            case "1":
            case "7":
                failReasonLL.setVisibility(View.GONE);
                // isReceipt "1" marks the deposit as paid. The label gains 已支付, the pay button is
                // hidden, the prompt asks the user to sign in time, and the inner break skips the
                // unpaid path below.
                if(!TextUtils.isEmpty(entity.isReceipt) && "1".equals(entity.isReceipt)){
                    status.setText(status.getText().toString() + "(已支付)");
                    paymentBtn.setVisibility(View.GONE);
                    prompt.setVisibility(View.VISIBLE);
                    prompt.setText("请在预定时间内联系管家完成签约，否则将会失去预定金！");
                    break;
                }
                // Unpaid path: appends 未支付, and shows and re-enables the pay button with its
                // normal background. The prompt warns that the reservation voids if the deposit is
                // not paid within half an hour.
                status.setText(status.getText().toString() + "(未支付)");
                paymentBtn.setVisibility(View.VISIBLE);
                prompt.setVisibility(View.VISIBLE);
                paymentBtn.setText(context.getString(R.string.pay_now));
                paymentBtn.setEnabled(true);
                paymentBtn.setBackgroundResource(R.drawable.shape_button_round_bg);
                prompt.setText("预定后半个小时内未支付预定金，该预定将会自动作废，请尽快支付！");
                break;
            // For codes 2 and 5 all three optional views are hidden, leaving only the status
            // label.
            case "2":
            case "5":
                failReasonLL.setVisibility(View.GONE);
                paymentBtn.setVisibility(View.GONE);
                prompt.setVisibility(View.GONE);
                break;
            // The reservation lapsed because signing did not happen in the reserved time.
            case "3":
                failReasonLL.setVisibility(View.GONE);
                paymentBtn.setVisibility(View.GONE);
                prompt.setVisibility(View.VISIBLE);
                prompt.setText("由于您没有在预定时间内完成签约，该预定已自动失效！");
                break;
            case "4"://退款中
                failReasonLL.setVisibility(View.GONE);
                paymentBtn.setVisibility(View.GONE);
                prompt.setVisibility(View.VISIBLE);
                prompt.setText("您的退款申请已经受理，正在处理中！");
                break;
            case "6"://待审核
                failReasonLL.setVisibility(View.GONE);
                paymentBtn.setVisibility(View.GONE);
                prompt.setVisibility(View.VISIBLE);
                prompt.setText("管家正在确认您的信息，请耐心等待，或电话联系管家加急处理～");
                break;
            // Only this state shows the fail-reason row, filled from entity.failReason.
            case "8":
                failReasonLL.setVisibility(View.VISIBLE);
                paymentBtn.setVisibility(View.GONE);
                prompt.setVisibility(View.GONE);
                failReasonTV.setText(entity.failReason);
                break;
        }
    }

    /**
     * Replaces any earlier listener, and null turns pay taps off.
     */
    public void setListener(OnBillClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.linear_my_reserve_adapter;
    }
}
