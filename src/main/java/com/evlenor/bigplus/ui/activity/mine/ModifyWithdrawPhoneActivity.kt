/*
 * Lets the user replace the withdrawal phone number by entering the old number, the new number and
 * a six-digit code sent to the new number. setListeners wires three RxJava streams. The fetch-code
 * button calls sendVerifyCode. The three text fields together enable the confirm button. The
 * confirm button validates the input and then calls submitPhoneChange. After a code is sent,
 * startCountDown locks the fetch button for sixty seconds. The timer is kept in countDownTimer so
 * onDestroy can cancel it.
 */
package com.evlenor.bigplus.ui.activity.mine

import android.annotation.SuppressLint
import android.os.CountDownTimer
import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.UserApi
import com.evlenor.bigplus.ui.base.BaseActivity
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import kotlinx.android.synthetic.main.activity_modify_withdraw_phone.*
import java.util.concurrent.TimeUnit

class ModifyWithdrawPhoneActivity : BaseActivity() {
    /**
     * Null until the first code is sent successfully; each send replaces it with a new timer.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_modify_withdraw_phone
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    /**
     * Both button streams use throttleFirst, so taps within one second after an accepted tap are
     * dropped.
     */
    @SuppressLint("CheckResult")
    override fun setListeners() {
        super.setListeners()
//        验证码
        RxView.clicks(mTvFetchCode)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                var phone = mEtNewPhone.text.toString()
                // A code is only requested for a number that passes the exact mobile check;
                // otherwise a toast is shown and nothing is sent.
                if (RegexUtils.isMobileExact(phone)) {
                    sendVerifyCode()
                } else {
                    ToastUtils.showShort("请输入正确的新手机号！")
                }
            }
//        确认按钮能否点击的控制
        Observable.combineLatest(RxTextView.textChanges(mEtOldPhone), RxTextView.textChanges(mEtNewPhone), RxTextView.textChanges(mEtVerifyCode), AllNotEmptyFunction)
            .subscribe {
                // combineLatest waits until each field has emitted, and textChanges emits the
                // current text on subscribe, so the button state is set at once and again on every
                // edit.
                mTvSure.isEnabled = it
            }
//        提交验证码
        RxView.clicks(mTvSure)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Checks run in order (old number, new number, code length) and the first failure
                // shows its toast and stops the click.
                var oldPhone = mEtOldPhone.text.toString()
                if (!RegexUtils.isMobileExact(oldPhone)) {
                    ToastUtils.showShort("请输入正确的旧手机号！")
                    return@subscribe
                }
                var newPhone = mEtNewPhone.text.toString()
                if (!RegexUtils.isMobileExact(newPhone)) {
                    ToastUtils.showShort("请输入正确的新手机号！")
                    return@subscribe
                }
                var verifyCode = mEtVerifyCode.text.toString()
                // Length must be exactly six, so "12345" or "1234567" is rejected before any
                // request.
                if (verifyCode.length != 6) {
                    ToastUtils.showShort(R.string.txt_verify_code_error)
                    return@subscribe
                }
                submitPhoneChange()
            }
    }

    /**
     * 三个输入框内容都不为空时返回 true
     */
    private object AllNotEmptyFunction : Function3<CharSequence, CharSequence, CharSequence, Boolean> {
        override fun apply(t1: CharSequence, t2: CharSequence, t3: CharSequence): Boolean {
            return allNotEmpty(t1, t2, t3)
        }

        /**
         * Any empty field makes the result false, which disables the confirm button.
         */
        fun allNotEmpty(t1: CharSequence, t2: CharSequence, t3: CharSequence): Boolean =
            ObjectUtils.isNotEmpty(t1) && ObjectUtils.isNotEmpty(t2) && ObjectUtils.isNotEmpty(t3)

    }

    @SuppressLint("CheckResult")
    private fun sendVerifyCode() {
        var phone = mEtNewPhone.text.toString()
        UserApi.sendNewMobileCode(phone)
            .doOnSubscribe {
                hideLoading()
            }
            .doFinally {
                showEmpty()
            }
            .subscribe({ _ ->
                ToastUtils.showShort(R.string.send_verify_code_success)
                // The countdown starts only on success, so a failed send leaves the button usable.
                startCountDown()
            }, IgnoreErrorConsumer, EmptyCompleteAction, {
                // Hands the subscription to addDisposable as soon as the request is subscribed.
                addDisposable(it)
            })
    }

    @SuppressLint("CheckResult")
    private fun submitPhoneChange() {
        var newMobile = mEtNewPhone.text.toString()
        var validCode = mEtVerifyCode.text.toString()
        var oldMobile = mEtOldPhone.text.toString()
        UserApi.changeMobile(newMobile, validCode, oldMobile)
            .doOnSubscribe {
                hideLoading()
            }
            .doFinally {
                showEmpty()
            }
            .subscribe({ _ ->
                ToastUtils.showShort("提现手机号修改成功")
                // Closes the screen after a successful change.
                finish()
            }, {
                handleThrowable(it)
            }, EmptyAction, {
                addDisposable(it)
            })
    }

    /**
     * Passed as the error callback of sendVerifyCode, where it does nothing with the Throwable.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }

    private object EmptyCompleteAction : Action {
        override fun run() {
        }
    }

    private fun startCountDown() {
        mTvFetchCode.isEnabled = false
        mTvFetchCode.setTextColor(resources.getColor(R.color.color_gray_text))
        // Sixty seconds total with one tick per second; the button stays disabled until onFinish
        // re-enables it and restores its colour and label.
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onFinish() {
                countDownTimer?.cancel()
                mTvFetchCode.isEnabled = true
                mTvFetchCode.setTextColor(resources.getColor(R.color.color_orange_fd))
                mTvFetchCode.setText(R.string.get_check_code)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds, truncated: 45300 ms left displays "45 s".
                mTvFetchCode.text = "${millisUntilFinished / 1000} s"
            }
        }
        countDownTimer?.start()
    }

    override fun loadData() {
    }

    private object EmptyAction : Action {
        override fun run() {
        }
    }

    /**
     * Cancels the timer so its ticks stop touching the views after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
