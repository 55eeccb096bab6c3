/*
 * Checks the spec sheet reached from the gift detail's buy button. Confirming with no value picked
 * is refused without loading the address. Picking the one offered value updates the price and the
 * chosen-spec text, and the flow goes on to the order screen. openSpec is shared setup: it relies
 * on GiftDetailTest.openDetail to register the detail answers and start the detail screen, and it
 * needs a started server.
 */
package com.evlenor.bigplus.gift;

import android.app.Activity;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.ui.activity.gift.StandardHalfActivity;
import com.evlenor.bigplus.ui.activity.gift.SureOrderActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** "buy" opens the spec sheet; no spec chosen is refused, a chosen spec prices the SKU and goes on to the order. */
@RunWith(RobolectricTestRunner.class)
public class SpecPickTest {
    /**
     * Address answer for wxSelAddress, which is requested only after a spec has been chosen; it is
     * package-visible so other tests can reuse it.
     */
    static final String ADDRESS = "{\"code\":\"0001\",\"data\":{\"name\":\"Li\",\"mobile\":\"13800000000\",\"projectAlias\":\"Sunny Garden\","
            + "\"projectId\":\"P7\",\"cityName\":\"Wuhan\",\"addressDetail\":\"Room 1\"}}";
    private StubServer server;

    @After
    public void tearDown() {
        AppApplication.userData = null;
        if (server != null) server.stop();
    }

    /**
     * Registers a list with one attribute and one value so the test can pick exactly one value,
     * then returns the started StandardHalfActivity once its attribute request has been served.
     */
    static Activity openSpec(StubServer server) throws Exception {
        AppApplication.userData = new UserDataEntity();
        server.answer(ApiUrls.goodsAttrList, "{\"code\":\"0001\",\"data\":[{\"id\":\"A1\",\"attrName\":\"Size\","
                + "\"valueList\":[{\"id\":\"V1\",\"attributeId\":\"A1\",\"attributeValue\":\"Large\",\"attributeDesc\":\"Large\"}]}]}");
        Activity detail = GiftDetailTest.openDetail(server);
        detail.findViewById(R.id.buy_bt).performClick();
        Activity spec = AppRun.startNext();
        assertEquals(StandardHalfActivity.class, spec.getClass());
        AppRun.awaitRequest(server, ApiUrls.goodsAttrList);
        return spec;
    }

    @Test
    public void pickSpecThenOrder() throws Exception {
        server = AppRun.startServer();
        server.answer(ApiUrls.wxSelAddress, ADDRESS);
        Activity spec = openSpec(server);
        // get(0) is the request made when the sheet opened.
        assertTrue(server.requests(ApiUrls.goodsAttrList).get(0).body.contains("S1"));
        spec.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请选择规格", GiftRuns.toast());
        // A refused confirm must not reach the address lookup.
        assertTrue(server.requests(ApiUrls.wxSelAddress).isEmpty());

        GiftRuns.click(spec, "Large");
        // After Large is picked the sheet shows ¥88 as the price; on failure the message lists all
        // visible texts.
        assertTrue(AppRun.texts(spec).toString(), AppRun.shows(spec, "¥88"));
        assertTrue(AppRun.shows(spec, "Size:Large"));
        spec.findViewById(R.id.confirm_tv).performClick();
        AppRun.awaitRequest(server, ApiUrls.wxSelAddress);
        assertEquals(SureOrderActivity.class, AppRun.startNext().getClass());
    }
}
