/*
 * Lets the user change their email address. The field is prefilled from AppApplication.userData,
 * and the confirm button is enabled only while the field has text. A click validates the address
 * and then calls UserApi.updateEmail. On success the new email is written into the user object
 * from AppApplication.userData, saved under SpUtils.loginUserDataKey, a toast is shown and the
 * screen closes.
 */
package com.evlenor.bigplus.ui.activity.mine

import android.annotation.SuppressLint
import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.UserApi
import com.evlenor.bigplus.entity.mine.UserDataEntity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigpluslib.utils.SpUtils
import kotlinx.android.synthetic.main.activity_email_address.*
import java.util.concurrent.TimeUnit

/**
 *邮箱地址
 */
class EmailAddressActivity : BaseActivity() {
    private var userData: UserDataEntity? = null

    @SuppressLint("CheckResult")
    override fun initData() {
        userData = AppApplication.userData
        // The field is prefilled only when user data exists and its email is non-empty; otherwise
        // it keeps the layout's default text.
        if (null != userData && !TextUtils.isEmpty(userData!!.email)) {
            mEtEmailAddress.setText(userData?.email ?: null)
            // Places the cursor after the prefilled text; for example, a 12-character email gives
            // selection 12.
            mEtEmailAddress.setSelection(userData?.email?.length ?: 0)
        }
        // throttleFirst drops further clicks for one second after an accepted click, so a double
        // tap sends one request, not two.
        com.jakewharton.rxbinding2.view.RxView.clicks(mBtnConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            //提交按钮
            submitEmail()
        }
        // textChanges emits the current text as soon as it is subscribed, so the button state
        // already matches the prefilled email.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(mEtEmailAddress).subscribe {
            mBtnConfirm.isEnabled = it.isNotEmpty()
        }
    }

    override fun initViews() = Unit

    override fun getLayoutId(): Int = R.layout.activity_email_address

    override fun loadData() = Unit

    @SuppressLint("CheckResult")
    private fun submitEmail() {
        // Validation runs before any network call; an invalid address only shows a toast and keeps
        // the screen open.
        if (RegexUtils.isEmail(mEtEmailAddress.text.toString())) {
            UserApi.updateEmail(mEtEmailAddress.text.toString()).doOnSubscribe {
                hideLoading()
            }.doFinally {
                showEmpty()
            }.subscribe({
                // The in-memory user object is updated first and then that same object is saved,
                // so the saved copy carries the new email.
                val userDataEntity: UserDataEntity = AppApplication.userData
                userDataEntity.email = mEtEmailAddress.text.toString()
                SpUtils.putObject(SpUtils.loginUserDataKey, userDataEntity)
                ToastUtils.showShort("邮箱地址更新成功")
                finish()
            }, {
                handleThrowable(it)
            }, {}, {
                addDisposable(it)
            })
        } else {
            ToastUtils.showShort("邮箱有误，请输入正确的邮箱！")
        }
    }
}
