package com.evlenor.bigplus.house;

import com.blankj.utilcode.util.SPStaticUtils;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;

import org.junit.Test;

import java.net.URLDecoder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** Job 49: the Home tab loads channels, hot stores and good houses for the chosen city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeFeedTest {
    @Test
    public void homeTabShowsStoresAndGoodHouses() throws Exception {
        StubServer server = AppRun.startServer();
        SPStaticUtils.put("agree_private_policy", true);
        SpUtils.putString("choose_city", "广州");
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"wxHomeRecommend\":[{\"shelvesId\":7,\"roomNum\":\"4\"}]}}");
        server.answer("/crm/hsAdapter/api/gds/house/buildlist", "{\"code\":\"0001\",\"rows\":[{\"buildId\":5,\"buildAlias\":\"天河公寓\",\"houseTypeNumber\":3,\"tagList\":[]}]}");
        server.answer(ApiUrls.shelfList, "{\"code\":\"0001\",\"rows\":[{\"houseEntrustId\":9,\"showName\":\"阳光两房\",\"leaseType\":\"1\"}]}");

        MainActivity main = AppRun.start(MainActivity.class);
        String channels = URLDecoder.decode(AppRun.awaitRequest(server, ApiUrls.contMulti).body, "UTF-8");
        assertTrue(channels, channels.contains("channelPath=" + ApiUrls.homeBannerSections) && channels.contains("cityCode=440100"));
        String shelf = AppRun.awaitRequest(server, ApiUrls.shelfList).body;
        assertTrue(shelf, shelf.contains("id=7") && shelf.contains("pageSize=4"));
        AppRun.settle();
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "天河公寓"));
        assertTrue(AppRun.shows(main, "阳光两房"));
    }

}
