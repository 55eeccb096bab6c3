/*
 * Shows a bitmap in a dialog 80% of the display width, with a close icon that only dismisses and
 * an image tap that dismisses and then reports a confirm to the caller's listener. Both taps also
 * go to the analytics click tracker after the dialog's own handling.
 */
package com.evlenor.bigplus.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ImageDialog extends Dialog {

    private Context context;

    public ImageDialog(Context context) {
        this(context, R.style.RatingBar);
    }

    public static ImageDialog create(Context context) {
        return new ImageDialog(context);
    }

    public void showImage(Bitmap bitmap, boolean showClose, ImageDialogClickListener listener) {
        show();
        setContentView(R.layout.dialog_image);
        // showClose decides whether an outside touch or cancel closes the dialog; the back key is
        // ignored either way because onBackPressed is empty.
        setCanceledOnTouchOutside(showClose);
        setCancelable(showClose);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The cast requires an Activity context. On a 1080-pixel-wide display the width
            // becomes 864.
            params.width = (int) (ScreenUtils2.getDisplayWidth((Activity) context) * 0.8);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.MyDialog_listPopAnim);
        }


        ImageView ivClose = findViewById(R.id.iv_dialog_img_close);
        ImageView ivDialogImg = findViewById(R.id.iv_dialog_img);
        ivDialogImg.setImageBitmap(bitmap);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ivDialogImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // dismiss runs before onConfirm, so the listener is called after the dialog has
                // begun closing; with a null listener the tap only closes it.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface ImageDialogClickListener {
        void onConfirm();
    }

    public ImageDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onBackPressed() {
    }
}
