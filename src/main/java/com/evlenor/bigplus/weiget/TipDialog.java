/*
 * Simple tip popup with text and a close icon and no callbacks. showTip shows the dialog, sets the
 * layout, sizes the window and binds the tip text. Outside taps, the back key and the close icon
 * all dismiss it.
 */
package com.evlenor.bigplus.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TipDialog extends Dialog {


    /**
     * Cast to Activity in showTip to measure the display, so callers must pass an Activity.
     */
    private Context context;


    public TipDialog(Context context) {
        this(context, R.style.DialogStyle2);
    }

    public static TipDialog create(Context context) {
        return new TipDialog(context);
    }

    /**
     * Each call replaces the content view and rebinds the close icon.
     */
    public void showTip(String tip) {
        this.show();

        this.setContentView(R.layout.dialog_tip);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 70% of display width, narrower than the other dialogs, e.g. 1080px gives 756px.
            params.width = (int) (ScreenUtils2.getDisplayWidth((Activity) context) * 0.7);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.AnimationPreview);
        }

        ImageView closeView = findViewById(R.id.iv_close);
        TextView msgView = findViewById(R.id.tv_tip);

        closeView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        msgView.setText(tip);
    }

    public TipDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


}
