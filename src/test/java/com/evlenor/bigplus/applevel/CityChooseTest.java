/*
 * Tests the city picker against a served list of two cities, 广州 (440100) and 深圳 (440300). A pick,
 * either from the filtered list or from the located city, stores the name under "choose_city" and
 * the code under "city_code" in SpUtils, then finishes the screen. A located city missing from the
 * list only shows a toast. Location comes from LocationClient.setSimulatedLocation, which tearDown
 * resets; setUp grants both location permissions.
 */
package com.evlenor.bigplus.applevel;

import android.Manifest;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.others.CityChooseActivity;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose a city from the served list, search it, or take the located one. */
@RunWith(RobolectricTestRunner.class)
public class CityChooseTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Answered before any screen starts, because the picker requests the list as soon as it
        // opens.
        server.answer(ApiUrls.queryCityList, "{\"code\":\"0001\",\"data\":[{\"cityid\":1,\"cityname\":\"广州\",\"gbcode\":\"440100\"},"
                + "{\"cityid\":2,\"cityname\":\"深圳\",\"gbcode\":\"440300\"}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
        LocationClient.setSimulatedLocation(null);
    }

    @Test
    public void pickingACityFromTheListSavesIt() {
        CityChooseActivity activity = AppRun.start(CityChooseActivity.class);
        // The city list must be fetched with POST.
        assertEquals("POST", AppRun.awaitRequest(server, ApiUrls.queryCityList).method);
        assertTrue(AppRun.shows(activity, "深圳"));

        ((EditText) activity.findViewById(R.id.searchcity_edit)).setText("深");
        ListView list = activity.findViewById(R.id.choose_city_listview);
        assertEquals(1, list.getAdapter().getCount());
        // Position 0 of the filtered list is 深圳, even though position 0 of the full list is 广州.
        shadowOf(list).performItemClick(0);

        assertEquals("深圳", SpUtils.getString("choose_city", ""));
        assertEquals("440300", SpUtils.getString("city_code", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locatedCityIsTakenOnlyWhenServed() {
        // 北京市 is not in the served list, so tapping the located city must show a toast and keep
        // the screen open.
        LocationClient.setSimulatedLocation(located("北京市"));
        CityChooseActivity activity = AppRun.start(CityChooseActivity.class);
        AppRun.awaitRequest(server, ApiUrls.queryCityList);
        activity.findViewById(R.id.current_city_tv).performClick();
        assertEquals("您所在的城市暂未开通", Backend.toastText());
        assertFalse(activity.isFinishing());

        // The located name keeps the 市 suffix while the list holds 广州, so the match must hold
        // despite the suffix.
        LocationClient.setSimulatedLocation(located("广州市"));
        activity.findViewById(R.id.current_city_refresh).performClick();
        // settle lets the refreshed location arrive before the located city is tapped again.
        AppRun.settle();
        activity.findViewById(R.id.current_city_tv).performClick();
        assertEquals("广州", SpUtils.getString("choose_city", ""));
        assertTrue(activity.isFinishing());
    }

    /**
     * Only the city changes between calls; the coordinates are fixed. MainActivityTest reuses this
     * helper.
     */
    static BDLocation located(String city) {
        BDLocation location = new BDLocation();
        location.setAddr(new Address.Builder().city(city).build());
        location.setLatitude(23.1);
        location.setLongitude(113.3);
        return location;
    }
}
