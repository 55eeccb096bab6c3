/*
 * Tests the referral screens: the new and old friends-and-me pages, the invitation poster and the
 * QR code page. Each test starts the stub server and logs in, stubs the endpoints the screen
 * calls, and checks what the server received and what is shown. The new page also leads to the
 * customer detail, where the recommendation is withdrawn. The QR test decodes the generated bitmap
 * with ZXing to check the encoded link. It then saves the image.
 */
package com.evlenor.bigplus.life;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.FriendsAndMeActivity;
import com.evlenor.bigplus.ui.activity.mine.FriendsAndMeNewActivity;
import com.evlenor.bigplus.ui.activity.mine.MyQRCodeActivity;
import com.evlenor.stubserver.StubServer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Friends & me (new and old screens) shows the referral coupon total, my recommendations and my assistance; my invitation poster and QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FriendsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = LifeRun.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void couponTotalAndRecommendationsShow() throws Exception {
        LifeRun.login(0);
        AppApplication.hasCheckedIn = true;
        // Coupon counts 3 and 5 make the total "8" asserted below.
        server.answer("/crm/preview/hailFellow/couponDetail", "{\"code\":\"0001\",\"data\":{\"assistanceTotal\":3,\"signContractTotal\":5}}");
        // customerId 3 and projectId 88 come back as strings in the detail requests. Status "01"
        // is expected as the status text checked below.
        server.answer("/crm/wxbroker/recommendation/customerProjects", "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"customerId\":3,\"projectId\":88,\"customerName\":\"王五\",\"mobileNum\":\"13900139000\",\"projectName\":\"海珠店\",\"status\":\"01\"}]}");
        // The poster screen reads the relative invitation url from this answer; its WebView must
        // end up on it.
        server.answer(com.evlenor.bigplus.config.ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"appMyInvitationUrl\":[{\"id\":1,\"url\":\"/poster?u=42\"}]}}");
        FriendsAndMeNewActivity friends = AppRun.start(FriendsAndMeNewActivity.class);
        AppRun.awaitRequest(server, "/crm/preview/hailFellow/couponDetail");
        AppRun.awaitRequest(server, "/crm/wxbroker/recommendation/customerProjects");
        AppRun.waitFor(() -> AppRun.shows(friends, "王五"));
        assertTrue(AppRun.shows(friends, "8"));
        assertTrue(AppRun.shows(friends, "推荐项目：海珠店"));
        assertTrue(AppRun.shows(friends, "未上门"));

        friends.findViewById(R.id.mTvAllCoupons).performClick();
        assertEquals("com.evlenor.bigplus.ui.activity.mine.MyCouponActivity", LifeRun.nextStarted());
        friends.findViewById(R.id.mTvRecommend).performClick();
        AppRun.idle();
        // The recommend link is built from the server host and the user id 42.
        String url = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("extra_url");
        assertTrue(url, url.startsWith(server.host()) && url.contains("42"));
        friends.findViewById(R.id.mTvScanCode).performClick();
        android.app.Activity poster = AppRun.startNext();
        assertTrue(AppRun.awaitRequest(server, com.evlenor.bigplus.config.ApiUrls.contMulti).body.contains("appMyInvitationUrl"));
        // settle lets the poster screen finish loading before its WebView is read.
        AppRun.settle();
        android.webkit.WebView web = poster.findViewById(R.id.mWebView);
        assertTrue(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl().endsWith("/poster?u=42"));

        // These answers must be in place before the detail opens. minRent and maxRent form
        // "2000-3000元", and itemData id 77 is what withdrawal sends.
        server.answer(ApiUrls.customerContract, "{\"code\":\"0001\",\"data\":[{\"rewardMethod\":\"1\",\"projectName\":\"海珠店\",\"monthRent\":\"3000\",\"totalRent\":\"36000\"}]}");
        server.answer(ApiUrls.customerProject, "{\"code\":\"0001\",\"data\":[{\"itemType\":\"1\",\"itemData\":{\"id\":\"77\",\"projectName\":\"海珠店\",\"status\":\"1\",\"minRent\":\"2000\",\"maxRent\":\"3000\"}}]}");
        LifeRun.clickText(friends, "王五");
        android.app.Activity detail = AppRun.startNext();
        String body = AppRun.awaitRequest(server, ApiUrls.customerContract).body;
        assertTrue(body, body.contains("\"customerId\":\"3\""));
        body = AppRun.awaitRequest(server, ApiUrls.customerProject).body;
        assertTrue(body, body.contains("\"customerId\":\"3\"") && body.contains("\"projectId\":\"88\""));
        AppRun.waitFor(() -> AppRun.shows(detail, "2000-3000元"));
        assertTrue(AppRun.shows(detail, "海珠店进度") && AppRun.shows(detail, "13900139000"));
        // Expanding the signing details shows monthRent as "3000元/月".
        LifeRun.clickText(detail, "查看签约详情");
        assertTrue(AppRun.shows(detail, "3000元/月"));
        LifeRun.clickText(detail, "撤销推荐");
        // The confirm button is found by text in the latest dialog; pressing it sends the
        // withdrawal for id 77.
        LifeRun.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.cancelRecommendation).body.contains("77"));
        assertEquals("撤销推荐成功", LifeRun.toast());
    }

    @Test
    public void oldFriendsAndMeShowsCouponsAndBothTabs() throws Exception {
        LifeRun.login(0);
        server.answer("/crm/preview/hailFellow/couponDetail", "{\"code\":\"0001\",\"data\":{\"assistanceTotal\":2,\"signContractTotal\":4}}");
        server.answer("/crm/wxbroker/recommendation/customerProjects", "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"customerName\":\"王五\",\"projectName\":\"海珠店\",\"status\":\"01\"}]}");
        server.answer("/crm/preview/hailFellow/myAssistances", "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"activityId\":\"5\",\"assistanceId\":9,\"cycleName\":\"春季助力\",\"assistanceValue\":\"60\",\"couponValue\":\"20\",\"status\":\"1\"}]}");
        android.app.Activity friends = AppRun.start(FriendsAndMeActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), FriendsAndMeActivity.class));
        AppRun.awaitRequest(server, "/crm/preview/hailFellow/couponDetail");
        AppRun.waitFor(() -> AppRun.shows(friends, "推荐项目：海珠店"));
        // The old page adds the two counts too: 2 + 4 = 6.
        assertEquals("6", ((android.widget.TextView) friends.findViewById(R.id.mTvCouponsValue)).getText().toString());
        // Switching to the assistance tab loads its first page.
        LifeRun.clickText(friends, "我的助力");
        assertTrue(AppRun.awaitRequest(server, "/crm/preview/hailFellow/myAssistances").body.contains("\"page\":1"));
        AppRun.waitFor(() -> AppRun.shows(friends, "春季助力"));
        assertTrue(AppRun.shows(friends, "助力值：60") && AppRun.shows(friends, "¥20元") && AppRun.shows(friends, "参与中"));
        LifeRun.clickText(friends, "春季助力");
        String url = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("extra_url");
        // The link combines activityId 5, user 42 and assistanceId 9 from the row and the login.
        assertEquals(server.host() + "/crm/pubReq/wxActivities/assistance/assistanceView?activityId=5&userId=42&assistanceId=9", url);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myQrCodeDrawsTheConfiguredPosterWithMyCodeAndSavesIt() throws Exception {
        LifeRun.login(0);
        // The app logo is copied into the server's data directory, giving the stub a file for the
        // poster.png path used as typeImg.
        java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/res/drawable/logo.png"), server.dataDir().resolve("poster.png.json"));
        server.answer(ApiUrls.contMulti, "{\"code\":\"0001\",\"data\":{\"appMyQrcode\":[{\"id\":1,\"url\":\"/invite?a=1\",\"typeImg\":\"" + server.host() + "/poster.png\"}]}}");
        MyQRCodeActivity qr = AppRun.start(MyQRCodeActivity.class);
        String body = AppRun.awaitRequest(server, ApiUrls.contMulti).body;
        assertTrue(body, body.contains("\"channelPath\":\"appMyQrcode\""));
        ImageView code = qr.findViewById(R.id.mIvQrCode);
        // The QR image is set after the async load, so the test waits for it.
        AppRun.waitFor(() -> code.getDrawable() != null);
        assertTrue(((ImageView) qr.findViewById(R.id.mIvBackground)).getDrawable() != null);
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The ARGB pixels go through the ZXing luminance and binarizer steps. The decoded link
        // must be the configured url with userId and userName appended.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(server.host() + "/invite?a=1&userId=42&userName=张三", text);

        // Storage permissions are granted beforehand, so saving proceeds without a permission
        // prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qr.findViewById(R.id.mTvSavePic).performClick();
        assertEquals("图片保存成功", LifeRun.toast());
    }
}
