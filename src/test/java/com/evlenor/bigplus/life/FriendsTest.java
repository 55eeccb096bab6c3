package com.evlenor.bigplus.life;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.ui.activity.mine.FriendsAndMeNewActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** Jobs 110-111: friends & me shows the referral coupon total and my recommendations; its poster link opens my invitation poster. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FriendsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = LifeRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void couponTotalAndRecommendationsShow() throws Exception {
        LifeRun.login(0);
        AppApplication.hasCheckedIn = true;
        server.answer("/crm/preview/hailFellow/couponDetail", "{\"code\":\"0001\",\"data\":{\"assistanceTotal\":3,\"signContractTotal\":5}}");
        server.answer("/crm/wxbroker/recommendation/customerProjects", "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"customerName\":\"王五\",\"mobileNum\":\"13900139000\",\"projectName\":\"海珠店\",\"status\":\"01\"}]}");
        server.answer(com.evlenor.bigplus.config.ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"appMyInvitationUrl\":[{\"id\":1,\"url\":\"/poster?u=42\"}]}}");
        FriendsAndMeNewActivity friends = AppRun.start(FriendsAndMeNewActivity.class);
        AppRun.awaitRequest(server, "/crm/preview/hailFellow/couponDetail");
        AppRun.awaitRequest(server, "/crm/wxbroker/recommendation/customerProjects");
        AppRun.waitFor(() -> AppRun.shows(friends, "王五"));
        assertTrue(AppRun.shows(friends, "8"));
        assertTrue(AppRun.shows(friends, "推荐项目：海珠店"));
        assertTrue(AppRun.shows(friends, "未上门"));

        friends.findViewById(com.evlenor.bigplus.R.id.mTvScanCode).performClick();
        android.app.Activity poster = AppRun.startNext();
        assertTrue(AppRun.awaitRequest(server, com.evlenor.bigplus.config.ApiUrls.contMulti).body.contains("appMyInvitationUrl"));
        AppRun.settle();
        android.webkit.WebView web = poster.findViewById(com.evlenor.bigplus.R.id.mWebView);
        assertTrue(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl().endsWith("/poster?u=42"));
    }
}
