/*
 * Builds a bottom share sheet once and saves a local copy of the default share image. It later
 * shows the sheet with the title, description, image URL and link given to setShareData or
 * showShare. Each platform button records a readable platform name and starts a share through
 * ShareHelper with this object as PlatformActionListener; QQ and QZone get the saved image path,
 * while WeChat and Weibo get the in-memory bitmap. The result callbacks log the outcome with
 * platformName, shareSource and title, post a ShareSuccessEvent on success and close the sheet.
 * The share fields must be set before a button is tapped, because the share methods read them
 * directly.
 */
package com.evlenor.bigplus.weiget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.event.share.ShareSuccessEvent;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.utils.ShareHelper;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * 说明：分享
 */
public class ShareDialog implements View.OnClickListener, PlatformActionListener {

    private Context context;
    private Dialog dialog;
    private Bitmap bitmap;
    private File imageDir;
    /**
     * Name of the saved default image; its jpg suffix makes saveBitmap write JPEG.
     */
    private String imageFileName = "homeplus.jpg";
    /**
     * When true, the QQ, QZone and Weibo buttons are hidden, leaving WeChat friends, WeChat
     * Moments and cancel.
     */
    private boolean compactMode;

    private String title;
    private String platformName;
    private String description;
    private String imageUrl;
    private String shareSource;
    private String url;

    private ShareCallback shareCallback;

    public interface ShareCallback {
        public void onShareSuccess();
    }

    public ShareDialog(Context context) {
        setupDialog(context, false);
    }

    public ShareDialog(Context context, boolean compactMode) {
        setupDialog(context, compactMode);
    }

