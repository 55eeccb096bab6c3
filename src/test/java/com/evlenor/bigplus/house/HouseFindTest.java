package com.evlenor.bigplus.house;

import com.blankj.utilcode.util.SPStaticUtils;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** Job 50: the Find tab lists rental houses of the chosen city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HouseFindTest {
    @Test
    public void findTabListsHousesOfTheCity() throws Exception {
        StubServer server = AppRun.startServer();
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
    }
}
