/*
 * Tests for how CMS items open pages through NavigationUtils.openChannel, for WebViewActivity and
 * ActivityWebViewActivity, and for the BaseJSInterface they register under the name "android".
 * Each test gets a fresh stub server. The bridge methods are called directly on the Java object,
 * the main looper is idled, and the results are read back from the WebView shadow as the last
 * loaded URL or data, or from the next started activity. Share tests fix the ShareSDK outcome
 * first, so the toast and the page callback are predictable.
 */
package com.evlenor.bigplus.applevel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.service.ChannelDataEntity;
import com.evlenor.bigplus.jsbridge.BaseJSInterface;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.activity.house.RentNewActivity;
import com.evlenor.bigplus.ui.activity.mine.FriendsAndMeNewActivity;
import com.evlenor.bigplus.ui.activity.mine.LoginActivity;
import com.evlenor.bigplus.ui.activity.mine.MyCouponActivity;
import com.evlenor.bigplus.ui.activity.mine.MyIntegralActivity;
import com.evlenor.bigplus.ui.activity.mine.RegisterActivity;
import com.evlenor.bigplus.ui.activity.others.ActivityWebViewActivity;
import com.evlenor.bigplus.ui.activity.others.CityChooseActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.activity.service.CheckInActivity;
import com.evlenor.bigplus.ui.activity.show.ShowDetailActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.ShareHelper;
import com.evlenor.bigplus.weiget.InviteShareDialog;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CMS content opens the H5 page, the page's native bridge (each loadPage id), sharing from it. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every item has id 42, which later shows up in the addViews request and in the article's long
     * extra. The type picks the route in openChannel, and the url may be relative or null.
     */
    private static ChannelDataEntity.ChannelDataBean item(String type, String url) {
        ChannelDataEntity.ChannelDataBean item = new ChannelDataEntity.ChannelDataBean();
        item.setId(42);
        item.setType(type);
        item.setTitle("春季活动");
        item.setUrl(url);
        return item;
    }

    @Test
    public void bannerLinkOpensThePageWhoseBridgeAnswersAndOpensNativePages() throws Exception {
        // A "link" item first reports a view, with the id in the body, and then opens
        // WebViewActivity. The cast below fails if any other activity is started.
        NavigationUtils.openChannel(Robolectric.setupActivity(Activity.class), item("link", "/h5/spring"), "banner");
        assertTrue(AppRun.awaitRequest(server, ApiUrls.addViews).body.contains("42"));
        WebViewActivity page = (WebViewActivity) AppRun.startNext();
        WebView web = page.findViewById(R.id.simple_wv);
        // The relative url "/h5/spring" is loaded with server.host() in front of it.
        assertEquals(server.host() + "/h5/spring", shadowOf(web).getLastLoadedUrl());

        // The chosen city has to be stored before the bridge call, because the callback is
        // expected to carry it.
        SpUtils.putString("choose_city", "广州");
        BaseJSInterface bridge = (BaseJSInterface) shadowOf(web).getJavascriptInterface("android");
        // The second argument names the page's callback. The answer comes back as a
        // "javascript:onCity(...)" URL loaded into the same WebView.
        bridge.getCityInfoByCms("", "onCity");
        AppRun.idle();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:onCity("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("广州"));

        // loadPage takes JSON with a pageId. "selectCityPage" opens CityChooseActivity, and no
        // parms are needed.
        bridge.loadPage("{\"pageId\":\"selectCityPage\"}", "");
        AppRun.idle();
        assertEquals(CityChooseActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activityNeedsLoginArticleOpensNativelyPageNeedsAnAddress() {
        // No user is set up in this test, so an "activity" item is sent to LoginActivity instead
        // of its page.
        NavigationUtils.openChannel(Robolectric.setupActivity(Activity.class), item("activity", "/h5/act"), "banner");
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // An "article" item with a null url opens ShowDetailActivity natively and passes the item
        // id as a long "id" extra.
        NavigationUtils.openChannel(Robolectric.setupActivity(Activity.class), item("article", null), "list");
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(42L, article.getLongExtra("id", 0));

        // With a null extra_url the page shows a toast and finishes itself rather than loading
        // anything.
        WebViewActivity page = AppRun.start(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("extra_url", (String) null));
        assertEquals("网络地址未传递过来！", Backend.toastText());
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageSharesThroughTheShareSheetAndHearsTheResult() throws Exception {
        // The share helper is initialised and the ShareSDK outcome is set to complete. A QQ share
        // then toasts success and calls the page's callback.
        ShareHelper.INSTANCE.init(app);
        ShareSDK.setOutcome(ShareSDK.OUTCOME_COMPLETE, null);
        WebViewActivity page = AppRun.start(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("extra_url", server.host() + "/h5/spring"));
        WebView web = page.findViewById(R.id.simple_wv);
        BaseJSInterface bridge = (BaseJSInterface) shadowOf(web).getJavascriptInterface("android");
        bridge.showShareView("{\"title\":\"春季活动\",\"content\":\"快来\",\"url\":\"https://h5.example/s\"}", "shared");
        // Polled because the share sheet appears only after the bridge call has been handled.
        AppRun.waitFor(() -> Backend.dialogView(R.id.btn_qq) != null);
        Backend.dialogView(R.id.btn_qq).performClick();
        AppRun.idle();
        assertEquals("分享成功", Backend.toastText());
        // The callback named in showShareView's second argument is invoked with an empty string.
        assertEquals("javascript:shared('')", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void inviteSheetSharesThePosterAndReportsAFailure() {
        ShareHelper.INSTANCE.init(app);
        // With the error outcome, sharing from the invite sheet toasts a failure instead.
        ShareSDK.setOutcome(ShareSDK.OUTCOME_ERROR, null);
        new InviteShareDialog(Robolectric.setupActivity(Activity.class), "/sdcard/poster.png").show();
        Backend.dialogView(R.id.btn_weibo).performClick();
        AppRun.idle();
        assertEquals("分享失败", Backend.toastText());
    }

    @Test
    public void manifestOnlyActivityPageTakesTheH5ShareConfig() {
        // ActivityWebViewActivity hosts its WebView under R.id.webview, not simple_wv, but
        // registers the same bridge name.
        ActivityWebViewActivity page = AppRun.start(ActivityWebViewActivity.class,
                new Intent(app, ActivityWebViewActivity.class).putExtra("extra_url", server.host() + "/h5/act"));
        WebView web = page.findViewById(R.id.webview);
        assertEquals(server.host() + "/h5/act", shadowOf(web).getLastLoadedUrl());
        ((BaseJSInterface) shadowOf(web).getJavascriptInterface("android"))
                .showShareView("{\"title\":\"开业\",\"content\":\"来\",\"url\":\"https://h5.example/o\"}", "s");
        // showShareView on this page reveals the title bar's right button. Clicking that button
        // opens the share sheet, which has a WeChat button.
        AppRun.waitFor(() -> page.findViewById(R.id.lib_title_right).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.lib_title_right).performClick();
        assertNotNull(Backend.dialogView(R.id.btn_wechat));
    }

    @Test
    public void projectRulePageShowsTheServedDescription() throws Exception {
        // An empty extra_url together with project_id and rule_id makes the page fetch the rule
        // description and load it as HTML data instead of a URL. The request carries the project
        // id P9.
        server.answer(ApiUrls.qryProjectRuleDescription, "{\"code\":\"0001\",\"data\":{\"description\":\"<p>选房规则</p>\"}}");
        WebViewActivity page = AppRun.start(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("extra_url", "").putExtra("project_id", "P9").putExtra("rule_id", "C1"));
        assertTrue(AppRun.awaitRequest(server, ApiUrls.qryProjectRuleDescription).body.contains("P9"));
        WebView web = page.findViewById(R.id.simple_wv);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("选房规则"));
    }

    @Test
    public void everyLoadPageIdOpensItsNativeScreen() throws Exception {
        WebViewActivity page = AppRun.start(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("extra_url", server.host() + "/h5/spring"));
        BaseJSInterface bridge = (BaseJSInterface) shadowOf((WebView) page.findViewById(R.id.simple_wv)).getJavascriptInterface("android");
        // A LinkedHashMap keeps the pages in insertion order, and each key is used as the
        // assertion message, so a failure names the pageId that broke.
        Map<String, Class<?>> pages = new LinkedHashMap<>();
        pages.put("loginPage", LoginActivity.class);
        pages.put("registerPage", RegisterActivity.class);
        pages.put("checkinPage", CheckInActivity.class);
        pages.put("couponPage", MyCouponActivity.class);
        pages.put("houseListPage", RentNewActivity.class);
        pages.put("houseDetailPage", HouseDetailActivity.class);
        pages.put("recommendPage", FriendsAndMeNewActivity.class);
        pages.put("integralTaskPageView", MyIntegralActivity.class);
        for (Map.Entry<String, Class<?>> e : pages.entrySet()) {
            // Every pageId gets the same parms with houseEntrustId "E1", so pages that read an
            // entrust id have one.
            bridge.loadPage("{\"pageId\":\"" + e.getKey() + "\",\"parms\":{\"houseEntrustId\":\"E1\"}}", "");
            AppRun.idle();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the activity opened by its own loadPage call.
            assertEquals(e.getKey(), e.getValue().getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // "homePage" starts nothing on this page; it finishes the web page instead.
        bridge.loadPage("{\"pageId\":\"homePage\"}", "");
        AppRun.idle();
        assertTrue(page.isFinishing());
    }
}
