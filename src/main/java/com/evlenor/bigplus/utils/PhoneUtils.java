package com.evlenor.bigplus.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dialling and touch helpers of the screens.
 */
public class PhoneUtils {

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public static void callPhone(Activity activity, String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    public static boolean hasText(String text) {
        return !TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim());
    }

    /**
     * Whether the event (window coordinates, as an Activity dispatches it) falls inside the view.
     */
    public static boolean isTouchInView(MotionEvent event, View view) {
        if (view == null || event == null) {
            return false;
        }
        int[] l = {0, 0};
        view.getLocationInWindow(l);
        float x = event.getX();
        float y = event.getY();
        return x > l[0] && x < l[0] + view.getWidth() && y > l[1] && y < l[1] + view.getHeight();
    }

    public static boolean isTouchInside(MotionEvent event, View view) {
        return isTouchInView(event, view);
    }
}
