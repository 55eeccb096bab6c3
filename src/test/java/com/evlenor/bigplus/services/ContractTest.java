package com.evlenor.bigplus.services;

import android.content.Intent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.service.ApplyForrentActivity;
import com.evlenor.bigplus.ui.activity.service.ContractDetailsActivity;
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

/** Jobs 80 and 81: contract detail, then a renewal that needs an end date. */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {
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
    public void contractIsShownAndRenewalIsApplied() throws Exception {
        server.answer(ApiUrls.contractDetail, "{\"code\":\"0001\",\"data\":{\"id\":9,\"rentContractCode\":\"HT009\",\"houseFullName\":\"C栋303\","
                + "\"rentType\":\"1\",\"status\":\"2\",\"startDate\":1700000000000,\"endDate\":1800000000000}}");
        server.answer("/zs/api/publishProjectConfig/getRegisterFlag", "{\"code\":\"0001\",\"data\":{\"registerFlag\":\"false\"}}");
        server.answer(ApiUrls.checkRequestIsExist, "{\"code\":\"0001\",\"data\":{\"id\":0}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractDetailsActivity.class).putExtra("extra_contract_id", 9L);
        ContractDetailsActivity detail = AppRun.start(ContractDetailsActivity.class, intent);
        assertEquals("9", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.contractDetail)).get("id").getAsString());
        AppRun.waitFor(() -> AppRun.shows(detail, "HT009") && AppRun.shows(detail, "C栋303"));

        detail.findViewById(R.id.btn_rent_change).performClick();
        assertEquals("9", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.checkRequestIsExist)).get("contractId").getAsString());
        ApplyForrentActivity renew = (ApplyForrentActivity) AppRun.startNext();
        assertTrue(AppRun.shows(renew, "HT009"));

        renew.findViewById(R.id.mTv_submit).performClick();
        AppRun.idle();
        assertEquals("请选择租约结束时间！", ServiceRun.toast());
        assertTrue(server.requests(ApiUrls.reletLease).isEmpty());

        renew.findViewById(R.id.ll_lease_finish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        AppRun.idle();
        renew.findViewById(R.id.mTv_submit).performClick();
        StubServer.Request relet = AppRun.awaitRequest(server, ApiUrls.reletLease);
        assertEquals("HT009", ServiceRun.body(relet).get("contractCode").getAsString());
        assertEquals("9", ServiceRun.body(relet).get("contractId").getAsString());
        AppRun.waitFor(renew::isFinishing);
    }
}
