/*
 * Covers the reservation and lease-info screens with a logged-in user. One test starts the
 * reservation screen directly and walks its steps to check the field refusals. Another reaches it
 * from the house detail, fills it in, checks the identity-check and reservation-save bodies, then
 * follows the success page to the reservation list. A third checks that lease info refuses to go
 * on without a lease type. Option lists come from getFlexValuesByCodes keyed by group code, and
 * screens receive the house as the parsed data object of HouseDetailTest.DETAIL.
 */
package com.evlenor.bigplus.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.ui.activity.house.AddLeaseInfoActivity;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.ui.activity.house.MyReserveActivity;
import com.evlenor.bigplus.ui.activity.house.ReserveActivity;
import com.evlenor.bigplus.entity.house.QueryLeaseBean;
import com.evlenor.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reservation (checks; saved from the house detail, then listed in my reservations) and lease signing (checks). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ReserveTest {
    /**
     * Clicks through the steps, then checks the first refusal. After confirming the credential
     * type it checks each field in turn, and nothing may reach the identity check or the
     * reservation save.
     */
    @Test
    public void reserveStepsCheckTheTenantFields() throws Exception {
        StubServer server = HouseRun.server(true);
        // Two option groups keyed by code; the ID-type group has one entry, so the credential
        // picker's confirm selects it.
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1000013\":[{\"name\":\"身份证\",\"code\":\"1\"}],\"11011\":[{\"name\":\"整租\",\"code\":\"1\"},{\"name\":\"合租\",\"code\":\"2\"}]}}");
        String house = JsonParser.parseString(HouseDetailTest.DETAIL).getAsJsonObject().get("data").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveActivity.class)
                .putExtra("house", new Gson().fromJson(house, HouseDetailEntity.class));
        Activity reserve = AppRun.start(ReserveActivity.class, intent);
        AppRun.settle();
        // Three clicks on the right step button reach the step whose refusal is asserted first.
        for (int i = 0; i < 3; i++) {
            reserve.findViewById(R.id.reserver_step_right).performClick();
            AppRun.settle();
        }
        AppRun.advance(3000);
        assertEquals("请输入密码", HouseRun.toast());
        reserve.findViewById(R.id.reserver_step_credentials_ll).performClick();
        AppRun.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        // Rows are name, ID, date and the expected toast; the last row uses a past date so the
        // date check refuses it.
        String[][] steps = {{"张三", "", "", "请输入卡号"}, {"张三", "123", "", "请输入正确的卡号"},
                {"张三", "11010519491231002X", "", "请选择时间"}, {"张三", "11010519491231002X", "2020-01-01", "日期不能早于今天"}};
        for (String[] step : steps) {
            ((TextView) reserve.findViewById(R.id.reserver_step_name_et)).setText(step[0]);
            ((TextView) reserve.findViewById(R.id.reserver_step_credentials_et)).setText(step[1]);
            ((TextView) reserve.findViewById(R.id.reserver_step_data_tv)).setText(step[2]);
            reserve.findViewById(R.id.reserver_step_right).performClick();
            AppRun.advance(3000);
            assertEquals(step[3], HouseRun.toast());
        }
        // None of the refusals may send the identity check or the reservation save.
        assertTrue(server.requests(ApiUrls.registVerified).isEmpty());
        assertTrue(server.requests(ApiUrls.saveReservationInfo).isEmpty());
    }

    /**
     * Opens the detail with entrust id 11 and room 0, then reserves through the steps.
     * registVerified must get the ID, and saveReservationInfo must get the ids, name, mobile, ID
     * type, amount and lease type. The success view must then show, and its button must open my
     * reservations listing the house.
     */
    @Test
    public void reserveSavesTheReservationAndShowsSuccess() throws Exception {
        StubServer server = HouseRun.server(true);
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1000013\":[{\"name\":\"身份证\",\"code\":\"1\"}],\"11011\":[{\"name\":\"整租\",\"code\":\"1\"}]}}");
        server.answer(ApiUrls.caculateResMoney, "{\"code\":\"0001\",\"data\":{\"reservationAmount\":500,\"unitPrice\":2500}}");
        // buildName and projectType are inserted before leaseType by a plain string replace, which
        // changes nothing unless DETAIL contains the key leaseType.
        server.answer(ApiUrls.hsDetail, HouseDetailTest.DETAIL.replace("\"leaseType\"", "\"buildName\":\"天河公寓\",\"projectType\":\"01\",\"leaseType\""));
        server.answer(ApiUrls.communityDetail, "{\"code\":\"0001\",\"data\":{\"pictureList\":[],\"serveVoList\":[],\"facilityVoList\":[]}}");
        // The detail's other requests get empty replies, so its load does not depend on them.
        HouseRun.empty(server, ApiUrls.shelfList, ApiUrls.queryByHouseAndRooms, ApiUrls.contMulti);
        Activity detail = AppRun.start(HouseDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class)
                .putExtra("house_entrust_id", "11").putExtra("room_id", "0"));
        AppRun.awaitRequest(server, ApiUrls.hsDetail);
        detail.findViewById(R.id.house_detail_reserver).performClick();
        Activity reserve = AppRun.startNext();
        AppRun.settle();
        for (int i = 0; i < 2; i++) {
            reserve.findViewById(R.id.reserver_step_right).performClick();
            AppRun.idle();
        }
        ((TextView) reserve.findViewById(R.id.reserver_step_name_et)).setText("张三");
        ((TextView) reserve.findViewById(R.id.reserver_step_credentials_et)).setText("11010519491231002X");
        // Both the credential type and the date pickers are confirmed with their defaults; the
        // default date is expected to pass the not-before-today check.
        for (int id : new int[]{R.id.reserver_step_credentials_ll, R.id.reserver_step_data_ll}) {
            reserve.findViewById(id).performClick();
            AppRun.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
            AppRun.idle();
        }
        reserve.findViewById(R.id.reserver_step_right).performClick();
        // registVerified is awaited before saveReservationInfo, the order the two requests are
        // expected in.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.registVerified).body.contains("idCard=11010519491231002X"));
        String body = AppRun.awaitRequest(server, ApiUrls.saveReservationInfo).body;
        // fullName is matched percent-encoded because this body is not decoded.
        // reservationAmount=500.0 is the caculateResMoney amount written as a double.
        for (String p : new String[]{"projectId=2", "houseEntrustId=11", "fullName=%E5%BC%A0%E4%B8%89", "mobileNum=13800138000", "idType=1", "reservationAmount=500.0", "isFlatShare=1"})
            assertTrue(body, body.contains(p));
        assertEquals(View.VISIBLE, reserve.findViewById(R.id.reserve_reserve_submit_success_sv).getVisibility());
        server.answer(ApiUrls.queryMyResInfoList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"houseFullName\":\"天河路1号\",\"reservationAmount\":500,\"isFlatShare\":\"1\",\"status\":\"1\",\"billId\":\"B9\"}]}");
        reserve.findViewById(R.id.reserve_reserve_btn_look).performClick();
        Activity mine = AppRun.startNext();
        AppRun.awaitRequest(server, ApiUrls.queryMyResInfoList);
        assertTrue(mine instanceof MyReserveActivity && AppRun.shows(mine, "天河路1号"));
    }

    /**
     * With a fresh QueryLeaseBean and no lease type chosen, the next button must show the refusal
     * toast and send no contract save.
     */
    @Test
    public void leaseInfoChecksItsChoices() throws Exception {
        StubServer server = HouseRun.server(true);
        String house = JsonParser.parseString(HouseDetailTest.DETAIL).getAsJsonObject().get("data").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddLeaseInfoActivity.class)
                .putExtra("house_detail", new Gson().fromJson(house, HouseDetailEntity.class))
                .putExtra("query_lease", new QueryLeaseBean());
        Activity lease = AppRun.start(AddLeaseInfoActivity.class, intent);
        AppRun.settle();
        lease.findViewById(R.id.btn_next).performClick();
        AppRun.advance(3000);
        assertEquals("请选择承租类型", HouseRun.toast());
        assertTrue(server.requests(ApiUrls.saveContractBasicInfo).isEmpty());
    }
}
