/*
 * Tests withdrawing to a bank card, and setting or changing the withdrawal phone, under
 * Robolectric. Each test runs against a fresh stub backend with the logged-in user from
 * Wallet.start. setUp answers a balance of 100 with a fee of 2 and a signed contract; tests
 * override checkSign or add answers for the phone and withdrawal endpoints. A withdrawal goes
 * through local amount checks, the contract check, the phone lookup, the apply request, and an
 * SMS-code dialog whose confirm request leads to the detail screen. Most checks read the toast
 * that follows a click.
 */
package com.evlenor.bigplus.wallet;

import android.app.Activity;
import android.content.Intent;

import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.BankcardEntity;
import com.evlenor.bigplus.ui.activity.mine.ModifyWithdrawPhoneActivity;
import com.evlenor.bigplus.ui.activity.mine.WalletSetCloudPhoneActivity;
import com.evlenor.bigplus.ui.activity.mine.WithdrawActivity;
import com.evlenor.bigplus.ui.activity.mine.WithdrawDetailActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Withdraw to a bank card (amount checks, sign check, phone, SMS-code dialog, result); set/change the withdrawal phone. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Wallet.start();
        // These values drive the fee and balance limits in the amount checks.
        server.answer(ApiUrls.personalAccount, "{\"code\":\"0001\",\"data\":{\"balance\":100,\"fee\":2}}");
        server.answer(ApiUrls.checkSign, "{\"code\":\"0001\",\"data\":true}");
    }

    @After
    public void tearDown() {
        Wallet.stop(server);
    }

    /**
     * Starts the withdraw screen with a hand-built card in the bankcard_info extra. It waits for
     * the balance request so the balance and fee are loaded before any submit.
     */
    private WithdrawActivity open() {
        BankcardEntity card = new BankcardEntity();
        card.bankNo = "6222000011112222";
        card.bankName = "工商银行";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("bankcard_info", card);
        WithdrawActivity withdraw = AppRun.start(WithdrawActivity.class, intent);
        AppRun.awaitRequest(server, "/crm/mem/wallet/balanceAndFee");
        return withdraw;
    }

    /**
     * Types the amount, submits, and returns the toast text, or "" when no toast appeared.
     */
    private String submit(Activity withdraw, String amount) {
        Wallet.type(withdraw, R.id.et_sum, amount);
        withdraw.findViewById(R.id.btn_submit).performClick();
        return Wallet.toast();
    }

    @Test
    public void withdrawChecksAmountThenConfirmsWithSmsCode() throws Exception {
        server.answer(ApiUrls.getCloundMobileNum, "{\"code\":\"0001\",\"data\":{\"cloundMobile\":\"13800138000\"}}");
        server.answer(ApiUrls.withdrawalFunds, "{\"code\":\"0001\",\"data\":{\"serNO\":\"S-1\",\"pkId\":\"9\",\"amount\":\"50\",\"fee\":\"2\"}}");
        WithdrawActivity withdraw = open();
        assertTrue(AppRun.shows(withdraw, "¥100") && AppRun.shows(withdraw, "手续费2元") && AppRun.shows(withdraw, "工商银行"));
        assertEquals("请输入提现金额", submit(withdraw, ""));
        // An amount equal to the fee of 2 is rejected, so the amount must be strictly greater than
        // the fee; 100.5 is over the balance of 100.
        assertEquals("提现金额必须大于手续费", submit(withdraw, "2"));
        assertEquals("不能超过可提现金额", submit(withdraw, "100.5"));
        // Settles before the check, so a request sent by any rejected submit would already be
        // recorded.
        AppRun.settle();
        assertTrue(server.requests(ApiUrls.checkSign).isEmpty());

        submit(withdraw, "50");
        // A valid amount of 50 triggers the contract check, the phone lookup and the apply
        // request, which carries the amount and card number.
        AppRun.awaitRequest(server, ApiUrls.checkSign);
        AppRun.awaitRequest(server, ApiUrls.getCloundMobileNum);
        String apply = AppRun.awaitRequest(server, ApiUrls.withdrawalFunds).body;
        assertTrue(apply, apply.contains("\"amount\":\"50\"") && apply.contains("\"bankCardNo\":\"6222000011112222\""));
        ((android.widget.EditText) Wallet.inDialog(R.id.et_verify_code)).setText("123456");
        Wallet.clickInDialog(R.id.tv_confirm);
        // The confirm request reuses serNO S-1 from the apply answer as transOrderNO, together
        // with the typed code.
        String confirm = AppRun.awaitRequest(server, "/crm/mem/wallet/confirmWithdraw").body;
        assertTrue(confirm, confirm.contains("\"transOrderNO\":\"S-1\"") && confirm.contains("\"verificationCode\":\"123456\""));
        Activity result = AppRun.startNext();
        assertTrue(result instanceof WithdrawDetailActivity && AppRun.shows(result, "¥50"));
    }

    @Test
    public void withoutWithdrawPhoneTheUserSetsOne() throws Exception {
        // An empty withdrawal phone stops the flow before any apply request. It raises a dialog
        // that leads to the phone setup screen.
        server.answer(ApiUrls.getCloundMobileNum, "{\"code\":\"0001\",\"data\":{\"cloundMobile\":\"\"}}");
        WithdrawActivity withdraw = open();
        submit(withdraw, "50");
        AppRun.awaitRequest(server, ApiUrls.getCloundMobileNum);
        assertTrue(server.requests(ApiUrls.withdrawalFunds).isEmpty());
        Wallet.clickInDialog(R.id.txtConfirm);
        Activity set = AppRun.startNext();
        assertTrue(set instanceof WalletSetCloudPhoneActivity);

        // A seven-digit number is rejected before any SMS request; the eleven-digit number below
        // is sent.
        Wallet.type(set, R.id.auth_number_new_num, "1380013");
        set.findViewById(R.id.auth_send_code).performClick();
        assertEquals("请输入正确手机号！", Wallet.toast());
        Wallet.type(set, R.id.auth_number_new_num, "13900139000");
        set.findViewById(R.id.auth_send_code).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.sendCloundSms).body.contains("13900139000"));
        set.findViewById(R.id.userionfo_surebt).performClick();
        assertEquals("验证码不能为空", Wallet.toast());
        Wallet.type(set, R.id.auth_number_code, "654321");
        set.findViewById(R.id.userionfo_surebt).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.changeCloundMobile).body.contains("\"verificationCode\":\"654321\""));
        assertEquals("提现手机号设置成功", Wallet.toast());
        // After the success toast, the setup screen finishes itself.
        assertTrue(set.isFinishing());
    }

    @Test
    public void unsignedContractLeadsToSigningPage() throws Exception {
        // An unsigned contract raises a dialog instead of continuing, and confirming it fetches
        // the signing page address.
        server.answer(ApiUrls.checkSign, "{\"code\":\"0001\",\"data\":false}");
        server.answer(ApiUrls.getSignContractUrl, "{\"code\":\"0001\",\"data\":\"" + server.host() + "/sign.html\"}");
        submit(open(), "50");
        AppRun.awaitRequest(server, ApiUrls.checkSign);
        Wallet.clickInDialog(R.id.txtConfirm);
        AppRun.awaitRequest(server, ApiUrls.getSignContractUrl);
        Intent web = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The address from the answer is passed as extra_url to the started screen, and the phone
        // lookup never runs.
        assertEquals(server.host() + "/sign.html", web.getStringExtra("extra_url"));
        assertTrue(server.requests(ApiUrls.getCloundMobileNum).isEmpty());
    }

    @Test
    public void changeWithdrawPhoneChecksPhonesAndCode() throws Exception {
        ModifyWithdrawPhoneActivity modify = AppRun.start(ModifyWithdrawPhoneActivity.class);
        // Three digits fail the old-phone check before the code is looked at.
        Wallet.type(modify, R.id.mEtOldPhone, "123");
        Wallet.type(modify, R.id.mEtNewPhone, "13900139000");
        Wallet.type(modify, R.id.mEtVerifyCode, "12");
        modify.findViewById(R.id.mTvSure).performClick();
        assertEquals("请输入正确的旧手机号！", Wallet.toast());
        // Lets more than a second of real time pass before the next click on the sure button; the
        // same wait comes before the last click.
        Thread.sleep(1100);
        Wallet.type(modify, R.id.mEtOldPhone, "13800138000");
        modify.findViewById(R.id.mTvSure).performClick();
        // With a valid old phone, the two-digit code is rejected with the app's verify-code error
        // string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.txt_verify_code_error), Wallet.toast());
        modify.findViewById(R.id.mTvFetchCode).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.sendCloundSms).body.contains("13900139000"));
        Thread.sleep(1100);
        Wallet.type(modify, R.id.mEtVerifyCode, "123456");
        modify.findViewById(R.id.mTvSure).performClick();
        String body = AppRun.awaitRequest(server, ApiUrls.changeCloundMobile).body;
        assertTrue(body, body.contains("\"oldMobileNum\":\"13800138000\""));
        assertEquals("提现手机号修改成功", Wallet.toast());
    }
}
