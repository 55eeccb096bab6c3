/*
 * Tests the commission screens: the balance page, the withdrawal form with its input checks, the
 * success and failure pages that follow a submit, and the records list. setUp starts the stub
 * server and logs in, and tearDown stops the server. Each test stubs the balance first, because
 * both the balance page and the withdrawal form request it on start. Request bodies are then
 * checked for the member id 42 and the amount entered.
 */
package com.evlenor.bigplus.life;

import android.app.Activity;
import android.widget.EditText;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.agent.CommissionFailActivity;
import com.evlenor.bigplus.ui.activity.agent.CommissionSuccessActivity;
import com.evlenor.bigplus.ui.activity.agent.ExtractCommissionActivity;
import com.evlenor.bigplus.ui.activity.agent.MyCommissionActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My commission, withdrawing an amount with the amount checks, a refused withdrawal, the details list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CommissionTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = LifeRun.start();
        // The login supplies the member id 42 and the phone number that later request bodies are
        // checked for.
        LifeRun.login(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutBalanceTheWithdrawalDoesNotOpen() throws Exception {
        // Empty data means no balance: the page shows "¥ 0" and refuses to open the withdrawal.
        server.answer(ApiUrls.myCommissionAmount, "{\"code\":\"0001\",\"data\":{}}");
        MyCommissionActivity mine = AppRun.start(MyCommissionActivity.class);
        AppRun.awaitRequest(server, ApiUrls.myCommissionAmount);
        assertTrue(AppRun.shows(mine, "¥ 0"));
        mine.findViewById(R.id.tv_extract).performClick();
        assertEquals("您的佣金不足~快快去推荐吧", LifeRun.toast());
        // An empty name from nextStarted means no activity was launched.
        assertEquals("", LifeRun.nextStarted());
    }

    @Test
    public void amountIsCheckedThenWithdrawn() throws Exception {
        server.answer(ApiUrls.myCommissionAmount, "{\"code\":\"0001\",\"data\":{\"balance\":100.5}}");
        MyCommissionActivity mine = AppRun.start(MyCommissionActivity.class);
        AppRun.awaitRequest(server, ApiUrls.myCommissionAmount);
        assertTrue(AppRun.shows(mine, "¥100.5"));
        mine.findViewById(R.id.tv_extract).performClick();
        Activity extract = AppRun.startNext();
        assertTrue(extract instanceof ExtractCommissionActivity);
        AppRun.waitFor(() -> AppRun.shows(extract, "¥100.5"));

        EditText amount = extract.findViewById(R.id.et_get_amount);
        // Each pair is an input and the toast it must produce. "200" exceeds the balance of 100.5,
        // and "0" and "12." fail the format and minimum rules.
        String[][] checks = {{"", "请输入转出金额"}, {"12.", "小数点不能在最后一位"}, {"0", "转出金额必须大于0！"}, {"200", "不能超过可转出金额"}};
        for (String[] check : checks) {
            amount.setText(check[0]);
            extract.findViewById(R.id.tv_submit).performClick();
            // idle runs the posted work so the toast exists before it is read.
            AppRun.idle();
            assertEquals(check[1], LifeRun.toast());
        }
        // None of the rejected inputs may reach the server.
        assertTrue(server.requests(ApiUrls.extractCommission).isEmpty());

        // 50.25 passes every check against the 100.5 balance.
        amount.setText("50.25");
        extract.findViewById(R.id.tv_submit).performClick();
        String body = AppRun.awaitRequest(server, ApiUrls.extractCommission).body;
        assertTrue(body, body.contains("50.25") && body.contains("13800138000"));
        // A successful submit finishes the form. The record answer is registered before the
        // success screen is started, so that screen's request finds it.
        AppRun.waitFor(extract::isFinishing);
        server.answer(ApiUrls.commissionApplyRecord, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"amount\":\"50.25\",\"taxAmount\":\"2.5\",\"realAmount\":\"47.75\"}]}");
        Activity success = AppRun.startNext();
        assertTrue(success instanceof CommissionSuccessActivity);
        assertTrue(AppRun.awaitRequest(server, ApiUrls.commissionApplyRecord).body.contains("\"memberId\":\"42\""));
        AppRun.waitFor(() -> AppRun.shows(success, "¥47.75"));
        // The screen shows the requested 50.25, the tax as -2.5 and the received 47.75, which is
        // 50.25 − 2.5.
        assertTrue(AppRun.shows(success, "¥50.25") && AppRun.shows(success, "-¥2.5"));
        success.findViewById(R.id.tv_show_wallte).performClick();
        AppRun.idle();
        assertEquals(com.evlenor.bigplus.ui.activity.agent.CommissionDetailActivity.class.getName(), LifeRun.nextStarted());
    }

    @Test
    public void refusedWithdrawalShowsTheReason() throws Exception {
        server.answer(ApiUrls.myCommissionAmount, "{\"code\":\"0001\",\"data\":{\"balance\":100}}");
        // Success answers use code "0001"; this "0000" answer carries a message that should appear
        // on the failure screen.
        server.answer(ApiUrls.extractCommission, "{\"code\":\"0000\",\"message\":\"本月提现次数已用完\"}");
        ExtractCommissionActivity extract = AppRun.start(ExtractCommissionActivity.class);
        AppRun.waitFor(() -> AppRun.shows(extract, "¥100"));
        extract.findViewById(R.id.lib_title_right).performClick();
        AppRun.idle();
        // The title button opens a web page whose extra_url ends with the withdrawal rule path.
        assertTrue(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("extra_url").endsWith(ApiUrls.brokerTakeRule));
        EditText amount = extract.findViewById(R.id.et_get_amount);
        // rl_total toggles: the first tap fills the whole balance "100" and locks the field, and
        // the second clears and unlocks it.
        extract.findViewById(R.id.rl_total).performClick();
        AppRun.idle();
        assertTrue(amount.getText() + " " + amount.isEnabled(), "100".contentEquals(amount.getText()) && !amount.isEnabled());
        extract.findViewById(R.id.rl_total).performClick();
        AppRun.idle();
        assertTrue(amount.getText().length() == 0 && amount.isEnabled());
        amount.setText("30");
        extract.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.extractCommission).body.contains("\"amount\":\"30\""));
        AppRun.waitFor(extract::isFinishing);
        Activity fail = AppRun.startNext();
        assertTrue(fail instanceof CommissionFailActivity);
        assertTrue(AppRun.shows(fail, "本月提现次数已用完"));
        // "extract" on the failure page closes it and starts the withdrawal form again.
        fail.findViewById(R.id.extract).performClick();
        AppRun.idle();
        assertTrue(fail.isFinishing());
        assertEquals(ExtractCommissionActivity.class.getName(), LifeRun.nextStarted());
        // Pending work is drained before the next click so nextStarted reports only the agent
        // center.
        AppRun.idle();
        fail.findViewById(R.id.agent_center).performClick();
        AppRun.idle();
        assertEquals(com.evlenor.bigplus.ui.activity.agent.AgentCenterActivity.class.getName(), LifeRun.nextStarted());
    }

    @Test
    public void detailsListTheRecords() throws Exception {
        // This record is expected as "-¥50.25" in the list.
        server.answer(ApiUrls.commissionGetPage, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":1,\"amount\":\"50.25\",\"taxAmount\":\"0\",\"realAmount\":\"50.25\",\"commissionType\":\"4\"}]}");
        server.answer(ApiUrls.myCommissionAmount, "{\"code\":\"0001\",\"data\":{}}");
        MyCommissionActivity mine = AppRun.start(MyCommissionActivity.class);
        mine.findViewById(R.id.tv_title_right).performClick();
        Activity details = AppRun.startNext();
        String body = AppRun.awaitRequest(server, ApiUrls.commissionGetPage).body;
        // The records list asks for page 1 for member 42.
        assertTrue(body, body.contains("\"memberId\":\"42\"") && body.contains("\"page\":1"));
        AppRun.waitFor(() -> AppRun.shows(details, "-¥50.25"));
    }
}
