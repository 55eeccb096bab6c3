/*
 * Returns the system status bar height in pixels, or 0 when the platform dimension resource is not
 * found.
 */
package com.evlenor.bigpluslib.utils;

import android.app.Activity;

public class StatusBarUtils {
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
