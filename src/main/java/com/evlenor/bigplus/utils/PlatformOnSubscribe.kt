/*
 * Turns a ShareSDK third-party login into an RxJava stream. subscribe looks up the platform by
 * name, stops early when a required client app is missing, clears any stored authorization,
 * attaches PlatformEmitterListener and calls showUser. The listener then pushes into the same
 * emitter either the Platform followed by completion, an error, or a bare completion on cancel.
 */
package com.evlenor.bigplus.utils

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.HashMap

class PlatformOnSubscribe//创建出一个带有此对象的订阅函数，用来返回该平台的登录信息
(private val platformName: String?) : ObservableOnSubscribe<Platform> {

    @Throws(Exception::class)
    override fun subscribe(e: ObservableEmitter<Platform>) {
        val platform = ShareSDK.getPlatform(platformName)
        // A null platformName throws here, and Observable.create delivers that to the subscriber
        // as onError.
        if (!platformName!!.contains(SinaWeibo.NAME)) {//微博登录不需要检测客户端
            if (!platform.isClientValid) {
                //微信或者QQ没有安装客户端，不进行授权
                ToastUtils.showShort("请先安装客户端")
                // Completing with no item means subscribers receive no Platform, the same outcome
                // as a cancel.
                e.onComplete()
                return
            }
        }
        if (platform.isAuthValid) {
            platform.removeAccount(true)
        }
        platform.SSOSetting(false)
        val cb = PlatformEmitterListener(e)
        platform.platformActionListener = cb
        // 获取用户信息，结果通过 cb 回调
        platform.showUser(null)
    }

    //接收授权回调
    class PlatformEmitterListener//保存发送事件接口
    internal constructor(private val emitter: ObservableEmitter<Platform>) : PlatformActionListener {

        override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
            //授权完成，发送平台信息
            emitter.onNext(platform)//发送给订阅者
            emitter.onComplete()//发送完成事件
        }

        //授权错误返回错误
        override fun onError(platform: Platform, i: Int, throwable: Throwable) {
            emitter.onError(throwable)
        }

        override fun onCancel(platform: Platform?, i: Int) {
            //取消授权
            emitter.onComplete()
        }
    }
}
