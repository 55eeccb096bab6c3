/*
 * Runs phone-number sign-up: the user enters a number, a six-digit SMS code and an optional
 * password, ticks the agreement box, then submits. setListeners wires the send-code button to
 * sendVerificationCode, which on success starts a 60-second resend countdown, and keeps the
 * confirm button enabled only while both number and code fields have text. submitRegister
 * validates locally, then chains register, checkAuthentication and fetchUserData, writing token
 * and activity fields to SpUtils and the user into AppApplication, then posts a RegisterEvent and
 * closes. Intent extras read in initData prefill the number and decide the activity URL suffix.
 */
package com.evlenor.bigplus.ui.activity.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.UserApi
import com.evlenor.bigplus.entity.mine.TokenDataEntity
import com.evlenor.bigplus.entity.mine.UserDataEntity
import com.evlenor.bigplus.event.RegisterEvent
import com.evlenor.bigplus.ui.activity.others.WebViewActivity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigpluslib.widget.ClearEditText
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.utils.RxBus
import com.evlenor.bigpluslib.utils.SpUtils
import com.evlenor.bigpluslib.utils.StatusBarUtils
import com.evlenor.bigpluslib.utils.StringUtils2
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.activity_register.*
import java.util.concurrent.TimeUnit

/**
 * 注册页面
 */
class RegisterActivity : BaseActivity() {
    /**
     * Mirrors whether psd_et currently shows plain text; the eye icon flips it through
     * setPasswordVisible.
     */
    private var passwordVisible = false
    /**
     * Written by the second flatMap in submitRegister and read by its subscriber, so it only holds
     * this registration's value after checkAuthentication has answered.
     */
    private var authenticated = false
    private var fromDraw = false
    private var fromAssistance = false
    /**
     * Kept so onDestroy can cancel a running countdown; stays null until the first successful code
     * send.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set in initData and passed to trackAppRegister once registration succeeds.
     */
    private var registerType: String? = null
    // 电话号码
    private var phoneNumber: String = ""  // 手机号

    override fun initViews() {
    }

    /**
     * Disables and greys the send-code button, counts down on it, then re-enables it with the
     * resend label.
     */
    private fun startCountdown() {
        findViewById<TextView>(R.id.verification_code_tv).isEnabled = false
        findViewById<TextView>(R.id.verification_code_tv)
            .setTextColor(this.resources.getColor(R.color.colorTextHintGray))
        // 60 * 1000 ms in total with a 1000 ms interval, so about sixty ticks before onFinish.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                countDownTimer?.cancel()
                findViewById<TextView>(R.id.verification_code_tv).isEnabled = true
                findViewById<TextView>(R.id.verification_code_tv)
                    .setTextColor(resources.getColor(R.color.colorMainBlack))
                findViewById<TextView>(R.id.verification_code_tv)
                    .setText(R.string.resend_verification_code)
            }

