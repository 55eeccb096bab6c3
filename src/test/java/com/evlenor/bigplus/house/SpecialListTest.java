package com.evlenor.bigplus.house;

import android.app.Activity;
import android.content.Intent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.HousePicEntity;
import com.evlenor.bigplus.ui.activity.house.HouseAlbumActivity;
import com.evlenor.bigplus.ui.activity.house.SpecialHouseListActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;

/** Jobs 54 and 64: the photo album; a time-limited special-offer list loads its activity and cities. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SpecialListTest {
    @Test
    public void albumShowsThePhotoCount() throws Exception {
        HouseRun.server(false);
        ArrayList<HousePicEntity> pics = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            HousePicEntity pic = new HousePicEntity();
            pic.picType = "1";
            pic.picUrl = "http://127.0.0.1/p" + i + ".png";
            pics.add(pic);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseAlbumActivity.class)
                .putExtra("pic_list", pics).putExtra("type_list", new ArrayList<HousePicEntity>());
        Activity album = AppRun.start(HouseAlbumActivity.class, intent);
        assertTrue(AppRun.texts(album).toString(), AppRun.shows(album, "1/3"));
    }

    @Test
    public void specialListLoadsTheActivityAndItsHouses() throws Exception {
        StubServer server = HouseRun.server(false);
        server.answer(ApiUrls.getActivityInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"A1\",\"shelfId\":\"8\",\"theme\":\"限时特惠\"}}");
        server.answer(ApiUrls.actCityList, "{\"code\":\"0001\",\"data\":{\"G\":[{\"cityCode\":\"440100\",\"cityName\":\"广州\"}]}}");
        HouseRun.empty(server, ApiUrls.queryTags, ApiUrls.getCityPrice, ApiUrls.queryCountyAroundByCityId, ApiUrls.queryTrafficLineByCityCode);
        server.answer(ApiUrls.hsList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"houseId\":3,\"showName\":\"特惠一房\",\"rentAmountDemand\":\"1999\",\"leaseType\":\"1\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialHouseListActivity.class)
                .putExtra(SpecialHouseListActivity.ACTIVITY_ID_EXTRA, "A1");
        Activity list = AppRun.start(SpecialHouseListActivity.class, intent);
        String info = AppRun.awaitRequest(server, ApiUrls.getActivityInfo).body;
        assertTrue(info, info.contains("A1"));
        String cities = AppRun.awaitRequest(server, ApiUrls.actCityList).body;
        assertTrue(cities, cities.contains("shelfId=8") || cities.contains("\"shelfId\":\"8\""));
        AppRun.settle();
        assertTrue(AppRun.texts(list).toString(), AppRun.shows(list, "限时特惠"));
    }
}
