/*
 * Robolectric tests pay a tenant's bill, using a StubServer from ServiceRun.tenant(). Payment goes
 * through the bill list, the confirm screen with its coupon and stored-card choosers, and the
 * generic cashier. The helper confirm opens the list, pays the one bill and returns the confirm
 * screen pre-filled with the amount due. choose drives a chooser and feeds its result back, while
 * cashier and pay handle a bill that opens the generic cashier instead. Tests check the
 * customerQpPay body, the toasts and the next screen; that screen depends on the pay reply and on
 * whether an Alipay app can be resolved. ServiceRun.pause() comes before every pay click.
 */
package com.evlenor.bigplus.services;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.EvaluationActivity;
import com.evlenor.bigplus.ui.activity.service.AliPayWebActivity;
import com.evlenor.bigplus.ui.activity.service.BHPaySuccessActivity;
import com.evlenor.bigplus.ui.activity.service.ConfirmPaymentActivity;
import com.evlenor.bigplus.ui.activity.service.OtherPaymentActivity;
import com.evlenor.bigplus.ui.activity.service.PayBillsActivity;
import com.evlenor.bigplus.ui.activity.service.PaymentFaildActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bills banner opens its page; pay a bill with a coupon and a stored card (unpaid: the failure screen) or a card covering it all (the success screen), or by the Alipay app (checks: service upgrading, Alipay missing, a coupon deducting nothing); a fee-22 bill goes to the generic cashier (web Alipay once Alipay is installed, WeChat result screen). */
@RunWith(RobolectricTestRunner.class)
public class PayBillsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServiceRun.tenant();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void billIsPaidThroughTheCashierAndUnpaidEndsOnTheFailureScreen() throws Exception {
        // With isZoreSuccess false and an order number, the confirm screen goes to the failure
        // screen after paying.
        server.answer(ApiUrls.customerQpPay, "{\"code\":\"0001\",\"data\":{\"isZoreSuccess\":false,\"orderAmount\":\"1000\",\"orderNo\":\"N1\"}}");
        ConfirmPaymentActivity pay = confirm();
        EditText amount = pay.findViewById(R.id.et_payment_amount);

        // Each pair is an amount and a fragment of the toast it must raise. The amount due is
        // 1000.00, so 1000.01 is over it.
        String[][] checks = {{"", "请输入支付金额"}, {"12.345", "小数点后两位"}, {"12a", "数字和小数点以外"}, {"0", "必须大于0"}, {"1000.01", "大于需要支付金额"}};
        for (String[] check : checks) {
            amount.setText(check[0]);
            ServiceRun.pause();
            pay.findViewById(R.id.pay_btn).performClick();
            AppRun.idle();
            assertTrue(check[0] + " -> " + ServiceRun.toast(), ServiceRun.toast().contains(check[1]));
        }
        // None of the refused amounts reached the server.
        assertTrue(server.requests(ApiUrls.customerQpPay).isEmpty());

        // 2张可用 reflects couponNum 2 from enabledCardMoney.
        AppRun.waitFor(() -> AppRun.shows(pay, "2张可用"));
        // Coupon 7 deducts 100: 1000.00 - 100 = 900.00, and one coupon is still available.
        choose(pay, R.id.bt_coupon, "1", "{\"id\":7,\"cardNo\":\"C7\",\"activated\":1,\"isProjectUse\":\"1\",\"amount\":100,\"isFixedAmount\":true,\"deductibles\":\"A1\"}",
                "{\"deduction\":100,\"cardConsumeRecords\":[{\"cardId\":7,\"useAmount\":100}]}", "7");
        AppRun.waitFor(() -> "900.00".equals(amount.getText().toString()) && AppRun.shows(pay, "-100.00") && AppRun.shows(pay, "1张可用"));
        // Stored card 8, with balance 50, is added on top. The deduction reply totals 150, so
        // 1000.00 - 150 = 850.00, the card line shows -50.00, and couponIds becomes 7,8.
        choose(pay, R.id.bt_card, "2", "{\"id\":8,\"cardNo\":\"S8\",\"activated\":1,\"isProjectUse\":\"1\",\"isRepeat\":true,\"balance\":\"50\",\"isFixedAmount\":true,\"deductibles\":\"A1\"}",
                "{\"deduction\":150,\"cardConsumeRecords\":[{\"cardId\":7,\"useAmount\":100},{\"cardId\":8,\"useAmount\":50}]}", "7,8");
        AppRun.waitFor(() -> "850.00".equals(amount.getText().toString()) && AppRun.shows(pay, "-50.00"));

