/*
 * Starts at a hotel item's detail, opened directly with store and project extras. It picks the
 * Large spec, then chooses check-in and check-out days in the stock calendar dialog, and lands on
 * the hotel order screen. Stock dates are built from the current clock, so the calendar always
 * offers today and tomorrow. The test checks the stay summary and the nights sheet, then that a
 * blank name is refused without an addOrder request, and finally that a named order is placed for
 * the detail's project.
 */
package com.evlenor.bigplus.gift;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.ui.activity.gift.CheckInHalfActivity;
import com.evlenor.bigplus.ui.activity.gift.GiftDetailActivity;
import com.evlenor.bigplus.ui.activity.gift.HotelSureOrderActivity;
import com.evlenor.bigplus.ui.activity.gift.StandardHalfActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** On a hotel's detail the room, then the nights in the stock calendar are picked; the order lists its nights, needs a contact name, then is placed for the detail's project. */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderTest {
    /**
     * Started in the test; may be null in tearDown if the test fails first.
     */
    private StubServer server;

    @After
    public void tearDown() {
        // Resets the static user set in the test.
        AppApplication.userData = null;
        if (server != null) server.stop();
    }

    @Test
    public void nameRequiredThenOrdered() throws Exception {
        server = AppRun.startServer();
        AppApplication.userData = new UserDataEntity();
        // Registered up front, while the test asserts that no addOrder request arrives until a
        // name is given.
        server.answer(ApiUrls.addOrder, "{\"code\":\"0001\",\"data\":{\"id\":\"O4\",\"totalAmount\":\"300\",\"saleAmount\":\"0\",\"payAmount\":\"300\"}}");
        // Reuses GiftDetailTest's detail answer, with every quoted "01" in it replaced by "04".
        server.answer(ApiUrls.goodsDetails, GiftDetailTest.DETAIL.replace("\"01\"", "\"04\""));
        server.answer(ApiUrls.goodsAttrList, "{\"code\":\"0001\",\"data\":[{\"id\":\"A1\",\"attrName\":\"Size\","
                + "\"valueList\":[{\"id\":\"V1\",\"attributeId\":\"A1\",\"attributeValue\":\"Large\",\"attributeDesc\":\"Large\"}]}]}");
        // in is today, next is tomorrow and out is the day after. Stock is listed for in and next
        // only, the two nights of the stay.
        Calendar in = Calendar.getInstance(), next = Calendar.getInstance(), out = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        out.add(Calendar.DAY_OF_MONTH, 2);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd");
        // Each night has count 3 and price 300, and the nights sheet later shows that price.
        server.answer(ApiUrls.queryHotelStock, "{\"code\":\"0001\",\"data\":[{\"checkInDate\":\"" + iso.format(in.getTime()) + "\",\"count\":3,\"price\":300},"
                + "{\"checkInDate\":\"" + iso.format(next.getTime()) + "\",\"count\":3,\"price\":300}]}");
        Activity detail = AppRun.start(GiftDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GiftDetailActivity.class)
                .putExtra("store_id", "S1").putExtra("project_id", "P9"));
        AppRun.awaitRequest(server, ApiUrls.goodsDetails);
        detail.findViewById(R.id.buy_bt).performClick();
        Activity spec = AppRun.startNext();
        assertEquals(StandardHalfActivity.class, spec.getClass());
        AppRun.awaitRequest(server, ApiUrls.goodsAttrList);
        GiftRuns.click(spec, "Large");
        spec.findViewById(R.id.confirm_tv).performClick();
        AppRun.awaitRequest(server, ApiUrls.queryHotelStock);
        // The calendar is the first RecyclerView found depth-first in the latest dialog's window.
        RecyclerView days = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Check-in is clicked first with after -1, so any cell matches. Its position is then
        // passed, so the check-out search starts past it. Late in a month the check-out number can
        // be smaller: check-in on the 31st gives check-out on the 2nd, and this month's "2" cell
        // lies before check-in and is skipped.
        clickDay(days, out.get(Calendar.DAY_OF_MONTH), clickDay(days, in.get(Calendar.DAY_OF_MONTH), -1));
        Activity order = AppRun.startNext();
        assertEquals(HotelSureOrderActivity.class, order.getClass());
        // Calendar months start at 0, so each month gets +1, and days are not zero-padded: MONTH 2
        // with days 5 and 7 gives "3/5-3/7" plus the two-night suffix.
        String stay = (in.get(Calendar.MONTH) + 1) + "/" + in.get(Calendar.DAY_OF_MONTH) + "-" + (out.get(Calendar.MONTH) + 1) + "/" + out.get(Calendar.DAY_OF_MONTH) + " 2晚";
        assertTrue(AppRun.texts(order).toString(), AppRun.shows(order, stay) && AppRun.shows(order, "Large"));
        // This layout opens the nights sheet, which lists each night separately.
        order.findViewById(R.id.ec_confirm_expres_lay).performClick();
        Activity nightsSheet = AppRun.startNext();
        assertEquals(CheckInHalfActivity.class, nightsSheet.getClass());
        // Unlike the summary, this format pads month and day to two digits and includes the year.
        String day = new SimpleDateFormat("yyyy/MM/dd").format(in.getTime());
        assertTrue(AppRun.texts(nightsSheet).toString(), AppRun.shows(nightsSheet, day + " 1间") && AppRun.shows(nightsSheet, "¥300"));

        ((TextView) order.findViewById(R.id.name)).setText(" ");
        // A name of a single space is refused like an empty one: the toast appears and addOrder
        // never receives a request.
        order.findViewById(R.id.buy_bt).performClick();
        assertEquals("请输入姓名", GiftRuns.toast());
        assertTrue(server.requests(ApiUrls.addOrder).isEmpty());

        ((TextView) order.findViewById(R.id.name)).setText("Zhang");
        order.findViewById(R.id.buy_bt).performClick();
        StubServer.Request placed = AppRun.awaitRequest(server, ApiUrls.addOrder);
        // homeProjectId is P9, which comes from the detail's intent extra and not from any mall
        // project.
        assertTrue(placed.body, placed.body.contains("Zhang") && placed.body.contains("SG1") && placed.body.contains("homeProjectId=P9"));
    }

    /** Clicks the first shown day cell with this day of month after the given adapter position, scrolling down to it; returns its position. */
    private static int clickDay(RecyclerView days, int day, int after) {
        // The loop gives up after 50 half-height scrolls, covering many months of rows.
        for (int scrolls = 0; scrolls < 50; scrolls++) {
            for (int i = 0; i < days.getChildCount(); i++) {
                View cell = days.getChildAt(i);
                TextView count = cell.findViewById(R.id.countView);
                // Cells without countView are skipped, and the day is compared as text, so 7 must
                // read exactly "7".
                if (count != null && count.getText().toString().equals("" + day) && days.getChildAdapterPosition(cell) > after) {
                    int position = days.getChildAdapterPosition(cell);
                    cell.performClick();
                    AppRun.idle();
                    return position;
                }
            }
            // Scrolling by half the height means no row is skipped between passes. At the end of
            // the list the same cells are simply searched again.
            days.scrollBy(0, days.getHeight() / 2);
            AppRun.idle();
        }
        throw new AssertionError("day " + day + " not in the calendar");
    }

    private static RecyclerView find(View v) {
        // Returns the first RecyclerView depth-first, or null if there is none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
