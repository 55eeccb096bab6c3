/*
 * Wraps a bottom-anchored share sheet whose buttons send one fixed piece of content as an image to
 * a chosen social platform through ShareHelper, then report the outcome to analytics and the user.
 * The constructor builds the dialog and leaves it hidden, and show reveals it. Each button handler
 * first stores a readable platform name in platformName, then starts the share with this object as
 * PlatformActionListener. The later onComplete, onCancel or onError callback reads that name for
 * its tracking event and closes the sheet.
 */
package com.evlenor.bigplus.weiget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.utils.ShareHelper;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * 用户邀请分享
 */
public class InviteShareDialog implements View.OnClickListener, PlatformActionListener {
    private Context context;
    private Dialog dialog;
    /**
     * Stored once from the constructor and passed unchanged to every share call.
     */
    private String shareContent;
    /**
     * Holds the label of the last share started; the result callbacks report this value, not one
     * taken from their platform argument.
     */
    private String platformName;
    private ShareDialog.ShareCallback shareCallback;

    public InviteShareDialog(Context context, String shareContent) {
        setupDialog(context, shareContent);
    }


    /**
     * Leaves the dialog built but hidden; show makes it visible.
     */
    private void setupDialog(Context context, String inviteCode) {
        this.context = context;
        // The dialog and its window are created once here and reused for every show.
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.show();
        this.shareContent = inviteCode;
        // The inflated sheet is stretched to the full screen width and pinned to the bottom edge.
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        View view = View.inflate(context, R.layout.dialog_share, null);
        view.findViewById(R.id.btn_wechat).setOnClickListener(this);
        view.findViewById(R.id.btn_wechat_moments).setOnClickListener(this);
        view.findViewById(R.id.btn_qqzone).setOnClickListener(this);
        view.findViewById(R.id.btn_qq).setOnClickListener(this);
        view.findViewById(R.id.btn_weibo).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        WindowManager.LayoutParams layoutParams = dialog.getWindow()
                .getAttributes();
        layoutParams.width = screenWidth;
        Window window = dialog.getWindow();
        window.setContentView(view);
        window.setAttributes(layoutParams);
        // 设置dialog位于底部
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.MyDialog_listPopAnim);
        dialog.hide();
    }

    private void shareToQQ() {
        platformName = "QQ好友";
        ShareHelper.INSTANCE.shareImage(context, QQ.NAME, shareContent, this);
    }

    private void shareToQZone() {
        platformName = "QQ空间";
        ShareHelper.INSTANCE.shareImage(context, QZone.NAME, shareContent, this);
    }

    private void shareToWechat() {
        platformName = "微信好友";
        ShareHelper.INSTANCE.shareImage(context, Wechat.NAME, shareContent, this);
    }

    private void shareToWechatMoments() {
        platformName = "微信朋友圈";
        ShareHelper.INSTANCE.shareImage(context, WechatMoments.NAME, shareContent, this);

    }

    private void shareToWeibo() {
        platformName = "微博";
        ShareHelper.INSTANCE.shareImage(context, SinaWeibo.NAME, shareContent, this);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Hiding an already visible dialog before show gives first and repeat calls the same path.
     */
    public void show() {
        if (dialog.isShowing()) {
            dialog.hide();
        }
        dialog.show();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Analytics get a fixed source and title for this invite poster plus the outcome label;
        // onComplete and onError follow the same pattern.
        SensorDataHelper.INSTANCE.trackShare(platformName,
                SensorDataHelper.SensorPropertyConstants.SHARE_POSTER_RECOMMEND.getConstant(),
                "邀请朋友扫码，即可推荐成功", "取消");
        // The cancel toast is skipped for the two WeChat platforms and shown for QQ, QZone and
        // Weibo.
        if (!(platform.getName().equals(Wechat.NAME) ||
                platform.getName().equals(WechatMoments.NAME))) {
            ToastUtils.showShort("取消分享");
        }
        dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A platform button only starts a share; the sheet stays up until a result callback calls
        // dismiss, while cancel closes it at once.
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_wechat:
                shareToWechat();
                break;
            case R.id.btn_weibo:
                shareToWeibo();
                break;
            case R.id.btn_qq:
                shareToQQ();
                break;
            case R.id.btn_qqzone:
                shareToQZone();
                break;
            case R.id.btn_wechat_moments:
                shareToWechatMoments();
                break;
            default:
                break;
        }
        // Tracking runs after the switch for every button, including cancel and unknown ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        SensorDataHelper.INSTANCE.trackShare(platformName,
                SensorDataHelper.SensorPropertyConstants.SHARE_POSTER_RECOMMEND.getConstant(),
                "邀请朋友扫码，即可推荐成功", "成功");
        if (!(platform.getName().equals(Wechat.NAME) ||
                platform.getName().equals(WechatMoments.NAME))) {
            ToastUtils.showShort("分享成功");
        }
        if (shareCallback != null) {
            shareCallback.onShareSuccess();
        }
        dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        SensorDataHelper.INSTANCE.trackShare(platformName,
                SensorDataHelper.SensorPropertyConstants.SHARE_POSTER_RECOMMEND.getConstant(),
                "邀请朋友扫码，即可推荐成功", "失败");
        // Unlike cancel and success, the failure toast is shown for every platform.
        ToastUtils.showShort("分享失败");
        dismiss();
    }
}
