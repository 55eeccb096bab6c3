/*
 * Runs a front-camera capture screen. surfaceCreated opens the camera on the preview surface,
 * surfaceChanged configures and starts the preview, and a tap on the capture button takes a JPEG.
 * PictureSaver decodes that JPEG, writes it to a homePlus folder in external storage and passes
 * its path to TakePhotoFinishActivity. The previewing flag is shared by the button listener,
 * PictureSaver and the surface callbacks, and it decides whether a capture may start. The camera
 * is opened only in surfaceCreated, so startCameraPreview depends on that callback having run
 * first.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlenor.bigplus.R;
import com.blankj.utilcode.util.ImageUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;

public class  TakePhotoActivity extends Activity implements SurfaceHolder.Callback
{
    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    ImageView takePhotoButton;
    LinearLayout backButton;
    /**
     * Null whenever no camera is held; releaseCamera restores this state, so a later release does
     * nothing.
     */
    Camera camera = null;
    /**
     * True only while a preview is running and no capture is pending.
     */
    boolean previewing = false;
    private void releaseCamera(){
        if (camera != null){
            camera.release();        // release the camera for other applications
            camera = null;
        }
    }

    /**
     * Rotates by the given degrees; for example, 320x240 turned by -90 gives 240x320. If memory runs
     * out, origin comes back unchanged. Otherwise origin is recycled, so callers must not touch it
     * again.
     */
    public static Bitmap rotateBitmap(Bitmap origin, int degrees) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // 围绕原地进行旋转
        Bitmap newBM = null;
        try {
            // The filter flag smooths the rotated pixels. createBitmap can return origin itself,
            // which is why origin is recycled only when a different bitmap comes back.
            newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (newBM == null) {
            return origin;
        }
        if (origin != newBM) {
            origin.recycle();
        }
        return newBM;
    }

    public void startCameraPreview() {
        Camera.Parameters params = camera.getParameters();
        params.setPictureFormat(ImageFormat.JPEG);
        // The preview and the picture are both requested at 320x240, so a saved photo starts at
        // that size before any rotation.
        params.setPreviewSize(320, 240);

        params.setPictureSize(320, 240);

        // setRotation applies to the JPEG the camera delivers, while setDisplayOrientation below
        // turns only the on-screen preview.
        params.setRotation(270);

        camera.setParameters(params);
        camera.setDisplayOrientation(90);
        camera.startPreview();
        // Set only after startPreview returns, so a capture tap that comes before the surface is
        // ready is ignored.
        previewing = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        backButton= findViewById(R.id.fl_left);
        takePhotoButton = findViewById(R.id.iv_rightbtn);
        takePhotoButton.setOnClickListener(new ButtonClickListener());
        surfaceView = findViewById(R.id.sfv);

        surfaceHolder = surfaceView.getHolder();

        surfaceHolder.addCallback(this);

        surfaceHolder.setType (SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        backButton.setOnClickListener(new ButtonClickListener());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
    }

    class ButtonClickListener implements View.OnClickListener
    {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // 拍照按钮被点击时执行
            if(v == takePhotoButton)
            {
                // Cleared before takePicture, so a second tap during the capture is ignored until
                // PictureSaver sets the flag again.
                if (previewing) {
                    previewing = false;
                    camera.takePicture(null, null,new PictureSaver());
                }
            }
            // 返回按钮
            else if(v == backButton)
            {
                finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public class PictureSaver implements Camera.PictureCallback
    {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The preview restarts at once, so if a save below fails the user is left on a live
            // preview and can tap again.
            camera.startPreview();
            previewing = true;
            final Bitmap bitmap = ImageUtils.bytes2Bitmap(data);
            // The name is the current time in milliseconds; for example, a value of 1000 gives
            // 1000.jpeg in the homePlus folder.
            final File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/homePlus", System.currentTimeMillis()+".jpeg");
            final boolean isSaveSuccess = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
            // Devices that match the brand or manufacturer check take a second step: the decoded
            // bitmap is turned by -90 degrees and saved again, and that second file is the one
            // passed on, while the first stays on disk.
            if (Build.BRAND.toLowerCase().contains("samsung")||Build.MANUFACTURER.toLowerCase().contains("samsung")) {
                if (isSaveSuccess) {
                    // 对于个别三星手机的处理
                    final Bitmap rotateBitmap = rotateBitmap(bitmap, -90);
                    // bitmap has already been written above, so rotateBitmap may recycle it. This
                    // second name puts sx before the extension.
                    final File rotateFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/homePlus", System.currentTimeMillis()+"sx"+".jpeg");
                    if (ImageUtils.save(rotateBitmap, rotateFile, Bitmap.CompressFormat.JPEG)) {
                        Intent intent = new Intent(TakePhotoActivity.this,TakePhotoFinishActivity.class);
                        intent.putExtra("picturePath",rotateFile.getAbsolutePath());
                        startActivity(intent);
                        finish();
                    }
                }
            } else {
                // On every other device, the first file is passed on unchanged.
                if (isSaveSuccess){
                    Intent intent = new Intent(TakePhotoActivity.this,TakePhotoFinishActivity.class);
                    intent.putExtra("picturePath",file.getAbsolutePath());
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        //获取要设置的Camera的属性
        startCameraPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A camera still held from an earlier surface is released before a new one is opened.
        if (camera != null){
            releaseCamera();
        }
        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        try {
            // If attaching the preview surface fails, the error is only printed and the camera
            // stays open; surfaceChanged will still try to start the preview.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            System.out.println("预览错误");
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before the release, so a capture tap after the surface is gone does not reach
        // takePicture.
        previewing = false;
        releaseCamera();
    }


}
