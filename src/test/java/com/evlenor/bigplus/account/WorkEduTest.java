/*
 * Tests the work and education editors, whose picker options come from FlexValuesEntity rows
 * seeded into the local cache database before each test. Each editor must refuse to save without
 * its required choice. It must then accept the first option of each picker, ask for confirmation
 * and post the chosen codes to updateUserInfo. The prepared reply sets showScore to false and
 * score to "0".
 */
package com.evlenor.bigplus.account;

import android.app.Activity;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.dao.DatabaseHelper;
import com.evlenor.bigplus.dao.cache.FlexValuesDao;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.evlenor.bigplus.ui.activity.mine.EduAuthActivity;
import com.evlenor.bigplus.ui.activity.mine.UserInfoEditActivity;
import com.evlenor.bigplus.ui.activity.mine.WorkAuthActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.evlenor.bigplus.account.AccountRun.body;
import static com.evlenor.bigplus.account.AccountRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Set the work info and the education info (choices from the cached value lists); industry / education are required. */
@RunWith(RobolectricTestRunner.class)
public class WorkEduTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
        AccountRun.logIn("42", "Ann");
        // The DAO uses OrmLite's shared helper; tearDown calls releaseHelper to balance this
        // getHelper.
        FlexValuesDao dao = new FlexValuesDao(OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class));
        // Each row is {superCode, code, name}. Each superCode gets exactly one row, so a picker
        // finished without moving selects that row, as the expected codes i9, v9 and e3 show.
        for (String[] v : new String[][]{{"1008657", "i9", "其他"}, {"1008671", "v9", "其他"}, {"1009555", "e3", "本科"}}) {
            FlexValuesEntity e = new FlexValuesEntity(v[1], v[2]);
            // The constructor takes only the code and name, so superCode is set on the field
            // afterwards.
            e.superCode = v[0];
            dao.createOrUpdate(e);
        }
    }

    @After
    public void tearDown() {
        AccountRun.stop(server);
        OpenHelperManager.releaseHelper();
    }

    @Test
    public void savesIndustryAndJob() throws Exception {
        server.answer(ApiUrls.updateUserInfo, "{\"code\":\"0001\",\"data\":{\"showScore\":false,\"score\":\"0\"}}");
        UserInfoEditActivity edit = AppRun.start(UserInfoEditActivity.class);
        click(edit, R.id.work_lay);
        Activity a = AppRun.startNext();
        assertTrue(a instanceof WorkAuthActivity);
        click(a, R.id.btn_sure);
        // Saving with nothing chosen must stop at the industry check.
        assertEquals("请选择行业", AccountRun.toast());

        click(a, R.id.ll_industry);
        // Pressing finish in the picker dialog accepts its current selection, which is the single
        // seeded row.
        AccountRun.dialogClick(R.id.textViewFinish);
        click(a, R.id.ll_job);
        AccountRun.dialogClick(R.id.textViewFinish);
        click(a, R.id.btn_sure);
        // The save asks for confirmation first; the request is awaited only after the dialog is
        // confirmed.
        AccountRun.confirmDialog();
        JsonObject sent = body(AppRun.awaitRequest(server, ApiUrls.updateUserInfo));
        assertEquals("i9", sent.get("industry").getAsString());
        assertEquals("v9", sent.get("vocation").getAsString());
        AppRun.waitFor(a::isFinishing);
    }

    @Test
    public void savesEducationAndSchool() throws Exception {
        server.answer(ApiUrls.updateUserInfo, "{\"code\":\"0001\",\"data\":{\"showScore\":false,\"score\":\"0\"}}");
        UserInfoEditActivity edit = AppRun.start(UserInfoEditActivity.class);
        click(edit, R.id.edu_lay);
        Activity a = AppRun.startNext();
        assertTrue(a instanceof EduAuthActivity);
        click(a, R.id.btn_sure);
        assertEquals("请选择学历", AccountRun.toast());
        // The end-date picker must refuse to open until a start date has been chosen.
        click(a, R.id.ll_end_time);
        assertEquals("请先选择入学日期", AccountRun.toast());

        click(a, R.id.ll_education);
        AccountRun.dialogClick(R.id.textViewFinish);
        // No dates are picked in this test, yet the save still goes through with only the
        // education and school name.
        AccountRun.type(a, R.id.et_school_name, "示例大学");
        click(a, R.id.btn_sure);
        AccountRun.confirmDialog();
        JsonObject sent = body(AppRun.awaitRequest(server, ApiUrls.updateUserInfo));
        assertEquals("e3", sent.get("education").getAsString());
        assertEquals("示例大学", sent.get("schoolName").getAsString());
        AppRun.waitFor(a::isFinishing);
    }
}
