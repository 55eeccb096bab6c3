/*
 * Checks the Mine tab of the main screen when logged out and when logged in. MainActivity is built
 * through a Robolectric ActivityController kept in a field, so tearDown can pause, stop and
 * destroy it before stopping the stub. The logged-in test expects the tab to show the name, phone
 * and points from fresh getUserInfo and getNum replies rather than the name given at log-in.
 */
package com.evlenor.bigplus.account;

import android.widget.TextView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.LoginActivity;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import static com.evlenor.bigplus.account.AccountRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: logged out it offers log-in, logged in it shows the fresh profile and points. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private StubServer server;
    /**
     * Set by startMain. tearDown uses it, so each test must call startMain.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        AccountRun.stop(server);
    }

    private MainActivity startMain() {
        // setup takes the activity through create, start and resume, and idle then runs what the
        // main looper queued.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.idle();
        return main.get();
    }

    @Test
    public void loggedOutTabOffersLogin() throws Exception {
        MainActivity main = startMain();
        click(main, R.id.tv_mine);
        // Logged out, the level and points fields show their default texts.
        assertEquals("普通会员", ((TextView) main.findViewById(R.id.tv_my_level)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_integral)).getText().toString());
        click(main, R.id.tv_log_in);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInTabShowsTheServersProfileAndPoints() throws Exception {
        server.answer(ApiUrls.getUserInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"42\",\"alias\":\"Bob\",\"mobile\":\"13900000000\"}}");
        server.answer(ApiUrls.getNum, "{\"code\":\"0001\",\"data\":{\"integralNum\":88,\"balance\":1.5}}");
        // Logged in as Ann while the stub answers Bob, so seeing Bob shows the tab reloaded the
        // profile from the server.
        AccountRun.logIn("42", "Ann");
        MainActivity main = startMain();
        click(main, R.id.tv_mine);
        AppRun.awaitRequest(server, ApiUrls.getUserInfo);
        AppRun.awaitRequest(server, ApiUrls.getNum);
        // 88 is integralNum from the getNum reply.
        AppRun.waitFor(() -> AppRun.shows(main, "Bob") && AppRun.shows(main, "88"));
        assertTrue(AppRun.shows(main, "13900000000"));
    }
}