        ServiceRun.pause();
        pay.findViewById(R.id.pay_btn).performClick();
        StubServer.Request qp = AppRun.awaitRequest(server, ApiUrls.customerQpPay);
        // 850.00 goes out as receiptAmount, 12 is the only pay method code offered, and 31 is the
        // bill id.
        assertEquals("850.00|12|31|7,8", ServiceRun.body(qp).get("receiptAmount").getAsString() + "|" + ServiceRun.body(qp).get("receiptType").getAsString()
                + "|" + ServiceRun.body(qp).get("billIds").getAsString() + "|" + ServiceRun.body(qp).get("couponIds").getAsString());
        AppRun.waitFor(() -> PaymentFaildActivity.class.getName().equals(ServiceRun.nextScreen(pay)));
        // The failure screen's return button finishes it.
        PaymentFaildActivity failed = (PaymentFaildActivity) AppRun.startNext();
        assertTrue(AppRun.shows(failed, "缴纳失败"));
        failed.findViewById(R.id.bt_return).performClick();
        assertTrue(failed.isFinishing());
    }

    /**
     * Confirm screen with the BGYBH pay method.
     */
    private ConfirmPaymentActivity confirm() throws Exception {
        return confirm("BGYBH");
    }

    /**
     * Answers every endpoint the list and confirm screens call, then opens the list, pays the one
     * bill and returns the confirm screen. payMethod is inserted into the receipt reply, so tests
     * can pick BGYBH or ALI.
     */
    private ConfirmPaymentActivity confirm(String payMethod) throws Exception {
        // Bill 31: its total of 1200 minus the 200 already received leaves 1000.00 due, which both
        // the list and the confirm screen must show.
        server.answer(ApiUrls.queryWxBillVoByPage, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":31,\"houseFullName\":\"A栋101\","
                + "\"billStatus\":\"1\",\"totalAmount\":1200,\"receiptAmount\":200,\"billCode\":\"B31\"}]}");
        server.answer(ApiUrls.getReceiptVo, "{\"code\":\"0001\",\"data\":{\"billIds\":\"31\",\"receiptCode\":\"R31\",\"billAmount\":1200,"
                + "\"receiptedAmount\":200,\"payMethod\":\"" + payMethod + "\",\"payMethodItemList\":[{\"payMethodCode\":\"12\",\"payMethodName\":\"支付宝小程序\",\"supportWay\":\"app\"}]}}");
        // An empty banner list, so the list screen shows only the bill.
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"appBillListBanner\":[]}}");
        server.answer(ApiUrls.enabledCardMoney, "{\"code\":\"0001\",\"data\":{\"couponNum\":2,\"cardNum\":1}}");

        PayBillsActivity bills = AppRun.start(PayBillsActivity.class);
        StubServer.Request list = AppRun.awaitRequest(server, ApiUrls.queryWxBillVoByPage);
        // The list request must carry userId 5 and ask for page 1.
        assertEquals("5", ServiceRun.body(list).get("userId").getAsString());
        assertEquals(1, ServiceRun.body(list).get("page").getAsInt());
        AppRun.waitFor(() -> AppRun.shows(bills, "A栋101") && AppRun.shows(bills, "￥1000.00"));

        bills.findViewById(R.id.btn_pay).performClick();
        // Paying sends the bill id as ids to getReceiptVo, and then the confirm screen opens.
        assertEquals("31", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.getReceiptVo)).get("ids").getAsString());
        ConfirmPaymentActivity pay = (ConfirmPaymentActivity) AppRun.startNext();
        assertEquals("1000.00", ((EditText) pay.findViewById(R.id.et_payment_amount)).getText().toString());
        return pay;

    }

    @Test
    public void storedCardCoveringTheBillEndsOnTheSuccessScreen() throws Exception {
        // With isZoreSuccess true and preOrderNo P5, the confirm screen finishes and the success
        // screen opens.
        server.answer(ApiUrls.customerQpPay, "{\"code\":\"0001\",\"data\":{\"isZoreSuccess\":true,\"preOrderNo\":\"P5\"}}");
        server.answer("/crm/customer/user/getEvaluateInfo", "{\"code\":\"0001\",\"data\":{\"objectId\":\"12\"}}");
        ConfirmPaymentActivity pay = confirm();
        // A card with balance 5000 covers the whole bill: a deduction of 1000 leaves 0.00 to pay,
        // which is still sent as receiptAmount.
        choose(pay, R.id.bt_card, "2", "{\"id\":8,\"cardNo\":\"S8\",\"activated\":1,\"isProjectUse\":\"1\",\"balance\":\"5000\",\"isFixedAmount\":true,\"deductibles\":\"A1\"}",
                "{\"deduction\":1000,\"cardConsumeRecords\":[{\"cardId\":8,\"useAmount\":1000}]}", "8");
        AppRun.waitFor(() -> "0.00".equals(((EditText) pay.findViewById(R.id.et_payment_amount)).getText().toString()) && AppRun.shows(pay, "-1000.00"));
        ServiceRun.pause();
        pay.findViewById(R.id.pay_btn).performClick();
        assertEquals("0.00", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.customerQpPay)).get("receiptAmount").getAsString());
        AppRun.waitFor(pay::isFinishing);
        Activity success = AppRun.startNext();
        assertTrue(AppRun.shows(success, "碧家订单支付") && AppRun.shows(success, "￥0"));
        // The comment button asks for evaluation info by the pre-order number P5, then finishes
        // and opens EvaluationActivity.
        success.findViewById(R.id.bt_comments).performClick();
        assertEquals("P5", ServiceRun.body(AppRun.awaitRequest(server, "/crm/customer/user/getEvaluateInfo")).get("receiptCode").getAsString());
        AppRun.waitFor(success::isFinishing);
        assertEquals(EvaluationActivity.class.getName(), ServiceRun.nextScreen(success));
    }

    @Test
    public void alipayAppMethodNeedsAlipayAndAValidCouponThenOpensThePayPage() throws Exception {
        ConfirmPaymentActivity pay = confirm("ALI");
        EditText amount = pay.findViewById(R.id.et_payment_amount);
        // The tlpay row is unavailable and toasts that the service is being upgraded.
        pay.findViewById(R.id.ll_tlpay).performClick();
        assertEquals("该服务升级中，暂不能使用", ServiceRun.toast());
        pay.findViewById(R.id.ll_alipay).performClick();
        ServiceRun.pause();
        // With Alipay chosen but no app to handle it, paying only toasts that Alipay is missing.
        pay.findViewById(R.id.pay_btn).performClick();
        assertEquals("您还未安装支付宝哦~", ServiceRun.toast());

        AppRun.waitFor(() -> AppRun.shows(pay, "2张可用"));
        // This coupon's deduction reply is 0, with no consume records.
        choose(pay, R.id.bt_coupon, "1", "{\"id\":7,\"cardNo\":\"C7\",\"activated\":1,\"isProjectUse\":\"1\",\"amount\":100,\"isFixedAmount\":true,\"deductibles\":\"A1\"}",
                "{\"deduction\":0,\"cardConsumeRecords\":[]}", "7");
        // An amount of 0 with that coupon is refused, and no pay request is sent.
        amount.setText("0");
        ServiceRun.pause();
        pay.findViewById(R.id.pay_btn).performClick();
        assertEquals("选择了无效的卡劵，支付金额不能小于0！", ServiceRun.toast());
        assertTrue(server.requests(ApiUrls.customerQpPay).isEmpty());

        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "com.eg.android.AlipayGphone";
        app.activityInfo.name = "Launcher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(alipay, app);
        String page = server.host() + "/alipay/page";
        // The pay reply carries a payUrl on this server, and the screen passes it to
        // AliPayWebActivity as alipay_url.
        server.answer(ApiUrls.customerQpPay, "{\"code\":\"0001\",\"data\":{\"isZoreSuccess\":false,\"payUrl\":\"" + page + "\"}}");
        amount.setText("1000");
        ServiceRun.pause();
        pay.findViewById(R.id.pay_btn).performClick();
        JsonObject qp = ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.customerQpPay));
        // The typed amount goes out as 1000 with no decimals added, receiptType is 05, and coupon
        // 7 is still attached.
        assertEquals("1000|05|7", qp.get("receiptAmount").getAsString() + "|" + qp.get("receiptType").getAsString() + "|" + qp.get("couponIds").getAsString());
        AppRun.waitFor(() -> AliPayWebActivity.class.getName().equals(ServiceRun.nextScreen(pay)));
        assertEquals(page, AppRun.startNext().getIntent().getStringExtra("alipay_url"));
        // Restarting the confirm screen after the pay page has opened finishes it.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(pay);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void billBannerShowsAboveNoBillsAndOpensItsPage() throws Exception {
        // No bills and one banner, so the banner and the empty view must both show.
        server.answer(ApiUrls.queryWxBillVoByPage, "{\"code\":\"0001\",\"total\":0,\"rows\":[]}");
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"appBillListBanner\":[{\"id\":51,\"type\":\"link\",\"title\":\"缴费说明\","
                + "\"url\":\"/h5/tip.html\",\"typeImg\":\"" + server.host() + "/b1.png\"}]}}");
        PayBillsActivity bills = AppRun.start(PayBillsActivity.class);
        // The banner content is requested with channelPath appBillListBanner.
        assertEquals("appBillListBanner", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.contMulti)).get("channelPath").getAsString());
        android.view.ViewGroup banner = bills.findViewById(R.id.banner_view);
        // Waits until the banner has built an ImageView to click.
        AppRun.waitFor(() -> banner.isShown() && bills.findViewById(R.id.ll_empty).isShown() && image(banner) != null);
        image(banner).performClick();
        // The click records a view for content 51, then opens the relative url, prefixed with the
        // server host, as extra_url.
        assertEquals("51", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.addViews)).get("contentId").getAsString());
        assertEquals(server.host() + "/h5/tip.html", AppRun.startNext().getIntent().getStringExtra("extra_url"));
    }

    /**
     * Depth-first search, in child order, for the first ImageView at or under v; returns null when
     * there is none.
     */
    private static android.widget.ImageView image(android.view.View v) {
        if (v instanceof android.widget.ImageView) return (android.widget.ImageView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.ImageView found = image(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the coupon or stored-card chooser, ticks its one row, goes back; the confirm screen reloads the deduction. */
    private void choose(ConfirmPaymentActivity pay, int button, String type, String row, String desc, String couponIds) throws Exception {
        // The chooser lists this one row, and the confirm screen's deduction request is answered
        // with desc.
        server.answer(ApiUrls.enabledCards, "{\"code\":\"0001\",\"data\":[" + row + "]}");
        server.answer(ApiUrls.getReceiptVoByCoupon, "{\"code\":\"0001\",\"data\":" + desc + "}");
        // Counts list requests before the click, so the wait below sees the chooser's own request,
        // not an earlier one.
        int seen = server.requests(ApiUrls.enabledCards).size();
        pay.findViewById(button).performClick();
        // Keeps the start intent to hand back to receiveResult as the original request.
        android.content.Intent open = shadowOf(pay).peekNextStartedActivity();
        Activity chooser = AppRun.startNext();
        AppRun.waitFor(() -> server.requests(ApiUrls.enabledCards).size() > seen);
        // type is 1 for the coupon button and 2 for the card button in these tests.
        assertEquals(type, ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.enabledCards)).get("type").getAsString());
        com.jcodecraeer.xrecyclerview.XRecyclerView list = chooser.findViewById(R.id.mXRecyclerView);
        // Position 1 because XRecyclerView puts its header at 0.
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        chooser.findViewById(R.id.back).performClick();
        // Feeds the chooser's result intent back to the confirm screen, as if the user had
        // returned from it.
        shadowOf(pay).receiveResult(open, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        AppRun.advance(600);
        // This wait reuses seen, which counts list requests, for the deduction requests, so it
        // holds only while earlier choose calls left both counts equal.
        AppRun.waitFor(() -> server.requests(ApiUrls.getReceiptVoByCoupon).size() > seen);
        // The deduction is requested with every id chosen so far, comma separated.
        assertEquals(couponIds, ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.getReceiptVoByCoupon)).get("couponIds").getAsString());
    }

    /**
     * Answers for bill 32 (800 due, one item with feeCode 22), the given pay method items and the
     * given pay reply. It then opens the list, pays and returns the OtherPaymentActivity that
     * follows.
     */
    private OtherPaymentActivity cashier(String payMethod, String items, String answer) throws Exception {
        server.answer(ApiUrls.queryWxBillVoByPage, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":32,\"houseFullName\":\"B栋2\",\"billStatus\":\"1\",\"totalAmount\":800,\"receiptAmount\":0}]}");
        server.answer(ApiUrls.getReceiptVo, "{\"code\":\"0001\",\"data\":{\"billIds\":\"32\",\"billAmount\":800,\"realTotalAmount\":800,\"payMethod\":\"" + payMethod
                + "\",\"receiptItems\":[{\"feeCode\":\"22\",\"amount\":800}],\"payMethodItemList\":" + items + "}}");
        server.answer(ApiUrls.customerQpPay, "{\"code\":\"0001\",\"data\":" + answer + "}");
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"appBillListBanner\":[]}}");
        PayBillsActivity bills = AppRun.start(PayBillsActivity.class);
        AppRun.waitFor(() -> AppRun.shows(bills, "B栋2"));
        bills.findViewById(R.id.btn_pay).performClick();
        AppRun.awaitRequest(server, ApiUrls.getReceiptVo);
        OtherPaymentActivity cashier = (OtherPaymentActivity) AppRun.startNext();
        assertTrue(AppRun.shows(cashier, "800.00"));
        return cashier;
    }

    /**
     * Clicks pay on the cashier and returns the parsed pay request body.
     */
    private JsonObject pay(OtherPaymentActivity cashier) {
        ServiceRun.pause();
        cashier.findViewById(R.id.mPayBtn).performClick();
        return ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.customerQpPay));
    }

    @Test
    public void webAlipayOpensThePayPageAndTheCashierClosesOnReturn() throws Exception {
        String page = server.host() + "/alipay/page";
        // No pay method items, the ALI method and a payUrl reply.
        OtherPaymentActivity cashier = cashier("ALI", "[]", "{\"isZoreSuccess\":false,\"payUrl\":\"" + page + "\"}");
        ServiceRun.pause();
        // Without an Alipay app, paying only toasts and sends nothing.
        cashier.findViewById(R.id.mPayBtn).performClick();
        assertEquals("您还未安装支付宝哦~", ServiceRun.toast());
        assertTrue(server.requests(ApiUrls.customerQpPay).isEmpty());

        Intent alipay = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "com.eg.android.AlipayGphone";
        app.activityInfo.name = "Launcher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(alipay, app);
        JsonObject qp = pay(cashier);
        // couponIds is empty here, so the joined string ends with |.
        assertEquals("32|800|05|", qp.get("billIds").getAsString() + "|" + qp.get("receiptAmount").getAsString() + "|"
                + qp.get("receiptType").getAsString() + "|" + qp.get("couponIds").getAsString());
        AliPayWebActivity web = (AliPayWebActivity) AppRun.startNext();
        // The page's WebView sits two levels below mContent, as the first child at each level.
        android.webkit.WebView view = (android.webkit.WebView) ((android.view.ViewGroup) ((android.view.ViewGroup) web.findViewById(R.id.mContent)).getChildAt(0)).getChildAt(0);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());

        // Returning to the cashier after the pay page has opened finishes it.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(cashier);
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void weChatPayShowsTheResultScreenWithTheStatusAsked() throws Exception {
        // One WeChat method with code 13. The reply carries a pre-order number and app ids instead
        // of a payUrl.
        OtherPaymentActivity cashier = cashier("BGYBH", "[{\"payMethodCode\":\"13\",\"payMethodName\":\"微信支付\",\"supportWay\":\"app\"}]",
                "{\"isZoreSuccess\":false,\"preOrderNo\":\"P9\",\"wxappid\":\"wx1\",\"wxappletId\":\"gh_1\",\"resultUrl\":\"pages/pay\"}");
        // Status reply for P9; payStatus 10 appears on the result screen as 正在支付中....
        server.answer("/crm/customer/findByCode", "{\"code\":\"0001\",\"data\":{\"payStatus\":\"10\"}}");
        // Selects the WeChat method before paying.
        cashier.findViewById(R.id.ll_small_wxpay).performClick();

        // receiptType follows the selected method, 13.
        assertEquals("13", pay(cashier).get("receiptType").getAsString());
        BHPaySuccessActivity result = (BHPaySuccessActivity) AppRun.startNext();
        // The result screen asks for the status by the pre-order number.
        assertEquals("P9", ServiceRun.body(AppRun.awaitRequest(server, "/crm/customer/findByCode")).get("receiptCode").getAsString());
        AppRun.waitFor(() -> AppRun.shows(result, "正在支付中..."));

        // The button finishes the result screen.
        result.findViewById(R.id.bt_comments).performClick();
        AppRun.waitFor(result::isFinishing);
    }
}
