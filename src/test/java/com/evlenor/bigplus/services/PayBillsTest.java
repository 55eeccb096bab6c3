package com.evlenor.bigplus.services;

import android.widget.EditText;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.service.ConfirmPaymentActivity;
import com.evlenor.bigplus.ui.activity.service.PayBillsActivity;
import com.evlenor.bigplus.ui.activity.service.PaymentFaildActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 69: pay a bill; the stand-in payment answers unpaid, so the failure screen follows. */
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
        server.answer(ApiUrls.queryWxBillVoByPage, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":31,\"houseFullName\":\"A栋101\","
                + "\"billStatus\":\"1\",\"totalAmount\":1200,\"receiptAmount\":200,\"billCode\":\"B31\"}]}");
        server.answer(ApiUrls.getReceiptVo, "{\"code\":\"0001\",\"data\":{\"billIds\":\"31\",\"receiptCode\":\"R31\",\"billAmount\":1200,"
                + "\"receiptedAmount\":200,\"payMethod\":\"BGYBH\",\"payMethodItemList\":[{\"payMethodCode\":\"12\",\"payMethodName\":\"支付宝小程序\",\"supportWay\":\"app\"}]}}");
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"appBillListBanner\":[]}}");
        server.answer(ApiUrls.customerQpPay, "{\"code\":\"0001\",\"data\":{\"isZoreSuccess\":false,\"orderAmount\":\"1000\",\"orderNo\":\"N1\"}}");

        PayBillsActivity bills = AppRun.start(PayBillsActivity.class);
        StubServer.Request list = AppRun.awaitRequest(server, ApiUrls.queryWxBillVoByPage);
        assertEquals("5", ServiceRun.body(list).get("userId").getAsString());
        assertEquals(1, ServiceRun.body(list).get("page").getAsInt());
        AppRun.waitFor(() -> AppRun.shows(bills, "A栋101") && AppRun.shows(bills, "￥1000.00"));

        bills.findViewById(R.id.btn_pay).performClick();
        assertEquals("31", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.getReceiptVo)).get("ids").getAsString());
        ConfirmPaymentActivity pay = (ConfirmPaymentActivity) AppRun.startNext();
        EditText amount = pay.findViewById(R.id.et_payment_amount);
        assertEquals("1000.00", amount.getText().toString());

        String[][] checks = {{"", "请输入支付金额"}, {"12.345", "小数点后两位"}, {"12a", "数字和小数点以外"}, {"0", "必须大于0"}, {"1000.01", "大于需要支付金额"}};
        for (String[] check : checks) {
            amount.setText(check[0]);
            ServiceRun.pause();
            pay.findViewById(R.id.pay_btn).performClick();
            AppRun.idle();
            assertTrue(check[0] + " -> " + ServiceRun.toast(), ServiceRun.toast().contains(check[1]));
        }
        assertTrue(server.requests(ApiUrls.customerQpPay).isEmpty());

        amount.setText("1000");
        ServiceRun.pause();
        pay.findViewById(R.id.pay_btn).performClick();
        StubServer.Request qp = AppRun.awaitRequest(server, ApiUrls.customerQpPay);
        assertEquals("1000", ServiceRun.body(qp).get("receiptAmount").getAsString());
        assertEquals("12", ServiceRun.body(qp).get("receiptType").getAsString());
        assertEquals("31", ServiceRun.body(qp).get("billIds").getAsString());
        AppRun.waitFor(() -> PaymentFaildActivity.class.getName().equals(ServiceRun.nextScreen(pay)));
    }
}
