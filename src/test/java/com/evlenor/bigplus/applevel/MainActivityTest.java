/*
 * Runs MainActivity with privacy consent already stored and 广州 as the chosen city, and checks what
 * it does on start. It compares the simulated located city with the served list, then either
 * offers a switch or says the city is not yet covered. It also offers a newer version after a
 * five-second delay and starts the download service, shows the task-reward and activity popups,
 * and routes deep links. Dialogs are found with Backend.dialogText and dialogView, which look
 * through the showing dialogs by text or by view id.
 */
package com.evlenor.bigplus.applevel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.SPStaticUtils;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.services.VersionUpdateService;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.event2.EventFlag;
import com.evlenor.bigplus.presenter.others.FinishTaskPresenter;
import com.evlenor.bigplus.ui.activity.house.RentNewActivity;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What MainActivity runs after the privacy consent; the deep links. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // agree_private_policy is stored as true before every start, so each test runs the
        // post-consent path.
        SPStaticUtils.put("agree_private_policy", true);
        // The current choice 广州 differs from a located 深圳, which is why the first test expects a
        // switch offer.
        SpUtils.putString("choose_city", "广州");
        server.answer(ApiUrls.queryCityList, "{\"code\":\"0001\",\"data\":[{\"cityid\":1,\"cityname\":\"广州\",\"gbcode\":\"440100\"},"
                + "{\"cityid\":2,\"cityname\":\"深圳\",\"gbcode\":\"440300\"}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
        LocationClient.setSimulatedLocation(null);
    }

    @Test
    public void locatedServedCityIsOfferedAndSwitchedTo() {
        LocationClient.setSimulatedLocation(CityChooseTest.located("深圳市"));
        AppRun.start(MainActivity.class);
        AppRun.awaitRequest(server, ApiUrls.queryCityList);
        AppRun.waitFor(() -> Backend.dialogText("是否切换") != null);
        // Tapping the switch option must replace the stored city 广州 with 深圳.
        Backend.dialogText("切换").performClick();
        assertEquals("深圳", SpUtils.getString("choose_city", ""));
    }

    @Test
    public void locatedCityNotServedAsksToChooseAnother() {
        LocationClient.setSimulatedLocation(CityChooseTest.located("北京市"));
        AppRun.start(MainActivity.class);
        AppRun.waitFor(() -> Backend.dialogText("正在马不停蹄建设中") != null);
        // The not-covered dialog must also mention the located city.
        assertNotNull(Backend.dialogText("北京"));
    }

    @Test
    public void newerVersionIsOfferedFiveSecondsAfterStart() throws Exception {
        // A reply with version 9999 and isForecdUpdate 0 must be offered as an optional update,
        // with its name shown as "V9.9.9" and its description.
        server.answer(ApiUrls.checkVersion, "{\"code\":\"0001\",\"data\":{\"version\":9999,\"versionName\":\"9.9.9\","
                + "\"describe\":\"修复问题\",\"isForecdUpdate\":0,\"updateUrl\":\"" + server.host() + "/app.apk\"}}");
        AppRun.start(MainActivity.class);
        // Advancing the clock by 5000 ms passes the start delay; the version check is awaited only
        // after that, and its body must contain appType.
        AppRun.advance(5000);
        assertTrue(AppRun.awaitRequest(server, ApiUrls.checkVersion).body.contains("appType"));
        AppRun.waitFor(() -> Backend.dialogText("V9.9.9") != null);
        assertNotNull(Backend.dialogText("修复问题"));

        // Storage permissions are granted just before confirming, and the started download intent
        // must carry the reply's updateUrl under "url".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Backend.dialogView(R.id.bt_message_confirm).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.host() + "/app.apk", download.getStringExtra("url"));
    }

    @Test
    public void registrationTaskRewardsPoints() throws Exception {
        // The reply grants 50 points, which must appear in the reward dialog text.
        server.answer(ApiUrls.finishTask, "{\"code\":\"0001\",\"data\":{\"points\":50}}");
        AppRun.start(MainActivity.class);
        // Posting the REGISTER flag on RxBus after start must lead to a finishTask request whose
        // body contains "register".
        RxBus.getInstance().post(new EventFlag(FinishTaskPresenter.EVENT_KEY.REGISTER, false));
        assertTrue(AppRun.awaitRequest(server, ApiUrls.finishTask).body.contains("register"));
        AppRun.waitFor(() -> Backend.dialogText("恭喜获取50积分奖励") != null);
    }

    @Test
    public void activityPopupShowsOnHomeAndOpensItsPage() throws Exception {
        // A real 4x4 PNG is encoded so the popup has a decodable image. It is written into the
        // server's data directory under the name the test pairs with the /pop.png address below.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(server.dataDir().resolve("pop.png.json"), png.toByteArray());
        // One activity row with showFlag "1" and showCount 0; tapping its image must open
        // WebViewActivity with the row's activityUrl as extra_url.
        server.answer("/crm/preview/activities/activityInfo/queryAppActivityList", "{\"code\":\"0001\",\"rows\":[{\"id\":7,"
                + "\"theme\":\"开业\",\"activityUrl\":\"https://h5.example/open\",\"appPopImageUrl\":\"" + server.host()
                + "/pop.png\",\"showFlag\":\"1\",\"showCount\":0,\"creationDate\":1}]}");
        AppRun.start(MainActivity.class);
        AppRun.waitFor(() -> Backend.dialogView(R.id.iv_dialog_img) != null);
        Backend.dialogView(R.id.iv_dialog_img).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/open", page.getStringExtra("extra_url"));
    }

    @Test
    public void deepLinksResolveToTheirScreensAndSelectTheTab() {
        Intent life = new Intent(Intent.ACTION_VIEW, Uri.parse("homeplus://main?page=life"));
        ResolveInfo main = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(life, 0);
        assertEquals(MainActivity.class.getName(), main.activityInfo.name);
        Intent house = new Intent(Intent.ACTION_VIEW, Uri.parse("homeplus://house?type=map"));
        assertEquals(RentNewActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(house, 0).activityInfo.name);

        // The same intent is pointed explicitly at MainActivity but keeps its page=life data,
        // which must select the fragment tagged "tag2".
        MainActivity activity = AppRun.start(MainActivity.class, life.setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tag2").isVisible());
    }
}
