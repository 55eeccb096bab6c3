/*
 * Runs the login screen. A phone number plus either an SMS code or a password is checked on the
 * device and passed to the presenter, which reports back through the LoginView callbacks. The QQ,
 * WeChat and Weibo buttons instead start an RxJava chain: it authorizes with the platform, trades
 * the platform id for a token, stores that token, checks the user and fetches the profile.
 * Presenter success, the third-party chain, and RegisterEvent or BindMobileEvent from RxBus all
 * end in onLoginFinished, which closes the screen, posts login events and may run a deferred
 * action. The methods share the mode flag isPasswordLogin, the analytics field loginType, the
 * authorized platform and the countdown timer.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.api.UserApi;
import com.evlenor.bigplus.event.user.BindMobileEvent;
import com.evlenor.bigplus.event.RegisterEvent;
import com.evlenor.bigplus.event.login.LoginEvent;
import com.evlenor.bigplus.event2.AppEvents;
import com.evlenor.bigplus.event2.EventFlag;
import com.evlenor.bigplus.entity.mine.ThirdUserInfo;
import com.evlenor.bigplus.entity.mine.TokenDataEntity;
import com.evlenor.bigplus.entity.mine.UserDataEntity;
import com.evlenor.bigplus.presenter.mine.LoginPresenter;
import com.evlenor.bigplus.presenter.others.FinishTaskPresenter;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.HomePlusException;
import com.evlenor.bigplus.utils.LogicCodeBlock;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.utils.ShareHelper;
import com.evlenor.bigplus.view.mine.LoginView;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.json.JsonUtils;
import com.evlenor.bigpluslib.utils.PhoneUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.utils.StatusBarUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements LoginView so that the presenter created in initViews can report SMS, login-step and
 * success results back to this activity.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Built in initViews with this activity as its view. requestVerificationCode and login use it
     * for the SMS and login requests.
     */
    private LoginPresenter loginPresenter;
    /**
     * Both bus subscriptions are opened in initEvents and disposed in onDestroy, so onDestroy
     * expects initEvents to have run first.
     */
    private Disposable registerSubscription;
    private Disposable bindEventSubscription;

    @BindView(R.id.iv_back)
    ImageView mBackView;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.txt_mobile)
    EditText mInputNumberView;
    @BindView(R.id.et_code)
    EditText mInputCodeView;
    @BindView(R.id.txt_password)
    EditText mInputPsdView;
    @BindView(R.id.auth_accept)
    CheckBox authAccept;
    @BindView(R.id.tv_private)
    TextView mTvPrivate;
    @BindView(R.id.btn_login)
    TextView mLoginView;
    @BindView(R.id.tv_verification_login)
    TextView mVeriLoginView;
    @BindView(R.id.line_verification_view)
    View mVerificationBtView;
    @BindView(R.id.tv_login_account)
    TextView mAccountLoginView;
    @BindView(R.id.line_account_view)
    View mAccountBtView;
    @BindView(R.id.tv_account_password_tip)
    TextView mPasswordView;
    @BindView(R.id.tv_verification_code)
    TextView mVerificationCodeView;

    /**
     * 是否有返回值
     */
    private boolean startForResult = false;
    /**
     * True in password mode and false in SMS-code mode. Only switchLoginMode writes it; login and
     * the login-button tracking read it.
     */
    private boolean isPasswordLogin = false;
    /**
     * The three origin flags come from the intent. They are forwarded to RegisterActivity, and
     * they choose the register event key that onLoginFinished posts for new users.
     */
    private boolean fromDraw = false;
    private boolean fromAssistance = false;
    private boolean fromJoin = false;
    /**
     * Deferred action code from the intent, where -1 means none. onLoginFinished dispatches it
     * through LogicCodeBlock after a 500 ms delay.
     */
    private int logicCode = -1;
    /**
     * Saved by buildThirdPartyLogin so that onLoginError can read the platform id, user name and
     * icon when the account has to be bound.
     */
    private Platform thirdPartyPlatform;
    /**
     * Set by checkIsNewUser from the authentication check; onLoginResponse turns it into the
     * authentication flag and the check-in flag.
     */
    private boolean isNewUser;
    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it. Each
     * showUnregisteredDialog call replaces it.
     */
    private CommonDialog unregisteredDialog;
    /**
     * Cancelled when it finishes and again in onDestroy; the null check in cancelCountDown covers
     * screens where no code was ever requested.
     */
    private CountDownTimer countDownTimer;
    /**
     * Analytics login type, either the password, code or one quick-login constant. onLoginResponse
     * reports it through this.loginType. It differs from the platform key string such as wxApp
     * that is passed to loginWithThirdParty.
     */
    private String loginType;

    /**
     * On Lollipop and later, the layout extends under a transparent status bar. On KitKat, a
     * translucent-status flag is used instead, and older versions are left as they are.
     * onViewCreated then moves the top views down by the status-bar height.
     */
    public void setStatusBarTransparent() {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            this
                    .getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (version >= Build.VERSION_CODES.KITKAT) {
            // Writing the attributes back with setAttributes is what applies the changed flag to
            // the window.
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            this.getWindow().setAttributes(attributes);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onSmsCodeFail(String message) {
        // The server message is ignored and a fixed string resource is shown.
        ToastUtils.showShort(R.string.login_verification_code_fail);
    }

    @Override
    public void onLoginStepFail(String code, String msg) {
        // The loading state is cleared first. Then msg is read as a JSON error body, and error
        // code 0008 opens the register prompt with the server's text. Any other code, or any
        // exception while parsing or reading the fields, falls back to handleApiError with the raw
        // code and msg.
        showEmpty();
        try {
            Message message = JsonUtils.fromJson(msg, Message.class);
            // 0008: 手机号未注册
            if (message.errCode.equals("0008")) {
                showUnregisteredDialog(message.errMsg);
            } else {
                handleApiError(code, msg);
            }
        } catch (Exception e) {
            handleApiError(code, msg);
        }
    }

    @Override
    protected void initData() {
        // Reads the entry extras, masks the password input, restores the last saved phone number,
        // starts in SMS-code mode and builds the consent line with two clickable links.
        Intent intent = getIntent();
        startForResult = intent.getBooleanExtra("extra_start_login_forresult", false);
        logicCode = intent.getIntExtra("extra_logic_code", -1);
        fromDraw = intent.getBooleanExtra("extra_from_draw", false);
        fromAssistance = intent.getBooleanExtra("extra_from_assistance", false);
        fromJoin = intent.getBooleanExtra("extra_from_join", false);
        mInputPsdView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The login button is enabled only while the phone field holds text. This is just a
        // non-empty check; the real phone validation happens in login.
        mInputNumberView.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                boolean isEmpty = TextUtils.isEmpty(charSequence);
                mLoginView.setEnabled(!isEmpty);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Set after the watcher is attached, so the watcher runs and the button's enabled state
        // matches the restored number.
        String lastLoginNumber = SpUtils.getString("login_phone", "");
        mInputNumberView.setText(lastLoginNumber);
        // Besides selecting code mode, this call also records a mode-switch click event.
        switchLoginMode(true);
        // Color drawn behind a link while it is being pressed.
        mTvPrivate.setHighlightColor(ContextCompat.getColor(this, R.color.span_highlight));
        // SpanUtils joins the styled pieces in order, and create writes the result into
        // mTvPrivate. Each link opens WebViewActivity on its page with the extra title hidden.
        SpanUtils.with(mTvPrivate)
                .append("我已阅读并同意").setForegroundColor(ContextCompat.getColor(this, R.color.text_light_grey))
                .append("《示例隐私保护服务政策》").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("extra_url", "https://my.rental-app.example/privacy");
                intent.putExtra("show_extra_title", false);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState gives the link the accent color and removes the
                // default underline.
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.brand_accent));
                ds.setUnderlineText(false);
            }
        }).append("和").setForegroundColor(ContextCompat.getColor(context, R.color.text_light_grey))
                .append("《示例用户服务协议》").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("extra_url", "https://my.rental-app.example/agreement");
                intent.putExtra("show_extra_title", false);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.brand_accent));
                ds.setUnderlineText(false);
            }
        }).create();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initEvents() {
        // Base setup runs first, and then the two RxBus listeners are attached. Their Disposables
        // are kept for onDestroy.
        super.initEvents();
        // A RegisterEvent finishes login only when its registration succeeded. A BindMobileEvent
        // always does.
        registerSubscription = RxBus.getInstance().toObservable(RegisterEvent.class)
                .subscribe(event -> onRegisterEvent(event));
        bindEventSubscription = RxBus.getInstance().toObservable(BindMobileEvent.class)
                .subscribe(bindEvent -> onBindEvent(bindEvent));
    }

    @Override
    protected void initViews() {
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    public void showLoading() {
        // When the presenter signals loading, the login_verification_code_suc toast is shown.
        ToastUtils.showShort(R.string.login_verification_code_suc);
    }

    @Override
    protected void onViewCreated(View contentView) {
        // The layout now draws under the status bar, so both top-anchored views get its height
        // added to their top margin. For example, a 16px margin with a 72px bar becomes 88px. The
        // casts require both views to sit in a RelativeLayout.
        setStatusBarTransparent();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams backViewLayoutParams = (RelativeLayout.LayoutParams) mBackView.getLayoutParams();
        backViewLayoutParams.topMargin += statusBarHeight;
        mBackView.setLayoutParams(backViewLayoutParams);
        RelativeLayout.LayoutParams registerLayoutParams = (RelativeLayout.LayoutParams) mTvRegister.getLayoutParams();
        registerLayoutParams.topMargin += statusBarHeight;
        mTvRegister.setLayoutParams(registerLayoutParams);
    }

    @Override
    public void onLoginSuccess() {
        // Reads AppApplication.userData, so that must already hold the signed-in user when the
        // presenter calls this. The method records the Umeng sign-in and a login_user_data event
        // with alias, id and mobile, then finishes.
        MobclickAgent.onProfileSignIn(AppApplication.userData.getId());
        Map<String, Object> map = new HashMap<>();
        map.put("user_name", AppApplication.userData.getAlias());
        map.put("user_id", AppApplication.userData.getId());
        map.put("mobile", AppApplication.userData.getMobile());
        MobclickAgent.onEventObject(this, "login_user_data", map);
        showEmpty();
        ToastUtils.showShort(R.string.login_suc);
        onLoginFinished();
    }

    @OnClick({R.id.iv_back,
            R.id.tv_verification_code,
            R.id.btn_login,
            R.id.tv_verification_login,
            R.id.tv_login_account,
            R.id.tv_account_password_tip,
            R.id.tv_register,
            R.id.btn_third_qq,
            R.id.btn_third_wechat,
            R.id.btn_third_weibo})
    protected void onClick(View v) {
        // A single ButterKnife handler covers every bound button. The three quick-login cases
        // check the consent box themselves, and login checks it for the phone paths. The register
        // button and the SMS-code request do not require consent.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_verification_code:
                requestVerificationCode();
                break;
            case R.id.btn_login:
                // The mode label is taken before login runs its checks, so the click is tracked
                // even when validation then fails.
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.LOGIN_PAGE.getPageName(),
                        "登录按钮", isPasswordLogin ? "帐号登录" : "验证码登录");
                login();
                break;
            case R.id.tv_verification_login:
                switchLoginMode(true);
                break;
            case R.id.tv_login_account:
                switchLoginMode(false);
                break;
            case R.id.tv_account_password_tip:
                forgetPassword();
                break;
            case R.id.tv_register:
                SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.LOGIN_PAGE.getPageName(),
                        "立即注册", "立即注册");
                // The origin flags are forwarded unchanged to the register screen.
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("extra_from_draw", fromDraw);
                intent.putExtra("extra_from_assistance", fromAssistance);
                intent.putExtra("extra_from_join", fromJoin);
                startActivity(intent);
                break;
            case R.id.btn_third_qq:
                if (!authAccept.isChecked()) {
                    ToastUtils.showShort(R.string.login_accept);
                    return;
                }
                // The analytics type goes into the field before the chain starts, and
                // onLoginResponse later reports it. The second argument to loginWithThirdParty is
                // the key sent to loginByThirdId, which is a different value.
                loginType = SensorDataHelper.SensorPropertyConstants.QUICK_LOGIN_QQ.getConstant();
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.LOGIN_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.QUICK_LOGIN_MODULE.getModuleName(),
                        "QQ登录");
                loginWithThirdParty(QQ.NAME, "qqApp");
                break;
            case R.id.btn_third_wechat:
                if (!authAccept.isChecked()) {
                    ToastUtils.showShort(R.string.login_accept);
                    return;
                }
                loginType = SensorDataHelper.SensorPropertyConstants.QUICK_LOGIN_WECHAT.getConstant();
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.LOGIN_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.QUICK_LOGIN_MODULE.getModuleName(),
                        "微信登录");
                loginWithThirdParty(Wechat.NAME, "wxApp");
                break;
            case R.id.btn_third_weibo:
                if (!authAccept.isChecked()) {
                    ToastUtils.showShort(R.string.login_accept);
                    return;
                }
                loginType = SensorDataHelper.SensorPropertyConstants.QUICK_LOGIN_WEIBO.getConstant();
                SensorDataHelper.INSTANCE.trackAppClick(
                        SensorDataHelper.SensorPropertyPage.LOGIN_PAGE.getPageName(),
                        SensorDataHelper.SensorPropertyModule.QUICK_LOGIN_MODULE.getModuleName(),
                        "微博登录");
                loginWithThirdParty(SinaWeibo.NAME, "weiboApp");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing both subscriptions stops a late RegisterEvent or BindMobileEvent from calling
        // onLoginFinished on a destroyed screen. Cancelling the countdown stops its callbacks from
        // updating the views.
        registerSubscription.dispose();
        bindEventSubscription.dispose();
        cancelCountDown();
    }

    private void login() {
        // The checks run in this order: consent, a valid phone, then a non-empty password or a
        // code of exactly six characters. The first failure shows its toast and stops. Both the
        // password and the code are sent whatever the mode, along with the mode flag. For example,
        // in code mode "12345" fails the length check, while any six characters, spaces included,
        // pass it.
        if (!authAccept.isChecked()) {
            ToastUtils.showShort(R.string.login_accept);
            return;
        }
        String psd = mInputPsdView.getText().toString();
        String code = mInputCodeView.getText().toString();
        String number = mInputNumberView.getText().toString();
        if (!PhoneUtils.isValidPhone(number)) {
            ToastUtils.showShort(R.string.login_check_number);
            return;
        }
        if (isPasswordLogin) {
            if (TextUtils.isEmpty(psd)) {
                ToastUtils.showShort(R.string.login_input_psd);
                return;
            }
        } else {
            if (code.length() != 6) {
                ToastUtils.showShort(R.string.login_check_psd);
                return;
            }
        }
        hideLoading();
        // The analytics type is recorded only after validation has passed.
        SensorDataHelper.SensorPropertyConstants loginTypeConstants = isPasswordLogin
                ? SensorDataHelper.SensorPropertyConstants.LOGIN_VIA_PWD
                : SensorDataHelper.SensorPropertyConstants.LOGIN_VIA_CODE;
        loginType = loginTypeConstants.getConstant();
        loginPresenter.login(number, psd, code, TAG, isPasswordLogin);
    }

    @SuppressLint("CheckResult")
    private void loginWithThirdParty(String sdPlatformName, String loginType) {
        // The platform is authorized, its id is used to log in, and the token, new-user flag and
        // activity URL are stored. Then checkAuthentication runs, its result sets isNewUser, the
        // profile is fetched and onLoginResponse receives it. A failure at any step skips the rest
        // and goes to onLoginError, and doFinally clears the loading state on success, error or
        // disposal. Here loginType is the platform key, which hides the field of the same name.
        ShareHelper.INSTANCE.authorizePlatform(sdPlatformName).flatMap(platform ->
                buildThirdPartyLogin(sdPlatformName, loginType, platform)).flatMap(response -> {
            // These are stored before checkAuthentication is called. is_new is true only when the
            // server action equals "register", and onLoginFinished later reads it.
            SpUtils.putString(SpUtils.loginTokenKey, response.data.getToken());
            SpUtils.putBoolean("is_new", TextUtils.equals(response.data.getAction(), "register"));
            SpUtils.putString("activity_url", response.data.getActivityUrl());
            return UserApi.INSTANCE.checkAuthentication();
        }).flatMap(response -> checkIsNewUser(response)).doOnSubscribe(disposable -> showLoading(disposable))
                .doFinally(this::showEmpty).subscribe(response -> onLoginResponse(loginType, response),
                throwable -> onLoginError(loginType, throwable), () -> {
                }, disposable -> addDisposable(disposable));
    }

    private void forgetPassword() {
        // Passes whatever is typed in the phone field, even if it is empty or invalid, on to the
        // retrieval screen.
        String number = mInputNumberView.getText().toString();
        RetrievePasswordActivity.start(this, number);
    }

    private void showUnregisteredDialog(String message) {
        unregisteredDialog = new CommonDialog(context);
        // Confirm opens RegisterActivity with the typed number prefilled; cancel only dismisses
        // the dialog.
        unregisteredDialog.showWithoutSubTitle("亲爱的，您未注册", message, "知道了", "立即注册", false
                , new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        unregisteredDialog.dismiss();
                        Bundle args = new Bundle();
                        args.putString("extra_phone_number", mInputNumberView.getText().toString());
                        ActivityUtils.startActivity(args, RegisterActivity.class);
                    }

                    @Override
                    public void cancel() {
                        unregisteredDialog.dismiss();
                    }
                });
    }

    private void switchLoginMode(boolean isVerificationLogin) {
        // Only visibility changes, and the hidden field keeps its text. The two inputs swap
        // between INVISIBLE and VISIBLE, never GONE, so each keeps its layout space.
        if (isVerificationLogin) {
            SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.LOGIN_PAGE.getPageName(),
                    "登录切换", "验证码登录");

            mVeriLoginView.setSelected(true);
            mAccountLoginView.setSelected(false);
            mVerificationBtView.setVisibility(View.VISIBLE);
            mAccountBtView.setVisibility(View.GONE);
            mVerificationCodeView.setVisibility(View.VISIBLE);
            mPasswordView.setVisibility(View.INVISIBLE);
            mInputPsdView.setVisibility(View.INVISIBLE);
            mInputCodeView.setVisibility(View.VISIBLE);
        } else {
            SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.LOGIN_PAGE.getPageName(),
                    "登录切换", "帐号登录");

            mVeriLoginView.setSelected(false);
            mAccountLoginView.setSelected(true);
            mVerificationBtView.setVisibility(View.GONE);
            mAccountBtView.setVisibility(View.VISIBLE);
            mPasswordView.setVisibility(View.VISIBLE);
            mVerificationCodeView.setVisibility(View.INVISIBLE);
            mInputPsdView.setVisibility(View.VISIBLE);
            mInputCodeView.setVisibility(View.INVISIBLE);
        }
        // Set after the views are updated. login reads it to decide which field to validate.
        isPasswordLogin = !isVerificationLogin;
    }

    private void requestVerificationCode() {
        SensorDataHelper.INSTANCE.trackAppClick(SensorDataHelper.SensorPropertyPage.LOGIN_PAGE.getPageName(),
                "获取验证码", "获取验证码");

        // This number is trimmed, unlike the one in login. An empty field gets its own toast
        // before the validity check runs.
        String number = mInputNumberView.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showShort(R.string.login_input_number);
            return;
        }
        if (!PhoneUtils.isValidPhone(number)) {
            ToastUtils.showShort(R.string.login_check_number);
            return;
        }
        SensorDataHelper.INSTANCE.trackGetVerifyCode("登录");

        loginPresenter.sendSmsCode(number, TAG);
        // The countdown starts as soon as the request is sent, without waiting for the presenter;
        // onSmsCodeFail does not reset it.
        startCountDown();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void startCountDown() {
        // The send-code view is disabled and greyed for 60 seconds, ticking once a second.
        // onFinish restores the enabled state, the color and the resend text.
        mVerificationCodeView.setEnabled(false);
        mVerificationCodeView.setTextColor(getResources().getColor(R.color.text_grey_disabled));
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished / 1000 is whole-number division done before the string
                // concatenation. For example, 59,400 ms left gives 59, so the text reads "59 s".
                mVerificationCodeView.setText(String.valueOf(millisUntilFinished / 1000 + " s"));
            }

            @Override
            public void onFinish() {
                cancelCountDown();
                mVerificationCodeView.setEnabled(true);
                mVerificationCodeView.setTextColor(getResources().getColor(R.color.option_text_normal));
                mVerificationCodeView.setText(R.string.login_send_verification_code_again);
            }
        }.start();
    }

    private void onLoginFinished() {
        // Every success path ends here. The analytics identity is set, the channel is reported,
        // push is initialized and the screen finishes, with RESULT_OK when the caller asked for a
        // result. After that, AppEvents and LoginEvent are posted. This method reads
        // AppApplication.userData, so that must be set first.
        SensorsDataAPI.sharedInstance().login(AppApplication.userData.getId());
        SensorDataHelper.INSTANCE.reportDownloadChannel(this);
        NavigationUtils.initPush(this);
        if (startForResult) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else {
            finish();
        }
        RxBus.getInstance().post(new AppEvents());
        // The deferred action runs when logicCode is not -1 and is_new is false. When is_new is
        // true, it runs only if logicCode equals the H5_LOGIN value. It is dispatched on the main
        // thread 500 ms after finish.
        if (logicCode != -1 && (!SpUtils.getBoolean("is_new", false) || logicCode == LogicCodeBlock.LogicState.H5_LOGIN.value)) {
            // 延迟执行登录前传入的逻辑
            io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(tick -> runLogicCode(tick));
        }
        RxBus.getInstance().post(new LoginEvent());
        if (SpUtils.getBoolean("is_new", false)) {
            // The key is H5_REGISTER when any origin flag is set, and REGISTER otherwise. The
            // second argument is false only when the user came from draw. For example, fromJoin
            // true with fromDraw false posts H5_REGISTER with true.
            RxBus.getInstance().post(new EventFlag(
                    (fromDraw || fromAssistance || fromJoin) ? FinishTaskPresenter.EVENT_KEY.H5_REGISTER : FinishTaskPresenter.EVENT_KEY.REGISTER
                    , !fromDraw));
        }
    }

    private void runLogicCode(Long aLong) throws Exception {
        // The timer's tick value is ignored; only the stored logicCode is dispatched.
        LogicCodeBlock.getInstance().dispatch(logicCode);
    }

    private void onRegisterEvent(RegisterEvent registerEvent) throws Exception {
        // A failed registration event is ignored and the screen stays open.
        if (registerEvent.getFlag()) {
            ToastUtils.showShort("注册成功");
            onLoginFinished();
        }
    }

    private void onBindEvent(BindMobileEvent bindEvent) throws Exception {
        // Unlike the register event, there is no flag check here; each bind event shows the toast
        // and finishes login.
        ToastUtils.showShort("绑定成功");
        onLoginFinished();
    }

    private io.reactivex.ObservableSource<BaseResponse<TokenDataEntity>> buildThirdPartyLogin(String sdPlatformName, String loginType, Platform platform) throws Exception {
        // For WeChat ("wxApp"), login uses the unionid stored in the platform db; every other key
        // uses userID. The platform is also saved for onLoginError.
        thirdPartyPlatform = platform;
        if (loginType.equals("wxApp")) {
            return UserApi.INSTANCE.loginByThirdId(loginType, platform.getDb().get("unionid"));
        } else {
            return UserApi.INSTANCE.loginByThirdId(loginType, platform.getDb().get("userID"));
        }
    }

    private io.reactivex.ObservableSource<BaseResponse<UserDataEntity>> checkIsNewUser(BaseResponse response) throws Exception {
        // The response data is cast to String, and only "true" gives true. Null data or a
        // non-string value throws, which ends the chain in onLoginError.
        isNewUser = ((String) response.data).equals("true");
        return UserApi.INSTANCE.fetchUserData();
    }

    private void showLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        // Runs at subscription, before authorization starts.
        hideLoading();
    }

    private void onLoginResponse(String loginType, BaseResponse response) throws Exception {
        // The fetched user becomes the app-wide user. Its id is copied into userId, isNewUser is
        // mapped to "1" or "0", an empty alias gets a default, and the user is saved. The check-in
        // flag is stored under a key that starts with the user id: id "42" gives
        // "42user_check_in".
        UserDataEntity userData = (UserDataEntity) response.data;
        Log.e("用户信息", "用户信息===>" + response.data.toString());
        AppApplication.userData = userData;
        AppApplication.userData.setUserId(AppApplication.userData.getId());
        AppApplication.userData.setIsAuthentication(isNewUser ? "1" : "0");
        if (StringUtils2.isEmpty(AppApplication.userData.getAlias())) {
            AppApplication.userData.setAlias("poker");
        }
        SpUtils.putObject(SpUtils.loginUserDataKey, AppApplication.userData);
        AppApplication.hasCheckedIn = isNewUser;
        SpUtils.putBoolean(userData.getId() + "user_check_in", isNewUser);
        ToastUtils.showShort(R.string.login_suc);
        // Sensors Data gets the analytics field this.loginType, while Umeng sign-in gets the
        // parameter, which is the platform key such as wxApp.
        SensorDataHelper.INSTANCE.trackAppLogin(this.loginType);
        MobclickAgent.onProfileSignIn(loginType,userData.getId());
        Map<String, Object> map = new HashMap<>();
        map.put("user_name", AppApplication.userData.getAlias());
        map.put("user_id", AppApplication.userData.getId());
        map.put("mobile", AppApplication.userData.getMobile());
        MobclickAgent.onEventObject(this,"login_user_data",map);
        onLoginFinished();
    }

    /**
     * A HomePlusException whose errCode is "0008" clears any pending toast and opens the bind page
     * with the platform identity, name and icon. Any other error shows a message.
     */
    private void onLoginError(String loginType, Throwable throwable) throws Exception {
        if (throwable instanceof HomePlusException) {
            HomePlusException exception = (HomePlusException) throwable;
            Message message = JsonUtils.fromJson(exception.getErrorMessage(), Message.class);
            // 0008: 第三方帐号未绑定手机号，跳转绑定页
            if (message.errCode.equals("0008")) {
                ToastUtils.cancel();
                Bundle args = new Bundle();
                // WeChat uses unionid, as buildThirdPartyLogin does; other platforms use
                // getUserId. Both branches read thirdPartyPlatform, which the chain set before the
                // login request.
                if (loginType.equals("wxApp")) {
                    args.putSerializable("info", new ThirdUserInfo(
                            thirdPartyPlatform.getDb().get("unionid"),
                            loginType, thirdPartyPlatform.getDb().getUserName(),
                            thirdPartyPlatform.getDb().getUserIcon()));
                } else {
                    args.putSerializable("info", new ThirdUserInfo(
                            thirdPartyPlatform.getDb().getUserId(), loginType,
                            thirdPartyPlatform.getDb().getUserName(), thirdPartyPlatform.getDb().getUserIcon()));
                }
                ActivityUtils.startActivity(args, BindMobileActivity.class);
            } else {
                ToastUtils.showShort(message.errMsg);
            }
        } else {
            // Any other throwable shows the network error string, for example a ClassCastException
            // from checkIsNewUser.
            ToastUtils.showShort(R.string.network_error);
        }
    }

    @Keep
    private class Message {

        public String errCode;
        public String errMsg = "";
    }
}
