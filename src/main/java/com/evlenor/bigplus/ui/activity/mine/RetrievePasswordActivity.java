/*
 * Lets a user reset a password by phone number: the screen asks LoginPresenter for an SMS code,
 * then sends phone, code and new password to the same presenter, which reports back through the
 * MineStatusView callbacks at the end. A number can be prefilled through start(). A 60-second
 * CountDownTimer locks the code button after each request, and that timer field is shared by
 * startCountDown, cancelCountDown and onDestroy. The password field's masking flips on each
 * togglePasswordVisibility call, driven by passwordHidden.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.presenter.mine.LoginPresenter;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.view.mine.MineStatusView;
import com.evlenor.bigpluslib.utils.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;

public class RetrievePasswordActivity extends BaseActivity implements MineStatusView {
    @BindView(R.id.et_phone_number)
    EditText mNumberView;       //手机号码
    @BindView(R.id.et_verification_code)
    EditText mVerificationView; //验证码
    @BindView(R.id.et_new_password)
    EditText mNewPsdView;       //新密码
    @BindView(R.id.btn_code)
    TextView mVerificationCodeView;
    @BindView(R.id.iv_has_pwd)
    ImageView mPsdVisibleView;
    @BindView(R.id.btn_confirm)
    Button mConfirmView;

    private LoginPresenter presenter;
    /**
     * Holds the argument for the next togglePasswordVisibility call and is always the opposite of
     * the current visibility. Starting at true makes the first call, in initData, show the
     * password as plain text.
     */
    private boolean passwordHidden = true;
    /**
     * Replaced on every startCountDown, so only the latest timer can be cancelled.
     */
    private CountDownTimer countDownTimer;

    /**
     * The "phone_number" extra written here is read back in initData to prefill the number field.
     */
    public static void start(Activity activity, String mobile) {
        Intent intent = new Intent(activity, RetrievePasswordActivity.class);
        intent.putExtra("phone_number", mobile);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // With passwordHidden still true, this shows the password unmasked and sets the flag to
        // false, so the first icon tap masks it.
        togglePasswordVisibility(passwordHidden);
        Intent intent = getIntent();
        String mobile = intent.getStringExtra("phone_number");
        // A null or empty extra leaves the field blank. Otherwise the cursor is placed after the
        // last digit.
        if (!TextUtils.isEmpty(mobile)) {
            mNumberView.setText(mobile);
            mNumberView.setSelection(mNumberView.getText().toString().length());
        }
    }

    @Override
    protected int getLayoutId() {
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_retrievepassword;
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.btn_code, R.id.iv_has_pwd, R.id.btn_confirm})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code://验证码
                requestVerificationCode();
                break;
            case R.id.iv_has_pwd://显示隐藏密码
                togglePasswordVisibility(passwordHidden);
                break;
            case R.id.btn_confirm://确认重置密码
                submitReset();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer no longer touches this activity's views after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void initViews() {
        presenter = new LoginPresenter(this);
    }

    /**
     * Emptiness is checked before format so each case gets its own toast, and only a well-formed
     * number sends a request. The countdown starts at once without waiting for the presenter's
     * result, so the button stays locked even if sending later fails.
     */
    private void requestVerificationCode() {
        String mobile = mNumberView.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(R.string.phone_no_empty);
        } else if (!PhoneUtils.isPhoneNumber(mobile)) {
            ToastUtils.showShort(R.string.phone_no_error);
        } else {
            presenter.sendSmsCode(mobile, TAG);
            startCountDown();
        }
    }

    /**
     * isVisible picks plain or masked text and the matching icon. Storing its negation makes
     * repeated calls that pass the stored flag alternate between the two states. The cursor is put
     * back at the end of the text after the swap.
     */
    private void togglePasswordVisibility(boolean isVisible) {
        passwordHidden = !isVisible;
        mNewPsdView.setTransformationMethod(isVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mNewPsdView.setSelection(mNewPsdView.getText().toString().length());
        mPsdVisibleView.setImageResource(isVisible ? R.drawable.ic_pwd_visible : R.drawable.ic_pwd_invisible);
    }

    /**
     * Validates in this order: non-empty phone, valid phone format, a code of exactly 6
     * characters, then a trimmed password of 8 to 12 characters. For example, a 7-character
     * password shows password_error even with a correct code. The reset is sent only when every
     * check passes.
     */
    private void submitReset() {
        String phoneNumber = mNumberView.getText().toString().trim();
        String password = mNewPsdView.getText().toString().trim();
        String code = mVerificationView.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort(R.string.phone_no_empty);
        } else if (!PhoneUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShort(R.string.phone_no_error);
        } else if (TextUtils.isEmpty(code) || code.length() != 6) {
            ToastUtils.showShort(R.string.verification_code_error);
        } else if (TextUtils.isEmpty(password) || password.length() < 8 || password.length() > 12) {
            ToastUtils.showShort(R.string.password_error);
        } else {
            hideLoading();
            presenter.findPassword(TAG, phoneNumber, code, password);
        }
    }

    private void startCountDown() {
        mVerificationCodeView.setEnabled(false);
        mVerificationCodeView.setTextColor(getResources().getColor(R.color.c292929));
        // Runs for 60 s with 1 s ticks while the button stays disabled and recoloured.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, with integer division dropping the fraction, e.g.
                // 45900 ms becomes "45 s".
                mVerificationCodeView.setText(String.valueOf(millisUntilFinished / 1000 + " s"));
            }

            @Override
            public void onFinish() {
                // When the time runs out, the button is re-enabled and gets its original colour
                // and label back.
                cancelCountDown();
                mVerificationCodeView.setEnabled(true);
                mVerificationCodeView.setTextColor(getResources().getColor(R.color.c888888));
                mVerificationCodeView.setText(R.string.get_verification_code);
            }
        }.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * On this screen the view interface's loading hook shows a toast instead of a progress
     * indicator.
     */
    @Override
    public void showLoading() {
        ToastUtils.showShort(R.string.click_send_verification_code);
    }

    @Override
    public void onResetPasswordSuccess() {
        showEmpty();
        ToastUtils.showShort(R.string.reset_success);
        finish();
    }

    @Override
    public void onLoginStepFail(String code, String message) {
        showEmpty();
        handleApiError(code, message);
    }

    @Override
    public void onSmsCodeFail(String message) {
        ToastUtils.showShort(R.string.wait_for_verification_code);
    }

}
