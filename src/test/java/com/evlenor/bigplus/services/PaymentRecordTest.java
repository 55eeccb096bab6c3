/*
 * Drives the payment-record screens under Robolectric against a stub server that answers each
 * endpoint with canned JSON. Each test registers an answer before the tap that triggers it, then
 * awaits the outgoing request and checks its JSON body and the screen or intent that follows. The
 * first test starts on the bills screen and walks through the receipt list, the image preview, the
 * failure reason, the invoice view, the rating and then the invoice form. The other two tests open
 * the invoice form directly from an InvoiceInfoEntity parsed with Gson. They check the form's
 * validation order and its invoice-type picker.
 */
package com.evlenor.bigplus.services;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.mvp.invoice.info.InvoiceInfoActivity;
import com.evlenor.bigplus.ui.activity.service.PayBillsActivity;
import com.evlenor.bigplus.ui.activity.service.PaymentRecordActivity;
import com.evlenor.bigplus.ui.activity.service.ReceiptDetailsActivity;
import com.evlenor.bigpluslib.widget.dialog.PictureDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Payment records from the bills title, a receipt's e-receipt images, a failed invoice's reason, view invoice, rate the payment, then the invoice form for a receipt, submitted to the invoice details; a company invoice checks phone, e-mail and tax id and opens the notice. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRecordTest {
    /**
     * One stub server per test; setUp obtains it from ServiceRun.tenant and tearDown stops it.
     */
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
    public void recordsLeadToTheInvoiceForm() throws Exception {
        // The three rows cover the row button states. Receipt 41 can open an invoice, receipt 42
        // can only view one and has score 0, and row 43 has neither but carries a failure reason.
        // The list must later show ¥1000.00, which matches receiptAmount 1000 and not billAmount
        // 1200.
        server.answer(ApiUrls.queryWxReceiptByPage, "{\"code\":\"0001\",\"rows\":[{\"id\":41,\"receiptCode\":\"R41\",\"billAmount\":1200,"
                + "\"receiptAmount\":1000,\"isCanOpenInvoice\":1,\"isCanLookInvoice\":0,\"evaluateScore\":5},"
                + "{\"id\":42,\"receiptCode\":\"R42\",\"isCanOpenInvoice\":0,\"isCanLookInvoice\":1,\"evaluateScore\":0},"
                + "{\"id\":43,\"isCanOpenInvoice\":0,\"isCanLookInvoice\":0,\"evaluateScore\":5,\"inoviceFailReason\":\"抬头有误\"}]}");
        // The init answer is registered before the invoice tap so the form's first request gets
        // it. Its rentPhone is the text the form is later awaited on, and it is sent back
        // unchanged on save.
        server.answer("/crm/mobilefinance/invoice/initInvoiceInfo", "{\"code\":\"0001\",\"data\":{\"receiptId\":41,\"hostType\":\"0\","
                + "\"invoiceAmount\":1000,\"isOpenInvoice\":\"1\",\"rentPhone\":\"13800000000\"}}");
        PayBillsActivity bills = AppRun.start(PayBillsActivity.class);
        bills.findViewById(R.id.tv_title_right).performClick();
        PaymentRecordActivity records = (PaymentRecordActivity) AppRun.startNext();
        StubServer.Request list = AppRun.awaitRequest(server, ApiUrls.queryWxReceiptByPage);
        // The page request body must carry userId 5.
        assertEquals("5", ServiceRun.body(list).get("userId").getAsString());
        AppRun.waitFor(() -> AppRun.shows(records, "¥1000.00"));

        // Two image URLs on the stub's own host, so the receipt screen is expected to add exactly
        // two children to its container. XRecyclerView keeps its refresh header at adapter
        // position 0, so position 1 is the first data row, receipt 41.
        server.answer(ApiUrls.viewElectronicReceiptImage, "{\"code\":\"0001\",\"rows\":[\"" + server.host() + "/r41.png\",\"" + server.host() + "/r41b.png\"]}");
        ((XRecyclerView) records.findViewById(R.id.xrv_receipt_record)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ReceiptDetailsActivity receipt = (ReceiptDetailsActivity) AppRun.startNext();
        assertEquals("41", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.viewElectronicReceiptImage)).get("id").getAsString());
        android.view.ViewGroup images = receipt.findViewById(R.id.ll_container);
        AppRun.waitFor(() -> images.getChildCount() == 2);
        // Tapping the second image must open the picture dialog paged to index 1, not 0.
        images.getChildAt(1).performClick();
        android.app.Dialog picture = ShadowDialog.getLatestDialog();
        assertTrue(picture instanceof PictureDialog && picture.isShowing());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) picture.findViewById(R.id.viewpager)).getCurrentItem());
        picture.findViewById(R.id.iv_close).performClick();
        assertTrue(!picture.isShowing());

        // Gives the invoice-list endpoint an empty but well-formed reply before the view-invoice
        // tap below.
        server.answer("/crm/mobilefinance/invoice/queryInvoiceList", "{\"code\":\"0001\",\"rows\":[]}");
        XRecyclerView rows = records.findViewById(R.id.xrv_receipt_record);
        // Row 43 is at position 3 (header plus three rows). Scrolling and idling first ensures its
        // view holder is bound, since findViewHolderForAdapterPosition returns null for positions
        // that are not laid out.
        rows.scrollToPosition(3);
        AppRun.idle();
        rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvReason).performClick();
        // The tip dialog must show the row's inoviceFailReason text as sent.
        assertEquals("抬头有误", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvViewInvoice).performClick();
        // Row 42 only has view-invoice enabled; its id must reach the next screen as a long extra.
        assertEquals(42L, AppRun.startNext().getIntent().getLongExtra("intent_receipt_id", 0));
        server.answer("/crm/customer/user/getEvaluateInfo", "{\"code\":\"0001\",\"data\":{\"objectId\":\"42\"}}");
        // Rating row 42 first asks the server for evaluate info keyed by its receiptCode R42.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_pj).performClick();
        assertEquals("R42", ServiceRun.body(AppRun.awaitRequest(server, "/crm/customer/user/getEvaluateInfo")).get("receiptCode").getAsString());
        // The rating screen starts only after that reply arrives asynchronously, so the test waits
        // until a next screen is queued before taking it.
        AppRun.waitFor(() -> !ServiceRun.nextScreen(records).isEmpty());
        com.evlenor.bigplus.entity.mine.EvaluationListEntity rated = (com.evlenor.bigplus.entity.mine.EvaluationListEntity) AppRun.startNext().getIntent().getSerializableExtra("EvaluationListEntity");
        // The passed entity must carry the fixed type value together with objectId 42 from the
        // reply.
        assertEquals("1005464 42", rated.getType() + " " + rated.getObjectId());

        // Back to the top, because row 41's view holder may have been recycled while scrolled
        // down.
        rows.scrollToPosition(0);
        AppRun.idle();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvInvoice).performClick();
        assertEquals("41", ServiceRun.body(AppRun.awaitRequest(server, "/crm/mobilefinance/invoice/initInvoiceInfo")).get("receiptId").getAsString());
        InvoiceInfoActivity invoice = (InvoiceInfoActivity) AppRun.startNext();
        AppRun.waitFor(() -> AppRun.shows(invoice, "13800000000"));

        ((android.widget.TextView) invoice.findViewById(R.id.editTakerEmail)).setText("a@b.com");
        // Only the e-mail is typed. Every other field comes from the init reply.
        invoice.findViewById(R.id.buttonConfirm).performClick();
        com.google.gson.JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, "/crm/mobilefinance/invoice/saveInvoiceInfo"));
        // Expected save body: receiptId 41, hostType 0 and amount 1000 from the init data, the
        // init phone, the typed e-mail, and invoiceUseType 10, which is absent from the reply and
        // so is supplied by the form.
        assertEquals("41|0|1000|13800000000|a@b.com|10", sent.get("receiptId").getAsString() + "|" + sent.get("hostType").getAsString() + "|"
                + sent.get("invoiceAmount").getAsString() + "|" + sent.get("rentPhone").getAsString() + "|" + sent.get("rentMailBox").getAsString()
                + "|" + sent.get("invoiceUseType").getAsString());
        // On a successful save the form finishes and opens the invoice details for receipt 41.
        AppRun.waitFor(invoice::isFinishing);
        assertEquals(41L, AppRun.startNext().getIntent().getLongExtra("intent_receipt_id", 0));
    }

    @Test
    public void companyInvoiceChecksPhoneEmailAndTaxIdThenSends() throws Exception {
        // A company invoice (hostType 1) with a 7-digit phone and a 4-digit taxpayer code, so
        // validation fails before any request is sent.
        com.evlenor.bigplus.entity.service.InvoiceInfoEntity info = new com.google.gson.Gson().fromJson("{\"receiptId\":41,\"hostType\":\"1\","
                + "\"invoiceAmount\":1000,\"isOpenInvoice\":\"1\",\"rentPhone\":\"1380000\",\"invoiceHost\":\"Acme\",\"taxpayerCode\":\"1234\"}",
                com.evlenor.bigplus.entity.service.InvoiceInfoEntity.class);
        InvoiceInfoActivity invoice = AppRun.start(InvoiceInfoActivity.class, new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                InvoiceInfoActivity.class).putExtra("intent_invoice_info", info));
        android.widget.TextView email = invoice.findViewById(R.id.editTakerEmail);
        // Each row holds phone, e-mail, tax id and the expected toast. Round 0 keeps the entity's
        // short phone and fails on the phone. Round 1 fixes the phone, and "a@b" fails the e-mail
        // check. Round 2 fixes the e-mail, and the 4-digit tax id fails. The rounds therefore
        // prove the checks run in the order phone, e-mail, tax id.
        String[][] checks = {{"13800000000", "a@b", "1234", "请输入正确的手机号"}, {"13800000000", "a@b", "1234", "邮箱格式不正确"},
                {"13800000000", "a@b.com", "1234", "纳税人识别号格式不正确"}};
        for (int i = 0; i < checks.length; i++) {
            // Round 0 leaves the phone field untouched so the value loaded from the entity is what
            // gets validated.
            if (i > 0) ((android.widget.TextView) invoice.findViewById(R.id.editTakerPhone)).setText(checks[i][0]);
            email.setText(checks[i][1]);
            ServiceRun.pause();
            invoice.findViewById(R.id.buttonConfirm).performClick();
            assertEquals(checks[i][3], ServiceRun.toast());
        }
        ((android.widget.TextView) invoice.findViewById(R.id.editTaxPayerID)).setText("123456789012345");
        ServiceRun.pause();
        // With a 15-digit tax id every check passes, so confirm now sends the save request.
        invoice.findViewById(R.id.buttonConfirm).performClick();
        com.google.gson.JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, "/crm/mobilefinance/invoice/saveInvoiceInfo"));
        // The tax id is sent under gmfNsrsbh, and the company name comes from invoiceHost.
        assertEquals("1|Acme|123456789012345|a@b.com|1", sent.get("hostType").getAsString() + "|" + sent.get("invoiceHost").getAsString() + "|"
                + sent.get("gmfNsrsbh").getAsString() + "|" + sent.get("rentMailBox").getAsString() + "|" + sent.get("invoiceType").getAsString());

        // The title's right button opens the invoice notice as a web page on the same server host.
        invoice.findViewById(R.id.lib_title_right).performClick();
        assertEquals(server.host() + "/crm/static/invoice/invoiceNotice.html", AppRun.startNext().getIntent().getStringExtra("extra_url"));
    }

    @Test
    public void companyInvoiceBackFromSpecialToOrdinaryCanBeConfirmed() throws Exception {
        // A company invoice with isOpenInvoice "0", a valid tax id and a send address, so the only
        // field left empty is the bank field filled below.
        com.evlenor.bigplus.entity.service.InvoiceInfoEntity info = new com.google.gson.Gson().fromJson("{\"receiptId\":41,\"hostType\":\"1\","
                + "\"invoiceAmount\":1000,\"isOpenInvoice\":\"0\",\"rentPhone\":\"13800000000\",\"invoiceHost\":\"Acme\","
                + "\"taxpayerCode\":\"123456789012345\",\"sendAddress\":\"A路1号\"}", com.evlenor.bigplus.entity.service.InvoiceInfoEntity.class);
        InvoiceInfoActivity invoice = AppRun.start(InvoiceInfoActivity.class, new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                InvoiceInfoActivity.class).putExtra("intent_invoice_info", info));
        // Each round opens the type picker and rotates its backing list by one, which moves the
        // next type under the current selection before finishing. The first round must land on
        // 专用发票 and the second back on 普通发票.
        for (String type : new String[]{"专用发票", "普通发票"}) {
            invoice.findViewById(R.id.mLlCompanyInvoiceType).performClick();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            java.util.Collections.rotate(((com.evlenor.bigpluslib.widget.PickerView) dialog.findViewById(R.id.pickerViewList)).getData(), 1);
            dialog.findViewById(R.id.textViewFinish).performClick();
            assertEquals(type, ((android.widget.TextView) invoice.findViewById(R.id.mTvCompanyInvoiceType)).getText().toString());
        }
        ((android.widget.TextView) invoice.findViewById(R.id.editInvoiceBank)).setText("中国银行");
        // After switching to the special type and back to ordinary, filling the bank field must
        // leave confirm enabled.
        assertTrue(invoice.findViewById(R.id.buttonConfirm).isEnabled());
    }
}
