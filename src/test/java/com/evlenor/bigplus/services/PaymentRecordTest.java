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

/** Jobs 71 and 72: payment records from the bills title, a receipt's e-receipt images, then the invoice form for a receipt, submitted to the invoice details. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRecordTest {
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
        server.answer(ApiUrls.queryWxReceiptByPage, "{\"code\":\"0001\",\"rows\":[{\"id\":41,\"receiptCode\":\"R41\",\"billAmount\":1200,"
                + "\"receiptAmount\":1000,\"isCanOpenInvoice\":1,\"isCanLookInvoice\":0,\"evaluateScore\":5}]}");
        server.answer("/crm/mobilefinance/invoice/initInvoiceInfo", "{\"code\":\"0001\",\"data\":{\"receiptId\":41,\"hostType\":\"0\","
                + "\"invoiceAmount\":1000,\"isOpenInvoice\":\"1\",\"rentPhone\":\"13800000000\"}}");
        PayBillsActivity bills = AppRun.start(PayBillsActivity.class);
        bills.findViewById(R.id.tv_title_right).performClick();
        PaymentRecordActivity records = (PaymentRecordActivity) AppRun.startNext();
        StubServer.Request list = AppRun.awaitRequest(server, ApiUrls.queryWxReceiptByPage);
        assertEquals("5", ServiceRun.body(list).get("userId").getAsString());
        AppRun.waitFor(() -> AppRun.shows(records, "¥1000.00"));

        server.answer(ApiUrls.viewElectronicReceiptImage, "{\"code\":\"0001\",\"rows\":[\"" + server.host() + "/r41.png\"]}");
        ((XRecyclerView) records.findViewById(R.id.xrv_receipt_record)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ReceiptDetailsActivity receipt = (ReceiptDetailsActivity) AppRun.startNext();
        assertEquals("41", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.viewElectronicReceiptImage)).get("id").getAsString());
        android.view.ViewGroup images = receipt.findViewById(R.id.ll_container);
        AppRun.waitFor(() -> images.getChildCount() == 1);
        images.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PictureDialog && ShadowDialog.getLatestDialog().isShowing());

        records.findViewById(R.id.tvInvoice).performClick();
        assertEquals("41", ServiceRun.body(AppRun.awaitRequest(server, "/crm/mobilefinance/invoice/initInvoiceInfo")).get("receiptId").getAsString());
        InvoiceInfoActivity invoice = (InvoiceInfoActivity) AppRun.startNext();
        AppRun.waitFor(() -> AppRun.shows(invoice, "13800000000"));

        ((android.widget.TextView) invoice.findViewById(R.id.editTakerEmail)).setText("a@b.com");
        invoice.findViewById(R.id.buttonConfirm).performClick();
        com.google.gson.JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, "/crm/mobilefinance/invoice/saveInvoiceInfo"));
        assertEquals("41|0|1000|13800000000|a@b.com|10", sent.get("receiptId").getAsString() + "|" + sent.get("hostType").getAsString() + "|"
                + sent.get("invoiceAmount").getAsString() + "|" + sent.get("rentPhone").getAsString() + "|" + sent.get("rentMailBox").getAsString()
                + "|" + sent.get("invoiceUseType").getAsString());
        AppRun.waitFor(invoice::isFinishing);
        server.answer("/crm/mobilefinance/invoice/queryInvoiceList", "{\"code\":\"0001\",\"rows\":[]}");
        assertEquals(41L, AppRun.startNext().getIntent().getLongExtra("intent_receipt_id", 0));
    }
}
