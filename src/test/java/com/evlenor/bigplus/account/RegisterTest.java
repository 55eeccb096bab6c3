/*
 * Registers a new account from the login screen and checks the order of the form's checks.
 * Registration uses the same login endpoint, marked by action register in the body. Success closes
 * both the registration screen and the login screen and loads the new user's info. Each attempt
 * presses the confirm button through submit.
 */
package com.evlenor.bigplus.account;

import android.app.Activity;
import android.widget.CheckBox;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.LoginActivity;
import com.evlenor.bigplus.ui.activity.mine.RegisterActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evlenor.bigplus.account.AccountRun.body;
import static com.evlenor.bigplus.account.AccountRun.click;
import static com.evlenor.bigplus.account.AccountRun.str;
import static com.evlenor.bigplus.account.AccountRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Register from the login screen; the checks on agreement, phone, code and password length. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
    }

    @After
    public void tearDown() {
        AccountRun.stop(server);
    }

    private static void submit(Activity a) throws InterruptedException {
        // Each of the three submits below goes through clickAfterThrottle.
        AccountRun.clickAfterThrottle(a, R.id.confirm);
    }

    @Test
    public void registersAndLogsIn() throws Exception {
        server.answer(ApiUrls.login, "{\"code\":\"0001\",\"data\":{\"token\":\"t9\",\"action\":\"register\"}}");
        server.answer(ApiUrls.getUserInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"9\",\"alias\":\"New\"}}");
        LoginActivity login = AppRun.start(LoginActivity.class);
        click(login, R.id.tv_register);
        Activity a = AppRun.startNext();
        assertTrue(a instanceof RegisterActivity);

        type(a, R.id.number_et, "13800000009");
        click(a, R.id.verification_code_tv);
        assertEquals("13800000009", body(AppRun.awaitRequest(server, ApiUrls.sendCode)).get("mobile").getAsString());
        // Waits for the code-sent toast before filling the rest of the form.
        AppRun.waitFor(() -> "验证码发送成功".equals(AccountRun.toast()));
        type(a, R.id.verification_et, "111222");
        type(a, R.id.psd_et, "short");
        // The agreement is not ticked, and that check is reported even though the password is also
        // short.
        submit(a);
        assertEquals(str(R.string.login_offering_submit), AccountRun.toast());
        ((CheckBox) a.findViewById(R.id.register_auth_accept)).setChecked(true);
        // Now ticked, but the five-letter password fails set_psd_error_tip, and neither attempt
        // reached the login endpoint.
        submit(a);
        assertEquals(str(R.string.set_psd_error_tip), AccountRun.toast());
        assertTrue(server.requests(ApiUrls.login).isEmpty());

        type(a, R.id.psd_et, "password1");
        submit(a);
        JsonObject reg = body(AppRun.awaitRequest(server, ApiUrls.login));
        // Same endpoint as login, carrying action register with the code and password together.
        assertEquals("register", reg.get("action").getAsString());
        assertEquals("111222", reg.get("authCode").getAsString());
        assertEquals("password1", reg.get("password").getAsString());
        AppRun.waitFor(a::isFinishing);
        // Both the registration screen and the login screen under it must finish.
        AppRun.waitFor(login::isFinishing);
        // New comes from the getUserInfo reply.
        assertEquals("New", AppApplication.userData.getAlias());
    }
}
