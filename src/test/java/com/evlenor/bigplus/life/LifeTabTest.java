/*
 * Robolectric tests of MainActivity's Life tab, the vote, sign-up, local and review list screens
 * it links to, and the marketing links on the Mine tab, all against LifeRun's stub backend. setUp
 * starts the stub, clears the user and preloads three answers: the multi-section content, the
 * single-channel list and the vote-activity list. Most tests reuse these answers, and the gift
 * test overrides two of them. Each test taps through the screens, waits until the expected
 * requests reach the stub, then checks request bodies, shown text, toasts and next-started
 * intents. The very tall screen qualifier lets long pages lay out fully, so text far down the page
 * exists as views.
 */
package com.evlenor.bigplus.life;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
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

/** The Life tab of MainActivity loads its sections; voting; its "more" lists; the Mine tab's marketing pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class LifeTabTest {
    /**
     * Vote-list and vote-submit paths, used both to register stub answers and to count the
     * requests that arrive.
     */
    static final String VOTES = "/crm/pubReq/wxActivities/vote/getVoteActivityList";
    static final String VOTE = "/crm/pubReq/wxActivities/vote/addVoteApplay";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = LifeRun.start();
        // login() writes a static field, so a user left there by an earlier test would otherwise
        // carry over. Tests that need a user log in themselves.
        AppApplication.userData = null;
        // The vote entry's activityId "7" ties this section to activity 7 in the vote list below.
        // The banner and hot item supply the other sections.
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"appLifeBanner\":[{\"id\":1,\"title\":\"横幅\",\"typeImg\":\"/b.png\",\"type\":\"link\",\"url\":\"/b\"}],"
                + "\"appLifeHots\":[{\"id\":2,\"title\":\"嘉宾秀场\",\"type\":\"article\"}],\"appLifeVote\":[{\"id\":3,\"activityId\":\"7\",\"activityUrl\":\"/vote?id=7\"}]}}");
        // The stub answers by path, so this one row comes back for every channel request and each
        // list shows the same title.
        server.answer(ApiUrls.contSingle, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":5,\"title\":\"城市夜跑\",\"type\":\"article\"}]}");
        // endDate 4000000000000 is later than currentDate 1000, so this activity is still running
        // by the stub's clock. userTotal 120 produces the "120人已发表态度" text asserted below.
        server.answer(VOTES, "{\"code\":\"0001\",\"data\":{\"currentDate\":1000,\"activityList\":[{\"id\":7,\"endDate\":4000000000000,\"userTotal\":120,"
                + "\"activityConfigureVote\":{\"activityId\":7,\"id\":3,\"name\":\"周末去哪儿\",\"voteFlag\":1,\"selectedVoteOptions\":[],"
                + "\"voteOptions\":[{\"id\":11,\"voteId\":3,\"name\":\"爬山\"},{\"id\":12,\"voteId\":3,\"name\":\"看海\"}]}}]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity openLifeTab() {
        MainActivity main = AppRun.start(MainActivity.class);
        main.findViewById(R.id.tv_life).performClick();
        try {
            // The vote title only appears after the vote-list request has been answered. On
            // timeout, the error lists the requests sent and the texts shown, so it tells a
            // missing request apart from a rendering failure.
            AppRun.waitFor(() -> AppRun.shows(main, "周末去哪儿"));
        } catch (AssertionError e) {
            throw new AssertionError("sent " + server.requests() + "\nshown " + AppRun.texts(main));
        }
        return main;
    }

    @Test
    public void lifeTabShowsBannerSectionsListsAndVotes() {
        MainActivity main = openLifeTab();
        StubServer.Request sections = server.requests(ApiUrls.contMulti).get(0);
        // The first multi-section request has to ask for the vote section and carry a cityCode.
        assertTrue(sections.body, sections.body.contains("appLifeVote") && sections.body.contains("cityCode"));
        // Searching the whole list's string form lets one check cover all four channel names,
        // however many list requests were sent.
        String lists = server.requests(ApiUrls.contSingle).toString();
        for (String channel : new String[]{"communityAct", "appLocalActs", "appActReview", "appPokerStories"}) {
            assertTrue(channel, lists.contains(channel));
        }
        assertTrue(server.requests(VOTES).get(0).body.contains("7"));
        assertTrue(AppRun.shows(main, "城市夜跑"));
        assertTrue(AppRun.shows(main, "嘉宾秀场"));
        assertTrue(AppRun.shows(main, "120人已发表态度"));
    }

    @Test
    public void votingNeedsLoginThenSendsTheOptionAndShowsTheResult() throws Exception {
        MainActivity main = openLifeTab();
        // With no user, tapping an option opens login and sends no vote.
        LifeRun.clickText(main, "看海");
        assertEquals("com.evlenor.bigplus.ui.activity.mine.LoginActivity", LifeRun.nextStarted());
        assertTrue(server.requests(VOTE).isEmpty());

        // A non-broker user (0) is enough to vote.
        LifeRun.login(0);
        LifeRun.clickText(main, "看海");
        StubServer.Request vote = AppRun.awaitRequest(server, VOTE);
        assertTrue(vote.body, vote.body.contains("\"activityId\":7") && vote.body.contains("\"id\":12"));
        // A successful vote reloads the vote list. Waiting for the second VOTES request and then
        // settling lets the success path finish before the toast is read.
        AppRun.waitFor(() -> server.requests(VOTES).size() >= 2);
        AppRun.settle();
        assertEquals("投票成功", LifeRun.toast());

        // The "more" link opens the full vote screen, which fetches VOTES a third time.
        main.findViewById(R.id.tv_attitude_show_more).performClick();
        android.app.Activity votes = AppRun.startNext();
        AppRun.waitFor(() -> server.requests(VOTES).size() >= 3);
        AppRun.waitFor(() -> AppRun.shows(votes, "周末去哪儿"));
        // Clears the earlier toast, so the second "投票成功" check can only pass on a new toast.
        org.robolectric.shadows.ShadowToast.reset();
        LifeRun.clickText(votes, "爬山");
        AppRun.waitFor(() -> server.requests(VOTE).size() == 2);
        vote = server.requests(VOTE).get(1);
        assertTrue(vote.body, vote.body.contains("\"activityId\":7") && vote.body.contains("\"id\":11"));
        // The second vote also triggers a reload (the fourth VOTES request), and that reload is
        // awaited before the toast is checked.
        AppRun.waitFor(() -> server.requests(VOTES).size() >= 4);
        AppRun.settle();
        assertEquals("投票成功", LifeRun.toast());
    }

    @Test
    public void moreLinksOpenTheSignUpAndReviewLists() throws Exception {
        MainActivity main = openLifeTab();
        main.findViewById(R.id.tv_sign_more).performClick();
        android.app.Activity signUps = AppRun.startNext();
        assertEquals("com.evlenor.bigplus.ui.activity.life.CommunityActActivity", signUps.getClass().getName());
        // Each "more" screen asks for its channel with pageSize 10, and each row comes from the
        // shared answer. Tapping an article row opens ShowDetailActivity.
        AppRun.waitFor(() -> server.requests(ApiUrls.contSingle).stream().anyMatch(r -> r.body.contains("\"pageSize\":10") && r.body.contains("communityAct")));
        AppRun.waitFor(() -> AppRun.shows(signUps, "城市夜跑"));
        LifeRun.clickText(signUps, "城市夜跑");
        assertEquals("com.evlenor.bigplus.ui.activity.show.ShowDetailActivity", LifeRun.nextStarted());

        main.findViewById(R.id.tv_more).performClick();
        android.app.Activity local = AppRun.startNext();
        assertEquals("com.evlenor.bigplus.ui.activity.life.LocalActActivity", local.getClass().getName());
        AppRun.waitFor(() -> server.requests(ApiUrls.contSingle).stream().anyMatch(r -> r.body.contains("\"pageSize\":10") && r.body.contains("appLocalActs")));
        AppRun.waitFor(() -> AppRun.shows(local, "城市夜跑"));

        // Drains work queued by the previous screens before the next tap on main.
        AppRun.idle();
        main.findViewById(R.id.tv_review_more).performClick();
        android.app.Activity reviews = AppRun.startNext();
        assertEquals("com.evlenor.bigplus.ui.activity.life.WonderfulReviewListAct", reviews.getClass().getName());
        AppRun.waitFor(() -> server.requests(ApiUrls.contSingle).stream().anyMatch(r -> r.body.contains("\"pageSize\":10") && r.body.contains("appActReview")));
        AppRun.waitFor(() -> AppRun.shows(reviews, "城市夜跑"));
        LifeRun.clickText(reviews, "城市夜跑");
        assertEquals("com.evlenor.bigplus.ui.activity.show.ShowDetailActivity", LifeRun.nextStarted());
    }

    @Test
    public void mineTabOpensTheMarketingPagesWithTheToken() throws Exception {
        // A broker user plus the stored token "tk9" are the inputs. The getUserInfo answer keeps
        // isBroker at 1, so a refreshed user is still a broker.
        LifeRun.login(1);
        server.answer(ApiUrls.getUserInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"42\",\"mobile\":\"13800138000\",\"isBroker\":1}}");
        server.answer(ApiUrls.getNum, "{\"code\":\"0001\",\"data\":{\"integralNum\":0}}");
        com.evlenor.bigpluslib.utils.SpUtils.putString(com.evlenor.bigpluslib.utils.SpUtils.loginTokenKey, "tk9");
        MainActivity main = AppRun.start(MainActivity.class);
        main.findViewById(R.id.tv_mine).performClick();
        AppRun.idle();
        // Discards whatever opening the Mine tab started, so the next read returns the budget
        // page's intent.
        LifeRun.nextStarted();
        main.findViewById(R.id.ll_budget).performClick();
        android.content.Intent web = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("com.evlenor.bigplus.ui.activity.others.WebViewActivity", web.getComponent().getClassName());
        // Only the suffix is checked, because the URL starts with the stub's host. The token comes
        // from the stored login token.
        assertTrue(web.getStringExtra("extra_url").endsWith("/crm/wxbroker/index?token=tk9"));
        AppRun.idle();
        main.findViewById(R.id.ll_hot).performClick();
        web = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(web.getStringExtra("extra_url").endsWith("/crm/base/activity/politeRecommendation?token=tk9"));
    }

    @Test
    public void giftTilesAndVotePagesOpenOrTellWhatIsMissing() throws Exception {
        // Replaces the sections with a gift tile linking to "/gift" and the same vote entry, with
        // no banner or hot items.
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"appLifeGift\":[{\"id\":8,\"title\":\"礼包\",\"type\":\"link\",\"url\":\"/gift\"}],"
                + "\"appLifeVote\":[{\"id\":3,\"activityId\":\"7\",\"activityUrl\":\"/vote?id=7\"}]}}");
        // The same three options are spliced into both activities.
        String options = "\"voteOptions\":[{\"id\":11,\"name\":\"爬山\"},{\"id\":12,\"name\":\"看海\"},{\"id\":13,\"name\":\"宅家\"}]}";
        // Activity 8 has endDate 500, before currentDate 1000, so it is over by the stub's clock.
        // Activity 7 is still running.
        server.answer(VOTES, "{\"code\":\"0001\",\"data\":{\"currentDate\":1000,\"activityList\":[{\"id\":7,\"endDate\":4000000000000,\"userTotal\":120,"
                + "\"activityConfigureVote\":{\"activityId\":7,\"id\":3,\"name\":\"周末去哪儿\",\"voteFlag\":1,\"selectedVoteOptions\":[]," + options + "},"
                + "{\"id\":8,\"endDate\":500,\"userTotal\":9,\"activityConfigureVote\":{\"activityId\":8,\"id\":4,\"name\":\"旧投票\",\"voteFlag\":1,\"selectedVoteOptions\":[]," + options + "}]}}");
        MainActivity main = openLifeTab();
        // The right tile gives the "敬请期待" toast. The left tile starts a screen whose extras carry
        // the gift URL.
        main.findViewById(R.id.fl_right).performClick();
        assertEquals("敬请期待", LifeRun.toast());
        main.findViewById(R.id.fl_left).performClick();
        AppRun.idle();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Searching the extras' string form avoids relying on the name of the extra's key.
        assertTrue(String.valueOf(next), next != null && String.valueOf(next.getExtras()).contains("/gift"));

        // The join link asks for login first and then opens a WebViewActivity.
        LifeRun.clickText(main, "参与投票");
        assertEquals("com.evlenor.bigplus.ui.activity.mine.LoginActivity", LifeRun.nextStarted());
        LifeRun.login(0);
        LifeRun.clickText(main, "参与投票");
        next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.evlenor.bigplus.ui.activity.others.WebViewActivity", next.getComponent().getClassName());
        // The URL is the stub host plus activity 7's activityUrl with "&revote=1" appended.
        assertEquals(server.host() + "/vote?id=7&revote=1", next.getStringExtra("extra_url"));
        // The results link gives the "投票链接不存在" toast and queues no screen.
        LifeRun.clickText(main, "查看投票结果");
        assertEquals("投票链接不存在", LifeRun.toast());
        assertEquals("", LifeRun.nextStarted());
    }
}
