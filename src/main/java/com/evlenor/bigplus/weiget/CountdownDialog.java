/*
 * Shows a modal, undimmed dialog whose text comes from a string resource filled with the given
 * number, closes itself two seconds later, and tells an optional listener when it goes away.
 * showCountdown runs the whole sequence: show, set content, block cancelling, format the text,
 * schedule the dismiss and attach the dismiss hook.
 */
package com.evlenor.bigplus.weiget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.TextView;

import com.evlenor.bigplus.R;

public class CountdownDialog extends Dialog {
    private Context context;
    /**
     * Read only inside the dismiss hook, so assigning it any time before the dialog closes is
     * enough.
     */
    private CountdownDismissListener dismissListener;
    public interface CountdownDismissListener {
        void onCountdownFinished();
    }

    public CountdownDialog(Context context) {
        this(context, R.style.RatingBar);
    }

    public static CountdownDialog create(Context context) {
        return new CountdownDialog(context);
    }

    public void setCountdownDismissListener(CountdownDismissListener listener) {
        this.dismissListener = listener;
    }

    public CountdownDialog showCountdown(long millis) {
        show();
        setContentView(R.layout.dialog_countdown);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0f);
        }

        TextView tvTitle = findViewById(R.id.tv_countdown);
        // The number is only formatted into the text; the close delay below does not depend on it.
        tvTitle.setText(context.getString(R.string.message_tick_countdown, millis + ""));

        tvTitle.postDelayed(this::dismiss, 2000L);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onCountdownFinished();
                }
            }
        });

        return this;
    }

    public CountdownDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Left empty so the back key cannot close the dialog before the timed dismiss.
     */
    @Override
    public void onBackPressed() {
    }
}
