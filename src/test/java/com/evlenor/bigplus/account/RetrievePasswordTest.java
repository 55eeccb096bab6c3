/*
 * Drives the forgot-password flow against a stub server. A phone number typed on the login screen
 * must reappear on the reset screen and be sent with the code request. Two bad submissions must be
 * rejected on the device. A valid one then posts the mobile, code and new password, and the screen
 * finishes with a success toast. AccountRun creates the server in setUp and stops it in tearDown.
 */
package com.evlenor.bigplus.account;

import android.app.Activity;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.LoginActivity;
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

/** Reset the password from the login screen's "forgot" link, with the phone carried over. */
@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
    }

    @After
    public void tearDown() {
        AccountRun.stop(server);
    }

    @Test
    public void resetsThePassword() throws Exception {
        LoginActivity login = AppRun.start(LoginActivity.class);
        type(login, R.id.txt_mobile, "13800000018");
        click(login, R.id.tv_login_account);
        click(login, R.id.tv_account_password_tip);
        // startNext launches the activity that the "forgot" click asked for, so finding the typed
        // number there shows it was carried over.
        Activity a = AppRun.startNext();
        assertTrue(AppRun.shows(a, "13800000018"));

        click(a, R.id.btn_code);
        assertEquals("13800000018", body(AppRun.awaitRequest(server, ApiUrls.sendCode)).get("mobile").getAsString());
        // "12345" has five digits and the accepted code later has six, so this submit must stop at
        // the code check.
        type(a, R.id.et_verification_code, "12345");
        type(a, R.id.et_new_password, "newpass12");
        click(a, R.id.btn_confirm);
        assertEquals(str(R.string.verification_code_error), AccountRun.toast());
        type(a, R.id.et_verification_code, "123456");
        // The code is now six digits, but "short7!" has seven characters against the nine of the
        // accepted "newpass12", so the password check must reject it.
        type(a, R.id.et_new_password, "short7!");
        click(a, R.id.btn_confirm);
        assertEquals(str(R.string.password_error), AccountRun.toast());
        // Checked after both rejected submits, so neither of them may have reached the reset
        // endpoint.
        assertTrue(server.requests(ApiUrls.findPassword).isEmpty());

        type(a, R.id.et_new_password, "newpass12");
        click(a, R.id.btn_confirm);
        JsonObject reset = body(AppRun.awaitRequest(server, ApiUrls.findPassword));
        assertEquals("13800000018", reset.get("mobile").getAsString());
        assertEquals("123456", reset.get("authCode").getAsString());
        assertEquals("newpass12", reset.get("password").getAsString());
        // The success toast is read only once the reset screen is finishing.
        AppRun.waitFor(a::isFinishing);
        assertEquals(str(R.string.reset_success), AccountRun.toast());
    }
}
