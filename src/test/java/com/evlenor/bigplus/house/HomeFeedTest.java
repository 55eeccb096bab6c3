/*
 * Starts MainActivity on the Home tab against a stub server and checks which requests the feed
 * sends, what it renders from their answers and where each entry view leads. The recommend section
 * in the contMulti answer supplies the shelf id 7 and room count 4, which then appear as id and
 * pageSize in the shelfList request, so those two answers are linked. The tall screen qualifier
 * gives room for the lower sections to be laid out, so their texts and click targets can be found.
 */
package com.evlenor.bigplus.house;

import android.content.Intent;
import android.view.View;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.activity.house.RentNewActivity;
import com.evlenor.bigplus.ui.activity.house.SearchRentActivity;
import com.evlenor.bigplus.ui.activity.life.BJNewsActivity;
import com.evlenor.bigplus.ui.activity.life.WonderfulReviewListAct;
import com.evlenor.bigplus.ui.activity.mine.MyMessageActivity;
import com.evlenor.bigplus.ui.activity.others.CityChooseActivity;
import com.evlenor.bigplus.ui.activity.store.StoreListActivity;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.Test;

import java.net.URLDecoder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab loads channels, hot stores, good houses and the unread dot for the chosen city; its entries open their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeFeedTest {
    @Test
    public void homeTabShowsStoresAndGoodHouses() throws Exception {
        StubServer server = HouseRun.server(true);
        server.answer(ApiUrls.noReadCount, "{\"code\":\"0001\",\"data\":3}");
        // shelvesId 7 and roomNum 4 are expected back as id=7 and pageSize=4 in the shelfList body
        // below.
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"wxHomeRecommend\":[{\"shelvesId\":7,\"roomNum\":\"4\"}]}}");
        server.answer("/crm/hsAdapter/api/gds/house/buildlist", "{\"code\":\"0001\",\"rows\":[{\"buildId\":5,\"buildAlias\":\"天河公寓\",\"houseTypeNumber\":3,\"tagList\":[]}]}");
        server.answer(ApiUrls.shelfList, "{\"code\":\"0001\",\"rows\":[{\"houseEntrustId\":9,\"showName\":\"阳光两房\",\"leaseType\":\"1\"}]}");

        MainActivity main = AppRun.start(MainActivity.class);
        // The body is URL-decoded so the channel path can be matched as plain text.
        String channels = URLDecoder.decode(AppRun.awaitRequest(server, ApiUrls.contMulti).body, "UTF-8");
        assertTrue(channels, channels.contains("channelPath=" + ApiUrls.homeBannerSections) && channels.contains("cityCode=440100"));
        String shelf = AppRun.awaitRequest(server, ApiUrls.shelfList).body;
        assertTrue(shelf, shelf.contains("id=7") && shelf.contains("pageSize=4"));
        AppRun.settle();
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "天河公寓"));
        assertTrue(AppRun.shows(main, "阳光两房"));
        // The unread count of 3 is non-zero, so the badge must be visible once the answer has been
        // processed.
        AppRun.awaitRequest(server, ApiUrls.noReadCount);
        AppRun.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_Num_TV).getVisibility());
        // Each pair maps an entry view id to the activity its click must start; pei and tiao both
        // open RentNewActivity, and tiao is also checked for showMap=true.
        Object[][] entries = {{R.id.pei, RentNewActivity.class}, {R.id.tiao, RentNewActivity.class}, {R.id.ll_news, BJNewsActivity.class},
                {R.id.wanlg, WonderfulReviewListAct.class}, {R.id.limit_tv_more, StoreListActivity.class}, {R.id.rl_message, MyMessageActivity.class},
                {R.id.location, CityChooseActivity.class}, {R.id.searchLayout, SearchRentActivity.class}};
        for (Object[] entry : entries) {
            // Clearing the recorded starts first makes getNextStartedActivity return the start
            // caused by this click, not one left over from the previous entry.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            main.findViewById((Integer) entry[0]).performClick();
            // The looper is run before the start is read, so a start posted by the click is also
            // recorded.
            AppRun.idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            if (entry[0].equals(R.id.tiao)) assertTrue(next.getBooleanExtra("showMap", false));
        }
    }

}
