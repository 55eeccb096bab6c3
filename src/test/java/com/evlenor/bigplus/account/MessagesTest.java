/*
 * Tests the message list and what opening a message leads to. openFromList serves one message both
 * as the only row of the list and as the detail reply, starts the list, waits for the title and
 * clicks it. A plain message is marked read, shown in a detail screen and deleted from there. A
 * guideRecord message instead opens a screen filled by assessDetail, from which the staff is
 * rated.
 */
package com.evlenor.bigplus.account;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.BringEvaluateActivity;
import com.evlenor.bigplus.ui.activity.mine.MyMessageActivity;
import com.evlenor.bigplus.ui.activity.mine.MyMessageDetailActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.evlenor.bigplus.account.AccountRun.body;
import static com.evlenor.bigplus.account.AccountRun.click;
import static com.evlenor.bigplus.account.AccountRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read a message (marked read, detail shown), delete it; rate the staff of a viewing from its message. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * A guideRecord message whose params field is a JSON string. Its memberId 62 is expected in
     * the assessDetail request.
     */
    private static final String GUIDE = "{\"id\":6,\"title\":\"带看记录\",\"content\":\"请评价\",\"source\":\"系统\",\"isRead\":\"1\","
            + "\"sourceType\":\"guideRecord\",\"params\":\"{\\\"id\\\":61,\\\"memberId\\\":62}\"}";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
        AccountRun.logIn("42", "Ann");
    }

    @After
    public void tearDown() {
        AccountRun.stop(server);
    }

    private void openFromList(String message, String title) throws Exception {
        // The same JSON object is reused for the row and the detail, so both screens see identical
        // fields.
        server.answer(ApiUrls.queryMyMessage, "{\"code\":\"0001\",\"rows\":[" + message + "]}");
        server.answer(ApiUrls.getMessageInfoVo, "{\"code\":\"0001\",\"data\":" + message + "}");
        MyMessageActivity list = AppRun.start(MyMessageActivity.class);
        AppRun.awaitRequest(server, ApiUrls.queryMyMessage);
        AppRun.waitFor(() -> AppRun.shows(list, title));
        AccountRun.clickText(list, title);
    }

    @Test
    public void readsAndDeletesAMessage() throws Exception {
        openFromList("{\"id\":5,\"title\":\"账单提醒\",\"content\":\"本月账单已出\",\"source\":\"系统\",\"isRead\":\"0\"}", "账单提醒");
        // Opening an unread message (isRead 0) sends readMessage. The body is only checked to
        // contain 5 as text.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.readMessage).body.contains("5"));
        // The detail screen starts after the read call, so the test waits until an activity is
        // queued.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity detail = AppRun.startNext();
        assertTrue(detail instanceof MyMessageDetailActivity);
        assertEquals("5", body(AppRun.awaitRequest(server, ApiUrls.getMessageInfoVo)).get("id").getAsString());
        AppRun.waitFor(() -> AppRun.shows(detail, "本月账单已出"));

        click(detail, R.id.lib_title_right);
        // Deleting asks for confirmation in a dialog, and tv_one is the button pressed to confirm
        // it.
        AccountRun.dialogClick(R.id.tv_one);
        assertEquals("5", body(AppRun.awaitRequest(server, ApiUrls.delMessage)).get("id").getAsString());
        AppRun.waitFor(detail::isFinishing);
        assertEquals("删除消息成功！", AccountRun.toast());
    }

    @Test
    public void ratesTheStaffOfAViewing() throws Exception {
        // A reply with isSubmit 0 and id 61. With it, the evaluate button opens the rating screen.
        server.answer(ApiUrls.assessDetail, "{\"code\":\"0001\",\"data\":{\"id\":\"61\",\"name\":\"李四\",\"isSubmit\":0,\"guideCount\":3}}");
        openFromList(GUIDE, "带看记录");
        Activity detail = AppRun.startNext();
        JsonObject ask = body(AppRun.awaitRequest(server, ApiUrls.assessDetail));
        assertEquals("62", ask.get("memberId").getAsString());
        AppRun.waitFor(() -> AppRun.shows(detail, "李四"));
        click(detail, R.id.btn_evaluate);
        Activity rate = AppRun.startNext();
        assertTrue(rate instanceof BringEvaluateActivity);
        // Each of the three bars gets one down event at x 10000, far past its width. The request
        // below must then carry a non-zero attitudeScore.
        for (int id : new int[]{R.id.star_service, R.id.star_lore, R.id.star_outside}) {
            rate.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10000, 1, 0));
        }
        type(rate, R.id.et_evaluate, "很专业");
        click(rate, R.id.btn_evaluate);
        JsonObject sent = body(AppRun.awaitRequest(server, ApiUrls.assess));
        // 61 is the id from the assessDetail reply.
        assertEquals("61", sent.get("id").getAsString());
        assertEquals("很专业", sent.get("evaluation").getAsString());
        assertTrue(!"0".equals(sent.get("attitudeScore").getAsString()));
        AppRun.waitFor(rate::isFinishing);
    }

    @Test
    public void showsAViewingMessageWhoseRatingDetailHasNoData() throws Exception {
        // No assessDetail reply is registered in this test, so the screen gets no rating data. It
        // must still show the message title and stay open.
        openFromList(GUIDE, "带看记录");
        Activity detail = AppRun.startNext();
        AppRun.awaitRequest(server, ApiUrls.assessDetail);
        AppRun.settle();
        assertTrue(AppRun.shows(detail, "带看记录"));
        assertTrue(!detail.isFinishing());
    }
}
