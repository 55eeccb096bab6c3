/*
 * Rates a service from the evaluation list for a checked-in user. The list row's type 1005464
 * matches the flex code whose two items become star rows; opening the row fetches detail for id 3.
 * The test touches each row's star bar at a set fraction of its width, picks the good attitude,
 * comments and saves, and reads the scores back from the update request.
 */
package com.evlenor.bigplus.account;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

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

/** Open an evaluation from my list, choose the attitude, touch each item's stars, comment and save. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
        AccountRun.logIn("42", "Ann");
        // Set after logIn, since AccountRun.server cleared it; the screens here are reached as an
        // already checked-in user.
        AppApplication.hasCheckedIn = true;
    }

    @After
    public void tearDown() {
        AccountRun.stop(server);
    }

    @Test
    public void ratesAService() throws Exception {
        // canReview 1 is the row state in which 去评价 is expected to be shown.
        server.answer("/crm/evaluate/list", "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":3,\"type\":1005464,\"canReview\":1,\"houseAddress\":\"A栋101\"}]}");
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1005464\":[{\"code\":\"a\",\"name\":\"响应速度\"},{\"code\":\"b\",\"name\":\"服务态度\"}]}}");
        server.answer("/crm/evaluate/queryDetail", "{\"code\":\"0001\",\"data\":{\"id\":3,\"objectId\":\"9\"}}");
        EvaluationManageListActivity list = AppRun.start(EvaluationManageListActivity.class);
        AppRun.awaitRequest(server, "/crm/evaluate/list");
        AppRun.waitFor(() -> AppRun.shows(list, "去评价"));
        AccountRun.clickText(list, "去评价");
        Activity a = AppRun.startNext();
        assertTrue(a instanceof EvaluationActivity);
        // The detail request carries the list row's id 3.
        assertEquals("3", body(AppRun.awaitRequest(server, "/crm/evaluate/queryDetail")).get("id").getAsString());
        AppRun.waitFor(() -> AppRun.shows(a, "响应速度"));

        ViewGroup rows = a.findViewById(R.id.ll_evaluation_view);
        for (int i = 0; i < 2; i++) {
            View bar = rows.getChildAt(i).findViewById(R.id.sb_good_eva_degree);
            // x = width × (i + 2.5) / 5: i = 0 gives 2.5/5 = 50% of the bar, in the third of five
            // stars; i = 1 gives 3.5/5 = 70%, in the fourth, matching the expected scores 3 and 4.
            float x = bar.getWidth() * (i + 2.5f) / 5, y = bar.getHeight() / 2f;
            // A down and an up at the same point count as a tap at that spot on the star bar.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        }
        click(a, R.id.rb_good);
        type(a, R.id.comments_edit, "很及时");
        click(a, R.id.comments_submit);
        JsonObject sent = body(AppRun.awaitRequest(server, "/crm/evaluate/update"));
        // The good attitude button is expected to send attitudeScore 1.
        assertEquals(1, sent.get("attitudeScore").getAsInt());
        assertEquals("很及时", sent.get("content").getAsString());
        // detailList follows the row order of the flex items: 响应速度 first, then 服务态度.
        assertEquals(3, sent.getAsJsonArray("detailList").get(0).getAsJsonObject().get("attitudeScore").getAsInt());
        assertEquals(4, sent.getAsJsonArray("detailList").get(1).getAsJsonObject().get("attitudeScore").getAsInt());
    }
}
