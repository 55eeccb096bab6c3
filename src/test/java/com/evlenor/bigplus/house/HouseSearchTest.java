/*
 * Tests house-finding flows against the local test server. The Find tab's map switch requests the
 * county list, and marker clicks then request buildings per county and listings per building. The
 * keyword search screen either returns the keyword to its caller or, when started with servicetag,
 * opens the rent list itself. Further tests cover history clearing and the house-type filter. Each
 * test first calls HouseRun.server to seed preferences and the user, then registers the replies a
 * screen needs before starting it, so the first requests already find an answer.
 */
package com.evlenor.bigplus.house;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.DatabaseHelper;
import com.evlenor.bigplus.dao.cache.HouseFlexValuesDao;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;
import com.evlenor.bigplus.ui.activity.house.RentActivity;
import com.evlenor.bigplus.ui.activity.house.SearchRentActivity;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigplus.weiget.HouseMapView;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.Test;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Find tab's map switch and the keyword search (typed, hot tag, history clear). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HouseSearchTest {
    /**
     * Answers with two counties, then checks that the county query carries the city code and that
     * the list label appears. Clicking marker 1 must ask for the second county's buildings. Once
     * the one-building reply is shown, clicking marker 0 must query listings for buildId 9.
     */
    @Test
    public void mapSwitchQueriesTheCityCounties() throws Exception {
        StubServer server = HouseRun.server(false);
        // Every other endpoint the Find tab and the map call gets a valid empty list, so no call
        // is left without a reply.
        HouseRun.empty(server, ApiUrls.queryCountyAroundByCityId, ApiUrls.queryTrafficLineByCityCode, ApiUrls.queryTags, ApiUrls.getCityPrice, ApiUrls.hsList, ApiUrls.countyBuildList);
        // contMulti is answered with an empty data object rather than the empty-list shape that
        // HouseRun.empty writes.
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{}}");
        server.answer(ApiUrls.selectCountyList, "{\"code\":\"0001\",\"data\":[{\"countyCode\":\"440106\",\"countyName\":\"天河区\",\"houseNum\":12,\"latitude\":23.1,\"longitude\":113.3},{\"countyCode\":\"440104\",\"countyName\":\"越秀区\",\"houseNum\":5,\"latitude\":23.13,\"longitude\":113.27}]}");
        MainActivity main = AppRun.start(MainActivity.class);
        main.findViewById(R.id.tv_find_house).performClick();
        AppRun.settle();
        main.findViewById(R.id.tv_map).performClick();
        // The county query must carry the city code 440100 that these tests expect for the chosen
        // city.
        String counties = AppRun.awaitRequest(server, ApiUrls.selectCountyList).body;
        assertTrue(counties, counties.contains("440100"));
        // Once the map is showing, the list label must be on the page.
        assertTrue(AppRun.texts(main).toString(), AppRun.shows(main, "列表"));
        // The building reply is set just before the marker click, so that click is answered with
        // one building.
        server.answer(ApiUrls.countyBuildList, "{\"code\":\"0001\",\"data\":[{\"buildId\":9,\"buildName\":\"天河公寓\",\"latitude\":23.12,\"longitude\":113.32,\"rentAmountDemand\":2000}]}");
        BaiduMap map = ((HouseMapView) main.findViewById(R.id.house_map_page_map)).getMapView().getMap();
        // Marker indexes follow the order of the county reply: index 1 is the second county, whose
        // code 440104 is asserted next.
        map.performMarkerClick(1);
        String builds = AppRun.awaitRequest(server, ApiUrls.countyBuildList).body;
        assertTrue(builds, builds.contains("countyCode=440104"));
        map.performMarkerClick(0);
        // waitFor polls the recorded requests until one hsList body holds buildId=9, the building
        // from the reply above.
        AppRun.waitFor(() -> server.requests(ApiUrls.hsList).stream().anyMatch(r -> r.body.contains("buildId=9")));
    }

    /**
     * The first county has latitude 0. Marker 0 must still belong to a county after it, so its
     * click has to request buildings for 440104, the second county in the reply.
     */
    @Test
    public void aCountyWithoutCoordinatesDoesNotHideTheCountiesAfterIt() throws Exception {
        StubServer server = HouseRun.server(false);
        HouseRun.empty(server, ApiUrls.queryCountyAroundByCityId, ApiUrls.queryTrafficLineByCityCode, ApiUrls.queryTags, ApiUrls.getCityPrice, ApiUrls.hsList, ApiUrls.countyBuildList);
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{}}");
        // Three counties: the first has a zero latitude, and the other two have full coordinates.
        server.answer(ApiUrls.selectCountyList, "{\"code\":\"0001\",\"data\":[{\"countyCode\":\"440106\",\"countyName\":\"天河区\",\"houseNum\":12,\"latitude\":0,\"longitude\":113.3},{\"countyCode\":\"440104\",\"countyName\":\"越秀区\",\"houseNum\":5,\"latitude\":23.13,\"longitude\":113.27},"
                + "{\"countyCode\":\"440105\",\"countyName\":\"海珠区\",\"houseNum\":3,\"latitude\":23.08,\"longitude\":113.32}]}");
        MainActivity main = AppRun.start(MainActivity.class);
        main.findViewById(R.id.tv_find_house).performClick();
        AppRun.settle();
        main.findViewById(R.id.tv_map).performClick();
        AppRun.awaitRequest(server, ApiUrls.selectCountyList);
        BaiduMap map = ((HouseMapView) main.findViewById(R.id.house_map_page_map)).getMapView().getMap();
        map.performMarkerClick(0);
        String builds = AppRun.awaitRequest(server, ApiUrls.countyBuildList).body;
        assertTrue(builds, builds.contains("countyCode=440104"));
    }

    /**
     * Checks that hot tags are requested with hoted=1 and shown. Typing a keyword and firing the
     * search action must then finish with RESULT_OK, put the keyword in the extra named extra, and
     * save it in the search_list preference.
     */
    @Test
    public void keywordSearchReturnsTheKeywordAndKeepsHistory() throws Exception {
        StubServer server = HouseRun.server(false);
        server.answer(ApiUrls.queryTags, "{\"code\":\"0001\",\"data\":[{\"tagId\":3,\"tagName\":\"近地铁\"}]}");
        SearchRentActivity search = AppRun.start(SearchRentActivity.class);
        String tags = AppRun.awaitRequest(server, ApiUrls.queryTags).body;
        assertTrue(tags, tags.contains("hoted=1"));
        assertTrue(AppRun.texts(search).toString(), AppRun.shows(search, "近地铁"));

        EditText edit = search.findViewById(R.id.edt_search_rent);
        edit.setText("江景");
        // onEditorAction sends the search action the soft keyboard would send, so the screen's
        // editor listener runs as it would on a device.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the queued main-looper work so the result is set before it is read.
        AppRun.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("江景", result.getStringExtra("extra"));
        assertTrue(SpUtils.getStringList("search_list").contains("江景"));
    }

    /**
     * Seeds two history entries and clears them through the confirm dialog. It then clicks the
     * first hot tag and checks that the tag's id and name are both returned and that the screen
     * finishes.
     */
    @Test
    public void historyClearsAfterConfirmAndHotTagReturnsItsId() throws Exception {
        StubServer server = HouseRun.server(false);
        // History is written before the screen starts, so it is already there when the screen
        // loads.
        SpUtils.putStringList("search_list", new ArrayList<>(Arrays.asList("江景", "地铁")));
        server.answer(ApiUrls.queryTags, "{\"code\":\"0001\",\"data\":[{\"tagId\":3,\"tagName\":\"近地铁\"}]}");
        SearchRentActivity search = AppRun.start(SearchRentActivity.class);
        AppRun.awaitRequest(server, ApiUrls.queryTags);
        AppRun.settle();
        assertTrue(AppRun.texts(search).toString(), AppRun.shows(search, "江景") && AppRun.shows(search, "地铁"));
        search.findViewById(R.id.clear_history).performClick();
        AppRun.idle();
        // The list is cleared only after the dialog's confirm, so the preference is checked just
        // after that click.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        assertTrue(SpUtils.getStringList("search_list").isEmpty());
        assertTrue(AppRun.texts(search).toString(), !AppRun.shows(search, "江景"));
        ((ViewGroup) search.findViewById(R.id.hot_flowlayout)).getChildAt(0).findViewById(R.id.text_item).performClick();
        // Child 0 holds the only tag in the reply, so its id 3 comes back as a string extra.
        assertEquals("3", shadowOf(search).getResultIntent().getStringExtra("extra_id"));
        assertEquals("近地铁", shadowOf(search).getResultIntent().getStringExtra("extra"));
        assertTrue(search.isFinishing());
    }

    /**
     * With servicetag set, the search screen starts the rent list itself instead of returning a
     * result. The list query must hold the keyword and the city code, and the one row in the reply
     * must be shown.
     */
    @Test
    public void homeSearchOpensTheRentListForTheKeyword() throws Exception {
        StubServer server = HouseRun.server(false);
        HouseRun.empty(server, ApiUrls.queryTags, ApiUrls.queryCountyAroundByCityId, ApiUrls.queryTrafficLineByCityCode, ApiUrls.getCityPrice);
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{}}");
        server.answer(ApiUrls.hsList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"houseId\":3,\"showName\":\"江景一房\",\"rentAmountDemand\":\"2500\",\"leaseType\":\"1\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchRentActivity.class).putExtra("servicetag", true);
        SearchRentActivity search = AppRun.start(SearchRentActivity.class, intent);
        EditText edit = search.findViewById(R.id.edt_search_rent);
        edit.setText("江景");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Robolectric records started intents without launching them, so startNext launches the
        // activity the search screen asked for.
        Activity rent = AppRun.startNext();
        // The body is URL-decoded because the non-ASCII keyword travels percent-encoded and would
        // not match as typed.
        String list = URLDecoder.decode(AppRun.awaitRequest(server, ApiUrls.hsList).body, "UTF-8");
        assertTrue(list, list.contains("keyword=江景") && list.contains("cityCode=440100"));
        AppRun.settle();
        assertTrue(AppRun.texts(rent).toString(), AppRun.shows(rent, "江景一房"));
    }

    /**
     * Seeds one house-type option in the local database, opens the filter by its label and picks
     * the option. The option's code 4 is then expected in a list request as minHouseTypeNum.
     */
    @Test
    public void houseTypeOrMoreSendsTheMinimum() throws Exception {
        StubServer server = HouseRun.server(false);
        HouseRun.empty(server, ApiUrls.queryCountyAroundByCityId, ApiUrls.queryTrafficLineByCityCode, ApiUrls.getCityPrice, ApiUrls.hsList);
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{}}");
        HouseFlexValuesEntity type = new HouseFlexValuesEntity();
        // superCode 2000024 puts the option in the group that this filter lists here; code 4 is
        // the value the request is expected to send.
        type.superCode = "2000024";
        type.name = "四室以上";
        type.code = "4";
        // OpenHelperManager hands out a shared, counted helper; the releaseHelper at the end of
        // this test balances this getHelper.
        new HouseFlexValuesDao(OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class)).createOrUpdate(type);
        RentActivity rent = AppRun.start(RentActivity.class);
        // Waits for the first list load so the filter bar exists before it is searched.
        AppRun.awaitRequest(server, ApiUrls.hsList);
        AppRun.settle();
        // HouseRun.click walks the whole window from the decor view and clicks the nearest
        // clickable ancestor of the shown text, so no view id is needed.
        assertTrue(HouseRun.click(rent.getWindow().getDecorView(), "户型"));
        AppRun.settle();
        assertTrue(HouseRun.click(rent.getWindow().getDecorView(), "四室以上"));
        AppRun.waitFor(() -> server.requests(ApiUrls.hsList).stream().anyMatch(r -> r.body.contains("minHouseTypeNum=4")));
        OpenHelperManager.releaseHelper();
    }
}
