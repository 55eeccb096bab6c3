/*
 * Robolectric tests for the broker centre and the screens it opens: certification, totals,
 * recommended customers and their progress, invites, distributed houses, the QR code, and the rent
 * list's map switch. Every test shares one LifeRun server, which setUp starts and answers with the
 * broker summary and tearDown stops. Tests log in through LifeRun.login, start a screen, and
 * follow clicks with AppRun.startNext or through nextUrl, which consumes one started web-page
 * intent per call. Paged list requests are JSON bodies whose page field the tests check after
 * refreshes, filters and failed loads.
 */
package com.evlenor.bigplus.life;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.agent.AgentAuthActivity;
import com.evlenor.bigplus.ui.activity.agent.AgentCenterActivity;
import com.evlenor.bigplus.ui.activity.house.RentActivity;
import com.evlenor.bigplus.ui.activity.house.RentMapActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The broker centre sends a non-broker to certification; its totals; my recommended customers and one's detail, my invites, distributed houses; the house list's map switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AgentTest {
    /**
     * Created again for each test in setUp and stopped in tearDown, so one test's answers never
     * reach the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The wxBrokerInfo answer supplies the balance 88.5, total 120, invite count 3 and
        // recommend count 5 that the centre shows.
        server = LifeRun.start();
        server.answer(ApiUrls.wxBrokerInfo, "{\"code\":\"0001\",\"data\":{\"balanceCommission\":\"88.5\",\"totalCommission\":\"120\",\"inviteCount\":\"3\",\"recommendCount\":\"5\"}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void nonBrokerIsSentToCertificationWhichChecksItsInputs() throws Exception {
        // The user logged in with 0 is not a broker here, so opening the centre starts
        // AgentAuthActivity at once.
        LifeRun.login(0);
        AppRun.start(AgentCenterActivity.class);
        Activity auth = AppRun.startNext();
        assertTrue(auth instanceof AgentAuthActivity);

        // The title button opens brokerRule. The first clickable span in the rule text opens
        // rulesForBroker.
        auth.findViewById(R.id.lib_title_right).performClick();
        assertTrue(nextUrl().endsWith(ApiUrls.brokerRule));
        android.widget.TextView rule = auth.findViewById(R.id.agent_auth_rule);
        ((android.text.Spanned) rule.getText()).getSpans(0, rule.length(), android.text.style.ClickableSpan.class)[0].onClick(rule);
        assertTrue(nextUrl().endsWith(ApiUrls.rulesForBroker));
        // Check order, traced: an empty submit asks for the name. Toggling the accept box and
        // submitting again reports the agreement even though the name is still empty, so the box
        // starts ticked and is checked before the name. After ticking it again and typing a name,
        // the id card is asked for.
        auth.findViewById(R.id.agent_auth_submit).performClick();
        assertEquals("请输入姓名", LifeRun.toast());
        auth.findViewById(R.id.agent_auth_accept).performClick();
        auth.findViewById(R.id.agent_auth_submit).performClick();
        assertEquals("未同意经纪人服务协议", LifeRun.toast());
        auth.findViewById(R.id.agent_auth_accept).performClick();
        ((EditText) auth.findViewById(R.id.agent_auth_name)).setText("张三");
        auth.findViewById(R.id.agent_auth_submit).performClick();
        assertEquals("请输入身份证", LifeRun.toast());
        assertTrue(server.requests(ApiUrls.brokerAuth).isEmpty());

        // The getUserInfo answer with isBroker 1 is what userData holds after the auth. The auth
        // body must also carry mobile 13800138000, which is not typed on this screen.
        server.answer(ApiUrls.getUserInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"42\",\"mobile\":\"13800138000\",\"isBroker\":1}}");
        ((EditText) auth.findViewById(R.id.agent_auth_idcard)).setText("440101199001011234");
        auth.findViewById(R.id.agent_auth_submit).performClick();
        String body = AppRun.awaitRequest(server, ApiUrls.brokerAuth).body;
        assertTrue(body, body.contains("440101199001011234") && body.contains("张三") && body.contains("13800138000"));
        // The screen closes after its requests return, so the test polls isFinishing before
        // reading the toast and userData.
        AppRun.waitFor(auth::isFinishing);
        assertEquals("经纪人认证成功", LifeRun.toast());
        assertEquals(1, AppApplication.userData.getIsBroker());
    }

    @Test
    public void brokerCentreShowsCommissionAndCounts() throws Exception {
        LifeRun.login(1);
        // The house count 17 comes from its own request, so the test waits for it to show, while
        // the other figures come from wxBrokerInfo.
        server.answer(ApiUrls.distributionHouseCount, "{\"code\":\"0001\",\"data\":\"17\"}");
        AgentCenterActivity centre = AppRun.start(AgentCenterActivity.class);
        AppRun.awaitRequest(server, ApiUrls.distributionHouseCount);
        AppRun.waitFor(() -> AppRun.shows(centre, "17"));
        assertTrue(AppRun.shows(centre, "¥88.5"));
        // The total commission shows inside a labelled string and the balance with only a ¥
        // prefix.
        assertTrue(AppRun.shows(centre, "累计佣金 ¥120"));
        assertTrue(AppRun.shows(centre, "3") && AppRun.shows(centre, "5"));
    }

    @Test
    public void centreOpensMyRecommendedCustomersAndMyInvites() throws Exception {
        LifeRun.login(1);
        server.answer(ApiUrls.brokerRecommendationCustomers, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":3,\"customerName\":\"王五\",\"mobileNum\":\"13900139000\"}]}");
        server.answer(ApiUrls.wxBrokerInvites, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"name\":\"赵六\",\"mobile\":\"13700137000\",\"recommendedCount\":2,\"commission\":\"30\"}]}");
        AgentCenterActivity centre = AppRun.start(AgentCenterActivity.class);
        AppRun.awaitRequest(server, ApiUrls.distributionHouseCount);

        centre.findViewById(R.id.agent_recommend_ll).performClick();
        Activity customers = AppRun.startNext();
        // The customer list asks for page 1 as a JSON field.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.brokerRecommendationCustomers).body.contains("\"page\":1"));
        AppRun.waitFor(() -> AppRun.shows(customers, "王五"));
        server.answer(ApiUrls.customerContract, "{\"code\":\"0001\",\"data\":[]}");
        server.answer(ApiUrls.brokerProjects, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"projectName\":\"海珠店\",\"projectId\":\"88\"}]}");
        LifeRun.clickText(customers, "王五");
        Activity detail = AppRun.startNext();
        // Customer id 3, a number in the list answer, must be sent to customerContract as the
        // string "3".
        String body = AppRun.awaitRequest(server, ApiUrls.customerContract).body;
        assertTrue(body, body.contains("\"customerId\":\"3\""));
        assertTrue(AppRun.awaitRequest(server, ApiUrls.brokerProjects).body.contains("\"page\":1"));
        AppRun.waitFor(() -> AppRun.shows(detail, "海珠店"));
        assertTrue(AppRun.shows(detail, "13900139000"));
        // The item id 77 is what revoking sends. minRent 2000 and maxRent 3000 must show joined as
        // 2000-3000 with a unit.
        server.answer(ApiUrls.customerProject, "{\"code\":\"0001\",\"data\":[{\"itemType\":\"1\",\"itemData\":{\"id\":\"77\",\"projectName\":\"海珠店\","
                + "\"cityName\":\"广州\",\"countyName\":\"海珠区\",\"status\":\"1\",\"minRent\":\"2000\",\"maxRent\":\"3000\"}}]}");
        LifeRun.clickText(detail, "海珠店");
        Activity progress = AppRun.startNext();
        body = AppRun.awaitRequest(server, ApiUrls.customerProject).body;
        // The progress request combines the customer id 3 with projectId 88 from the
        // brokerProjects answer.
        assertTrue(body, body.contains("\"customerId\":\"3\"") && body.contains("\"projectId\":\"88\""));
        AppRun.waitFor(() -> AppRun.shows(progress, "2000-3000元"));
        assertTrue(AppRun.shows(progress, "海珠店进度") && AppRun.shows(progress, "广州 海珠区"));
        progress.findViewById(R.id.rule_view).performClick();
        // The rule page URL is the host, then brokerSaleRule, with the project id 88 appended
        // directly.
        assertEquals(ApiUrls.getHost() + ApiUrls.brokerSaleRule + "88", nextUrl());
        progress.findViewById(R.id.dial_view).performClick();
        // Idling runs the pending click work before the dial intent is read.
        AppRun.idle();
        Intent dial = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13900139000", dial.getAction() + " " + dial.getData());
        LifeRun.clickText(progress, "撤销推荐");
        // Revoking asks for confirmation in a dialog, and only the confirm button sends
        // cancelRecommendation.
        LifeRun.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.cancelRecommendation).body.contains("\"id\":\"77\""));
        assertEquals("撤销推荐成功", LifeRun.toast());

        AppRun.idle();
        centre.findViewById(R.id.agent_invitation_item).performClick();
        Activity invites = AppRun.startNext();
        AppRun.awaitRequest(server, ApiUrls.wxBrokerInvites);
        AppRun.waitFor(() -> AppRun.shows(invites, "赵六"));
        // The invite's recommendedCount 2 and commission 30 combine into one line of text.
        assertTrue(AppRun.shows(invites, "已成功推荐2人 我可获佣金¥30"));
        invites.findViewById(R.id.add_invite).performClick();
        Activity invite = AppRun.startNext();
        com.evlenor.bigplus.utils.ShareHelper.INSTANCE.init(invite.getApplication());
        cn.sharesdk.framework.ShareSDK.setOutcome(cn.sharesdk.framework.ShareSDK.OUTCOME_COMPLETE, null);
        LifeRun.clickText(invite, "分享");
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btn_weibo).performClick();
        assertEquals("分享成功", LifeRun.toast());
    }

    @Test
    public void centreOpensTheHousesOpenToBrokers() throws Exception {
        LifeRun.login(1);
        AgentCenterActivity centre = AppRun.start(AgentCenterActivity.class);
        AppRun.awaitRequest(server, ApiUrls.distributionHouseCount);
        centre.findViewById(R.id.agent_distribution_item).performClick();
        Activity houses = AppRun.startNext();
        // The class is compared by name: the centre reuses RentActivity for distributed houses.
        assertEquals("com.evlenor.bigplus.ui.activity.house.RentActivity", houses.getClass().getName());
        String body = AppRun.awaitRequest(server, ApiUrls.hsList).body;
        // The distributed list is told apart by isDistributed "1" in its hsList body and by its
        // title.
        assertTrue(body, body.contains("\"isDistributed\":\"1\""));
        assertEquals("分销房源", houses.getTitle().toString());
        com.evlenor.bigplus.utils.ShareHelper.INSTANCE.init(houses.getApplication());
        cn.sharesdk.framework.ShareSDK.setOutcome(cn.sharesdk.framework.ShareSDK.OUTCOME_COMPLETE, null);
        houses.findViewById(R.id.ivShare).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_weibo).performClick();
        assertEquals("分享成功", LifeRun.toast());
    }

    @Test
    public void houseListMapSwitchQueriesCountiesThenTheSearchedKeyword() throws Exception {
        // The four filter queries get empty data, so only the map paths return content.
        for (String path : new String[]{ApiUrls.queryCountyAroundByCityId, ApiUrls.queryTrafficLineByCityCode, ApiUrls.queryTags, ApiUrls.getCityPrice})
            server.answer(path, "{\"code\":\"0001\",\"data\":[]}");
        server.answer(ApiUrls.selectCountyList, "{\"code\":\"0001\",\"data\":[{\"countyCode\":\"440106\",\"countyName\":\"天河区\",\"houseNum\":12,\"latitude\":23.1,\"longitude\":113.3}]}");
        server.answer(ApiUrls.countyBuildList, "{\"code\":\"0001\",\"data\":[{\"buildId\":7,\"buildName\":\"天河公寓\",\"latitude\":23.1,\"longitude\":113.3,\"rentAmountDemand\":2500}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentActivity.class).putExtra("list_obj", new java.util.ArrayList<>());
        AppRun.start(RentActivity.class, intent).findViewById(R.id.iv_map).performClick();
        Activity map = AppRun.startNext();
        assertTrue(map instanceof RentMapActivity);
        String body = AppRun.awaitRequest(server, ApiUrls.selectCountyList).body;
        // The first county query carries the city but no keyword. Its county 440106 then drives
        // countyBuildList.
        assertTrue(body, body.contains("\"cityCode\":\"440100\"") && !body.contains("keyword"));
        body = AppRun.awaitRequest(server, ApiUrls.countyBuildList).body;
        assertTrue(body, body.contains("\"countyCode\":\"440106\""));
        assertTrue(AppRun.shows(map, "区域") && AppRun.shows(map, "价格") && AppRun.shows(map, "更多"));

        map.findViewById(R.id.tv_search).performClick();
        Intent search = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The search screen's result is handed back by hand with RESULT_OK and the keyword under
        // the "extra" key.
        org.robolectric.Shadows.shadowOf(map).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("extra", "江景"));
        // The second county query must carry the keyword together with the city, and the map must
        // show the keyword.
        AppRun.waitFor(() -> server.requests(ApiUrls.selectCountyList).size() == 2);
        body = server.requests(ApiUrls.selectCountyList).get(1).body;
        assertTrue(body, body.contains("\"keyword\":\"江景\"") && body.contains("\"cityCode\":\"440100\""));
        assertTrue(AppRun.shows(map, "江景"));
        // The list icon closes the map, returning to the rent list.
        map.findViewById(R.id.iv_list).performClick();
        AppRun.idle();
        assertTrue(map.isFinishing());
    }

    @Test
    public void myRecommendedCustomersAreFilteredByStatusAndSearched() throws Exception {
        LifeRun.login(1);
        // Two status entries under superCode 1010010 are written to the local cache before the
        // screen starts. The popup must list 02 but not 05, next to an all-customers entry.
        com.evlenor.bigplus.dao.cache.FlexValuesDao dao = new com.evlenor.bigplus.dao.cache.FlexValuesDao(
                com.j256.ormlite.android.apptools.OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), com.evlenor.bigplus.dao.DatabaseHelper.class));
        for (String[] v : new String[][]{{"02", "已签约"}, {"05", "已退租"}}) {
            com.evlenor.bigplus.entity.others.FlexValuesEntity e = new com.evlenor.bigplus.entity.others.FlexValuesEntity(v[0], v[1]);
            e.superCode = "1010010";
            dao.createOrUpdate(e);
        }
        server.answer(ApiUrls.brokerRecommendationCustomers, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":3,\"customerName\":\"王五\",\"mobileNum\":\"13900139000\"}]}");
        Activity customers = AppRun.start(com.evlenor.bigplus.ui.activity.agent.MyRecommenderActivity.class);
        AppRun.awaitRequest(server, ApiUrls.brokerRecommendationCustomers);
        customers.findViewById(R.id.recommen_type).performClick();
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.idle();
        assertTrue(popup.isShowing() && LifeRun.findText(popup.getContentView(), "全部客户") != null && LifeRun.findText(popup.getContentView(), "已退租") == null);
        android.view.View signed = LifeRun.findText(popup.getContentView(), "已签约");
        while (!signed.hasOnClickListeners()) signed = (android.view.View) signed.getParent();
        signed.performClick();
        AppRun.waitFor(() -> server.requests(ApiUrls.brokerRecommendationCustomers).size() == 2);
        // Picking 02 refetches with status 02, closes the popup and shows the status as the filter
        // label.
        assertTrue(server.requests(ApiUrls.brokerRecommendationCustomers).get(1).body.contains("\"status\":\"02\""));
        assertTrue(!popup.isShowing() && AppRun.shows(customers, "已签约"));

        EditText search = customers.findViewById(R.id.recommen_search);
        org.robolectric.Shadows.shadowOf(customers).setCurrentFocus(search);
        search.setText("王");
        // With focus set, the IME search action starts a search. The third request keeps status
        // 02, adds the typed customer text and goes back to page 1.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitFor(() -> server.requests(ApiUrls.brokerRecommendationCustomers).size() == 3);
        String body = server.requests(ApiUrls.brokerRecommendationCustomers).get(2).body;
        assertTrue(body, body.contains("\"customer\":\"王\"") && body.contains("\"status\":\"02\"") && body.contains("\"page\":1"));
        AppRun.waitFor(() -> AppRun.shows(customers, "王五"));
        customers.findViewById(R.id.iv_call).performClick();
        Intent call = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("the call icon opens the dialer, which needs no call permission", Intent.ACTION_DIAL + " tel:13900139000", call.getAction() + " " + call.getData());
    }

    @Test
    public void aFailedLoadMoreOfMyRecommendedCustomersAsksForTheSamePageAgain() throws Exception {
        LifeRun.login(1);
        // total 25 with one row leaves more to load, so an idle scroll asks for page 2.
        server.answer(ApiUrls.brokerRecommendationCustomers, "{\"code\":\"0001\",\"total\":25,\"rows\":[{\"id\":3,\"customerName\":\"王五\",\"mobileNum\":\"13900139000\"}]}");
        Activity customers = AppRun.start(com.evlenor.bigplus.ui.activity.agent.MyRecommenderActivity.class);
        AppRun.awaitRequest(server, ApiUrls.brokerRecommendationCustomers);
        AppRun.waitFor(() -> AppRun.shows(customers, "王五"));
        com.jcodecraeer.xrecyclerview.XRecyclerView list = customers.findViewById(R.id.xrecyclerview);
        // The next load of page 2 gets code 0002 instead of 0001.
        server.answer(ApiUrls.brokerRecommendationCustomers, "{\"code\":\"0002\",\"message\":\"系统繁忙\"}");
        list.onScrollStateChanged(androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE);
        AppRun.waitFor(() -> server.requests(ApiUrls.brokerRecommendationCustomers).size() == 2);
        AppRun.settle();
        server.answer(ApiUrls.brokerRecommendationCustomers, "{\"code\":\"0001\",\"total\":25,\"rows\":[{\"id\":4,\"customerName\":\"赵六\",\"mobileNum\":\"13900139001\"}]}");
        list.onScrollStateChanged(androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE);
        AppRun.waitFor(() -> server.requests(ApiUrls.brokerRecommendationCustomers).size() == 3);
        // The retry after the failed load must ask for page 2 again: a failed load must not move
        // the page count on.
        String body = server.requests(ApiUrls.brokerRecommendationCustomers).get(2).body;
        assertTrue(body, body.contains("\"page\":2"));
    }

    /**
     * Idles the looper, takes the next started intent, asserts that it targets WebViewActivity and
     * returns its extra_url. Each call consumes one intent, so it must follow the click that
     * opened the page.
     */
    private static String nextUrl() {
        AppRun.idle();
        Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.evlenor.bigplus.ui.activity.others.WebViewActivity", next.getComponent().getClassName());
        return next.getStringExtra("extra_url");
    }

    @Test
    public void centreHelpOpensTheRulesAndTheQrCodeCarriesMyInvitation() throws Exception {
        LifeRun.login(1);
        AgentCenterActivity centre = AppRun.start(AgentCenterActivity.class);
        AppRun.awaitRequest(server, ApiUrls.distributionHouseCount);
        centre.findViewById(R.id.ivHelp).performClick();
        assertTrue(nextUrl().endsWith(ApiUrls.brokerRule));
        centre.findViewById(R.id.agent_qrcode_ll).performClick();
        android.app.Dialog qr = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The QR bitmap is read back pixel by pixel and decoded with ZXing to get its text.
        android.graphics.Bitmap code = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) qr.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] px = new int[code.getWidth() * code.getHeight()];
        code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(code.getWidth(), code.getHeight(), px)))).getText();
        // The text is the host, then brokerShare, with recommenderId 42 and the mobile as query
        // parameters. Neither value appears in this test's answers.
        assertEquals(ApiUrls.getHost() + ApiUrls.brokerShare + "?recommenderId=42&recommenderMobile=13800138000", text);
        qr.findViewById(R.id.iv_close).performClick();
        AppRun.idle();
        assertTrue(!qr.isShowing());
    }
}
