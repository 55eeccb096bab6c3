/*
 * Confirmation popup built through a static factory: create returns an instance,
 * setOnConfirmListener chains an optional callback, and initViews shows the window, sets the
 * layout, sizes it and wires the close icon and confirm button. Either click dismisses the dialog,
 * and only the confirm button then notifies the listener.
 */
package com.evlenor.bigplus.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional; when null, the confirm button only closes the dialog.
     */
    private ConfirmListener confirmListener;

    /**
     * Cast to Activity in initViews to measure the display, so callers must pass an Activity.
     */
    private Context context;

    private ConfirmDialog(Context context) {
        this(context, R.style.DialogStyle1);
    }

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    public ConfirmDialog setOnConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    /**
     * Shows first, then sets content and window attributes. Each call replaces the content view
     * and rebinds both click handlers.
     */
    public void initViews() {
        this.show();

        this.setContentView(R.layout.dialog_confirm);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);




        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 80% of display width, e.g. a 1080px display gives an 864px dialog.
            params.width = (int) (ScreenUtils2.getDisplayWidth((Activity) context) * 0.8);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.AnimationPreview);
        }


        findViewById(R.id.iv_close).setOnClickListener(this);

        findViewById(R.id.bt_confirm).setOnClickListener(this);
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismissal happens for every click before dispatch, so the listener runs with the dialog
        // already closing; the close icon stops here.
        this.dismiss();
        if (id == R.id.bt_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    public interface ConfirmListener {
        void onConfirm();

    }

}
