/*
 * Binds a third-party account to a phone number and logs the user in through it. initData reads
 * the ThirdUserInfo extra, builds the JSON payload sent to the server, and fills in the avatar,
 * the account label and the agreement text. setListeners turns on the bind button only when both
 * fields have text, sends the SMS code and starts a 60-second countdown, and runs submitBind.
 * submitBind may first download and upload the avatar, then logs in, saves the token, checks
 * authentication and fetches the profile before it stores the user and finishes. The authenticated
 * field is set mid-chain and read in the final consumer.
 */
package com.evlenor.bigplus.ui.activity.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.UserApi
import com.evlenor.bigplus.entity.mine.ThirdUserInfo
import com.evlenor.bigplus.event.user.BindMobileEvent
import com.evlenor.bigplus.ui.activity.others.WebViewActivity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.SensorDataHelper
import com.evlenor.bigpluslib.image.ImageLoader2
import com.evlenor.bigpluslib.utils.PhoneUtils
import com.evlenor.bigpluslib.utils.RxBus
import com.evlenor.bigpluslib.utils.SpUtils
import com.evlenor.bigpluslib.utils.StringUtils2
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_bind_mobile.*
import org.json.JSONObject

class BindMobileActivity : BaseActivity() {


    /**
     * Null when the "info" extra is absent or is not a ThirdUserInfo, because of the safe cast in
     * initData; every later use goes through ?.
     */
    private var thirdInfo: ThirdUserInfo? = null
    /**
     * Kept so onDestroy can cancel a running countdown that would otherwise keep writing to
     * mTvFetchCode.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays empty when the account type matches none of the three platforms in initData, and is
     * passed as is to the register/login tracking.
     */
    private var loginType: String = ""

    @SuppressLint("CheckResult")
    override fun setListeners() {
        super.setListeners()
        // combineLatest emits only once both fields have emitted; RxBinding's textChanges emits
        // the current text on subscribe, so the button state is set right away.
        Observable.combineLatest(
            RxTextView.textChanges(mEtPhone),
            RxTextView.textChanges(mEtCode),
            NonEmptyPairCombiner
        )
            .subscribe { bothFilled -> mTvBindPhone.isEnabled = bothFilled }

        // throttleFirst drops further taps for one second after a handled tap, so a double tap
        // cannot send two SMS requests.
        RxView.clicks(mTvFetchCode).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { sendVerifyCode() }

        RxView.clicks(mTvBindPhone)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { submitBind() }
    }

    @SuppressLint("CheckResult")
    private fun submitBind() {
        if (!CbAuthAccept.isChecked) {
            ToastUtils.showShort(R.string.un_check_private)
            return
        }
        // Wrapping the icon, or "" when missing, in just lets flatMap choose the branch: a
        // non-empty icon goes through download and upload first, otherwise login starts at once.
        Observable.just(thirdInfo?.icon ?: "")
            .flatMap {
                if (ObjectUtils.isNotEmpty(it)) {
                    // Download the third-party avatar and upload it before binding
                    createIconObservable()
                        .flatMap {
                            UserApi.uploadFile(it)
                                .flatMap {
                                    // Overwrites the original icon URL in the shared payload with
                                    // the upload result, so a later submit sends that value.
                                    thirdUserInfo.put("icon", it.data)
                                    UserApi.loginByThirdUser(
                                        mEtPhone.text.toString(),
                                        mEtCode.text.toString(),
                                        thirdUserInfo
                                    )
                                }
                        }
                } else {

                    UserApi.loginByThirdUser(
                        mEtPhone.text.toString(),
                        mEtCode.text.toString(),
                        thirdUserInfo
                    )
                }

            }.flatMap {
                // Token and flags are saved before the authentication check, so they stay saved
                // even if a later step fails; is_new is true only for action "register".
                SpUtils.putString(SpUtils.LOGIN_TOKEN_KEY, it.data.token)
                SpUtils.putBoolean(
                    "is_new",
                    TextUtils.equals(it.data.action, "register")
                )
                SpUtils.putString("login_phone", mEtPhone.text.toString())
                UserApi.checkAuthentication()
            }
            .flatMap {
                // Written as a side effect and read in the final consumer; only the exact string
                // "true" counts as authenticated.
                authenticated = it.data == "true"
                UserApi.fetchUserData()
            }

            .doOnSubscribe { showLoading() }
            .doFinally { showEmpty() }
            .subscribe(
                Consumer {
                    Log.e("用户信息", "用户信息===>" + it.data.toString())
                    // Replaces the global user object, then patches userId, isAuthentication
                    // ("1"/"0") and a default alias before persisting it.
                    AppApplication.userData = it.data

                    AppApplication.userData.userId = it.data.id
                    AppApplication.userData.isAuthentication = if (authenticated) "1" else "0"
                    if (StringUtils2.isEmpty(AppApplication.userData.alias))
                        AppApplication.userData.alias = "poker"
                    SpUtils.putObject(SpUtils.LOGIN_USER_DATA_KEY, AppApplication.userData)
                    AppApplication.hasCheckedIn = authenticated
                    // The key joins the user id and a suffix, e.g. id 42 gives "42user_check_in".
                    SpUtils.putBoolean("${it.data.id}user_check_in", authenticated)
                    RxBus.getInstance().post(BindMobileEvent())
                    if (SpUtils.getBoolean("is_new", false)) {
                        SensorDataHelper.trackAppRegister(loginType)
                    } else {
                        SensorDataHelper.trackAppLogin(loginType)
                    }
                    finish()
                },
                SilentErrorHandler,
                EmptyCompletionHandler,
                Consumer { addDisposable(it) }
            )
    }

