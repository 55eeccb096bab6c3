/*
 * Drives the add-visitor form and its QR-code screen against a stub server primed per test. Field
 * checks are exercised by typing values straight into the views and reading the toast after each
 * submit. A valid invite is built through the form's picker dialogs, and the test then follows its
 * saveInvite body to the QR screen, whose save and share actions are checked with storage
 * permissions granted.
 */
package com.evlenor.bigplus.services;

import android.Manifest;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.activity.mine.AddVisitorsActivity;
import com.evlenor.bigplus.ui.activity.mine.AddVisitorsQrCodeActivity;
import com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog;
import com.evlenor.bigpluslib.widget.PickerView;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The visitor form checks name, gender, phone, house, both times and a leave time not yet past before anything is sent; a valid invite gives its QR code, saved as an image and shared. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {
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
    public void inviteFormChecksItsFieldsInOrder() throws Exception {
        AddVisitorsActivity add = AppRun.start(AddVisitorsActivity.class);
        AppRun.awaitRequest(server, "/crm/wxcontract/contract/getActiveContractList");
        // Pairs with steps: fields[i] receives steps[i][0] before submit i, and 0 means submit
        // with nothing typed. Each toast then names the next missing or invalid field, for example
        // "王" alone is rejected as not a real name.
        int[] fields = {0, R.id.et_name, R.id.et_name, R.id.tv_sex, R.id.cet_phonenumber, R.id.cet_phonenumber, R.id.tv_house_num, R.id.tv_visitor_time};
        String[][] steps = {{"", "请输入姓名"}, {"王", "请输入真实的姓名！"}, {"王五", "请选择性别"}, {"男", "请输入手机号码"},
                {"123", "手机号格式不正确"}, {"13800000000", "请选择物业房号"}, {"F栋606", "请选择来访时间"}, {"2030-01-01 10:00", "请选择离开时间"}};
        for (int i = 0; i < steps.length; i++) {
            if (fields[i] != 0) ((TextView) add.findViewById(fields[i])).setText(steps[i][0]);
            AppRun.idle();
            add.findViewById(R.id.bt_sure).performClick();
            assertEquals(steps[i][1], ServiceRun.toast());
        }
        ((TextView) add.findViewById(R.id.tv_go_time)).setText("2030-01-01 12:00");
        // Even with both times typed, this submit must be refused with the leave-time message, and
        // saveInvite must never be called.
        ServiceRun.pause();
        add.findViewById(R.id.bt_sure).performClick();
        assertEquals("离开时间不能早于当前时间", ServiceRun.toast());
        assertTrue(server.requests("/crm/wxAccess/control/saveInvite").isEmpty());
    }

    @Test
    public void validInviteShowsItsQrCode() throws Exception {
        // One active contract, so the house picker's only entry is F栋606 with entrustId 66.
        server.answer("/crm/wxcontract/contract/getActiveContractList", "{\"code\":\"0001\",\"data\":[{\"houseFullName\":\"F栋606\",\"entrustId\":66}]}");
        // startDate and endDate are epoch milliseconds exactly one hour apart, 3,600,000 ms.
        server.answer("/crm/wxAccess/control/saveInvite", "{\"code\":\"0001\",\"data\":{\"visitorCode\":\"V123\",\"houseFullName\":\"F栋606\","
                + "\"startDate\":\"1900000000000\",\"endDate\":\"1900003600000\"}}");
        AddVisitorsActivity add = AppRun.start(AddVisitorsActivity.class);
        AppRun.awaitRequest(server, "/crm/wxcontract/contract/getActiveContractList");
        AppRun.settle();
        ((TextView) add.findViewById(R.id.et_name)).setText("王五");
        ((TextView) add.findViewById(R.id.cet_phonenumber)).setText("13800000000");
        // Each picker dialog is confirmed with its default choice. For the leave time, the last
        // day in the list is selected first so that it falls after the visit time.
        for (int id : new int[]{R.id.tv_sex, R.id.tv_house_num, R.id.tv_visitor_time, R.id.tv_go_time}) {
            add.findViewById(id).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (id == R.id.tv_go_time) {
                PickerView day = dialog.findViewById(R.id.pickerViewDay);
                List<String> days = day.getData();
                ((ChoiceTimeDialog) dialog).onSelected(day, days.get(days.size() - 1));
            }
            dialog.findViewById(R.id.textViewFinish).performClick();
        }
        add.findViewById(R.id.bt_sure).performClick();
        com.google.gson.JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, "/crm/wxAccess/control/saveInvite"));
        // Confirming the sex dialog unchanged yields "女", sent as gender "1"; the house comes back
        // with its entrustId 66.
        assertEquals("女|王五|1|13800000000|F栋606|66", ((TextView) add.findViewById(R.id.tv_sex)).getText() + "|" + sent.get("visitor").getAsString() + "|" + sent.get("gender").getAsString() + "|"
                + sent.get("mobile").getAsString() + "|" + sent.get("houseFullName").getAsString() + "|" + sent.get("entrustId").getAsString());
        AppRun.waitFor(add::isFinishing);
        android.app.Activity qr = AppRun.startNext();
        assertTrue(AppRun.shows(qr, "F栋606"));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_QR)).getDrawable());
        // Saving the image needs storage access, granted only now that the QR screen is open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qr.findViewById(R.id.tv_save_image).performClick();
        // The first save completes after the clock is advanced 200 ms; the second one reports at
        // once.
        AppRun.advance(200);
        assertEquals("the first save is reported once it has run", "保存图片成功", ServiceRun.toast());
        qr.findViewById(R.id.tv_save_image).performClick();
        assertEquals("保存图片成功", ServiceRun.toast());
        // The first broadcast's data path must contain the house name under homePlus.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getData().getPath().contains("/homePlus/F栋606"));
    }

    @Test
    public void aFirstShareSavesTheCodeThenOpensTheShareSheet() throws Exception {
        // Starts the QR screen directly with the extras the invite flow would pass.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), AddVisitorsQrCodeActivity.class)
                .putExtra("visitorCode", "V123").putExtra("houseFullName", "F栋606")
                .putExtra("startDate", "1900000000000").putExtra("endDate", "1900003600000");
        AddVisitorsQrCodeActivity qr = AppRun.start(AddVisitorsQrCodeActivity.class, intent);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qr.findViewById(R.id.tv_share).performClick();
        AppRun.advance(200);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A single tap on share saves the code and must leave the share sheet open with its WeChat
        // button.
        assertTrue("the share sheet opens on the first tap", sheet != null && sheet.isShowing() && sheet.findViewById(R.id.btn_wechat) != null);
    }
}
