/*
 * Test of the address editor reached from the order screen. The spec picker from SpecPickTest
 * leads to the order screen, and tapping its address opens EditeAddressActivity. Phone, receiver
 * name and detail are checked in that order, and each empty field toasts without saving. With all
 * three filled, the address is posted, and the editor finishes with result code 2001.
 */
package com.evlenor.bigplus.gift;

import android.app.Activity;
import android.widget.TextView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.gift.EditeAddressActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order screen's address editor checks phone, name and detail, then saves the address and hands it back. */
@RunWith(RobolectricTestRunner.class)
public class EditAddressTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppApplication.userData = null;
        if (server != null) server.stop();
    }

    @Test
    public void checksThenSaves() throws Exception {
        server = AppRun.startServer();
        server.answer(ApiUrls.wxSelAddress, SpecPickTest.ADDRESS);
        // The save answer is the shared ADDRESS fixture with "Room 1" replaced by "Room9",
        // matching the detail typed later.
        server.answer(ApiUrls.addAddress, SpecPickTest.ADDRESS.replace("Room 1", "Room9"));
        Activity spec = SpecPickTest.openSpec(server);
        // Picking the "Large" spec and confirming makes the order screen fetch the current
        // address, which is awaited before the order screen is started.
        GiftRuns.click(spec, "Large");
        spec.findViewById(R.id.confirm_tv).performClick();
        AppRun.awaitRequest(server, ApiUrls.wxSelAddress);
        Activity order = AppRun.startNext();
        order.findViewById(R.id.adress_editvalue).performClick();
        Activity editor = AppRun.startNext();
        assertEquals(EditeAddressActivity.class, editor.getClass());
        AppRun.settle();

        TextView phone = editor.findViewById(R.id.telephoneedit);
        TextView name = editor.findViewById(R.id.editeaddress_name);
        TextView detail = editor.findViewById(R.id.address_detail_edite);
        // Fields are emptied one at a time in check order. Each step fills the field checked
        // before it, so every toast comes from the next check.
        phone.setText("");
        editor.findViewById(R.id.login_btn).performClick();
        assertEquals("请输入手机号", GiftRuns.toast());
        phone.setText("13900000000");
        name.setText("");
        editor.findViewById(R.id.login_btn).performClick();
        assertEquals("请输入收货人姓名", GiftRuns.toast());
        name.setText("Wang");
        detail.setText("");
        editor.findViewById(R.id.login_btn).performClick();
        assertEquals("请输入详细地址", GiftRuns.toast());
        // No save request goes out while any of the three fields is empty.
        assertTrue(server.requests(ApiUrls.addAddress).isEmpty());

        detail.setText("Room9");
        editor.findViewById(R.id.login_btn).performClick();
        StubServer.Request saved = AppRun.awaitRequest(server, ApiUrls.addAddress);
        assertTrue(saved.body, saved.body.contains("13900000000") && saved.body.contains("Room9"));
        assertTrue(editor.isFinishing());
        // Result code 2001 is what hands the saved address back to the order screen.
        assertEquals(2001, shadowOf(editor).getResultCode());
    }
}
