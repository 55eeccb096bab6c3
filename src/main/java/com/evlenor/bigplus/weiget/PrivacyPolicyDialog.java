/*
 * Shows a consent dialog that cannot be dismissed by an outside touch or the back key, and reports
 * the user's choice through a CommonDialog.OnConfirmListener. showDialog builds everything in one
 * pass: it shows the dialog, sets the layout, sizes the window, wires both buttons to this class's
 * onClick, and then builds a styled paragraph with two inline links that each open
 * WebViewActivity. onClick dismisses the dialog first and then calls onConfirm or cancel,
 * depending on which button was tapped.
 */
package com.evlenor.bigplus.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.activity.others.WebViewActivity;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {
    public PrivacyPolicyDialog(Context context) {
        this(context, R.style.NormalDialogStyle);
    }

    /**
     * Only constructs the dialog with the default style; nothing appears until showDialog is
     * called.
     */
    public static PrivacyPolicyDialog create(Context context) {
        return new PrivacyPolicyDialog(context);
    }

    public PrivacyPolicyDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The context is used for the screen-width lookup, colours and starting activities, and
        // showDialog casts it to Activity, so it must be an Activity or showDialog throws
        // ClassCastException.
        this.context = context;
    }

    private CommonDialog.OnConfirmListener listener;
    private Context context;

    public void showDialog(CommonDialog.OnConfirmListener listener) {
        // The dialog is shown before its content is set; the findViewById calls below depend on
        // setContentView having run, since they look the views up in this layout.
        show();
        setContentView(R.layout.dialog_privacy_policy);
        setCanceledOnTouchOutside(false);
        // With outside touches and back both disabled, the dialog is normally closed through the
        // two buttons, so the listener gets a result from one of them.
        setCancelable(false);
        this.listener = listener;
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 宽度为屏幕宽度的80%
            double width = ScreenUtils2.getScreenWidth((Activity) context);
            // The width is truncated after scaling, e.g. a 1080 px screen gives 864 px.
            params.width = (int) (width * 0.8);
            window.setAttributes(params);
            window.setWindowAnimations(R.style.BottomDialogAnim);
        }
        TextView privacyText = findViewById(R.id.privacy_text);
        TextView btnConfirm = findViewById(R.id.btn_confirm);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // A transparent highlight keeps a tapped link from leaving a coloured block behind it.
        privacyText.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
        // Each setForegroundColor or setClickSpan styles the segment appended just before it, so
        // the text alternates plain grey parts with two blue clickable titles; create() assembles
        // the spans and puts the result into privacyText.
        SpanUtils.with(privacyText)
            .append("悦居为了更好地保护您的隐私和信息安全，根据国家相关法律规定和国家标准制定了")
            .setForegroundColor(ContextCompat.getColor(context, R.color.main_black32))
            .append("《悦居隐私保护服务政策》").setClickSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                // The dialog is not dismissed here, so it is still showing when the user comes
                // back from the web page.
                Intent privateIntent = new Intent(PrivacyPolicyDialog.this.context, WebViewActivity.class);
                privateIntent.putExtra("extra_url", "https://portal.example/privacy");
                privateIntent.putExtra("show_extra_title", false);
                PrivacyPolicyDialog.this.context.startActivity(privateIntent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the blue colour without the default underline.
                ds.setColor(ContextCompat.getColor(PrivacyPolicyDialog.this.context, R.color.main_blue));
                ds.setUnderlineText(false);
            }
        }).
            append("和").setForegroundColor(ContextCompat.getColor(context, R.color.main_black32))
            .append("《悦居用户服务协议》").setClickSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                Intent privateIntent = new Intent(PrivacyPolicyDialog.this.context, WebViewActivity.class);
                privateIntent.putExtra("extra_url", "https://portal.example/agreement");
                privateIntent.putExtra("show_extra_title", false);
                PrivacyPolicyDialog.this.context.startActivity(privateIntent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(PrivacyPolicyDialog.this.context, R.color.main_blue));
                ds.setUnderlineText(false);
            }
        }).
            append("，请您在使用前务必仔细阅读并透彻理解。若您同意隐私政策和用户协议，请点击“同意”并开始使用我们的产品和服务，悦居会全力保护您的个人信息安全。")
            .setForegroundColor(ContextCompat.getColor(context, R.color.main_black32))
            .create();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The dialog is dismissed for either button before the listener runs, and a null listener
        // only skips the callback.
        dismiss();
        int i = v.getId();
        if (i == R.id.btn_confirm) {
            if (null != listener) {
                listener.onConfirm();
            }

        } else if (i == R.id.btn_cancel) {
            if (null != listener) {
                listener.cancel();
            }
        }
        // The click is reported to the analytics helper after the listener has handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
