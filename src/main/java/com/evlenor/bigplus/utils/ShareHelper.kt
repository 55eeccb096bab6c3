package com.evlenor.bigplus.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.ObjectUtils
import com.mob.MobSDK
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Objects

/**
 * Sharing and third-party authorization through ShareSDK. init must run before any share call; the
 * stored application is used only to check that it did.
 */
object ShareHelper {

    private var application: Application? = null

    /**
     * 初始化
     */
    fun init(application: Application) {
        ShareHelper.application = application
        MobSDK.init(application)
    }

    /**
     * Authorization platform
     */
    @SuppressLint("CheckResult")
    fun authorizePlatform(platformName: String?): Observable<Platform> {
        // Observable.create is cold, so every subscription runs PlatformOnSubscribe again and
        // starts a new authorization. Results and errors are delivered on the Android main thread.
        return Observable.create(PlatformOnSubscribe(platformName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun shareContent(context: Context?, platform: String?, title: String?, titleUrl: String?,
                             text: String?, bitmap: Bitmap?,
                             imagePath: String?, imageUrl: String?, url: String?,
                             comment: String?, site: String?,
                             siteUrl: String?, listener: PlatformActionListener?) {
        // Throws NullPointerException with this message when init has not been called.
        Objects.requireNonNull(application, "u should init first")

        val oks = OnekeyShare()
        //关闭sso授权
        oks.disableSSOWhenAuthorize()

        // title标题，微信、QQ、QQ空间等平台使用
        oks.setTitle(title)
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(titleUrl)
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text)
        // The image source is chosen in this order: a non-null, non-empty imageUrl first, then
        // bitmap, then imagePath. When none is given, setImagePath receives null or "".
        if (ObjectUtils.isEmpty(imageUrl)) {//如果imageUrl没有链接则在bitmap与imagePath找
            if (bitmap != null) {
                oks.setImageData(bitmap)
            } else {
                oks.setImagePath(imagePath)
            }
        } else {
            oks.setImageUrl(imageUrl)
        }
        oks.setUrl(url)
        oks.setComment(comment)
        oks.setSite(site)
        oks.setSiteUrl(siteUrl)
        oks.setCallback(listener)
        // For a null or empty platform, setPlatform is not called and the choice is left to
        // OnekeyShare.
        if (!TextUtils.isEmpty(platform)) {
            oks.setPlatform(platform)
        }
        // 启动分享GUI
        oks.show(context)
    }

    /**
     * 分享纯图片
     *
     * @param context   context
     * @param platform  分享到那里
     * @param imagePath 本地图片图片路径
     * @param listener  listener
     */
    fun shareImage(context: Context?, platform: String?, imagePath: String?, listener: PlatformActionListener?) {
        // Like shareContent, this requires init to have run first.
        Objects.requireNonNull(application, "u should init first")

        val oks = OnekeyShare()
        //关闭sso授权
        oks.disableSSOWhenAuthorize()

        // title标题，微信、QQ、QQ空间等平台使用
        oks.setTitle("")
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("")
        // text是分享文本，所有平台都需要这个字段
        oks.setText("")

        // Only a local path is set here. The text fields above are set to "" rather than null.
        oks.setImagePath(imagePath)

        oks.setUrl("")
        oks.setComment("")
        oks.setSite("")
        oks.setSiteUrl("")
        oks.setCallback(listener)
        if (!TextUtils.isEmpty(platform)) {
            oks.setPlatform(platform)
        }
        // 启动分享GUI
        oks.show(context)
    }

    /**
     * Share to qq.
     *
     * @param context   the context
     * @param title     the title
     * @param titleUrl  the title url
     * @param text      the text
     * @param imageUrl  the image url
     * @param imagePath the image path
     * @param listener  the listener
     */
    fun shareToQQ(context: Context?, title: String?, titleUrl: String?,
                  text: String?, imageUrl: String?,
                  imagePath: String?, listener: PlatformActionListener?) {
        // QQ and QZone never receive a bitmap; the image comes from imageUrl, or else imagePath.
        shareContent(context, QQ.NAME, title, titleUrl, text, null,
                imagePath, imageUrl, "", "", "", "", listener)
    }

    /**
     * Share to qzone.
     *
     * @param context   the context
     * @param title     the title
     * @param titleUrl  the title url
     * @param text      the text
     * @param imageUrl  the image url
     * @param imagePath the image path
     * @param listener  the listener
     */
    fun shareToQZone(context: Context?, title: String?, titleUrl: String?,
                     text: String?, imageUrl: String?,
                     imagePath: String?, listener: PlatformActionListener?) {
        shareContent(context, QZone.NAME, title, titleUrl, text, null,
                imagePath, imageUrl, "", "", "", "", listener)
    }

    /**
     * Share to wechat moments.
     *
     * @param context  the context
     * @param title    the title
     * @param text     the text
     * @param imageUrl the image url
     * @param bitmap   the bitmap
     * @param url      the url
     * @param listener the listener
     */
    fun shareToWechatMoments(context: Context?, title: String?, text: String?,
                             imageUrl: String?, bitmap: Bitmap?, url: String?,
                             listener: PlatformActionListener?) {
        // WeChat calls pass a null imagePath, so with neither imageUrl nor bitmap the image falls
        // through to setImagePath(null).
        shareContent(context, WechatMoments.NAME, title, "", text, bitmap,
                null, imageUrl, url, "", "", "", listener)
    }

    /**
     * Share to wechat.
     *
     * @param context  the context
     * @param title    the title
     * @param text     the text
     * @param imageUrl the image url
     * @param bitmap   the bitmap
     * @param url      the url
     * @param listener the listener
     */
    fun shareToWechat(context: Context, title: String?, text: String?,
                      imageUrl: String?, bitmap: Bitmap?, url: String?, listener: PlatformActionListener?) {
        shareContent(context, Wechat.NAME, title, "", text, bitmap,
                null, imageUrl, url, "", "", "", listener)
    }

    /**
     * 分享至微博
     *
     * @param context   context
     * @param title     标题
     * @param titleUrl  url
     * @param text      內容
     * @param imageUrl  图片地址
     * @param bitmap    图片文件
     * @param listener  回调接口
     */
    fun shareToWeibo(context: Context?, title: String?, titleUrl: String?,
                     text: String?, imageUrl: String?, bitmap: Bitmap?,
                     listener: PlatformActionListener?) {
        // Weibo passes "" as imagePath, so with neither imageUrl nor bitmap setImagePath receives
        // "".
        shareContent(context, SinaWeibo.NAME, title, titleUrl, text, bitmap, "", imageUrl, "", "", "", "", listener)
    }


}
