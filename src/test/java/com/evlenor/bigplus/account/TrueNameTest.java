/*
 * Checks the real-name form opened from the profile editor. An empty name and an invalid ID number
 * each stop with a toast and send no request. A valid pair is posted as alias and idCard. After a
 * success the screen finishes and the ID number is stored on AppApplication.userData, including
 * when no reply data was prepared.
 */
package com.evlenor.bigplus.account;

import android.app.Activity;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.TrueNameInfoAcyivity;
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

/** Real-name verification from the profile screen; name and ID card are checked first. */
@RunWith(RobolectricTestRunner.class)
public class TrueNameTest {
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
    public void submitsNameAndIdCard() throws Exception {
        // Only this test prepares a validateUser reply; the second test leaves it unanswered on
        // purpose.
        server.answer(ApiUrls.validateUser, "{\"code\":\"0001\",\"data\":\"ok\"}");
        UserInfoEditActivity edit = AppRun.start(UserInfoEditActivity.class);
        click(edit, R.id.true_info_lay);
        Activity a = AppRun.startNext();
        assertTrue(a instanceof TrueNameInfoAcyivity);

        click(a, R.id.submit);
        // With both fields empty, the missing name is reported first.
        assertEquals("请输入真实姓名！", AccountRun.toast());
        type(a, R.id.truename_edit, "张三");
        // "1234" has four characters against the eighteen of the number accepted later, so the ID
        // check rejects it.
        type(a, R.id.cardnum_edit, "1234");
        click(a, R.id.submit);
        assertEquals("身份证有误，请输入正确的身份证！", AccountRun.toast());
        // Neither rejected submit may have reached the server.
        assertTrue(server.requests(ApiUrls.validateUser).isEmpty());

        // Eighteen characters ending in X, the form the ID check must accept.
        type(a, R.id.cardnum_edit, "11010519491231002X");
        click(a, R.id.submit);
        JsonObject sent = body(AppRun.awaitRequest(server, ApiUrls.validateUser));
        assertEquals("张三", sent.get("alias").getAsString());
        assertEquals("11010519491231002X", sent.get("idCard").getAsString());
        AppRun.waitFor(a::isFinishing);
        assertEquals("实名信息提交成功", AccountRun.toast());
        assertEquals("11010519491231002X", AppApplication.userData.getIdCard());
    }

    @Test
    public void savesTheIdCardWhenTheReplyHasNoData() throws Exception {
        // No reply is prepared for validateUser here, yet the submitted ID number must still end
        // up on the stored user.
        UserInfoEditActivity edit = AppRun.start(UserInfoEditActivity.class);
        click(edit, R.id.true_info_lay);
        Activity a = AppRun.startNext();
        type(a, R.id.truename_edit, "张三");
        type(a, R.id.cardnum_edit, "11010519491231002X");
        click(a, R.id.submit);
        AppRun.awaitRequest(server, ApiUrls.validateUser);
        AppRun.waitFor(a::isFinishing);
        assertEquals("11010519491231002X", AppApplication.userData.getIdCard());
    }
}
