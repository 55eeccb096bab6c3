/*
 * Tests for asking for a delivery of stored goods from an ongoing order. OrderDetailActivity opens
 * ApplyDistributionActivity, a confirm dialog gates the submit, and CompleteActivity shows the
 * answer. A fresh UserDataEntity stands in for the logged-in user. It is a static field, so
 * tearDown clears it and it cannot leak into other tests. The second test drops the delivery info
 * from the order and checks that submitting stops with a toast and sends no request.
 */
package com.evlenor.bigplus.gift;

import android.app.Activity;
import android.content.Intent;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.ui.order.ApplyDistributionActivity;
import com.evlenor.bigplus.ui.order.CompleteActivity;
import com.evlenor.bigplus.ui.order.OrderDetailActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An ongoing order's detail requests a delivery of stored goods (after a confirm); the completion screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppApplication.userData = null;
        if (server != null) server.stop();
    }

    @Test
    public void requestDeliveryThenComplete() throws Exception {
        server = AppRun.startServer();
        AppApplication.userData = new UserDataEntity();
        // The order carries a distributionVo with name, mobile, project and address, plus one item
        // of 5 "Rice". The apply and completion screens show these values.
        server.answer(ApiUrls.getOrderDetail, "{\"code\":\"0001\",\"data\":{\"id\":42,\"status\":\"301\",\"type\":\"2\",\"count\":5,\"distributionCount\":1,\"distributionList\":[],"
                + "\"storeName\":\"Tea House\",\"distributionVo\":{\"name\":\"Li\",\"mobile\":\"138\",\"projectAlias\":\"Sunny Garden\",\"recieptAddr\":\"Room1\","
                + "\"distributionNumber\":1},\"itemList\":[{\"orderId\":\"42\",\"goodsName\":\"Rice\",\"goodsCount\":5}]}}");
        server.answer(ApiUrls.addDistribution, "{\"code\":\"0001\",\"data\":{\"distributionNo\":\"DN-7\"}}");
        Activity detail = AppRun.start(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", "42"));
        AppRun.awaitRequest(server, ApiUrls.getOrderDetail);
        // The delivery button on the order detail opens the apply screen.
        detail.findViewById(R.id.order_detail_dist).performClick();
        Activity apply = AppRun.startNext();
        assertEquals(ApplyDistributionActivity.class, apply.getClass());
        // The apply screen fetches the order detail again for itself, so a second request is
        // awaited before its text is checked.
        AppRun.waitFor(() -> server.requests(ApiUrls.getOrderDetail).size() >= 2);
        AppRun.settle();
        assertTrue(AppRun.texts(apply).toString(), AppRun.shows(apply, "Rice"));

        apply.findViewById(R.id.apply_dist_commit).performClick();
        // The request is sent only after the confirm dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        StubServer.Request asked = AppRun.awaitRequest(server, ApiUrls.addDistribution);
        // The body is checked for form-style pairs. It carries goodsCount=1, even though the item
        // lists 5 goods.
        assertTrue(asked.body, asked.body.contains("orderId=42") && asked.body.contains("goodsCount=1"));
        Activity done = AppRun.startNext();
        assertEquals(CompleteActivity.class, done.getClass());
        AppRun.settle();
        assertTrue(AppRun.texts(done).toString(), AppRun.shows(done, "DN-7"));
        // Name and mobile are shown joined with no separator, as "Li" plus "138".
        assertTrue(AppRun.shows(done, "Li138"));
        assertTrue(AppRun.shows(done, "Sunny Garden"));
    }

    @Test
    public void submitWithoutDeliveryInfoAsksForAddress() throws Exception {
        server = AppRun.startServer();
        AppApplication.userData = new UserDataEntity();
        // The same order without a distributionVo, so there is no delivery address to submit.
        server.answer(ApiUrls.getOrderDetail, "{\"code\":\"0001\",\"data\":{\"id\":42,\"status\":\"301\",\"type\":\"2\",\"count\":5,\"distributionCount\":1,\"distributionList\":[],"
                + "\"storeName\":\"Tea House\",\"itemList\":[{\"orderId\":\"42\",\"goodsName\":\"Rice\",\"goodsCount\":5}]}}");
        // Started straight on the apply screen with the "order_id_dist" extra, skipping the order
        // detail.
        Activity apply = AppRun.start(ApplyDistributionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyDistributionActivity.class).putExtra("order_id_dist", "42"));
        AppRun.awaitRequest(server, ApiUrls.getOrderDetail);
        AppRun.waitFor(() -> AppRun.shows(apply, "Rice"));

        apply.findViewById(R.id.apply_dist_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        // Even after the dialog is confirmed, a missing address only toasts, and no
        // addDistribution request is sent.
        assertEquals("请选择配送地址", GiftRuns.toast());
        assertTrue(server.requests(ApiUrls.addDistribution).isEmpty());
    }
}
