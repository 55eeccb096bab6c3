package com.evlenor.bigplus.services;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.service.IWantComplaintActivity;
import com.evlenor.bigplus.ui.activity.service.IWantRepairActivity;
import com.evlenor.bigplus.ui.activity.service.OnLineRepairActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 76, 77 and 78: a repair order needs a contract and a type; a listed order can be cancelled. */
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
        IWantRepairActivity none = AppRun.start(IWantRepairActivity.class);
        AppRun.awaitRequest(server, ApiUrls.newContractList);
        AppRun.waitFor(none::isFinishing);
        assertEquals("暂不能报修", ServiceRun.toast());

        server.answer(ApiUrls.newContractList, "{\"code\":\"0001\",\"rows\":[{\"id\":9,\"status\":\"2\",\"rentType\":\"1\",\"houseFullName\":\"C栋303\","
                + "\"tenantName\":\"张三\",\"mobileNum\":\"13800000000\"}]}");
        IWantRepairActivity repair = AppRun.start(IWantRepairActivity.class);
        AppRun.waitFor(() -> AppRun.shows(repair, "C栋303") && AppRun.shows(repair, "张三"));
        repair.findViewById(R.id.mSubmitbtn).performClick();
        AppRun.settle();
        assertEquals("请选择报修类型！", ServiceRun.toast());
        assertTrue(server.requests(ApiUrls.saveOrUpdateRepairOrder).isEmpty());
    }

    @Test
    public void complaintNeedsAContract() throws Exception {
        IWantComplaintActivity complaint = AppRun.start(IWantComplaintActivity.class);
        AppRun.awaitRequest(server, ApiUrls.newContractList);
        AppRun.waitFor(complaint::isFinishing);
        assertEquals("暂不能投诉", ServiceRun.toast());
    }

    @Test
    public void listedRepairIsCancelledAfterConfirming() throws Exception {
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1008903\":[{\"code\":\"1\",\"name\":\"待受理\"}]}}");
        server.answer(ApiUrls.queryRepairOrderByPage, "{\"code\":\"0001\",\"rows\":[{\"id\":7,\"orderNumber\":\"WX007\","
                + "\"houseFullName\":\"C栋303\",\"status\":\"1\",\"repairItems\":\"水管漏水\"}]}");
        OnLineRepairActivity list = AppRun.start(OnLineRepairActivity.class);
        AppRun.awaitRequest(server, ApiUrls.queryRepairOrderByPage);
        AppRun.waitFor(() -> AppRun.shows(list, "WX007") && AppRun.shows(list, "待受理"));

        list.findViewById(R.id.bt_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        assertEquals("7", ServiceRun.body(AppRun.awaitRequest(server, ApiUrls.cancelRepairOrder)).get("repairOrderId").getAsString());
        AppRun.waitFor(() -> "取消成功".equals(ServiceRun.toast()));
    }
}
