/*
 * Drives the co-tenant, door-lock and face-registration screens under Robolectric against a
 * StubServer that each test primes with canned JSON for the paths it needs. A typical test answers
 * endpoints, starts an activity, clicks views found by id, then checks the request bodies the
 * server recorded and the resulting screen, toast or dialog. The co-tenant tests share
 * coTenantForm, which seeds one nationality row in the local database and walks from the renter
 * list into the form, and address, which steps through the three-level region picker. tearDown
 * stops the server and releases the database helper that coTenantForm acquires.
 */
package com.evlenor.bigplus.services;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.DatabaseHelper;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.ui.activity.mine.EntranceGuardActivity;
import com.evlenor.bigplus.ui.activity.mine.InviteVisitorsListActivity;
import com.evlenor.bigplus.ui.activity.mine.TakePhotoActivity;
import com.evlenor.bigplus.ui.activity.mine.TakePhotoFinishActivity;
import com.evlenor.bigplus.ui.activity.service.NewMyDoorLockActivity;
import com.evlenor.bigplus.ui.activity.service.RenterListActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register a co-tenant's details on a contract; door-lock key pickup and temporary password; register, view, delete my face for door access; a rejected face. */
@RunWith(RobolectricTestRunner.class)
public class TenantAccessTest {
    /**
     * Renter-list path, used both to stub the list and to count how often it has been fetched,
     * which shows whether the list reloaded.
     */
    private static final String RENTERS = "/crm/wxcontract/contract/queryTenantRegisterList";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh stub server from ServiceRun.tenant() and stops it in tearDown.
        server = ServiceRun.tenant();
        // Camera and storage permissions are granted up front for the photo steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
        // OpenHelperManager counts getHelper calls, so this release pairs with the getHelper in
        // coTenantForm.
        OpenHelperManager.releaseHelper();
    }

    /**
     * Overwrites the file with a valid 8×8 PNG; the quality of 100 has no effect on PNG output.
     */
    private static void photo(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Opens the renter list for contract 9, then the row for tenant 7, and returns the form once
     * its queries for tenant 7 and customer 8 have gone out and the mobile number is shown. The
     * stub row's gender "0" is expected to render as "李四（男）".
     */
    private Activity coTenantForm() throws Exception {
        FlexValuesEntity han = new FlexValuesEntity("n1", "汉族");
        han.superCode = "1100009";
        // The single nationality row n1 becomes the value the nation dialog selects, and it later
        // appears as nationId.
        new FlexValuesDao(OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class)).createOrUpdate(han);
        server.answer(RENTERS, "{\"code\":\"0001\",\"data\":[{\"contractId\":9,\"customerId\":8,"
                + "\"tenantId\":7,\"fullName\":\"李四\",\"gender\":\"0\",\"mobileNum\":\"13900000000\",\"sign\":\"0\",\"status\":\"00\"}]}");
        server.answer("/crm/wxcontract/contract/getByTenantId", "{\"code\":\"0001\",\"data\":{\"id\":1,\"status\":\"00\",\"tenantId\":7}}");
        server.answer("/crm/customer/user/queryCustomerInfo", "{\"code\":\"0001\",\"data\":{\"id\":8,\"customerName\":\"李四\",\"mobileNum\":\"13900000000\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenterListActivity.class).putExtra("extra_contract_id", 9L);
        RenterListActivity list = AppRun.start(RenterListActivity.class, intent);
        assertEquals("9", ServiceRun.body(AppRun.awaitRequest(server, RENTERS)).get("contractId").getAsString());
        // Adapter position 1 is used because XRecyclerView puts its refresh header at position 0.
        AppRun.waitFor(() -> AppRun.shows(list, "李四（男）"));
        ((XRecyclerView) list.findViewById(R.id.mRcvRenter)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity form = AppRun.startNext();
        assertEquals("7", ServiceRun.body(AppRun.awaitRequest(server, "/crm/wxcontract/contract/getByTenantId")).get("tenantId").getAsString());
        assertEquals("8", ServiceRun.body(AppRun.awaitRequest(server, "/crm/customer/user/queryCustomerInfo")).get("id").getAsString());
        AppRun.waitFor(() -> AppRun.shows(form, "13900000000"));
        return form;
    }

    /**
     * Each level's stub returns exactly one entry, so picking the first item yields 44, 4403 and
     * 440305, with the text "广东省 深圳市 南山区".
     */
    private void address(Activity form) throws Exception {
        server.answer("/crm/forms/json/province/queryAllProvinceList", "{\"code\":\"0001\",\"data\":[{\"provinceid\":\"44\",\"provincename\":\"广东省\"}]}");
        server.answer("/crm/forms/json/city/queryAllCityByProvinceIdNoFilter", "{\"code\":\"0001\",\"data\":[{\"cityid\":4403,\"cityname\":\"深圳市\"}]}");
        server.answer("/crm/forms/json/county/queryAllCountyByCityIdNoFilter", "{\"code\":\"0001\",\"data\":[{\"countyid\":440305,\"countyname\":\"南山区\"}]}");
        form.findViewById(R.id.mTvSelectAddress).performClick();
        // Each level waits for its own request before clicking, because the next page only fills
        // in once that answer arrives.
        for (String level : new String[]{"province/queryAllProvinceList", "city/queryAllCityByProvinceIdNoFilter", "county/queryAllCountyByCityIdNoFilter"}) {
            AppRun.awaitRequest(server, "/crm/forms/json/" + level);
            List<RecyclerView> pages = new ArrayList<>();
            collect(ShadowDialog.getLatestDialog().findViewById(R.id.linkage_page_linkage), pages);
            // collect adds RecyclerViews in depth-first child order, and the last one found is
            // treated as the page for the current level.
            pages.get(pages.size() - 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        AppRun.idle();
    }

    /**
     * Does not search inside a RecyclerView it finds, so nested lists are not added twice.
     */
    private static void collect(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Fills every field, uploads a half-length photo, and checks both the submitted body and that
     * the renter list reloads.
     */
    @Test
    public void coTenantDetailsAreSubmittedAndTheListReloads() throws Exception {
        server.answer(ApiUrls.fileUpload, "{\"code\":\"0001\",\"data\":\"renter/half.png\"}");
        Activity form = coTenantForm();
        form.findViewById(R.id.mTvSelectNation).performClick();
        // Confirming the nation dialog unchanged picks n1, the only seeded entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        address(form);
        ((TextView) form.findViewById(R.id.mEtDetailsAddress)).setText("科技路1号");
        form.findViewById(R.id.mIvAddHalfPhoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        AppRun.idle();
        // The camera intent has to be taken before the result is delivered back to the same
        // request.
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        // Any files the form created in its external Pictures directory before launching the
        // camera are filled with a real PNG, so the upload after RESULT_OK has image data.
        for (File f : form.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) photo(f);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        AppRun.awaitRequest(server, ApiUrls.fileUpload);
        form.findViewById(R.id.mTvSubmit).performClick();
        JsonObject sent = ServiceRun.body(AppRun.awaitRequest(server, "/crm/customer/user/updateCustomerInfo"));
        StringBuilder got = new StringBuilder();
        // Joins seven fields with '|' so one assertion checks them all: customer 8, nation n1,
        // region 44/4403/440305, its display text, then the detail address.
        for (String k : new String[]{"custId", "nationId", "householdProvinceId", "householdCityId", "householdCountyId", "householdAddress", "householdDetailAddress"})
            got.append(sent.get(k).getAsString()).append('|');
        assertEquals("8|n1|44|4403|440305|广东省 深圳市 南山区|科技路1号|", got.toString());
        assertTrue(sent.get("personalPhotos").toString().contains("renter/half.png"));
        // At least two list requests are expected: one from opening the list and one reload after
        // the submit.
        AppRun.waitFor(() -> server.requests(RENTERS).size() >= 2);
        assertEquals("您已提交备案成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        AppRun.idle();
        // Dismissing the success dialog finishes the form.
        assertTrue(form.isFinishing());
    }

    /**
     * Submits and asserts the toast text; the form stays open for the next step.
     */
    private void submitShows(Activity form, String message) {
        form.findViewById(R.id.mTvSubmit).performClick();
        AppRun.idle();
        assertEquals(message, ServiceRun.toast());
    }

    /**
     * Each submit fills one more field, so each expected message shows which check comes next:
     * nation, region, detail address, then half-length photo.
     */
    @Test
    public void coTenantFormChecksItsFieldsInOrder() throws Exception {
        Activity form = coTenantForm();
        submitShows(form, "请选择民族");
        form.findViewById(R.id.mTvSelectNation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
        submitShows(form, "请选择户口省市县");
        address(form);
        submitShows(form, "请输入户口地址");
        ((TextView) form.findViewById(R.id.mEtDetailsAddress)).setText("科技路1号");
        submitShows(form, "请上传半身照");
        // Every submit stopped at a check, so no update request may have reached the server.
        assertTrue(server.requests("/crm/customer/user/updateCustomerInfo").isEmpty());
    }

    @Test
    public void faceIsTakenUploadedAndRegistered() throws Exception {
        // checkIsExsit answering false means no face is stored yet; uploadMyFace nests its own
        // result code inside data.
        server.answer("/crm/wxAccess/control/checkIsExsit", "{\"code\":\"0001\",\"data\":false}");
        server.answer(ApiUrls.fileUpload, "{\"code\":\"0001\",\"data\":\"face/me.png\"}");
        server.answer("/crm/wxAccess/control/uploadMyFace", "{\"code\":\"0001\",\"data\":{\"code\":\"0001\"}}");
        EntranceGuardActivity guard = AppRun.start(EntranceGuardActivity.class);
        AppRun.awaitRequest(server, "/crm/wxAccess/control/checkIsExsit");
        // With no stored face, the empty view is shown.
        assertEquals(View.VISIBLE, guard.findViewById(R.id.ll_empty).getVisibility());
        guard.findViewById(R.id.btn_register).performClick();
        Activity face = AppRun.startNext();
        face.findViewById(R.id.btn_take_photo).performClick();
        AppRun.idle();
        assertEquals(TakePhotoActivity.class.getName(), ServiceRun.nextScreen(face));
        // The capture step is skipped: a PNG is written directly and the finish screen is started
        // with its path.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpeg");
        photo(shot);
        Activity finish = AppRun.start(TakePhotoFinishActivity.class, new Intent(RuntimeEnvironment.getApplication(), TakePhotoFinishActivity.class)
                .putExtra("picturePath", shot.getAbsolutePath()));
        finish.findViewById(R.id.iv_save).performClick();
        // The upload body must carry the photo's file name.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.fileUpload).body.contains("face.jpeg"));
        // The path returned by the upload, face/me.png, must be forwarded as the url of
        // uploadMyFace.
        assertEquals("face/me.png", ServiceRun.body(AppRun.awaitRequest(server, "/crm/wxAccess/control/uploadMyFace")).get("url").getAsString());
        AppRun.waitFor(finish::isFinishing);
        Activity result = AppRun.startNext();
        assertTrue(AppRun.shows(result, "人脸信息录入"));
        // An inner code of "0001" selects the success panel and hides the failure panel.
        assertEquals(View.VISIBLE, result.findViewById(R.id.ry_success).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ry_takePhone_fail).getVisibility());
    }

    /**
     * Collects the root and every descendant with the id, in depth-first order, so index 1 is the
     * second match in layout order.
     */
    private static List<View> byId(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) byId(((ViewGroup) v).getChildAt(i), id, out);
        return out;
    }

    @Test
    public void doorLockKeysArePickedUpAndATemporaryPasswordAdded() throws Exception {
        // One house with a whole-house lock H1 and a room lock R1, both for tenant 9.
        server.answer(ApiUrls.queryMyLockListApp, "{\"code\":\"0001\",\"rows\":[{\"houseAddress\":\"A栋101\",\"houseList\":[{\"lockUuid\":\"H1\",\"tenantId\":9,"
                + "\"isBind\":\"1\",\"gatewayStatus\":\"1\",\"power\":85}],\"roomList\":[{\"roomName\":\"主卧\",\"lockUuid\":\"R1\",\"tenantId\":9,\"isBind\":\"1\",\"gatewayStatus\":\"1\",\"power\":60}]}]}");
        Activity locks = AppRun.start(NewMyDoorLockActivity.class);
        AppRun.waitFor(() -> AppRun.shows(locks, "主卧") && AppRun.shows(locks, "领取钥匙"));
        // Clicking the second tv_open must create keys for both locks of the house in one request.
        byId(locks.getWindow().getDecorView(), R.id.tv_open, new ArrayList<>()).get(1).performClick();
        StubServer.Request keys = AppRun.awaitRequest(server, ApiUrls.createTenantPwd);
        assertEquals("9 [\"H1\",\"R1\"]", ServiceRun.body(keys).get("tenantId").getAsString() + " " + ServiceRun.body(keys).get("lockUuids").getAsString());
        // Success needs both the "同步成功" toast and exactly one reload of the lock list, two fetches
        // in all.
        AppRun.waitFor(() -> "同步成功".equals(ServiceRun.toast()) && server.requests(ApiUrls.queryMyLockListApp).size() == 2);
        // The second tv_update adds a temporary password for the room lock R1; the lock list is
        // then fetched a third time.
        byId(locks.getWindow().getDecorView(), R.id.tv_update, new ArrayList<>()).get(1).performClick();
        JsonObject temp = ServiceRun.body(AppRun.awaitRequest(server, "/crm/wxlock/lock/addTempPwd"));
        assertEquals("R1 9", temp.get("lockUuid").getAsString() + " " + temp.get("tenantId").getAsString());
        AppRun.waitFor(() -> server.requests(ApiUrls.queryMyLockListApp).size() == 3);
    }

    @Test
    public void storedFaceIsShownAndDeleted() throws Exception {
        // With checkIsExsit true, the screen also fetches the stored face path.
        server.answer("/crm/wxAccess/control/checkIsExsit", "{\"code\":\"0001\",\"data\":true}");
        server.answer("/crm/wxAccess/control/queryMyFace", "{\"code\":\"0001\",\"data\":\"face/me.png\"}");
        EntranceGuardActivity guard = AppRun.start(EntranceGuardActivity.class);
        AppRun.awaitRequest(server, "/crm/wxAccess/control/queryMyFace");
        AppRun.waitFor(() -> guard.findViewById(R.id.ll_entrance).getVisibility() == View.VISIBLE);
        // settle lets pending work finish before the register button is clicked, so the button
        // acts in its stored-face mode.
        AppRun.settle();
        guard.findViewById(R.id.btn_register).performClick();
        Intent open = shadowOf(guard).peekNextStartedActivity();
        // In that mode the button passes the stored path with type "exist" instead of opening the
        // camera.
        assertEquals("face/me.png exist", open.getStringExtra("picturePath") + " " + open.getStringExtra("type"));
        Activity mine = AppRun.startNext();
        assertTrue(AppRun.shows(mine, "我的人脸信息"));
        mine.findViewById(R.id.bt_delect).performClick();
        // Deleting needs the confirm dialog; after deleteMyFace is sent, the viewer closes itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        AppRun.awaitRequest(server, "/crm/wxAccess/control/deleteMyFace");
        AppRun.waitFor(mine::isFinishing);
        // Inviting visitors opens the invite list.
        guard.findViewById(R.id.btn_invite_visitors).performClick();
        assertEquals(InviteVisitorsListActivity.class.getName(), ServiceRun.nextScreen(guard));
    }

    @Test
    public void rejectedFaceShowsWhyAndRetakes() throws Exception {
        server.answer(ApiUrls.fileUpload, "{\"code\":\"0001\",\"data\":\"face/me.png\"}");
        // Outer code "0001" carries an inner failure "0002" with errorMsg, so the HTTP call
        // succeeds but the face is refused.
        server.answer("/crm/wxAccess/control/uploadMyFace", "{\"code\":\"0001\",\"data\":{\"code\":\"0002\",\"errorMsg\":\"未检测到人脸\"}}");
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpeg");
        photo(shot);
        Activity finish = AppRun.start(TakePhotoFinishActivity.class, new Intent(RuntimeEnvironment.getApplication(), TakePhotoFinishActivity.class)
                .putExtra("picturePath", shot.getAbsolutePath()));
        finish.findViewById(R.id.iv_save).performClick();
        AppRun.awaitRequest(server, "/crm/wxAccess/control/uploadMyFace");
        AppRun.waitFor(finish::isFinishing);
        Activity result = AppRun.startNext();
        // The inner errorMsg is shown on the result screen alongside the failure panel.
        assertTrue(AppRun.shows(result, "未检测到人脸"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.ry_takePhone_fail).getVisibility());
        // bt_sure2 on the failure panel leads back to the photo screen for a retake.
        result.findViewById(R.id.bt_sure2).performClick();
        AppRun.idle();
        assertEquals(TakePhotoActivity.class.getName(), ServiceRun.nextScreen(result));
    }
}
