/*
 * Drives the gift mall from an empty order list against a stub server. Answers for the project
 * list, home page and order list are registered first. A blank user is set, the order list opens,
 * and its empty-state button leads to the mall. The test then checks that the mall asks for
 * projects and then the home page for the first project, and that it shows the project, a golden
 * and a store good. tearDown clears the static user and stops the server so the next test starts
 * clean.
 */
package com.evlenor.bigplus.gift;

import android.app.Activity;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.ui.fragment.life.GiftActivity;
import com.evlenor.bigplus.ui.order.OrderActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reached from an empty order list, the gift mall loads the nearby project, then its home page (goldens, store goods). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class GiftMallTest {
    /**
     * Started inside the test, so it may still be null in tearDown if the test fails before
     * starting it.
     */
    private StubServer server;

    @After
    public void tearDown() {
        // userData is static and outlives the test, so it is reset here so that later tests do not
        // see this user.
        AppApplication.userData = null;
        if (server != null) server.stop();
    }

    @Test
    public void browseMall() throws Exception {
        server = AppRun.startServer();
        server.answer(ApiUrls.projectList23, "{\"code\":\"0001\",\"data\":[{\"projectId\":\"P7\",\"projectAlias\":\"Sunny Garden\"}]}");
        server.answer(ApiUrls.homePageDetail23, "{\"code\":\"0001\",\"data\":{\"projectId\":\"P7\",\"belongCityId\":\"5\","
                + "\"homePageGoldens\":[{\"gdTitle\":\"Golden Tea\"},{\"gdTitle\":\"Golden Wine\"}],"
                + "\"storeInfoVos\":[{\"id\":\"S1\",\"modelCode\":\"model1\",\"goodsList\":[{\"id\":\"G1\",\"alias\":\"Moon Cake\",\"price\":\"88\"}]}]}}");
        // A blank user is set before any screen starts; tearDown resets it.
        AppApplication.userData = new UserDataEntity();
        // A total of 0 and no rows puts the order list in its empty state, whose button is clicked
        // below.
        server.answer(ApiUrls.myOrderList, "{\"code\":\"0001\",\"total\":0,\"rows\":[]}");
        OrderActivity orders = AppRun.start(OrderActivity.class);
        // Waiting for the list request means the empty view is in place before its button is
        // clicked.
        AppRun.awaitRequest(server, ApiUrls.myOrderList);
        orders.findViewById(R.id.lib_loading_empty_button).performClick();
        Activity mall = AppRun.startNext();
        assertEquals(GiftActivity.class, mall.getClass());
        // The project list request comes first, and its body carries a cityId field.
        StubServer.Request projects = AppRun.awaitRequest(server, ApiUrls.projectList23);
        assertTrue(projects.body, projects.body.contains("cityId"));
        // The home page request then carries P7, the id from the project list answer.
        StubServer.Request home = AppRun.awaitRequest(server, ApiUrls.homePageDetail23);
        assertTrue(home.body, home.body.contains("P7"));
        AppRun.screenshot(mall, "job89-gift-mall");
        assertTrue(AppRun.texts(mall).toString(), AppRun.shows(mall, "Sunny Garden"));
        assertTrue(AppRun.shows(mall, "Golden Tea"));
        assertTrue(AppRun.shows(mall, "Moon Cake"));
        // isShown is false if the view or any of its ancestors is hidden.
        assertFalse(mall.findViewById(R.id.alias).isShown());
    }
}
