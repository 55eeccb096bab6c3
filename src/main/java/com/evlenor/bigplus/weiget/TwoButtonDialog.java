/*
 * Prompt with an optional title, content and up to two buttons. showWithContent shows the dialog,
 * sets the layout, records the listener and hides any text view whose string is empty. Either
 * button dismisses the dialog and then calls onConfirm or cancel. The back key never closes it
 * because onBackPressed is empty, so cancelable only controls dismissal by outside taps.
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

public class TwoButtonDialog extends Dialog implements View.OnClickListener {

    /**
     * Replaced on every showWithContent call; may be null, in which case buttons only dismiss.
     */
    private DialogButtonListener listener;

    private Context context;

    /**
     * Default alignments, applied to the content and title views in showWithContent.
     */
    private int contentGravity = Gravity.CENTER;

    private int titleGravity = Gravity.CENTER;

    public TwoButtonDialog(Context context) {
        this(context, R.style.DialogStyle2);
    }

    public void showWithContent(String title, String content, String cancelStr, String confirmStr, boolean cancelable, DialogButtonListener listener) {
        show();
        setContentView(R.layout.dialog_two_buttons);
        this.setCanceledOnTouchOutside(cancelable);
        this.setCancelable(cancelable);
        this.listener = listener;

        // Cast to Activity to measure the display, so the constructor's context must be an
        // Activity.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils2.getDisplayWidth((Activity) context) * 0.8);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.AnimationPreview);
        }

        TextView titleView = findViewById(R.id.tv_title);
        TextView contentView = findViewById(R.id.tv_content);
        TextView confirmView = findViewById(R.id.tv_confirm);
        TextView cancelView = findViewById(R.id.tv_cancel);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        titleView.setText(title);
        titleView.setGravity(titleGravity);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        // Turns a literal backslash-n sequence into a real line break, e.g. the text a\nb typed as
        // four characters shows as two lines; null stays null.
        contentView.setText(content == null ? null : content.replace("\\n", "\n"));
        contentView.setGravity(contentGravity);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

        confirmView.setText(confirmStr);
        // An empty label hides its button, e.g. an empty cancelStr leaves a single confirm button.
        confirmView.setVisibility(TextUtils.isEmpty(confirmStr) ? View.GONE : View.VISIBLE);

        cancelView.setText(cancelStr);
        cancelView.setVisibility(TextUtils.isEmpty(cancelStr) ? View.GONE : View.VISIBLE);


    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismisses before dispatching, so callbacks run with the dialog already closing.
        dismiss();
        if (id == R.id.tv_confirm) {
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (id == R.id.tv_cancel) {
            if (listener != null) {
                listener.cancel();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 禁用返回按钮
     */
    @Override
    public void onBackPressed() {
    }

    public TwoButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public interface DialogButtonListener {
        void onConfirm();

        void cancel();
    }

}
