package com.evlenor.bigplus.gift;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.gift.SureOrderActivity;
import com.evlenor.bigplus.ui.activity.service.OtherPaymentActivity;
import com.evlenor.bigplus.ui.activity.service.SelectCouponActivity;
import com.evlenor.bigplus.ui.order.CompleteActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order screen (default delivery window, a coupon picked in the chooser) places the order for the chosen SKU and address; the cashier pays it on the Alipay page; paid again and answered as paid, it ends on the completion screen with amount and address. */
@RunWith(RobolectricTestRunner.class)
public class OrderGoodsTest {
    /**
     * Started in the test; may be null in tearDown if the test fails first.
     */
    private StubServer server;

    @After
    public void tearDown() {
        AppApplication.userData = null;
        if (server != null) server.stop();
    }

    @Test
    public void orderNeedsTimeThenPays() throws Exception {
        server = AppRun.startServer();
        server.answer(ApiUrls.wxSelAddress, SpecPickTest.ADDRESS);
        // couponNum 1 is the available count the order screen shows as "1张可用".
        server.answer(ApiUrls.enabledCardMoney, "{\"code\":\"0001\",\"data\":{\"couponNum\":1}}");
        // The one card has a fixed amount of 10. Its deductibles value x001 is expected back in
        // the coupon request.
        server.answer(ApiUrls.enabledCards, "{\"code\":\"0001\",\"data\":[{\"id\":5,\"cardNo\":\"C5\",\"activated\":1,\"isProjectUse\":\"1\","
                + "\"isRepeat\":true,\"isFixedAmount\":true,\"amount\":10,\"deductibles\":\"x001\"}]}");
        // payAmount 88 is the amount the completion screen shows at the end.
        server.answer(ApiUrls.addOrder, "{\"code\":\"0001\",\"data\":{\"id\":\"O1\",\"totalAmount\":\"88\",\"saleAmount\":\"0\",\"payAmount\":\"88\"}}");
        Activity spec = SpecPickTest.openSpec(server);
        GiftRuns.click(spec, "Large");
        spec.findViewById(R.id.confirm_tv).performClick();
        // The address request arrives before the order screen is taken from the started
        // activities.
        AppRun.awaitRequest(server, ApiUrls.wxSelAddress);
        Activity order = AppRun.startNext();
        assertEquals(SureOrderActivity.class, order.getClass());
        assertTrue(AppRun.texts(order).toString(), AppRun.shows(order, "Room 1"));
        assertTrue(AppRun.shows(order, "1张可用"));

        order.findViewById(R.id.coupon_lay).performClick();
        Activity coupons = AppRun.startNext();
        assertEquals(SelectCouponActivity.class, coupons.getClass());
        StubServer.Request asked = AppRun.awaitRequest(server, ApiUrls.enabledCards);
        assertTrue(asked.body, asked.body.contains("x001") && asked.body.contains("P7"));
        // Climbs from the choice icon to the coupon's row, which holds the click listener.
        View row = coupons.findViewById(R.id.img_chice_icon);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        coupons.findViewById(R.id.bt_confirm).performClick();
        // Robolectric does not deliver results between activities, so the coupon screen's result
        // is passed back to the order screen against the intent it started.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertTrue(AppRun.texts(order).toString(), AppRun.shows(order, "已选1张 10.00元"));
        // The 88 price less the 10 coupon gives 78.00.
        assertTrue(AppRun.shows(order, "¥78.00"));

        order.findViewById(R.id.buy_bt).performClick();
        StubServer.Request placed = AppRun.awaitRequest(server, ApiUrls.addOrder);
        // The payload carries the SKU, the address phone and the discounted 78.0.
        assertTrue(placed.body, placed.body.contains("SG1") && placed.body.contains("13800000000") && placed.body.contains("78.0"));
        // The cashier is not started on its own. Its intent is read here and started by hand below
        // with the same extras.
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OtherPaymentActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(3, cashier.getIntExtra("pay_type", 0));
        assertEquals("O1", cashier.getStringExtra("gift_order_id"));

        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "alipay";
        alipay.activityInfo.name = "Pay";
        shadowOf(order.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        // isZoreSuccess false with a payUrl sends the flow to a page that receives the URL as the
        // alipay_url extra.
        server.answer(ApiUrls.qpPay, "{\"code\":\"0001\",\"data\":{\"isZoreSuccess\":false,\"payUrl\":\"http://127.0.0.1/pay\"}}");
        Activity pay = AppRun.start(OtherPaymentActivity.class, cashier);
        pay.findViewById(R.id.mPayBtn).performClick();
        StubServer.Request paid = AppRun.awaitRequest(server, ApiUrls.qpPay);
        // The pay request carries the order id O1 from the addOrder answer, together with "05".
        assertTrue(paid.body, paid.body.contains("O1") && paid.body.contains("05"));
        assertEquals("http://127.0.0.1/pay", AppRun.startNext().getIntent().getStringExtra("alipay_url"));

        // This answer replaces the first one for qpPay: isZoreSuccess true with no payUrl leads to
        // the completion screen.
        server.answer(ApiUrls.qpPay, "{\"code\":\"0001\",\"data\":{\"isZoreSuccess\":true}}");
        AppRun.start(OtherPaymentActivity.class, cashier).findViewById(R.id.mPayBtn).performClick();
        // The wait is for the second qpPay request; settle then lets its answer be handled before
        // the next activity is read.
        AppRun.waitFor(() -> server.requests(ApiUrls.qpPay).size() == 2);
        AppRun.settle();
        Activity done = AppRun.startNext();
        assertEquals(CompleteActivity.class, done.getClass());
        // The completion screen shows 88, the payAmount from the addOrder answer, not the
        // discounted 78.
        assertTrue(AppRun.texts(done).toString(), AppRun.shows(done, "¥88") && AppRun.shows(done, "Wuhan Room 1"));
    }
}
