/*
 * Runs the payment screen for either a gift order (pay_type 3) or a bill collection, depending on
 * the extras in the launching Intent, and shows the amounts from that Intent. The user picks a
 * receipt method, and one tap posts that choice to one of two pay endpoints. handlePayResponse
 * then sends the server reply to a complete page, a result page, a web payment page or the
 * APPayAssistEx SDK. payType, receiptType and receiptName are set in initData and onViewClicked
 * and read by startPay and handlePayResponse. SDK results come back through onActivityResult, and
 * returns from the web page come back through onRestart, which checks awaitingWebReturn. A
 * FinishEvent posted on RxBus closes the screen.
 */
package com.evlenor.bigplus.ui.activity.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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
import com.evlenor.bigplus.entity.service.ConfirmCollectionEntity;
import com.evlenor.bigplus.entity.service.ConfirmPayItemEntity;
import com.evlenor.bigplus.entity.service.ConfirmPaymentDataEntity;
import com.evlenor.bigplus.entity.service.PaymentSuccessEntity;
import com.evlenor.bigplus.event.refresh.PaymentRefreshEvent;
import com.evlenor.bigplus.event.refresh.PaymentReturnEvent;
import com.evlenor.bigplus.ui.activity.gift.SureOrderActivity;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.activity.house.MyReserveActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.ui.order.CompleteActivity;
import com.evlenor.bigplus.ui.order.CompleteBean;
import com.evlenor.bigplus.ui.order.OrderTabEvent;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.MoneyUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherPaymentActivity extends BaseActivity {

    @BindView(R.id.tv_recharge_power)
    TextView tvRechargePower;
    @BindView(R.id.ll_recharge_power)
    LinearLayout llRechargePower;
    @BindView(R.id.tv_total_amount_title)
    TextView tvTotalAmountTitle;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.et_payment_amount)
    EditText etPaymentAmount;
    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.ll_discount_amount)
    LinearLayout llDiscountAmount;
    @BindView(R.id.iv_tlpay)
    ImageView ivTlpay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.mPayBtn)
    Button mPayBtn;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;

    @BindView(R.id.ll_small_pay)
    LinearLayout llSmallPay;
    @BindView(R.id.ll_small_alipay)
    LinearLayout llSmallAlipay;
    @BindView(R.id.ll_small_wxpay)
    LinearLayout llSmallWxpay;
    @BindView(R.id.iv_small_alipay)
    ImageView ivSmallAlipay;
    @BindView(R.id.iv_small_wxpay)
    ImageView ivSmallWxpay;

    /**
     * Read from the "pay_type" extra with a default of 1; 3 selects the gift-order flow, 2 with a
     * "recharge_power" extra adds the power row, and any other value uses the bill flow.
     */
    private int payType;

    /**
     * Gift-order state is filled only when payType is 3; completeBean is what the complete page
     * receives on success.
     */
    private String giftOrderId;
    private boolean isSureOrder;
    private CompleteBean completeBean;

    /**
     * Set only in the bill flow, from the required "collection_entity" extra; payByBill reads its
     * bill ids.
     */
    private ConfirmCollectionEntity collectionEntity;
    /**
     * Sent as receiptAmount through toPlainString, so 12.50 goes out as "12.50" and never in
     * exponent form.
     */
    private BigDecimal realTotalAmount;
    private String receiptCode;
    /**
     * Chooses the sub-branch in handlePayResponse; while it stays "", a "05" payment goes to the
     * payUrl web page branch.
     */
    private String receiptName = "";
    /**
     * Sent in every pay request; "05" also triggers the installed-app check in startPay and the
     * first branch of handlePayResponse.
     */
    private String receiptType = "05"; // 默认收款方式类型
    /**
     * Parsed from the server reply before the SDK starts, so that onActivityResult can show it on
     * the success page.
     */
    private String orderNo;
    /**
     * Method items from the collection entity; the two app items found in initData are copied into
     * receiptType and receiptName when tapped.
     */
    List<ConfirmPayItemEntity> payMethodItems;
    private String payMethod;
    ConfirmPayItemEntity alipayPayItem;
    ConfirmPayItemEntity wxpayPayItem;

    /**
     * Holds the FinishEvent subscription from initEvents until onDestroy disposes it.
     */
    private Disposable disposable;

    /**
     * Posting an instance on RxBus makes an open instance of this screen finish.
     */
    public static class FinishEvent{}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_payment;
    }

    @Override
    protected void initData() {

        payType = getIntent().getIntExtra("pay_type", 1);

        // 3: 礼品订单支付
        if (payType == 3) {
            giftOrderId = getIntent().getStringExtra("gift_order_id");
            isSureOrder = getIntent().getBooleanExtra("isSureorder", false);
            String totalAmount = getIntent().getStringExtra("totalAmount");
            tvTotalAmount.setText(String.valueOf("¥" + totalAmount));

            String saleAmount = getIntent().getStringExtra("saleAmount");
            // An empty discount is normalised to "" before parsing; a value that yields 0.00 hides
            // the discount row, while "5.00" shows "-¥5.00".
            if (TextUtils.isEmpty(saleAmount)) {
                saleAmount = "";
            }
            // 优惠金额
            double saleAmountValue = NumberUtils.parseDoubleOr(saleAmount, 0.00);
            if (saleAmountValue != 0.00) {
                tvDiscountAmount.setText(String.valueOf("-" + "¥" + saleAmount));
                llDiscountAmount.setVisibility(View.VISIBLE);
            } else {
                llDiscountAmount.setVisibility(View.GONE);
            }

            String payAmount = getIntent().getStringExtra("payAmount");
            etPaymentAmount.setText(String.valueOf(payAmount));
            // The field only displays the amount; the gift request sends the order id and the bill
            // request sends realTotalAmount, so the field's text is never read.
            etPaymentAmount.setEnabled(false);

            completeBean = getIntent().getParcelableExtra("gift_complate");
        } else {
            collectionEntity = (ConfirmCollectionEntity) getIntent().getSerializableExtra("collection_entity");
            // The total line shows the bill amount, but the field and the request use the real
            // total, so the two can differ.
            tvTotalAmount.setText(String.valueOf("¥" + MoneyUtils.format(collectionEntity.getBillAmount(), "0.00")));
            realTotalAmount = collectionEntity.getRealTotalAmount();
            receiptCode = collectionEntity.getReceiptCode();
            etPaymentAmount.setText(String.valueOf(
                    MoneyUtils.format(realTotalAmount, "0.00")));
            etPaymentAmount.setEnabled(false);

            // 2: 充值电费
            if (payType == 2 && getIntent().hasExtra("recharge_power")) {
                llRechargePower.setVisibility(View.VISIBLE);
                tvRechargePower.setText(getIntent().getStringExtra("recharge_power") + "度");
                tvTotalAmountTitle.setText("充值电费");
            }
            payMethod = collectionEntity.getPayMethod();
            payMethodItems = collectionEntity.getPayMethodItemList();
            // For "BGYBH" the small panel replaces the single option, and only items whose
            // supportWay is "app" are offered. An item whose name contains the Alipay name is
            // shown and preselected as receiptType and receiptName. An item containing the WeChat
            // Pay name is only shown until it is tapped. If several items match, the last one
            // wins; if none match, receiptType stays "05".
            if("BGYBH".equals(payMethod)){
                llSmallPay.setVisibility(View.VISIBLE);
                llAlipay.setVisibility(View.GONE);

                if(payMethodItems != null && payMethodItems.size() > 0){
                    for (int i = 0;i < payMethodItems.size() ;i++) {
                        String supportWay = payMethodItems.get(i).getSupportWay();
                        if("app".equals(supportWay)){
                            ConfirmPayItemEntity confirmPayItemEntity = payMethodItems.get(i);
                            if(confirmPayItemEntity.getPayMethodName().contains("支付宝")){
                                llSmallAlipay.setVisibility(View.VISIBLE);
                                alipayPayItem = confirmPayItemEntity;
                                if(alipayPayItem != null){
                                    receiptType = alipayPayItem.getPayMethodCode();
                                    receiptName = alipayPayItem.getPayMethodName();
                                }
                            }else if(confirmPayItemEntity.getPayMethodName().contains("微信支付")){
                                llSmallWxpay.setVisibility(View.VISIBLE);
                                wxpayPayItem = confirmPayItemEntity;
                            }
                        }
                    }
                }

            }else{
                // Other pay methods show the single option that onViewClicked maps to "05".
                llSmallPay.setVisibility(View.GONE);
                llAlipay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initViews() {

    }


    @Override
    protected void initEvents() {
        super.initEvents();

        // The finish() call runs whenever some screen posts FinishEvent, so another page can close
        // this one.
        disposable = RxBus.getInstance().toObservable(FinishEvent.class).subscribe(new Consumer<FinishEvent>() {
            @Override
            public void accept(FinishEvent event) throws Exception {
                finish();
            }
        });
    }



    @SuppressLint("CheckResult")
    @Override
    protected void setListeners() {
        super.setListeners();

        // throttleFirst lets the first click in each one-second window through and drops the rest;
        // the request methods also disable the button until an error.
        com.jakewharton.rxbinding2.view.RxView.clicks(mPayBtn).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> startPay(o));
    }


    /**
     * The app check runs before any request, so no order is submitted when "05" is chosen and the
     * app is missing.
     */
    private void startPay(Object o) throws Exception {
        //检查是否安装了支付宝
        if ("05".equals(receiptType)
                && !isAlipayInstalled(context)) {
            ToastUtils.showShort("您还未安装支付宝哦~");
            return;
        }

        if (payType == 3) {
            payByGiftOrder(giftOrderId);
        } else {
            // The bill flow charges realTotalAmount, not the text shown in the field.
            payByBill(realTotalAmount.toPlainString());
        }
    }

    //礼品订单支付
    public void payByGiftOrder(String id) {
        hideLoading();
        // The button stays disabled after success and is enabled again only in onError.
        mPayBtn.setEnabled(false);

        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", id);
        map.put("receiptType", receiptType);
        HttpClient.request(ApiUrls.getHost() + ApiUrls.qpPay, this,
                map, new HttpCallback<BaseResponse<JsonObject>>() {
                    @Override
                    public void onError(String code, String msg) {
                        mPayBtn.setEnabled(true);
                        showEmpty();
                        handleApiCode(code, msg, false);
                    }

                    @Override
                    public void onSuccess(BaseResponse<JsonObject> response, Call call, okhttp3.Response rawResponse) {
                        // A null payload is replaced with {}, which handlePayResponse treats as an
                        // immediate success.
                        if (response.data == null) {
                            response.data = new JsonObject();
                        }
                        showEmpty();
                        handlePayResponse(response.data);
                    }
                });

    }

    /**
     * Submits the collection's bill ids with an empty coupon list, the given amount and the
     * current receiptType; the reply takes the same route as gift orders.
     */
    public void payByBill(String amount) {
        mPayBtn.setEnabled(false);
        hideLoading();

        HashMap<String, String> map = new HashMap<>();
        map.put("billIds", String.valueOf(collectionEntity.getBillIds()));
        map.put("couponIds", "");
        map.put("receiptAmount", String.valueOf(amount));
        map.put("receiptType", receiptType);

        //账单支付
        HttpClient.request(ApiUrls.getHost() + ApiUrls.customerQpPay, this, map, new HttpCallback<BaseResponse<JsonObject>>() {
            @Override
            public void onError(String code, String msg) {
                mPayBtn.setEnabled(true);
                showEmpty();
                handleApiCode(code, msg, false);
            }

            @Override
            public void onSuccess(BaseResponse<JsonObject> response, Call call, okhttp3.Response rawResponse) {
                if (response.data == null) {
                    response.data = new JsonObject();
                }
                showEmpty();
                handlePayResponse(response.data);
            }

        });

    }


    /**
     * An empty object, or an isZoreSuccess flag that is true, counts as already paid: the screen
     * opens the complete page, posts events and finishes. Otherwise, a "05" type with the name
     * exactly equal to the Alipay name opens BHPaySuccessActivity with resultUrl and preOrderNo.
     * Any other "05" name opens payUrl in AliPayWebActivity. For other types, a name containing
     * the WeChat Pay name passes the wx ids to BHPaySuccessActivity. Anything else hands the whole
     * JSON to the APPayAssistEx SDK.
     */
    private void handlePayResponse(JsonObject data) {
        if (data.toString().equals("{}") || data.get("isZoreSuccess").getAsBoolean()) {
            CompleteActivity.startPayWithDetail(context, completeBean, false);
            RxBus.getInstance().post(new OrderTabEvent(0));
            RxBus.getInstance().post(new SureOrderActivity.FinishOrderEvent());
            finish();
        }else {
                if ("05".equals(receiptType)) {
                    // 支付宝支付
                    if(receiptName.equals("支付宝")){
                        String resultUrl = data.get("resultUrl").getAsString();
                        BHPayResultEntity bean = new BHPayResultEntity();
                        bean.setReceiptName(receiptName);
                        bean.setResultUrl(resultUrl);
                        bean.setPreOrderNo(data.get("preOrderNo").getAsString());
                        Intent intent = new Intent(context, BHPaySuccessActivity.class);

                        intent.putExtra("extra_paymentsuccess", bean);
                        startActivity(intent);
                    }else{
                        String alipayUrl = data.get("payUrl").getAsString();
                        // 页面跳转
                        Intent intent = new Intent(this, AliPayWebActivity.class);
                        intent.putExtra("alipay_url", alipayUrl);
                        startActivity(intent);
                        // Set after the launch, so that onRestart closes this screen when the user
                        // comes back from the web page.
                        awaitingWebReturn = true;
                    }

                } else {
                    if(receiptName.contains("微信支付")){
                        BHPayResultEntity bean = new BHPayResultEntity();
                        bean.setReceiptName(receiptName);
                        bean.setPreOrderNo(data.get("preOrderNo").getAsString());
                        bean.setWxappid(data.get("wxappid").getAsString());
                        bean.setWxappletId(data.get("wxappletId").getAsString());
                        bean.setResultUrl(data.get("resultUrl").getAsString());
                        Intent intent = new Intent(context, BHPaySuccessActivity.class);
                        intent.putExtra("extra_paymentsuccess", bean);
                        startActivity(intent);
                    }else{
                        String orderInfo = data.toString();
                        // Parsed from the same JSON string given to the SDK, because the SDK
                        // result does not carry it.
                        orderNo = parseOrderNo(orderInfo);
                        // 通联支付
                        if (ApiUrls.enabled) {
                            // 支付环境：00测试环境、01生产环境
                            String model = "00";
                            // Both branches make the same call; only the environment code changes
                            // with ApiUrls.enabled.
                            APPayAssistEx.startPay(this, orderInfo, model, getPackageName());
                        } else {
                            String model = "01";// 支付环境：00测试环境、01生产环境
                            APPayAssistEx.startPay(this, orderInfo, model, getPackageName());
                        }
                    }

                }
        }
    }


    /**
     * 已跳转支付宝网页支付，返回本页时关闭页面
     */
    private boolean awaitingWebReturn = false;

    /**
     * Nothing to load; all data comes from the Intent in initData.
     */
    @Override
    protected void loadData() {

    }


    public static boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        return it.resolveActivity(context.getPackageManager()) != null;
    }


    /**
     * 通联支付结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the SDK's request code is handled; results for other codes are ignored here.
        if (APPayAssistEx.REQUESTCODE == requestCode) {
            if (null != data) {
                String payTime = null;
                String payAmount = null;
                String payRes = null;
                String payOrderId = null;

                try {
                    // The keys are read in order, so a JSONException at one key leaves that value
                    // and the ones after it null; if payAmount is missing, payRes is kept but
                    // payTime and payOrderId stay null.
                    JSONObject dataJson = new JSONObject(data.getExtras().getString("result"));
                    payRes = dataJson.getString("allinpay_pay_res");
                    payAmount = dataJson.getString("payAmount");
                    payTime = dataJson.getString("payTime");
                    payOrderId = dataJson.getString("payOrderId");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (payType == 3){
                    // A missing or unreadable payRes counts as failure, like any value other than
                    // "allinpay_pay_success".
                    if (payRes!=null&&payRes.equals("allinpay_pay_success")) {//支付成功
                        try {
                            // The SDK amount is converted by centsToYuan; if the conversion
                            // throws, completeBean keeps its earlier amount.
                            completeBean.amount = NumberUtils.centsToYuan(payAmount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CompleteActivity.startPayWithDetail(context, completeBean, false);
                        RxBus.getInstance().post(new OrderTabEvent(0));
                        RxBus.getInstance().post(new SureOrderActivity.FinishOrderEvent());

                        finish();
                    } else {//失败
                        // The failure page type depends on the "isSureorder" extra, and
                        // FinishOrderEvent is posted here too, while this screen stays open.
                        if (isSureOrder) {
                            PaymentFaildActivity.start(context, PaymentFaildActivity.TYPE_GIFT);
                        } else {
                            PaymentFaildActivity.start(context, PaymentFaildActivity.TYPE_DEFAULT);
                        }
                        RxBus.getInstance().post(new SureOrderActivity.FinishOrderEvent());
                    }
                }else{
                    if (payRes!=null&&payRes.equals("allinpay_pay_success")) {//支付成功
                        Intent intent = new Intent(context, PaymentSuccessActivity.class);
                        // Builds the success entity from a fixed title and method label, the SDK's
                        // time and amount, the parsed orderNo and the collection's receiptCode.
                        PaymentSuccessEntity bean = new PaymentSuccessEntity("示例订单支付", payTime, "通联快捷支付", orderNo, payAmount, receiptCode);
                        intent.putExtra("extra_paymentsuccessentity", bean);
                        startActivity(intent);
                        finish();
                    } else {
                        // 跳转支付结果页
                        PaymentFaildActivity.start(context, PaymentFaildActivity.TYPE_DEFAULT);
                    }
                }

                // Logs all four values, printing null for any that could not be read.
                Logger.i("payRes: " + payRes +
                        "  payAmount: " + payAmount +
                        "  payTime: " + payTime +
                        "  payOrderId: " + payOrderId
                );
            }
        }
    }

    /**
     * Maps the reply into ConfirmPaymentDataEntity with Gson. Only the getter is inside the try,
     * so it returns "" if that call throws, while a failure in fromJson reaches the caller.
     */
    public String parseOrderNo(String orderInfo) {
        String orderNo = "";
        Gson gson = new Gson();
        ConfirmPaymentDataEntity paymentDataEntity = gson.fromJson(orderInfo, ConfirmPaymentDataEntity.class);
        try {
            orderNo = paymentDataEntity.getOrderNo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderNo;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Ends the FinishEvent subscription so that RxBus no longer calls finish() on a destroyed
        // screen.
        disposable.dispose();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (awaitingWebReturn) {
            RxBus.getInstance().post(new PaymentRefreshEvent());
            RxBus.getInstance().post(new PaymentReturnEvent());
            RxBus.getInstance().post(new MyReserveActivity.ReserveRefreshEvent());
            RxBus.getInstance().post(new HouseDetailActivity.HouseRefreshEvent());
            RxBus.getInstance().post(new SureOrderActivity.FinishOrderEvent());
            RxBus.getInstance().post(new OrderTabEvent(0));
            finish();
        }
    }

    /**
     * Each option sets all radio images and the receipt type. ll_alipay sets "05" directly and
     * leaves receiptName unchanged. The two small options copy the code and name from their saved
     * item, and if that item is null only the images change. The upgrade notice only shows a
     * toast.
     */
    @OnClick({R.id.iv_service_upgrade_notice, R.id.ll_alipay,R.id.ll_small_alipay,R.id.ll_small_wxpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_service_upgrade_notice:
                ToastUtils.showShort("该服务升级中，暂不能使用");
                break;

            case R.id.ll_alipay:
                ivTlpay.setBackgroundResource(R.drawable.radio_pay_off);
                ivAlipay.setBackgroundResource(R.drawable.radio_pay_on);
                receiptType = "05";
                ivSmallAlipay.setBackgroundResource(R.drawable.radio_pay_off);
                ivSmallWxpay.setBackgroundResource(R.drawable.radio_pay_off);
                break;

            case R.id.ll_small_alipay:
                ivAlipay.setBackgroundResource(R.drawable.radio_pay_off);
                ivTlpay.setBackgroundResource(R.drawable.radio_pay_off);
                ivSmallAlipay.setBackgroundResource(R.drawable.radio_pay_on);
                ivSmallWxpay.setBackgroundResource(R.drawable.radio_pay_off);
                if(alipayPayItem != null){
                    receiptType = alipayPayItem.getPayMethodCode();
                    receiptName = alipayPayItem.getPayMethodName();
                }
                break;

            case R.id.ll_small_wxpay:
                ivAlipay.setBackgroundResource(R.drawable.radio_pay_off);
                ivTlpay.setBackgroundResource(R.drawable.radio_pay_off);
                ivSmallAlipay.setBackgroundResource(R.drawable.radio_pay_off);
                ivSmallWxpay.setBackgroundResource(R.drawable.radio_pay_on);
                if(wxpayPayItem != null){
                    receiptType = wxpayPayItem.getPayMethodCode();
                    receiptName = wxpayPayItem.getPayMethodName();
                }
                break;
            default:
                break;

        }
    }
}
