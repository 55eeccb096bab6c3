/*
 * Runs the bank-card list, detail, unbind and add screens against a stub server from
 * Wallet.start(), released by Wallet.stop. Each test stubs the card list, starts BankcardActivity
 * and follows each screen it opens, checking the request bodies sent and the toasts shown.
 */
package com.evlenor.bigplus.wallet;

import android.app.Activity;
import android.content.Intent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.mine.BankcardActivity;
import com.evlenor.bigplus.ui.activity.mine.BankcardAddActivity;
import com.evlenor.bigplus.ui.activity.mine.BankcardDetailActivity;
import com.evlenor.bigplus.ui.activity.mine.BankcardUnBindActivity;
import com.evlenor.stubserver.StubServer;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** List bank cards, open one and unbind it; add a card with its input checks. */
@RunWith(RobolectricTestRunner.class)
public class BankcardTest {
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
    public void listOpenAndUnbindCard() throws Exception {
        // One card: its number is later expected in the unbind request and on the result screen.
        server.answer(ApiUrls.queryBankCardList, "{\"code\":\"0001\",\"data\":[{\"bankNo\":\"6222000011112222\",\"bankName\":\"工商银行\",\"certType\":1}]}");
        BankcardActivity list = AppRun.start(BankcardActivity.class);
        AppRun.awaitRequest(server, ApiUrls.queryBankCardList);
        assertTrue(AppRun.shows(list, "工商银行"));
        XRecyclerView rv = list.findViewById(R.id.mRecyclerView);
        // Adapter position 1 skips the XRecyclerView refresh header at position 0.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = AppRun.startNext();
        assertTrue(detail instanceof BankcardDetailActivity && AppRun.shows(detail, "工商银行"));

        detail.findViewById(R.id.lib_title_right).performClick();
        // The title's right button opens a dialog, and tv_one in it confirms the unbind.
        Wallet.clickInDialog(R.id.tv_one);
        // The unbind request must identify the card by the same number the list returned.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.unbindBankCard).body.contains("\"cardNo\":\"6222000011112222\""));
        Activity result = AppRun.startNext();
        assertTrue(result instanceof BankcardUnBindActivity && AppRun.shows(result, "解绑成功") && AppRun.shows(result, "6222000011112222"));
    }

    @Test
    public void addCardChecksInputThenBinds() throws Exception {
        // An empty list is enough, since this test only needs the add button.
        server.answer(ApiUrls.queryBankCardList, "{\"code\":\"0001\",\"data\":[]}");
        BankcardActivity list = AppRun.start(BankcardActivity.class);
        list.findViewById(R.id.tv_add).performClick();
        Activity add = AppRun.startNext();
        assertTrue(add instanceof BankcardAddActivity);

        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入姓名！", Wallet.toast());
        Wallet.type(add, R.id.et_real_name, "张三");
        // A ten-digit ID number is rejected; the later 18-character one ending in X passes,
        // because the next error concerns the phone.
        Wallet.type(add, R.id.et_id_card, "1101051949");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确的身份证号！", Wallet.toast());
        Wallet.type(add, R.id.et_id_card, "11010519491231002X");
        Wallet.type(add, R.id.et_bankcard_number, "6222000011113333");
        // A seven-digit phone number fails the last check, so nothing may be sent to bindBankCard
        // even after settling.
        Wallet.type(add, R.id.et_mobile, "1380013");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确手机号！", Wallet.toast());
        AppRun.settle();
        assertTrue(server.requests(ApiUrls.bindBankCard).isEmpty());

        Wallet.type(add, R.id.et_mobile, "13800138000");
        add.findViewById(R.id.btn_submit).performClick();
        // The bind body must carry the card number and the bank-reserved mobile; success shows a
        // toast and finishes the add screen.
        String body = AppRun.awaitRequest(server, ApiUrls.bindBankCard).body;
        assertTrue(body, body.contains("\"bankNo\":\"6222000011113333\"") && body.contains("\"bankMobile\":\"13800138000\""));
        assertEquals("添加银行卡成功", Wallet.toast());
        assertTrue(add.isFinishing());
    }
}
