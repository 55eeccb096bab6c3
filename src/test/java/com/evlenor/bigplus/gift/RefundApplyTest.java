/*
 * Opens a finished order's detail directly by id, with one refund reason saved in the local
 * database beforehand. The test taps refund, submits once without a reason and checks for a toast
 * and no createRefund request. It then confirms the reason picker and submits again. Finally it
 * checks that the filed request carries the reason name and order id, reads the success toast and
 * confirms that my refunds is the next started activity.
 */
package com.evlenor.bigplus.gift;

import android.app.Activity;
import android.content.Intent;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.DatabaseHelper;
import com.evlenor.bigplus.dao.cache.GiftFlexValuesDao;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.entity.others.GiftFlexValuesEntity;
import com.evlenor.bigplus.ui.order.MyRefundActivity;
import com.evlenor.bigplus.ui.order.OrderDetailActivity;
import com.evlenor.bigplus.ui.order.RefundApplyActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From a finished order's detail, a refund needs a reason; with one it is filed and my refunds open. */
@RunWith(RobolectricTestRunner.class)
public class RefundApplyTest {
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
    public void reasonRequiredThenFiled() throws Exception {
        server = AppRun.startServer();
        AppApplication.userData = new UserDataEntity();
        // The reason is saved under superCode 82001 before the apply screen opens. Its name,
        // WrongItem, is expected in the filed request.
        GiftFlexValuesEntity reason = new GiftFlexValuesEntity();
        reason.superCode = "82001";
        reason.code = "1";
        reason.name = "WrongItem";
        new GiftFlexValuesDao(new DatabaseHelper(RuntimeEnvironment.getApplication())).createOrUpdate(reason);
        // canRefund true goes with the refund button clicked below, and the item's orderId is 42.
        server.answer(ApiUrls.getOrderDetail, "{\"code\":\"0001\",\"data\":{\"id\":42,\"status\":\"401\",\"type\":\"1\",\"canRefund\":true,"
                + "\"storeName\":\"Tea House\",\"distributionVo\":{\"name\":\"Li\",\"mobile\":\"138\"},\"itemList\":[{\"orderId\":\"42\",\"goodsAlias\":\"Moon Cake\"}]}}");
        // Started with the order_id extra directly, without going through the order list.
        Activity detail = AppRun.start(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", "42"));
        AppRun.awaitRequest(server, ApiUrls.getOrderDetail);
        detail.findViewById(R.id.order_detail_refund).performClick();
        Activity apply = AppRun.startNext();
        assertEquals(RefundApplyActivity.class, apply.getClass());

        // Submitting before a reason is chosen shows the toast and records no createRefund
        // request.
        apply.findViewById(R.id.submit).performClick();
        assertEquals("请选择退款原因", GiftRuns.toast());
        assertTrue(server.requests(ApiUrls.createRefund).isEmpty());

        apply.findViewById(R.id.refund_reason_layout).performClick();
        // textViewFinish confirms the picker with its current choice, the only saved reason. idle
        // then lets that choice reach the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        AppRun.idle();
        apply.findViewById(R.id.submit).performClick();
        StubServer.Request filed = AppRun.awaitRequest(server, ApiUrls.createRefund);
        assertTrue(filed.body, filed.body.contains("WrongItem") && filed.body.contains("42"));
        assertEquals("提交退款申请成功", GiftRuns.toast());
        // My refunds is read from the application's started activities rather than started here.
        assertEquals(MyRefundActivity.class.getName(), org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
