package com.evlenor.bigplus.services;

import android.content.Intent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.ContractDetailsEntity;
import com.evlenor.bigplus.ui.activity.service.ApplyForrentActivity;
import com.evlenor.bigplus.ui.activity.service.ApplyRentActivity;
import com.evlenor.bigplus.ui.activity.service.ContractDetailsActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 80-82: contract detail, a renewal that needs an end date, a termination that needs a reason and a date within the contract. */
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

    @Test
    public void terminationNeedsAReasonAndADateWithinTheContract() throws Exception {
        ContractDetailsEntity expired = new Gson().fromJson("{\"id\":9,\"rentContractCode\":\"HT009\",\"endDate\":1600000000000}", ContractDetailsEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRentActivity.class).putExtra("extra_contract_details", expired);
        ApplyRentActivity rent = AppRun.start(ApplyRentActivity.class, intent);
        rent.findViewById(R.id.bt_sure).performClick();
        AppRun.idle();
        assertEquals("解约原因不能为空！", ServiceRun.toast());
        rent.findViewById(R.id.ll_surrender_date).performClick();
        assertEquals("申请异常，请稍后重试", ServiceRun.toast());
        assertTrue(server.requests(ApiUrls.offLease).isEmpty());
    }
}
