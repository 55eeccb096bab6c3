/*
 * Covers the login screen's four ways in (SMS code, password, WeChat and QQ) and the input checks
 * that reject a login before any request. setUp gives stub replies for both login endpoints, the
 * authentication check and the user-info lookup. A successful login therefore ends with the screen
 * finishing and AppApplication.userData filled from the getUserInfo reply. The third-party tests
 * first call AccountRun.signedIn with a pair of ids: WeChat must send the first as thirdId, QQ the
 * second. Request bodies are parsed with body so single fields can be checked.
 */
package com.evlenor.bigplus.account;

import android.widget.CheckBox;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.BindMobileActivity;
import com.evlenor.bigplus.ui.activity.mine.LoginActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;


import static com.evlenor.bigplus.account.AccountRun.body;
import static com.evlenor.bigplus.account.AccountRun.click;
import static com.evlenor.bigplus.account.AccountRun.str;
import static com.evlenor.bigplus.account.AccountRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with an SMS code, a password or a WeChat/QQ account, and the input checks before sending. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
        // The two login endpoints answer with different tokens.
        server.answer(ApiUrls.login, "{\"code\":\"0001\",\"data\":{\"token\":\"t1\",\"action\":\"login\"}}");
        server.answer(ApiUrls.passLogin, "{\"code\":\"0001\",\"data\":{\"token\":\"t2\",\"action\":\"login\"}}");
        server.answer(ApiUrls.isAuthentication, "{\"code\":\"0001\",\"data\":\"true\"}");
        server.answer(ApiUrls.getUserInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"42\",\"alias\":\"Ann\",\"mobile\":\"13800000000\"}}");
    }

    @After
    public void tearDown() {
        AccountRun.stop(server);
    }

    @Test
    public void smsCodeLoginSendsCodeThenLogsInAndCloses() throws Exception {
        LoginActivity a = AppRun.start(LoginActivity.class);
        type(a, R.id.txt_mobile, "13800000000");
        click(a, R.id.tv_verification_code);
        // Sending the code needs only the phone, so it works before the agreement box is ticked
        // below.
        assertEquals("13800000000", body(AppRun.awaitRequest(server, ApiUrls.sendCode)).get("mobile").getAsString());

        type(a, R.id.et_code, "123456");
        ((CheckBox) a.findViewById(R.id.auth_accept)).setChecked(true);
        // The agreement box was ticked just before. Without it, login is refused with
        // login_accept, as the input-check test shows.
        click(a, R.id.btn_login);
        JsonObject login = body(AppRun.awaitRequest(server, ApiUrls.login));
        assertEquals("13800000000", login.get("userName").getAsString());
        assertEquals("123456", login.get("authCode").getAsString());
        assertEquals("login", login.get("action").getAsString());

        AppRun.waitFor(a::isFinishing);
        // The alias comes from the getUserInfo reply, since the login reply carries only a token
        // and action.
        assertEquals("Ann", AppApplication.userData.getAlias());
        assertEquals(str(R.string.login_suc), AccountRun.toast());
    }

    @Test
    public void passwordLoginSendsThePassword() throws Exception {
        LoginActivity a = AppRun.start(LoginActivity.class);
        // tv_login_account switches to password mode. The login then goes to passLogin instead of
        // login and carries no authCode.
        click(a, R.id.tv_login_account);
        type(a, R.id.txt_mobile, "13800000000");
        type(a, R.id.txt_password, "secret99");
        ((CheckBox) a.findViewById(R.id.auth_accept)).setChecked(true);
        click(a, R.id.btn_login);
        JsonObject login = body(AppRun.awaitRequest(server, ApiUrls.passLogin));
        assertEquals("secret99", login.get("password").getAsString());
        assertTrue(!login.has("authCode"));
        AppRun.waitFor(a::isFinishing);
        // 42 is the id from the getUserInfo reply.
        assertEquals("42", AppApplication.userData.getUserId());
    }

    @Test
    public void inputChecksShowTheirMessageAndSendNothing() throws Exception {
        LoginActivity a = AppRun.start(LoginActivity.class);
        type(a, R.id.txt_mobile, "13800000000");
        type(a, R.id.et_code, "123456");
        // The agreement is not ticked, so this is the first check to fail even though phone and
        // code are valid.
        click(a, R.id.btn_login);
        assertEquals(str(R.string.login_accept), AccountRun.toast());

        ((CheckBox) a.findViewById(R.id.auth_accept)).setChecked(true);
        // Seven digits fail the phone check, while the eleven-digit number below passes it.
        type(a, R.id.txt_mobile, "1380000");
        click(a, R.id.btn_login);
        assertEquals(str(R.string.login_check_number), AccountRun.toast());

        type(a, R.id.txt_mobile, "13800000000");
        // A five-digit code fails the code check, where six digits passed in the SMS test.
        type(a, R.id.et_code, "12345");
        click(a, R.id.btn_login);
        assertEquals(str(R.string.login_check_psd), AccountRun.toast());

        // In password mode with the password field empty, the message asks for a password.
        click(a, R.id.tv_login_account);
        click(a, R.id.btn_login);
        assertEquals(str(R.string.login_input_psd), AccountRun.toast());

        type(a, R.id.txt_mobile, "");
        // An empty phone stops even the send-code request.
        click(a, R.id.tv_verification_code);
        assertEquals(str(R.string.login_input_number), AccountRun.toast());
        AppRun.settle();
        // The stub received no request at all, so every check above ran before sending. settle
        // first lets queued work finish.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void wechatLoginSendsTheUnionIdAndLogsIn() throws Exception {
        AccountRun.signedIn("union-1", "user-1");
        // Registered per test because setUp has no loginWithThird reply.
        server.answer(ApiUrls.loginWithThird, "{\"code\":\"0001\",\"data\":{\"token\":\"t3\",\"action\":\"login\"}}");
        LoginActivity a = AppRun.start(LoginActivity.class);
        ((CheckBox) a.findViewById(R.id.auth_accept)).setChecked(true);
        click(a, R.id.btn_third_wechat);
        JsonObject third = body(AppRun.awaitRequest(server, ApiUrls.loginWithThird));
        // The WeChat button sends type wxApp with the first id given to signedIn.
        assertEquals("wxApp", third.get("type").getAsString());
        assertEquals("union-1", third.get("thirdId").getAsString());
        AppRun.waitFor(a::isFinishing);
        assertEquals("Ann", AppApplication.userData.getAlias());
    }

    @Test
    public void unboundQqAccountGoesToBindMobile() throws Exception {
        AccountRun.signedIn("union-2", "qq-2");
        // Code 0008 with a message field that is itself JSON text. For this reply the screen does
        // not finish but opens the bind-mobile screen.
        server.answer(ApiUrls.loginWithThird, "{\"code\":\"0008\",\"message\":\"{\\\"errCode\\\":\\\"0008\\\",\\\"errMsg\\\":\\\"unbound\\\"}\",\"data\":null}");
        LoginActivity a = AppRun.start(LoginActivity.class);
        // The third-party buttons check the agreement too, before any request is sent.
        click(a, R.id.btn_third_qq);
        assertEquals(str(R.string.login_accept), AccountRun.toast());
        ((CheckBox) a.findViewById(R.id.auth_accept)).setChecked(true);
        click(a, R.id.btn_third_qq);
        assertEquals("qq-2", body(AppRun.awaitRequest(server, ApiUrls.loginWithThird)).get("thirdId").getAsString());
        // The bind screen starts only after the reply is handled, so the test polls the start
        // queue before taking the intent.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen must receive an info extra.
        assertNotNull(bind.getSerializableExtra("info"));
    }
}