    private void setupDialog(Context context, boolean compactMode) {
        this.context = context;
        this.compactMode = compactMode;
        dialog = new Dialog(context, R.style.MyDialog);
        // The dialog is shown, configured and then hidden, so it stays fully built but invisible
        // until setShareData shows it.
        dialog.show();
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        View view = View.inflate(context, R.layout.dialog_share, null);

        view.findViewById(R.id.btn_wechat).setOnClickListener(this);
        view.findViewById(R.id.btn_wechat_moments).setOnClickListener(this);
        view.findViewById(R.id.btn_qqzone).setOnClickListener(this);
        view.findViewById(R.id.btn_qq).setOnClickListener(this);
        view.findViewById(R.id.btn_weibo).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_qqzone).setVisibility(compactMode ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.btn_qq).setVisibility(compactMode ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.btn_weibo).setVisibility(compactMode ? View.GONE : View.VISIBLE);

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
        // The bundled share icon is decoded once. WeChat and Weibo shares send this bitmap, and it
        // is also the image written to storage for QQ and QZone.
        bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon_share_dialog);

        // 预先加载分享图片
        saveImageToStorage(bitmap);
    }

    private void shareToQQFriends() {
        platformName = "QQ好友";
        // The local image path is imageDir's path followed directly by the file name.
        ShareHelper.INSTANCE.shareToQQ(context, title, url, description, imageUrl,
                imageDir.getPath() + imageFileName, this);
    }

    private void shareToQZone() {
        platformName = "QQ空间";
        ShareHelper.INSTANCE.shareToQZone(context, title, url, description, imageUrl,
                imageDir.getPath() + imageFileName, this);
    }

    private void shareToWechatFriends() {
        platformName = "微信好友";
        ShareHelper.INSTANCE.shareToWechat(context, title, description, imageUrl, bitmap, url,
                this);
    }

    private void shareToWechatMoments() {
        platformName = "微信朋友圈";
        ShareHelper.INSTANCE.shareToWechatMoments(context, title, description, imageUrl, bitmap, url,
                this);

    }

    private void shareToWeibo() {
        platformName = "微博";
        // Weibo gets title and url joined as its text, with no separator between them.
        ShareHelper.INSTANCE.shareToWeibo(context, title, url, title + url, imageUrl, bitmap, this);
    }

    /**
     * 保存位图到本地
     */
    public static void saveBitmap(String path, String picName, Bitmap bitmap) {
        // Creates the folder if needed, then deletes any old file so the new image replaces it.
        // The file path is path with picName appended directly; no separator is inserted.
        File file = new File(path);//将要保存图片的路径
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(path + picName);

        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);

            // The format comes from the suffix after the last dot: png is written lossless at
            // quality 100, and jpg or jpeg as JPEG at 75. For homeplus.jpg the dot is at index 8,
            // so the suffix is jpg. Any other or missing suffix leaves the file created but empty.
            if (picName != null && !"".equals(picName)) {
                int i = picName.lastIndexOf(".");
                if (i != -1 && i + 1 < picName.length()) {
                    String suffix = picName.substring(i + 1).toLowerCase();
                    if ("png".equals(suffix)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } else if ("jpg".equals(suffix) || "jpeg".equals(suffix)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not opening or compressing succeeded; failures are
            // only printed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //判断sd卡是否装载
    public boolean isSdCardMounted() {
        // True only when external storage reports MEDIA_MOUNTED; states such as read-only count as
        // not mounted.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Falls back to the app's files directory when external storage is not mounted.
     */
    public void saveImageToStorage(Bitmap tmpBitmap) {
        // 获取可用目录 ，若SD卡可用，获取外部存储，否则使用内部存储
        isSdCardMounted();
        if (isSdCardMounted()) {
            imageDir = Environment.getExternalStorageDirectory();
        } else {
            imageDir = context.getFilesDir();
        }
        // Both roots get the same subfolder, so the image location depends only on which root was
        // chosen.
        imageDir = new File(imageDir.getPath() + "/MotieReader/data/");
        // Anything at that path that is not a directory is deleted first so mkdirs can create the
        // folder.
        if (!imageDir.isDirectory()) {
            imageDir.delete();
            imageDir.mkdirs();
        }
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }

        saveBitmap(imageDir.getPath(), imageFileName, tmpBitmap);
    }

    // 设置分享内容
    public void setShareData(final String titleRaw, String descriptionRaw, String imageUrlRaw,
                             String url, String shareSource) {
        this.title = titleRaw;
        this.shareSource = shareSource;

        // A null description becomes a single space before the check; an empty string is replaced
        // by the default prompt text.
        this.description = descriptionRaw == null ? " " : descriptionRaw;
        if (ObjectUtils.isEmpty(description)) {
            this.description = "点击查看更多";
        }

        this.imageUrl = imageUrlRaw;
        // A non-empty image value without http in it is converted by NavigationUtils.toImageUrl; a
        // null or empty value becomes an empty string.
        if (ObjectUtils.isNotEmpty(imageUrlRaw)) {
            if (!this.imageUrl.contains("http")) {
                this.imageUrl = NavigationUtils.toImageUrl(this.imageUrl);
            }
        } else {
            this.imageUrl = "";
        }
        this.url = url;

        // Setting the data also displays the sheet; a visible sheet is hidden and then shown
        // again.
        if (dialog.isShowing()) {
            dialog.hide();
        }
        dialog.show();

    }

    // 设置分享内容
    public void showShare(final String titleRaw, String descriptionRaw, String imageUrlRaw,
                          String url, String shareSource,
                          ShareCallback shareCallback) {
        // The callback is stored before the data, so it is in place before the sheet appears.
        this.shareCallback = shareCallback;
        setShareData(titleRaw, descriptionRaw, imageUrlRaw, url, shareSource);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        SensorDataHelper.INSTANCE.trackShare(platformName, shareSource, title, "取消");
        // The cancel toast is shown for QQ, QZone and Weibo but not for the two WeChat platforms.
        if (!(platform.getName().equals(Wechat.NAME) ||
                platform.getName().equals(WechatMoments.NAME))) {
            ToastUtils.showShort("取消分享");
        }
        dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_wechat:
                shareToWechatFriends();
                break;
            case R.id.btn_weibo:
                shareToWeibo();
                break;
            case R.id.btn_qq:
                shareToQQFriends();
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
        // Analytics tracking runs after the switch for every tapped button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        SensorDataHelper.INSTANCE.trackShare(platformName, shareSource, title, "成功");
        // The app-wide ShareSuccessEvent is posted before the toast, the optional callback and
        // dismiss.
        RxBus.getInstance().post(new ShareSuccessEvent());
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
        SensorDataHelper.INSTANCE.trackShare(platformName, shareSource, title, "失败");
        // Failures toast on every platform, unlike cancel and success.
        ToastUtils.showShort("分享失败");
        dismiss();
    }
}
