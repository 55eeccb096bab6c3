/*
 * Opens the mall with a home page that holds only one banner, with jump type 05 and relation id
 * H9. The test clicks the banner picture and checks that the special page requests hotelPageVo
 * with that id and shows the city tab and the hotel. All three answers are registered before the
 * mall starts, so the special page's request finds its answer ready. clickable digs the banner's
 * image out of its container.
 */
package com.evlenor.bigplus.gift;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.gift.GiftSpecialActivity;
import com.evlenor.bigplus.ui.fragment.life.GiftActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A mall banner of jump type 05 opens the hotel special page with its city tabs and hotels. */
@RunWith(RobolectricTestRunner.class)
public class GiftSpecialTest {
    /**
     * Started in the test; the null check in tearDown covers a failure before that.
     */
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void bannerOpensSpecial() throws Exception {
        server = AppRun.startServer();
        server.answer(ApiUrls.projectList23, "{\"code\":\"0001\",\"data\":[{\"projectId\":\"P7\",\"projectAlias\":\"Sunny Garden\"}]}");
        // The home page has banners only, with no goldens or stores.
        server.answer(ApiUrls.homePageDetail23, "{\"code\":\"0001\",\"data\":{\"projectId\":\"P7\","
                + "\"homePageBanners\":[{\"bnJumpType\":\"05\",\"bnRelationId\":\"H9\",\"bnPictureUrl\":\"b.png\"}]}}");
        // The city tab and the hotel share cityId "5", which ties the hotel to the Wuhan tab.
        server.answer(ApiUrls.hotelPageVo, "{\"code\":\"0001\",\"data\":{\"homePageId\":9,\"cityList\":[{\"cityId\":\"5\",\"cityName\":\"Wuhan\"}],"
                + "\"storeList\":[{\"cityId\":\"5\",\"cityName\":\"Wuhan\",\"storeName\":\"LakeHotel\"}]}}");
        Activity mall = AppRun.start(GiftActivity.class);
        AppRun.awaitRequest(server, ApiUrls.homePageDetail23);
        // banner1 is a container, so clickable returns its first ImageView that has a click
        // listener.
        clickable(mall.findViewById(R.id.banner1)).performClick();
        Activity special = AppRun.startNext();
        assertEquals(GiftSpecialActivity.class, special.getClass());
        StubServer.Request asked = AppRun.awaitRequest(server, ApiUrls.hotelPageVo);
        // The banner's relation id H9 is sent as homePageId, not the numeric homePageId 9 from the
        // answer.
        assertTrue(asked.body, asked.body.contains("homePageId=H9"));
        assertTrue(AppRun.texts(special).toString(), AppRun.shows(special, "Wuhan"));
        assertTrue(AppRun.shows(special, "LakeHotel"));
    }

    private static View clickable(View v) {
        // The search is depth-first in child order, so the first matching image wins.
        if (v instanceof ImageView && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
