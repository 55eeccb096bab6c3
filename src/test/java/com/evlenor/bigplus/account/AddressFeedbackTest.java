/*
 * Checks two screens reached from Settings for the logged-in user 42. One opens the address screen
 * and checks that the stub server's address is shown, joined into one line, with the empty-state
 * layout hidden. The other sends feedback: an empty submit only shows a toast, then typed text is
 * posted together with the user's mobile, and the screen closes.
 */
package com.evlenor.bigplus.account;

import android.app.Activity;
import android.view.View;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.AddressActivity;
import com.evlenor.bigplus.ui.activity.mine.FeedBackActivity;
import com.evlenor.bigplus.ui.activity.mine.SettingActivity;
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

/** From Settings: my address shows the server's address; feedback needs text and is sent. */
@RunWith(RobolectricTestRunner.class)
public class AddressFeedbackTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
        // logIn with id 42 stores mobile 13800000000, which the feedback request is expected to
        // carry.
        AccountRun.logIn("42", "Ann");
    }

    @After
    public void tearDown() {
        AccountRun.stop(server);
    }

    @Test
    public void showsMyAddress() throws Exception {
        // The answer uses code 0001, the success code every stubbed reply in these tests uses.
        server.answer(ApiUrls.personalSelAddress, "{\"code\":\"0001\",\"data\":{\"name\":\"Ann\",\"projectAlias\":\"Block 7\","
                + "\"provinceName\":\"广东省\",\"cityName\":\"广州市\",\"addressDetail\":\"1号\"}}");
        SettingActivity settings = AppRun.start(SettingActivity.class);
        click(settings, R.id.wLayout);
        Activity a = AppRun.startNext();
        assertTrue(a instanceof AddressActivity);
        AppRun.awaitRequest(server, ApiUrls.personalSelAddress);
        AppRun.waitFor(() -> AppRun.shows(a, "Block 7"));
        // Province, city and detail are shown joined with no separator: 广东省 + 广州市 + 1号.
        assertTrue(AppRun.shows(a, "广东省广州市1号"));
        assertEquals(View.GONE, a.findViewById(R.id.no_data_layout).getVisibility());
    }

    @Test
    public void sendsFeedback() throws Exception {
        SettingActivity settings = AppRun.start(SettingActivity.class);
        click(settings, R.id.feedback_rl);
        Activity a = AppRun.startNext();
        assertTrue(a instanceof FeedBackActivity);
        click(a, R.id.feedback_commit);
        // The empty submit must stop at this toast; the text is typed only afterwards.
        assertEquals("请输入反馈内容", AccountRun.toast());
        type(a, R.id.feedback_edit, "很好用");
        click(a, R.id.feedback_commit);
        JsonObject sent = body(AppRun.awaitRequest(server, ApiUrls.feedbackAdd));
        assertEquals("很好用", sent.get("content").getAsString());
        // The mobile is not typed on screen; it comes from the session user set in setUp.
        assertEquals("13800000000", sent.get("mobile").getAsString());
        AppRun.waitFor(a::isFinishing);
        assertEquals("反馈提交成功", AccountRun.toast());
    }
}