            // Integer division truncates, so 45500 ms left shows "45 s".
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.verification_code_tv).text =
                    (millisUntilFinished / 1000).toString() + " s"
            }

        }
        countDownTimer?.start()
    }

    @SuppressLint("CheckResult")
    private fun submitRegister() {
        // Checks run in the order agreement, phone, code, password; the first failure shows its
        // toast and returns before any request is made.
        if (!findViewById<CheckBox>(R.id.register_auth_accept).isChecked) {
            ToastUtils.showShort(R.string.login_offering_submit)
            return
        }
        val phone_number = number_et.text.toString()
        // Repeats the send-code button's mobile check, since the number may have been edited after
        // the code was sent.
        if (!RegexUtils.isMobileExact(phone_number)) {
            ToastUtils.showShort("请输入正确手机号！")
            return
        }
        val verification_code = verification_et.text.toString()
        // Only the length is checked; whether the code is right is left to the server.
        if (verification_code.length != 6) {
            ToastUtils.showShort(R.string.login_verify_error)
            return
        }
        // The password is optional: an empty field passes, otherwise it must be 8 to 12
        // characters, so 7 or 13 characters get the same tip.
        if (!TextUtils.isEmpty(psd_et.text.toString())) {
            if (psd_et.text.toString().length < 8) {
                ToastUtils.showShort(R.string.set_psd_error_tip)
                return
            }
            //password length
            if (psd_et.text.toString().length > 12) {
                ToastUtils.showShort(R.string.set_psd_error_tip)
                return
            }
        }
        val phoneNumber = number_et.text.toString()
        val verificationCode = verification_et.text.toString()
        val password = psd_et.text.toString()
        // Each request starts only after the previous one succeeds; an error at any step skips the
        // rest and goes to DuplicateRegisterErrorHandler, which toasts only the duplicate-number
        // case.
        UserApi.register(phoneNumber, verificationCode, password)
            .flatMap(object : Function<BaseResponse<TokenDataEntity>, Observable<BaseResponse<String>>> {
                @Throws(Exception::class)
                override fun apply(response: BaseResponse<TokenDataEntity>): Observable<BaseResponse<String>> {
                    SpUtils.putString(SpUtils.loginTokenKey, response.data.token)
                    // is_new becomes true only when the server's action is exactly "register".
                    SpUtils.putBoolean(
                        "is_new", TextUtils.equals(
                            response.data.action,
                            "register"
                        )
                    )
                    // The suffix is joined with '&', so an activity URL "x?id=1" is saved as
                    // "x?id=1&fromAssistance=true".
                    val url = if (fromAssistance) {
                        response.data.activityUrl + "&fromAssistance=true"
                    } else {
                        response.data.activityUrl
                    }
                    SpUtils.putString("activity_url", url)
                    SpUtils.putString("activity_title", response.data.activityTitle)
                    SpUtils.putString("activity_message", response.data.registerMsg)
                    // Saves the number as it stands in the field now, not the copy taken before
                    // the request.
                    SpUtils.putString("login_phone", number_et.text.toString())
                    return UserApi.checkAuthentication()
                }
            })
            .flatMap(object : Function<BaseResponse<String>, Observable<BaseResponse<UserDataEntity>>> {
                @Throws(Exception::class)
                override fun apply(response: BaseResponse<String>): Observable<BaseResponse<UserDataEntity>> {
                    // Only the exact string "true" counts as authenticated; "false", "TRUE" or
                    // anything else leaves the flag false.
                    authenticated = response.data == "true"
                    return UserApi.fetchUserData()
                }
            })
            .doOnSubscribe(object : Consumer<Disposable> {
                @Throws(Exception::class)
                override fun accept(disposable: Disposable) {
                    hideLoading()
                }
            })
            .doFinally(object : Action {
                @Throws(Exception::class)
                override fun run() {
                    showEmpty()
                }
            })
            .subscribe(object : Consumer<BaseResponse<UserDataEntity>> {
                @Throws(Exception::class)
                override fun accept(response: BaseResponse<UserDataEntity>) {
                    val userData = response.data
                    Log.e("用户信息","用户信息===>"+response.data.toString())
                    // The fetched entity becomes the global user, and the next lines change that
                    // same object before it is saved.
                    AppApplication.userData = userData
                    // userId is filled from id so both fields match in the saved copy.
                    userData.userId = userData.id
                    // Stored as "1" or "0" from the flag set in the second flatMap.
                    AppApplication.userData.isAuthentication =
                        if (authenticated) "1" else "0"
                    // A blank alias falls back to "poker" before the object is saved.
                    if (StringUtils2.isEmpty(AppApplication.userData.alias)) {
                        AppApplication.userData.alias = "poker"
                    }
                    // Saved after all the edits above, so the stored copy carries userId, the
                    // authentication flag and the alias fallback.
                    SpUtils.putObject(SpUtils.loginUserDataKey, AppApplication.userData)
                    // The in-memory flag and the per-user key both take the authentication result;
                    // for id 42 the key written is "42user_check_in".
                    AppApplication.hasCheckedIn = authenticated
                    // remember the check-in flag for this user
                    SpUtils.putBoolean("${userData.id}user_check_in", authenticated)
                    // RxBus listeners learn that registration finished before this screen closes.
                    RxBus.getInstance().post(RegisterEvent(0, true));
                    SensorDataHelper.trackAppRegister(registerType)
                    finish()
                }
            }, DuplicateRegisterErrorHandler.instance, NoOpAction.instance, object : Consumer<Disposable> {
                @Throws(Exception::class)
                override fun accept(disposable: Disposable) {
                    // Each subscription is handed to addDisposable from BaseActivity.
                    addDisposable(disposable)
                }
            })
    }

    /**
     * Requests an SMS code for the number in number_et; only the button listener calls this, after
     * its number check. Failures go to IgnoreErrorConsumer, so no toast appears and the button
     * stays enabled for another try.
     */
    @SuppressLint("CheckResult")
    private fun sendVerificationCode() {
        SensorDataHelper.trackGetVerifyCode("注册")
        UserApi.sendSmsCode(findViewById<ClearEditText>(R.id.number_et).text.toString())
            .doOnSubscribe(object : Consumer<Disposable> {
                @Throws(Exception::class)
                override fun accept(disposable: Disposable) {
                    hideLoading()
                }
            })
            .doFinally(object : Action {
                @Throws(Exception::class)
                override fun run() {
                    showEmpty()
                }
            })
            .subscribe(object : Consumer<BaseResponse<Any>> {
                @Throws(Exception::class)
                override fun accept(anyBaseResponse: BaseResponse<Any>) {
                    ToastUtils.showShort(R.string.send_verification_code_success)
                    // The countdown starts only after the server accepted the request.
                    startCountdown()
                }
            }, IgnoreErrorConsumer.instance, NoOpRunAction.instance, object : Consumer<Disposable> {
                @Throws(Exception::class)
                override fun accept(disposable: Disposable) {
                    addDisposable(disposable)
                }
            })
    }

    /**
     * Keeps the flag, the text transformation and the eye icon in step with each other.
     */
    private fun setPasswordVisible(visible: Boolean) {
        passwordVisible = visible
        psd_et.transformationMethod = if (visible) HideReturnsTransformationMethod.getInstance()
        else PasswordTransformationMethod.getInstance()
        psd_visible_iv.setImageResource(if (visible) R.drawable.ic_login_visible else R.drawable.ic_login_invisible)
        // Puts the cursor back at the end of the text after the transformation swap.
        psd_et.setSelection(psd_et.text.length)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    /**
     * From Lollipop up, lays content out behind the status bar and makes the bar transparent; on
     * KitKat it sets the translucent-status flag instead; older versions are left unchanged.
     */
    private fun applyTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val winParams = window.attributes
            val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            winParams.flags = winParams.flags or bits
            window.attributes = winParams
        }
    }

    override fun initData() {
        // The !! throws if the activity starts with no extras bundle; missing keys inside a bundle
        // fall back to false or "".
        fromDraw = intent.extras!!.getBoolean("extra_from_draw", false)
        fromAssistance = intent.extras!!.getBoolean("extra_from_assistance", false)
        phoneNumber = intent.extras!!.getString("extra_phone_number", "")
        registerType = SensorDataHelper.SensorPropertyConstants.NORMAL_REGISTER.constant

        // An empty extra leaves the number field blank.
        findViewById<ClearEditText>(R.id.number_et).setText(phoneNumber)

        // The password starts hidden, matching passwordVisible's initial false.
        psd_et.transformationMethod = PasswordTransformationMethod.getInstance()
        mTvPrivate.highlightColor = ContextCompat.getColor(this, R.color.transparent) // 消除点击时背景
        // Builds the agreement line: a grey lead-in, then two black, non-underlined clickable
        // titles joined by a grey "和", each opening WebViewActivity on its own page.
        SpanUtils
            .with(mTvPrivate).append("我已阅读并同意")
            .setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
            .append("《示例隐私保护服务政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.color_000000)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    val startIntent = Intent(context, WebViewActivity::class.java)
                    startIntent.putExtra("extra_url", "https://www.company.example/privacyPolicy")
                    // Asks WebViewActivity not to show its own title.
                    startIntent.putExtra("show_extra_title", false)
                    startActivity(startIntent)
                }
            }).append("和")
            .setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
            .append("《示例用户服务协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.color_000000)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    val startIntent = Intent(context, WebViewActivity::class.java)
                    startIntent.putExtra("extra_url", "https://www.company.example/userAgreement")
                    startIntent.putExtra("show_extra_title", false)
                    startActivity(startIntent)
                }
            }).create()
    }

    @SuppressLint("CheckResult")
    override fun setListeners() {
        super.setListeners()
        login_back_iv.setOnClickListener { finish() }
        psd_visible_iv.setOnClickListener { setPasswordVisible(!passwordVisible) }
        // The number is checked before any request; an invalid one only shows the toast.
        verification_code_tv.setOnClickListener { v: View? ->
            val phone_number = findViewById<ClearEditText>(R.id.number_et).text.toString()
            if (RegexUtils.isMobileExact(phone_number)) {
                sendVerificationCode()
            } else {
                ToastUtils.showShort("请输入正确手机号！")
            }
        }
        // RxBinding textChanges emits the current text on subscribe, so combineLatest yields a
        // value at once and confirm's state is set right away.
        val textChangeObservables = arrayOf(
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(findViewById<ClearEditText>(R.id.number_et)),
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(verification_et)
        )
        // Confirm is enabled only while both fields have text; format and length checks wait for
        // submitRegister.
        Observable.combineLatest(
            textChangeObservables[0], textChangeObservables[1], NonEmptyPairPredicate.instance
        )
            .subscribe { enable: Boolean? -> confirm.isEnabled = enable!! }
        // throttleFirst passes the first tap and drops more taps for one second, so quick double
        // taps start one registration.
        com.jakewharton.rxbinding2.view.RxView.clicks(confirm)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { unit: Any? -> submitRegister() }
    }

    /**
     * Content is drawn behind the status bar, so the back button and title are pushed down by its
     * height.
     */
    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        //沉浸式状态栏
        applyTransparentStatusBar()
        var statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        val layoutParams = login_back_iv.layoutParams as RelativeLayout.LayoutParams
        // A 16 px top margin with a 24 px status bar becomes 40 px.
        layoutParams.topMargin += statusBarHeight
        login_back_iv.layoutParams = layoutParams
        val titleLayoutParams = tv_title.layoutParams as RelativeLayout.LayoutParams
        titleLayoutParams.topMargin += statusBarHeight
        tv_title.layoutParams = titleLayoutParams
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no later tick or finish touches this activity's views after it is
        // destroyed.
        countDownTimer?.cancel()
    }

}
