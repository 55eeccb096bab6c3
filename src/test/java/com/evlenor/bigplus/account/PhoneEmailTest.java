/*
 * Tests changing the account phone number and e-mail address for a logged-in user. Each flow
 * starts from a profile or settings screen and checks that bad input is refused with a toast
 * before any request. It then checks the request body and that the new value reaches
 * AppApplication.userData. The e-mail test goes through two different screens and counts both
 * updateCustDetailInfo requests.
 */
package com.evlenor.bigplus.account;

import android.app.Activity;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.AuthNumberActivity;
import com.evlenor.bigplus.ui.activity.mine.EmailAddressActivity;
import com.evlenor.bigplus.ui.activity.mine.EmailEditActivity;
import com.evlenor.bigplus.ui.activity.mine.SettingActivity;
import com.evlenor.bigplus.ui.activity.mine.UserInfoEditActivity;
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

/** Change the login phone (code, then updateMobile); change the e-mail from the profile and from Settings. */
@RunWith(RobolectricTestRunner.class)
public class PhoneEmailTest {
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
    public void changesThePhone() throws Exception {
        UserInfoEditActivity edit = AppRun.start(UserInfoEditActivity.class);
        click(edit, R.id.layout_phone);
        // Changing the phone first asks for confirmation, and the number screen opens only after
        // it.
        AccountRun.confirmDialog();
        Activity a = AppRun.startNext();
        assertTrue(a instanceof AuthNumberActivity);
        // Seven digits fail the phone check before the code is looked at.
        type(a, R.id.authNumberNewNum, "1390000");
        click(a, R.id.userionfoSurebt);
        assertEquals("请输入正确手机号！", AccountRun.toast());
        // A valid number alone is not enough: the empty code is refused next.
        type(a, R.id.authNumberNewNum, "13900000027");
        click(a, R.id.userionfoSurebt);
        assertEquals("验证码不能为空", AccountRun.toast());
        click(a, R.id.authSendCode);
        // The code is sent to the new number typed here, not the one the account logged in with.
        assertEquals("13900000027", body(AppRun.awaitRequest(server, ApiUrls.sendCode)).get("mobile").getAsString());
        type(a, R.id.authNumberCode, "2727");
        click(a, R.id.userionfoSurebt);
        JsonObject sent = body(AppRun.awaitRequest(server, ApiUrls.updateMobile));
        assertEquals("13900000027", sent.get("newMobileNum").getAsString());
        assertEquals("2727", sent.get("code").getAsString());
        AppRun.waitFor(a::isFinishing);
        // userData must hold the new number once the update finishes.
        assertEquals("13900000027", AppApplication.userData.getMobile());
    }

    @Test
    public void changesTheEmail() throws Exception {
        UserInfoEditActivity edit = AppRun.start(UserInfoEditActivity.class);
        click(edit, R.id.layout_email);
        Activity a = AppRun.startNext();
        assertTrue(a instanceof EmailEditActivity);
        // Text with no address form fails the local e-mail check.
        type(a, R.id.email_edit, "not-mail");
        click(a, R.id.confirm);
        assertEquals("邮箱有误，请输入正确的邮箱！", AccountRun.toast());
        type(a, R.id.email_edit, "ann@example.com");
        click(a, R.id.confirm);
        assertEquals("ann@example.com", body(AppRun.awaitRequest(server, ApiUrls.updateCustDetailInfo)).get("email").getAsString());
        AppRun.waitFor(a::isFinishing);
        assertEquals("邮箱修改成功", AccountRun.toast());

        // A second path to the same update, from Settings. It must send a second
        // updateCustDetailInfo request.
        SettingActivity settings = AppRun.start(SettingActivity.class);
        click(settings, R.id.email_address_rl);
        Activity b = AppRun.startNext();
        assertTrue(b instanceof EmailAddressActivity);
        type(b, R.id.mEtEmailAddress, "ann2@example.com");
        AccountRun.clickAfterThrottle(b, R.id.mBtnConfirm);
        // Waits for the count to reach two, the first request coming from the profile path above.
        AppRun.waitFor(() -> server.requests(ApiUrls.updateCustDetailInfo).size() == 2);
        AppRun.waitFor(b::isFinishing);
        // userData holds the address from the Settings path, the later of the two updates.
        assertEquals("ann2@example.com", AppApplication.userData.getEmail());
    }
}
