/*
 * Drives the Find tab of MainActivity against a stub server. It checks the list request for the
 * chosen city, a sort choice that reloads the list, the help-me-find entry shown for an empty
 * list, and load-more after a full first page. The filter sources get empty answers so the menus
 * build without content. The list answer is swapped for an empty one before sorting, so the
 * reloaded list is empty and its empty view can be tapped.
 */
package com.evlenor.bigplus.house;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPStaticUtils;
import com.evlenor.bigplus.ui.activity.house.HelpFindHouseActivity;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Find tab lists rental houses of the chosen city; a sort reloads it; load-more goes on from page 2; an empty list offers help-me-find. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HouseFindTest {
    @Test
    public void findTabListsHousesOfTheCity() throws Exception {
        StubServer server = AppRun.startServer();
        // The policy flag and the chosen city are stored before MainActivity starts, so they are
        // in place at launch; the list request must then carry cityCode=440100.
        SPStaticUtils.put("agree_private_policy", true);
        SpUtils.putString("choose_city", "广州");
        for (String path : new String[]{ApiUrls.queryCountyAroundByCityId, ApiUrls.queryTrafficLineByCityCode, ApiUrls.queryTags, ApiUrls.getCityPrice, ApiUrls.selectCountyList})
            server.answer(path, "{\"code\":\"0001\",\"data\":[],\"rows\":[]}");
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{}}");
        server.answer(ApiUrls.hsList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"houseId\":3,\"showName\":\"江景一房\",\"rentAmountDemand\":\"2500\",\"leaseType\":\"1\"}]}");

        MainActivity main = AppRun.start(MainActivity.class);
        main.findViewById(R.id.tv_find_house).performClick();
        StubServer.Request list = AppRun.awaitRequest(server, ApiUrls.hsList);
        assertTrue(list.body, list.body.contains("cityCode=440100"));
        AppRun.settle();
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "江景一房"));
        // From here on the list answer is empty, so the reload after sorting shows the empty view
        // used below.
        HouseRun.empty(server, ApiUrls.hsList);
        View root = main.getWindow().getDecorView();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.down_menu)).getChildAt(0)).getChildAt(4).performClick();
        AppRun.settle();
        assertTrue(AppRun.texts(main).toString(), HouseRun.click(root, "价格从低到高"));
        // waitFor polls until some list request carries the ascending rent sort.
        AppRun.waitFor(() -> server.requests(ApiUrls.hsList).stream().anyMatch(r -> r.body.contains("sortname=h.rentAmountDemand") && r.body.contains("orderPattern=asc")));
        AppRun.settle();
        // root_view inside the loading view is the empty-state target whose click starts
        // HelpFindHouseActivity.
        main.findViewById(R.id.loading_list_view).findViewById(R.id.root_view).performClick();
        assertEquals(HelpFindHouseActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** After a full first page of 10 houses and no list banner, load-more asks for page 2 (the screen is tall enough to show the whole page: the list starts load-more once its end is in view). */
    @Test
    @Config(qualifiers = "w400dp-h24000dp")
    public void loadMoreAfterAFirstPageWithoutBannerAsksForPageTwo() throws Exception {
        StubServer server = HouseRun.server(false);
        HouseRun.empty(server, ApiUrls.queryCountyAroundByCityId, ApiUrls.queryTrafficLineByCityCode, ApiUrls.queryTags, ApiUrls.getCityPrice, ApiUrls.selectCountyList);
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{}}");
        StringBuilder rows = new StringBuilder();
        // Ten rows with a total of 20 make a full first page with more rows left, the case this
        // test needs for load-more.
        for (int i = 1; i <= 10; i++) rows.append(i > 1 ? "," : "").append("{\"houseId\":").append(i).append(",\"showName\":\"江景").append(i).append("房\",\"leaseType\":\"1\"}");
        server.answer(ApiUrls.hsList, "{\"code\":\"0001\",\"total\":20,\"rows\":[" + rows + "]}");
        MainActivity main = AppRun.start(MainActivity.class);
        main.findViewById(R.id.tv_find_house).performClick();
        AppRun.awaitRequest(server, ApiUrls.hsList);
        // Waiting for the tenth row ensures the whole page is bound before the scroll event.
        AppRun.waitFor(() -> AppRun.shows(main, "江景10房"));
        XRecyclerView list = main.findViewById(R.id.list_view);
        // Reporting IDLE to the list directly triggers its end-of-list check without a real
        // scroll.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppRun.waitFor(() -> server.requests(ApiUrls.hsList).size() == 2);
        String more = server.requests(ApiUrls.hsList).get(1).body;
        // Wrapping the body in & makes page=2 match only as a whole parameter, not inside page=20
        // or pageSize=2.
        assertTrue(more, ("&" + more + "&").contains("&page=2&"));
    }
}
