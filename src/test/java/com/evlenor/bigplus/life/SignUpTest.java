package com.evlenor.bigplus.life;

import android.content.Intent;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.show.ShowRegistActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 116, 120: an activity opened as CommunityFragment opens it, signing up opens the H5 form; the staff conversation screen from the manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SignUpTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = LifeRun.start();
        AppApplication.userData = null;
        server.answer(ApiUrls.contDetail, "{\"code\":\"0001\",\"data\":{\"id\":6,\"title\":\"周末徒步\",\"txt\":\"<p>集合</p>\",\"cityName\":\"广州\"}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ShowRegistActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowRegistActivity.class);
        intent.putExtra("id", 6L);
        intent.putExtra("title", "活动详情");
        intent.putExtra("activityId", "66");
        intent.putExtra("activityUrl", ApiUrls.getHost() + "/act?id=66");
        ShowRegistActivity show = AppRun.start(ShowRegistActivity.class, intent);
        assertTrue(AppRun.awaitRequest(server, ApiUrls.contDetail).body.contains("\"id\":6"));
        AppRun.waitFor(() -> AppRun.shows(show, "周末徒步"));
        return show;
    }

    @Test
    public void signUpNeedsLoginThenOpensTheForm() throws Exception {
        ShowRegistActivity show = open();
        show.findViewById(R.id.sign_up_tv).performClick();
        AppRun.idle();
        assertEquals("com.evlenor.bigplus.ui.activity.mine.LoginActivity", LifeRun.nextStarted());

        LifeRun.login(0);
        server.answer(ApiUrls.isAttendActivity, "{\"code\":\"0001\",\"data\":false}");
        show = open();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.isAttendActivity).body.contains("66"));
        show.findViewById(R.id.sign_up_tv).performClick();
        AppRun.idle();
        Intent form = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.evlenor.bigplus.ui.activity.show.H5RegistActivity", form.getComponent().getClassName());
        assertTrue(form.getStringExtra("extra_url").endsWith("/act?id=66"));
    }

    @Test
    public void conversationScreenNamesTheStaffMember() {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("rong://conversation?targetId=7"));
        intent.setClass(RuntimeEnvironment.getApplication(), com.evlenor.bigplus.im.ConversationActivity.class);
        intent.putExtra(com.evlenor.bigplus.im.ConversationActivity.NAME_EXTRA, "小李");
        assertTrue(AppRun.shows(AppRun.start(com.evlenor.bigplus.im.ConversationActivity.class, intent), "管家 小李"));
    }
}
