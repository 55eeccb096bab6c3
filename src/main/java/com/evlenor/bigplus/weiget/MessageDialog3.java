/*
 * Shows one message in a popup 70% as wide as the display. showMessage shows the dialog first,
 * then sets its layout, width, fade animation and text. The close icon and the OK button both only
 * dismiss it.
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

public class MessageDialog3 extends Dialog {

    /**
     * Kept so showMessage can cast it to Activity to read the display width; a context that is not
     * an Activity makes that cast throw.
     */
    private Context context;

    public MessageDialog3(Context context) {
        this(context, R.style.PromptDialogTheme);
    }

    public static MessageDialog3 create(Context context){
        return new MessageDialog3(context);
    }

    public MessageDialog3(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Each call inflates the layout again and attaches new listeners, so a second call redraws the
     * same dialog with the new message. Touching outside or pressing back also closes it.
     */
    public void showMessage(String message) {
        show();
        setContentView(R.layout.dialog_prompt);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            // Example: a display 1080 px wide gives (int) (1080 * 0.7) = 756 px.
            lp.width = (int) (ScreenUtils2.getDisplayWidth((Activity) context) * 0.7);
            win.setAttributes(lp);
            win.setWindowAnimations(R.style.fade_dialog_anim);
        }
        ImageView closeView = findViewById(R.id.iv_close);
        TextView contentView = findViewById(R.id.tv_message);
        TextView buttonView = findViewById(R.id.tv_ok);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        contentView.setText(message);
    }

}
