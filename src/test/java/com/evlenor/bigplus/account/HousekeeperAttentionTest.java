/*
 * Drives the housekeeper and attention screens for a logged-in user under Robolectric, against a
 * local stub server. Each test first registers canned JSON replies on the stub. It then starts the
 * activity, waits for the matching request and checks what the screen shows or what it launches.
 * setUp logs in and sets the check-in flag before every test, and tearDown stops the server, so
 * each test starts from the same account state.
 */
package com.evlenor.bigplus.account;

import android.content.DialogInterface;
import android.content.Intent;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.MyAttentionActivity;
import com.evlenor.bigplus.ui.activity.mine.MyHousekeeperActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import static com.evlenor.bigplus.account.AccountRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Call my housekeeper (or learn there is none); my comments and my activity registrations. */
@RunWith(RobolectricTestRunner.class)
public class HousekeeperAttentionTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
        AccountRun.logIn("42", "Ann");
        // A static field on the application, set before any activity starts so the screens under
        // test see a checked-in user.
        AppApplication.hasCheckedIn = true;
    }

    @After
    public void tearDown() {
        AccountRun.stop(server);
    }

    @Test
    public void callsTheHousekeeper() throws Exception {
        server.answer(ApiUrls.mySteward, "{\"code\":\"0001\",\"data\":{\"truename\":\"王管家\",\"mobiletel\":\"13700000000\",\"username\":\"wang\"}}");
        MyHousekeeperActivity a = AppRun.start(MyHousekeeperActivity.class);
        // Waiting for the request and then for the name means the reply has arrived and been drawn
        // before the call button is pressed.
        AppRun.awaitRequest(server, ApiUrls.mySteward);
        AppRun.waitFor(() -> AppRun.shows(a, "王管家"));
        // The call button only asks for confirmation. The dial intent checked below appears only
        // after the dialog's positive button is pressed.
        click(a, R.id.call);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        // No dialer opens under Robolectric, so the started intent is taken from the application's
        // shadow queue. Its tel: URI must carry the mobiletel from the reply.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000000", dial.getDataString());
    }

    @Test
    public void noHousekeeperYet() throws Exception {
        // An empty data object gives the screen no name and no phone, so both buttons end in
        // toasts instead of acting.
        server.answer(ApiUrls.mySteward, "{\"code\":\"0001\",\"data\":{}}");
        MyHousekeeperActivity a = AppRun.start(MyHousekeeperActivity.class);
        AppRun.awaitRequest(server, ApiUrls.mySteward);
        click(a, R.id.call);
        assertEquals("暂无电话", AccountRun.toast());
        click(a, R.id.im);
        assertEquals("请等待分配管家", AccountRun.toast());
    }

    @Test
    public void showsMyCommentsAndRegistrations() throws Exception {
        server.answer(ApiUrls.queryCommentsApi, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"userName\":\"Ann\",\"content\":\"好活动\","
                + "\"contentJson\":{\"id\":\"9\",\"title\":\"周末市集\",\"channel\":\"活动\"}}]}");
        server.answer(ApiUrls.queryMyActivityApplys, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"theme\":\"读书会\",\"address\":\"一楼\",\"activityStatus\":\"1\"}]}");
        MyAttentionActivity a = AppRun.start(MyAttentionActivity.class);
        // Only the registrations request is awaited at start. The comments reply is awaited after
        // the tab switch below.
        AppRun.awaitRequest(server, ApiUrls.queryMyActivityApplys);
        // The row must show both the theme and a status label derived from activityStatus 1.
        AppRun.waitFor(() -> AppRun.shows(a, "读书会") && AppRun.shows(a, "报名中"));
        AccountRun.clickText(a, "我评论的");
        AppRun.awaitRequest(server, ApiUrls.queryCommentsApi);
        AppRun.waitFor(() -> AppRun.shows(a, "好活动") && AppRun.shows(a, "周末市集"));
    }
}
