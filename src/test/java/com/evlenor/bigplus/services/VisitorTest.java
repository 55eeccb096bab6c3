package com.evlenor.bigplus.services;

import android.widget.TextView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.activity.mine.AddVisitorsActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 88: the visitor form checks name, gender, phone, house and both times before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {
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
    public void inviteFormChecksItsFieldsInOrder() throws Exception {
        AddVisitorsActivity add = AppRun.start(AddVisitorsActivity.class);
        AppRun.awaitRequest(server, "/crm/wxcontract/contract/getActiveContractList");
        int[] fields = {0, R.id.et_name, R.id.et_name, R.id.tv_sex, R.id.cet_phonenumber, R.id.cet_phonenumber, R.id.tv_house_num, R.id.tv_visitor_time};
        String[][] steps = {{"", "请输入姓名"}, {"王", "请输入真实的姓名！"}, {"王五", "请选择性别"}, {"男", "请输入手机号码"},
                {"123", "手机号格式不正确"}, {"13800000000", "请选择物业房号"}, {"F栋606", "请选择来访时间"}, {"2030-01-01 10:00", "请选择离开时间"}};
        for (int i = 0; i < steps.length; i++) {
            if (fields[i] != 0) ((TextView) add.findViewById(fields[i])).setText(steps[i][0]);
            AppRun.idle();
            add.findViewById(R.id.bt_sure).performClick();
            assertEquals(steps[i][1], ServiceRun.toast());
        }
        assertTrue(server.requests("/crm/wxAccess/control/saveInvite").isEmpty());
    }
}
