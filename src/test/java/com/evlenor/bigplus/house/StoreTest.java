/*
 * Robolectric tests for the help-me-find form, the store list, the store detail and a store's room
 * types and houses, all against a StubServer answered by path. Each test queues answers, starts a
 * screen, waits for its requests and checks both the request bodies and the next started intent.
 * Some tests start a second screen of the same class with different answers. Those use request
 * counts across both screens to know when the second one has loaded.
 */
package com.evlenor.bigplus.house;

import android.app.Activity;
import android.content.Intent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.house.HelpFindHouseActivity;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.activity.store.StoreDetailsActivity;
import com.evlenor.bigplus.ui.activity.store.StoreHouseTypeListActivity;
import com.evlenor.bigplus.ui.activity.store.StoreListActivity;
import com.evlenor.stubserver.StubServer;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigpluslib.widget.FormRowView;

import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.ui.activity.house.SubscribeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help-me-find (checks, code, request), store list (open, empty → help), store detail (favourite, phone, viewing), a store's room types and houses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class StoreTest {
    /**
     * Store-list path used both to queue answers and to count requests, because the test compares
     * how many requests have reached it.
     */
    private static final String STORES = "/crm/hsAdapter/api/gds/house/buildlist";

    @Test
    public void storeListShowsTheCityStores() throws Exception {
        StubServer server = HouseRun.server(false);
        server.answer(STORES, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"buildId\":5,\"buildAlias\":\"天河公寓\",\"distance\":\"1km\",\"tagList\":[]}]}");
        Activity list = AppRun.start(StoreListActivity.class);
        String body = AppRun.awaitRequest(server, STORES).body;
        // The request carries cityCode 440100 even though this test sets no city.
        assertTrue(body, body.contains("cityCode=440100"));
        assertTrue(AppRun.texts(list).toString(), AppRun.shows(list, "天河公寓"));
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(5L, open.getLongExtra("buildId", 0));
        // Second pass: the store path now answers empty. The count of two includes the request
        // from the first screen, so the test waits for the new screen's own request.
        HouseRun.empty(server, STORES);
        list = AppRun.start(StoreListActivity.class);
        AppRun.waitFor(() -> server.requests(STORES).size() == 2);
        AppRun.settle();
        // An empty result shows the empty-state button, which opens HelpFindHouseActivity.
        assertTrue(list.findViewById(R.id.lib_loading_empty_button).isShown());
        list.findViewById(R.id.lib_loading_empty_button).performClick();
        assertEquals(HelpFindHouseActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeDetailShowsTheStoreAndItsButtons() throws Exception {
        StubServer server = HouseRun.server(true);
        // The projectIds entry 2 must reach the subscribe screen as the string projectId "2"
        // inside the HouseDetailEntity.
        server.answer(ApiUrls.communityDetail, "{\"code\":\"0001\",\"data\":{\"buildAlias\":\"天河公寓\",\"buildName\":\"天河公寓\",\"projectType\":\"01\",\"projectIds\":[2],\"pictureList\":[],\"serveVoList\":[],\"facilityVoList\":[]}}");
        server.answer(ApiUrls.ifFavorite, "{\"code\":\"0001\",\"data\":{}}");
        HouseRun.empty(server, "/crm/hsAdapter/api/gds/house/distributedhousing", "/crm/hsAdapter/api/gds/house/favorite");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtra("buildId", 5L);
        Activity detail = AppRun.start(StoreDetailsActivity.class, intent);
        String body = AppRun.awaitRequest(server, ApiUrls.communityDetail).body;
        assertTrue(body, body.contains("buildId=5"));
        AppRun.settle();
        assertTrue(AppRun.texts(detail).toString(), AppRun.shows(detail, "天河公寓"));
        // The id 77 returned by addFavorite is what the second click must send to
        // deleteFavoriteById. The screen therefore keeps the favourite id between the two clicks,
        // and the same button adds, then removes.
        server.answer(ApiUrls.addFavorite, "{\"code\":\"0001\",\"data\":{\"id\":\"77\"}}");
        detail.findViewById(R.id.mIvLike).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.addFavorite).body.contains("buildId=5"));
        AppRun.advance(3000);
        assertEquals("收藏成功", HouseRun.toast());
        detail.findViewById(R.id.mIvLike).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.deleteFavoriteById).body.contains("id=77"));
        AppRun.advance(3000);
        assertEquals("取消收藏成功", HouseRun.toast());
        // The detail answer has no phone field, so the phone button only toasts.
        detail.findViewById(R.id.mFlTelCounseling).performClick();
        AppRun.advance(3000);
        assertEquals("暂无电话", HouseRun.toast());
        detail.findViewById(R.id.mFlSubscribeHouse).performClick();
        Intent subscribe = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), subscribe.getComponent().getClassName());
        assertEquals("2", ((HouseDetailEntity) subscribe.getSerializableExtra("house")).house.projectId);

        // The second store uses projectType 02 and gets a houseTypeList answer with two room types
        // for buildId 82.
        server.answer(ApiUrls.communityDetail, "{\"code\":\"0001\",\"data\":{\"buildAlias\":\"珠江公寓\",\"buildName\":\"珠江公寓\",\"projectType\":\"02\",\"pictureList\":[],\"serveVoList\":[],\"facilityVoList\":[]}}");
        server.answer("/crm/hsAdapter/api/gds/house/houseTypeList", "{\"code\":\"0001\",\"total\":2,\"rows\":[{\"houseTypeId\":7,\"houseTypeName\":\"精装一房\",\"buildId\":82},{\"houseTypeId\":8,\"houseTypeName\":\"精装两房\",\"buildId\":82}]}");
        detail = AppRun.start(StoreDetailsActivity.class, new Intent(intent).putExtra("buildId", 82L));
        // The favourite path is hit once per detail start, so a total of two marks the second
        // screen as loaded.
        AppRun.waitFor(() -> server.requests("/crm/hsAdapter/api/gds/house/favorite").size() == 2);
        AppRun.settle();
        assertTrue(AppRun.texts(detail).toString(), AppRun.shows(detail, "精装一房") && AppRun.shows(detail, "精装两房"));
        ((RecyclerView) detail.findViewById(R.id.mRcvStoreType)).getChildAt(1).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.getHouse).body.contains("houseTypeId=8"));
    }

    @Test
    public void storeRoomTypesAndHousesOpen() throws Exception {
        StubServer server = HouseRun.server(false);
        server.answer("/crm/hsAdapter/api/gds/house/houseTypeList", "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"houseTypeId\":7,\"houseTypeName\":\"精装一房\",\"buildId\":5}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreHouseTypeListActivity.class).putExtra("buildId", 5L);
        Activity types = AppRun.start(StoreHouseTypeListActivity.class, intent);
        String body = AppRun.awaitRequest(server, "/crm/hsAdapter/api/gds/house/houseTypeList").body;
        assertTrue(body, body.contains("buildId=5"));
        assertTrue(AppRun.texts(types).toString(), AppRun.shows(types, "精装一房"));
        // From this answer, floorNum 5 and maxFloor 18 must show as 5/18 in the sheet, and
        // houseEntrustId 11 becomes the house_entrust_id extra.
        server.answer(ApiUrls.getHouse, "{\"code\":\"0001\",\"data\":[{\"id\":\"R1\",\"houseEntrustId\":\"11\",\"floorNum\":5,\"maxFloor\":18,\"area\":\"30\",\"rentAmountDemand\":\"2500\"}]}");
        ((RecyclerView) types.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.getHouse).body.contains("houseTypeId=7"));
        AppRun.settle();
        // getHouse results open in a dialog. The test picks its first row, then tv_select opens
        // that house.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((RecyclerView) sheet.findViewById(R.id.recycler_house_type)).getChildAt(0).performClick();
        assertTrue(HouseRun.shows(ShadowDialog.getLatestDialog(), "5/18层"));
        sheet.findViewById(R.id.tv_select).performClick();
        assertEquals("11", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("house_entrust_id"));

        server.answer("/crm/hsAdapter/api/gds/house/distributedhousing", "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":3,\"houseEntrustId\":11,\"showName\":\"江景一房\",\"roomName\":\"A房\",\"tagNames\":\"近地铁\",\"buildId\":5}]}");
        // With is_store_type false, the same activity lists houses from the distributedhousing
        // path instead of room types.
        types = AppRun.start(StoreHouseTypeListActivity.class, new Intent(intent).putExtra("is_store_type", false));
        assertTrue(AppRun.awaitRequest(server, "/crm/hsAdapter/api/gds/house/distributedhousing").body.contains("buildId=5"));
        AppRun.settle();
        assertTrue(AppRun.texts(types).toString(), AppRun.shows(types, "江景一房"));
        ((RecyclerView) types.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), open.getComponent().getClassName());
        // The answer gave houseEntrustId as the number 11, but the extra is read back as the
        // string "11".
        assertEquals("11", open.getStringExtra("house_entrust_id"));
    }

    @Test
    public void helpFindChecksTheFormThenSendsIt() throws Exception {
        StubServer server = HouseRun.server(false);
        // The lease types come under flex code 11011. The submitted form carries leaseType=1
        // without the test choosing one.
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"11011\":[{\"name\":\"整租\",\"code\":\"1\"},{\"name\":\"合租\",\"code\":\"2\"}]}}");
        Activity help = AppRun.start(HelpFindHouseActivity.class);
        AppRun.awaitRequest(server, ApiUrls.getFlexValuesByCodes);
        // Submitting the empty form stops at the first check with a toast and sends no
        // intentSubmit.
        help.findViewById(R.id.ensure_tv).performClick();
        AppRun.advance(3000);
        assertEquals("请选择职业", HouseRun.toast());
        assertTrue(server.requests(ApiUrls.intentSubmit).isEmpty());
        server.answer(ApiUrls.queryCountyAroundByCityId, "{\"code\":\"0001\",\"data\":[{\"gbcode\":\"440106\",\"countyName\":\"天河区\"}]}");
        // The county gbcode 440106 and the price range 1500 to 3000 must show up as
        // countyCode=440106 and rentRange=1500-3000, so the range is min and max joined by a
        // hyphen.
        server.answer(ApiUrls.getCityPrice, "{\"code\":\"0001\",\"data\":[{\"min\":1500,\"max\":3000}]}");
        // Each picker row opens a dialog filled from its answer. The loop waits until that dialog
        // shows its finish button, then presses it without moving the picker.
        for (int id : new int[]{R.id.county_form_row, R.id.price_formRow}) {
            help.findViewById(id).performClick();
            AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        }
        ((FormRowView) help.findViewById(R.id.name_formRow)).setRightText("张三");
        ((FormRowView) help.findViewById(R.id.phone_formRow)).setRightText("13800138000");
        // The code request must go to the phone number set above. The typed code 1234 is then sent
        // as verificationCode.
        help.findViewById(R.id.verification_tip_tv).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.sendQuickLoginAuthCode).body.contains("mobile=13800138000"));
        ((EditText) help.findViewById(R.id.verification_edt)).setText("1234");
        help.findViewById(R.id.ensure_tv).performClick();
        // The body is decoded as UTF-8 so that the Chinese name can be matched as plain text.
        String body = URLDecoder.decode(AppRun.awaitRequest(server, ApiUrls.intentSubmit).body, "UTF-8");
        for (String p : "name=张三 mobile=13800138000 countyCode=440106 rentRange=1500-3000 leaseType=1 verificationCode=1234 cityCode=440100".split(" "))
            assertTrue(body, body.contains(p));
        AppRun.settle();
        assertEquals("申请成功", HouseRun.toast());
        // A successful submit toasts and closes the screen.
        assertTrue(help.isFinishing());
    }
}
