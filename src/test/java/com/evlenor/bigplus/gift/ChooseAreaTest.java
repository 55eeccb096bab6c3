/*
 * End-to-end test of the mall's address bar. A city row and the matching "choose_city" preference
 * are set up first, and the stub answers the project list and the home-page detail. The test
 * clicks the address bar, picks the second project in ChooseAreaActivity, and checks that the mall
 * reloads its detail for that project and shows its name.
 */
package com.evlenor.bigplus.gift;

import android.app.Activity;
import android.widget.ListView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.DatabaseHelper;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigplus.ui.activity.gift.ChooseAreaActivity;
import com.evlenor.bigplus.ui.fragment.life.GiftActivity;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mall's address bar lists the city's projects; picking one reloads the mall for it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAreaTest {
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void pickProjectReloadsMall() throws Exception {
        // The server is started inside the test, which is why tearDown checks it for null.
        server = AppRun.startServer();
        CityEntity city = new CityEntity();
        // cityid 27 sits on the city whose name matches "choose_city", and the chooser's
        // project-list request is expected to carry 27.
        city.cityid = 27;
        city.cityname = "Wuhan";
        new CityDao(new DatabaseHelper(RuntimeEnvironment.getApplication())).createOrUpdate(city);
        SpUtils.putString("choose_city", "Wuhan");
        // A single group lists P7 "Sunny Garden" and P9 "River Park", so list position 1 is River
        // Park.
        server.answer(ApiUrls.projectList23, "{\"code\":\"0001\",\"data\":[{\"projectId\":\"P7\",\"projectAlias\":\"Sunny Garden\","
                + "\"projectArray\":[{\"projectId\":\"P7\",\"projectAlias\":\"Sunny Garden\"},{\"projectId\":\"P9\",\"projectAlias\":\"River Park\"}]}]}");
        server.answer(ApiUrls.homePageDetail23, "{\"code\":\"0001\",\"data\":{\"projectId\":\"P7\"}}");
        Activity mall = AppRun.start(GiftActivity.class);
        AppRun.awaitRequest(server, ApiUrls.homePageDetail23);
        mall.findViewById(R.id.ll_address).performClick();
        Activity choose = AppRun.startNext();
        assertEquals(ChooseAreaActivity.class, choose.getClass());
        // The count is 2 because the mall has already asked for the project list once. Index 1 is
        // therefore the chooser's own request.
        waitRequests(ApiUrls.projectList23, 2);
        assertTrue(server.requests(ApiUrls.projectList23).get(1).body.contains("27"));
        assertTrue(AppRun.texts(choose).toString(), AppRun.shows(choose, "River Park"));

        ListView list = choose.findViewById(R.id.choose_listview);
        // Clicking position 1 picks River Park, whose id P9 is expected in the mall's second
        // detail request.
        list.performItemClick(list.getChildAt(1), 1, 1);
        AppRun.idle();
        assertTrue(choose.isFinishing());
        waitRequests(ApiUrls.homePageDetail23, 2);
        assertTrue(server.requests(ApiUrls.homePageDetail23).get(1).body.contains("P9"));
        assertTrue(AppRun.shows(mall, "River Park"));
    }

    /**
     * Polls until at least count requests for the path have been recorded, then settles so the app
     * finishes handling the response before anything is asserted.
     */
    private void waitRequests(String path, int count) {
        AppRun.waitFor(() -> server.requests(path).size() >= count);
        AppRun.settle();
    }
}
