package com.evlenor.bigplus.services;

import android.app.Activity;
import android.content.Intent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.mvp.invoice.detail.InvoiceDetailsActivity;
import com.evlenor.bigplus.ui.activity.service.InstallmentApplyActivity;
import com.evlenor.bigplus.ui.activity.service.NewMyDoorLockActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Jobs 73, 74, 85: each screen opens the way its caller starts it and asks for its data. */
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

    private void opensAndAsks(Class<? extends Activity> screen, String key, long id, String path, String param) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (key != null) intent.putExtra(key, id);
        AppRun.start(screen, intent);
        StubServer.Request request = AppRun.awaitRequest(server, path);
        if (param != null) assertEquals(String.valueOf(id), ServiceRun.body(request).get(param).getAsString());
    }

    @Test
    public void invoices() throws Exception {
        server.answer("/crm/mobilefinance/invoice/queryInvoiceList", "{\"code\":\"0001\",\"rows\":[{\"id\":5,\"hostType\":\"0\",\"status\":\"1\",\"invoiceCode\":\"FP005\"}]}");
        opensAndAsks(InvoiceDetailsActivity.class, "intent_receipt_id", 41, "/crm/mobilefinance/invoice/queryInvoiceList", "receiptId");
    }

    @Test
    public void installmentApply() throws Exception {
        server.answer(ApiUrls.doInstallmentValide, "{\"code\":\"0001\",\"data\":{\"result\":1}}");
        opensAndAsks(InstallmentApplyActivity.class, "extra_bill_id", 31, ApiUrls.doInstallmentValide, "billId");
    }

    @Test
    public void doorLocks() throws Exception {
        opensAndAsks(NewMyDoorLockActivity.class, null, 0, ApiUrls.queryMyLockListApp, null);
    }
}
