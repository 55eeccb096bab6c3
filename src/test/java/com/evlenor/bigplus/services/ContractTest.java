/*
 * Robolectric tests cover the tenant's contract screens, using a StubServer from
 * ServiceRun.tenant(): the contract list, the detail screen with its attachment download, e-mail
 * dialog and links, the renewal form and the termination form. Each test answers the endpoints a
 * screen will call, then clicks through it. It checks the request bodies parsed by
 * ServiceRun.body, the toasts read by ServiceRun.toast and the next screen started. The detail
 * screen's change and termination buttons both call checkRequestIsExist first, and its reply
 * decides whether a form opens or an earlier request is shown. The termination form is started
 * directly with a contract entity built by Gson, and the tests vary only its end date.
 */
package com.evlenor.bigplus.services;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.ContractDetailsEntity;
import com.evlenor.bigplus.ui.activity.service.ApplyForrentActivity;
import com.evlenor.bigplus.ui.activity.service.ApplyRentActivity;
import com.evlenor.bigplus.ui.activity.service.ContractDetailsActivity;
import com.evlenor.bigplus.ui.activity.service.LeaseDetailActivity;
import com.evlenor.bigplus.ui.activity.service.OccupancyContractActivity;
import com.evlenor.bigplus.ui.activity.service.RenterListActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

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

