/*
 * Opens the mall through GiftRuns.mall, clicks the store's more link and checks that the store
 * page requests its detail with the store and project ids and shows the store's name, address and
 * goods. The store detail answer is registered before the mall opens, so it is ready when the
 * store page asks.
 */
package com.evlenor.bigplus.gift;

import android.app.Activity;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.gift.GiftStoreActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A store's "more" link in the mall opens the store page: name, address and its goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GiftStoreTest {
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void visitStore() throws Exception {
        server = AppRun.startServer();
        // An empty bannerList keeps the page to the name, address and the one good.
        server.answer(ApiUrls.appStoreDetail, "{\"code\":\"0001\",\"data\":{\"id\":\"S1\",\"type\":\"1\",\"name\":\"Tea House\",\"address\":\"LakeRd1\","
                + "\"bannerList\":[],\"storeGoodsRelationList\":[{\"id\":\"G2\",\"alias\":\"Green Tea\",\"price\":\"12\"}]}}");
        Activity mall = GiftRuns.mall(server);
        // findViewById returns the first lin_more in the window, and the mall answer has a single
        // store.
        mall.findViewById(R.id.lin_more).performClick();
        Activity store = AppRun.startNext();
        assertEquals(GiftStoreActivity.class, store.getClass());
        StubServer.Request asked = AppRun.awaitRequest(server, ApiUrls.appStoreDetail);
        // The request must carry both the store id S1 and P7, the project the mall loaded.
        assertTrue(asked.body, asked.body.contains("S1") && asked.body.contains("P7"));
        assertTrue(AppRun.texts(store).toString(), AppRun.shows(store, "Tea House"));
        assertTrue(AppRun.shows(store, "LakeRd1"));
        assertTrue(AppRun.shows(store, "Green Tea"));
    }
}
