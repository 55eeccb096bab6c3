/*
 * Exercises the viewing-booking form and the two personal lists around it against a stub server.
 * The booking tests build the house extra from the data object of HouseDetailTest.DETAIL, so the
 * houseEntrustId 11 in that fixture is what the saved reservation must carry. The validation tests
 * check the toast for each missing or malformed field in turn, then check that no
 * saveReservationNew request was sent. The full booking seeds the option table so each picker has
 * exactly one value to confirm. The list tests check rendering, the cancel confirm and the
 * hand-off to payment.
 */
package com.evlenor.bigplus.house;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.DatabaseHelper;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.ui.activity.house.MyReserveActivity;
import com.evlenor.bigplus.ui.activity.house.MySubscribeActivity;
import com.evlenor.bigplus.ui.activity.house.SubscribeActivity;
import com.evlenor.bigplus.ui.activity.service.OtherPaymentActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book a viewing (input checks, guest SMS code, success), my viewings (list, detail, cancel), my reservations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HouseBookingTest {
    @Test
    public void bookingChecksItsFieldsBeforeSending() throws Exception {
        StubServer server = HouseRun.server(true);
        // Only the data object is kept and parsed as HouseDetailEntity, the type the
        // SubscribeActivity extra carries.
        String house = JsonParser.parseString(HouseDetailTest.DETAIL).getAsJsonObject().get("data").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscribeActivity.class)
                .putExtra("house", new Gson().fromJson(house, HouseDetailEntity.class));
        Activity subscribe = AppRun.start(SubscribeActivity.class, intent);
        subscribe.findViewById(R.id.submit).performClick();
        AppRun.advance(3000);
        // With every field blank, the name is the first field checked.
        assertEquals("请输入客户姓名", HouseRun.toast());
        ((EditText) subscribe.findViewById(R.id.subscribe_name)).setText("张三");
        ((EditText) subscribe.findViewById(R.id.subscribe_phone)).setText("1380013");
        // A seven-digit phone fails the phone check, so the order of checks is name, then phone,
        // then rent.
        subscribe.findViewById(R.id.submit).performClick();
        AppRun.advance(3000);
        assertEquals("请输入正确的手机号", HouseRun.toast());
        ((EditText) subscribe.findViewById(R.id.subscribe_phone)).setText("13800138000");
        subscribe.findViewById(R.id.submit).performClick();
        AppRun.advance(3000);
        // The name and an eleven-digit phone now pass, and the rent choice is the next refusal.
        assertEquals("请选择意向租金", HouseRun.toast());
        AppRun.settle();
        // settle runs pending work first, so a late request would already be recorded before the
        // test asserts there is none.
        assertTrue(server.requests(ApiUrls.saveReservationNew).isEmpty());
    }

    @Test
    public void guestBookingNeedsTheSmsCode() throws Exception {
        // Under server(false) the submit below asks for an auth code, which
        // bookingSendsTheFilledForm under server(true) never supplies.
        StubServer server = HouseRun.server(false);
        String house = JsonParser.parseString(HouseDetailTest.DETAIL).getAsJsonObject().get("data").toString();
        Activity subscribe = AppRun.start(SubscribeActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubscribeActivity.class)
                .putExtra("house", new Gson().fromJson(house, HouseDetailEntity.class)));
        ((EditText) subscribe.findViewById(R.id.subscribe_name)).setText("张三");
        ((EditText) subscribe.findViewById(R.id.subscribe_phone)).setText("1380013");
        // Sending a code to the seven-digit phone is refused by its own phone check before any
        // sendCode request.
        subscribe.findViewById(R.id.auth_send_code).performClick();
        AppRun.advance(3000);
        assertEquals("请输入正确手机号！", HouseRun.toast());
        ((EditText) subscribe.findViewById(R.id.subscribe_phone)).setText("13800138000");
        subscribe.findViewById(R.id.submit).performClick();
        AppRun.advance(3000);
        // A valid phone with no code blocks the submit with the string resource for an empty code.
        assertEquals(subscribe.getString(R.string.notice_auth_code_null), HouseRun.toast());
        subscribe.findViewById(R.id.auth_send_code).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.sendCode).body.contains("mobile=13800138000"));
        AppRun.settle();
        assertEquals("发送验证码成功，请注意查看手机短信！", HouseRun.toast());
        // There is exactly one sendCode request, because the refused first tap sent nothing.
        assertEquals(1, server.requests(ApiUrls.sendCode).size());
        assertTrue(server.requests(ApiUrls.saveReservationNew).isEmpty());
    }

    @Test
    public void bookingSendsTheFilledForm() throws Exception {
        StubServer server = HouseRun.server(true);
        // One row under each superCode 1100026 to 1100028, with code c plus that number; the body
        // check below shows the rent, check-in and lease pickers take these rows as their values.
        FlexValuesDao dao = new FlexValuesDao(OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class));
        for (String code : new String[]{"1100026", "1100027", "1100028"}) {
            FlexValuesEntity e = new FlexValuesEntity("c" + code, "选项" + code);
            e.superCode = code;
            dao.createOrUpdate(e);
        }
        String house = JsonParser.parseString(HouseDetailTest.DETAIL).getAsJsonObject().get("data").toString();
        Activity subscribe = AppRun.start(SubscribeActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubscribeActivity.class)
                .putExtra("house", new Gson().fromJson(house, HouseDetailEntity.class)));
        ((EditText) subscribe.findViewById(R.id.subscribe_name)).setText("张三");
        // Each layout opens a picker dialog, and tapping its finish view confirms the only seeded
        // option.
        for (int id : new int[]{R.id.subscribe_intentional_rent_layout, R.id.subscribe_checkin_date_layout, R.id.subscribe_stayin_lease_layout}) {
            subscribe.findViewById(id).performClick();
            AppRun.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        }
        // Only the name is typed, yet the body carries tel=13800138000, so under this setup the
        // phone is already filled in.
        subscribe.findViewById(R.id.submit).performClick();
        String body = URLDecoder.decode(AppRun.awaitRequest(server, ApiUrls.saveReservationNew).body, "UTF-8");
        assertTrue(body, body.contains("name=张三") && body.contains("tel=13800138000") && body.contains("intentionalRent=c1100026")
                && body.contains("checkInDate=c1100027") && body.contains("stayInLease=c1100028") && body.contains("houseEntrustId=11"));
        AppRun.settle();
        AppRun.advance(3000);
        assertEquals("预约成功", HouseRun.toast());
        // A successful booking finishes the form.
        assertTrue(subscribe.isFinishing());
        // Releases the ORMLite helper taken for the DAO above.
        OpenHelperManager.releaseHelper();
    }

    @Test
    public void myViewingsListAndCancel() throws Exception {
        StubServer server = HouseRun.server(true);
        server.answer(ApiUrls.personReservationList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":77,\"houseFullName\":\"江景一房\",\"houseEntrustId\":11,\"reservationDate\":1765000000000,"
                + "\"buildName\":\"天河公寓\",\"leaseType\":\"1\",\"name\":\"张三\",\"tel\":\"13800138000\",\"gender\":\"0\",\"remark\":\"周末看房\"}]}");
        Activity list = AppRun.start(MySubscribeActivity.class);
        AppRun.awaitRequest(server, ApiUrls.personReservationList);
        assertTrue(AppRun.texts(list).toString(), AppRun.shows(list, "江景一房"));
        // The row's detail view opens the viewing detail, which must show the row's building,
        // house, name, phone and remark, and gender 0 as the text 男.
        list.findViewById(R.id.ll_detail_subscribe_adapter).performClick();
        Activity detail = AppRun.startNext();
        for (String text : new String[]{"天河公寓", "江景一房", "张三", "13800138000", "男", "周末看房"})
            assertTrue(AppRun.texts(detail).toString(), AppRun.shows(detail, text));
        detail.findViewById(R.id.subscribe_detail_house_fr).performClick();
        // The house view passes the row's houseEntrustId 11 on as a string extra.
        assertEquals("11", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("house_entrust_id"));
        // Cancel is clicked on the list, which stays alive beneath the detail.
        list.findViewById(R.id.ll_cancel_subscribe_adapter).performClick();
        AppRun.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        // The cancel request carries the row id 77 and is sent only after the confirm dialog's
        // button is tapped.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.cancelReservation).body.contains("id=77"));
        AppRun.settle();
        // Once the cancel is answered, the row is gone from the list.
        assertTrue(AppRun.texts(list).toString(), !AppRun.shows(list, "江景一房"));
    }

    @Test
    public void myReservationsList() throws Exception {
        StubServer server = HouseRun.server(true);
        server.answer(ApiUrls.queryMyResInfoList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"houseFullName\":\"江景一房\",\"reservationAmount\":500,\"isFlatShare\":\"1\",\"status\":\"1\",\"billId\":\"B9\",\"creationDate\":1765000000000,\"expectSignDate\":1765000000000}]}");
        Activity list = AppRun.start(MyReserveActivity.class);
        AppRun.awaitRequest(server, ApiUrls.queryMyResInfoList);
        assertTrue(AppRun.texts(list).toString(), AppRun.shows(list, "江景一房"));
        // With the single row's isFlatShare 1 and status 1, the list shows 整租 and (未支付).
        assertTrue(AppRun.shows(list, "整租"));
        assertTrue(AppRun.shows(list, "(未支付)"));
        // The receipt answer is registered just before the pay button asks for it.
        server.answer(ApiUrls.getReceiptVo, "{\"code\":\"0001\",\"data\":{}}");
        list.findViewById(R.id.btn_pay_my_reserve_adapter).performClick();
        AppRun.awaitRequest(server, ApiUrls.getReceiptVo);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OtherPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // pay_type must be 1; the 0 default would show up if the extra were missing.
        assertEquals(1, pay.getIntExtra("pay_type", 0));
    }
}
