/*
 * Shows a non-cancelable dialog with an amount, an optional fee and a message, and asks for a
 * verification code. showVerify stores the listener, displays the window, fills the views and at
 * once starts a 180-second countdown that disables the send button. Requesting a code, submitting
 * it and cancelling are handed to CodeVerifyListener. The dialog reacts to the results by
 * restarting the countdown or dismissing itself. A dismiss listener stops the timer whichever way
 * the dialog closes.
 */
package com.evlenor.bigplus.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.BalanceAndFeeEntity;
import com.evlenor.bigplus.utils.EventManager.ResultCallback;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

public class VerifyCodeDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView sendCodeView;
    private EditText codeInput;

    /**
     * Holds the latest timer. startCountDown replaces it, and the dismiss listener cancels it.
     */
    private CountDownTimer countDownTimer;

    private CodeVerifyListener listener;

    public VerifyCodeDialog(Context context) {
        this(context, R.style.MessageDialog);
    }

    public VerifyCodeDialog(Context context, int res) {
        super(context, res);
        this.context = context;
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Both the listener call and the dismiss happen only when a listener is set.
     */
    private void cancelVerify() {
        if (listener != null) {
            listener.cancel();
            dismiss();
        }
    }

    private void startCountDown() {
        // Skips the timer when the dialog is not showing, e.g. when a send-code result arrives
        // after dismissal, so no ticks update closed views.
        if (!isShowing()) {
            return;
        }
        // The send button stays disabled for the whole countdown, so it cannot trigger a second
        // request that would start another timer.
        sendCodeView.setEnabled(false);
        sendCodeView.setTextColor(context.getResources().getColor(R.color.sensor_verify_code_unable));
        countDownTimer = new CountDownTimer(180 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 65 400 ms remaining shows '65 s'.
                sendCodeView.setText(String.valueOf(millisUntilFinished / 1000 + " s"));
            }

            @Override
            public void onFinish() {
                // Once time runs out, sending is enabled again under the resend label.
                cancelCountDown();
                sendCodeView.setEnabled(true);
                sendCodeView.setTextColor(context.getResources().getColor(R.color.sensor_verify_code_able));
                sendCodeView.setText(R.string.resend_verify_code);
            }
        };
        countDownTimer.start();
    }

    private void requestCode() {
        if (listener != null) {
            listener.requestCode(new ResultCallback() {
                @Override
                public void onResult(int code) {
                    // Any result code restarts the countdown; the value is not checked.
                    startCountDown();
                }

            });
        }
    }

    public void showVerify(BalanceAndFeeEntity balanceAndFeeEntity, BigDecimal amount,
                           String verifyMessage, CodeVerifyListener listener) {
        this.listener = listener;
        // The listener is stored before show(), and the content is set after it; the views below
        // exist only once the layout is in place.
        this.show();

        setContentView(R.layout.dialog_verify_code);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The cast requires an Activity context, and the width is 80% of the screen width.
            lp.width = (int) (ScreenUtils2.getScreenWidth((Activity) context) * 0.8);
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.DialogAnimation2);
        }

        TextView total = findViewById(R.id.tv_total);
        TextView fee = findViewById(R.id.tv_fee);
        TextView tvVerifyMessage = findViewById(R.id.tv_verify_message);
        codeInput = findViewById(R.id.et_verify_code);
        sendCodeView = findViewById(R.id.tv_send_code);
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView comfirmView = findViewById(R.id.tv_confirm);

        total.setText(context.getString(R.string.sensor_virfye_amount,
                String.valueOf(amount)));
        // The fee line is filled only when both the entity and its fee are present; otherwise it
        // keeps the layout's text.
        if (balanceAndFeeEntity != null && balanceAndFeeEntity.fee != null) {
            fee.setText(context.getString(R.string.sensor_virfye_fee,
                    String.valueOf(balanceAndFeeEntity.fee)));
        }
        tvVerifyMessage.setText(verifyMessage);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        comfirmView.setOnClickListener(this);
        // Cancelling the timer on dismiss covers every exit: close, cancel and a successful
        // submit.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelCountDown();
            }
        });
        // The countdown starts as soon as the dialog shows, before any send request from this
        // dialog.
        startCountDown();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The close icon dismisses without calling listener.cancel, unlike the cancel
                // button.
                dismiss();
                break;
            case R.id.tv_cancel:
                cancelVerify();
                break;
            case R.id.tv_send_code:
                requestCode();
                break;
            case R.id.tv_confirm:
                // Without a listener, confirm does nothing. An empty code shows a toast, tracks
                // the click and returns.
                if (listener != null) {
                    String code = codeInput.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showShort("请输入验证码");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The dialog stays open until the listener reports a result, and any result
                    // code dismisses it.
                    listener.submitCode(code, new ResultCallback() {
                        @Override
                        public void onResult(int code) {
                            dismiss();
                        }
                    });
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The dialog depends on requestCode and submitCode calling their ResultCallback; without that,
     * the countdown never restarts and a submit never closes the dialog.
     */
    public interface CodeVerifyListener {
        void requestCode(ResultCallback callback);

        void submitCode(String code, ResultCallback callback);

        void cancel();
    }
}
