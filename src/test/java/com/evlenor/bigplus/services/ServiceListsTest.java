/*
 * Drives the tenant's service list screens under Robolectric against a stub HTTP server, checking
 * the request each tap sends and the text the next screen shows. Each test starts from setUp,
 * which signs in a tenant and stubs the flex-value lookup, and tearDown stops the server.
 * firstPageShows opens a list screen and insists its first request asks for page 1.
 * installmentDetails builds on it to reach an instalment's detail screen with a chosen status. The
 * other tests then click rows, buttons and dialogs, and wait on the server's request log, toasts
 * and started activities.
 */
package com.evlenor.bigplus.services;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.InviteVisitorsListActivity;
import com.evlenor.bigplus.ui.activity.service.ComplaintProposalActivity;
import com.evlenor.bigplus.ui.activity.service.InstallmentListActivity;
import com.evlenor.bigplus.ui.activity.service.LeaseChangeActivity;
import com.evlenor.bigplus.ui.activity.service.MyAmmeterActivity;
import com.evlenor.stubserver.StubServer;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Instalments: list -> details -> void -> result page, pay a due one, end it (call the manager); a complaint opens its details, is followed up, is rated; lease change list -> detail; the meter list asks for its first page; an invite opens its QR code, is cancelled and reopens for editing. */
@RunWith(RobolectricTestRunner.class)
public class ServiceListsTest {
    /**
     * Stub server for the current test, created in setUp and stopped in tearDown, so no answers or
     * requests carry over between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServiceRun.tenant();
        // Default flex-value answer that every test inherits; complaint tests replace it when they
        // need other names or codes.
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1008932\":[{\"code\":\"2\",\"name\":\"建议\"}]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Stubs the list endpoint before starting the screen, because the screen requests it on
     * launch. It then checks that this first request asked for page 1 and waits until the given
     * text is rendered, returning the screen for further taps.
     */
    private Activity firstPageShows(Class<? extends Activity> screen, String path, String json, String text) throws Exception {
        server.answer(path, json);
        Activity activity = AppRun.start(screen);
        // Works with both JSON and form bodies, because ServiceRun.body parses either.
        assertEquals(1, ServiceRun.body(AppRun.awaitRequest(server, path)).get("page").getAsInt());
        AppRun.waitFor(() -> AppRun.shows(activity, text));
        return activity;
    }

