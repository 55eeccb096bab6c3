/*
 * Runs the screen where a user confirms and pays a bill. It shows the bill total and the amount
 * still owed, lets the user pick coupons and stored cards in child screens, and lets them choose a
 * pay channel. The incoming collection entity is handed to a ConfirmPaymentPresenter created in
 * initViews, and the presenter answers through the CardCouponDetailView callbacks. A pay click
 * runs checkPaymentAmount, then submitPayment, then presenter.submitReceipt, and showCardResponse
 * routes the reply to a success page, a web page, a result screen or the APPayAssistEx SDK.
 * payableAmount, payMethodCode and payMethodName are shared across these steps.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allinpay.appayassistex.APPayAssistEx;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.BHPayResultEntity;
import com.evlenor.bigplus.entity.service.CanUseCardCouponsNumberEntity;
import com.evlenor.bigplus.entity.service.ChoicedCardDescEntity;
import com.evlenor.bigplus.entity.service.ConfirmCollectionEntity;
import com.evlenor.bigplus.entity.service.ConfirmPayItemEntity;
import com.evlenor.bigplus.entity.service.PaymentSuccessEntity;
import com.evlenor.bigplus.event.service.OrderRefreshEvent;
import com.evlenor.bigplus.presenter.ConfirmPaymentPresenter;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.activity.house.MyReserveActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.CardCouponDetailView;
import com.evlenor.bigpluslib.utils.MoneyUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmPaymentActivity extends BaseActivity implements CardCouponDetailView {

    @BindView(R.id.tv_total_amount)
    protected TextView mTVTotalAmount;
    @BindView(R.id.tv_card_num)
    protected TextView mTVCardNum;
    @BindView(R.id.tv_coupon_num)
    protected TextView mTVCouponNum;
    @BindView(R.id.tv_choice_coupon_desc)
    protected TextView mTVChoiceCouponDesc;
    @BindView(R.id.tv_choice_storedcard_desc)
    protected TextView mTVChoiceStoredcardDesc;
    @BindView(R.id.et_payment_amount)
    protected EditText mETPaymentAmount;
    @BindView(R.id.pay_btn)
    protected Button mPayBtn;

    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_tlpay)
    ImageView ivTlpay;
    @BindView(R.id.iv_pujpay)
    ImageView ivPujpay;
    @BindView(R.id.iv_small_alipay)
    ImageView ivSmallAlipay;
    @BindView(R.id.iv_small_wxpay)
    ImageView ivSmallWxpay;

    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_small_alipay)
    LinearLayout llSmallAlipay;
    @BindView(R.id.ll_small_wxpay)
    LinearLayout llSmallWxpay;
    @BindView(R.id.ll_small_pay)
    LinearLayout llSmallPay;

    /**
     * Filled from the collection entity in initData and scanned only when the pay method is
     * "BGYBH".
     */
    List<ConfirmPayItemEntity> payMethodItems;

    /**
     * Set only in initData, from entries whose supportWay is "app" and whose name contains the
     * matching text; if none match it stays null and the click handlers keep the current code.
     */
    ConfirmPayItemEntity smallAlipayItem;
    ConfirmPayItemEntity smallWxpayItem;


    private ConfirmPaymentPresenter presenter;
    /**
     * Copied from the collection entity in initViews and shown as the pay time on the zero-amount
     * success page.
     */
    private String tradeDate = "";

    private String payMethod;
    /**
     * Sent to submitReceipt as the channel code; only when it equals "05" does submitPayment
     * require Alipay to be installed.
     */
    private String payMethodCode = "05";//支付宝
    /**
     * Upper bound for the typed amount; recomputed in initData and again in showChosenCardDesc
     * after each coupon or card change.
     */
    private BigDecimal payableAmount = new BigDecimal(0);//需要支付的金额
    /**
     * Stays empty unless a small-pay item set it; showCardResponse picks its branch by matching
     * this text.
     */
    private String payMethodName = "";

    /**
     * Created in initEvents and disposed in onDestroy.
     */
    private Disposable paySubscription;


    /**
     * Builds a VIEW intent for the alipays scheme; resolveActivity returns null when no installed
     * activity can handle it, so this is true only if some app claims the URI.
     */
    public static boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }


    // 校验支付金额合法性
    private void checkPaymentAmount() {
        try {
            String input = mETPaymentAmount.getText().toString().trim(); //获取文本框里的值
            // Empty or all-blank input shows a toast and submits nothing.
            if ( input.length() == 0 ) {
                ToastUtils.showLong("请输入支付金额！");
            } else {
                // Throws NumberFormatException for text such as "12a" or "1.2.3", which lands in
                // the catch below; a leading minus sign still parses and is left to the sign
                // checks in submitPayment.
                BigDecimal paymentAmount = new BigDecimal(input); //创建BigDecimal对象
                int pointPosition = input.indexOf(".");
                if ( pointPosition >= 0 ) {
                    // Counts the digits after the point: "12.345" gives 6 - 1 - 2 = 3 and is
                    // rejected, "12.3" gives 1, and "12." gives 0, both accepted.
                    int pointNum = input.length() - 1 - pointPosition;
                    if ( pointNum > 2 ) {
                        ToastUtils.showLong("支付金额只能精确到小数点后两位！");
                    } else {
                        submitPayment(paymentAmount);
                    }
                } else {
                    submitPayment(paymentAmount);
                }
            }
        } catch (Exception e) {
            // Any exception here, not only a parse failure, shows the invalid-character message.
            ToastUtils.showLong("请勿输入数字和小数点以外的字符！");
        }
    }

    // 判断优惠选择情况，提交收款
    private void submitPayment(BigDecimal paymentAmount) {
        // With no coupon or card chosen the amount must be above zero; with one chosen zero is
        // allowed, unless the chosen items deduct nothing.
        int choicedCount = presenter.getCouponCount();  //已选优惠数量
        double amountValue = paymentAmount.doubleValue(); //获取BigDecimal值
        if ( choicedCount == 0 && amountValue <= 0 ) {
            ToastUtils.showLong("支付金额必须大于0！");
        } else if (choicedCount > 0 && amountValue < 0  ) {
            ToastUtils.showLong("支付金额不能小于0！");
        } else if (choicedCount > 0 && presenter.getCardDesc().getDeduction().doubleValue() == 0.0  && amountValue <= 0  ) {
            ToastUtils.showLong("选择了无效的卡劵，支付金额不能小于0！");
        }else if ( paymentAmount.subtract(payableAmount).doubleValue() > 0 ) {
            ToastUtils.showLong("支付金额大于需要支付金额，需要支付金额：" + payableAmount + "!");
        } else if ("05".equals(payMethodCode) &&  !isAlipayInstalled(context)){
            ToastUtils.showShort("您还未安装支付宝哦~");
        }else {
            hideLoading();
            // The button stays disabled until a reply arrives. onCardFail turns it back
            // on; the success path leaves this screen instead.
            mPayBtn.setEnabled(false);
            // toPlainString keeps exponent forms out of the request: input "1E2" has no point,
            // passes the checks and is sent as "100".
            presenter.submitReceipt(TAG, paymentAmount.toPlainString(), payMethodCode);
        }
    }

    // 支付方式选择
    @OnClick({R.id.bt_coupon, R.id.bt_card, R.id.ll_tlpay, R.id.ll_alipay, R.id.ll_small_alipay, R.id.ll_small_wxpay})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_card:
                // Opens the stored-card picker with request code 129, passing the project id, the
                // deductible fee codes and the cards already chosen; the pick comes back in
                // onActivityResult.
                Intent intentGoCard = new Intent(context, ChoiceStoredCardActivity.class);
                intentGoCard.putExtra("extra_project_id", presenter.getCollection().getProjectId());
                intentGoCard.putExtra("extra_feecodes", presenter.getDeductibles());
                intentGoCard.putExtra("extra_choiced_card", presenter.getVoucherCoupons());
                startActivityForResult(intentGoCard, 129);
                break;
            case R.id.bt_coupon:
                // Same as the card picker but for coupons, under request code 128.
                Intent intentGoCoupon = new Intent(context, ChoiceCouponActivity.class);
                intentGoCoupon.putExtra("extra_project_id", presenter.getCollection().getProjectId());
                intentGoCoupon.putExtra("extra_feecodes", presenter.getDeductibles());
                intentGoCoupon.putExtra("extra_choiced_coupon", presenter.getCardCoupons());
                startActivityForResult(intentGoCoupon, 128);
                break;
            case R.id.ll_tlpay:
                // This row only shows a notice and never changes payMethodCode.
                ToastUtils.showShort("该服务升级中，暂不能使用");
                break;

            case R.id.ll_alipay:
                // Each channel case gives its own icon the selected background and every other
                // icon the normal one, so only one icon is highlighted.
                ivAlipay.setBackgroundResource(R.drawable.bg_add_house);
                ivTlpay.setBackgroundResource(R.drawable.bg_add_house_nomal);
                ivPujpay.setBackgroundResource(R.drawable.bg_add_house_nomal);
                ivSmallAlipay.setBackgroundResource(R.drawable.bg_add_house_nomal);
                ivSmallWxpay.setBackgroundResource(R.drawable.bg_add_house_nomal);
                // Sets the code but leaves payMethodName as it was, so showCardResponse later
                // takes the web-page branch unless the name is exactly "支付宝".
                payMethodCode = "05";
                break;
            case R.id.ll_small_alipay:
                ivAlipay.setBackgroundResource(R.drawable.bg_add_house_nomal);
                ivTlpay.setBackgroundResource(R.drawable.bg_add_house_nomal);
                ivPujpay.setBackgroundResource(R.drawable.bg_add_house_nomal);
                ivSmallAlipay.setBackgroundResource(R.drawable.bg_add_house);
                ivSmallWxpay.setBackgroundResource(R.drawable.bg_add_house_nomal);
                // With no matching item the icon still highlights but the code and name keep their
                // earlier values.
                if(smallAlipayItem!=null){
                    payMethodCode =smallAlipayItem.getPayMethodCode();
                    payMethodName = smallAlipayItem.getPayMethodName();
                }


                break;

            case R.id.ll_small_wxpay:
                ivAlipay.setBackgroundResource(R.drawable.bg_add_house_nomal);
                ivTlpay.setBackgroundResource(R.drawable.bg_add_house_nomal);
                ivPujpay.setBackgroundResource(R.drawable.bg_add_house_nomal);
                ivSmallAlipay.setBackgroundResource(R.drawable.bg_add_house_nomal);
                ivSmallWxpay.setBackgroundResource(R.drawable.bg_add_house);
                if(smallWxpayItem!=null){
                    payMethodCode =smallWxpayItem.getPayMethodCode();
                    payMethodName = smallWxpayItem.getPayMethodName();

                }
                break;


            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_payment;
    }

    @Override
    protected void initViews() {
        Intent data = getIntent();
        // Without this extra the presenter is never created and the screen closes at once.
        if (data.hasExtra("extra_confirm_collection_entity")) {
            ConfirmCollectionEntity collectionEntity = (ConfirmCollectionEntity) data.getSerializableExtra("extra_confirm_collection_entity");
            tradeDate = collectionEntity.getTradeDate();
            receiptCode = collectionEntity.getReceiptCode();
            Log.e("获取的账单号",receiptCode );
            presenter = new ConfirmPaymentPresenter(this, collectionEntity);
        } else {
            ToastUtils.showLong("数据未传递过来！");
            finish();
        }
    }

    @Override
    protected void loadData() {
        // The loading layout stays until showCouponCount switches to the network layout.
        loadingLayout.showLoadingLayout();
        presenter.loadCouponNumber(TAG);
    }

    /**
     * Taken from the collection entity and used as the fallback order number on success pages.
     */
    private String receiptCode;

    @Override
    protected void initData() {
        ConfirmCollectionEntity entity = presenter.getCollection();
        mTVTotalAmount.setText(String.valueOf("¥" + MoneyUtils.format(entity.getBillAmount(), "0.00")));
        // Amount still owed, e.g. bill 300.00 with 120.00 already received gives 180.00 in the
        // input field.
        payableAmount = entity.getBillAmount().subtract(entity.getReceiptedAmount());   //需要支付金额
        mETPaymentAmount.setText(String.valueOf(MoneyUtils.format(payableAmount, "0.00")));

        payMethod = entity.getPayMethod();
        payMethodItems = entity.getPayMethodItemList();

        // For this pay method the small-pay row replaces the standard Alipay row and each matching
        // entry overwrites the one before; only the Alipay item preselects its code and name,
        // while the WeChat item is stored but not selected.
        if ("BGYBH".equals(payMethod)) {
            llSmallPay.setVisibility(View.VISIBLE);
            llAlipay.setVisibility(View.GONE);
            // An empty or missing list returns before any small-pay row is made visible.
            if(payMethodItems ==null || payMethodItems.size()==0){
                return;
            }
            for (int i=0;i<payMethodItems.size();i++){
                if("app".equals(payMethodItems.get(i).getSupportWay())){
                    ConfirmPayItemEntity item = payMethodItems.get(i);
                    if(item.getPayMethodName().contains("支付宝")){
                        llSmallAlipay.setVisibility(View.VISIBLE);
                        smallAlipayItem = item;
                        if (smallAlipayItem != null) {
                            payMethodCode = smallAlipayItem.getPayMethodCode();
                            payMethodName = smallAlipayItem.getPayMethodName();
                        }
                    }else if(item.getPayMethodName().contains("微信支付")){
                        llSmallWxpay.setVisibility(View.VISIBLE);
                        smallWxpayItem = item;

                    }
                }
            }
        } else {
            // Any other pay method keeps the standard row and the default "05" code.
            llSmallPay.setVisibility(View.GONE);
            llAlipay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Closes this screen whenever a FinishEvent is posted on the RxBus.
        paySubscription = RxBus.getInstance().toObservable(OtherPaymentActivity.FinishEvent.class)
                .subscribe(new Consumer<OtherPaymentActivity.FinishEvent>() {
                    @Override
                    public void accept(OtherPaymentActivity.FinishEvent event) throws Exception {
                        ConfirmPaymentActivity.this.finish();
                    }
                });
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what the CheckResult lint warning
     * is about.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void setListeners() {
        super.setListeners();
        // 支付按钮点击后一秒内不重复响应
        RxView.clicks(mPayBtn)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> onPayButtonClick(o));
    }

    /**
     * Entry point for the throttled clicks; it is declared to throw Exception to fit the RxJava
     * Consumer it is called from.
     */
    private void onPayButtonClick(Object o) throws Exception {
        checkPaymentAmount();
    }

    @Override
    public void showCouponCount(CanUseCardCouponsNumberEntity entity) {
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.showNetLayout();
        // These totals are the base that onActivityResult subtracts the chosen items from.
        mTVCouponNum.setText(String.valueOf(entity.getCouponNum() + "张可用"));
        mTVCardNum.setText(String.valueOf(entity.getCardNum() + "张可用"));
    }

    @Override
    public void onFail(String code, String error) {
        if (mTVCouponNum == null) {
            return;
        }
        showEmpty();
        handleApiCode(code, error, false);
    }

    @Override
    public void onCardFail(String code, String error) {
        // Re-enabled before the null check, so the pay button comes back even when the rest of the
        // handler returns early.
        mPayBtn.setEnabled(true);
        if (mTVCouponNum == null) {
            return;
        }
        showEmpty();
        handleApiCode(code, error, false);
    }

    @Override
    public void onSubmitFail(String code, String error) {
        if (loadingLayout == null) {
            return;
        }
        // Unlike onCardFail this leaves the pay button's enabled state as it is.
        handleApiError(code, error);
    }

    /**
     * Set when the web payment page is opened; onRestart reads it when the user comes back.
     */
    private boolean mNeedRefreshOnRestart = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A coupon result updates the count to the total minus the picks, e.g. 5 available and 2
        // chosen shows "3张可用", stores the picks and reloads the deduction; any result other than
        // RESULT_OK keeps the previous selection.
        if (128 == requestCode) {
            if (resultCode == RESULT_OK) {
                ArrayList choicedCoupons = (ArrayList) data.getSerializableExtra("extra_choiced_coupon");
                mTVCouponNum.setText(String.valueOf(presenter.getCouponNumber().getCouponNum() - choicedCoupons.size() + "张可用"));
                presenter.setCardCoupons(choicedCoupons);
                reloadPaymentDataDelayed();
            }
        } else if (129 == requestCode) {
            if (resultCode == RESULT_OK) {
                ArrayList choicedCards = (ArrayList) data.getSerializableExtra("extra_choiced_card");
                mTVCardNum.setText(String.valueOf(presenter.getCouponNumber().getCardNum() - choicedCards.size() + "张可用"));
                presenter.setVoucherCoupons(choicedCards);
                reloadPaymentDataDelayed();
            }
        } else if (APPayAssistEx.REQUESTCODE == requestCode && data != null) {
            String payRes = null, payAmount = null, payTime = null, payOrderId = null;
            try {
                JSONObject jsonObject = new JSONObject(data.getExtras().getString("result"));
                payRes = jsonObject.getString("allinpay_pay_res");
                payAmount = jsonObject.getString("payAmount");
                payTime = jsonObject.getString("payTime");
                payOrderId = jsonObject.getString("payOrderId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only this exact result value leads to the success page; anything else, including a
            // null result, opens the failure page, and this screen stays open either way.
            if (payRes != null && payRes.equals("allinpay_pay_success")) {
                Intent paymentSuccess = new Intent(context, PaymentSuccessActivity.class);
                String serial = presenter.getOrderNo();
                paymentSuccess.putExtra("extra_paymentsuccessentity", new PaymentSuccessEntity("碧家订单支付", payTime, "通联支付", serial, payAmount, receiptCode));
                startActivity(paymentSuccess);
            } else {
                Intent paymentFaild = new Intent(context, PaymentFaildActivity.class);
                startActivity(paymentFaild);
            }
            Logger.i("payRes: " + payRes + "  payAmount: " + payAmount + "  payTime: " + payTime + "  payOrderId: " + payOrderId);
        }
        // Called for every request code, after the local handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the reload 500 ms later on a view's queue and skips it when that view is null;
     * presenter.loadCardDesc then answers through showChosenCardDesc.
     */
    private void reloadPaymentDataDelayed() {
        if (mTVChoiceCouponDesc != null) {
            mTVChoiceCouponDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    presenter.loadCardDesc(TAG);
                }
            }, 500L);
        }
    }

    @Override
    public void showChosenCardDesc(ChoicedCardDescEntity entity) {
        if (mTVCouponNum == null) {
            return;
        }
        showEmpty();
        // The subtotal lines show the chosen amounts with a leading minus, or are cleared when
        // nothing is chosen.
        if (presenter.getCardCoupons().size() > 0) {
            String couponCardDesc = presenter.getCardCouponsAmount();
            mTVChoiceCouponDesc.setText(String.valueOf("-" + couponCardDesc));
        } else {
            mTVChoiceCouponDesc.setText("");
        }

        if (presenter.getVoucherCoupons().size() > 0) {
            String cardDesc = presenter.getVoucherAmount();
            mTVChoiceStoredcardDesc.setText(String.valueOf("-" + cardDesc));
        } else {
            mTVChoiceStoredcardDesc.setText("");
        }
        ConfirmCollectionEntity collection = presenter.getCollection();
        // Starts again from the bill rather than the current payableAmount, so repeated reloads
        // never subtract the same deduction twice: bill 300, received 120 and deduction 50 give
        // 130.
        payableAmount = collection.getBillAmount().subtract(collection.getReceiptedAmount());   //需要支付金额
        payableAmount = payableAmount.subtract(presenter.getCardDesc().getDeduction());
        // Clamped only when items are chosen: a deduction of 200 on 180 owed gives -20, which
        // becomes 0.
        if (presenter.getCouponCount() > 0 && payableAmount.doubleValue() < 0) {
            payableAmount = new BigDecimal(0);
        }
        mETPaymentAmount.setText(String.valueOf(MoneyUtils.format(payableAmount, "0.00")));
    }

    private void launchPayment(JsonObject response) {
        String trade = response.toString();
        // A zero order amount skips the SDK and goes straight to the success page with amount "0".
        long amount = presenter.getOrderAmount();
        if (amount == 0) {// 0支付后跳转支付成功页面
            Intent paymentSuccess = new Intent(context, PaymentSuccessActivity.class);
            paymentSuccess.putExtra("extra_paymentsuccessentity", new PaymentSuccessEntity("碧家订单支付", presenter.getOrderDatetime(), "通联快捷支付", presenter.getOrderNo(), amount + "", receiptCode));
            startActivity(paymentSuccess);
        } else {
            // The SDK mode argument depends on ApiUrls.enabled; the trade is the whole response
            // JSON as a string.
            if (ApiUrls.enabled) {
                APPayAssistEx.startPay(this, trade, "00");
            } else {
                APPayAssistEx.startPay(this, trade, "01");
            }
        }
    }

    @Override
    public void showCardResponse(JsonObject response, String payMethodCode) {
        if (mTVCouponNum == null) {
            return;
        }
        showEmpty();
        // An empty reply or an isZoreSuccess flag counts as fully paid: it opens the success page
        // with amount "0", uses preOrderNo when present or else receiptCode, and closes this
        // screen.
        if (response.toString().equals("{}") || response.get("isZoreSuccess").getAsBoolean()) {//判断余额为0时的表现
            Intent paymentSuccess = new Intent(context, PaymentSuccessActivity.class);
            paymentSuccess.putExtra("extra_paymentsuccessentity", new PaymentSuccessEntity("碧家订单支付", tradeDate, "", presenter.getCollection().getTradeDate(), "0", response.has("preOrderNo") ? response.get("preOrderNo").getAsString() : receiptCode));
            startActivity(paymentSuccess);
            finish();
            return;
        }
        // Branches on the code passed back, which hides the field of the same name; "05" with the
        // name exactly "支付宝" goes to the result screen, while any other "05" case opens payUrl in
        // the web page.
        if ("05".equals(payMethodCode)) {
            if (payMethodName.equals("支付宝")) {
                String url = response.get("resultUrl").getAsString();
                BHPayResultEntity success = new BHPayResultEntity();
                success.setReceiptName(payMethodName);
                success.setResultUrl(url);
                success.setPreOrderNo(response.get("preOrderNo").getAsString());
                Intent paySuccess = new Intent(context, BHPaySuccessActivity.class);
                paySuccess.putExtra("extra_paymentsuccess", success);
                startActivity(paySuccess);

            } else {
                String payUrl = response.get("payUrl").getAsString();
                // 尝试在页面中加载支付页面
                Intent aliPay = new Intent(ConfirmPaymentActivity.this, AliPayWebActivity.class);
                aliPay.putExtra("alipay_url", payUrl);
                startActivity(aliPay);
                // Makes onRestart post refresh events and close this screen once the web page
                // returns.
                mNeedRefreshOnRestart = true;
            }
        } else {
            // Outside "05", only a name containing "微信支付" goes to the result screen with the
            // WeChat ids; every other code goes to launchPayment.
            if (payMethodName.contains("微信支付")) {
                BHPayResultEntity success = new BHPayResultEntity();
                success.setReceiptName(payMethodName);
                success.setPreOrderNo(response.get("preOrderNo").getAsString());
                success.setWxappid(response.get("wxappid").getAsString());
                success.setWxappletId(response.get("wxappletId").getAsString());
                success.setResultUrl(response.get("resultUrl").getAsString());
                Intent paySuccess = new Intent(context, BHPaySuccessActivity.class);
                paySuccess.putExtra("extra_paymentsuccess", success);
                startActivity(paySuccess);
            } else {
                launchPayment(response);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the FinishEvent subscription so the bus no longer holds this screen.
        paySubscription.dispose();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only after the web payment page; it asks the order, reservation and house screens
        // to refresh, then closes.
        if (mNeedRefreshOnRestart) {
            RxBus.getInstance().post(new OrderRefreshEvent());
            RxBus.getInstance().post(new MyReserveActivity.ReserveRefreshEvent());
            RxBus.getInstance().post(new HouseDetailActivity.HouseRefreshEvent());
            finish();
        }
    }
}