/** Contract list and detail (attachment, e-mail, pending requests, co-tenants), a renewal that needs an end date, a termination that needs a reason and a date within the contract. */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server and session for each test, stopped in tearDown.
        server = ServiceRun.tenant();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void contractIsShownAndRenewalIsApplied() throws Exception {
        // Detail for contract 9; the renewal form later copies its code HT009 into the relet
        // request.
        server.answer(ApiUrls.contractDetail, "{\"code\":\"0001\",\"data\":{\"id\":9,\"rentContractCode\":\"HT009\",\"houseFullName\":\"C栋303\","
                + "\"rentType\":\"1\",\"status\":\"2\",\"startDate\":1700000000000,\"endDate\":1800000000000}}");
        server.answer("/zs/api/publishProjectConfig/getRegisterFlag", "{\"code\":\"0001\",\"data\":{\"registerFlag\":\"false\"}}");
        // With id 0 the change button opens the renewal form; the second test answers id 4 and
        // gets the earlier request instead.
        server.answer(ApiUrls.checkRequestIsExist, "{\"code\":\"0001\",\"data\":{\"id\":0}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractDetailsActivity.class).putExtra("extra_contract_id", 9L);
        // The extra's contract id 9 comes back as id in the detail request body.
        ContractDetailsActivity detail = AppRun.start(ContractDetailsActivity.class, intent);
        assertEquals("9", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.contractDetail)).get("id").getAsString());
        AppRun.waitFor(() -> AppRun.shows(detail, "HT009") && AppRun.shows(detail, "C栋303"));

        // The click sends checkRequestIsExist with contractId 9 before the renewal form opens.
        detail.findViewById(R.id.btn_rent_change).performClick();
        assertEquals("9", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.checkRequestIsExist)).get("contractId").getAsString());
        ApplyForrentActivity renew = (ApplyForrentActivity) AppRun.startNext();
        assertTrue(AppRun.shows(renew, "HT009"));

        // Submitting before an end date is picked only toasts, and no relet request is sent.
        renew.findViewById(R.id.mTv_submit).performClick();
        AppRun.idle();
        assertEquals("请选择租约结束时间！", ServiceRun.toast());
        assertTrue(server.requests(ApiUrls.reletLease).isEmpty());

        // Finishing the date dialog without scrolling accepts its default date, which is enough
        // for the submit to go through.
        renew.findViewById(R.id.ll_lease_finish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        AppRun.idle();
        renew.findViewById(R.id.mTv_submit).performClick();
        StubServer.Request relet = AppRun.awaitRequest(server, ApiUrls.reletLease);
        assertEquals("HT009", ServiceRun.body(relet).get("contractCode").getAsString());
        assertEquals("9", ServiceRun.body(relet).get("contractId").getAsString());
        // Success closes both the renewal form and the detail screen behind it, and toasts 申请成功.
        AppRun.waitFor(() -> renew.isFinishing() && detail.isFinishing() && "申请成功".equals(ServiceRun.toast()));
    }

    @Test
    public void listOpensTheContractWhoseAttachmentIsDownloadedAndMailed() throws Exception {
        // Storage permissions for saving the downloaded attachment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.answer(ApiUrls.newContractList, "{\"code\":\"0001\",\"rows\":[{\"id\":9,\"houseFullName\":\"C栋303\",\"rentContractCode\":\"HT009\",\"status\":\"2\"}]}");
        server.answer(ApiUrls.contractDetail, "{\"code\":\"0001\",\"data\":{\"id\":9,\"rentContractCode\":\"HT009\",\"status\":\"2\",\"startDate\":1700000000000,"
                + "\"endDate\":1800000000000,\"attachmentList\":{\"rows\":[{\"attachment\":\"租赁合同\",\"fileType\":\"1\",\"aliyunAddress\":\"docs/lease\"}]}}}");
        server.answer("/zs/api/publishProjectConfig/getRegisterFlag", "{\"code\":\"0001\",\"data\":{\"registerFlag\":\"false\"}}");
        // The download endpoint returns raw bytes, not JSON, and they begin like a PDF file.
        server.answer("/crm/attatchment/downloadImage", "%PDF-1.4 lease");
        Activity list = AppRun.start(OccupancyContractActivity.class);
        // The list asks for page 1 first.
        assertEquals(1, ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.newContractList)).get("page").getAsInt());
        // The click below uses adapter position 1 because XRecyclerView keeps its refresh header
        // at 0, so the only contract row sits at 1.
        AppRun.waitFor(() -> AppRun.shows(list, "C栋303"));
        ((XRecyclerView) list.findViewById(R.id.xrecyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = AppRun.startNext();
        AppRun.waitFor(() -> AppRun.shows(detail, "下载租赁合同"));

        // Keeps the live network info so it can be restored after the offline attempt.
        android.net.ConnectivityManager net = detail.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network, confirming the download only toasts network_error.
        shadowOf(net).setActiveNetworkInfo(null);
        ((RecyclerView) detail.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        assertEquals(detail.getString(R.string.network_error), ServiceRun.toast());
        // Back online, the same row asks for confirmation, with a title naming the attachment and
        // a 下载 button.
        shadowOf(net).setActiveNetworkInfo(online);
        ((RecyclerView) detail.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定下载附件：租赁合同", ((TextView) ask.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("下载", ((TextView) ask.findViewById(R.id.txtConfirm)).getText().toString());
        ask.findViewById(R.id.txtConfirm).performClick();
        // The download request passes the attachment's aliyunAddress as the key query parameter.
        assertEquals("docs/lease", AppRun.awaitRequest(server, "/crm/attatchment/downloadImage").query.replace("key=", ""));
        // Waits for a second dialog, different from the confirm dialog, that reports the download
        // as done.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("已下载", ((TextView) done.findViewById(R.id.txtTitle)).getText().toString());
        // That dialog's cancel button opens the saved file with an ACTION_VIEW intent of type
        // application/pdf.
        done.findViewById(R.id.txtCancel).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/pdf", open.getAction() + " " + open.getType());

        detail.findViewById(R.id.tv_send_email).performClick();
        AppRun.idle();
        Dialog mail = ShadowDialog.getLatestDialog();
        ((TextView) mail.findViewById(R.id.etEmailAddress)).setText("tenant@");
        // An address with nothing after the @ fails the format check, and no request is sent.
        mail.findViewById(R.id.tvSend).performClick();
        assertEquals("邮箱格式不正确", ServiceRun.toast());
        ((TextView) mail.findViewById(R.id.etEmailAddress)).setText("tenant@example.com");
        mail.findViewById(R.id.tvSend).performClick();
        // The send request carries contract id 9 and the address. On success the dialog closes and
        // the button text becomes 重新发送.
        com.google.gson.JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.sendEmail));
        assertEquals("9 tenant@example.com", sent.get("id").getAsString() + " " + sent.get("email").getAsString());
        AppRun.waitFor(() -> "发送邮件成功".equals(ServiceRun.toast()) && !mail.isShowing());
        assertEquals("重新发送", ((TextView) detail.findViewById(R.id.tv_send_email)).getText().toString());

        // An earlier request now exists, with id 4 and changeType 02. Termination is refused with
        // a toast saying a renewal was already applied for. The change button opens that request
        // in LeaseDetailActivity with id 4.
        server.answer(ApiUrls.checkRequestIsExist, "{\"code\":\"0001\",\"data\":{\"id\":4,\"changeType\":\"02\"}}");
        detail.findViewById(R.id.btn_rent_termination).performClick();
        AppRun.waitFor(() -> "已经申请续租，无法再申请变更！".equals(ServiceRun.toast()));
        detail.findViewById(R.id.btn_rent_change).performClick();
        AppRun.waitFor(() -> LeaseDetailActivity.class.getName().equals(ServiceRun.nextScreen(detail)));
        assertEquals(4, shadowOf(detail).getNextStartedActivity().getLongExtra("id", 0));
        // The rooms row opens the co-tenant list for the same contract id, 9.
        detail.findViewById(R.id.ll_room_list).performClick();
        Intent renters = shadowOf(detail).getNextStartedActivity();
        assertEquals(RenterListActivity.class.getName() + " 9", renters.getComponent().getClassName() + " " + renters.getLongExtra("extra_contract_id", 0));
    }

    @Test
    public void terminationIsSubmittedWithTheChosenReasonAndDate() throws Exception {
        // Two reasons are offered. The assertion below expects r2, the second row, after the
        // picker is finished without scrolling.
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1001005\":[{\"code\":\"r1\",\"name\":\"工作调动\"},{\"code\":\"r2\",\"name\":\"购房\"}]}}");
        // Built straight from JSON and passed as the extra the form reads. With this end date,
        // today's date is accepted, as the assertion below expects.
        ContractDetailsEntity contract = new Gson().fromJson("{\"id\":9,\"rentContractCode\":\"HT009\",\"endDate\":1900000000000}", ContractDetailsEntity.class);
        ApplyRentActivity rent = AppRun.start(ApplyRentActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyRentActivity.class).putExtra("extra_contract_details", contract));
        AppRun.waitFor(() -> AppRun.shows(rent, "工作调动"));
        rent.findViewById(R.id.ll_rent_reason).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        rent.findViewById(R.id.ll_surrender_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        ((TextView) rent.findViewById(R.id.et_rent_reason)).setText("换城市");
        AppRun.idle();
        rent.findViewById(R.id.bt_sure).performClick();
        // The off-lease body carries the contract id and code, the chosen reason code, the typed
        // text as fdescribe and the date as yyyy-MM-dd. The untouched date picker gives today.
        com.google.gson.JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.offLease));
        assertEquals("9|HT009|r2|换城市|" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), sent.get("contractId").getAsString() + "|"
                + sent.get("contractCode").getAsString() + "|" + sent.get("reason").getAsString() + "|" + sent.get("fdescribe").getAsString() + "|" + sent.get("cancelDate").getAsString());
        AppRun.waitFor(() -> rent.isFinishing() && "申请成功".equals(ServiceRun.toast()));
    }

    @Test
    public void terminationNeedsAReasonAndADateWithinTheContract() throws Exception {
        // With this earlier end date, opening the date row only toasts 申请异常，请稍后重试.
        ContractDetailsEntity expired = new Gson().fromJson("{\"id\":9,\"rentContractCode\":\"HT009\",\"endDate\":1600000000000}", ContractDetailsEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRentActivity.class).putExtra("extra_contract_details", expired);
        ApplyRentActivity rent = AppRun.start(ApplyRentActivity.class, intent);
        // Submitting with no reason chosen is refused first.
        rent.findViewById(R.id.bt_sure).performClick();
        AppRun.idle();
        assertEquals("解约原因不能为空！", ServiceRun.toast());
        rent.findViewById(R.id.ll_surrender_date).performClick();
        assertEquals("申请异常，请稍后重试", ServiceRun.toast());
        // Neither refusal sends an off-lease request.
        assertTrue(server.requests(ApiUrls.offLease).isEmpty());
    }
}
