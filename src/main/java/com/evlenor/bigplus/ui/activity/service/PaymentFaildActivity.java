/*
 * Shows the outcome after a payment attempt, in a mode chosen by the integer extra that start()
 * puts on the intent. In gift mode the return button is relabelled and only closes the screen. In
 * the default mode it first posts RxBus events that the payment, house and rent screens listen
 * for. The title's back action and the system Back key both finish any ConfirmPaymentActivity
 * before closing this one.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.event.payment.PaymentEvent;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.activity.house.RentActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.utils.AppActivityManager;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.widget.TitleView;

public class PaymentFaildActivity extends BaseActivity {

    @BindView(R.id.bt_return)
    Button btReturn;

    /**
     * 缴纳失败
     */
    public static int TYPE_DEFAULT = 1;
    /**
     * 返回有礼
     */
    public static int TYPE_GIFT = 2;

    private int type;
    private static String EXTRA_TYPE = "type";

    public static void start(Context context, int  type) {
        Intent intent = new Intent(context, PaymentFaildActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_faild;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_DEFAULT);
        // Only TYPE_GIFT changes the button text; every other value keeps the layout's label.
        if (type == TYPE_GIFT) {
            btReturn.setText("返回有礼");
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        titleView.setOnLeftViewListener(new TitleView.LeftViewListener() {
            @Override
            public void onLeftClick(View v) {
                // Closes the confirm screen and tells OtherPaymentActivity to finish before this
                // screen closes, so going back does not return to either of them.
                AppActivityManager.getInstance().finishActivity(ConfirmPaymentActivity.class);
                RxBus.getInstance().post(new OtherPaymentActivity.FinishEvent());
                finish();
            }
        });
    }

    @OnClick({R.id.bt_return, R.id.close})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_return:
                if (type == TYPE_GIFT) {
                    finish();
                } else {
                    // Outside gift mode, four events are posted so that payment, house detail,
                    // rent list and other-payment screens can react before this screen finishes.
                    RxBus.getInstance().post(new PaymentEvent());
                    RxBus.getInstance().post(new HouseDetailActivity.HouseCloseEvent());
                    RxBus.getInstance().post(new RentActivity.ListRefreshEvent());
                    RxBus.getInstance().post(new OtherPaymentActivity.FinishEvent());
                    finish();
                }
                break;
            case R.id.close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void loadData() {

    }

    @Override
    public void onBackPressed() {
        // Unlike the title's back action, the system Back key finishes only the confirm screen and
        // posts no FinishEvent.
        AppActivityManager.getInstance().finishActivity(ConfirmPaymentActivity.class);
        super.onBackPressed();
    }
}
