/*
 * Message popup with a title, body text and one confirm button, where the locked flag makes it
 * modal. When locked, outside taps and the back key are ignored and the close icon is hidden, so
 * the confirm button is the only way out the dialog offers. showMessage shows the dialog, sets the
 * layout, binds the text and wires both buttons on each call; confirm dismisses and then runs the
 * optional ActionListener.
 */
package com.evlenor.bigplus.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MessageDialog extends Dialog {

    /**
     * Cast to Activity in showMessage to measure the display, so it must be an Activity.
     */
    private Context context;

    /**
     * Fixed at construction and read by showMessage and onBackPressed.
     */
    private boolean locked;


    public MessageDialog(Context context, boolean locked) {
        this(context, R.style.DialogStyle2, locked);
    }

    public static MessageDialog create(Context context, boolean locked) {
        return new MessageDialog(context, locked);
    }

    /**
     * Each call replaces the content and rebinds the listener, so only the latest listener
     * receives the confirm action.
     */
    public void showMessage(String title, String message, ActionListener listener) {
        this.show();

        this.setContentView(R.layout.dialog_message);
        this.setCanceledOnTouchOutside(!locked);
        this.setCancelable(!locked);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 80% of display width, e.g. 1080px gives 864px.
            params.width = (int) (ScreenUtils2.getDisplayWidth((Activity) context) * 0.8);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.AnimationPreview);
        }

        ImageView closeView = findViewById(R.id.iv_close);
        TextView titleView = findViewById(R.id.tv_message_title);
        TextView msgView = findViewById(R.id.tv_message_content);
        Button confirmView = findViewById(R.id.bt_message_confirm);

        msgView.setText(message);
        titleView.setText(title);

        // Hidden when locked so the close icon cannot get around the lock.
        closeView.setVisibility(locked ? View.GONE : View.VISIBLE);

        closeView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so the action runs after the dialog has started
                // closing; a null listener just closes it.
                dismiss();

                if (listener != null) {
                    listener.onAction();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    public MessageDialog(Context context, int themeResId, boolean locked) {
        super(context, themeResId);
        this.context = context;
        this.locked = locked;
    }


    /**
     * Back is swallowed while locked; unlocked, the default handling closes the dialog as a
     * cancel.
     */
    @Override
    public void onBackPressed() {
        if (!locked) {
            super.onBackPressed();
        }
    }

    public interface ActionListener {
        void onAction();
    }
}
