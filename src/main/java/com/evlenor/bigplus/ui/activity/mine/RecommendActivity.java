/*
 * Invite-friends screen: a grid of share channels in which each item position calls one
 * ShareHelper method. The share title, text, image URL and link start as field defaults, and
 * requestShareContent, started from loadData, overwrites them when the server responds. initData
 * decodes a bundled drawable and keeps it as a Bitmap for the channels that take one. It also
 * writes the drawable to a JPEG file for the channels that take a file path. Each share method
 * records a platform label first, and the PlatformActionListener callbacks report that label with
 * the outcome and show a toast.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.mine.adapter.ShareChannelAdapter;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.entity.mine.ShareContentEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.SensorDataHelper;
import com.evlenor.bigplus.utils.ShareHelper;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 邀请好友
 */
public class RecommendActivity extends BaseActivity implements View.OnClickListener,
        PlatformActionListener {


    @BindView(R.id.share_gridview)
    GridView shareGridview;

    ShareChannelAdapter shareAdapter;

    Activity activity = this;

    /**
     * The in-memory image passed to grid positions 0, 1 and 4.
     */
    private Bitmap shareBitmap;
    /**
     * Set by saveShareImage during initData. Positions 2 and 3 build their image path from it.
     */
    private File shareDir;//分享图片位置
    /**
     * Label set by each share method just before sharing and read by onComplete, onError and
     * onCancel.
     */
    private String platformName;
    /**
     * Defaults that are used until requestShareContent succeeds.
     */
    private String shareTitle = "悦居";
    private String shareContent =
            "【悦居】APP为悦友提供线上交租、报修、保洁、社群活动等多种增值服务，" +
                    "In Dwellio，梦想创造家，关于都市里的美好租房生活，期待你的体验。";
    private String shareImageUrl = "https://res.wx.qq.com/open/zh_CN/htmledition/res/img/pic/mp-dev-guide/dev_code22c4cc.jpg";
    /**
     * Stays empty until the server response arrives, so a share before then sends an empty link.
     */
    private String shareUrl="";
    /**
     * Its extension picks the compression format in saveBitmapToFile: "jpg" gives JPEG at quality
     * 75.
     */
    private String shareFileName = "dwellio.jpg";

    @SuppressLint("CheckResult")
    private void requestShareContent() {
        Map<String, String> requestBody = new HashMap<>();
        // The request body carries a single "id" entry with an empty value.
        requestBody.put("id","");
        HttpClient.request(ApiUrls.getHost() + ApiUrls.shareApi,
                this, requestBody, new HttpCallback<BaseResponse<ShareContentEntity>>() {
                    @Override
                    public void onFailure(String errNo, String errMsg) {
                        // On failure the default share fields stay in place.
                        handleApiError(errNo, errMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ShareContentEntity> response, Call call, Response response2) {
                        ShareContentEntity shareContentEntity = response.data;
                        Log.e("sharedata", "sharedata==>" + shareContentEntity.getContent());
                        Log.e("sharedata", "getImg==>" + shareContentEntity.getImg());
                        Log.e("sharedata", "sharedata==>" + shareContentEntity.getTitle());
                        Log.e("sharedata", "sharedata==>" + shareContentEntity.getUrl());
                        // All four share fields are replaced together, and later shares use the
                        // new values.
                        shareTitle = shareContentEntity.getTitle();
                        shareContent = shareContentEntity.getContent();
                        shareImageUrl = shareContentEntity.getImg();
                        shareUrl = shareContentEntity.getUrl();
                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initViews() {

    }


    /**
     * 初始化GridView
     */
    @Override
    protected void initData() {
        shareAdapter = new ShareChannelAdapter(context);
        shareGridview.setAdapter(shareAdapter);
        // The decoded resource is both kept in memory and written to disk, so each channel has the
        // form it needs.
        Bitmap shareIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_f_forth);
        shareBitmap = shareIcon;
        saveShareImage(shareIcon);

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        // Positions 0 to 4 each call one share method. Any other position does nothing.
        shareGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //分享到微信
                if (position == 0) {
                    shareToWechat();
                }
                //分享到朋友圈
                else if (position == 1) {
                    shareToWechatMoments();
                }
                //分享到QQ
                else if (position == 2) {
                    shareToQq();
                }
                //分享到QQ空间
                else if (position == 3) {
                    shareToQqZone();
                }
                //分享到微博
                else if (position == 4) {
                    shareToWeibo();
                }
            }
        });
    }



    /**
     * 分享到微信
     */
    private void shareToWechat() {
        this.platformName = "微信好友";
        // Sends the in-memory bitmap and the current link, with null for the fourth argument.
        ShareHelper.INSTANCE.shareToWechat(this, shareTitle, shareContent, null, this.shareBitmap, this.shareUrl, this);
    }

    /**
     * 分享到朋友圈
     */
    private void shareToWechatMoments() {
        platformName = "微信朋友圈";
        ShareHelper.INSTANCE.shareToWechatMoments(this, shareTitle, shareContent, null, this.shareBitmap, this.shareUrl, this);
    }

    /**
     * 分享到qq
     */

    private void shareToQq() {

        platformName = "QQ好友";
        Log.e("title", "title===>" + shareTitle);
        Log.e("url", "url===>" + shareUrl);
        Log.e("content", "content===>" + shareContent);

        // These channels receive a file path instead of a bitmap. The path is built as
        // shareDir.getPath() + shareFileName, the same string saveBitmapToFile writes to.
        ShareHelper.INSTANCE.shareToQQ(this, shareTitle,
                shareUrl, shareContent, null, shareDir.getPath() + shareFileName, this);
    }

    /**
     * 分享到qq空间
     */
    private void shareToQqZone() {

        platformName = "QQ空间";
        ShareHelper.INSTANCE.shareToQZone(this, shareTitle,
                shareUrl, shareContent, null, shareDir.getPath() + shareFileName, this);
    }

    /*
     *分享到微博
     */
    private void shareToWeibo() {
        platformName = "微博";
        // The body text joins the title, the content and the link, e.g. title "A", content "B" and
        // link "C" give "ABC".
        ShareHelper.INSTANCE.shareToWeibo(this, shareTitle,
                shareUrl, shareTitle + shareContent + shareUrl, null, this.shareBitmap, this);
    }

    /************
     * 判断sd卡是否被挂载
     ************/
    public boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts. A read-only mount falls back to the app's files directory.
        boolean canRead = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // Returns the mount check as computed above.
        if (canRead) {
            return true;
        }
        return false;
    }

    /**
     * 分享图片保存
     */
    public void saveShareImage(Bitmap bitmap) {
        isExternalStorageMounted();
        // Picks the external storage root when it is mounted and the app files directory
        // otherwise. The same subfolder is appended in either case.
        if (isExternalStorageMounted()) {
            shareDir = Environment.getExternalStorageDirectory();//获得根目录
        } else {
            shareDir = getFilesDir();
        }
        shareDir = new File(shareDir.getPath() + "/MotieReader/data/");
        //判断文件是否存在
        if (!shareDir.isDirectory()) {
            shareDir.delete();
            shareDir.mkdirs();
        }
        if (!shareDir.exists())
            shareDir.mkdirs();
        // The directory path and the file name are passed separately. The method joins them by
        // plain concatenation.
        saveBitmapToFile(shareDir.getPath(), shareFileName, bitmap);
    }

    /**
     * Writes bm to path + picName and replaces any existing file. The format follows the name's
     * extension, compared without case: png is written losslessly at quality 100, jpg or jpeg as
     * JPEG at 75, and any other extension writes no image data.
     */
    public static void saveBitmapToFile(String path, String picName, Bitmap bm) {
        File file = new File(path);
        //文件目录
        if (!file.exists()) {
            file.mkdirs();
        }
        File picFile = new File(path + picName);
        //存在就删除
        if (picFile.exists()) {
            picFile.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(picFile);
            if (fos != null) {
                if (picName == null || "".equals(picName)) {
                    return;
                }
                int dotposition = picName.lastIndexOf(".");
                // Example: "image." has its dot as the last character and returns, and a name
                // without a dot returns too. For the file name ending in ".jpg", the extension
                // read is "jpg".
                if (dotposition == -1 || dotposition + 1 >= picName.length()) {
                    return;
                }
                String picType = picName.substring(dotposition + 1).toLowerCase();
                if ("png".equals(picType)) {
                    bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } else if ("jpg".equals(picType) || "jpeg".equals(picType)) {
                    bm.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Each of the three callbacks logs the platform label, the invite-friends constant, the
        // title and the outcome, then shows a toast.
        SensorDataHelper.INSTANCE.trackShare(this.platformName,
                SensorDataHelper.SensorPropertyConstants.SHARE_INVITE_FRIENDS.getConstant(), shareTitle, "成功");
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        SensorDataHelper.INSTANCE.trackShare(this.platformName,
                SensorDataHelper.SensorPropertyConstants.SHARE_INVITE_FRIENDS.getConstant(), shareTitle, "失败");

        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        SensorDataHelper.INSTANCE.trackShare(this.platformName,
                SensorDataHelper.SensorPropertyConstants.SHARE_INVITE_FRIENDS.getConstant(), shareTitle, "取消");

        ToastUtils.showShort("取消分享");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void loadData() {
        // Starts fetching the share content. Any share made before the reply arrives uses the
        // field defaults.
        requestShareContent();
    }
}