    /**
     * Opens the instalment list with one row of the given status, taps it, and returns the detail
     * screen once it has loaded. extra is raw JSON spliced into the detail answer just before its
     * closing braces, so it must be empty or start with a comma. Both answers must be stubbed
     * before the click, since the detail screen fetches on start.
     */
    private Activity installmentDetails(int status, String extra) throws Exception {
        Activity list = firstPageShows(InstallmentListActivity.class, ApiUrls.queryBillInstallments,
                "{\"code\":\"0001\",\"rows\":[{\"id\":3,\"houseFullName\":\"B栋202\",\"period\":6,\"status\":" + status + "}]}", "B栋202");
        server.answer(ApiUrls.getBillInstallmentByKey, "{\"code\":\"0001\",\"data\":{\"id\":3,\"houseFullName\":\"B栋202\",\"stageCode\":\"FQ003\","
                + "\"loanAmount\":\"6000\",\"period\":\"6\",\"loanInterest\":\"60\",\"status\":" + status + extra + "}}");
        RecyclerView rows = list.findViewById(R.id.x_recycler_view);
        // Every rendered row whose text contains the house name gets clicked, with no break; the
        // stub returns a single row, so exactly one click happens.
        for (int i = 0; i < rows.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            ServiceRun.collect(rows.getChildAt(i), texts);
            if (texts.indexOf("B栋202") >= 0) rows.getChildAt(i).performClick();
        }
        Activity details = AppRun.startNext();
        assertEquals("3", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.getBillInstallmentByKey)).get("id").getAsString());
        // 1010.00 matches the loan of 6000 over 6 periods plus the interest of 60 over 6 periods,
        // both taken from the detail answer.
        AppRun.waitFor(() -> AppRun.shows(details, "FQ003") && AppRun.shows(details, "1010.00"));
        return details;
    }

    @Test
    public void installmentIsVoidedFromItsDetails() throws Exception {
        // Status 1 is the case whose bottom button voids the instalment after a confirm dialog.
        Activity details = installmentDetails(1, "");

        details.findViewById(R.id.bt_bill).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请确认是否作废分期单", ((TextView) dialog.findViewById(R.id.txtDesc)).getText().toString());
        dialog.findViewById(R.id.txtConfirm).performClick();
        assertEquals("3", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.installmentCancel)).get("id").getAsString());
        // Voiding is asynchronous: the result page only gets launched after the cancel call
        // returns, so the test waits for a pending activity before starting it.
        AppRun.waitFor(() -> !ServiceRun.nextScreen(details).isEmpty());
        Activity result = AppRun.startNext();
        assertEquals("小助手温馨提示您:作废成功", ((TextView) result.findViewById(R.id.tv_tips)).getText().toString());
        result.findViewById(R.id.tv_close).performClick();
        // Moves the clock forward so the delayed work after closing the result page can run; the
        // wait then requires both the list and the detail to have been requested a second time,
        // which means closing refreshed them.
        AppRun.advance(600);
        AppRun.waitFor(() -> result.isFinishing() && server.requests(ApiUrls.queryBillInstallments).size() >= 2
                && server.requests(ApiUrls.getBillInstallmentByKey).size() >= 2);
    }

    @Test
    public void dueInstallmentOpensThePaymentPageAndEndingItNamesTheManagerToCall() throws Exception {
        // Puts the tenant from setUp into preferences under the login key, so code that reads the
        // logged-in user from preferences finds the same user.
        com.evlenor.bigpluslib.utils.SpUtils.putObject(com.evlenor.bigpluslib.utils.SpUtils.loginUserDataKey, com.evlenor.bigplus.AppApplication.userData);
        // Status 5 is the due case; the extra fields supply the H5 base URL and partner code that
        // the payment page receives.
        Activity details = installmentDetails(5, ",\"h5link\":\"" + server.host() + "/h5/\",\"partnerCode\":\"PC\"");
        assertEquals("去支付", ((TextView) details.findViewById(R.id.bt_bill)).getText().toString());
        details.findViewById(R.id.bt_bill).performClick();
        android.content.Intent pay = AppRun.startNext().getIntent();
        // Checks the payment intent in one string: type 2, the stage code FQ003 as the request
        // number, and the h5link from the detail answer as the URL.
        assertEquals("2 FQ003 " + server.host() + "/h5/", pay.getIntExtra("extra_type", 0) + " " + pay.getStringExtra("extra_requestNo") + " " + pay.getStringExtra("extra_H5_url"));

        server.answer(ApiUrls.terminationOfStaging, "{\"code\":\"0001\",\"data\":{\"managerPersonName\":\"李四\",\"loanContact1\":\"13900000000\"}}");
        details.findViewById(R.id.bt_cancel).performClick();
        assertEquals("3", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.terminationOfStaging)).get("id").getAsString());
        // The dialog text is filled in from the manager name and phone in the termination answer,
        // so the wait polls until the request has completed and the text matches.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtDesc) != null
                && "请联系管家 李四 13900000000进行分期终止处理~".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtDesc)).getText().toString()));
        // Two confirmations in a row: the app's own dialog, then an AlertDialog whose positive
        // button leads to a dial intent carrying the manager's number.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals("tel:13900000000", org.robolectric.Shadows.shadowOf(details).getNextStartedActivity().getData().toString());
    }

    @Test
    public void complaintOpensItsDetails() throws Exception {
        // Row id 4 is the value the detail request must send.
        Activity list = firstPageShows(ComplaintProposalActivity.class, ApiUrls.complaints,
                "{\"code\":\"0001\",\"rows\":[{\"id\":4,\"code\":\"TS004\",\"type\":\"2\",\"content\":\"楼道灯坏了\",\"status\":\"1\"}]}", "楼道灯坏了");
        // Replaces the setUp answer so that the type code 2 resolves to a different name, which
        // the detail screen is then expected to show.
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1008932\":[{\"code\":\"2\",\"name\":\"设施\"}]}}");
        server.answer(ApiUrls.complaintDetails, "{\"code\":\"0001\",\"data\":{\"code\":\"TS004\",\"type\":\"2\",\"content\":\"楼道灯坏了\","
                + "\"result\":\"已更换灯泡\",\"followups\":[{\"content\":\"物业已受理\",\"followupTime\":1700000000000}]}}");
        ((RecyclerView) list.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 is the first data row; position 0 belongs to the list's header view.
        Activity detail = AppRun.startNext();
        assertEquals("4", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.complaintDetails)).get("id").getAsString());
        AppRun.waitFor(() -> AppRun.shows(detail, "TS004") && AppRun.shows(detail, "设施") && AppRun.shows(detail, "已更换灯泡") && AppRun.shows(detail, "物业已受理"));
    }

    @Test
    public void openComplaintIsFollowedUpAndAClosedOneRated() throws Exception {
        // The reply dialog's options come from this flex answer; the option at position 1 has code
        // r2, and that code is sent as the reply content.
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1008935\":[{\"code\":\"r1\",\"name\":\"催办\"},{\"code\":\"r2\",\"name\":\"仍未解决\"}]}}");
        Activity list = firstPageShows(ComplaintProposalActivity.class, ApiUrls.complaints, "{\"code\":\"0001\",\"rows\":[{\"id\":4,\"code\":\"TS004\",\"status\":\"1\"},"
                + "{\"id\":6,\"code\":\"TS006\",\"status\":\"6\"}]}", "TS004");
        XRecyclerView rows = list.findViewById(R.id.recyclerview);
        // Row 1 is TS004 with status 1, which shows the follow-up button; row 2, TS006 with status
        // 6, shows the rating button.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_add_complaint).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        // Lets the dialog's option list lay out, so that view holders exist before one is looked
        // up.
        AppRun.idle();
        RecyclerView options = reply.findViewById(R.id.recycler);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        reply.findViewById(R.id.bt_confirm).performClick();
        com.google.gson.JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.queryCommentReply));
        assertEquals("4 r2", sent.get("id").getAsString() + " " + sent.get("content").getAsString());
        // The reply must report success, close the dialog and trigger a second list request,
        // meaning the list refreshed.
        AppRun.waitFor(() -> "提交成功".equals(ServiceRun.toast()) && !reply.isShowing() && server.requests(ApiUrls.complaints).size() >= 2);

        // Scrolls first so that the holder for adapter position 2 is bound; otherwise the lookup
        // could return null.
        rows.scrollToPosition(2);
        AppRun.idle();
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_cus_service).performClick();
        com.evlenor.bigplus.entity.mine.EvaluationListEntity rated = (com.evlenor.bigplus.entity.mine.EvaluationListEntity)
                AppRun.startNext().getIntent().getSerializableExtra("EvaluationListEntity");
        // The rating screen receives an entity whose object id is the row id 6, together with the
        // type value the list passes.
        assertEquals("1005466 6", rated.getType() + " " + rated.getObjectId());
    }

    @Test
    public void leaseChangeOpensItsDetail() throws Exception {
        server.answer(ApiUrls.leaseDetail, "{\"code\":\"0001\",\"data\":{\"id\":31,\"contractCode\":\"HT404\",\"houseFullName\":\"D栋404\","
                + "\"applyDate\":\"2021-03-01\",\"newStartDate\":\"2021-04-01\",\"newEndDate\":\"2022-03-31\"}}");
        // The row's change type 02 has to be rendered as the heading text being waited for; the
        // detail answer is stubbed earlier because the tap opens it at once.
        Activity list = firstPageShows(LeaseChangeActivity.class, ApiUrls.personLeaseQuery,
                "{\"code\":\"0001\",\"rows\":[{\"id\":31,\"changeType\":\"02\",\"changeCode\":\"BG001\",\"houseFullName\":\"D栋404\",\"status\":\"1\"}]}", "合约变更 续租");
        ((XRecyclerView) list.findViewById(R.id.x_recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = AppRun.startNext();
        assertEquals(31, ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.leaseDetail)).get("id").getAsLong());
        AppRun.waitFor(() -> AppRun.shows(detail, "HT404"));
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.lease_key_one, R.id.lease_value_one, R.id.lease_key_two, R.id.lease_value_two, R.id.lease_desc})
            shown.append(((TextView) detail.findViewById(id)).getText()).append('|');
        // Dates in the form yyyy-MM-dd are shown as yyyy/MM/dd, the new term is joined as
        // start-end, and a missing remark shows a fixed placeholder.
        assertEquals("申请日期|2021/03/01|新到期日|2021/04/01-2022/03/31|无备注|", shown.toString());
        assertTrue(AppRun.shows(detail, "续租记录"));
    }

    @Test
    public void electricityMeters() throws Exception {
        // This endpoint's items are under data rather than rows, and 12.5 must be shown with two
        // decimals as 12.50.
        firstPageShows(MyAmmeterActivity.class, ApiUrls.queryRechargeList,
                "{\"code\":\"0001\",\"data\":[{\"id\":\"1\",\"houseFullName\":\"E栋505\",\"contractCode\":\"HT505\",\"remainElectricity\":12.5}]}", "12.50");
    }

    @Test
    public void invitedVisitorShowsItsCodeIsCancelledAndReopensForEditing() throws Exception {
        // Stubbed ahead of time because the cancel request is sent only after the confirm dialog.
        server.answer("/crm/wxAccess/control/cancelInvite", "{\"code\":\"0001\",\"data\":{}}");
        Activity list = firstPageShows(InviteVisitorsListActivity.class, "/crm/wxAccess/control/myInviteList", "{\"code\":\"0001\",\"rows\":[{\"id\":\"21\",\"visitor\":\"王五\","
                + "\"mobile\":\"13800000000\",\"houseFullName\":\"F栋606\",\"status\":\"01\",\"visitorCode\":\"V123\",\"startDate\":\"1900000000000\",\"endDate\":\"1900003600000\"}]}", "F栋606");
        // The same row view is reused for both the code tap and the cancel tap.
        View row = ((XRecyclerView) list.findViewById(R.id.mRecycleView)).findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.tv_invite_code).performClick();
        Activity qr = AppRun.startNext();
        assertTrue(AppRun.shows(qr, "F栋606") && ((android.widget.ImageView) qr.findViewById(R.id.iv_QR)).getDrawable() != null);

        row.findViewById(R.id.tv_cancel_invite).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定", ((TextView) confirm.findViewById(R.id.txtConfirm)).getText().toString());
        confirm.findViewById(R.id.txtConfirm).performClick();
        assertEquals("21", ServiceRun.body(AppRun.awaitRequest(server, "/crm/wxAccess/control/cancelInvite")).get("id").getAsString());
        // After cancelling, the row must be re-rendered with the cancelled validity text; the edit
        // button is then looked up from a fresh holder, because the row may have been rebound.
        AppRun.waitFor(() -> AppRun.shows(list, "密码有效时间：已取消"));
        View edit = ((XRecyclerView) list.findViewById(R.id.mRecycleView)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_to_edit);
        edit.performClick();
        Activity again = AppRun.startNext();
        // The edit form has to be prefilled with the visitor's name, phone and house from the
        // cancelled row.
        assertEquals("王五|13800000000|F栋606", ((TextView) again.findViewById(R.id.et_name)).getText() + "|"
                + ((TextView) again.findViewById(R.id.cet_phonenumber)).getText() + "|" + ((TextView) again.findViewById(R.id.tv_house_num)).getText());
    }
}
