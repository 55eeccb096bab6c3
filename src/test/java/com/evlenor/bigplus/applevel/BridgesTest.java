/*
 * Covers two JavaScript bridges exposed by H5 screens. setUp starts the backend through
 * Backend.start and saves a user with id u1 in SpUtils and in AppApplication.userData; tearDown
 * clears the latter. The loan page must build its repay URL from the passed base URL, answer
 * fromAppLogin with the request number and user id, and hand over to the instalment list. The
 * registration page must append the user's id and mobile to its URL and finish when the page calls
 * closeWebview.
 */
package com.evlenor.bigplus.applevel;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.ui.activity.service.H5ApplyLoanActivity;
import com.evlenor.bigplus.ui.activity.service.InstallmentListActivity;
import com.evlenor.bigplus.ui.activity.show.H5RegistActivity;
import com.evlenor.bigplus.ui.activity.show.JsBridge;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two small H5 bridges: the loan page's "loginAction" and the "android" close bridge. */
@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Only id and mobile are set, and they are exactly what the loan login JSON and the
        // registration URL are expected to contain.
        UserDataEntity user = new Gson().fromJson("{\"id\":\"u1\",\"mobile\":\"13800000000\"}", UserDataEntity.class);
        SpUtils.putObject(SpUtils.loginUserDataKey, user);
        AppApplication.userData = user;
    }

    @After
    public void tearDown() {
        server.stop();
        AppApplication.userData = null;
    }

    @Test
    public void loanPageReadsTheRepayDataAndOpensTheInstalments() {
        H5ApplyLoanActivity page = AppRun.start(H5ApplyLoanActivity.class, new Intent(app, H5ApplyLoanActivity.class)
                .putExtra("extra_partnerCode", "P1").putExtra("extra_platformNo", "N1")
                .putExtra("extra_requestNo", "R1").putExtra("extra_H5_url", server.host() + "/loan/"));
        WebView web = page.findViewById(R.id.webview);
        // The base "/loan/" plus "p2passet/index.html#/repay" gives the loaded address; the
        // partner, platform and request extras do not appear in it.
        assertEquals(server.host() + "/loan/p2passet/index.html#/repay", shadowOf(web).getLastLoadedUrl());

        // The bridge object is fetched from the WebView under the name the page uses, then called
        // directly as the page would.
        H5ApplyLoanActivity.JsInterface bridge = (H5ApplyLoanActivity.JsInterface) shadowOf(web).getJavascriptInterface("loginAction");
        String login = bridge.fromAppLogin();
        // requestNo R1 comes from the extra_requestNo extra and userId u1 from the saved user.
        assertTrue(login, login.contains("\"requestNo\":\"R1\"") && login.contains("\"userId\":\"u1\""));
        bridge.onIntoInstallmentPage();
        // The instalment list must be started and the loan page must finish in the same call.
        assertEquals(InstallmentListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void registPageLoadsWithTheUserAndClosesFromTheBridge() {
        H5RegistActivity page = AppRun.start(H5RegistActivity.class,
                new Intent(app, H5RegistActivity.class).putExtra("extra_url", server.host() + "/h5/regist?a=1"));
        WebView web = page.findViewById(R.id.webview);
        // The URL already has "?a=1", so the user fields are appended with "&": "...?a=1" becomes
        // "...?a=1&userId=u1&mobile=13800000000".
        assertEquals(server.host() + "/h5/regist?a=1&userId=u1&mobile=13800000000", shadowOf(web).getLastLoadedUrl());
        ((JsBridge) shadowOf(web).getJavascriptInterface("android")).closeWebview("", "");
        // The page is checked only after idle has run the main looper's queued work.
        AppRun.idle();
        assertTrue(page.isFinishing());
    }
}
