/*
 * Shows and changes the links between the signed-in user and three third-party accounts: WeChat,
 * QQ and Weibo. initData sets each status label from the user record in AppApplication.userData. A
 * tap on a row either asks to unbind, when an id is already stored, or runs the SDK authorization
 * and then a server bind. After either server call succeeds, the matching id field and label are
 * updated and the whole record is saved through SpUtils under loginUserDataKey. The platform keys
 * "wxApp", "qqApp" and "weiboApp" are sent to UserApi and also pick which field and label change.
 */
package com.evlenor.bigplus.ui.activity.mine

import com.evlenor.bigplus.R
import android.annotation.SuppressLint

import cn.sharesdk.framework.Platform
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.api.UserApi
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.utils.ShareHelper
import com.evlenor.bigpluslib.http.basebean.BaseResponse
import com.evlenor.bigpluslib.utils.SpUtils
import com.evlenor.bigpluslib.widget.dialog.CommonDialog
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import com.jakewharton.rxbinding2.view.RxView

import kotlinx.android.synthetic.main.activity_associated_account.*
import java.util.concurrent.TimeUnit

class AssociatedAccountActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_associated_account
    }

    override fun initViews() {}
    /**
     * An account counts as linked only when its id in AppApplication.userData is non-empty. If
     * userData is null, all three show as unlinked.
     */
    override fun initData() {
        mTvWechatLink.text =
            if (AppApplication.userData != null && ObjectUtils.isNotEmpty(AppApplication.userData.wxAppUnionID)) "已关联" else "未关联"
        mTvQQLink.text =
            if (AppApplication.userData != null && ObjectUtils.isNotEmpty(AppApplication.userData.qqAppUserID)) "已关联" else "未关联"
        mTvWeiboLink.text =
            if (AppApplication.userData != null && ObjectUtils.isNotEmpty(AppApplication.userData.weiboAppUserID)) "已关联" else "未关联"
    }

    override fun loadData() {}

    @SuppressLint("CheckResult")
    override fun setListeners() {
        super.setListeners()
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // can't start two authorizations or open two dialogs. The choice between unbind and bind
        // is read from userData at click time, so it follows the updates made in bindPlatform and
        // requestUnbind without re-subscribing.
        RxView.clicks(mLlWechat).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { if (AppApplication.userData != null && ObjectUtils.isNotEmpty(AppApplication.userData.wxAppUnionID)) requestUnbind("wxApp") else bindPlatform(Wechat.NAME, "wxApp") }
        RxView.clicks(mLlQQ).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { if (AppApplication.userData != null && ObjectUtils.isNotEmpty(AppApplication.userData.qqAppUserID)) requestUnbind("qqApp") else bindPlatform(QQ.NAME, "qqApp") }
        RxView.clicks(mLlWeibo).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { if (AppApplication.userData != null && ObjectUtils.isNotEmpty(AppApplication.userData.weiboAppUserID)) requestUnbind("weiboApp") else bindPlatform(SinaWeibo.NAME, "weiboApp") }
    }

    @SuppressLint("CheckResult")
    private fun bindPlatform(sdkName: String, platform: String) {
        // This is a var because flatMap writes it and the success consumer reads it later. The
        // consumer sees the value set for the same emission, since onNext only follows flatMap's
        // result.
        var unionIdOrUserId = "" //微信unionId,其他平台的userId
        var loginMode = ""
        // An unrecognized platform leaves loginMode empty, so the success toast shows only its
        // fixed suffix.
        when (platform) {
            "wxApp" -> loginMode = "微信帐号"
            "qqApp" -> loginMode = "QQ帐号"
            "weiboApp" -> loginMode = "微博帐号"
        }
        // The Platform emitted after authorization supplies the id from its db. WeChat reads
        // "unionid" and the other two read "userID"; both branches then call bindThirdParty the
        // same way.
        ShareHelper.authorizePlatform(sdkName)
            .flatMap(object : Function<Platform, Observable<BaseResponse<Any>>> {
                override fun apply(it: Platform): Observable<BaseResponse<Any>> {
                    return if (platform == "wxApp") {
                        unionIdOrUserId = it.db.get("unionid")
                        UserApi.bindThirdParty(
                            unionIdOrUserId,
                            platform
                        )
                    } else {
                        unionIdOrUserId = it.db.get("userID")
                        UserApi.bindThirdParty(
                            unionIdOrUserId,
                            platform
                        )
                    }
                }
            })
            .doOnSubscribe(Consumer { hideLoading() })
            .doFinally(Action { showEmpty() })
            .subscribe(Consumer {
                // Local state changes only after the server call succeeds. If userData is null,
                // the bind still happened but nothing is shown or saved.
                if (AppApplication.userData != null) {
                    ToastUtils.showShort("${loginMode}绑定成功")
                    when (platform) {
                        "wxApp" -> { AppApplication.userData.wxAppUnionID = unionIdOrUserId
                            mTvWechatLink.text = "已关联"}
                        "qqApp" -> { AppApplication.userData.qqAppUserID = unionIdOrUserId
                            mTvQQLink.text = "已关联"}
                        "weiboApp" -> { AppApplication.userData.weiboAppUserID = unionIdOrUserId
                            mTvWeiboLink.text = "已关联"}
                    }
                    SpUtils.putObject(SpUtils.loginUserDataKey, AppApplication.userData)
                }
            }, Consumer { handleThrowable(it) }, Action { }, Consumer { addDisposable(it) })
    }

    @SuppressLint("CheckResult")
    private fun requestUnbind(platform: String) {
        var loginMode = ""
        when (platform) {
            "wxApp" -> loginMode = "微信帐号"
            "qqApp" -> loginMode = "QQ帐号"
            "weiboApp" -> loginMode = "微博帐号"
        }
        // Only the dialog is shown here; the server unbind starts from onConfirm, and nothing
        // changes if the user cancels.
        val unbindDialog = CommonDialog(context)
        unbindDialog.showWithoutSubTitle(
            "确定解绑${loginMode}？",
            "",
            "取消",
            "确定",
            true,
            object : CommonDialog.OnConfirmListener {
                override fun onConfirm() {
                    // The dialog is dismissed before the request is built, so the unbind runs with
                    // no dialog open.
                    unbindDialog.dismiss()
                    UserApi.unbindThirdParty(platform)
                        .doOnSubscribe(Consumer { hideLoading() })
                        .doFinally(Action { showEmpty() })
                        .subscribe(Consumer {
                            if (AppApplication.userData != null) {
                                ToastUtils.showShort(loginMode + "解绑成功")
                                when (platform) {
                                    "wxApp" -> { AppApplication.userData.wxAppUnionID = ""
                                        mTvWechatLink.text = "未关联"}
                                    "qqApp" -> { AppApplication.userData.qqAppUserID = ""
                                        mTvQQLink.text = "未关联"}
                                    "weiboApp" -> { AppApplication.userData.weiboAppUserID = ""
                                        mTvWeiboLink.text = "未关联"}
                                }
                                // Saving the whole record keeps the stored login data in line with
                                // the labels on screen. As in bindPlatform, a null userData means
                                // nothing is shown or saved even though the server call succeeded.
                                SpUtils.putObject(SpUtils.loginUserDataKey, AppApplication.userData)
                            }
                        }, Consumer { handleThrowable(it) }, Action { }, Consumer { addDisposable(it) })
                }

                // Dismisses only; no request is made and no state changes.
                override fun cancel() {
                    unbindDialog.dismiss()
                }
            })

    }




}
