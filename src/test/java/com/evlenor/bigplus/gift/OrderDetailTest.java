/*
 * Opens my orders with one finished order, clicks its row and checks that the detail requests that
 * order's id and shows the store and order number. It then deletes the order through the
 * confirmation dialog, checks the posted id and reads the success toast. row finds a text and
 * climbs to the list item that holds it, so the whole row is clicked.
 */
package com.evlenor.bigplus.gift;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.ui.order.OrderActivity;
import com.evlenor.bigplus.ui.order.OrderDetailActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A row of my orders opens its detail; deleting the finished order asks, posts its id and says so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDetailTest {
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
    public void openAndDelete() throws Exception {
        server = AppRun.startServer();
        AppApplication.userData = new UserDataEntity();
        // The list answer gives status as the number 401, while the detail answer gives it as the
        // string "401".
        server.answer(ApiUrls.myOrderList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":42,\"status\":401,\"type\":\"1\","
                + "\"distributionVo\":{\"name\":\"Li\"},\"itemList\":[{\"goodsId\":7,\"goodsAlias\":\"Moon Cake\"}]}]}");
        server.answer(ApiUrls.getOrderDetail, "{\"code\":\"0001\",\"data\":{\"id\":42,\"status\":\"401\",\"type\":\"1\",\"storeName\":\"Tea House\","
                + "\"orderNo\":\"NO-42\",\"distributionVo\":{\"name\":\"Li\",\"mobile\":\"138\"},\"itemList\":[{\"goodsAlias\":\"Moon Cake\",\"goodsCount\":1}]}}");
        OrderActivity orders = AppRun.start(OrderActivity.class);
        AppRun.awaitRequest(server, ApiUrls.myOrderList);
        // The row is found by its good's alias, since the list answer has no store name.
        row(orders.getWindow().getDecorView(), "Moon Cake").performClick();
        Activity detail = AppRun.startNext();
        assertEquals(OrderDetailActivity.class, detail.getClass());
        // The detail request carries 42, the id of the clicked list row.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.getOrderDetail).body.contains("42"));
        AppRun.screenshot(detail, "job98-order-detail");
        assertTrue(AppRun.texts(detail).toString(), AppRun.shows(detail, "Tea House"));
        assertTrue(AppRun.shows(detail, "NO-42"));

        detail.findViewById(R.id.order_detail_delete).performClick();
        // The latest dialog is the delete confirmation; txtConfirm accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.delOrder).body.contains("42"));
        // settle lets the delete answer be handled before the toast is read.
        AppRun.settle();
        assertEquals("删除订单成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    }

    private static View row(View v, String text) {
        // Unlike GiftRuns.find, this check ignores visibility and matches the whole text exactly.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
