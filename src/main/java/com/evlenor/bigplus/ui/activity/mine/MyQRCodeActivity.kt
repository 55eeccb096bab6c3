/*
 * Shows the user's invite QR code over a background image taken from a channel-info API, and lets
 * the user save or share the rendered poster. loadData queries the channel for the stored city
 * code and keeps the first entry in channelBean. It then loads that entry's background image
 * through a Glide-backed Observable and encodes the entry's url, plus the user id and name, into a
 * QR code with a logo. The save button and the title's right view both go through
 * requestStoragePermission, which snapshots the content view to a JPEG and then toasts or opens
 * the share dialog. channelBean is shared state: loadData sets it, and the subscriber reads it to
 * choose between the empty and content layouts.
 */
package com.evlenor.bigplus.ui.activity.mine

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import com.evlenor.bigplus.AppApplication
import com.evlenor.bigplus.R
import com.evlenor.bigplus.api.ActivityApi
import com.evlenor.bigplus.config.ApiUrls
import com.evlenor.bigplus.entity.service.ChannelDataEntity
import com.evlenor.bigplus.ui.base.BaseActivity
import com.evlenor.bigplus.weiget.InviteShareDialog
import com.evlenor.bigpluslib.utils.QrCodeUtils
import com.evlenor.bigpluslib.utils.SpUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_my_qr_code.*
import java.io.File

/**
 * 我的二维码
 */
class MyQRCodeActivity : BaseActivity() {

    /**
     * Holds the first appMyQrcode entry from loadData; it stays null when the list is empty, and
     * that null is what selects the empty layout.
     */
    private var channelBean: ChannelDataEntity.ChannelDataBean? = null

    @SuppressLint("CheckResult")
    private fun loadBackgroundBitmap(url: String?): Observable<Bitmap> {
        // Turns Glide's callback load into an Observable that emits one bitmap and completes, or
        // errors. Nothing is emitted until Glide calls back.
        return Observable.create { emitter ->
            Glide.with(this@MyQRCodeActivity)
                .load(url)
                .asBitmap()
                .into(object : SimpleTarget<Bitmap>() {

                    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                        super.onLoadFailed(e, errorDrawable)
                        // This error reaches loadData's error handler, which shows the error
                        // layout.
                        emitter.onError(Throwable("background bitmap load failed"))
                    }

                    override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                        emitter.onNext(resource)
                        emitter.onComplete()
                    }
                })
        }
    }

    private fun requestStoragePermission(share: Boolean) {
        requestPermissions(object : PermissionCallback {
            override fun onGranted() {
                // Assigned inside map and read inside subscribe. No schedulers are set, so the
                // snapshot, the save and the callback all run in sequence on the calling thread.
                var localFile: File? = null
                Observable
                    .just(ImageUtils.view2Bitmap(mRlContent))
                    .map {
                        val poster = ResourceUtils.readAssets2String("poster.html")
                        val sdFile = Environment.getExternalStorageDirectory()

                        val localPath = sdFile.absolutePath + "/homePlus"
                        // The name has the form "<currentTimeMillis>_poster.jpeg", so repeated
                        // saves do not overwrite each other.
                        val localName = System.currentTimeMillis().toString() + "_poster.jpeg"
                        localFile = File(localPath, localName)
                        // The Boolean result of save becomes `it` in subscribe and decides between
                        // the success and failure paths.
                        ImageUtils.save(it, localFile, Bitmap.CompressFormat.JPEG)
                    }
                    .subscribe {
                        if (it) {
                            if (share) {
                                val shareDialog = InviteShareDialog(this@MyQRCodeActivity, localFile?.absolutePath)
                                shareDialog.show()
                            } else {
                                ToastUtils.showShort("图片保存成功")
                            }
                            if (localFile != null) {
                                //gallery显示图片
                                val uri = Uri.fromFile(localFile)
                                // Asks the media scanner to index the new file so the gallery
                                // lists it.
                                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                            }
                        } else {
                            ToastUtils.showShort("图片保存失败")
                        }
                    }
            }

            override fun onDenied() {
                // Denied permission only shows a toast; no file is written.
                ToastUtils.showLong(R.string.str_permission_denied)
            }
        }, Manifest.permission_group.STORAGE)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_qr_code
    }

    override fun initViews() {

    }

    override fun initData() {
        mTvSavePic.setOnClickListener {
            // false means save only; onRightClick passes true to share the same saved file.
            requestStoragePermission(false)
        }
    }

    override fun onRightClick() {
        requestStoragePermission(true)
    }

    @SuppressLint("CheckResult")
    override fun loadData() {
        // The city code defaults to "440100" when none is stored.
        ActivityApi.queryChannelInfo(
            SpUtils.getString("city_code", "440100"),
            ApiUrls.PATH_MY_QR_CODE
        )
            .flatMap {
                val data = it.data
                if (ObjectUtils.isNotEmpty(data.appMyQrcode)) {
                    // Only the first entry is used.
                    channelBean = data.appMyQrcode[0]
                }

                // With no channel data nothing is emitted, and onComplete shows the empty layout.
                if (channelBean == null) Observable.empty<Bitmap>() else loadBackgroundBitmap(channelBean?.typeImg)
            }
            .doOnSubscribe { loadingLayout.showLoadingLayout() }
            .subscribe({
                // onNext only fires after a bitmap arrives, which needs a non-null channelBean.
                if (channelBean == null) {
                    loadingLayout.showEmpty()
                } else {
                    loadingLayout.showNetLayout()
                    titleView.setOnRightViewText(getString(R.string.str_save))
                    //背景
                    mIvBackground.setImageBitmap(it)
                    //二维码
                    var qrStr = channelBean?.url
                    // For "a/b?x=1" the result is "a/b?x=1&userId=..."; for "a/b" it is
                    // "a/b?userId=...".
                    val separator = if (qrStr != null && qrStr.contains("?")) ("&") else ("?")
                    qrStr += "${separator}userId=${AppApplication.userData.id}&userName=${AppApplication.userData.name}"
                    // The host is prepended because the channel url is appended to it as a path.
                    val qrImg = QrCodeUtils.createQrCodeWithLogo(
                        ApiUrls.getHost() + qrStr,
                        120, ImageUtils.getBitmap(R.drawable.logo)
                    )

                    mIvQrCode.setImageBitmap(qrImg)
                }
            }, {
                loadingLayout.showErrorLayout()
            }, {
                // Runs after an empty flatMap, the no-channel case, so the empty layout shows
                // without any onNext.
                if (channelBean == null) {
                    loadingLayout.showEmpty()
                }
            }, {
                // The fourth lambda is onSubscribe; it registers the disposable with the base
                // activity.
                addDisposable(it)
            })
    }
}
