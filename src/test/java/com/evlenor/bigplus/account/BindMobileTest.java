/*
 * Runs the phone binding that follows a first WeChat login, with no user in session at the start.
 * The platform user travels in the intent as ThirdUserInfo and its name is shown. A malformed
 * number is rejected by a toast, a valid one is sent to sendCode, and then code, agreement box and
 * number go to quickLogin with the platform info. The stubbed register and user-info replies end
 * with the session user set and the screen finishing.
 */
package com.evlenor.bigplus.account;

import android.content.Intent;
import android.widget.CheckBox;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.ThirdUserInfo;
import com.evlenor.bigplus.ui.activity.mine.BindMobileActivity;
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
import static com.evlenor.bigplus.account.AccountRun.str;
import static com.evlenor.bigplus.account.AccountRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A new WeChat login binds a phone number (code, then quickLogin with the platform user). */
@RunWith(RobolectricTestRunner.class)
public class BindMobileTest {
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
    public void bindsThePhoneAndLogsIn() throws Exception {
        // Both replies are queued before the activity starts, since the bind tap leads to
        // quickLogin and then getUserInfo.
        server.answer(ApiUrls.quickLogin, "{\"code\":\"0001\",\"data\":{\"token\":\"t5\",\"action\":\"register\"}}");
        server.answer(ApiUrls.getUserInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"7\",\"alias\":\"Wx\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class);
        // Only union-7 from these values is checked later, inside the thirdUserInfo field of the
        // request.
        intent.putExtra("info", new ThirdUserInfo("union-7", "wxApp", "wx-user", ""));
        BindMobileActivity a = AppRun.start(BindMobileActivity.class, intent);
        assertTrue(AppRun.shows(a, "wx-user"));

        type(a, R.id.mEtPhone, "123");
        click(a, R.id.mTvFetchCode);
        // A three-digit number fails the phone check, so no code is requested.
        assertEquals(str(R.string.pleace_input_correct_phone), AccountRun.toast());
        type(a, R.id.mEtPhone, "13800000007");
        // The fetch-code button was just tapped, so the tap must wait past the one-second throttle
        // or it would be dropped.
        AccountRun.clickAfterThrottle(a, R.id.mTvFetchCode);
        assertEquals("13800000007", body(AppRun.awaitRequest(server, ApiUrls.sendCode)).get("mobile").getAsString());

        type(a, R.id.mEtCode, "654321");
        ((CheckBox) a.findViewById(R.id.CbAuthAccept)).setChecked(true);
        AccountRun.clickAfterThrottle(a, R.id.mTvBindPhone);
        JsonObject bind = body(AppRun.awaitRequest(server, ApiUrls.quickLogin));
        assertEquals("13800000007", bind.get("userName").getAsString());
        assertEquals("654321", bind.get("authCode").getAsString());
        // thirdUserInfo is checked only as text containing the unionid, whatever its JSON form.
        assertTrue(bind.get("thirdUserInfo").toString().contains("union-7"));
        AppRun.waitFor(a::isFinishing);
        // Wx is the alias from the stubbed getUserInfo reply, so the session user came from the
        // server and not from the intent.
        assertEquals("Wx", AppApplication.userData.getAlias());
    }
}
