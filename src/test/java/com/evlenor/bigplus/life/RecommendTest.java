/*
 * Robolectric tests of AddRecommenderActivity, the form for recommending a customer for a house,
 * against the stub backend with a broker logged in. Tests open the form with extra type "2" and
 * optionally a house, fill name and phone, submit, and check the toast or the body sent to
 * recommendationAdd. pick() runs the customer, project and house choosers by starting the activity
 * the form asked for and feeding its result back. The last test enters through
 * MyRecommenderActivity after seeding city and flex-value rows in the ORMLite database, and
 * expects the oldBeltNew path instead.
 */
package com.evlenor.bigplus.life;

import android.content.Intent;
import android.widget.EditText;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.ui.activity.agent.AddRecommenderActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Recommending a customer for a house; the form's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class RecommendTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = LifeRun.start();
        LifeRun.login(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AddRecommenderActivity open(HouseDetailEntity house) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRecommenderActivity.class);
        // With a null house only "type" is set, so the form starts empty.
        intent.putExtra("type", "2");
        if (house != null) intent.putExtra("house_detail", house);
        return AppRun.start(AddRecommenderActivity.class, intent);
    }

    private static void submit(AddRecommenderActivity form, String name, String phone) {
        ((EditText) form.findViewById(R.id.add_new_name)).setText(name);
        ((EditText) form.findViewById(R.id.add_new_phone)).setText(phone);
        form.findViewById(R.id.recommen_add).performClick();
        // Idling lets the validation toast or the request be issued before the test checks it.
        AppRun.idle();
    }

    @Test
    public void formChecksNamePhoneAndStore() {
        AddRecommenderActivity form = open(null);
        // The checks run in order: name, then an 11-digit phone ("1380013" has 7 digits), then a
        // store. None of the three sends a request.
        submit(form, "", "");
        assertEquals("请填写客户姓名", LifeRun.toast());
        submit(form, "王五", "1380013");
        assertEquals("请填写正确11位手机号", LifeRun.toast());
        submit(form, "王五", "13900139000");
        assertEquals("请选择意向门店", LifeRun.toast());
        assertTrue(server.requests(ApiUrls.recommendationAdd).isEmpty());
    }

    @Test
    public void customerIsRecommendedForTheHouse() throws Exception {
        // The house gives projectId "88" and rent "3000", which the request body is expected to
        // carry together with the phone number.
        HouseDetailEntity house = new Gson().fromJson("{\"house\":{\"projectName\":\"海珠店\",\"projectId\":\"88\",\"houseAddress\":\"海珠店 A-101\","
                + "\"leaseType\":\"1\",\"rentAmountDemand\":\"3000\"}}", HouseDetailEntity.class);
        AddRecommenderActivity form = open(house);
        assertTrue(AppRun.shows(form, "海珠店 A-101"));
        submit(form, "王五", "13900139000");
        String body = AppRun.awaitRequest(server, ApiUrls.recommendationAdd).body;
        assertTrue(body, body.contains("13900139000") && body.contains("88") && body.contains("3000"));
        // The form finishes on success, so the toast is read only after that.
        AppRun.waitFor(form::isFinishing);
        assertEquals("推荐成功", LifeRun.toast());
    }

    /** Taps the form's row, picks {@code row} in the chooser it opens and hands the chooser's result back to the form. */
    private void pick(AddRecommenderActivity form, int entry, String path, String rows, String row, int confirm) throws Exception {
        // The answer holds the single row that the chooser will list.
        server.answer(path, "{\"code\":\"0001\",\"total\":1,\"rows\":[" + rows + "]}");
        form.findViewById(entry).performClick();
        // Robolectric only records the start-for-result, so the test starts the chooser itself
        // with the same intent.
        Intent opened = shadowOf(form).getNextStartedActivityForResult().intent;
        // Loading the class from the component name lets one helper serve every chooser.
        android.app.Activity chooser = AppRun.start(Class.forName(opened.getComponent().getClassName()).asSubclass(android.app.Activity.class), opened);
        // Waits for the chooser's search request, so its row is listed before the tap.
        AppRun.awaitRequest(server, path);
        LifeRun.clickText(chooser, row);
        chooser.findViewById(confirm).performClick();
        // Robolectric does not deliver results by itself, so the chooser's result code and intent
        // are handed to the form here.
        shadowOf(form).receiveResult(opened, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        AppRun.idle();
    }

    @Test
    public void customerProjectAndHouseArePickedInTheirChoosers() throws Exception {
        AddRecommenderActivity form = open(null);
        pick(form, R.id.add_new_ll, ApiUrls.brokerRecommendationCustomers, "{\"id\":\"3\",\"customerName\":\"王五\",\"gender\":\"1\",\"mobileNum\":\"13900139000\"}", "王五", R.id.btn_confirm);
        // A project without a cityCode gives the "未找到这个门店的城市租金价格" toast.
        pick(form, R.id.intent_project_ll, ApiUrls.searchProject, "{\"id\":\"88\",\"projectName\":\"海珠店\",\"projectType\":\"1\"}", "海珠店", R.id.confirm);
        assertEquals("未找到这个门店的城市租金价格", LifeRun.toast());
        // The house search runs after the project pick, so its request can carry projectId "88".
        // Picking the house first would lose this.
        pick(form, R.id.intent_property_ll, ApiUrls.searchHouse, "{\"roomId\":\"9\",\"houseAddress\":\"海珠店 B-202\",\"leaseType\":\"1\",\"rentAmountDemand\":\"2800\"}", "海珠店 B-202", R.id.btn_confirm);
        String house = server.requests(ApiUrls.searchHouse).get(0).toString();
        assertTrue(house, house.contains("\"projectId\":\"88\""));
        // The chosen customer's gender "1" is shown as "女", and the rent is shown with a "元"
        // suffix.
        assertTrue(AppRun.shows(form, "王五") && AppRun.shows(form, "女") && AppRun.shows(form, "海珠店 B-202") && AppRun.shows(form, "2800元"));
        form.findViewById(R.id.recommen_add).performClick();
        String body = AppRun.awaitRequest(server, ApiUrls.recommendationAdd).body;
        // The body carries the ids from all three picks.
        assertTrue(body, body.contains("\"customerId\":\"3\"") && body.contains("\"roomId\":\"9\"") && body.contains("\"projectId\":\"88\""));
    }

    @Test
    public void storeRecommendationFromMyCustomersTakesRentBandTypeAndTime() throws Exception {
        // Seeds city 4401 with three rent bands, where "0-2000" is the first. It also seeds two
        // flex values, codes 1 and 2, under one superCode.
        com.evlenor.bigplus.dao.DatabaseHelper db = com.j256.ormlite.android.apptools.OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), com.evlenor.bigplus.dao.DatabaseHelper.class);
        com.evlenor.bigplus.entity.others.CityEntity city = new com.evlenor.bigplus.entity.others.CityEntity();
        city.gbcode = "4401";
        city.cityname = "广州";
        city.rentAmountRange = "0-2000,2000-3000,3000";
        db.getDao(com.evlenor.bigplus.entity.others.CityEntity.class).createOrUpdate(city);
        for (String[] v : new String[][]{{"1", "整租"}, {"2", "合租"}}) {
            com.evlenor.bigplus.entity.others.FlexValuesEntity e = new com.evlenor.bigplus.entity.others.FlexValuesEntity(v[0], v[1]);
            e.superCode = "1008662";
            new com.evlenor.bigplus.dao.cache.FlexValuesDao(db).createOrUpdate(e);
        }
        // An empty customer list is enough to reach the add button.
        server.answer(ApiUrls.brokerRecommendationCustomers, "{\"code\":\"0001\",\"total\":0,\"rows\":[]}");
        android.app.Activity customers = AppRun.start(com.evlenor.bigplus.ui.activity.agent.MyRecommenderActivity.class);
        AppRun.awaitRequest(server, ApiUrls.brokerRecommendationCustomers);
        customers.findViewById(R.id.add_recommen).performClick();
        AddRecommenderActivity form = (AddRecommenderActivity) AppRun.startNext();
        AppRun.idle();
        ((EditText) form.findViewById(R.id.add_new_name)).setText("王五");
        ((EditText) form.findViewById(R.id.add_new_phone)).setText("13900139000");
        // A rent band can't be chosen before a store.
        form.findViewById(R.id.intent_rent_ll).performClick();
        assertEquals("请先选择意向门店", LifeRun.toast());
        AppRun.idle();
        // This project carries cityCode 4401, so the seeded bands are found and the first band
        // shows at once.
        pick(form, R.id.intent_project_ll, ApiUrls.searchProject, "{\"id\":\"88\",\"projectName\":\"海珠店\",\"projectType\":\"1\",\"cityCode\":\"4401\"}", "海珠店", R.id.confirm);
        assertTrue(AppRun.shows(form, "2000元以下"));
        // Each row opens a dialog, and its finish button accepts the default choice. Per the
        // assertions below, this gives "2000元以下", "合租" and today's date.
        for (int id : new int[]{R.id.intent_rent_ll, R.id.intent_type_ll, R.id.intent_time_ll}) {
            form.findViewById(id).performClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
            AppRun.idle();
        }
        // Formatted in the local time zone, as the form is expected to show the date.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(AppRun.texts(form).toString(), AppRun.shows(form, "合租") && AppRun.shows(form, "2000元以下") && AppRun.shows(form, today));
        form.findViewById(R.id.recommen_add).performClick();
        // Coming from the customer list, the form submits to oldBeltNew and never to
        // recommendationAdd.
        String body = AppRun.awaitRequest(server, ApiUrls.oldBeltNew).body;
        // maxRent "2000" is the upper end of band "0-2000", and leaseType "2" is the code behind
        // "合租".
        assertTrue(body, body.contains("\"maxRent\":\"2000\"") && body.contains("\"leaseType\":\"2\"") && body.contains("\"projectId\":\"88\"")
                && body.contains("\"customerName\":\"王五\"") && body.contains("reservationDate"));
        AppRun.waitFor(form::isFinishing);
        assertEquals("推荐成功", LifeRun.toast());
        assertTrue(server.requests(ApiUrls.recommendationAdd).isEmpty());
    }
}
