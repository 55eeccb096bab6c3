/*
 * Tests the profile editor opened with the complete_info extra off or on. The logged-in user has
 * alias, mobile, birthday and emotion but no gender. Saving therefore sends the stored birthday
 * with a gender picked in the dialog, while in complete-info mode saving is refused until a gender
 * is chosen. The qualifiers fix a 360 by 640 dp display, on which the gender test checks the
 * dialog's finish button.
 */
package com.evlenor.bigplus.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.UserInfoEditActivity;
import com.evlenor.stubserver.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.evlenor.bigplus.account.AccountRun.body;
import static com.evlenor.bigplus.account.AccountRun.click;
import static com.evlenor.bigplus.account.AccountRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Edit nickname and gender and save; completing the profile requires gender, birthday, relationship. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProfileEditTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
        AccountRun.logIn("{\"id\":\"42\",\"userId\":\"42\",\"alias\":\"Ann\",\"mobile\":\"13800000000\",\"birthday\":\"2000-01-01\",\"emotion\":\"单身\"}");
    }

    @After
    public void tearDown() {
        AccountRun.stop(server);
    }

    private static Intent edit(boolean completeInfo) {
        // The complete_info flag chooses between a plain edit and profile-completion mode.
        return new Intent(RuntimeEnvironment.getApplication(), UserInfoEditActivity.class).putExtra("complete_info", completeInfo);
    }

    @Test
    public void savesNicknameAndGender() throws Exception {
        server.answer(ApiUrls.updateUserInfo, "{\"code\":\"0001\",\"data\":{\"showScore\":false,\"score\":\"0\"}}");
        // Served for any user-info refresh after saving. The test checks only the update request,
        // not the refreshed alias.
        server.answer(ApiUrls.getUserInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"42\",\"alias\":\"Neo\"}}");
        UserInfoEditActivity a = AppRun.start(UserInfoEditActivity.class, edit(false));
        // The fields are filled from the logged-in userData before any request.
        assertTrue(AppRun.shows(a, "Ann") && AppRun.shows(a, "13800000000"));
        type(a, R.id.alias_edit, "Neo");
        click(a, R.id.layout_gender);
        AppRun.idle();
        View finish = ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish);
        int[] at = new int[2];
        finish.getLocationOnScreen(at);
        // The finish button must have a size and lie between the top of the screen and the display
        // height, so it could be tapped on the 640dp screen.
        assertTrue(finish.getWidth() > 0 && finish.getHeight() > 0 && at[1] >= 0 && at[1] + finish.getHeight() <= a.getResources().getDisplayMetrics().heightPixels);
        AccountRun.dialogClick(R.id.textViewFinish);
        // The test reads whatever gender the dialog left in the view instead of assuming a value.
        String gender = ((TextView) a.findViewById(R.id.gender_view)).getText().toString();
        assertTrue(gender.length() > 0);
        click(a, R.id.btn_save);
        JsonObject sent = body(AppRun.awaitRequest(server, ApiUrls.updateUserInfo));
        assertEquals("Neo", sent.get("alias").getAsString());
        assertEquals(gender, sent.get("gender").getAsString());
        // The unchanged birthday from the login JSON is sent as well.
        assertEquals("2000-01-01", sent.get("birthday").getAsString());
        assertEquals("用户资料已更新", AccountRun.toast());
    }

    @Test
    public void completingTheProfileNeedsAGender() throws Exception {
        // In completion mode, saving with no gender is refused.
        UserInfoEditActivity a = AppRun.start(UserInfoEditActivity.class, edit(true));
        click(a, R.id.btn_save);
        assertEquals("请选择性别", AccountRun.toast());
        // settle lets queued work run before the test asserts that nothing was sent.
        AppRun.settle();
        assertTrue(server.requests(ApiUrls.updateUserInfo).isEmpty());
    }
}
