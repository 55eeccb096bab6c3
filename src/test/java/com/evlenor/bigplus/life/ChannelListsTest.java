/*
 * Opens three list screens in turn against one shared contSingle answer and checks that each asks
 * for its own section and lists the returned article. Before starting each screen, the loop
 * records how many contSingle requests exist, so it can read the one that screen made. It then
 * checks that request's channelPath, waits for the stubbed title to appear and checks that tapping
 * it starts ShowDetailActivity.
 */
package com.evlenor.bigplus.life;

import android.app.Activity;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.life.BJNewsActivity;
import com.evlenor.bigplus.ui.activity.life.PokerStoriesActivity;
import com.evlenor.bigplus.ui.activity.life.YoungHotsActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The news, young hots and stories lists each ask for their section and show its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ChannelListsTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachListShowsItsSection() throws Exception {
        // The server is started inside the test rather than in a @Before method; tearDown still
        // stops it.
        server = LifeRun.start();
        server.answer(ApiUrls.contSingle, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":5,\"title\":\"城市夜跑\",\"type\":\"article\"}]}");
        // Each row pairs a screen class with the section path its request must carry.
        Object[][] lists = {{BJNewsActivity.class, ApiUrls.actReviewSection},
                {YoungHotsActivity.class, ApiUrls.youngHotsSection}, {PokerStoriesActivity.class, ApiUrls.pokerStoriesSection}};
        for (Object[] list : lists) {
            // Requests from earlier screens stay in the recorded list, so before is the index of
            // this screen's first request. For the second screen it is 1.
            int before = server.requests(ApiUrls.contSingle).size();
            Activity screen = AppRun.start((Class<? extends Activity>) list[0]);
            AppRun.waitFor(() -> server.requests(ApiUrls.contSingle).size() > before);
            String body = server.requests(ApiUrls.contSingle).get(before).body;
            assertTrue(body, body.contains("\"channelPath\":\"" + list[1] + "\""));
            AppRun.waitFor(() -> AppRun.shows(screen, "城市夜跑"));
            LifeRun.clickText(screen, "城市夜跑");
            // The same stubbed row is used for all three screens, so each must open the article
            // detail screen.
            assertEquals("com.evlenor.bigplus.ui.activity.show.ShowDetailActivity", LifeRun.nextStarted());
        }
    }
}
