package com.evlenor.bigplus.house;

import android.app.Activity;
import android.content.Intent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.house.HelpFindHouseActivity;
import com.evlenor.bigplus.ui.activity.store.StoreDetailsActivity;
import com.evlenor.bigplus.ui.activity.store.StoreHouseTypeListActivity;
import com.evlenor.bigplus.ui.activity.store.StoreListActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 62, 65, 66 and 67: help-me-find checks, store list, store detail, a store's room types. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class StoreTest {
    private static final String STORES = "/crm/hsAdapter/api/gds/house/buildlist";

    @Test
    public void storeListShowsTheCityStores() throws Exception {
        StubServer server = HouseRun.server(false);
        server.answer(STORES, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"buildId\":5,\"buildAlias\":\"天河公寓\",\"distance\":\"1km\",\"tagList\":[]}]}");
        Activity list = AppRun.start(StoreListActivity.class);
        String body = AppRun.awaitRequest(server, STORES).body;
        assertTrue(body, body.contains("cityCode=440100"));
        assertTrue(AppRun.texts(list).toString(), AppRun.shows(list, "天河公寓"));
    }

    @Test
    public void storeDetailShowsTheStore() throws Exception {
        StubServer server = HouseRun.server(false);
        server.answer(ApiUrls.communityDetail, "{\"code\":\"0001\",\"data\":{\"buildAlias\":\"天河公寓\",\"buildName\":\"天河公寓\",\"projectType\":\"01\",\"pictureList\":[],\"serveVoList\":[],\"facilityVoList\":[]}}");
        server.answer(ApiUrls.ifFavorite, "{\"code\":\"0001\",\"data\":{}}");
        HouseRun.empty(server, "/crm/hsAdapter/api/gds/house/houseTypeList", "/crm/hsAdapter/api/gds/house/favorite");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtra("buildId", 5L);
        Activity detail = AppRun.start(StoreDetailsActivity.class, intent);
        String body = AppRun.awaitRequest(server, ApiUrls.communityDetail).body;
        assertTrue(body, body.contains("buildId=5"));
        AppRun.settle();
        assertTrue(AppRun.texts(detail).toString(), AppRun.shows(detail, "天河公寓"));
    }

    @Test
    public void storeRoomTypesList() throws Exception {
        StubServer server = HouseRun.server(false);
        server.answer("/crm/hsAdapter/api/gds/house/houseTypeList", "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"houseTypeName\":\"精装一房\",\"buildId\":5}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHouseTypeListActivity.class).putExtra("buildId", 5L);
        Activity types = AppRun.start(StoreHouseTypeListActivity.class, intent);
        String body = AppRun.awaitRequest(server, "/crm/hsAdapter/api/gds/house/houseTypeList").body;
        assertTrue(body, body.contains("buildId=5"));
        assertTrue(AppRun.texts(types).toString(), AppRun.shows(types, "精装一房"));
    }

    @Test
    public void helpFindChecksTheFormBeforeSending() throws Exception {
        StubServer server = HouseRun.server(false);
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"11011\":[{\"name\":\"整租\",\"code\":\"1\"},{\"name\":\"合租\",\"code\":\"2\"}]}}");
        Activity help = AppRun.start(HelpFindHouseActivity.class);
        AppRun.awaitRequest(server, ApiUrls.getFlexValuesByCodes);
        help.findViewById(R.id.ensure_tv).performClick();
        AppRun.advance(3000);
        assertEquals("请选择职业", HouseRun.toast());
        assertTrue(server.requests(ApiUrls.intentSubmit).isEmpty());
    }
}
