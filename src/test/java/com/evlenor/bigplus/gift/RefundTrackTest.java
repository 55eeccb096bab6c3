/*
 * Drives the refund flow under Robolectric against a stub server. The orders screen's title-right
 * button opens the refund list, a row opens the refund detail, and the detail's express dialog is
 * checked field by field before its save request goes out. Stub answers are registered before any
 * screen starts, so each request made on launch finds its response. tearDown clears the shared
 * user data and stops the server so the next test starts clean.
 */
package com.evlenor.bigplus.gift;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.ui.order.MyRefundActivity;
import com.evlenor.bigplus.ui.order.OrderActivity;
import com.evlenor.bigplus.ui.order.RefundDetailActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders' "refunds" lists refunds; a refund's detail takes the return courier and number, both required. */
@RunWith(RobolectricTestRunner.class)
public class RefundTrackTest {
    private StubServer server;

    @After
    public void tearDown() {
        // userData is static and shared across tests, so setting it back to null keeps this test's
        // user from leaking into the next one.
        AppApplication.userData = null;
        // server stays null if the test failed before startServer, hence the guard.
        if (server != null) server.stop();
    }

    @Test
    public void trackAndEnterExpress() throws Exception {
        server = AppRun.startServer();
        // The user is set before any screen starts, so the screens see a non-null user from their
        // first request.
        AppApplication.userData = new UserDataEntity();
        server.answer(ApiUrls.myRefundList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":\"R1\",\"storeName\":\"Tea House\",\"paidAmount\":\"88\"}]}");
        server.answer(ApiUrls.queryRefundInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"R1\",\"refundNo\":\"RF-1\",\"returnGoods\":1,\"storeName\":\"Tea House\"}}");
        OrderActivity orders = AppRun.start(OrderActivity.class);
        orders.findViewById(R.id.tv_title_right).performClick();
        Activity refunds = AppRun.startNext();
        assertEquals(MyRefundActivity.class, refunds.getClass());
        // Waiting for the list request gives the row with the store name time to be bound before
        // it is clicked.
        AppRun.awaitRequest(server, ApiUrls.myRefundList);
        GiftRuns.click(refunds, "Tea House");
        Activity detail = AppRun.startNext();
        assertEquals(RefundDetailActivity.class, detail.getClass());
        // The detail request must carry the refund id R1 from the clicked list row.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.queryRefundInfo).body.contains("R1"));
        assertTrue(AppRun.texts(detail).toString(), AppRun.shows(detail, "RF-1"));

        detail.findViewById(R.id.refund_detail_express).performClick();
        Dialog express = ShadowDialog.getLatestDialog();
        // Submitting with both fields blank gives the company prompt first, so the company is
        // checked before the number.
        express.findViewById(R.id.dialog_submit).performClick();
        assertEquals("请输入公司名称", GiftRuns.toast());
        ((TextView) express.findViewById(R.id.et_company)).setText("SF");
        express.findViewById(R.id.dialog_submit).performClick();
        assertEquals("请输入快递单号", GiftRuns.toast());
        assertTrue("the dialog stays open with the typed company", express.isShowing());
        // No saveExpress request exists after two refused submits, so both checks run before any
        // network call.
        assertTrue(server.requests(ApiUrls.saveExpress).isEmpty());
        ((TextView) express.findViewById(R.id.et_express_no)).setText("SF123");
        express.findViewById(R.id.dialog_submit).performClick();
        StubServer.Request saved = AppRun.awaitRequest(server, ApiUrls.saveExpress);
        // The saved body must hold both the refund id from the detail and the typed number; the
        // body is the failure message.
        assertTrue(saved.body, saved.body.contains("R1") && saved.body.contains("SF123"));
        assertEquals("填写单号成功", GiftRuns.toast());
        // A successful save closes the dialog.
        assertTrue(!express.isShowing());
    }
}
