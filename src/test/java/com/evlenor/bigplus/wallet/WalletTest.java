/*
 * Tests the wallet screen, the income details list and the entry rows of the main screen's mine
 * tab under Robolectric. Each test runs against a fresh stub backend with the logged-in user from
 * Wallet.start. Tests answer the endpoints a screen loads and wait for those requests. They then
 * compare the view texts and follow clicks through the intents those clicks start.
 */
package com.evlenor.bigplus.wallet;

import android.app.Activity;
import android.content.Intent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.ui.activity.mine.IntegralMallActivity;
import com.evlenor.bigplus.ui.activity.mine.MyCouponActivity;
import com.evlenor.bigplus.ui.activity.mine.MyIntegralActivity;
import com.evlenor.bigplus.ui.activity.mine.MyWalletActivity;
import com.evlenor.bigplus.ui.activity.mine.MyWalletDetailsActivity;
import com.evlenor.bigplus.ui.activity.mine.WithdrawActivity;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet shows balance, bank cards and coupon/stored-card counts, leads on to withdraw and coupons; income details. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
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
    public void walletShowsAccountAndOpensWithdrawAndCoupons() throws Exception {
        server.answer(ApiUrls.personalAccount, "{\"code\":\"0001\",\"data\":{\"balance\":128.50,\"fee\":2}}");
        server.answer(ApiUrls.queryBankCardList, "{\"code\":\"0001\",\"data\":[{\"bankNo\":\"6222000011112222\",\"bankName\":\"工商银行\"}]}");
        server.answer(ApiUrls.getNum, "{\"code\":\"0001\",\"data\":{\"ticketNum\":3,\"cardNum\":7}}");
        MyWalletActivity wallet = AppRun.start(MyWalletActivity.class);
        // The balance request must be a POST. Waiting on all three requests before reading texts
        // ensures the balance and counts are on screen.
        assertEquals("POST", AppRun.awaitRequest(server, "/crm/mem/wallet/balanceAndFee").method);
        AppRun.awaitRequest(server, ApiUrls.queryBankCardList);
        AppRun.awaitRequest(server, ApiUrls.getNum);
        // The balance 128.50 keeps both decimals, and the ticket and card counts 3 and 7 appear as
        // plain numbers.
        assertTrue(AppRun.texts(wallet).containsAll(java.util.Arrays.asList("128.50", "1", "3", "7")));

        wallet.findViewById(R.id.tv_withdraw).performClick();
        // Reading this intent takes it off the queue, so the coupon click below is the next screen
        // AppRun.startNext finds.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        // The withdraw screen receives the answered bank card as the serializable extra
        // bankcard_info; WithdrawTest.open builds that extra by hand.
        assertEquals("6222000011112222", ((BankcardEntity) next.getSerializableExtra("bankcard_info")).bankNo);

        wallet.findViewById(R.id.ll_ticket).performClick();
        Activity coupons = AppRun.startNext();
        assertTrue(coupons instanceof MyCouponActivity);
    }

    @Test
    public void incomeDetailsListRecords() throws Exception {
        server.answer(ApiUrls.profitAndExpenseDetail, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"title\":\"提现到工商银行\","
                + "\"amount\":\"-20.00\",\"withDrawStatusStr\":\"处理中\",\"createDate\":1700000000000}]}");
        MyWalletDetailsActivity details = AppRun.start(MyWalletDetailsActivity.class);
        // The details list starts at page 1.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.profitAndExpenseDetail).body.contains("\"page\":1"));
        // The amount "-20.00" is shown with the minus sign before the currency sign.
        assertTrue(AppRun.texts(details).containsAll(java.util.Arrays.asList("提现到工商银行", "-¥20.00", "处理中")));
    }

    @Test
    public void mineTabLeadsToWalletPointsAndMall() throws Exception {
        server.answer(ApiUrls.getUserInfo, "{\"code\":\"0001\",\"data\":{\"id\":\"42\"}}");
        // An empty data object gives the mine tab a counts answer with no fields.
        server.answer(ApiUrls.getNum, "{\"code\":\"0001\",\"data\":{}}");
        // MainActivity is driven through its own controller so it can be torn down at the end.
        org.robolectric.android.controller.ActivityController<MainActivity> main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tv_mine).performClick();
        // Settles after switching to the mine tab, so its requests and layout have finished before
        // its rows are clicked.
        AppRun.settle();
        int[] rows = {R.id.tv_my_wallet, R.id.ll_integral, R.id.ll_integral_mall};
        Class<?>[] screens = {MyWalletActivity.class, MyIntegralActivity.class, IntegralMallActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.get().findViewById(rows[i]).performClick();
            // nextStarted takes each intent off the queue, so every iteration sees only the screen
            // its own click started.
            assertEquals(screens[i].getName(), Wallet.nextStarted());
            AppRun.idle();
        }
        main.pause().stop().destroy();
    }
}
