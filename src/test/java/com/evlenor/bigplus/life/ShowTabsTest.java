/*
 * Robolectric tests of ShowFragment, hosted in a bare FragmentActivity, against the stub backend.
 * The first test steps the view pager through three tabs. For each tab it waits for the
 * single-channel request naming that tab's section, then taps a row and checks which screen starts
 * and with which id. The second answers with an error code and checks that the first page shows
 * its retry view and no loading text. Each test starts its own server, and tearDown stops it.
 */
package com.evlenor.bigplus.life;

import androidx.fragment.app.FragmentActivity;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.fragment.life.ShowFragment;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The legacy SHOW tabs (no in-code entry, hosted here): each tab asks for its section and shows its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShowTabsTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachTabListsItsSection() throws Exception {
        server = LifeRun.start();
        // Two rows: an article with id 5 and an activity with id 6 and activityId "66". The stub
        // returns them for every tab.
        server.answer(ApiUrls.contSingle, "{\"code\":\"0001\",\"total\":2,\"rows\":[{\"id\":5,\"title\":\"城市夜跑\",\"type\":\"article\"},"
                + "{\"id\":6,\"title\":\"周末徒步\",\"type\":\"activity\",\"activityId\":\"66\",\"activityUrl\":\"/act?id=66\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShowFragment show = new ShowFragment();
        // commitNow builds the fragment's views immediately, so showViewPager exists for the loop.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, show).commitNow();
        // The section order is the tab order: index 0 lists acts, 1 life and 2 stories.
        String[] sections = {ApiUrls.actListSection, ApiUrls.lifeListSection, ApiUrls.storyListSection};
        for (int tab = 0; tab < 3; tab++) {
            show.showViewPager.setCurrentItem(tab);
            String section = "\"channelPath\":\"" + sections[tab] + "\"";
            AppRun.waitFor(() -> server.requests(ApiUrls.contSingle).stream().anyMatch(r -> r.body.contains(section)));
            AppRun.settle();
            // Takes the pager's child at the tab index as that tab's page.
            android.view.View page = show.showViewPager.getChildAt(tab);
            // Tab 0 is checked through its activity row, and the other tabs through the article
            // row.
            android.view.View row = LifeRun.findText(page, tab == 0 ? "周末徒步" : "城市夜跑");
            assertTrue(section, row != null);
            while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
            row.performClick();
            android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(tab == 0 ? "com.evlenor.bigplus.ui.activity.show.ShowRegistActivity" : "com.evlenor.bigplus.ui.activity.show.ShowDetailActivity", next.getComponent().getClassName());
            // An activity row opens ShowRegistActivity with id 6, and an article row opens
            // ShowDetailActivity with id 5. The id is read as a long, with 0 when it is absent.
            assertEquals(tab == 0 ? 6L : 5L, next.getLongExtra("id", 0));
        }
    }

    @Test
    public void aFailedFirstCommunityPageShowsTheErrorView() throws Exception {
        server = LifeRun.start();
        // "0005" is not the "0001" success code used elsewhere, so the first page load fails.
        server.answer(ApiUrls.contSingle, "{\"code\":\"0005\",\"message\":\"服务异常\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShowFragment show = new ShowFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, show).commitNow();
        AppRun.awaitRequest(server, ApiUrls.contSingle);
        android.view.View loading = show.showViewPager.getChildAt(0).findViewById(R.id.loading_layout);
        // The retry view has to be visible inside the first page's loading layout, and the loading
        // text has to be gone.
        assertTrue("error view shown", LifeRun.findVisible(loading, R.id.lib_loading_retry) != null);
        assertTrue("loading view gone", LifeRun.findText(loading, host.getString(R.string.lib_loading_text)) == null);
    }
}
