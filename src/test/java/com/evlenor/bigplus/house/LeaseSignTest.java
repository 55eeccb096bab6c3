/*
 * Drives lease signing with a logged-in user. One test takes the full path from the house detail
 * through the lease, industry, education, certification and tenant screens to the success screen.
 * The other checks the refusals the certification and tenant screens give on missing or malformed
 * input. Pickers read their options from the flex-values table, so each test seeds it through
 * flex, and the @After method releases the database helper that flex acquires. Next buttons record
 * intents that AppRun.startNext launches, and the recorded request bodies are decoded and checked
 * for the values chosen along the way.
 */
package com.evlenor.bigplus.house;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.DatabaseHelper;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.house.HouseDetailEntity;
import com.evlenor.bigplus.entity.house.LeaseContractEntity;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.ui.activity.house.AddCertificationActivity;
import com.evlenor.bigplus.ui.activity.house.AddLeaseSucceedActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign a lease from the house detail through lease, industry, education and tenant steps; their checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LeaseSignTest {
    @After
    public void release() {
        // Balances the getHelper in flex, which each test calls once, so the next test does not
        // inherit an acquired helper.
        OpenHelperManager.releaseHelper();
    }

    /** Caches options: superCode, code, name, ... */
    private static void flex(String... o) throws Exception {
        FlexValuesDao dao = new FlexValuesDao(OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class));
        // Arguments are read in triples: flex("80020", "1", name) stores one entity with superCode
        // 80020 and code 1. A trailing group of fewer than three throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < o.length; i += 3) {
            // The constructor takes code and then name; superCode is set afterwards because it is
            // not a constructor argument.
            FlexValuesEntity e = new FlexValuesEntity(o[i + 1], o[i + 2]);
            e.superCode = o[i];
            // createOrUpdate writes the row whether or not it already exists.
            dao.createOrUpdate(e);
        }
    }

    private static void ok(StubServer server, String path, String data) throws Exception {
        // Puts the same data under both data and rows, so one reply serves screens that read
        // either field. data must already be valid JSON, for example a quoted string for a URL.
        server.answer(path, "{\"code\":\"0001\",\"data\":" + data + ",\"rows\":" + data + "}");
    }

    /** Opens a picker and takes its choice through the dialog's own confirm. */
    private static void pick(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.settle();
        // textViewFinish is the picker dialog's confirm. Nothing is scrolled, so the choice is the
        // item the picker starts on, which is the only option when one option per group is seeded.
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        // Runs the work the choice posts before the next step reads the screen.
        AppRun.idle();
    }

    private static View find(View v, String text) {
        // Unlike HouseRun.click, this matches only a shown TextView that itself has a click
        // listener, and it returns the first such view depth-first instead of clicking it, so
        // callers can poll for it with waitFor.
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The step's button shows its check and opens nothing. */
    private static void refused(Activity screen, int button, String message) {
        screen.findViewById(button).performClick();
        AppRun.advance(3000);
        assertEquals(message, HouseRun.toast());
        // The null peek shows that the check stopped the button before any activity was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    private static void type(Activity screen, String... idText) {
        // Arguments are id-name and text pairs, and getIdentifier turns each name into a view id
        // at run time. A name with no matching view makes findViewById return null, and the cast
        // call then fails.
        for (int i = 0; i < idText.length; i += 2) {
            ((TextView) screen.findViewById(screen.getResources().getIdentifier(idText[i], "id", screen.getPackageName()))).setText(idText[i + 1]);
        }
    }

    /**
     * Walks the whole signing flow and checks the two bodies that carry the result. The tenant
     * save must hold every picked and typed value plus the uploaded image URL; the contract save
     * must hold the payment, tenant and reason ids.
     */
    @Test
    public void signsTheLease() throws Exception {
        StubServer server = HouseRun.server(true);
        // Five option groups with one option each, so every default confirm lands on a known code
        // such as I1, V1 or E1.
        flex("80020", "1", "一月一付", "1008657", "I1", "互联网", "1008671", "V1", "工程师", "1009555", "E1", "本科", "1000013", "0", "身份证");
        Activity detail = HouseDetailTest.openDetail(server);
        AppRun.awaitRequest(server, ApiUrls.hsDetail);
        // The lease check is answered with resultType 2; the detail screen then starts the next
        // activity.
        ok(server, ApiUrls.queryByHouseAndRooms, "{\"resultType\":\"2\"}");
        detail.findViewById(R.id.house_detail_lease).performClick();
        AppRun.awaitRequest(server, ApiUrls.queryByHouseAndRooms);
        Activity lease = AppRun.startNext();
        ok(server, ApiUrls.queryValidChargePaid, "[{\"id\":31,\"chargeName\":\"押一付一\"}]");
        // Clicking project loads the charge options. The dialog is confirmed only after that
        // request is seen, so it holds the one option, whose id 31 later appears as chargePaidId.
        lease.findViewById(R.id.project).performClick();
        AppRun.awaitRequest(server, ApiUrls.queryValidChargePaid);
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        lease.findViewById(R.id.btn_next).performClick();

        Activity industry = AppRun.startNext();
        // The refusals below follow a fixed order: industry first, then company name, then company
        // area.
        refused(industry, R.id.btn_add_lease_info, "请选择行业");
        pick(industry, R.id.ll_industry);
        pick(industry, R.id.ll_job);
        refused(industry, R.id.btn_add_lease_info, "请输入您的公司名称");
        // Name and area detail are typed together, so the next refusal is the missing region.
        type(industry, "et_company_name", "大加科技", "et_company_area_detail", "软件园8号");
        refused(industry, R.id.btn_add_lease_info, "请选择公司所属地区");
        ok(server, ApiUrls.queryAllCityList, "[{\"cityid\":20,\"cityname\":\"广州\"}]");
        ok(server, ApiUrls.queryAllCountyByCityId, "[{\"countyid\":21,\"countyname\":\"天河\"}]");
        ok(server, ApiUrls.queryAllRegionByCountyId, "[{\"regionid\":22,\"regionname\":\"石牌\"}]");
        industry.findViewById(R.id.ll_company_area).performClick();
        // The area dialog shows city, county and region in turn, and each level appears only after
        // its request is answered. The loop therefore waits until the named entry is clickable,
        // and the chosen ids 20 and 22 reappear as workCityId and workRegionId.
        for (String place : new String[]{"广州", "天河", "石牌"}) {
            // The latest dialog is fetched again on each pass, so a level shown in a new dialog is
            // still found.
            View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            AppRun.waitFor(() -> find(root, place) != null);
            find(root, place).performClick();
        }
        industry.findViewById(R.id.btn_add_lease_info).performClick();

        Activity education = AppRun.startNext();
        refused(education, R.id.btn_submit, "请选择学历");
        pick(education, R.id.select_edu);
        education.findViewById(R.id.btn_submit).performClick();

        Activity certification = AppRun.startNext();
        certification.findViewById(R.id.add_renter).performClick();
        // The intent to the tenant screen is kept so that screen's result can be handed back to
        // certification later.
        Intent toRenter = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity renter = AppRun.startNext();
        // No mobile number is typed; the tenant body is expected to carry the logged-in user's
        // mobile set by HouseRun.server(true).
        type(renter, "et_renter_name", "张三", "et_renter_id_card", "11010519491231002X", "et_renter_email", "zs@example.com",
                "et_renter_emergency_name", "李四", "et_renter_emergency_phone", "13900139000");
        pick(renter, R.id.ll_renter_gender);
        // Reasons come with children. Opening the reason picker loads them, and its submit picks
        // parent R1 and child R11, both of which the tenant body must contain.
        ok(server, ApiUrls.getFlexByGroup, "[{\"typeCode\":\"R1\",\"typeName\":\"通勤\",\"childrenList\":[{\"typeCode\":\"R11\",\"typeName\":\"近公司\"}]}]");
        renter.findViewById(R.id.ll_choose_reason).performClick();
        AppRun.awaitRequest(server, ApiUrls.getFlexByGroup);
        renter.findViewById(R.id.btnSubmit).performClick();
        // Camera and storage permissions are granted before the add buttons are clicked, so the
        // camera choice can go ahead without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // For each of the two picture lists, the camera is chosen and RESULT_OK is fed back with
        // no data intent. That leaves two pictures, matching the two uploads asserted below.
        for (int side : new int[]{R.id.rv_pictures, R.id.rv_negative_pictures}) {
            renter.findViewById(side).findViewById(R.id.btn_add).performClick();
            AppRun.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
            AppRun.idle();
            // getNextStartedActivity consumes the camera intent, so later peeks for the next
            // screen do not see it.
            shadowOf(renter).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), Activity.RESULT_OK, null);
        }
        // The upload reply is a quoted JSON string, so data holds the URL, and both uploads get
        // the same URL.
        ok(server, ApiUrls.fileUpload, "\"http://img/1.jpg\"");
        ok(server, ApiUrls.saveCustomerDomain, "{\"id\":88}");
        renter.findViewById(R.id.lib_title_right).performClick();
        String tenant = URLDecoder.decode(AppRun.awaitRequest(server, ApiUrls.saveCustomerDomain).body, "UTF-8");
        assertEquals(2, server.requests(ApiUrls.fileUpload).size());
        // The expected pieces are split on spaces, so none of them may contain a space.
        for (String p : ("customerName=张三 idCard=11010519491231002X mobileNum=13800138000 industry=I1 vocation=V1 company=大加科技 "
                + "workCityId=20 workRegionId=22 education=E1 chooseReason=R1 chooseReasonDetail=R11 \"aliyunaddress\":\"http://img/1.jpg\"").split(" ")) {
            assertTrue(tenant, tenant.contains(p));
        }

        // Robolectric does not route results between activities, so the tenant result is delivered
        // to certification by hand with the intent kept earlier.
        shadowOf(certification).receiveResult(toRenter, Activity.RESULT_OK, shadowOf(renter).getResultIntent());
        AppRun.settle();
        assertTrue(AppRun.shows(certification, "张三"));
        ok(server, ApiUrls.isAuthentication, "\"true\"");
        ok(server, ApiUrls.getUserInfo, "{\"id\":\"1001\"}");
        certification.findViewById(R.id.btn_next).performClick();
        String contract = URLDecoder.decode(AppRun.awaitRequest(server, ApiUrls.saveContractBasicInfo).body, "UTF-8");
        // customerIds [88] is the id returned by the tenant save, and chargePaidId 31 is the
        // charge option picked earlier.
        for (String p : "entrustId=11 rentType=1 payMonth=1 chargePaidId=31 customerIds=[88] \"chooseReason\":\"R1\"".split(" ")) {
            assertTrue(contract, contract.contains(p));
        }
        // getUserInfo must be seen after the contract save, before the success screen is taken.
        AppRun.awaitRequest(server, ApiUrls.getUserInfo);
        Activity done = AppRun.startNext();
        assertEquals(AddLeaseSucceedActivity.class, done.getClass());
        assertTrue(AppRun.texts(done).toString(), AppRun.shows(done, "签约成功"));
    }

    /**
     * Starts certification directly with an empty contract and the parsed house. Each refusal must
     * block saving: first no signer, then the tenant name, ID format, email format and emergency
     * name, in that order.
     */
    @Test
    public void signerAndTenantChecks() throws Exception {
        StubServer server = HouseRun.server(true);
        flex("1000013", "0", "身份证");
        // Only the data object of the shared detail JSON is parsed, because the extra holds the
        // entity and not the response envelope.
        String house = JsonParser.parseString(HouseDetailTest.DETAIL).getAsJsonObject().get("data").toString();
        Activity certification = AppRun.start(AddCertificationActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddCertificationActivity.class)
                .putExtra("LeaseContractEntity", new LeaseContractEntity()).putExtra("house_detail", new Gson().fromJson(house, HouseDetailEntity.class)));
        certification.findViewById(R.id.btn_next).performClick();
        AppRun.advance(3000);
        assertEquals("必须有一个签约人", HouseRun.toast());
        certification.findViewById(R.id.add_renter).performClick();
        Activity renter = AppRun.startNext();
        pick(renter, R.id.ll_renter_gender);
        // Each row gives a name, an ID card and an email plus the toast expected. Each row fills
        // one more field correctly than the one before, so the refusal moves on to the next check.
        String[][] steps = {{"", "", "", "租客姓名不能为空"}, {"张三", "123", "", "身份证格式不正确"},
                {"张三", "11010519491231002X", "zs@", "邮箱地址格式不正确"}, {"张三", "11010519491231002X", "zs@example.com", "紧急联系人姓名不能为空"}};
        for (String[] step : steps) {
            type(renter, "et_renter_name", step[0], "et_renter_id_card", step[1], "et_renter_email", step[2]);
            renter.findViewById(R.id.lib_title_right).performClick();
            AppRun.advance(3000);
            assertEquals(step[3], HouseRun.toast());
        }
        AppRun.settle();
        // None of the refused steps may have sent a contract save or an upload.
        assertTrue(server.requests(ApiUrls.saveContractBasicInfo).isEmpty());
        assertTrue(server.requests(ApiUrls.fileUpload).isEmpty());
    }
}
