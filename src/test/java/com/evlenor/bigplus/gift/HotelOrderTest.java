package com.evlenor.bigplus.gift;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.gift.HotelStockEntity;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.ui.activity.gift.CheckInHalfActivity;
import com.evlenor.bigplus.ui.activity.gift.HotelSureOrderActivity;
import com.evlenor.bigplus.ui.activity.gift.StandardHalfActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 94: the hotel order (dates and room picked on the hotel's detail) lists its nights, needs a contact name, then is placed. */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppApplication.userData = null;
        if (server != null) server.stop();
    }

    @Test
    public void nameRequiredThenOrdered() throws Exception {
        server = AppRun.startServer();
        AppApplication.userData = new UserDataEntity();
        server.answer(ApiUrls.addOrder, "{\"code\":\"0001\",\"data\":{\"id\":\"O4\",\"totalAmount\":\"300\",\"saleAmount\":\"0\",\"payAmount\":\"300\"}}");
        Activity detail = GiftDetailTest.openDetail(server);
        StandardHalfActivity.Key room = new StandardHalfActivity.Key();
        room.goodId = "SG4";
        room.desc = "Twin";
        room.count = 1;
        HotelStockEntity night = new HotelStockEntity(new java.util.Date(), 3, new BigDecimal("300"));
        ArrayList<HotelStockEntity> nights = new ArrayList<>();
        nights.add(night);
        Intent intent = new Intent(detail, HotelSureOrderActivity.class).putExtra("selectStockList", nights)
                .putExtra("project_id", "P7").putExtra("selectResult", room);
        Activity order = AppRun.start(HotelSureOrderActivity.class, intent);
        assertTrue(AppRun.texts(order).toString(), AppRun.shows(order, "Twin"));
        order.findViewById(R.id.ec_confirm_expres_lay).performClick();
        Activity nightsSheet = AppRun.startNext();
        assertEquals(CheckInHalfActivity.class, nightsSheet.getClass());
        String day = new java.text.SimpleDateFormat("yyyy/MM/dd").format(night.checkInDate);
        assertTrue(AppRun.texts(nightsSheet).toString(), AppRun.shows(nightsSheet, day + " 1间") && AppRun.shows(nightsSheet, "¥300"));

        ((TextView) order.findViewById(R.id.name)).setText(" ");
        order.findViewById(R.id.buy_bt).performClick();
        assertEquals("请输入姓名", GiftRuns.toast());
        assertTrue(server.requests(ApiUrls.addOrder).isEmpty());

        ((TextView) order.findViewById(R.id.name)).setText("Zhang");
        order.findViewById(R.id.buy_bt).performClick();
        StubServer.Request placed = AppRun.awaitRequest(server, ApiUrls.addOrder);
        assertTrue(placed.body, placed.body.contains("Zhang") && placed.body.contains("SG4"));
    }
}
