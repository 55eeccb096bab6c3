/*
 * Deletes the logged-in account with a reason picked from the server's list. The screen loads
 * reasons by flex code 1000172; the test taps 其他原因, submits, confirms the dialog, and expects that
 * reason's name in the cancellation request. Success ends with a toast, a cleared session and
 * MainActivity started.
 */
package com.evlenor.bigplus.account;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.CancellationAccountActivity;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.evlenor.bigplus.account.AccountRun.body;
import static com.evlenor.bigplus.account.AccountRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Delete the account with one chosen reason, after the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {
    /**
     * The request path is written out here instead of being read from ApiUrls.
     */
    private static final String CANCEL = "/crm/app/pub/cancellation";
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

    @Test
    public void cancelsWithTheChosenReason() throws Exception {
        // Two reasons under key 1000172, the code the screen must ask for; the second is the one
        // picked.
        server.answer(ApiUrls.getFlexValuesByCodes,
                "{\"code\":\"0001\",\"data\":{\"1000172\":[{\"code\":\"1\",\"name\":\"不想用了\"},{\"code\":\"2\",\"name\":\"其他原因\"}]}}");
        CancellationAccountActivity a = AppRun.start(CancellationAccountActivity.class);
        assertEquals("1000172", body(AppRun.awaitRequest(server, ApiUrls.getFlexValuesByCodes)).get("codes").getAsString());
        AppRun.waitFor(() -> AppRun.shows(a, "其他原因"));
        // clickText climbs from the matching TextView to the nearest ancestor with a click
        // listener, which selects the whole list row.
        AccountRun.clickText(a, "其他原因");
        click(a, R.id.btn_register);
        AccountRun.confirmDialog();
        // The reason is sent by name, not by its code 2.
        assertEquals("其他原因", body(AppRun.awaitRequest(server, CANCEL)).get("cancelReason").getAsString());
        AppRun.waitFor(a::isFinishing);
        assertEquals("注销成功", AccountRun.toast());
        assertNull(AppApplication.userData);
        // After logout the app starts MainActivity by explicit component, which
        // getNextStartedActivity exposes.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
