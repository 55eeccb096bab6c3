/*
 * Links a WeChat account and unlinks a QQ account for logged-in user 42 on the associated-accounts
 * screen. setUp gives the user a QQ id, so QQ starts linked and WeChat unlinked. The WeChat tap
 * sends the ShareSDK unionid to the bind endpoint; the QQ tap needs the confirm dialog before the
 * unbind request, and each success updates the session user and shows a toast.
 */
package com.evlenor.bigplus.account;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.AssociatedAccountActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evlenor.bigplus.account.AccountRun.body;
import static com.evlenor.bigplus.account.AccountRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Link a WeChat account, unlink a QQ account (after the confirm dialog). */
@RunWith(RobolectricTestRunner.class)
public class AssociatedAccountTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
        AccountRun.logIn("42", "Ann");
        // With a QQ id and no WeChat id, the screen should show one 已关联 and one 未关联 row.
        AppApplication.userData.qqAppUserID = "qq-42";
    }

    @After
    public void tearDown() {
        AccountRun.stop(server);
    }

    @Test
    public void linksWechatAndUnlinksQq() throws Exception {
        // Has ShareSDK report success with unionid union-42 and marks the WeChat and QQ clients
        // installed; it must run before the tap that starts the platform login.
        AccountRun.signedIn("union-42", "user-42");
        AssociatedAccountActivity a = AppRun.start(AssociatedAccountActivity.class);
        assertTrue(AppRun.shows(a, "已关联") && AppRun.shows(a, "未关联"));

        AccountRun.clickAfterThrottle(a, R.id.mLlWechat);
        JsonObject bind = body(AppRun.awaitRequest(server, ApiUrls.bindThirdAccount));
        assertEquals("union-42", bind.get("thirdId").getAsString());
        assertEquals("wxApp", bind.get("type").getAsString());
        // Waits until the session user holds the bound unionid, which shows the bind reply was
        // applied.
        AppRun.waitFor(() -> "union-42".equals(AppApplication.userData.wxAppUnionID));
        assertEquals("微信帐号绑定成功", AccountRun.toast());

        AccountRun.clickAfterThrottle(a, R.id.mLlQQ);
        AccountRun.confirmDialog();
        assertEquals("qqApp", body(AppRun.awaitRequest(server, ApiUrls.unbindThirdAccount)).get("type").getAsString());
        // Unlinking leaves an empty string, not null, in qqAppUserID.
        AppRun.waitFor(() -> "".equals(AppApplication.userData.qqAppUserID));
        assertEquals("QQ帐号解绑成功", AccountRun.toast());
    }
}
