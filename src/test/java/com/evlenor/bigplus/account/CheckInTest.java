/*
 * Runs the tenant check-in form opened from Settings for logged-in user 42. Replies are queued for
 * education options, validation, authentication status and user info before the form starts. A
 * submit without an ID number must only toast and send nothing; after an education choice and an
 * ID number the form sends ID and mobile, reloads the user and closes with the check-in flag set.
 * Both times the loading dialog must not stay up.
 */
package com.evlenor.bigplus.account;

import android.app.Activity;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.SettingActivity;
import com.evlenor.bigplus.ui.activity.service.CheckInActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.evlenor.bigplus.account.AccountRun.body;
import static com.evlenor.bigplus.account.AccountRun.click;
import static com.evlenor.bigplus.account.AccountRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Tenant check-in verification from Settings; the ID number is required. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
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
    public void checksInWithIdCardAndPhone() throws Exception {
        // Key 1009555 holds the education options, a single entry 本科 the picker will show.
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1009555\":[{\"code\":\"e3\",\"name\":\"本科\"}]}}");
        server.answer(ApiUrls.validateUser, "{\"code\":\"0001\",\"data\":{}}");
        // data is the string true, not a JSON boolean, in this stub reply.
        server.answer(ApiUrls.isAuthentication, "{\"code\":\"0001\",\"data\":\"true\"}");
        server.answer(ApiUrls.getUserInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"42\",\"alias\":\"Ann\",\"mobile\":\"13800000000\"}}");
        SettingActivity settings = AppRun.start(SettingActivity.class);
        click(settings, R.id.checkInView);
        Activity a = AppRun.startNext();
        assertTrue(a instanceof CheckInActivity);
        AppRun.awaitRequest(server, ApiUrls.getFlexValuesByCodes);
        // The mobile is prefilled from the session user, not typed.
        assertTrue(AppRun.shows(a, "13800000000"));
        assertFalse("loading dialog still up after the form loaded", ShadowDialog.getLatestDialog().isShowing());

        click(a, R.id.bt_sure);
        assertEquals("请输入证件号码！", AccountRun.toast());
        // No validateUser request recorded proves the empty ID check stops the submit before any
        // network call.
        assertTrue(server.requests(ApiUrls.validateUser).isEmpty());
        assertFalse("loading dialog still up after a failed submit", ShadowDialog.getLatestDialog().isShowing());

        click(a, R.id.ll_check_in_education);
        // Confirms the picker on its preset entry; the test never scrolls it.
        AccountRun.dialogClick(R.id.textViewFinish);
        type(a, R.id.et_check_in_card_number, "11010519491231002X");
        click(a, R.id.bt_sure);
        JsonObject sent = body(AppRun.awaitRequest(server, ApiUrls.validateUser));
        // The ID string ends in X, so it must go through as text, not as a number.
        assertEquals("11010519491231002X", sent.get("idCard").getAsString());
        assertEquals("13800000000", sent.get("mobile").getAsString());
        // The user info reload is awaited before waiting for the screen to close.
        AppRun.awaitRequest(server, ApiUrls.getUserInfo);
        AppRun.waitFor(a::isFinishing);
        assertEquals(AccountRun.str(R.string.toast_check_in_success), AccountRun.toast());
        // hasCheckedIn was cleared by AccountRun.server in setUp, so true here comes from this
        // check-in.
        assertTrue(AppApplication.hasCheckedIn);
    }
}
