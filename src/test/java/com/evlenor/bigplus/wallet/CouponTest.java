/*
 * Drives the coupon and stored-card screens under Robolectric against a fresh stub backend that
 * Wallet.start opens and tearDown stops. Each test queues canned JSON answers before it starts the
 * activity. It then waits on the recorded requests to check what the screen sent, and on the view
 * texts to check what it shows. A ViewPager tab switch is checked only through the list request
 * the new tab sends.
 */
package com.evlenor.bigplus.wallet;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.MyCouponActivity;
import com.evlenor.bigplus.ui.activity.mine.MyStoredCardActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** My coupons (tab counts, unused list with deduction channels named); my stored-value cards. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * A new stub server for each test; answers registered on it serve only the activity started in
     * that test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Wallet.start();
    }

    @After
    public void tearDown() {
        Wallet.stop(server);
    }

    @Test
    public void couponsShowCountsAndUnusedList() throws Exception {
        server.answer(ApiUrls.myCardMoney, "{\"code\":\"0001\",\"data\":{\"noUseNum\":2,\"usedNum\":5,\"expiratNum\":4}}");
        server.answer(ApiUrls.getFlexValuesByCodes, "{\"code\":\"0001\",\"data\":{\"1000106\":[{\"code\":\"1\",\"name\":\"租金\"}]}}");
        server.answer(ApiUrls.myCardList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"cardNo\":\"C-881\",\"isFixedAmount\":true,"
                + "\"amount\":\"50.00\",\"deductibles\":\"1\",\"startDate\":1700000000000}]}");
        MyCouponActivity coupons = AppRun.start(MyCouponActivity.class);
        // Waits for the counts request before reading texts, so the tab labels already carry the
        // answered numbers 2, 5 and 4.
        AppRun.awaitRequest(server, "/crm/customer/card/getCardNum");
        assertTrue(AppRun.texts(coupons).containsAll(java.util.Arrays.asList("未使用", "2", "已使用", "5", "已过期", "4")));

        // The screen asks for two flex-value code lists in one request. Only 1000106 is answered,
        // and its entry with code "1" turns the card's deductibles "1" into the deduction label
        // checked below.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.getFlexValuesByCodes).body.contains("1000106,1000107"));
        String list = AppRun.awaitRequest(server, "/crm/customer/card/myCards").body;
        // The first list request carries type 1 and status 2.
        assertTrue(list, list.contains("\"type\":\"1\"") && list.contains("\"status\":\"2\""));
        AppRun.waitFor(() -> AppRun.shows(coupons, "编号：C-881"));
        // The amount "50.00" is shown without its decimals.
        assertTrue(AppRun.shows(coupons, "￥50") && AppRun.shows(coupons, "支持租金抵扣"));
        for (int tab = 1; tab <= 2; tab++) {
            ((androidx.viewpager.widget.ViewPager) coupons.findViewById(R.id.view_pager)).setCurrentItem(tab);
            // Tab 1 must request status 3 and tab 2 status 4, that is, the tab index plus two.
            String status = "\"status\":\"" + (tab + 2) + "\"";
            AppRun.waitFor(() -> server.requests(ApiUrls.myCardList).stream().anyMatch(r -> r.body.contains(status)));
        }
    }

    @Test
    public void storedCardsShowCountsAndUsableList() throws Exception {
        server.answer(ApiUrls.myCardMoney, "{\"code\":\"0001\",\"data\":{\"enabledCardNum\":1,\"unabledCardNum\":6}}");
        server.answer(ApiUrls.myCardList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"cardNo\":\"S-7\",\"activated\":1,"
                + "\"isFixedAmount\":true,\"balance\":\"300\",\"amount\":\"500\",\"deductibles\":\"1\",\"startDate\":1700000000000}]}");
        MyStoredCardActivity cards = AppRun.start(MyStoredCardActivity.class);
        AppRun.awaitRequest(server, ApiUrls.myCardMoney);
        assertTrue(AppRun.texts(cards).containsAll(java.util.Arrays.asList("可使用", "1", "不可使用", "6")));
        String list = AppRun.awaitRequest(server, ApiUrls.myCardList).body;
        // The stored-card screen sends type 2, and nowEnabledOnly 1 for its usable tab.
        assertTrue(list, list.contains("\"type\":\"2\"") && list.contains("\"nowEnabledOnly\":\"1\""));
        AppRun.waitFor(() -> AppRun.shows(cards, "编号：S-7"));
        ((androidx.viewpager.widget.ViewPager) cards.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Switching to tab 1 must send a list request with nowEnabledOnly 2.
        AppRun.waitFor(() -> server.requests(ApiUrls.myCardList).stream().anyMatch(r -> r.body.contains("\"nowEnabledOnly\":\"2\"")));
    }
}
