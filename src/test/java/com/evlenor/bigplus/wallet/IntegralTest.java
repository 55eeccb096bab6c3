/*
 * Tests the points screens under Robolectric: the points summary with its tasks and records, the
 * rules page, exchanging goods in the points mall, and the daily sign-in. Each test runs against a
 * fresh stub backend with the logged-in user from Wallet.start, and setUp also answers the points
 * total with 860. Screen changes are checked by taking the next started intent off the queue, or
 * through AppRun.startNext when the new screen itself must be inspected. Dialog views are reached
 * through Wallet.inDialog.
 */
package com.evlenor.bigplus.wallet;

import android.app.Activity;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.ui.activity.mine.IntegralMallActivity;
import com.evlenor.bigplus.ui.activity.mine.IntegralRuleActivity;
import com.evlenor.bigplus.ui.activity.mine.MyCouponActivity;
import com.evlenor.bigplus.ui.activity.mine.MyIntegralActivity;
import com.evlenor.bigplus.ui.activity.mine.UserInfoEditActivity;
import com.evlenor.bigplus.ui.activity.others.SignActivity;
import com.evlenor.stubserver.StubServer;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My points (tasks, records, rules), exchanging points for goods, daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Wallet.start();
        // Answered for every test, so any screen that reads the points total gets a value.
        server.answer(ApiUrls.myPoints, "{\"code\":\"0001\",\"data\":{\"totalPoints\":860}}");
    }

    @After
    public void tearDown() {
        Wallet.stop(server);
    }

    @Test
    public void pointsTasksRecordsAndRules() throws Exception {
        server.answer(ApiUrls.myPointsTask, "{\"code\":\"0001\",\"data\":[{\"eventKey\":\"signin\",\"eventName\":\"每日签到\",\"count\":1,\"oncePoints\":5}]}");
        server.answer(ApiUrls.myPointsRecord, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"detail\":\"完善资料\",\"pointsNum\":20}]}");
        MyIntegralActivity points = AppRun.start(MyIntegralActivity.class);
        AppRun.awaitRequest(server, ApiUrls.myPointsTask);
        // The records list starts at page 1.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.myPointsRecord).body.contains("\"page\":1"));
        // The task shows progress 0/1, from a count of 1 and no completions in the answer. The
        // record's 20 points are shown with a plus sign.
        assertTrue(AppRun.texts(points).containsAll(java.util.Arrays.asList("860", "每日签到", "0/1", "完善资料", "+20")));
        ((XRecyclerView) points.findViewById(R.id.task_recyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(SignActivity.class.getName(), Wallet.nextStarted());
        points.findViewById(R.id.lib_title_right).performClick();
        Activity rules = AppRun.startNext();
        assertTrue(rules instanceof IntegralRuleActivity);
        AppRun.awaitRequest(server, ApiUrls.ruleExplain);
    }

    /**
     * Opens the mall with one goods item (id 3) and waits for the list. It then clicks the item's
     * exchange button and idles, so the dialog that click raises is showing when the caller
     * continues.
     */
    private IntegralMallActivity openMall() throws Exception {
        server.answer(ApiUrls.pointsGoodsList, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":3,\"name\":\"50元优惠券\",\"needPoints\":80,\"leftStoreNum\":5}]}");
        IntegralMallActivity mall = AppRun.start(IntegralMallActivity.class);
        AppRun.awaitRequest(server, ApiUrls.pointsGoodsList);
        assertTrue(AppRun.shows(mall, "50元优惠券"));
        mall.findViewById(R.id.item_integral_goods_text_btn).performClick();
        AppRun.idle();
        return mall;
    }

    @Test
    public void exchangeGoodsThenOpenCoupons() throws Exception {
        server.answer(ApiUrls.exchangeGoods, "{\"code\":\"0001\",\"data\":{\"retCode\":\"00\",\"objectsType\":\"11\"}}");
        openMall();
        // tv_confirm is the exchange confirmation, and the exchange request must carry the goods
        // id.
        Wallet.clickInDialog(R.id.tv_confirm);
        assertTrue(AppRun.awaitRequest(server, ApiUrls.exchangeGoods).body.contains("\"id\":3"));
        assertEquals("兑换成功", ((android.widget.TextView) Wallet.inDialog(R.id.txtTitle)).getText().toString());
        // With the answered objectsType, confirming the result dialog opens the coupon screen.
        Wallet.clickInDialog(R.id.txtConfirm);
        assertEquals(MyCouponActivity.class.getName(), Wallet.nextStarted());
    }

    @Test
    public void incompleteProfileMayNotExchange() throws Exception {
        // An empty user entity replaces the complete profile set by Wallet.start. The mall then
        // raises a different dialog, whose txtConfirm leads to profile editing.
        AppApplication.userData = new UserDataEntity();
        openMall();
        Wallet.clickInDialog(R.id.txtConfirm);
        assertEquals(UserInfoEditActivity.class.getName(), Wallet.nextStarted());
        // Settles first, so any exchange request would already be recorded before the check that
        // none was sent.
        AppRun.settle();
        assertTrue(server.requests(ApiUrls.exchangeGoods).isEmpty());
    }

    @Test
    public void signInOnceThenOpenMall() throws Exception {
        server.answer(ApiUrls.signInHistory, "{\"code\":\"0001\",\"data\":[]}");
        server.answer(ApiUrls.finishTask, "{\"code\":\"0001\",\"data\":{\"retCode\":\"00\",\"points\":5}}");
        SignActivity sign = AppRun.start(SignActivity.class);
        AppRun.awaitRequest(server, ApiUrls.signInHistory);
        sign.findViewById(R.id.sign_sign).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.finishTask).body.contains("\"eventKey\":\"signin\""));
        // The success text uses the points value from the finishTask answer.
        assertTrue(AppRun.shows(sign, "签到成功，获得5积分") && AppRun.shows(sign, "今日已签到"));
        // A second tap after signing in opens the mall instead of signing again, so finishTask is
        // requested only once.
        sign.findViewById(R.id.sign_sign).performClick();
        assertEquals(IntegralMallActivity.class.getName(), Wallet.nextStarted());
        assertEquals(1, server.requests(ApiUrls.finishTask).size());
    }
}
