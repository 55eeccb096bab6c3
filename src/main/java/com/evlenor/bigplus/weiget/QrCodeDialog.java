/*
 * Shows a cancelable dialog containing a QR code generated from a given string with the app logo
 * in the middle, plus a close icon. showQrCode does all the work: it shows the dialog, sets the
 * layout, sizes the window to 70% of the screen width and draws the bitmap.
 */
package com.evlenor.bigplus.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.utils.QrCodeUtils;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.blankj.utilcode.util.ImageUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class QrCodeDialog extends Dialog {
    public QrCodeDialog(Context context) {
        this(context, R.style.NormalDialogStyle);
    }

    public static QrCodeDialog create(Context context) {
        return new QrCodeDialog(context);
    }

    public QrCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private Context context;

    /**
     * The context must be an Activity because of the cast below, and the code is regenerated on
     * every call.
     */
    public void showQrCode(String qrUrl) {
        show();
        setContentView(R.layout.dialog_qr_code);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 宽度为屏幕宽度的70%
            double width = ScreenUtils2.getScreenWidth((Activity) context);
            // For example, a 1080 px wide screen gives a 756 px dialog.
            params.width = (int) (width * 0.7);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.BottomDialogAnim);
        }
        ImageView ivClose = findViewById(R.id.iv_close);
        ImageView ivQr = findViewById(R.id.iv_code);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The code bitmap is built synchronously on the calling thread at size 430, with the logo
        // mipmap overlaid.
        ivQr.setImageBitmap(QrCodeUtils.createQrCodeWithLogo(qrUrl, 430, ImageUtils.getBitmap(R.mipmap.ic_logo)));

    }
}
