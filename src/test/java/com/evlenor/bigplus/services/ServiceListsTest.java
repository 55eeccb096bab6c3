package com.evlenor.bigplus.services;

import android.app.Activity;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.InviteVisitorsListActivity;
import com.evlenor.bigplus.ui.activity.service.ComplaintProposalActivity;
import com.evlenor.bigplus.ui.activity.service.InstallmentListActivity;
import com.evlenor.bigplus.ui.activity.service.LeaseChangeActivity;
import com.evlenor.bigplus.ui.activity.service.MyAmmeterActivity;
import com.evlenor.bigplus.ui.activity.service.OccupancyContractActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Jobs 75, 79, 80, 83, 86, 88: each tenant list asks for its first page and shows the answer. */
@RunWith(RobolectricTestRunner.class)
public class ServiceListsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServiceRun.tenant();
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1008932\":[{\"code\":\"2\",\"name\":\"建议\"}]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void firstPageShows(Class<? extends Activity> screen, String path, String json, String text) throws Exception {
        server.answer(path, json);
        Activity activity = AppRun.start(screen);
        assertEquals(1, ServiceRun.body(AppRun.awaitRequest(server, path)).get("page").getAsInt());
        AppRun.waitFor(() -> AppRun.shows(activity, text));
    }

    @Test
    public void installments() throws Exception {
        firstPageShows(InstallmentListActivity.class, ApiUrls.queryBillInstallments,
                "{\"code\":\"0001\",\"rows\":[{\"id\":3,\"houseFullName\":\"B栋202\",\"period\":6,\"status\":1}]}", "B栋202");
    }

    @Test
    public void complaints() throws Exception {
        firstPageShows(ComplaintProposalActivity.class, ApiUrls.complaints,
                "{\"code\":\"0001\",\"rows\":[{\"id\":4,\"code\":\"TS004\",\"type\":\"2\",\"content\":\"楼道灯坏了\",\"status\":\"1\"}]}", "楼道灯坏了");
    }

    @Test
    public void contracts() throws Exception {
        firstPageShows(OccupancyContractActivity.class, ApiUrls.newContractList,
                "{\"code\":\"0001\",\"rows\":[{\"id\":9,\"houseFullName\":\"C栋303\",\"rentContractCode\":\"HT009\",\"status\":\"1\"}]}", "C栋303");
    }

    @Test
    public void leaseChanges() throws Exception {
        firstPageShows(LeaseChangeActivity.class, ApiUrls.personLeaseQuery,
                "{\"code\":\"0001\",\"rows\":[{\"changeCode\":\"BG001\",\"houseFullName\":\"D栋404\",\"status\":\"1\"}]}", "BG001");
    }

    @Test
    public void electricityMeters() throws Exception {
        firstPageShows(MyAmmeterActivity.class, ApiUrls.queryRechargeList,
                "{\"code\":\"0001\",\"data\":[{\"id\":\"1\",\"houseFullName\":\"E栋505\",\"contractCode\":\"HT505\",\"remainElectricity\":12.5}]}", "12.50");
    }

    @Test
    public void invitedVisitors() throws Exception {
        firstPageShows(InviteVisitorsListActivity.class, "/crm/wxAccess/control/myInviteList",
                "{\"code\":\"0001\",\"rows\":[{\"visitor\":\"王五\",\"mobile\":\"13800000000\",\"houseFullName\":\"F栋606\"}]}", "F栋606");
    }
}
