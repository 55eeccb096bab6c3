/*
 * Robolectric tests cover the tenant's electricity meter screens. These are the meter list, the
 * recharge screen that converts between kWh and money using the unit price it loads, the generic
 * cashier the recharge hands over to, and the detail screen with recharge and usage lists. Every
 * test starts from the meter list, whose row supplies the project id, contract id, row id and uuid
 * that later requests must carry. On the recharge screen the two inputs are linked through the
 * unit price. So before typing, a test marks a field as focused by calling its focus listener
 * directly.
 */
package com.evlenor.bigplus.services;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.service.AmmeterRechargeActivity;
import com.evlenor.bigplus.ui.activity.service.MyAmmeterActivity;
import com.evlenor.bigplus.ui.activity.service.OtherPaymentActivity;
import com.evlenor.bigplus.ui.activity.service.PaymentFaildActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge the meter (kWh or amount; the screen closes when no unit price loads), pay through the generic cashier; unpaid ends on the failure screen; the meter's recharge and usage tabs. */
@RunWith(RobolectricTestRunner.class)
public class ElectricityTest {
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
    public void rechargeGoesToTheCashier() throws Exception {
        // One meter row. Its projectId P1 goes into the price request, and the bill id returned by
        // the save call goes into the receipt request.
        server.answer(ApiUrls.queryRechargeList, "{\"code\":\"0001\",\"data\":[{\"id\":\"1\",\"uuid\":\"U1\",\"contractId\":\"9\",\"projectId\":\"P1\","
                + "\"houseFullName\":\"E栋505\",\"remainElectricity\":12.5}]}");
        server.answer(ApiUrls.queryCurrentMeterPrice, "{\"code\":\"0001\",\"data\":{\"unitPrice\":1.5}}");
        server.answer(ApiUrls.saveElectRecharge, "{\"code\":\"0001\",\"data\":{\"billId\":\"88\"}}");
        server.answer(ApiUrls.getReceiptVo, "{\"code\":\"0001\",\"data\":{\"billIds\":\"88\",\"billAmount\":15,\"realTotalAmount\":15,"
                + "\"payMethod\":\"BGYBH\",\"payMethodItemList\":[{\"payMethodCode\":\"12\",\"payMethodName\":\"支付宝小程序\",\"supportWay\":\"app\"}]}}");
        server.answer(ApiUrls.customerQpPay, "{\"code\":\"0001\",\"data\":{\"isZoreSuccess\":false,\"orderAmount\":\"1500\",\"orderNo\":\"N2\"}}");

        MyAmmeterActivity meters = AppRun.start(MyAmmeterActivity.class);
        AppRun.waitFor(() -> AppRun.shows(meters, "E栋505"));
        meters.findViewById(R.id.ammeter_credit_tv).performClick();
        AmmeterRechargeActivity recharge = (AmmeterRechargeActivity) AppRun.startNext();
        // The price is requested for the row's project and shown as 1.5元/度.
        assertEquals("P1", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.queryCurrentMeterPrice)).get("projectId").getAsString());
        AppRun.waitFor(() -> AppRun.shows(recharge, "1.5元/度"));

        AppRun.idle();
        // Empty fields are refused before any request is sent.
        recharge.findViewById(R.id.ammeter_recharge_payment).performClick();
        assertEquals("请填写完整信息", ServiceRun.toast());
        EditText credit = recharge.findViewById(R.id.ammeter_credit);
        // The focus call marks this field as the one being edited, so typing here drives the fee
        // field through the unit price, not the other way round.
        credit.getOnFocusChangeListener().onFocusChange(credit, true);
        // 10000 kWh is over the 9999.99 limit, so submit only toasts and no save request is sent.
        credit.setText("10000");
        AppRun.idle();
        recharge.findViewById(R.id.ammeter_recharge_payment).performClick();
        assertEquals("您好，最高充值电量为9999.99哦~", ServiceRun.toast());
        assertTrue(server.requests(ApiUrls.saveElectRecharge).isEmpty());

        EditText fee = recharge.findViewById(R.id.ammeter_feeamount);
        fee.getOnFocusChangeListener().onFocusChange(fee, true);
        // Fee to power: 16 / 1.5 = 10.666…, shown as 10.66, which is cut to two decimals, not
        // rounded to 10.67.
        fee.setText("16");
        assertEquals("10.66", credit.getText().toString());
        credit.getOnFocusChangeListener().onFocusChange(credit, true);
        // Power to fee: 10 × 1.5 = 15, shown without decimals.
        credit.setText("10");
        assertEquals("15", ((EditText) recharge.findViewById(R.id.ammeter_feeamount)).getText().toString());
        AppRun.idle();
        // The save request carries both values. The returned billId 88 is then sent as ids to
        // fetch the receipt.
        recharge.findViewById(R.id.ammeter_recharge_payment).performClick();
        StubServer.Request save = AppRun.awaitRequest(server, ApiUrls.saveElectRecharge);
        assertEquals(10, ServiceRun.body(save).get("rechargePower").getAsDouble(), 0.001);
        assertEquals(15, ServiceRun.body(save).get("feeAmount").getAsDouble(), 0.001);
        assertEquals("88", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.getReceiptVo)).get("ids").getAsString());

        // The cashier shows the recharged power as 10度.
        OtherPaymentActivity cashier = (OtherPaymentActivity) AppRun.startNext();
        assertTrue(AppRun.shows(cashier, "10度"));
        ServiceRun.pause();
        cashier.findViewById(R.id.mPayBtn).performClick();
        // receiptType is 12, the code of the one pay method offered. With isZoreSuccess false in
        // the reply, the next screen is PaymentFaildActivity.
        StubServer.Request qp = AppRun.awaitRequest(server, ApiUrls.customerQpPay);
        assertEquals("12", ServiceRun.body(qp).get("receiptType").getAsString());
        assertEquals("88", ServiceRun.body(qp).get("billIds").getAsString());
        AppRun.waitFor(() -> PaymentFaildActivity.class.getName().equals(ServiceRun.nextScreen(cashier)));
    }

    @Test
    public void rechargeClosesWhenThePriceDoesNotLoad() throws Exception {
        server.answer(ApiUrls.queryRechargeList, "{\"code\":\"0001\",\"data\":[{\"id\":\"1\",\"projectId\":\"P1\",\"houseFullName\":\"E栋505\",\"remainElectricity\":2}]}");
        // A unit price of 0 makes the recharge screen toast 电量价格获取失败！ and finish.
        server.answer(ApiUrls.queryCurrentMeterPrice, "{\"code\":\"0001\",\"data\":{\"unitPrice\":0}}");
        MyAmmeterActivity meters = AppRun.start(MyAmmeterActivity.class);
        AppRun.waitFor(() -> AppRun.shows(meters, "E栋505"));
        meters.findViewById(R.id.ammeter_credit_tv).performClick();
        Activity recharge = AppRun.startNext();
        AppRun.awaitRequest(server, ApiUrls.queryCurrentMeterPrice);
        AppRun.waitFor(() -> recharge.isFinishing() && "电量价格获取失败！".equals(ServiceRun.toast()));
    }

    @Test
    public void detailTabsListRechargesAndUsage() throws Exception {
        server.answer(ApiUrls.queryRechargeList, "{\"code\":\"0001\",\"data\":[{\"id\":\"1\",\"uuid\":\"U1\",\"contractId\":\"9\",\"houseFullName\":\"E栋505\",\"remainElectricity\":2}]}");
        // Detail rows: one recharge with source 02 and power 10, and one usage of 3.5.
        server.answer(ApiUrls.queryRechargeDetailList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"source\":\"02\",\"rechargePower\":10,\"lastUpdateDate\":\"2021-03-01\"}]}");
        server.answer(ApiUrls.queryHistoryList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"consumed\":3.5,\"time\":\"2021/03/02\"}]}");
        MyAmmeterActivity meters = AppRun.start(MyAmmeterActivity.class);
        AppRun.waitFor(() -> AppRun.shows(meters, "E栋505"));
        meters.findViewById(R.id.ammeter_detailed_tv).performClick();
        Activity detail = AppRun.startNext();
        // The recharge list is requested by the row's contract id and row id, the usage list by
        // its uuid and contract id, and both start at page 1.
        JsonObject recharges = ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.queryRechargeDetailList));
        assertEquals("9|1|1", recharges.get("contractId").getAsString() + "|" + recharges.get("rechargeId").getAsString() + "|" + recharges.get("page").getAsString());
        JsonObject usage = ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.queryHistoryList));
        assertEquals("U1|9|1", usage.get("uuid").getAsString() + "|" + usage.get("contractId").getAsString() + "|" + usage.get("page").getAsString());
        // A source 02 row is labelled 租客充值, and power is signed and shown with one decimal. The
        // dash-separated date is redrawn with slashes and a midnight time; usage times are shown
        // as sent.
        AppRun.waitFor(() -> AppRun.shows(detail, "租客充值") && AppRun.shows(detail, "+10.0") && AppRun.shows(detail, "2021/03/01 00:00:00"));
        AppRun.waitFor(() -> AppRun.shows(detail, "日常消耗") && AppRun.shows(detail, "-3.5") && AppRun.shows(detail, "2021/03/02"));
    }

    @Test
    public void typingAFeeBeforeThePriceArrivesKeepsTheScreen() throws Exception {
        server.answer(ApiUrls.queryRechargeList, "{\"code\":\"0001\",\"data\":[{\"id\":\"1\",\"projectId\":\"P1\",\"houseFullName\":\"E栋505\",\"remainElectricity\":2}]}");
        server.answer(ApiUrls.queryCurrentMeterPrice, "{\"code\":\"0001\",\"data\":{\"unitPrice\":1.5}}");
        MyAmmeterActivity meters = AppRun.start(MyAmmeterActivity.class);
        AppRun.waitFor(() -> AppRun.shows(meters, "E栋505"));
        meters.findViewById(R.id.ammeter_credit_tv).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Built by hand so the fee can be typed after create but before the rest of the lifecycle
        // runs, and before the price request is answered.
        ActivityController<AmmeterRechargeActivity> screen = Robolectric.buildActivity(AmmeterRechargeActivity.class, next).create();
        AmmeterRechargeActivity recharge = screen.get();
        EditText fee = recharge.findViewById(R.id.ammeter_feeamount);
        fee.getOnFocusChangeListener().onFocusChange(fee, true);
        // Typed while no unit price is loaded yet.
        fee.setText("16");
        screen.start().postCreate(null).resume().visible();
        AppRun.awaitRequest(server, ApiUrls.queryCurrentMeterPrice);
        AppRun.waitFor(() -> AppRun.shows(recharge, "1.5元/度"));
        // Once the price has arrived, conversion works: 15 / 1.5 gives 10.
        fee.getOnFocusChangeListener().onFocusChange(fee, true);
        fee.setText("15");
        assertEquals("10", ((EditText) recharge.findViewById(R.id.ammeter_credit)).getText().toString());
    }
}
