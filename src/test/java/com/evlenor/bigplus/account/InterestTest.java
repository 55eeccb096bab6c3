/*
 * Exercises the interest-selection flow reached from the profile editor, with the interest groups
 * served from GROUPS. openInterests walks from the profile screen to the interest overview and
 * waits until the group list is drawn. Each test then either adds a custom tag through the choice
 * and add screens and submits, or presses submit at once. Whether a submit is refused depends on
 * the interesetFinish value in the logged-in user's JSON.
 */
package com.evlenor.bigplus.account;

import android.app.Activity;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.AddInterestActivity;
import com.evlenor.bigplus.ui.activity.mine.InterestAuthActivity;
import com.evlenor.bigplus.ui.activity.mine.InterestChoiceActivity;
import com.evlenor.bigplus.ui.activity.mine.UserInfoEditActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.evlenor.bigplus.account.AccountRun.click;
import static com.evlenor.bigplus.account.AccountRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Set interests: open a group, add a custom tag, save, submit; fewer than 3 groups is refused once complete. */
@RunWith(RobolectricTestRunner.class)
public class InterestTest {
    /**
     * One group with two tags, one chosen (chooseStatus 1) and one not. The chosen tag is expected
     * in the submitted body alongside the custom one.
     */
    private static final String GROUPS = "{\"code\":\"0001\",\"data\":[{\"fType\":\"运动\",\"fTypeCode\":\"A\",\"tags\":["
            + "{\"interestName\":\"跑步\",\"interestCode\":\"a1\",\"chooseStatus\":1,\"type\":1},"
            + "{\"interestName\":\"游泳\",\"interestCode\":\"a2\",\"chooseStatus\":0,\"type\":1}]}]}";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountRun.server();
        // Registered in setUp because both tests load the groups before doing anything else.
        server.answer(ApiUrls.queryInterest, GROUPS);
    }

    @After
    public void tearDown() {
        AccountRun.stop(server);
    }

    private Activity openInterests() throws Exception {
        UserInfoEditActivity edit = AppRun.start(UserInfoEditActivity.class);
        click(edit, R.id.interest_lay);
        Activity a = AppRun.startNext();
        // Confirms the click on interest_lay launched the interest overview and not some other
        // screen.
        assertTrue(a instanceof InterestAuthActivity);
        AppRun.awaitRequest(server, ApiUrls.queryInterest);
        AppRun.waitFor(() -> AppRun.shows(a, "运动"));
        return a;
    }

    @Test
    public void addsACustomTagAndSubmits() throws Exception {
        // With interesetFinish 0, one chosen tag plus the custom one is enough to submit.
        AccountRun.logIn("{\"id\":\"42\",\"alias\":\"Ann\",\"interesetFinish\":0}");
        Activity auth = openInterests();
        AccountRun.clickText(auth, "运动");
        Activity choice = AppRun.startNext();
        assertTrue(choice instanceof InterestChoiceActivity);
        click(choice, R.id.add_tag);
        Activity add = AppRun.startNext();
        assertTrue(add instanceof AddInterestActivity);
        type(add, R.id.add_interest_et, "攀岩");
        click(add, R.id.add_interest_btn);
        // Adding the tag closes the add screen, and the new tag must then appear back on the
        // choice screen.
        assertTrue(add.isFinishing());
        AppRun.waitFor(() -> AppRun.shows(choice, "攀岩"));
        // The title-bar right button closes the choice screen and returns to the overview, whose
        // submit is pressed next.
        click(choice, R.id.lib_title_right);
        assertTrue(choice.isFinishing());

        click(auth, R.id.btnSure);
        // The request is expected only after this dialog is confirmed.
        AccountRun.confirmDialog();
        String sent = AppRun.awaitRequest(server, ApiUrls.submitInterest).body;
        // The body is matched as text, so this proves only that both tag names appear somewhere in
        // it. The body is also the assertion message.
        assertTrue(sent, sent.contains("攀岩") && sent.contains("跑步"));
        AppRun.waitFor(auth::isFinishing);
    }

    @Test
    public void aCompleteProfileNeedsThreeInterests() throws Exception {
        // With interesetFinish 1, the same one-group data now falls short of the three-item
        // minimum named in the toast.
        AccountRun.logIn("{\"id\":\"42\",\"alias\":\"Ann\",\"interesetFinish\":1}");
        Activity auth = openInterests();
        click(auth, R.id.btnSure);
        assertEquals("至少填写3项兴趣爱好哦~", AccountRun.toast());
        // settle lets queued work run, so the empty request list means nothing was sent, not
        // merely nothing yet.
        AppRun.settle();
        assertTrue(server.requests(ApiUrls.submitInterest).isEmpty());
    }
}
