package com.evlenor.bigplus.account;

import android.app.Activity;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.EvaluationActivity;
import com.evlenor.bigplus.ui.activity.mine.EvaluationManageListActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evlenor.bigplus.account.AccountRun.body;
import static com.evlenor.bigplus.account.AccountRun.click;
import static com.evlenor.bigplus.account.AccountRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 37: open an evaluation from my list, choose the attitude, keep the item stars, comment and save. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
        AccountRun.logIn("42", "Ann");
        AppApplication.hasCheckedIn = true;
    }

    @After
    public void tearDown() {
        AccountRun.stop(server);
    }

    @Test
    public void ratesAService() throws Exception {
        server.answer("/crm/evaluate/list", "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":3,\"type\":1005464,\"canReview\":1,\"houseAddress\":\"A栋101\"}]}");
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1005464\":[{\"code\":\"a\",\"name\":\"响应速度\"}]}}");
        server.answer("/crm/evaluate/queryDetail", "{\"code\":\"0001\",\"data\":{\"id\":3,\"objectId\":\"9\"}}");
        EvaluationManageListActivity list = AppRun.start(EvaluationManageListActivity.class);
        AppRun.awaitRequest(server, "/crm/evaluate/list");
        AppRun.waitFor(() -> AppRun.shows(list, "去评价"));
        AccountRun.clickText(list, "去评价");
        Activity a = AppRun.startNext();
        assertTrue(a instanceof EvaluationActivity);
        assertEquals("3", body(AppRun.awaitRequest(server, "/crm/evaluate/queryDetail")).get("id").getAsString());
        AppRun.waitFor(() -> AppRun.shows(a, "响应速度"));

        click(a, R.id.rb_good);
        type(a, R.id.comments_edit, "很及时");
        click(a, R.id.comments_submit);
        JsonObject sent = body(AppRun.awaitRequest(server, "/crm/evaluate/update"));
        assertEquals(1, sent.get("attitudeScore").getAsInt());
        assertEquals("很及时", sent.get("content").getAsString());
        assertTrue(sent.get("detailList").toString(), sent.get("detailList").toString().contains("\"attitudeScore\":5"));
    }
}
