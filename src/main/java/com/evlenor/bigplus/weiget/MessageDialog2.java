/*
 * Shows a one-button message dialog. showMessage displays the window, then sets its layout and
 * sizes it to 80% of the screen width, so the context must be an Activity. It hides the title when
 * it is empty and shows the content with escaped line breaks turned into real ones. A click on the
 * submit view dismisses the dialog and calls the confirm listener if one is set. Each call chooses
 * whether an outside touch closes the dialog; the back key never does.
 */
package com.evlenor.bigplus.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MessageDialog2 extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Both gravities stay CENTER, since nothing in this class assigns them again.
     */
    private int titleGravity = Gravity.CENTER;
    private int contentGravity = Gravity.CENTER;

    public MessageDialog2(Context context) {
        this(context, R.style.MessageDialog);
    }

    public MessageDialog2(Context context, int res) {
        super(context, res);
        this.context = context;
    }

    public static MessageDialog2 create(Context context) {
        return new MessageDialog2(context);
    }

    private OnConfirmListener listener;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }


    /**
     * The empty override makes the back key do nothing, even when isCancelable is true.
     */
    @Override
    public void onBackPressed() {

    }

    public void showMessage(String title, String content, boolean isCancelable) {
        this.show();

        this.setContentView(R.layout.dialog_update_info);
        this.setCanceledOnTouchOutside(isCancelable);
        this.setCancelable(isCancelable);

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (ScreenUtils2.getScreenWidth((Activity) context) * 0.8);
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.DialogAnimation2);
        }

        TextView titleView = findViewById(R.id.update_info_title);
        TextView contentView = findViewById(R.id.update_info_update_content);
        TextView submitView = findViewById(R.id.update_info_submit);

        submitView.setOnClickListener(this);

        titleView.setText(title);
        titleView.setGravity(titleGravity);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // Turns each two-character sequence backslash-n into a newline, so 'a\nb' shows on two
        // lines. content must not be null.
        contentView.setText(content.replace("\\n", "\n"));
        contentView.setGravity(contentGravity);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the submit view has this click listener, so each click dismisses the dialog and
        // then confirms.
        dismiss();
        if (view.getId() == R.id.update_info_submit) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
