/*
 * Covers the house detail screen: loading, the guards on its bottom buttons, the may-like and
 * house-type lists, favouriting, and the favourites list. openDetail registers the detail and
 * community answers, gives the secondary lists empty answers and starts HouseDetailActivity for
 * houseEntrustId 11, so a test only needs a started server. Variants are made by string
 * replacement on DETAIL, either changing the rent or inserting fields before leaseType. DETAIL is
 * also the house fixture of HouseBookingTest. The very tall screen qualifier gives room for the
 * lower sections to be laid out.
 */
package com.evlenor.bigplus.house;

import android.app.Activity;
import android.content.Intent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.activity.house.MyFavoriteActivity;
import com.evlenor.stubserver.StubServer;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.ui.activity.house.SubscribeActivity;
import com.evlenor.bigplus.ui.activity.mine.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The house detail loads and shows the house, its bottom buttons check; favourite toggles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class HouseDetailTest {
    /**
     * Minimal detail fixture with rent 2500, houseEntrustId 11 and empty picture and room lists;
     * tests edit it by exact substring, so renaming or reformatting a key breaks those
     * replacements.
     */
    static final String DETAIL = "{\"code\":\"0001\",\"data\":{\"house\":{\"showName\":\"江景一房\",\"rentAmountDemand\":\"2500\",\"buildId\":\"5\",\"houseEntrustId\":\"11\",\"projectId\":\"2\",\"houseAddress\":\"天河路1号\",\"leaseType\":\"1\"},\"pictureList\":[],\"roomVoList\":[]}}";

    static Activity openDetail(StubServer server) throws Exception {
        return openDetail(server, DETAIL);
    }

    /**
     * The detail answer is whatever is passed in, while the community answer and the empty lists
     * stay fixed; room_id 0 goes with every start.
     */
    static Activity openDetail(StubServer server, String detail) throws Exception {
        server.answer(ApiUrls.hsDetail, detail);
        server.answer(ApiUrls.communityDetail, "{\"code\":\"0001\",\"data\":{\"buildName\":\"天河公寓\",\"pictureList\":[],\"serveVoList\":[],\"facilityVoList\":[]}}");
        HouseRun.empty(server, ApiUrls.shelfList, ApiUrls.queryByHouseAndRooms, ApiUrls.contMulti);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class)
                .putExtra("house_entrust_id", "11").putExtra("room_id", "0");
        return AppRun.start(HouseDetailActivity.class, intent);
    }

    @Test
    public void detailLoadsTheHouse() throws Exception {
        // Under server(false) the favourite icon opens LoginActivity instead of sending
        // addFavorite.
        StubServer server = HouseRun.server(false);
        Activity detail = openDetail(server);
        String body = AppRun.awaitRequest(server, ApiUrls.hsDetail).body;
        // The detail request carries the id passed in the intent extra.
        assertTrue(body, body.contains("houseEntrustId=11"));
        AppRun.settle();
        assertTrue(AppRun.texts(detail).toString(), AppRun.shows(detail, "江景一房"));
        assertTrue(AppRun.shows(detail, "2500"));
        detail.findViewById(R.id.house_detail_collect_iv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        AppRun.settle();
        assertTrue(server.requests(ApiUrls.addFavorite).isEmpty());
    }

    /** The bottom buttons' checks (zero rent, status 03/04, no keeper phone), the keeper call and the viewing button. */
    @Test
    public void bottomButtonsCheckRentStatusAndPhone() throws Exception {
        StubServer server = HouseRun.server(true);
        // Zero rent makes both the reserve and the lease buttons refuse with the same toast.
        Activity detail = openDetail(server, DETAIL.replace("\"2500\"", "\"0\""));
        AppRun.awaitRequest(server, ApiUrls.hsDetail);
        for (int id : new int[]{R.id.house_detail_reserver, R.id.house_detail_lease}) {
            detail.findViewById(id).performClick();
            AppRun.advance(3000);
            assertEquals("租金不能为0", HouseRun.toast());
        }
        // DETAIL has no contactMobile, so the keeper call only shows a toast.
        detail.findViewById(R.id.house_detail_manager_tel).performClick();
        AppRun.advance(3000);
        assertEquals("暂无电话", HouseRun.toast());
        // The viewing button has no rent check and starts SubscribeActivity even at zero rent.
        detail.findViewById(R.id.house_detail_subscribe).performClick();
        Intent subscribe = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), subscribe.getComponent().getClassName());
        for (String status : new String[]{"03", "04"}) {
            // Inserting status and contactMobile before leaseType gives a house in status 03 or 04
            // with a keeper phone; the button checked is reserve for 03 and lease for 04.
            detail = openDetail(server, DETAIL.replace("\"leaseType\"", "\"status\":\"" + status + "\",\"contactMobile\":\"02088880000\",\"leaseType\""));
            AppRun.settle();
            // queryByHouseAndRooms is counted first, so the test can show that the click sent no
            // further request.
            int leaseCalls = server.requests(ApiUrls.queryByHouseAndRooms).size();
            detail.findViewById(status.equals("03") ? R.id.house_detail_reserver : R.id.house_detail_lease).performClick();
            AppRun.settle();
            // In these statuses the click starts no new screen and sends no request.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals(leaseCalls, server.requests(ApiUrls.queryByHouseAndRooms).size());
        }
        // The last detail opened, status 04, has contactMobile, so the call shows a confirm
        // dialog.
        detail.findViewById(R.id.house_detail_manager_tel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        // Confirming starts an intent whose data is the tel: URI of that number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:02088880000", dial.getDataString());
    }

    /** "may like" houses load from the recommend section and open; a house type with no rooms says so. */
    @Test
    public void mayLikeHousesAndEmptyHouseType() throws Exception {
        StubServer server = HouseRun.server(false);
        // The appMyRecommend section's shelvesId 8 must come back as id=8 in the shelfList
        // request.
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"appMyRecommend\":[{\"shelvesId\":8,\"roomNum\":\"4\"}]}}");
        server.answer(ApiUrls.shelfList, "{\"code\":\"0001\",\"rows\":[{\"id\":9,\"houseEntrustId\":12,\"showName\":\"山景两房\",\"leaseType\":\"1\"}]}");
        server.answer(ApiUrls.hsDetail, DETAIL);
        server.answer(ApiUrls.communityDetail, "{\"code\":\"0001\",\"data\":{\"pictureList\":[],\"serveVoList\":[],\"facilityVoList\":[]}}");
        HouseRun.empty(server, ApiUrls.queryByHouseAndRooms);
        // Started directly rather than through openDetail, because openDetail passes shelfList and
        // contMulti to HouseRun.empty.
        Activity detail = AppRun.start(HouseDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class)
                .putExtra("house_entrust_id", "11").putExtra("room_id", "0"));
        assertTrue(AppRun.awaitRequest(server, ApiUrls.shelfList).body.contains("id=8"));
        AppRun.settle();
        assertTrue(AppRun.texts(detail).toString(), AppRun.shows(detail, "山景两房"));
        ((RecyclerView) detail.findViewById(R.id.house_type_rcv)).getChildAt(0).performClick();
        // The may-like row opens the detail of its own houseEntrustId 12, not the current 11.
        assertEquals("12", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("house_entrust_id"));

        // projectType 02 with a transHouseTypeList makes house_type_rcv list house types, and
        // tapping T1 asks getHouse with houseTypeId=T1.
        detail = openDetail(server, DETAIL.replace("\"leaseType\"", "\"projectType\":\"02\",\"leaseType\"")
                .replace("\"roomVoList\":[]", "\"roomVoList\":[],\"transHouseTypeList\":[{\"id\":\"T1\",\"name\":\"精装一房\"}]"));
        AppRun.settle();
        ((RecyclerView) detail.findViewById(R.id.house_type_rcv)).getChildAt(0).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.getHouse).body.contains("houseTypeId=T1"));
        AppRun.advance(3000);
        assertEquals("本户型暂无房源", HouseRun.toast());
    }

    /** A logged-in user favourites the house, then removes it again. */
    @Test
    public void favouriteAndUnfavourite() throws Exception {
        StubServer server = HouseRun.server(true);
        Activity detail = openDetail(server);
        AppRun.awaitRequest(server, ApiUrls.hsDetail);
        // addFavorite returns id 77, which the next click must send to deleteFavoriteById.
        server.answer(ApiUrls.addFavorite, "{\"code\":\"0001\",\"data\":{\"id\":\"77\"}}");
        detail.findViewById(R.id.house_detail_collect_iv).performClick();
        String add = AppRun.awaitRequest(server, ApiUrls.addFavorite).body;
        assertTrue(add, add.contains("houseEntrustId=11"));
        assertEquals("收藏成功", HouseRun.toast());
        // A second tap on the same icon removes the favourite.
        detail.findViewById(R.id.house_detail_collect_iv).performClick();
        String delete = AppRun.awaitRequest(server, ApiUrls.deleteFavoriteById).body;
        assertTrue(delete, delete.contains("77"));
        assertEquals("取消收藏成功", HouseRun.toast());
    }

    /** My favourites list (from Mine) removes a favourite after the confirm and opens a house. */
    @Test
    public void myFavouritesListRemovesAndOpens() throws Exception {
        StubServer server = HouseRun.server(true);
        // id and sourceId differ in each row; the delete must carry sourceId 77 as id, not the row
        // id 5.
        server.answer(ApiUrls.getPageFavoriteList, "{\"code\":\"0001\",\"total\":2,\"rows\":[{\"id\":5,\"sourceId\":77,\"houseEntrustId\":11,\"showName\":\"江景一房\"},"
                + "{\"id\":6,\"sourceId\":78,\"houseEntrustId\":12,\"showName\":\"山景两房\"}]}");
        Activity list = AppRun.start(MyFavoriteActivity.class);
        // The first list request asks for page=1.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.getPageFavoriteList).body.contains("page=1"));
        assertTrue(AppRun.texts(list).toString(), AppRun.shows(list, "江景一房") && AppRun.shows(list, "山景两房"));
        // findViewById returns the first match, so this is the first row's cancel view.
        list.findViewById(R.id.rl_to_cancel_focus).performClick();
        AppRun.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        String delete = AppRun.awaitRequest(server, ApiUrls.deleteFavoriteById).body;
        assertTrue(delete, delete.contains("id=77") && delete.contains("houseEntrustId=11"));
        // After the confirm the first row is removed, so the list now holds only the house 12 row.
        assertTrue(AppRun.texts(list).toString(), !AppRun.shows(list, "江景一房"));
        // With the first row gone, findViewById finds the second row's view, so the opened house
        // is 12.
        list.findViewById(R.id.rl_to_focus).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("12", open.getStringExtra("house_entrust_id"));
    }
}
