/*
 * Robolectric tests walk through four screens: the activity sign-up screen, its H5 registration
 * form, the native registration form and a chat screen. They run against the StubServer from
 * LifeRun.start, whose canned reply for each endpoint is set with answer() before the screen that
 * calls it opens. Each test checks the request bodies the screens send, the toasts, the texts
 * shown and the intents started. setUp logs the user out and answers the detail request, and
 * tearDown stops the server, so every test starts logged out with a fresh server and calls
 * LifeRun.login where a step needs a user.
 */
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

/** An activity opened as CommunityFragment opens it, signing up opens the H5 form; the staff conversation screen from the manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SignUpTest {
    /**
     * A new server for each test; the assertions read its recorded requests through
     * AppRun.awaitRequest and requests().
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = LifeRun.start();
        // Every test starts logged out, so the first sign-up click in
        // signUpNeedsLoginThenOpensTheForm goes to the login screen.
        AppApplication.userData = null;
        // Detail reply for id 6, the id open() puts in the intent; its title is the text open()
        // waits for before it returns.
        server.answer(ApiUrls.contDetail, "{\"code\":\"0001\",\"data\":{\"id\":6,\"title\":\"周末徒步\",\"txt\":\"<p>集合</p>\",\"cityName\":\"广州\"}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the detail screen with the extras later steps check: id 6 for the detail request,
     * activityId 66 for the attendance check, and a URL ending in /act?id=66 that the H5 form must
     * load. It returns only after the detail request has carried id 6 and the title is on screen,
     * so callers can click at once.
     */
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
        // The user is logged out, so this click must start the login screen, not the form.
        show.findViewById(R.id.sign_up_tv).performClick();
        AppRun.idle();
        assertEquals("com.evlenor.bigplus.ui.activity.mine.LoginActivity", LifeRun.nextStarted());

        // Logs in before the screen is opened again.
        LifeRun.login(0);
        // With this reply (data false), a fresh open() sends the attendance check with activityId
        // 66, and the click now opens the H5 form.
        server.answer(ApiUrls.isAttendActivity, "{\"code\":\"0001\",\"data\":false}");
        show = open();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.isAttendActivity).body.contains("66"));
        show.findViewById(R.id.sign_up_tv).performClick();
        AppRun.idle();
        // The form intent carries the activity URL unchanged as extra_url.
        Intent form = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.evlenor.bigplus.ui.activity.show.H5RegistActivity", form.getComponent().getClassName());
        assertTrue(form.getStringExtra("extra_url").endsWith("/act?id=66"));

        android.app.Activity h5 = AppRun.start(com.evlenor.bigplus.ui.activity.show.H5RegistActivity.class, form);
        android.webkit.WebView web = h5.findViewById(R.id.webview);
        // The H5 screen loads that URL with the logged-in user's id and mobile appended as query
        // parameters, in that order.
        assertTrue(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl().endsWith("/act?id=66&userId=42&mobile=13800138000"));
        // One-slot holder, so the lambda below can record the Uri array that the file chooser
        // hands to its callback.
        android.net.Uri[][] chosen = new android.net.Uri[1][];
        android.webkit.WebChromeClient chrome = org.robolectric.Shadows.shadowOf(web).getWebChromeClient();
        // With external storage removed, opening the chooser only toasts a request to insert a
        // storage card.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_REMOVED);
        chrome.onShowFileChooser(web, uris -> chosen[0] = uris, null);
        assertEquals("请插入手机存储卡再使用本功能", LifeRun.toast());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        chrome.onShowFileChooser(web, uris -> chosen[0] = uris, null);
        // With storage mounted, a list dialog appears, and its item 0 starts a camera intent for a
        // result.
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = org.robolectric.Shadows.shadowOf(h5).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A RESULT_OK with no data intent still hands the chooser a Uri: the EXTRA_OUTPUT Uri the
        // camera was told to write to.
        org.robolectric.Shadows.shadowOf(h5).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null);
        assertEquals(camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT), chosen[0][0]);

        // Clears the intents started so far, so the check at the end sees only what the last click
        // starts.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        server.answer(ApiUrls.isAttendActivity, "{\"code\":\"0001\",\"data\":true}");
        ShowRegistActivity registered = open();
        // Waits for two attendance checks, one from each logged-in open in this test.
        AppRun.waitFor(() -> server.requests(ApiUrls.isAttendActivity).size() == 2);
        // With data true, the screen shows the registration_status_reserve text, and the sign-up
        // click is expected to start no screen.
        AppRun.waitFor(() -> AppRun.shows(registered, registered.getString(R.string.registration_status_reserve)));
        registered.findViewById(R.id.sign_up_tv).performClick();
        assertEquals("", LifeRun.nextStarted());
    }

    @Test
    public void conversationScreenNamesTheStaffMember() {
        // The chat screen receives a data Uri with targetId 7 and shows the name extra after 管家
        // and a space.
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("rong://conversation?targetId=7"));
        intent.setClass(RuntimeEnvironment.getApplication(), com.evlenor.bigplus.im.ConversationActivity.class);
        intent.putExtra(com.evlenor.bigplus.im.ConversationActivity.NAME_EXTRA, "小李");
        assertTrue(AppRun.shows(AppRun.start(com.evlenor.bigplus.im.ConversationActivity.class, intent), "管家 小李"));
    }

    @Test
    public void nativeFormChecksPhoneAndCodeThenApplies() throws Exception {
        // Logs in first, because the form pre-fills the logged-in user's mobile.
        LifeRun.login(0);
        // Field config: the photo and age rows are displayed and the ID-number row is not. So
        // regist_card_rl must be GONE, and the number typed later must not reach the request body.
        server.answer(ApiUrls.getFormConfig, "{\"code\":\"0001\",\"data\":[{\"name\":\"近照\",\"display\":true},{\"name\":\"证件号码\",\"display\":false},{\"name\":\"年龄\",\"display\":true}]}");
        // Option lists for the pickers below. Each list has one row, so finishing a picker selects
        // that row and sends its code (r1 or t1).
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1008891\":[{\"code\":\"r1\",\"name\":\"学生\"}],\"1000013\":[{\"code\":\"t1\",\"name\":\"身份证\"}]}}");
        server.answer(ApiUrls.fileUpload, "{\"code\":\"0001\",\"data\":\"regist/me.png\"}");
        // Granted up front for the photo step, which uses the camera and external storage.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.evlenor.bigplus.ui.activity.show.RegistFormActivity.class).putExtra("activityId", "66");
        android.app.Activity form = AppRun.start(com.evlenor.bigplus.ui.activity.show.RegistFormActivity.class, intent);
        assertTrue(AppRun.awaitRequest(server, ApiUrls.getFormConfig).body.contains("\"activityId\":\"66\""));
        assertTrue(form.findViewById(R.id.regist_card_rl).getVisibility() == android.view.View.GONE && AppRun.shows(form, "13800138000"));
        ((android.widget.EditText) form.findViewById(R.id.regist_tel_et)).setText("1390013");
        // A 7-digit number fails the phone check, so no code is requested. Submitting without a
        // code also fails, and neither request reaches the server.
        form.findViewById(R.id.regist_send_code).performClick();
        assertEquals("请输入正确手机号！", LifeRun.toast());
        form.findViewById(R.id.regist_submit).performClick();
        assertEquals("验证码不能为空", LifeRun.toast());
        assertTrue(server.requests(ApiUrls.sendCode).isEmpty() && server.requests(ApiUrls.addActivityApply).isEmpty());

        ((android.widget.EditText) form.findViewById(R.id.regist_tel_et)).setText("13900139000");
        // An 11-digit number passes, the code request carries it, and success is toasted.
        form.findViewById(R.id.regist_send_code).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.sendCode).body.contains("13900139000"));
        assertEquals("发送验证码成功，请注意查看手机短信！", LifeRun.toast());
        ((android.widget.EditText) form.findViewById(R.id.regist_name_et)).setText("王五");
        ((android.widget.EditText) form.findViewById(R.id.regist_code_et)).setText("1234");
        ((android.widget.EditText) form.findViewById(R.id.regist_card_tv)).setText("440101");
        ((android.widget.EditText) form.findViewById(R.id.regist_age_et)).setText("25");
        // Waits until the option lists have loaded before any picker is opened.
        AppRun.awaitRequest(server, ApiUrls.getFlexValuesByCodes);
        // Finishing each picker without scrolling keeps its default: 身份证, 学生 and 女. The apply
        // request later sends these as idType t1, socialRole r1 and gender 1.
        for (int id : new int[]{R.id.regist_cards_rl, R.id.regist_part_rl, R.id.regist_sex_rl}) {
            form.findViewById(id).performClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.textViewFinish).performClick();
            AppRun.idle();
        }
        assertTrue(AppRun.texts(form).toString(), AppRun.shows(form, "身份证") && AppRun.shows(form, "学生") && AppRun.shows(form, "女"));
        form.findViewById(R.id.regist_photo_rl).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        AppRun.idle();
        Intent camera = org.robolectric.Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        // Writes an 8x8 PNG into every file already in the app's external Pictures directory, so
        // the photo the result handler reads back is a real image it can upload.
        for (java.io.File f : form.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles()) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        org.robolectric.Shadows.shadowOf(form).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        // The upload names the file head.png. The server replies with the key regist/me.png, which
        // the apply request must carry as aliyunAddress.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.fileUpload).body.contains("head.png"));
        AppRun.idle();
        form.findViewById(R.id.regist_submit).performClick();
        String body = AppRun.awaitRequest(server, ApiUrls.addActivityApply).body;
        // The apply body holds the typed name, code and age, and leaves out the hidden ID number.
        assertTrue(body, body.contains("\"fullName\":\"王五\"") && body.contains("\"authCode\":\"1234\"") && body.contains("\"age\":\"25\"") && !body.contains("440101"));
        assertTrue(body, body.contains("\"aliyunAddress\":\"regist/me.png\"") && body.contains("\"idType\":\"t1\"") && body.contains("\"socialRole\":\"r1\"") && body.contains("\"gender\":1"));
        // After a successful apply, the form finishes, toasts 报名成功 and sets result code 101.
        AppRun.waitFor(form::isFinishing);
        assertEquals("报名成功", LifeRun.toast());
        assertEquals(101, org.robolectric.Shadows.shadowOf(form).getResultCode());
    }
}
