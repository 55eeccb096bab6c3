/*
 * Tests for the mall item detail, reached by clicking "Moon Cake" in the mall built by
 * GiftRuns.mall. DETAIL is a package-visible fixture and openDetail a static helper that answers
 * the detail and discount requests before the click. The first test checks the request ids, the
 * shown name, price, store and discount, the discount sheet, and the toast when there is no
 * contact number. The second checks that the detail still renders when multiDelivery is absent.
 */
package com.evlenor.bigplus.gift;

import android.app.Activity;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.gift.DiscountHalfActivity;
import com.evlenor.bigplus.ui.activity.gift.GiftDetailActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A mall item opens its detail (goods, price, store, discount; the discount sheet lists it); calling without a number says so. */
@RunWith(RobolectricTestRunner.class)
public class GiftDetailTest {
    /**
     * Goods G1 has one SKU (Size:Large, storeGoodsId SG1) priced 88 at store S1 "Tea House". No
     * phone number appears anywhere in it, and the contact tap is expected to toast that.
     */
    static final String DETAIL = "{\"code\":\"0001\",\"data\":{\"status\":\"1\",\"goods\":{\"id\":\"G1\",\"type\":\"01\",\"multiDelivery\":\"0\","
            + "\"sellChannel\":1,\"attrNames\":\"Size\",\"minOrderQuantity\":\"1\"},\"firstSku\":{\"alias\":\"Moon Cake\",\"price\":\"88\",\"marketPrice\":\"99\","
            + "\"storeId\":\"S1\",\"storeGoodsId\":\"SG1\",\"openingDate\":1},\"firstSkuList\":[{\"alias\":\"Moon Cake\",\"price\":\"88\",\"storeGoodsId\":\"SG1\","
            + "\"goodsAttr\":\"Size:Large\",\"attributes\":[{\"attributeValId\":\"V1\"}]}],\"storeInfo\":{\"id\":\"S1\",\"name\":\"Tea House\",\"selfSupport\":1}}}";
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /**
     * Both answers are registered before the click so the detail's first requests find them. The
     * helper waits for the discount request, so callers get a detail that has sent both requests.
     */
    static Activity openDetail(StubServer server) throws Exception {
        server.answer(ApiUrls.goodsDetails, DETAIL);
        // A single discount whose text "Buy 2 get 1" is expected on both the detail and the
        // discount sheet.
        server.answer(ApiUrls.activityList, "{\"code\":\"0001\",\"data\":[{\"id\":\"D1\",\"itemStr\":\"Buy 2 get 1\",\"typeCode\":\"2\",\"activityItemList\":[{\"enoughNum\":2,\"cutNum\":5}]}]}");
        GiftRuns.click(GiftRuns.mall(server), "Moon Cake");
        Activity detail = AppRun.startNext();
        assertEquals(GiftDetailActivity.class, detail.getClass());
        AppRun.awaitRequest(server, ApiUrls.activityList);
        return detail;
    }

    @Test
    public void showsItemAndChecksPhone() throws Exception {
        server = AppRun.startServer();
        Activity detail = openDetail(server);
        // The detail request carries the goods id G1 and the store id S1.
        StubServer.Request asked = server.requests(ApiUrls.goodsDetails).get(0);
        assertTrue(asked.body, asked.body.contains("G1") && asked.body.contains("S1"));
        assertTrue(server.requests(ApiUrls.activityList).get(0).body.contains("G1"));
        assertTrue(AppRun.texts(detail).toString(), AppRun.shows(detail, "Moon Cake"));
        // The price is shown with a ¥ prefix.
        assertTrue(AppRun.shows(detail, "¥88"));
        assertTrue(AppRun.shows(detail, "Tea House"));
        assertTrue(AppRun.shows(detail, "Buy 2 get 1"));

        detail.findViewById(R.id.gift_detail_discountlay).performClick();
        Activity discounts = AppRun.startNext();
        assertEquals(DiscountHalfActivity.class, discounts.getClass());
        assertTrue(AppRun.texts(discounts).toString(), AppRun.shows(discounts, "Buy 2 get 1"));
        // The sheet's acknowledge button closes it.
        discounts.findViewById(R.id.discounthalf_know_bt).performClick();
        assertTrue(discounts.isFinishing());

        detail.findViewById(R.id.gift_detail_contactlay).performClick();
        assertEquals("暂时未有号码", GiftRuns.toast());
    }

    @Test
    public void showsItemWithoutMultiDelivery() throws Exception {
        server = AppRun.startServer();
        // The replace removes the multiDelivery field together with its comma, so the JSON stays
        // valid.
        server.answer(ApiUrls.goodsDetails, DETAIL.replace("\"multiDelivery\":\"0\",", ""));
        server.answer(ApiUrls.activityList, "{\"code\":\"0001\",\"data\":[]}");
        GiftRuns.click(GiftRuns.mall(server), "Moon Cake");
        Activity detail = AppRun.startNext();
        // No discount request is awaited here, so the test waits for the detail request and
        // settles before reading the price.
        AppRun.awaitRequest(server, ApiUrls.goodsDetails);
        AppRun.settle();
        assertTrue(AppRun.texts(detail).toString(), AppRun.shows(detail, "¥88"));
    }
}
