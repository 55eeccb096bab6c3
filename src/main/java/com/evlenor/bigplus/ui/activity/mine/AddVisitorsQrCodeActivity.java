/*
 * Shows the visitor pass returned by the invitation: a QR code built from the visitor code, the
 * property name and the validity period, with actions to save the pass as an image and to share
 * it. Both actions go through saveWithStoragePermission. Once storage permission is granted, it
 * renders the ll_QR container from its drawing cache after a short delay and writes it as a JPEG
 * through savePicture. The fields file and isSaveBitmap carry the result of the last save between
 * taps: refreshGallery announces the file only when isSaveBitmap is true, and sharing reuses the
 * saved file's path.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.weiget.InviteShareDialog;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.QrCodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AddVisitorsQrCodeActivity extends BaseActivity implements View.OnClickListener
{

    @BindView(R.id.iv_QR)
    ImageView iv_QR;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_save_image)
    TextView tv_save_image;
    @BindView(R.id.tv_houseName)
    TextView tv_houseName;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_QR)
    LinearLayout ll_QR;

    private String visitorCode;
    private Bitmap bitmap;
    /**
     * Set by savePicture before the write is attempted, so it can point at a file even when the
     * write failed; null until the first save.
     */
    private File file;
    /**
     * Result of the most recent savePicture call; it gates the gallery broadcast and sharing.
     */
    private boolean isSaveBitmap;
    private String fileName;
    private String houseName;

    @Override
    protected int getLayoutId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activity_add_visitors_qr_code;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
        // The extra keys match those set by AddVisitorsActivity after a successful invitation.
        visitorCode = getIntent().getStringExtra("visitorCode");
        houseName = getIntent().getStringExtra("houseFullName");
        String startDate = getIntent().getStringExtra("startDate");
        String endDate = getIntent().getStringExtra("endDate");

        tv_houseName.setText(houseName);
        // Start and end must be decimal strings of epoch milliseconds for Long.valueOf to parse
        // them.
        tv_time.setText("有效时间: " + DateUtils.formatMillis(Long.valueOf(startDate),"yyyy-MM-dd HH:mm") + "-"
                + DateUtils.formatMillis(Long.valueOf(endDate),"yyyy-MM-dd HH:mm"));

        // With an empty code no QR is drawn and this method attaches no listeners; visitorCode
        // must be non-null for isEmpty to be called.
        if (!visitorCode.isEmpty()) {
            // Renders the code as an 800 by 800 pixel bitmap.
            bitmap = QrCodeUtils.createQrCode(visitorCode,800,800);
            iv_QR.setImageBitmap(bitmap);
            tv_share.setOnClickListener(this);
            tv_save_image.setOnClickListener(this);
        }
    }

    /**
     * Created with the activity on the main thread, so the delayed save runs on the main looper,
     * where ll_QR may be touched.
     */
    private Handler handler = new Handler();

    @OnClick({R.id.tv_share, R.id.tv_save_image})
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_save_image:
                // The save below completes later on the handler and refreshes the gallery itself,
                // so isSaveBitmap here reflects the most recent finished save.
                if (ImageUtils.getBitmap(file) == null) {
                    // Saves only when no readable image exists at file yet; later taps reuse the
                    // existing file.
                    saveWithStoragePermission(false);
                }
                refreshGallery();
                break;

            case R.id.tv_share:
                // A first tap saves the image first; the share dialog then opens once the save has
                // finished.
                if (ImageUtils.getBitmap(file) == null) {
                    saveWithStoragePermission(true);
                } else if (isSaveBitmap) {
                    // If a file exists but the last save failed, the tap does nothing.
                    new InviteShareDialog(this, file.getAbsolutePath()).show();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void saveWithStoragePermission(final boolean share) {
        requestPermissions(new PermissionCallback(){

            @Override
            @SuppressLint("CheckResult")
            public void onGranted() {
                // The cache is built now and read 100 ms later in the posted runnable, after which
                // it is destroyed to free the bitmap.
                ll_QR.setDrawingCacheEnabled(true);
                ll_QR.buildDrawingCache();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap drawingCache = ll_QR.getDrawingCache();
                        // The file name is the house name plus the current milliseconds; for
                        // example, "B-101" at 12345 gives "B-10112345.jpeg", so each save creates
                        // a new file.
                        isSaveBitmap = savePicture(drawingCache, houseName + System.currentTimeMillis() + ".jpeg");
                        ll_QR.destroyDrawingCache();
                        refreshGallery();
                        // The share dialog opens only when this save succeeded, so a first share
                        // tap both saves and shares.
                        if (share && isSaveBitmap) {
                            new InviteShareDialog(AddVisitorsQrCodeActivity.this, file.getAbsolutePath()).show();
                        }
                    }
                }, 100);
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(R.string.open_permission_title_photos);
            }
        }, "android.permission-group.STORAGE");
    }

    private final void refreshGallery() {
        // Without a successful save there is no file to scan, so neither the broadcast nor the
        // success toast happens.
        if (this.isSaveBitmap == true) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + this.file));
            this.sendBroadcast(intent);
            ToastUtils.showLong("保存图片成功");
        }
    }

    public boolean savePicture(Bitmap bitmap,String name)
    {
        Log.i("mira","savePicture: ------------------------");
        // A null drawing cache returns false without touching the disk.
        if (bitmap == null) {
            Log.i("mira","savePicture: ------------------图片为空------");
            return false;
        }

        boolean isSaveSucess=false;

        String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Images go to a homePlus folder at the root of external storage, created along with any
        // missing parents.
        File dir = new File(sdCardPath+"/homePlus");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // file and fileName are updated before writing, so they describe the latest attempt even
        // if it fails.
        file = new File(dir,name);
        fileName=name;
        try {
            if (!file.exists()){
                file.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Writes a JPEG at quality 90; the result is compress's own success flag, and an
            // IOException leaves it false.
            isSaveSucess=bitmap.compress(Bitmap.CompressFormat.JPEG,90,bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return isSaveSucess;
    }
}
