/*
 * Changes the logged-in user's mobile number after SMS verification. The send button checks the
 * new number and requests a code, and a 60-second countdown starts on that button once the request
 * succeeds. The confirm button checks the number and the code and posts them with the user's id
 * and current mobile. On success it saves the new number in the in-memory user data and in
 * SpUtils, sets RESULT_OK and finishes. Both requests call showLoading() first and showEmpty() on
 * either outcome.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.SmsCodeTimer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AuthNumberActivity extends BaseActivity {
    @BindView(R.id.authNumberNewNum)
    EditText authNumberNewNum;
    @BindView(R.id.authNumberCode)
    EditText authNumberCode;
    @BindView(R.id.userionfoSurebt)
    Button userionfoSurebt;
    @BindView(R.id.authSendCode)
    Button authSendCode;
    /**
     * Created in initData() with a 60,000 ms total and a 1,000 ms tick on authSendCode; it is
     * started only after a code has been sent.
     */
    private SmsCodeTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.bgy_auth_number_activity;

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        countDownTimer = new SmsCodeTimer(60 * 1000, 1000, authSendCode);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.authSendCode, R.id.userionfoSurebt})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.authSendCode:
                String phonenumber = authNumberNewNum.getText().toString().trim();
                sendAuthCode(phonenumber);
                break;
            case R.id.userionfoSurebt:
                submitNewNumber();
                break;
        }
    }

    private void submitNewNumber() {
        final String sureNumber = authNumberNewNum.getText().toString().trim();
        String code = authNumberCode.getText().toString().trim();

        // Only the length is checked: a trimmed number of exactly 11 characters passes, while 10
        // or 12 characters are rejected.
        if (StringUtils2.isEmpty(sureNumber) || sureNumber.length() != 11) {
            showToast("请输入正确手机号！");
            return;
        }

        if (StringUtils2.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }

        // The server receives the customer id and the current mobile from AppApplication.userData,
        // together with the new number and the code.
        Map<String, String> params = new HashMap<>();
        params.put("id", AppApplication.userData.getCustomerId());
        params.put("mobileNum", AppApplication.userData.getMobile());
        params.put("newMobileNum", sureNumber);
        params.put("code", code);
        showLoading();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.updateMobile, this, params, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onResponseError(String responseCode, String errorMsg) {
                super.onResponseError(responseCode, errorMsg);
                showEmpty();
                // The loading view is cleared first, then the code and message go to
                // handleApiError.
                handleApiError(responseCode, errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<Void> voidBaseResponse, Call call, Response response) {
                showEmpty();
                // The in-memory user data is updated first and then saved under loginUserDataKey,
                // and the number is also stored as "login_phone"; sureNumber is final so this
                // callback can read it.
                AppApplication.userData.setMobile(sureNumber);
                SpUtils.putObject(SpUtils.loginUserDataKey, AppApplication.userData);
                SpUtils.putString("login_phone", sureNumber);
                showToast("手机号码修改成功");
                // Reports RESULT_OK to the caller before the screen closes.
                AuthNumberActivity.this.setResult(Activity.RESULT_OK);
                finish();
            }

        });
    }

    public void sendAuthCode(String mobile) {
        // The same 11-character check as submitNewNumber(); for any other length no code is
        // requested.
        if (StringUtils2.isEmpty(mobile) || mobile.length() != 11) {
            showToast("请输入正确手机号！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        showLoading();
        HttpClient.request(ApiUrls.getHost() + ApiUrls.sendCode, this, params, new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onResponseError(String responseCode, String errorMsg) {
                super.onResponseError(responseCode, errorMsg);
                showEmpty();
                showToast("发送验证码失败，请稍后重试！");
            }

            @Override
            public void onSuccess(BaseResponse<Void> voidBaseResponse, Call call, Response response) {
                showToast("发送验证码成功，请注意查看手机短信！");
                showEmpty();
                // The countdown starts only after a successful send, so a failed send does not
                // start it.
                countDownTimer.start();
            }

        });
    }
}
