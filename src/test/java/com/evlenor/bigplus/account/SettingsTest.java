/*
 * Exercises the settings screen for a logged-in user. Logout must wait for a confirmation dialog
 * before calling the logout endpoint with the session token, then finish and clear
 * AppApplication.userData. The second test puts a file in the cache directory and expects the
 * confirmed clear to delete it. It then opens the about screen and expects the app name and
 * version, and finally recommends the app: the share content comes from the stub server and
 * ShareSDK is told to report a completed share.
 */
package com.evlenor.bigplus.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.AboutUsActivity;
import com.evlenor.bigplus.ui.activity.mine.RecommendActivity;
import com.evlenor.bigplus.ui.activity.mine.SettingActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

import static com.evlenor.bigplus.account.AccountRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log out from Settings; clear the cache; "about" shows name and version; recommend the app through a share platform. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
        // The user id given here is the one the logout test expects back as the token "token-42".
        AccountRun.logIn("42", "Ann");
    }

    @After
    public void tearDown() {
        AccountRun.stop(server);
    }

    private static SettingActivity settings() {
        return AppRun.start(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    @Test
    public void logoutAfterConfirmClearsTheSession() throws Exception {
        SettingActivity a = settings();
        click(a, R.id.backLogin);
        // Checked before confirming, so tapping the logout row alone must send nothing.
        assertTrue(server.requests(ApiUrls.logout).isEmpty());
        AccountRun.confirmDialog();
        assertEquals("token-42", AccountRun.body(AppRun.awaitRequest(server, ApiUrls.logout)).get("token").getAsString());
        AppRun.waitFor(a::isFinishing);
        assertNull(AppApplication.userData);
    }

    @Test
    public void clearCacheAndRecommendTheApp() throws Exception {
        // The file is created in the app's cache directory before the screen opens. createNewFile
        // returning true also shows it was absent beforehand.
        java.io.File cached = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        assertTrue(cached.createNewFile());
        SettingActivity a = settings();
        click(a, R.id.clear_cache_rl);
        AccountRun.confirmDialog();
        assertTrue(!cached.exists());

        click(a, R.id.about_rl);
        Activity about = AppRun.startNext();
        assertTrue(AppRun.texts(about).toString(), about instanceof AboutUsActivity && AppRun.shows(about, "BigPlus 1.0.0"));

        // The share reply is registered before the recommend screen opens, because that screen's
        // request is awaited right after it starts.
        server.answer(ApiUrls.shareApi, "{\"code\":\"0001\",\"data\":{\"title\":\"T\",\"content\":\"C\",\"url\":\"http://127.0.0.1/s\"}}");
        // ShareSDK is set to report completion with an empty result map, so a tap on a platform
        // ends with the success toast.
        ShareSDK.setOutcome(ShareSDK.OUTCOME_COMPLETE, new HashMap<>());
        click(a, R.id.recommend_rl);
        Activity rec = AppRun.startNext();
        assertTrue(rec instanceof RecommendActivity);
        // Awaiting the share request ensures the reply was served before the first grid item is
        // clicked.
        AppRun.awaitRequest(server, ApiUrls.shareApi);
        GridView grid = rec.findViewById(R.id.share_gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // settle lets the share callback run before the latest toast is read.
        AppRun.settle();
        assertEquals("分享成功", AccountRun.toast());
    }
}
