/*
 * Lets the user set a new phone number by requesting an SMS code and then submitting the number
 * with that code. On success it reports RESULT_OK to the caller and closes the screen.
 * onViewClicked reads the trimmed number and routes to sendVerificationCode or submitNewPhone.
 * Both reject anything that is not exactly eleven characters before posting through HttpClient.
 * setListeners keeps the confirm button enabled only while both fields are non-empty. initData
 * builds the countdown that a successful send starts, so initData must have run before any send
 * succeeds.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.SmsCodeTimer;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class WalletSetCloudPhoneActivity extends BaseActivity {
    @BindView(R.id.auth_number_new_num)
    EditText authNumberNewNum;
    @BindView(R.id.auth_number_code)
    EditText authNumberCode;
    @BindView(R.id.userionfo_surebt)
    TextView userionfoSurebt;
    @BindView(R.id.auth_send_code)
    Button authSendCode;
    // 验证码倒计时
    private SmsCodeTimer countDownTimer;

    /**
     * Validates locally before any request. Each check returns after a toast, so nothing is posted
     * for a wrong-length number or an empty code.
     */
    private void submitNewPhone() {
        // 修改手机号
        String newPhone = authNumberNewNum.getText().toString().trim();
        String verifyCode = authNumberCode.getText().toString().trim();
        // 验证手机号
        if (StringUtils2.isEmpty(newPhone) || newPhone.length() != 11) {
            showToast("请输入正确手机号！");
            return;
        }
        // 验证码
        if (StringUtils2.isEmpty(verifyCode)) {
            showToast("验证码不能为空");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("newMobileNum", newPhone);
        param.put("verificationCode", verifyCode);
        HttpClient.post(ApiUrls.getHost() + ApiUrls.changeCloundMobile, this, param, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // Server-side failures, for example a wrong code, are passed with their code and
                // message to handleApiError; the screen stays open.
                handleApiError(code, msg);
            }


            @Override
            public void onSuccess(BaseResponse<Void> response, Call call, Response response2) {
                showToast("提现手机号设置成功");
                // The caller sees RESULT_OK only on this path, because every failure path leaves
                // the activity running.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Receives each value from the text-change stream in setListeners. The throws clause lets it
     * serve as that subscription's consumer.
     */
    private void setSubmitEnabled(Boolean enabled) throws Exception {
        userionfoSurebt.setEnabled(enabled);
    }

    @Override
    protected void initData() {
        // 60000 ms in 1000 ms steps gives sixty ticks. The timer is tied to authSendCode and
        // starts only after a successful send.
        countDownTimer = new SmsCodeTimer(60000L, 1000L, authSendCode);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void setListeners() {
        super.setListeners();
        // combineLatest waits until both fields have emitted and then re-evaluates on every change
        // to either one. Because textChanges emits the current text on subscribe, the button state
        // is set at once. Example: the number "12345" with an empty code gives false, which
        // disables the button. Typing any code then enables it, but submitNewPhone still rejects
        // the five-character number.
        io.reactivex.Observable
                .combineLatest(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(authNumberNewNum), com.jakewharton.rxbinding2.widget.RxTextView.textChanges(authNumberCode), (charSequence, charSequence2) -> ObjectUtils.isNotEmpty(charSequence) && ObjectUtils.isNotEmpty(charSequence2))
                .subscribe(this::setSubmitEnabled);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_walletset_cloundphone;
    }

    /**
     * 发送短信验证码
     */
    public void sendVerificationCode(String newPhone) {
        // 验证新手机号
        if (StringUtils2.isEmpty(newPhone) || newPhone.length() != 11) {
            showToast("请输入正确手机号！");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("newMobileNum", newPhone);// 新手机号
        hideLoading();
        HttpClient.post(ApiUrls.getHost() + ApiUrls.sendCloundSms, this, param, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                showEmpty();
                showToast("发送验证码失败，请稍后重试！");
            }

            @Override
            public void onSuccess(BaseResponse<Void> response, Call call, Response response2) {
                showToast("发送验证码成功，请注意查看手机短信！");
                showEmpty();

                // The countdown starts only after the server accepted the send, so a failed send
                // leaves authSendCode as it was.
                countDownTimer.start();
            }

        });
    }

    @OnClick({R.id.auth_send_code, R.id.userionfo_surebt})
    public void onViewClicked(View view) {
        // Read once for the send branch; submitNewPhone reads the field again itself.
        String newPhone = authNumberNewNum.getText().toString().trim();
        switch (view.getId()) {
            case R.id.auth_send_code:
                sendVerificationCode(newPhone);
                break;
            case R.id.userionfo_surebt:
                submitNewPhone();
                break;
        }
    }
}
