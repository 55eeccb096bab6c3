/*
 * Runs invoice, instalment-application and door-lock screens end to end against a stub server,
 * from the first request to the result the user sees. setUp signs in the tenant through
 * ServiceRun.tenant, and tearDown stops the server. installmentApplyFilledIn seeds flex values in
 * the local database, walks from the bill list to a filled-in application form and returns it. The
 * success and refusal tests then answer the final submit differently. Every test stubs its
 * endpoints before the tap that triggers them and checks the sent body through ServiceRun.body.
 */
package com.evlenor.bigplus.services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.DatabaseHelper;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.mvp.invoice.detail.InvoiceDetailsActivity;
import com.evlenor.bigplus.ui.activity.service.ApplyLoanFailActivity;
import com.evlenor.bigplus.ui.activity.service.H5ApplyLoanActivity;
import com.evlenor.bigplus.ui.activity.service.NewMyDoorLockActivity;
import com.evlenor.bigplus.ui.activity.service.PayBillsActivity;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Invoices, instalments and the door-lock password run through their screens to the result. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {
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
    public void invoiceIsMailedAndViewed() throws Exception {
        server.answer("/crm/mobilefinance/invoice/queryInvoiceList", "{\"code\":\"0001\",\"rows\":[{\"id\":5,\"hostType\":\"0\",\"status\":\"1\","
                + "\"invoiceUseType\":\"10\",\"invoiceType\":\"1\",\"invoiceCode\":\"FP005\",\"rentMailBox\":\"old@b.com\"}]}");
        server.answer("/crm/mobilefinance/invoice/lookInvoice", "{\"code\":\"0001\",\"data\":{\"id\":5,\"pdfPageCount\":2,\"invoiceUrl\":\"" + server.host() + "/inv5.pdf\"}}");
        // The receipt id comes in as a long extra and must arrive in the list request as receiptId
        // "41".
        Activity details = AppRun.start(InvoiceDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailsActivity.class).putExtra("intent_receipt_id", 41L));
        assertEquals("41", ServiceRun.body(AppRun.awaitRequest(server, "/crm/mobilefinance/invoice/queryInvoiceList")).get("receiptId").getAsString());
        AppRun.waitFor(() -> AppRun.shows(details, "FP005"));

        details.findViewById(R.id.tvSendEmail).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView email = dialog.findViewById(R.id.etEmailAddress);
        // The dialog is prefilled with the mailbox from the invoice row.
        assertEquals("old@b.com", email.getText().toString());
        email.setText("a@b");
        dialog.findViewById(R.id.tvSend).performClick();
        // An address without a domain suffix is rejected on the spot with a toast; the later count
        // of exactly one send request shows that this attempt sent nothing.
        assertEquals("邮箱格式不正确", ServiceRun.toast());
        email.setText("a@b.com");
        dialog.findViewById(R.id.tvSend).performClick();
        JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, "/crm/mobilefinance/invoice/sendEmail"));
        assertEquals("5 a@b.com", sent.get("id").getAsString() + " " + sent.get("rentMailBox").getAsString());
        assertEquals(1, server.requests("/crm/mobilefinance/invoice/sendEmail").size());
        // On success the toast includes the address and the dialog closes.
        AppRun.waitFor(() -> ServiceRun.toast().equals("已发送至邮箱a@b.com") && !dialog.isShowing());

        details.findViewById(R.id.tvViewInvoice).performClick();
        assertEquals("5", ServiceRun.body(AppRun.awaitRequest(server, "/crm/mobilefinance/invoice/lookInvoice")).get("id").getAsString());
        AppRun.waitFor(() -> !ServiceRun.nextScreen(details).isEmpty());
        Activity picture = AppRun.startNext();
        AppRun.awaitRequest(server, "/inv5.pdf");
        // The viewer downloads the invoice URL from the lookInvoice answer and shows page 1 of
        // pdfPageCount, that is "1/2".
        AppRun.waitFor(() -> AppRun.shows(picture, "1/2"));
    }

    @Test
    public void invoiceWithoutHostTypeShowsItsTitle() throws Exception {
        // No hostType in this row, so the title is expected to come from invoiceHost.
        server.answer("/crm/mobilefinance/invoice/queryInvoiceList", "{\"code\":\"0001\",\"rows\":[{\"id\":6,\"status\":\"0\","
                + "\"invoiceHost\":\"Acme\",\"invoiceCode\":\"FP006\"}]}");
        Activity details = AppRun.start(InvoiceDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailsActivity.class).putExtra("intent_receipt_id", 41L));
        AppRun.awaitRequest(server, "/crm/mobilefinance/invoice/queryInvoiceList");
        AppRun.waitFor(() -> AppRun.shows(details, "FP006"));
        assertEquals("Acme", ((TextView) details.findViewById(R.id.tvInvoiceTitle)).getText().toString());
    }

    /**
     * Leaves the application form complete but not submitted. Industry and job are picked from
     * flex values stored in the local database, so the codes I7 and J3 are what the submit must
     * send. The bill row has ifBillInstallment 1, which the stages button acts on. All answers are
     * stubbed up front, because each screen fetches on start.
     */
    private Activity installmentApplyFilledIn() throws Exception {
        SpUtils.putObject(SpUtils.loginUserDataKey, AppApplication.userData);
        FlexValuesDao flex = new FlexValuesDao(new DatabaseHelper(RuntimeEnvironment.getApplication()));
        flex.createOrUpdate(flexValue("1008657", "I7", "金融"));
        flex.createOrUpdate(flexValue("1008671", "J3", "教师"));
        server.answer(ApiUrls.queryWxBillVoByPage, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":31,\"houseFullName\":\"A栋101\",\"billStatus\":\"1\",\"ifBillInstallment\":1,"
                + "\"totalAmount\":3000,\"receiptAmount\":0}]}");
        server.answer(ApiUrls.doInstallmentValide, "{\"code\":\"0001\",\"data\":{\"result\":0,\"valideResultCodeList\":[{\"code\":\"001\"},{\"code\":\"002\"}]}}");
        server.answer(ApiUrls.getInstallmentPayAmount, "{\"code\":\"0001\",\"data\":{\"loanAmount\":\"3000\",\"period\":\"5\",\"receiptAmount\":\"3000\","
                + "\"serviceAmountRatio\":\"2\",\"repRepaymentPlanList\":[{\"corpus\":\"600\",\"interest\":\"12.5\"}]}}");
        server.answer(ApiUrls.getRepRepaymentPlan, "{\"code\":\"0001\",\"data\":{\"corpus\":\"1000\",\"interest\":\"20\"}}");
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"appBillListBanner\":[]}}");
        PayBillsActivity bills = AppRun.start(PayBillsActivity.class);
        AppRun.awaitRequest(server, ApiUrls.queryWxBillVoByPage);
        AppRun.waitFor(() -> AppRun.shows(bills, "A栋101"));
        bills.findViewById(R.id.btn_stages).performClick();
        AppRun.awaitRequest(server, ApiUrls.getReceiptVo);
        Activity apply = AppRun.startNext();
        assertEquals("31", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.getInstallmentPayAmount)).get("billId").getAsString());
        AppRun.awaitRequest(server, ApiUrls.doInstallmentValide);
        // ¥612.50 is the first plan entry's corpus 600 plus its interest 12.5.
        AppRun.waitFor(() -> AppRun.shows(apply, "¥612.50"));

        apply.findViewById(R.id.tv_right).performClick();
        Activity intro = AppRun.startNext();
        ((TextView) intro.findViewById(R.id.et_month)).setText("1000");
        intro.findViewById(R.id.bt_cost_run).performClick();
        AppRun.waitFor(() -> server.requests(ApiUrls.getRepRepaymentPlan).size() == 2);
        JsonObject plan = ServiceRun.body(server.requests(ApiUrls.getRepRepaymentPlan).get(1));
        assertEquals("2 2000.00", plan.get("period").getAsString() + " " + plan.get("loanAmount").getAsString());
        // 1020.00 is the stubbed corpus 1000 plus interest 20; the fee text shows the stubbed
        // serviceAmountRatio of 2.
        AppRun.waitFor(() -> AppRun.shows(intro, "1020.00") && AppRun.shows(intro, "总金额2%增值服务费"));

        apply.findViewById(R.id.tv_submit).performClick();
        // Validation runs in order, industry then job: each submit with a field missing reports
        // only the first missing one.
        assertEquals("请选择行业", ServiceRun.toast());
        AppRun.idle();
        apply.findViewById(R.id.ll_industry).performClick();
        // Finishing the picker without scrolling takes its current entry; since only one industry
        // is seeded, that is I7.
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        AppRun.idle();
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择职业", ServiceRun.toast());
        AppRun.idle();
        apply.findViewById(R.id.ll_job).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        ((TextView) apply.findViewById(R.id.et_companyName)).setText("Acme");
        // Filling the form must not send the amount check by itself; the request log is checked
        // only after time has passed and the looper has drained.
        ServiceRun.pause();
        assertEquals(0, server.requests(ApiUrls.doInstallmentPayAmountValid).size());
        return apply;
    }

    @Test
    public void installmentIsAppliedForAndOpensThePartnerPage() throws Exception {
        server.answer(ApiUrls.doInstallmentPayAmount, "{\"code\":\"0001\",\"data\":{\"requestNo\":\"RQ9\",\"h5link\":\"" + server.host() + "/h5/\"}}");
        Activity apply = installmentApplyFilledIn();
        // Submitting first sends the amount check, whose body carries the bill id and the
        // company-name field; only after the confirm dialog is accepted is the application itself
        // sent.
        apply.findViewById(R.id.tv_submit).performClick();
        JsonObject valid = ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.doInstallmentPayAmountValid));
        assertEquals("31 Acme", valid.get("billId").getAsString() + " " + valid.get("managerPersonCode").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.doInstallmentPayAmount));
        assertEquals("31 I7 J3 Acme", sent.get("billId").getAsString() + " " + sent.get("industry").getAsString() + " "
                + sent.get("workJob").getAsString() + " " + sent.get("managerPersonCode").getAsString());

        AppRun.waitFor(() -> !ServiceRun.nextScreen(apply).isEmpty());
        H5ApplyLoanActivity h5 = (H5ApplyLoanActivity) AppRun.startNext();
        android.webkit.WebView web = h5.findViewById(R.id.webview);
        // The partner page loads the fixed route under the h5link base from the application
        // answer.
        assertEquals(server.host() + "/h5/p2passet/index.html#/home", shadowOf(web).getLastLoadedUrl());
        // The page gets its data through the JavaScript interface registered as loginAction; the
        // test calls it directly and expects the request number RQ9 and the tenant's user id 5.
        JsonObject data = JsonParser.parseString(((H5ApplyLoanActivity.JsInterface) shadowOf(web).getJavascriptInterface("loginAction")).fromAppData()).getAsJsonObject();
        assertEquals("RQ9 5", data.get("requestNo").getAsString() + " " + data.get("userId").getAsString());
    }

    @Test
    public void installmentRefusedOpensTheFailScreen() throws Exception {
        // Any code other than 0001 counts as a refusal here; its message becomes the dialog text.
        server.answer(ApiUrls.doInstallmentPayAmount, "{\"code\":\"0002\",\"message\":\"信用评分不足\"}");
        Activity apply = installmentApplyFilledIn();
        apply.findViewById(R.id.tv_submit).performClick();
        AppRun.awaitRequest(server, ApiUrls.doInstallmentPayAmountValid);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        assertEquals("31", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.doInstallmentPayAmount)).get("billId").getAsString());
        AppRun.waitFor(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtDesc)).getText().toString().equals("信用评分不足"));
        Dialog failed = ShadowDialog.getLatestDialog();
        TextView ok = failed.findViewById(R.id.txtConfirm);
        // The refusal dialog has a fixed title and button, and the submit button is enabled again
        // so the user can retry.
        assertEquals("温馨提示 好哒 true", ((TextView) failed.findViewById(R.id.txtTitle)).getText() + " " + ok.getText() + " " + apply.findViewById(R.id.tv_submit).isEnabled());
        ok.performClick();
        assertEquals(ApplyLoanFailActivity.class.getName(), ServiceRun.nextScreen(apply));
        Activity fail = AppRun.startNext();
        AppRun.waitFor(() -> AppRun.shows(fail, "很抱歉，暂不满足分期条件"));
        fail.findViewById(R.id.mBt_repeat_apply).performClick();
        // Repeating the application just closes the fail screen, returning to the form.
        assertEquals(true, fail.isFinishing());
    }

    /**
     * Builds a flex value row under the given parent code, the way the form's pickers look it up.
     */
    private static FlexValuesEntity flexValue(String superCode, String code, String name) {
        FlexValuesEntity value = new FlexValuesEntity(code, name);
        value.superCode = superCode;
        return value;
    }

    @Test
    public void doorLockPasswordIsReset() throws Exception {
        // A single house with one bound lock whose battery level 85 is shown as a percentage.
        server.answer(ApiUrls.queryMyLockListApp, "{\"code\":\"0001\",\"rows\":[{\"houseAddress\":\"A栋101\",\"roomList\":[],"
                + "\"houseList\":[{\"id\":7,\"lockUuid\":\"U7\",\"tenantId\":9,\"isBind\":\"1\",\"gatewayStatus\":\"1\",\"power\":85}]}]}");
        Activity locks = AppRun.start(NewMyDoorLockActivity.class);
        AppRun.awaitRequest(server, ApiUrls.queryMyLockListApp);
        AppRun.waitFor(() -> AppRun.shows(locks, "A栋101") && AppRun.shows(locks, "电池电量：85%"));

        locks.findViewById(R.id.tv_open).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView input = dialog.findViewById(R.id.et_input);
        input.setText("12#4");
        // Characters other than digits and letters are dropped as they are typed, so "12#4"
        // becomes "124"; a toast explains why, and the confirm button stays disabled while fewer
        // than six characters are entered.
        assertEquals("124 密码仅支持数字和大小写字母！ false", input.getText() + " " + ServiceRun.toast() + " " + dialog.findViewById(R.id.bt_sure).isEnabled());
        input.setText("1234567");
        // Input is cut to six characters, so "1234567" keeps "123456", and the button becomes
        // enabled.
        assertEquals("123456 true", input.getText() + " " + dialog.findViewById(R.id.bt_sure).isEnabled());
        dialog.findViewById(R.id.bt_sure).performClick();
        JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.updateMyLock));
        // The update carries the lock's id, tenant id and uuid from the list answer along with the
        // new password.
        assertEquals("7 9 123456 U7", sent.get("id").getAsString() + " " + sent.get("tenantId").getAsString() + " "
                + sent.get("password").getAsString() + " " + sent.get("lockUuid").getAsString());
        // Success shows a toast and reloads the lock list, which is why the list must have been
        // requested twice.
        AppRun.waitFor(() -> ServiceRun.toast().equals("密码重置成功") && server.requests(ApiUrls.queryMyLockListApp).size() == 2);
    }}
