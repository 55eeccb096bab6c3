/*
 * Drives a countdown on a TextView used as a send-code button: each tick disables it and shows the
 * whole seconds left, while finishing or calling reset cancels the countdown and makes it
 * clickable again.
 */
package com.evlenor.bigpluslib.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class SmsCodeTimer extends CountDownTimer {
    public TextView textView;

    public SmsCodeTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        reset();
    }

    public void reset() {
        cancel();
        textView.setText("重新发送");
        textView.setTextColor(Color.parseColor("#141414"));
        textView.setClickable(true);
    }

    @Override
    public void onTick(long l) {
        textView.setClickable(false);
        textView.setTextColor(Color.parseColor("#cfd6db"));
        // Seconds are truncated, so 59400 ms remaining shows 59s.
        textView.setText("已发送" + "(" + l / 1000 + "s)");
    }
}
