/*
 * Exercises the repair and complaint forms and the repair-order list under Robolectric, each test
 * with its own stub server. Each test registers JSON answers, drives taps, then awaits the
 * outgoing request and checks its body, the toast or the next activity. Two helpers carry the
 * shared steps. photo grants permissions, takes a camera picture through a grid's add tile and
 * returns a one-byte file as the camera result. chooseHouse goes through the house picker and
 * delivers its result intent back to the form. Tests that submit with a photo expect the
 * file-upload request first, then a save body that contains the uploaded path.
 */
package com.evlenor.bigplus.services;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.service.ChoicePropertyNameActivity;
import com.evlenor.bigplus.ui.activity.service.IWantComplaintActivity;
import com.evlenor.bigplus.ui.activity.service.IWantRepairActivity;
import com.evlenor.bigplus.ui.activity.service.OnLineRepairActivity;
import com.evlenor.bigplus.ui.activity.service.RepairOrderDetailsActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A repair order needs a contract and a type and is then submitted for the house chosen with a service time and a photo; so is a complaint with a photo; an unsolved repair is re-opened with a photo and a resolved one rated; a listed order shows its details and can be cancelled. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {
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
    public void repairNeedsAContractAndARepairType() throws Exception {
        // Before any contract answer is registered, the repair screen must finish after its
        // contract request, showing the cannot-report toast.
        IWantRepairActivity none = AppRun.start(IWantRepairActivity.class);
        AppRun.awaitRequest(server, ApiUrls.newContractList);
        AppRun.waitFor(none::isFinishing);
        assertEquals("暂不能报修", ServiceRun.toast());

        // Two rented contracts. The form first shows contract 9 with its tenant, and chooseHouse
        // switches it to 10, which is why the saved leaseContractId is 10.
        server.answer(ApiUrls.newContractList, "{\"code\":\"0001\",\"rows\":[{\"id\":9,\"status\":\"2\",\"rentType\":\"1\",\"houseFullName\":\"C栋303\","
                + "\"tenantName\":\"张三\",\"mobileNum\":\"13800000000\"},{\"id\":10,\"status\":\"2\",\"rentType\":\"1\",\"houseFullName\":\"D栋404\"}]}");
        IWantRepairActivity repair = AppRun.start(IWantRepairActivity.class);
        AppRun.waitFor(() -> AppRun.shows(repair, "C栋303") && AppRun.shows(repair, "张三"));
        chooseHouse(repair);
        // Submitting without a repair type is rejected locally: the test expects the type prompt
        // toast and no save request at all.
        repair.findViewById(R.id.mSubmitbtn).performClick();
        AppRun.settle();
        assertEquals("请选择报修类型！", ServiceRun.toast());
        assertTrue(server.requests(ApiUrls.saveOrUpdateRepairOrder).isEmpty());

        // A one-branch type tree. Picking it must yield firstItemCode SD, secondItemCode SG, type
        // 3 from the child, and repairItems with both names joined by a hyphen, "水电-水管".
        server.answer(ApiUrls.queryAllTandemItemList, "{\"code\":\"0001\",\"data\":[{\"id\":\"1\",\"typeCode\":\"SD\",\"typeName\":\"水电\","
                + "\"childrenList\":[{\"id\":\"2\",\"typeCode\":\"SG\",\"type\":\"3\",\"typeName\":\"水管\",\"childrenList\":[]}]}]}");
        repair.findViewById(R.id.ll_type).performClick();
        // The tree arrives asynchronously, so the test waits for the picker's confirm view, found
        // by its "submit" tag anywhere in the window.
        AppRun.waitFor(() -> repair.getWindow().getDecorView().findViewWithTag("submit") != null);
        repair.getWindow().getDecorView().findViewWithTag("submit").performClick();
        ((android.widget.TextView) repair.findViewById(R.id.m_ET_Other_reason)).setText("水管漏水");
        // Finishing the time dialog without touching it accepts its default time.
        repair.findViewById(R.id.ll_service_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        server.answer(ApiUrls.fileUpload, "{\"code\":\"0001\",\"data\":\"repair/p2.png\"}");
        photo(repair, repair.findViewById(R.id.recyclerview), R.id.btn_add);
        repair.findViewById(R.id.mSubmitbtn).performClick();
        AppRun.awaitRequest(server, ApiUrls.fileUpload);
        com.google.gson.JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.saveOrUpdateRepairOrder));
        // The shown time must equal startDate's first 16 characters with dashes turned into
        // slashes. For example, "yyyy-MM-dd HH:mm:ss" becomes "yyyy/MM/dd HH:mm".
        assertEquals(((android.widget.TextView) repair.findViewById(R.id.m_TV_Service_time)).getText().toString(), sent.get("startDate").getAsString().substring(0, 16).replace('-', '/'));
        assertTrue(sent.get("repairAttachments").toString().contains("repair/p2.png"));
        assertEquals("10|SD|SG|3|水电-水管|水管漏水", sent.get("leaseContractId").getAsString() + "|" + sent.get("firstItemCode").getAsString() + "|"
                + sent.get("secondItemCode").getAsString() + "|" + sent.get("type").getAsString() + "|" + sent.get("repairItems").getAsString() + "|" + sent.get("remark").getAsString());
        AppRun.waitFor(repair::isFinishing);
        assertEquals("报修提交成功", ServiceRun.toast());
    }

    @Test
    public void aServiceTimeBackInThisYearIsNotBeforeNow() throws Exception {
        server.answer(ApiUrls.newContractList, "{\"code\":\"0001\",\"rows\":[{\"id\":9,\"status\":\"2\",\"rentType\":\"1\",\"houseFullName\":\"C栋303\"}]}");
        IWantRepairActivity repair = AppRun.start(IWantRepairActivity.class);
        AppRun.waitFor(() -> AppRun.shows(repair, "C栋303"));
        repair.findViewById(R.id.ll_service_time).performClick();
        com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog time = (com.evlenor.bigpluslib.widget.dialog.ChoiceTimeDialog) ShadowDialog.getLatestDialog();
        // The year is moved to next year, then January is picked, then the year is moved back,
        // which can leave a month already past this year. The dialog must not produce a time
        // before now.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        // onSelected is called directly with the picker view and the label text, as the picker's
        // own callback would be.
        time.onSelected(time.findViewById(R.id.pickerViewYear), (year + 1) + "年");
        time.onSelected(time.findViewById(R.id.pickerViewMonth), "1月");
        time.onSelected(time.findViewById(R.id.pickerViewYear), year + "年");
        time.findViewById(R.id.textViewFinish).performClick();
        String shown = ((android.widget.TextView) repair.findViewById(R.id.m_TV_Service_time)).getText().toString();
        // One minute of slack allows for the minute-level display and the time the test takes.
        assertTrue(shown, !new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").parse(shown).before(new java.util.Date(System.currentTimeMillis() - 60_000)));
    }

    @Test
    public void complaintNeedsAContract() throws Exception {
        IWantComplaintActivity complaint = AppRun.start(IWantComplaintActivity.class);
        AppRun.awaitRequest(server, ApiUrls.newContractList);
        AppRun.waitFor(complaint::isFinishing);
        // With no contracts, the complaint screen finishes with the cannot-complain toast.
        assertEquals("暂不能投诉", ServiceRun.toast());

        server.answer(ApiUrls.newContractList, "{\"code\":\"0001\",\"rows\":[{\"id\":9,\"status\":\"2\",\"rentType\":\"1\",\"houseFullName\":\"C栋303\","
                + "\"tenantName\":\"张三\",\"mobileNum\":\"13800000000\"},{\"id\":10,\"status\":\"2\",\"rentType\":\"1\",\"houseFullName\":\"D栋404\"}]}");
        // The complaint types come from the flex-value reply under the code key. Its single entry
        // must appear by name, and its code 2 is sent as type.
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1008932\":[{\"code\":\"2\",\"name\":\"噪音\"}]}}");
        IWantComplaintActivity filled = AppRun.start(IWantComplaintActivity.class);
        AppRun.waitFor(() -> AppRun.shows(filled, "C栋303") && AppRun.shows(filled, "噪音"));
        chooseHouse(filled);
        ((android.widget.TextView) filled.findViewById(R.id.m_ET_content)).setText("楼上太吵");
        server.answer(ApiUrls.fileUpload, "{\"code\":\"0001\",\"data\":\"complaint/p3.png\"}");
        photo(filled, filled.findViewById(R.id.recyclerview), R.id.btn_add);
        filled.findViewById(R.id.mSubmitbtn).performClick();
        AppRun.awaitRequest(server, ApiUrls.fileUpload);
        com.google.gson.JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.submitComplaint));
        assertTrue(sent.get("pictures").toString().contains("complaint/p3.png"));
        // personName stays 张三 from contract 9 even though the chosen house sets leaseContractId to
        // 10, whose row has no tenant name.
        assertEquals("10|2|张三|楼上太吵", sent.get("leaseContractId").getAsString() + "|" + sent.get("type").getAsString() + "|"
                + sent.get("personName").getAsString() + "|" + sent.get("content").getAsString());
        AppRun.waitFor(filled::isFinishing);
        assertEquals("投诉提交成功", ServiceRun.toast());
    }

    @Test
    public void listedRepairIsCancelledAfterConfirming() throws Exception {
        // The list shows the status name looked up from the flex values, so status "1" must be
        // displayed as 待受理.
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1008903\":[{\"code\":\"1\",\"name\":\"待受理\"}]}}");
        server.answer(ApiUrls.queryRepairOrderByPage, "{\"code\":\"0001\",\"rows\":[{\"id\":7,\"orderNumber\":\"WX007\","
                + "\"houseFullName\":\"C栋303\",\"status\":\"1\",\"repairItems\":\"水管漏水\"}]}");
        OnLineRepairActivity list = AppRun.start(OnLineRepairActivity.class);
        AppRun.awaitRequest(server, ApiUrls.queryRepairOrderByPage);
        AppRun.waitFor(() -> AppRun.shows(list, "WX007") && AppRun.shows(list, "待受理"));

        // The details reply includes one repair log, which the details screen must show. The row
        // tap below uses position 1 because the list's header takes position 0.
        server.answer(ApiUrls.queryAllRepairOrderById, "{\"code\":\"0001\",\"data\":{\"orderNumber\":\"WX007\",\"personName\":\"张三\","
                + "\"houseFullName\":\"C栋303\",\"repairItems\":\"水电-水管\",\"remark\":\"水管漏水\",\"repairLogs\":[{\"content\":\"师傅已接单\",\"optDate\":1700000000000}]}}");
        ((RecyclerView) list.findViewById(R.id.xrecyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        RepairOrderDetailsActivity detail = (RepairOrderDetailsActivity) AppRun.startNext();
        assertEquals("7", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.queryAllRepairOrderById)).get("id").getAsString());
        AppRun.waitFor(() -> AppRun.shows(detail, "水电-水管") && AppRun.shows(detail, "水管漏水") && AppRun.shows(detail, "师傅已接单"));

        // The cancel button is found on the list screen and must be confirmed in a dialog before
        // the cancel request goes out.
        list.findViewById(R.id.bt_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        assertEquals("7", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.cancelRepairOrder)).get("repairOrderId").getAsString());
        AppRun.waitFor(() -> "取消成功".equals(ServiceRun.toast()));
    }

    @Test
    public void unsolvedRepairIsReopenedWithAPhotoAndAResolvedOneRated() throws Exception {
        // A status-3 order shows the unresolved and evaluate buttons used below.
        server.answer(ApiUrls.queryRepairOrderByPage, "{\"code\":\"0001\",\"rows\":[{\"id\":7,\"orderNumber\":\"WX007\",\"status\":\"3\"}]}");
        server.answer(ApiUrls.fileUpload, "{\"code\":\"0001\",\"data\":\"repair/p1.png\"}");
        OnLineRepairActivity list = AppRun.start(OnLineRepairActivity.class);
        AppRun.waitFor(() -> AppRun.shows(list, "WX007"));
        list.findViewById(R.id.bt_unresolved).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting an empty description must be blocked with a toast.
        dialog.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入未解决情况描述！", ServiceRun.toast());

        photo(list, dialog.findViewById(R.id.rv_list), R.id.iv_add_picture);
        ((android.widget.TextView) dialog.findViewById(R.id.et_content)).setText("还在漏水");
        dialog.findViewById(R.id.submit_button).performClick();
        AppRun.awaitRequest(server, ApiUrls.fileUpload);
        com.google.gson.JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.unsolvedRepairOrder));
        assertEquals("7|还在漏水", sent.get("repairOrderId").getAsString() + "|" + sent.get("remark").getAsString());
        assertTrue(sent.get("repairAttachments").toString().contains("repair/p1.png"));
        // On success the dialog closes and the list reloads, so the page endpoint must have been
        // hit a second time.
        AppRun.waitFor(() -> "提交成功".equals(ServiceRun.toast()) && !dialog.isShowing() && server.requests(ApiUrls.queryRepairOrderByPage).size() == 2);

        list.findViewById(R.id.bt_go_evaluate).performClick();
        Activity rate = AppRun.startNext();
        com.google.gson.JsonObject asked = ServiceRun.body(AppRun.awaitRequest(server, "/crm/evaluate/queryDetail"));
        // The rating screen first queries the detail with the fixed type value and the order id 7
        // as objectId.
        assertEquals("1005465|7", asked.get("type").getAsString() + "|" + asked.get("objectId").getAsString());
        assertTrue(rate instanceof com.evlenor.bigplus.ui.activity.mine.EvaluationActivity);
    }

    @Test
    public void aFailedPhotoUploadOffersToSubmitAgain() throws Exception {
        server.answer(ApiUrls.queryRepairOrderByPage, "{\"code\":\"0001\",\"rows\":[{\"id\":7,\"orderNumber\":\"WX007\",\"status\":\"3\"}]}");
        // A non-success code for the upload, so the unsolved request must never be sent.
        server.answer(ApiUrls.fileUpload, "{\"code\":\"0002\",\"message\":\"上传失败\"}");
        OnLineRepairActivity list = AppRun.start(OnLineRepairActivity.class);
        AppRun.waitFor(() -> AppRun.shows(list, "WX007"));
        list.findViewById(R.id.bt_unresolved).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        photo(list, dialog.findViewById(R.id.rv_list), R.id.iv_add_picture);
        ((android.widget.TextView) dialog.findViewById(R.id.et_content)).setText("还在漏水");
        android.widget.TextView submit = dialog.findViewById(R.id.submit_button);
        submit.performClick();
        AppRun.awaitRequest(server, ApiUrls.fileUpload);
        // After the failed upload the submit button comes back enabled and relabelled 重新提交.
        AppRun.waitFor(submit::isEnabled);
        assertEquals("重新提交", submit.getText().toString());
        assertTrue(server.requests(ApiUrls.unsolvedRepairOrder).isEmpty());
    }

    /** Taps the add tile of a picture grid, takes a photo with the camera and returns it to the screen (FileProvider's roots are dropped: they name an earlier test's directory). */
    private static void photo(Activity screen, android.view.View grid, int add) throws Exception {
        // Idling first lets the grid finish layout so its add tile can be found and clicked.
        AppRun.idle();
        // The permissions are granted up front so the camera flow does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // sCache is a private static map, so reflection is the only way to reach it. It is cleared
        // before the camera tap so the provider's roots are rebuilt for this test's directories.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        grid.findViewById(add).performClick();
        // The add tile opens a source chooser, and tv_camera picks the camera option.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        AppRun.idle();
        // The camera intent is kept so the result can be delivered against it later.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // No real camera writes the target file, so every file found in the app's Pictures
        // directory gets one byte. This keeps the returned photo from being empty.
        for (java.io.File f : screen.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles())
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) { out.write(new byte[]{1}); }
        // The result carries null data, so the screen has to use the file it pointed the camera
        // at.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Taps the house field, picks the second house in ChoicePropertyNameActivity; the form shows it. */
    private static void chooseHouse(Activity form) throws Exception {
        form.findViewById(R.id.ll_house_name).performClick();
        // The house-picker intent is peeked before startNext takes the activity, so the same
        // intent can later carry the result back.
        Intent open = shadowOf(form).peekNextStartedActivity();
        ChoicePropertyNameActivity houses = (ChoicePropertyNameActivity) AppRun.startNext();
        assertTrue(AppRun.shows(houses, "C栋303") && AppRun.shows(houses, "D栋404"));
        ((RecyclerView) houses.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking position 1, the second house, must close the picker at once.
        assertTrue(houses.isFinishing());
        // Robolectric does not route results on its own, so the picker's result intent is handed
        // to the form by hand.
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(houses).getResultIntent());
        assertTrue(AppRun.shows(form, "D栋404") && !AppRun.shows(form, "C栋303"));
    }
}
