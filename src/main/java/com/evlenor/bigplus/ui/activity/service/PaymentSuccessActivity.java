/*
 * Shows the result of a completed payment, passed in as a serialized PaymentSuccessEntity, with a
 * button to evaluate it. initData reads the extra or finishes the screen. loadData fills the rows
 * and formats the amount from cents. The button fetches an evaluation object id by receipt code
 * and opens EvaluationActivity. When the screen is destroyed with a payment present, it closes
 * ConfirmPaymentActivity and posts refresh events for the payment, reservation and house screens.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.EvaluationIdEntity;
import com.evlenor.bigplus.entity.mine.EvaluationListEntity;
import com.evlenor.bigplus.entity.service.PaymentSuccessEntity;
import com.evlenor.bigplus.event.payment.PaymentSuccessEvent;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.activity.house.MyReserveActivity;
import com.evlenor.bigplus.ui.activity.mine.EvaluationActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.AppActivityManager;
import com.evlenor.bigpluslib.utils.RxBus;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PaymentSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_product)
    protected TextView mTVProduct;
    @BindView(R.id.tv_transaction_time)
    protected TextView mTVTransactionTime;
    @BindView(R.id.tv_pay_type)
    protected TextView mTVPayType;
    @BindView(R.id.tv_transaction_number)
    protected TextView mTVTransactionNumber;
    @BindView(R.id.tv_payment_amount)
    protected TextView mTVPaymentAmount;
    @BindView(R.id.ll_pay_type)
    protected LinearLayout mLlPayType;
    @BindView(R.id.ll_order_no)
    protected LinearLayout mLlOrderNo;
    @BindView(R.id.bt_comments)
    protected Button bt_comments;

    /**
     * Set only from the intent. Null means no result was passed, which makes requestEvaluation do
     * nothing and skips the events in onDestroy.
     */
    private PaymentSuccessEntity paymentInfo;

    @Override
    protected void initData() {
        Intent intent = this.getIntent();

        // The key must be present and its value non-null. finish only schedules closing, so the
        // rest of initData still runs.
        if (intent.hasExtra("extra_paymentsuccessentity") && intent.getSerializableExtra("extra_paymentsuccessentity") != null) {
            paymentInfo = (PaymentSuccessEntity) intent.getSerializableExtra("extra_paymentsuccessentity");
        } else {
            ToastUtils.showLong("支付结果未传递过来！");
            finish();
        }

        bt_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestEvaluation();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_success;
    }

    public void requestEvaluation() {
        if (paymentInfo == null) return;

        Map<String, String> params = new HashMap<>();
        // The receipt code is the only parameter sent to the evaluate-info endpoint.
        params.put("receiptCode", paymentInfo.getReceiptCode());
        String host = ApiUrls.getHost();
        HttpClient.request(host + "/crm/customer/user/getEvaluateInfo", this, params, new HttpCallback<BaseResponse<EvaluationIdEntity>>() {
            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                Log.e("PROJECT_LIST", "responseError==>");

                handleApiError(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<EvaluationIdEntity> resp, Call call, Response response) {
                EvaluationIdEntity entity = resp.data;

                EvaluationListEntity evaluationListEntity = new EvaluationListEntity();
                evaluationListEntity.setType(Integer.parseInt("1005464"));
                // A missing object id becomes 0. A present one must parse as a decimal integer.
                evaluationListEntity.setObjectId(entity.getObjectId() != null ? Integer.parseInt(entity.getObjectId()) : 0);
                evaluationListEntity.setFromPage("fromOut");
                final Intent intent = new Intent(context, EvaluationActivity.class);
                intent.putExtra("EvaluationListEntity", evaluationListEntity);
                context.startActivity(intent);

                // Finishing here runs onDestroy, which closes the confirm screen and posts the
                // refresh events.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {

        // The events are posted before super.onDestroy, and only when a payment result was
        // received.
        if (paymentInfo != null) {
            // 关闭界面
            AppActivityManager.getInstance().finishActivity(ConfirmPaymentActivity.class);
            // 刷新界面
            RxBus.getInstance().post(new PaymentSuccessEvent());
            // 刷新预约
            RxBus.getInstance().post(new MyReserveActivity.ReserveRefreshEvent());
            // 刷新房屋
            RxBus.getInstance().post(new HouseDetailActivity.HouseRefreshEvent());
        }

        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        mTVProduct.setText(String.valueOf(paymentInfo.getProduct()));
        mTVTransactionTime.setText(paymentInfo.getTransactionTime());
        String payType = paymentInfo.getPayType();
        // An empty or null pay type hides both the pay type and order number rows. The texts below
        // are still set, so a null pay type becomes the hidden text "null".
        if (ObjectUtils.isEmpty(payType)) {
            mLlOrderNo.setVisibility(View.GONE);
            mLlPayType.setVisibility(View.GONE);
        }
        mTVPayType.setText(String.valueOf(paymentInfo.getPayType()));
        mTVTransactionNumber.setText(String.valueOf(paymentInfo.getTransactionNumber()));
        //金额为分，需要转换，增加小数点
        String paymentAmount = paymentInfo.getPaymentAmount();
        // A null amount is left as it is and shows as "￥null". Otherwise the trimmed cents string
        // gets a decimal point two digits from the end.
        if (paymentAmount!=null){
            String mPaymentAmount = paymentAmount.trim();
            // Short values are zero-padded: "" gives 0.00, "5" gives 0.05 and "42" gives 0.42.
            if (mPaymentAmount.length() == 0) {
                paymentAmount = "0.00";
            }else if (mPaymentAmount.length() == 1) {
                paymentAmount = "0.0" + mPaymentAmount;
            }else if (mPaymentAmount.length() == 2) {
                paymentAmount = "0." + mPaymentAmount;
            }else {
                int n = mPaymentAmount.length();
                // For "12345", n is 5, so this gives "123" + "." + "45" = 123.45. The string is
                // never parsed or rounded.
                paymentAmount = mPaymentAmount.substring(0, n-2) + "." + mPaymentAmount.substring(n-2, n);
            }
        }
        mTVPaymentAmount.setText(String.valueOf("￥"+paymentAmount));
    }

    @Override
    protected void initViews() {

    }

}