    private var authenticated: Boolean = false
    /**
     * Disables the fetch button for 60 seconds, updating its label once a second, and re-enables
     * it with resend text at the end.
     */
    private fun startCountDown() {

        mTvFetchCode.isEnabled = false
        mTvFetchCode.setTextColor(resources.getColor(R.color.gray))
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                countDownTimer?.cancel()
                mTvFetchCode.isEnabled = true
                mTvFetchCode.setTextColor(resources.getColor(R.color.app_text_color))
                mTvFetchCode.setText(R.string.send_again_procode)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 59,400 ms left shows "59 s".
                val seconds = millisUntilFinished / 1000
                mTvFetchCode.text = "$seconds s"
            }
        }
        countDownTimer?.start()
    }

    @SuppressLint("CheckResult")
    private fun sendVerifyCode() {
        // Trimmed, so a number with surrounding spaces still passes; it is checked first for
        // emptiness and then for mobile format.
        val phone = mEtPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.login_phone_hint)
            return
        }

        if (!PhoneUtils.isMobileNumber(phone)) {
            ToastUtils.showShort(R.string.pleace_input_correct_phone)
            return
        }
        SensorDataHelper.trackGetVerifyCode("快捷登录")
        UserApi.sendSmsCode(phone)
            .doOnSubscribe { showLoading() }
            .doFinally { showEmpty() }
            .subscribe(
                Consumer {
                    ToastUtils.showShort(R.string.dynamic_code_send)
                    // The countdown starts only after a successful send; on failure the button
                    // stays enabled.
                    startCountDown()
                },
                SilentErrorHandler,
                EmptyCompletionHandler,
                Consumer { addDisposable(it) }
            )
    }

    @SuppressLint("CheckResult")
    private fun createIconObservable() = Observable.create<File> { emitter ->
        Glide.with(this)
            .load(thirdInfo?.icon)
            .asBitmap()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    glideAnimation: GlideAnimation<in Bitmap>?
                ) {
                    // Fixed path in internal storage, overwritten on each bind attempt.
                    val file = File(PathUtils.getInternalAppFilesPath() + "/avatar.jpg")
                    ImageUtils.save(resource, file, Bitmap.CompressFormat.JPEG)
                    emitter.onNext(file)
                    emitter.onComplete()
                }

                override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                    // A null exception is replaced so onError always gets a non-null Throwable.
                    emitter.onError(e ?: RuntimeException("Avatar load failed"))
                }
            })
    }

    /**
     * Built in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var thirdUserInfo: JSONObject

    override fun getLayoutId() = R.layout.activity_bind_mobile

    override fun initData() {

        // The !! throws when the intent has no extras; the as? yields null for a wrong type.
        thirdInfo = intent.extras!!.getSerializable("info") as? ThirdUserInfo
        thirdUserInfo = JSONObject()
        // With org.json on Android, putting a null value removes the key, so null ThirdUserInfo
        // fields are left out of the payload.
        thirdUserInfo.put("thirdId", thirdInfo?.thirdId)
        thirdUserInfo.put("type", thirdInfo?.type)
        thirdUserInfo.put("nickname", thirdInfo?.nickname)
        thirdUserInfo.put("icon", thirdInfo?.icon)
        ImageLoader2.loadImage(this, thirdInfo?.icon, mIvAvatar, R.mipmap.my_super_square)
        // Substring checks run in order (wxApp, qqApp, weiboApp) and the first match wins; with no
        // match the label and loginType are left unchanged.
        if (thirdInfo?.type?.contains("wxApp") ?: false) {
            loginType = SensorDataHelper.SensorPropertyConstants.QUICK_LOGIN_WECHAT.constant
            mTvBindInfo.text = "您的微信帐号“${thirdInfo?.nickname}”通过验证"
        } else if (thirdInfo?.type?.contains("qqApp") ?: false) {
            loginType = SensorDataHelper.SensorPropertyConstants.QUICK_LOGIN_QQ.constant
            mTvBindInfo.text = "您的QQ帐号“${thirdInfo?.nickname}”通过验证"
        } else if (thirdInfo?.type?.contains("weiboApp") ?: false) {
            loginType = SensorDataHelper.SensorPropertyConstants.QUICK_LOGIN_WEIBO.constant
            mTvBindInfo.text = "您的微博帐号“${thirdInfo?.nickname}”通过验证"
        }
        // A transparent highlight stops tapped links from flashing a selection colour.
        mTvPrivate.setHighlightColor(
            ContextCompat.getColor(
                this@BindMobileActivity,
                R.color.transparent
            )
        )
        // Each setForegroundColor or setClickSpan styles the text appended just before it, giving
        // a gray lead-in, two clickable titles and a gray "和".
        SpanUtils.with(mTvPrivate)
            .append("我已阅读并同意")
            .setForegroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dedede
                )
            )
            .append("《示例隐私保护服务政策》").setClickSpan(object : ClickableSpan() {
                // Overrides the default link styling so the span uses the app colour and has no
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(
                        this@BindMobileActivity,
                        R.color.app2_text_color
                    )
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // Opens the privacy policy in WebViewActivity, passing the URL and
                    // show_extra_title=false as extras.
                    startActivity(Intent(context, WebViewActivity::class.java).apply {
                        putExtra("extra_url", "https://portal.example/private")
                        putExtra("show_extra_title", false)
                    })
                }
            }).append("和")
            .setForegroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dedede
                )
            )
            .append("《示例用户服务协议》").setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(
                        this@BindMobileActivity,
                        R.color.app2_text_color
                    )
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // Same launch as the privacy link, but for the user agreement URL.
                    startActivity(
                        Intent(
                            context,
                            WebViewActivity::class.java
                        )
                            .apply {
                                putExtra("extra_url", "https://portal.example/agreement")
                                putExtra(
                                    "show_extra_title",
                                    false
                                )
                            })
                }
            }).create()
    }

    override fun loadData() {
    }


    override fun initViews() {

    }

    /**
     * True only when both fields are non-empty, e.g. a phone number with an empty code gives
     * false; whitespace counts as text.
     */
    private object NonEmptyPairCombiner : BiFunction<CharSequence, CharSequence, Boolean> {
        override fun apply(t1: CharSequence, t2: CharSequence): Boolean {
            return t1.isNotEmpty() && t2.isNotEmpty()
        }
    }

    /**
     * Used as the error callback so failed requests do not crash the app.
     */
    private object SilentErrorHandler : Consumer<Throwable> {
        override fun accept(err: Throwable) {
            // no-op
        }
    }

    /**
     * Completion needs no handling; the chains here rely on onNext and doFinally.
     */
    private object EmptyCompletionHandler : Action {
        override fun run() {
            // no-op
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops ticks or onFinish from touching views after destruction.
        countDownTimer?.cancel()
    }

}
