/*
 * Robolectric tests for the house photo album, the gift photo viewer and the special-offer house
 * list, each run against a StubServer that answers by API path. Each test queues canned JSON with
 * answer or HouseRun.empty before the screen starts, so the requests the screen sends on creation
 * find their answers. It then waits for those requests with AppRun.awaitRequest or waitFor and
 * settles the looper before reading views or toasts. Screens opened by a click are brought up with
 * AppRun.startNext, and a child screen's result is handed back to its parent through the shadow's
 * receiveResult.
 */
package com.evlenor.bigplus.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.others.ActCityEntity;
import com.evlenor.bigplus.ui.activity.gift.HousePhotoScaleActivity;
import com.evlenor.bigplus.ui.fragment.house.HouseCroppedImageFragment;
import com.evlenor.bigplus.ui.fragment.house.HouseVideoFragment;
import com.evlenor.bigplus.weiget.HomePlusVideoPlayer;
import com.evlenor.bigplus.ui.activity.house.HouseAlbumActivity;
import com.evlenor.bigplus.ui.activity.house.SpecialHouseListActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.net.URLDecoder;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo album (house carousel, gift photos); a time-limited special-offer list loads its activity and cities; another city or a county filter reloads it; reminder and share checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SpecialListTest {
    @Test
    public void carouselPhotoOpensTheAlbumWithVideoAndVr() throws Exception {
        StubServer server = HouseRun.server(false);
        // DETAIL's empty pictureList is replaced by three pictures with picTypes 1, 999 and 1000;
        // the second carries a videoUrl and the third a vrUrl, so the album counts three pages and
        // its counter starts at 1/3.
        Activity detail = HouseDetailTest.openDetail(server, HouseDetailTest.DETAIL.replace("\"pictureList\":[]", "\"pictureList\":["
                + "{\"picType\":\"1\",\"picUrl\":\"p.png\"},{\"picType\":\"999\",\"picUrl\":\"v.png\",\"videoUrl\":\"v.mp4\"},"
                + "{\"picType\":\"1000\",\"picUrl\":\"vr.png\",\"vrUrl\":\"http://127.0.0.1/vr\"}]"));
        // Waiting for the detail request ensures the carousel is filled before its container is
        // clicked.
        AppRun.awaitRequest(server, ApiUrls.hsDetail);
        detail.findViewById(R.id.house_detail_carousel).findViewById(R.id.container).performClick();
        HouseAlbumActivity album = (HouseAlbumActivity) AppRun.startNext();
        assertTrue(AppRun.texts(album).toString(), AppRun.shows(album, "1/3"));
        // Every fragment the album holds is visited: the video fragment's fullscreen button and
        // each cropped image fragment's container are clicked. The next started activity is then
        // expected to carry the VR picture's vrUrl as extra_url.
        for (Fragment f : album.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseVideoFragment) ((HomePlusVideoPlayer) ((HouseVideoFragment) f).getPlayerView()).getFullscreenButton().performClick();
            if (f instanceof HouseCroppedImageFragment) f.getView().findViewById(R.id.container).performClick();
        }
        Intent vr = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://127.0.0.1/vr", vr.getStringExtra("extra_url"));
        // The first back press must leave the album open, and only the second finishes it.
        album.onBackPressed();
        assertFalse(album.isFinishing());
        album.onBackPressed();
        assertTrue(album.isFinishing());
    }

    @Test
    public void giftPhotosPageThroughTheAlbum() throws Exception {
        HouseRun.server(false);
        // The viewer reads its images from albumList and its start page from currIndex. With two
        // images and index 0 the counter reads 1/2, and moving the pager to index 1 gives 2/2, so
        // the counter is one-based over the list size.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousePhotoScaleActivity.class)
                .putStringArrayListExtra("albumList", new ArrayList<>(Arrays.asList("a.png", "b.png"))).putExtra("currIndex", 0);
        Activity photos = AppRun.start(HousePhotoScaleActivity.class, intent);
        assertTrue(AppRun.texts(photos).toString(), AppRun.shows(photos, "1/2"));
        ((ViewPager) photos.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(AppRun.texts(photos).toString(), AppRun.shows(photos, "2/2"));
    }

    @Test
    public void specialListLoadsTheActivityAndItsHouses() throws Exception {
        StubServer server = HouseRun.server(false);
        // The shelfId 8 in this answer must come back in the city-list request. The check below
        // accepts it either as a form field or as a JSON field.
        server.answer(ApiUrls.getActivityInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"A1\",\"shelfId\":\"8\",\"theme\":\"限时特惠\"}}");
        // Cities are grouped under letter keys G and S. The chooser below finds the S entry by its
        // cityCode 440300.
        server.answer(ApiUrls.actCityList, "{\"code\":\"0001\",\"data\":{\"G\":[{\"cityCode\":\"440100\",\"cityName\":\"广州\",\"cityId\":\"1\"}],\"S\":[{\"cityCode\":\"440300\",\"cityName\":\"深圳市\",\"cityId\":\"2\"}]}}");
        // The filter side queries get empty answers, so hsList is the only path here that returns
        // rows.
        HouseRun.empty(server, ApiUrls.queryTags, ApiUrls.getCityPrice, ApiUrls.queryCountyAroundByCityId, ApiUrls.queryTrafficLineByCityCode);
        server.answer(ApiUrls.hsList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"houseId\":3,\"showName\":\"特惠一房\",\"rentAmountDemand\":\"1999\",\"leaseType\":\"1\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialHouseListActivity.class)
                .putExtra(SpecialHouseListActivity.ACTIVITY_ID_EXTRA, "A1");
        Activity list = AppRun.start(SpecialHouseListActivity.class, intent);
        String info = AppRun.awaitRequest(server, ApiUrls.getActivityInfo).body;
        assertTrue(info, info.contains("A1"));
        String cities = AppRun.awaitRequest(server, ApiUrls.actCityList).body;
        assertTrue(cities, cities.contains("shelfId=8") || cities.contains("\"shelfId\":\"8\""));
        // This activity info carries no date fields. After settling, the screen shows the expected
        // toast, and the theme still shows as a title.
        AppRun.settle();
        assertEquals("时间未配置", HouseRun.toast());
        assertTrue(AppRun.texts(list).toString(), AppRun.shows(list, "限时特惠"));

        list.findViewById(R.id.tv_location).performClick();
        // Peeking reads the chooser's intent without removing it, so startNext can still launch
        // the chooser and the same intent can be passed to receiveResult later.
        Intent choose = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity chooser = AppRun.startNext();
        assertTrue(AppRun.texts(chooser).toString(), AppRun.shows(chooser, "深圳"));
        ListView listView = chooser.findViewById(R.id.choose_city_listview);
        // Clicking the row whose ActCityEntity cityCode is 440300 must pick that city and finish
        // the chooser.
        for (int i = 0; i < listView.getCount(); i++)
            if ("440300".equals(((ActCityEntity) listView.getItemAtPosition(i)).cityCode)) listView.performItemClick(null, i, i);
        assertTrue(chooser.isFinishing());
        // Robolectric does not deliver the chooser's result on its own, so the result code and
        // intent are handed back to the list by hand.
        shadowOf(list).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The reload counts as done once any hsList request carries cityCode=440300. The label
        // must then read the short name, while the chooser's entry was named with one character
        // more.
        AppRun.waitFor(() -> server.requests(ApiUrls.hsList).stream().anyMatch(r -> r.body.contains("cityCode=440300")));
        assertEquals("深圳", ((TextView) list.findViewById(R.id.tv_location)).getText().toString());
    }

    /** A county picked in the area drop-down reloads the list with the district and county codes. */
    @Test
    public void aCountyFilterReloadsTheListWithItsCodes() throws Exception {
        StubServer server = HouseRun.server(false);
        server.answer(ApiUrls.getActivityInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"A1\",\"shelfId\":\"8\",\"theme\":\"限时特惠\"}}");
        server.answer(ApiUrls.actCityList, "{\"code\":\"0001\",\"data\":{\"G\":[{\"cityCode\":\"440100\",\"cityName\":\"广州\",\"cityId\":\"1\"}]}}");
        // The county's gbcode 440106 and the region's regionCode 44010601 are the values the final
        // hsList body must carry as countyCode and regionCode.
        server.answer(ApiUrls.queryCountyAroundByCityId, "{\"code\":\"0001\",\"data\":[{\"countyName\":\"天河区\",\"countyId\":6,\"gbcode\":\"440106\"}]}");
        server.answer(ApiUrls.queryAllRegionByCountyIdHs, "{\"code\":\"0001\",\"data\":[{\"regionName\":\"珠江新城\",\"regionId\":61,\"regionCode\":\"44010601\"}]}");
        HouseRun.empty(server, ApiUrls.queryTags, ApiUrls.getCityPrice, ApiUrls.queryTrafficLineByCityCode, ApiUrls.hsList);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialHouseListActivity.class).putExtra(SpecialHouseListActivity.ACTIVITY_ID_EXTRA, "A1");
        Activity list = AppRun.start(SpecialHouseListActivity.class, intent);
        // The county query must be answered before the area tab is clicked, so that the drop-down
        // has a county row to pick.
        AppRun.awaitRequest(server, ApiUrls.queryCountyAroundByCityId);
        View root = list.getWindow().getDecorView();
        // HouseRun.click's result is asserted true, so a label that is not found fails at this
        // step.
        assertTrue(HouseRun.click(root, "区域"));
        AppRun.settle();
        assertTrue(AppRun.texts(list).toString(), HouseRun.click(root, "天河区"));
        // Region rows exist only after picking the county has triggered queryAllRegionByCountyIdHs
        // and it has been answered.
        AppRun.awaitRequest(server, ApiUrls.queryAllRegionByCountyIdHs);
        assertTrue(AppRun.texts(list).toString(), HouseRun.click(root, "珠江新城"));
        String sent = AppRun.awaitRequest(server, ApiUrls.hsList).body;
        assertTrue(sent, sent.contains("countyCode=440106") && sent.contains("regionCode=44010601"));
    }

    /** Before the start a row offers the SMS reminder; a tap sends setIsRemind; sharing without an activity is refused. */
    @Test
    public void reminderBeforeTheStartAndShareCheck() throws Exception {
        StubServer server = HouseRun.server(true);
        // The first start gets code 0009 instead of the 0001 the other answers use. Sharing from
        // the title bar is then refused with a toast.
        server.answer(ApiUrls.getActivityInfo, "{\"code\":\"0009\",\"message\":\"无此活动\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialHouseListActivity.class).putExtra(SpecialHouseListActivity.ACTIVITY_ID_EXTRA, "A1");
        Activity list = AppRun.start(SpecialHouseListActivity.class, intent);
        AppRun.awaitRequest(server, ApiUrls.getActivityInfo);
        list.findViewById(R.id.lib_title_right).performClick();
        AppRun.advance(3000);
        assertEquals("找不到该活动，无法分享", HouseRun.toast());
        // startDate is 86400 seconds (one day) after currentDate and endDate is two days after it.
        // Because the activity has not begun, the row shows the countdown and the reminder button.
        Instant now = Instant.now();
        server.answer(ApiUrls.getActivityInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"A1\",\"shelfId\":\"8\",\"theme\":\"限时特惠\",\"currentDate\":\"" + now
                + "\",\"startDate\":\"" + now.plusSeconds(86400) + "\",\"endDate\":\"" + now.plusSeconds(2 * 86400) + "\"}}");
        server.answer(ApiUrls.actCityList, "{\"code\":\"0001\",\"data\":{\"G\":[{\"cityCode\":\"440100\",\"cityName\":\"广州\",\"cityId\":\"1\"}]}}");
        HouseRun.empty(server, ApiUrls.queryTags, ApiUrls.getCityPrice, ApiUrls.queryCountyAroundByCityId, ApiUrls.queryTrafficLineByCityCode);
        // The row's id 3, bargainPrice 1999, rentAmountDemand 2500 and houseAddress must be echoed
        // by the reminder request, together with activityId A1.
        server.answer(ApiUrls.hsList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":3,\"showName\":\"特惠一房\",\"houseAddress\":\"天河路1号\",\"rentAmountDemand\":\"2500\",\"bargainPrice\":\"1999\",\"leaseType\":\"1\"}]}");
        // A second screen is started with the same intent, so it reads the new answers queued
        // above instead of the 0009 one.
        list = AppRun.start(SpecialHouseListActivity.class, intent);
        AppRun.waitFor(() -> server.requests(ApiUrls.hsList).size() > 0);
        AppRun.settle();
        assertTrue(AppRun.texts(list).toString(), AppRun.shows(list, "距活动开始") && AppRun.shows(list, "短信提醒我"));
        server.answer(ApiUrls.setIsRemind, "{\"code\":\"0001\",\"data\":\"设置提醒成功\"}");
        list.findViewById(R.id.tv_remind).performClick();
        // The body is decoded as UTF-8 so that the Chinese address can be matched as plain text.
        String remind = URLDecoder.decode(AppRun.awaitRequest(server, ApiUrls.setIsRemind).body, "UTF-8");
        // The space-separated list is split into key=value pairs, and each pair must appear in the
        // decoded body.
        for (String p : "id=3 activityId=A1 bargainPrice=1999 rentAmountDemand=2500 houseAddress=天河路1号".split(" ")) assertTrue(remind, remind.contains(p));
        AppRun.advance(3000);
        assertEquals("设置提醒成功", HouseRun.toast());
    }
}
