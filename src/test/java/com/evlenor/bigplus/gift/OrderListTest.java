/*
 * Opens my orders with one order and checks that the list request carries paging and that the row
 * shows its good and store. It then clicks the row's cancel button, confirms in the dialog and
 * checks that the cancel request carries the order id.
 */
package com.evlenor.bigplus.gift;

import android.app.Dialog;
import android.view.View;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.ui.order.OrderActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** My orders lists the orders of the "all" tab; cancelling one asks, then posts its id. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderListTest {
    /**
     * Started in the test; may be null in tearDown if the test fails first.
     */
    private StubServer server;

    @After
    public void tearDown() {
        // Resets the static user set in the test.
        AppApplication.userData = null;
        if (server != null) server.stop();
    }

    @Test
    public void listAndCancel() throws Exception {
        server = AppRun.startServer();
        AppApplication.userData = new UserDataEntity();
        // With status 201, this row shows a cancel button, as the visibility check below expects.
        server.answer(ApiUrls.myOrderList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":42,\"status\":201,\"type\":\"1\","
                + "\"storeName\":\"Tea House\",\"payAmount\":88,\"distributionVo\":{\"name\":\"Li\",\"mobile\":\"138\"},"
                + "\"itemList\":[{\"goodsId\":7,\"goodsAlias\":\"Moon Cake\",\"goodsAmount\":88}]}]}");
        OrderActivity orders = AppRun.start(OrderActivity.class);
        StubServer.Request list = AppRun.awaitRequest(server, ApiUrls.myOrderList);
        // The list request body must include a page field.
        assertTrue(list.body, list.body.contains("page"));
        AppRun.screenshot(orders, "job97-orders");
        assertTrue(AppRun.texts(orders).toString(), AppRun.shows(orders, "Moon Cake"));
        assertTrue(AppRun.shows(orders, "Tea House"));

        // findViewById returns the first cancel button in the window, and the answer has a single
        // row.
        View cancel = orders.findViewById(R.id.order_cancel);
        assertTrue(cancel.getVisibility() == View.VISIBLE);
        cancel.performClick();
        // The latest dialog is the cancel confirmation, opened by the click above.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.txtConfirm).performClick();
        StubServer.Request cancelled = AppRun.awaitRequest(server, ApiUrls.cancelOrder);
        assertTrue(cancelled.body, cancelled.body.contains("42"));
    }
}
